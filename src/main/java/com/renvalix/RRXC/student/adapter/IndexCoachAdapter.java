/*
 * Binds the home page's other-coach entities to rows with the same view ids and labels as
 * CoachListAdapter: avatar, real name, plate and address, each written only when non-empty. It
 * posts no events and keeps no state beyond its image options.
 */
package com.renvalix.RRXC.student.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.library.adapter.BaseAdapterHelper;
import com.library.adapter.QuickAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.renvalix.RRXC.student.R;
import com.renvalix.RRXC.student.bean.IndexBean;

public class IndexCoachAdapter extends QuickAdapter<IndexBean.ItemsEntity.OtherCoachesEntity> {

	DisplayImageOptions options = new DisplayImageOptions.Builder()
			.showStubImage(R.mipmap.icon_image_loading) //设置图片下载期间显示的图片
			.showImageForEmptyUri(R.mipmap.icon_image_loadfail) //设置图片Uri为空或是错误的时候显示的图片
			.showImageOnFail(R.mipmap.icon_image_loadfail) //设置图片加载或解码过程中发生错误显示的图片
			.cacheInMemory(true) //设置下载的图片是否缓存在内存中
			.cacheOnDisc(true) //设置下载的图片是否缓存在SD卡中
			.bitmapConfig(Bitmap.Config.ARGB_8888) //设置图片的解码类型，可以选择
			.imageScaleType(ImageScaleType.EXACTLY)
			.build();

	public IndexCoachAdapter(Context context, int layoutResId) {
		super(context, layoutResId);
	}

	@Override
	protected void convert(BaseAdapterHelper helper, IndexBean.ItemsEntity.OtherCoachesEntity item, int position) {
		if (!TextUtils.isEmpty(item.getAvatar()))
			helper.setImageUrl(R.id.iv_header,item.getAvatar(), options);
		if (!TextUtils.isEmpty(item.getReal_name()))
			helper.setText(R.id.tv_name, item.getReal_name());
		if (!TextUtils.isEmpty(item.getCar_plate()))
			helper.setText(R.id.tv_car_num, "车牌号: " + item.getCar_plate());
		// The label prefix is added here, so the entity supplies only the bare address text.
		if (!TextUtils.isEmpty(item.getAddress()))
			helper.setText(R.id.tv_area, "训练地址: " + item.getAddress());
	}
}
