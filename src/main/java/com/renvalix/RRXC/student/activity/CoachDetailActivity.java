/*
 * Shows one coach's profile from a server lookup, plus a map pin at the training ground. onCreate
 * prepares the map view and its AMap. initActivity reads the token and coach id from the intent
 * and requests the detail. A successful reply hides the loading view, fills the text fields and
 * places the marker. A failure shows a toast and a reload action that repeats the request. Clicks
 * are routed by view id, and the activity forwards its lifecycle calls to the MapView.
 */
package com.renvalix.RRXC.student.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.library.activity.BasicActivity;
import com.library.widget.CircleImageView;
import com.renvalix.RRXC.student.R;
import com.renvalix.RRXC.student.bean.CoachDetailBean;
import com.renvalix.RRXC.student.bean.ReturnBean;
import com.renvalix.RRXC.student.http.ApiInt;
import com.renvalix.RRXC.student.http.HttpApi;
import com.renvalix.RRXC.student.http.XUtilsHttpCallback;
import com.renvalix.RRXC.student.view.LoadingView;
import com.squareup.picasso.Picasso;

/**
 * Acts as the map's loaded listener, so it can centre the camera, and as an info window adapter,
 * so it can build marker popups from custom layouts.
 */
public class CoachDetailActivity extends BasicActivity implements AMap.OnMapLoadedListener, AMap.InfoWindowAdapter{
    @InjectView(R.id.iv_header)
    CircleImageView ivHeader;
    @InjectView(R.id.tv_examination)
    TextView tvExamination;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_mobile)
    TextView tvMobile;
    @InjectView(R.id.tv_car_num)
    TextView tvCarNum;
    @InjectView(R.id.tv_qualification)
    TextView tvQualification;
    @InjectView(R.id.tv_area)
    TextView tvArea;
    @InjectView(R.id.tv_subject)
    TextView tvSubject;
    @InjectView(R.id.tv_area_price)
    TextView tvAreaPrice;
    @InjectView(R.id.tv_total_time)
    TextView tvTotalTime;
    @InjectView(R.id.ll_loading)
    LoadingView llLoading;
    @InjectView(R.id.btn_apply)
    Button btnApply;

    private com.amap.api.maps2d.MapView mapView;
    /**
     * Set once by init and used by drawMarkers, so init must have run before a successful reply
     * arrives.
     */
    private AMap aMap;

    Marker marker;
    /**
     * Stays null until drawMarkers runs, which happens only when the reply carries both
     * coordinates; the map-detail click checks it.
     */
    LatLng latlng;

    /**
     * Both are replaced by intent extras in initActivity and are sent with every detail request
     * and forwarded to later screens.
     */
    private String token = "";
    private String coach_id = "";
    /**
     * Null until a reply arrives; setViewData and the apply click read it.
     */
    private CoachDetailBean bean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapView = (MapView) findViewById(R.id.map);
        // The map view receives the saved state before init asks it for its AMap.
        mapView.onCreate(savedInstanceState);
        init();
    }

    @Override
    public int getResource() {
        return R.layout.activity_coachdetail;
    }

    @Override
    public void initActivity() {
        token = getIntent().getStringExtra("token");
        coach_id = getIntent().getStringExtra("coach_id");
        loadData();
    }

    private void loadData(){
        // Each call builds a new callback tagged ApiInt.CoachDetail, so the reload action can send
        // the same request again.
        HttpApi.getCoachDetail(token, coach_id, new XUtilsHttpCallback(ApiInt.CoachDetail, new XUtilsHttpCallback.Callback() {
            @Override
            public void onFail(int apiInt, ReturnBean returnBean) {
                loadFail(apiInt, returnBean.getMsg());
            }
            @Override
            public void onSuccess(ReturnBean result, int apiInt) {
                loadSuccess(result, apiInt);
            }
        }));
    }

    private void loadSuccess(ReturnBean result, int apiInt){
        // The loading view is hidden on any successful reply, before checking whether it holds
        // data.
        llLoading.setVisibility(View.GONE);
        // The cast relies on this endpoint's result being a CoachDetailBean; a null result goes to
        // loadFail with the no-data message.
        bean = (CoachDetailBean) result.getResult();
        if (bean != null){
            setViewData();
        }else {
            loadFail(apiInt, getString(R.string.nodata));
        }
    }

    /**
     * Each field is set only when its value is non-empty, so missing values leave the layout's
     * default text in place.
     */
    private void setViewData(){
        if (!TextUtils.isEmpty(bean.getAvatar())){
            Picasso.with(this).load(bean.getAvatar()).error(R.mipmap.icon_user_default).into(ivHeader);
        }

        if (!TextUtils.isEmpty(bean.getReal_name())){
            tvName.setText(bean.getReal_name());
        }

        if (!TextUtils.isEmpty(bean.getMobile())){
            tvMobile.setText(bean.getMobile());
        }

        if (!TextUtils.isEmpty(bean.getCar_plate())){
            // Labels are prefixed to the raw value, for example plate "A12345" becomes the label
            // followed by ": A12345".
            tvCarNum.setText("车牌号: " + bean.getCar_plate());
        }

        if (!TextUtils.isEmpty(bean.getQualification())){
            tvQualification.setText("教练资质: " + bean.getQualification());
        }

        if (!TextUtils.isEmpty(bean.getAddress())){
            tvArea.setText("训练场地地址: " + bean.getAddress());
        }

        if (!TextUtils.isEmpty(bean.getSubject_id_name())){
            tvSubject.setText("教学科目: " + bean.getSubject_id_name());
        }

        if (!TextUtils.isEmpty(bean.getSpace_fee())){
            // A fee of "50" is shown as the label, "50" and the per-session unit suffix.
            tvAreaPrice.setText("场地费用: " + bean.getSpace_fee() + "元/次");
        }

        if (!TextUtils.isEmpty(bean.getSpace_fee())){
            tvTotalTime.setText("累积培训用时: " + bean.getTrain_total_time());
        }

        // Only the exact string "1" shows the exam-hall badge; "0", an empty value or null leave
        // it as the layout set it.
        if (!TextUtils.isEmpty(bean.getIs_examination_hall()) && bean.getIs_examination_hall().equals("1")){
            tvExamination.setVisibility(View.VISIBLE);
        }

        if (bean.getCoords() != null
                && bean.getCoords().getLatitude() != null
                && bean.getCoords().getLongitude() != null) {
            drawMarkers();
        }

        // Any non-zero is_enroll chooses the booking label, and zero chooses the sign-up label.
        if (bean.getIs_enroll() != 0){
            btnApply.setText("预 约 学 车");
        }else {
            btnApply.setText("申 请 报 名");
        }
    }

    public void drawMarkers() {
        // Coordinate strings are parsed as doubles, for example "31.23" becomes 31.23.
        latlng = new LatLng(Double.valueOf(bean.getCoords().getLatitude()), Double.valueOf(bean.getCoords().getLongitude()));
        // The listener is registered after latlng is set, so onMapLoaded always has a position to
        // centre on. A map that loaded before the detail came fires no listener, so the camera is
        // also centred now.
        aMap.setOnMapLoadedListener(this);
        // Adds a fixed, non-draggable pin with the default marker icon; each call adds another
        // marker.
        marker = aMap.addMarker(new MarkerOptions().
                position(latlng).
                icon(BitmapDescriptorFactory.
                        defaultMarker(210.0F)).
                draggable(false));
        onMapLoaded();
    }

    @Override
    public void onMapLoaded() {
        // Centres first, then sets zoom level 15 as a separate camera move.
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latlng));
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
    }

    private void loadFail(int apiInt, String message){
        showToast(this, message, Toast.LENGTH_SHORT);
        // The reload action reruns loadData, and each further failure installs it again.
        llLoading.setReload(getString(R.string.reload), new LoadingView.Reload() {
            @Override
            public void reload() {
                loadData();
            }
        });
    }

    private void init() {
        // The null check keeps the first AMap if init runs more than once.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Map rendering resumes with the activity and, in onPause, pauses with it.
        mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Map state written here is what mapView.onCreate restores on recreation.
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    /**
     * The ids match the ones the injector attaches listeners to.
     */
    @OnClick({R.id.btn_back, R.id.ll_call, R.id.btn_apply, R.id.iv_mapdetail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.ll_call:
                call();
                break;
            case R.id.btn_apply:
                // Only is_enroll equal to 1 opens booking with the coach id; any other value opens
                // sign-up with the bean's space id.
                if (bean.getIs_enroll() == 1){
                    startActivity(new Intent(CoachDetailActivity.this, BookTrainActivity.class).
                            putExtra("token", token).
                            putExtra("coach_id", coach_id));
                }else {
                    startActivity(new Intent(CoachDetailActivity.this, SignupDetailActivity.class).
                            putExtra("token", token).
                            putExtra("space_id", bean.getSpace_id()));
                }
                break;
            case R.id.iv_mapdetail:
                // With no coordinates in the reply, a tap on the map icon does nothing.
                if (latlng != null) {
                    startActivity(new Intent(CoachDetailActivity.this, CoachMapActivity.class).
                            putExtra("latitude", latlng.latitude).
                            putExtra("longitude", latlng.longitude));
                }
                break;
        }
    }

    private void call() {
        // Always dials this fixed number, not the coach's mobile shown in tvMobile.
        callPhone("000-00000000");
    }

    @Override
    public View getInfoWindow(Marker marker) {
        View infoWindow = getLayoutInflater().inflate(R.layout.custom_info_window, null);
        render(marker, infoWindow);
        return infoWindow;
    }

    @Override
    public View getInfoContents(Marker marker) {
        View infoContent = getLayoutInflater().inflate(R.layout.custom_info_contents, null);
        render(marker, infoContent);
        return infoContent;
    }

    /**
     * Styles the marker's title in black at size 15 and its snippet in green at size 20, with each
     * span covering the whole string. A null title or snippet shows empty text.
     */
    public void render(Marker marker, View view) {
        String title = marker.getTitle();
        TextView titleUi = ((TextView) view.findViewById(R.id.title));
        if (title != null) {
            SpannableString titleText = new SpannableString(title);
            titleText.setSpan(new ForegroundColorSpan(Color.BLACK), 0,
                    titleText.length(), 0);
            titleUi.setTextSize(15);
            titleUi.setText(titleText);
        } else {
            titleUi.setText("");
        }

        String snippet = marker.getSnippet();
        TextView snippetUi = ((TextView) view.findViewById(R.id.snippet));
        if (snippet != null) {
            SpannableString snippetText = new SpannableString(snippet);
            snippetText.setSpan(new ForegroundColorSpan(Color.GREEN), 0,
                    snippetText.length(), 0);
            snippetUi.setTextSize(20);
            snippetUi.setText(snippetText);
        } else {
            snippetUi.setText("");
        }
    }
}
