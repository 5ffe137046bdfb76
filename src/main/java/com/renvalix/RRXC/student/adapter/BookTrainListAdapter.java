/*
 * Binds booked-training entities to rows: avatar, coach name, mobile, plate, address, order time,
 * subject, practice status and booking start time, each written only when non-empty. A button is
 * shown unless the operation type is 0. Its click posts a CancelEvent with action "Cancel" for
 * type 1 or "Delete" for type 2, carrying the order number and the row position as "Index". Unlike
 * the all-orders adapter, no "Type" extra is added.
 */
package com.renvalix.RRXC.student.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.library.adapter.BaseAdapterHelper;
import com.library.adapter.QuickAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.renvalix.RRXC.student.R;
import com.renvalix.RRXC.student.bean.BookTrainListBean;
import com.renvalix.RRXC.student.event.CancelEvent;

import de.greenrobot.event.EventBus;

public class BookTrainListAdapter extends QuickAdapter<BookTrainListBean.ItemsEntity> {

	DisplayImageOptions options = new DisplayImageOptions.Builder()
			.showStubImage(R.mipmap.icon_image_loading) //设置图片下载期间显示的图片
			.showImageForEmptyUri(R.mipmap.icon_image_loadfail) //设置图片Uri为空或是错误的时候显示的图片
			.showImageOnFail(R.mipmap.icon_image_loadfail) //设置图片加载或解码过程中发生错误显示的图片
			.cacheInMemory(true) //设置下载的图片是否缓存在内存中
			.cacheOnDisc(true) //设置下载的图片是否缓存在SD卡中
			.bitmapConfig(Bitmap.Config.ARGB_8888) //设置图片的解码类型，可以选择
			.imageScaleType(ImageScaleType.EXACTLY)
			.build();

	public BookTrainListAdapter(Context context, int layoutResId) {
		super(context, layoutResId);
	}

	@Override
	protected void convert(BaseAdapterHelper helper, final BookTrainListBean.ItemsEntity item, final int position) {
		if (!TextUtils.isEmpty(item.getAvatar())) {
			helper.setImageUrl(R.id.iv_header, item.getAvatar(), options);
		}
		if (!TextUtils.isEmpty(item.getCoach_name())) helper.setText(R.id.tv_name, item.getCoach_name());
		if (!TextUtils.isEmpty(item.getMobile())) helper.setText(R.id.tv_mobile, item.getMobile());
		if (!TextUtils.isEmpty(item.getCoach_plate())) helper.setText(R.id.tv_car_num, "车牌号: " + item.getCoach_plate());
		if (!TextUtils.isEmpty(item.getCoach_address()))
			helper.setText(R.id.tv_area, "训练地址: " + item.getCoach_address());
		if (!TextUtils.isEmpty(item.getCreate_time())) helper.setText(R.id.tv_order_time, "下单时间: " + item.getCreate_time());
		if (!TextUtils.isEmpty(item.getCreate_time())) helper.setText(R.id.tv_order_time, "下单时间: " + item.getCreate_time());
		if (!TextUtils.isEmpty(item.getBooking_subject_name()))
			helper.setText(R.id.tv_subject, item.getBooking_subject_name());
		// The state column shows the practice status string exactly as the entity holds it.
		if (!TextUtils.isEmpty(item.getPractice_status())) helper.setText(R.id.tv_order_state, item.getPractice_status());
		// The booking time gets a label prefix with no space before the value.
		if (!TextUtils.isEmpty(item.getBooking_time())) helper.setText(R.id.tv_book_time, "预约开始时间:" + item.getBooking_time());
		// The button's text is never set in this method, so the label from the row layout is shown
		// for both the cancel and the delete case.
		if (item.getOperation_type() == 0) {
			helper.setVisible(R.id.tv_cancel, View.GONE);
		} else {
			helper.setVisible(R.id.tv_cancel, View.VISIBLE);
		}
		// The operation type is read when the click happens, from the captured item, so a change
		// to that entity after binding changes which event is posted.
		helper.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//取消或删除订单
				if (item.getOperation_type() == 1) {
					EventBus.getDefault().post(
							new CancelEvent(new Intent("Cancel").putExtra("order_sn", item.getOrder_sn())
									.putExtra("Index", position)));
				} else if (item.getOperation_type() == 2) {
					EventBus.getDefault().post(
							new CancelEvent(new Intent("Delete").putExtra("order_sn", item.getOrder_sn())
									.putExtra("Index", position)));
				}

			}
		});

	}
}
