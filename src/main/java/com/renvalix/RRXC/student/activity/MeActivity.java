/*
 * Shows the student's profile. initActivity reads the saved token and requests the student info
 * with the loading view visible. A reply with a result hides it and fills the views, while a
 * failure or a null result keeps it visible with a toast and a reload action that repeats the
 * request. Each saved address becomes a numbered row plus a thin separator in the area container.
 */
package com.renvalix.RRXC.student.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.library.activity.BasicActivity;
import com.library.tool.Preference;
import com.library.widget.CircleImageView;
import com.renvalix.RRXC.student.R;
import com.renvalix.RRXC.student.bean.ReturnBean;
import com.renvalix.RRXC.student.bean.StudentInfoBean;
import com.renvalix.RRXC.student.http.ApiInt;
import com.renvalix.RRXC.student.http.HttpApi;
import com.renvalix.RRXC.student.http.XUtilsHttpCallback;
import com.renvalix.RRXC.student.view.LoadingView;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.xutils.view.annotation.Event;

public class MeActivity extends BasicActivity {
	@InjectView(R.id.iv_header)
	CircleImageView ivHeader;
	@InjectView(R.id.tv_nickname)
	TextView tvNickname;
	@InjectView(R.id.tv_note)
	TextView tvNote;
	@InjectView(R.id.tv_name)
	TextView tvName;
	@InjectView(R.id.tv_sex)
	TextView tvSex;
	@InjectView(R.id.tv_mobile)
	TextView tvMobile;
	@InjectView(R.id.ll_area)
	LinearLayout llArea;
	@InjectView(R.id.tv_school)
	TextView tvSchool;
	@InjectView(R.id.ll_loading)
	LoadingView llLoading;
	
	StudentInfoBean bean;
	List<StudentInfoBean.SpaceEntity> spaces;
	/**
	 * Read once from preferences in initActivity and reused by each reload.
	 */
	private String token;


	@Override
	public int getResource() {
		return R.layout.activity_me;
	}

	@Override
	public void initActivity() {
		token= Preference.getInstance().getString("token");
		loadData();
	}
	
	private void loadData() {
		llLoading.setVisibility(View.VISIBLE);
		HttpApi.getStudentInfo(token,new XUtilsHttpCallback(ApiInt.StudentInfo,new XUtilsHttpCallback.Callback() {
			@Override
			public void onFail(int apiInt, ReturnBean ex) {
				loadDataFail(apiInt, ex.getMsg());
			}

			@Override
			public void onSuccess(ReturnBean result, int apiInt) {
				loadDataSuccess(result, apiInt);
			}
		}));
	}
	
	private void loadDataFail(int apiInt, String message){
		// The loading view stays up as the error state; its reload button calls loadData, so
		// repeated failures simply repeat this path.
		llLoading.setVisibility(View.VISIBLE);
		showToast(this, message, Toast.LENGTH_SHORT);
		llLoading.setReload(getString(R.string.reload), new LoadingView.Reload() {
			@Override
			public void reload() {
				loadData();
			}
		});
	}
	
	private void loadDataSuccess(ReturnBean result, int apiInt) {
		llLoading.setVisibility(View.GONE);
		// A null result counts as failure and brings the just-hidden loading view back with the
		// nodata message.
		bean = (StudentInfoBean) result.getResult();
		if (bean != null) {
			setViewData();
		} else {
			loadDataFail(apiInt, getString(R.string.nodata));
		}
	}
	
	private void setViewData(){
		// Each field is set only when the value is non-empty; otherwise the layout's text stays.
		if(!TextUtils.isEmpty(bean.getReal_name()))
		{
			tvName.setText(bean.getReal_name());
		}
		
		if(!TextUtils.isEmpty(bean.getMobile()))
		{
			tvMobile.setText(bean.getMobile());
		}
		// Sex code 1 or 2 picks the label; any other value leaves the view unchanged.
		if(!TextUtils.isEmpty(bean.getSex()))
		{
			if(bean.getSex().equals("1")){
				tvSex.setText("男");
			}else if(bean.getSex().equals("2")){
				tvSex.setText("女");
			}
		}
		
		if(!TextUtils.isEmpty(bean.getReal_name())) {
			tvNickname.setText(bean.getReal_name());
		}

		// Picasso loads the avatar asynchronously and shows the default user icon if loading
		// fails; with no avatar the layout image stays.
		if(!TextUtils.isEmpty(bean.getAvatar())) {
			Picasso.with(this)
					.load(bean.getAvatar())
					.error(R.mipmap.icon_user_default)
					.into(ivHeader);
		}

		spaces=bean.getSpace();
		if(spaces!=null&&spaces.size()>0){
			setSpace();
		}
	}

	/**
	 * Rows are appended without clearing llArea; the heights 110 and 3 are pixels. With two
	 * addresses this adds four views (row 1, line, row 2, line), and titles are numbered i+1.
	 */
	private void setSpace() {
		for (int i = 0; i < spaces.size(); i++)
		{
			LinearLayout linearLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.itemme_area, null);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					110);
			linearLayout.setLayoutParams(params);
			TextView tv_title=(TextView) linearLayout.findViewById(R.id.tv_title);
			tv_title.setText("可选地址"+(i+1));
			TextView tv_area = (TextView) linearLayout.findViewById(R.id.tv_area);
			tv_area.setText(spaces.get(i).getAddress());
			llArea.addView(linearLayout);
			View view=new View(this);
			LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					3);
			view.setLayoutParams(params2);
			view.setBackgroundColor(getResources().getColor(R.color.area_line));
			llArea.addView(view);
		}
	}

	@Event(type = View.OnClickListener.class, value = { R.id.btn_back,R.id.tv_modify })
	private void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_back:
				finish();
				break;
		}
	}

}
