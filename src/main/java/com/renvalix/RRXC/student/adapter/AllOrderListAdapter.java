/*
 * Binds each order entity to a list row, choosing by order type which fields fill the shared name,
 * subject and time views. It also shows an action button whose label and click behaviour depend on
 * the operation type. A click posts a CancelEvent on the default EventBus. The event carries an
 * Intent whose action is "Cancel" or "Delete", plus the order number, the row position as "Index"
 * and the constructor's order_status as "Type", so a subscriber elsewhere carries out the request.
 * The adapter itself changes none of its data.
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
import com.renvalix.RRXC.student.bean.AllOrderBean;
import com.renvalix.RRXC.student.event.CancelEvent;

import de.greenrobot.event.EventBus;

public class AllOrderListAdapter extends QuickAdapter<AllOrderBean.ItemsEntity> {
	/**
	 * Built once per adapter instance and reused for every row's avatar load in convert.
	 */
	DisplayImageOptions options = new DisplayImageOptions.Builder().showStubImage(R.mipmap.icon_image_loading) // 设置图片下载期间显示的图片
			.showImageForEmptyUri(R.mipmap.icon_image_loadfail) // 设置图片Uri为空或是错误的时候显示的图片
			.showImageOnFail(R.mipmap.icon_image_loadfail) // 设置图片加载或解码过程中发生错误显示的图片
			.cacheInMemory(true) // 设置下载的图片是否缓存在内存中
			.cacheOnDisc(true) // 设置下载的图片是否缓存在SD卡中
			.bitmapConfig(Bitmap.Config.ARGB_8888) // 设置图片的解码类型，可以选择
			.imageScaleType(ImageScaleType.EXACTLY).build();
	/**
	 * Set only by the constructor and copied into every posted event as the "Type" extra, which
	 * lets the subscriber tell which order list sent it.
	 */
	String order_status;

	public AllOrderListAdapter(Context context, int layoutResId, String order_status) {
		super(context, layoutResId);
		this.order_status = order_status;
	}

	@Override
	protected void convert(BaseAdapterHelper helper, final AllOrderBean.ItemsEntity item, final int position) {
		// Type 3 shows area and plate and fills coach, plate, address, subject and booking time.
		// Types 2 and 4 fill name and subjects, and hide area and plate. Any other type sets none of
		// these.
		if (item.getOrder_type() == 3) {//预约训练
			helper.setVisible(R.id.tv_area, true);
			helper.setVisible(R.id.tv_car_num, true);
			// Each setter runs only for a non-empty value, so an empty field leaves the view's
			// current text unchanged rather than clearing it.
			if (!TextUtils.isEmpty(item.getCoach_name())) helper.setText(R.id.tv_name, item.getCoach_name());
			if (!TextUtils.isEmpty(item.getCoach_plate())) helper.setText(R.id.tv_car_num, "车牌号: " + item.getCoach_plate());
			if (!TextUtils.isEmpty(item.getCoach_address()))
				helper.setText(R.id.tv_area, "训练地址: " + item.getCoach_address());
			if (!TextUtils.isEmpty(item.getBooking_subject_name()))
				helper.setText(R.id.tv_subject, item.getBooking_subject_name());
			if (!TextUtils.isEmpty(item.getBooking_time())) helper.setText(R.id.tv_book_time, item.getBooking_time());
		} else if (item.getOrder_type() == 2 || item.getOrder_type() == 4) { //支付报名费和教材费 || 教练训练费
			if (!TextUtils.isEmpty(item.getReal_name())) helper.setText(R.id.tv_name, item.getReal_name());
			if (!TextUtils.isEmpty(item.getEntry_type())) helper.setText(R.id.tv_subject, item.getEntry_type());
			if (!TextUtils.isEmpty(item.getSubject_name())) helper.setText(R.id.tv_book_time, item.getSubject_name());
			// Rows are recycled across order types, so the visibility of area and plate is set on
			// every bind: shown for type 3, hidden for types 2 and 4.
			helper.setVisible(R.id.tv_area, false);
			helper.setVisible(R.id.tv_car_num, false);
		}

		//显示已付款
		if (item.getOperation_type() == 0) {
			helper.setVisible(R.id.tv_cancel, View.GONE);
		} else {
			helper.setVisible(R.id.tv_cancel, View.VISIBLE);
			if (item.getOperation_type() == 1) {//待支付和训练中
				//TODO 判断待支付和训练中时的显示的订单状态
				helper.setText(R.id.tv_cancel, "取消订单");
			}
			if (item.getOperation_type() == 2) {//已完成和已取消
				helper.setText(R.id.tv_cancel, "删除订单");
			}
		}

		if (!TextUtils.isEmpty(item.getAvatar())) {
			helper.setImageUrl(R.id.iv_header, item.getAvatar(), options);
		}
		if (!TextUtils.isEmpty(item.getMobile())) helper.setText(R.id.tv_mobile, item.getMobile());
		if (!TextUtils.isEmpty(item.getCreate_time()))
			helper.setText(R.id.tv_order_time, "下单时间: " + item.getCreate_time());
		if (!TextUtils.isEmpty(item.getOrder_status_info()))
			helper.setText(R.id.tv_order_state, item.getOrder_status_info());
		// A new listener is attached on each bind so that it captures this row's item and
		// position. For example, the third row posts Index 2. A click posts nothing unless the
		// operation type is 1 or 2.
		helper.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (item.getOperation_type() == 1) {
					EventBus.getDefault().post(
							new CancelEvent(new Intent("Cancel").putExtra("order_sn", item.getOrder_sn())
									.putExtra("Index", position).putExtra("Type", order_status)));
				} else if (item.getOperation_type() == 2) {
					EventBus.getDefault().post(
							new CancelEvent(new Intent("Delete").putExtra("order_sn", item.getOrder_sn())
									.putExtra("Index", position).putExtra("Type", order_status)));
				}
			}
		});
	}

}
