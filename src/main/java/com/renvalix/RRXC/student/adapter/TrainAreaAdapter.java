/*
 * Binds training-site list entities to rows with the same three views as IndexAreaAdapter: site
 * image, name and address, each set only when non-empty. It attaches no click handling and keeps
 * no state beyond its image options.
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
import com.renvalix.RRXC.student.bean.SpaceListBean;

public class TrainAreaAdapter extends QuickAdapter<SpaceListBean.ItemsEntity> {
	/**
	 * Each adapter instance builds its own options object, with settings identical to those of the
	 * other adapters.
	 */
	DisplayImageOptions options = new DisplayImageOptions.Builder()
			.showStubImage(R.mipmap.icon_image_loading) //设置图片下载期间显示的图片
			.showImageForEmptyUri(R.mipmap.icon_image_loadfail) //设置图片Uri为空或是错误的时候显示的图片
			.showImageOnFail(R.mipmap.icon_image_loadfail) //设置图片加载或解码过程中发生错误显示的图片
			.cacheInMemory(true) //设置下载的图片是否缓存在内存中
			.cacheOnDisc(true) //设置下载的图片是否缓存在SD卡中
			.bitmapConfig(Bitmap.Config.ARGB_8888) //设置图片的解码类型，可以选择
			.imageScaleType(ImageScaleType.EXACTLY)
			.build();

	public TrainAreaAdapter(Context context, int layoutResId) {
		super(context, layoutResId);
	}

	@Override
	protected void convert(BaseAdapterHelper helper, final SpaceListBean.ItemsEntity item, int position) {
		// An empty image URL skips the load, so a recycled row keeps the picture it last
		// displayed.
		if (!TextUtils.isEmpty(item.getImg()))
			helper.setImageUrl(R.id.iv_area, item.getImg(), options);
		if (!TextUtils.isEmpty(item.getSpace_name()))
			helper.setText(R.id.tv_name, item.getSpace_name());
		if (!TextUtils.isEmpty(item.getAddress()))
			helper.setText(R.id.tv_address, item.getAddress());
	}
}
