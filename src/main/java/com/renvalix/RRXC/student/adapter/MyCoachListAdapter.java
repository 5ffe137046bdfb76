/*
 * Binds the user's coaches to rows and turns two controls into EventBus messages. The default
 * radio button is checked and disabled when is_default is "1", and unchecked and enabled
 * otherwise. Checking it posts a MyCoachEvent with action "Default"; tapping delete posts one with
 * action "Delete". Both events carry the row position as "Index", the coach id and the coach's
 * real name.
 */
package com.renvalix.RRXC.student.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.library.adapter.BaseAdapterHelper;
import com.library.adapter.QuickAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.renvalix.RRXC.student.R;
import com.renvalix.RRXC.student.bean.MyCoachBean;
import com.renvalix.RRXC.student.event.MyCoachEvent;

import de.greenrobot.event.EventBus;

import org.xutils.common.util.LogUtil;

public class MyCoachListAdapter extends QuickAdapter<MyCoachBean.ItemsEntity> {
	DisplayImageOptions options = new DisplayImageOptions.Builder()
			.showStubImage(R.mipmap.icon_image_loading) //设置图片下载期间显示的图片
			.showImageForEmptyUri(R.mipmap.icon_image_loadfail) //设置图片Uri为空或是错误的时候显示的图片
			.showImageOnFail(R.mipmap.icon_image_loadfail) //设置图片加载或解码过程中发生错误显示的图片
			.cacheInMemory(true) //设置下载的图片是否缓存在内存中
			.cacheOnDisc(true) //设置下载的图片是否缓存在SD卡中
			.bitmapConfig(Bitmap.Config.ARGB_8888) //设置图片的解码类型，可以选择
			.imageScaleType(ImageScaleType.EXACTLY)
			.build();

	public MyCoachListAdapter(Context context, int layoutResId) {
		super(context, layoutResId);
	}

	@Override
	protected void convert(BaseAdapterHelper helper, final MyCoachBean.ItemsEntity item, final int position) {
		if (!TextUtils.isEmpty(item.getAvatar()))
			helper.setImageUrl(R.id.iv_header, item.getAvatar(), options);
		if (!TextUtils.isEmpty(item.getReal_name()))
			helper.setText(R.id.tv_name, item.getReal_name());
		if (!TextUtils.isEmpty(item.getCar_plate()))
			helper.setText(R.id.tv_car_num, "车牌号: " + item.getCar_plate());
		// The address used here is the booked site's address, under its own label rather than the
		// training-address label the other coach lists use.
		if (!TextUtils.isEmpty(item.getSpace_address()))
			helper.setText(R.id.tv_area, "预约场地地址: " + item.getSpace_address());
		if (!TextUtils.isEmpty(item.getSubject()))
			helper.setText(R.id.tv_subject, item.getSubject());
		if (!TextUtils.isEmpty(item.getMobile()))
			helper.setText(R.id.tv_mobile, item.getMobile());
		//默认教练处理
		helper.setOnCheckedChangeListener(R.id.rbtn_default, null);
		// A null or empty value and any value other than "1" all count as not default. For
		// example, "0" leaves the button unchecked and enabled.
		if (!TextUtils.isEmpty(item.getIs_default()) && item.getIs_default().equals("1")) {
			helper.setChecked(R.id.rbtn_default, true);
			// Disabling the current default blocks taps on it, so a Default event is posted only
			// for a coach that is not yet the default.
			helper.setEnable(R.id.rbtn_default, false);
		} else {
			helper.setChecked(R.id.rbtn_default, false);
			helper.setEnable(R.id.rbtn_default, true);
		}
		// The checked state is set above, after a recycled row's listener is removed and before
		// this row's listener is attached, so no listener fires for it.
		helper.setOnCheckedChangeListener(
				R.id.rbtn_default, new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						LogUtil.e("isChecked = " + isChecked);
						// Only a change to checked posts an event. The new state is not written
						// back to the item, so other rows show the change only once the data is
						// updated and rebound.
						if (isChecked) {
							//TODO 如果当前默认教练还是原教练显示取消吗？可以反选勾中吗？
							EventBus.getDefault().post(
									new MyCoachEvent(new Intent("Default").putExtra("Index", position)
											.putExtra("coach_id", item.getCoach_id())
											.putExtra("CoachName", item.getReal_name())));
						}
					}
				});
		//删除教练处理
		helper.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Logs the clicked view's id at error level through xUtils' LogUtil before posting
				// the event.
				LogUtil.e("OnClickListener = " + v.getId());
				EventBus.getDefault().post(
						new MyCoachEvent(new Intent("Delete").putExtra("Index", position)
								.putExtra("coach_id", item.getCoach_id())
								.putExtra("CoachName", item.getReal_name())));
			}
		});
	}

}
