/*
 * Shows the student's account page and switches between a logged-in panel and a logged-out panel
 * based on a saved token. Avatar, name and mobile come from the first StudentLoginBean row in the
 * local database. Clicks open other screens, dial the contact number, or start a logout flow that
 * asks for confirmation and then calls the logout API. The fragment subscribes to RefreshUIEvent
 * on EventBus, so a "Login" or "Logout" action posted anywhere, including by its own logout,
 * updates the panels.
 */
package com.renvalix.RRXC.student.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.library.activity.BaseFragment;
import com.library.dialog.DialogLoading;
import com.library.tool.Preference;
import com.library.widget.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.renvalix.RRXC.student.R;
import com.renvalix.RRXC.student.activity.FeedbackActivity;
import com.renvalix.RRXC.student.activity.LoginActivity;
import com.renvalix.RRXC.student.activity.MeActivity;
import com.renvalix.RRXC.student.activity.SettingActivity;
import com.renvalix.RRXC.student.activity.TrainAgreementActivity;
import com.renvalix.RRXC.student.base.BaseApplication;
import com.renvalix.RRXC.student.bean.ReturnBean;
import com.renvalix.RRXC.student.bean.StudentLoginBean;
import com.renvalix.RRXC.student.event.RefreshUIEvent;
import com.renvalix.RRXC.student.http.ApiInt;
import com.renvalix.RRXC.student.http.HttpApi;
import com.renvalix.RRXC.student.http.XUtilsHttpCallback;
import com.renvalix.RRXC.student.view.ContentDialog;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import org.greenrobot.eventbus.Subscribe;
import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;

@ContentView(R.layout.fragment_me)
public class MeFragment extends BaseFragment {
    @InjectView(R.id.ll_nologin)
    LinearLayout llNologin;
    @InjectView(R.id.ll_login)
    LinearLayout llLogin;
    @InjectView(R.id.iv_header)
    CircleImageView ivHeader;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_mobile)
    TextView tvMobile;
    @InjectView(R.id.btn_logout)
    Button btn_logout;
    @InjectView(R.id.tv_phone_numer)
    TextView tvPhoneNumer;
    ImageLoader imageLoader;
    StudentLoginBean bean;
    DbManager manager;
    HttpApi mHttpApi;
    DialogLoading loading;
    private ContentDialog mDialog;
    /**
     * Holds the session token, read in init or taken from a Login event. An empty string means
     * logged out, and the value is sent unchanged to the logout API.
     */
    private String token = "";

    /**
     * An empty or missing token shows the no-login panel and hides the logout button. Otherwise
     * the login panel is shown and filled from the database.
     */
    @Override
    protected void init() {
        imageLoader = ImageLoader.getInstance();
        manager = BaseApplication.getDataBase(getActivity());
        mHttpApi = new HttpApi();
        loading = new DialogLoading(getActivity());
        token = Preference.getInstance().getString("token");
        if (!TextUtils.isEmpty(token)) {
            llLogin.setVisibility(View.VISIBLE);
            llNologin.setVisibility(View.GONE);
            btn_logout.setVisibility(View.VISIBLE);
            setViewData();
        } else {
            llLogin.setVisibility(View.GONE);
            btn_logout.setVisibility(View.GONE);
            llNologin.setVisibility(View.VISIBLE);
        }
        // Set in both branches because the ll_contact handler dials whatever text tvPhoneNumer
        // shows.
        tvPhoneNumer.setText("020-00000000");
    }

    /**
     * Copies the cached login record's non-empty avatar, name and mobile into the views. If the
     * query throws, bean keeps its earlier value, so an older record can still be shown; if there
     * is no record, nothing changes. Empty fields leave the old text in place, which is why a
     * Logout event clears the texts itself.
     */
    private void setViewData() {
        try {
            bean = manager.findFirst(StudentLoginBean.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.getAvatar())) {
                // Picasso loads the avatar asynchronously and shows the default user icon if the
                // load fails.
                Picasso.with(getActivity()).load(bean.getAvatar()).error(R.mipmap.icon_user_default)
                        .into(ivHeader);
            }
            if (!TextUtils.isEmpty(bean.getReal_name())) {
                tvName.setText(bean.getReal_name());
            }
            if (!TextUtils.isEmpty(bean.getMobile())) {
                tvMobile.setText(bean.getMobile());
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * xUtils binds this method as the click listener for the seven listed ids, and each one has
     * its own case.
     */
    @Event(value = {R.id.iv_header, R.id.ll_contact, R.id.ll_feedback, R.id.ll_contract,
            R.id.ll_setting, R.id.tv_loginnoregist, R.id.btn_logout}, type = View.OnClickListener.class)
    private void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.iv_header:
                intent = new Intent(getActivity(), MeActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_contact:
                // Builds a tel: URI from the trimmed number on screen. ACTION_CALL dials directly,
                // so starting it can throw, for example without call permission; the exception is
                // caught and shown as a short error toast instead of crashing.
                Intent myIntentDial = new Intent("android.intent.action.CALL", Uri.parse("tel:"
                        + tvPhoneNumer.getText().toString().trim()));
                try {
                    startActivity(myIntentDial);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    showToast(getActivity(), "电话号码格式错误,无法拨打", Toast.LENGTH_SHORT);
                }
                break;
            case R.id.tv_loginnoregist:
                intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.ll_contract:
                startActivity(new Intent(getActivity(), TrainAgreementActivity.class));
                break;
            case R.id.ll_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            // Logout does not happen here; it waits for confirmation in the dialog.
            case R.id.btn_logout:
                showDialog();
                break;
        }
    }

    /**
     * The dialog and its listeners are built once and reused on later clicks. The confirm button
     * sends the logout request, then closes the dialog and shows the loading spinner. The request
     * completes later through the callback.
     */
    private void showDialog() {
        if (mDialog == null) {
            mDialog = new ContentDialog(getActivity());
            mDialog.setMsgText("是否退出账号?");
            mDialog.setRightButtonListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mHttpApi.getStudentLogout(token, new XUtilsHttpCallback(
                            ApiInt.StudentLogout, new XUtilsHttpCallback.Callback() {
                        @Override
                        public void onFail(int apiInt, ReturnBean returnBean) {
                            // Checked first because the spinner may already be dismissed. The
                            // toast text is the message from returnBean.
                            if (loading.isShowing()) {
                                loading.dismiss();
                            }
                            showToast(getActivity(), returnBean.getMsg(), Toast.LENGTH_SHORT);
                        }

                        @Override
                        public void onSuccess(ReturnBean result, int apiInt) {
                            loading.dismiss();
                            llLogin.setVisibility(View.GONE);
                            btn_logout.setVisibility(View.GONE);
                            llNologin.setVisibility(View.VISIBLE);
                            // Clearing the saved token makes the next init treat the user as
                            // logged out. The Logout event tells other subscribers, and this
                            // fragment's own onEvent, to clear the profile texts.
                            Preference.getInstance().putString("token", "");
                            EventBus.getDefault().post(
                                    new RefreshUIEvent(new Intent("Logout")));
                        }
                    }));
                    mDialog.dismiss();
                    loading.show();
                }
            });
            mDialog.setLeftButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
        }
        mDialog.show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life, not just while its view exists. It is
        // unregistered in onDestroy so the bus drops its reference.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(RefreshUIEvent refreshUIEvent) {
        Intent intent = refreshUIEvent.intent;
        if (intent.getAction() != null) {
            if (intent.getAction().equals("Login")) {
                llNologin.setVisibility(View.GONE);
                llLogin.setVisibility(View.VISIBLE);
                btn_logout.setVisibility(View.VISIBLE);
                token = intent.getStringExtra("token");
                setViewData();
            } else if (intent.getAction().equals("Logout")) {
                tvName.setText("");
                tvMobile.setText("");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @InjectView fields to the root view. It must run after super.onCreateView,
        // which supplies that view.
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields so the fragment holds no views after its view is destroyed.
        ButterKnife.reset(this);
    }
}
