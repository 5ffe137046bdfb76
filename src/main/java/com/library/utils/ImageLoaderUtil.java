/*
 * Wraps Universal Image Loader. initialize must run once before any display call: it sets up the
 * global ImageLoader with default settings and creates the single instance. Callers then reach
 * that instance through the public static field to display images. Both display methods use the
 * same option set, and loadOption builds a fresh copy of those settings on each call.
 */
package com.library.utils;

import android.content.Context;
import android.widget.ImageView;

import com.library.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class ImageLoaderUtil {

	public static void initialize(Context context) {
		// The null check makes repeated calls do nothing, so the global loader is initialized only
		// on the first call.
		if (instance == null) {
			// 全局唯一的ImageLoader
			instance = new ImageLoaderUtil();
			// 该配置只需配置一次
			ImageLoaderConfiguration config = ImageLoaderConfiguration
					.createDefault(context);
			// 初始化
			ImageLoader.getInstance().init(config);
		}
	}

	 /**
	  * Built once per instance. Every stub, empty-URI, loading and failure case shows the same
	  * drawable, and memory and disc caching are both on.
	  */
	 DisplayImageOptions whiteOption = new DisplayImageOptions.Builder().showStubImage(R.drawable.abc_item_background_holo_dark)
				.showImageForEmptyUri(R.drawable.abc_item_background_holo_dark)
				.showImageOnLoading(R.drawable.abc_item_background_holo_dark)
				.showImageOnFail(R.drawable.abc_item_background_holo_dark).cacheInMemory(true)  
				.cacheOnDisc(true) 
				.build();
	private ImageLoaderUtil() {
	}

	public static DisplayImageOptions loadOption() {
		DisplayImageOptions option = new DisplayImageOptions.Builder().showStubImage(R.drawable.abc_item_background_holo_dark)
				.showImageForEmptyUri(R.drawable.abc_item_background_holo_dark)
				.showImageOnLoading(R.drawable.abc_item_background_holo_dark)
				.showImageOnFail(R.drawable.abc_item_background_holo_dark).cacheInMemory(true)  
				.cacheOnDisc(true) 
				.build();
		return option;
	}

	/**
	 * Stays null until initialize runs, so display calls through it need initialize first.
	 */
	public static ImageLoaderUtil instance = null;

	public void displayDefaultWhite(String imageUrl, ImageView imageView){
		ImageLoader.getInstance().displayImage(imageUrl, imageView, whiteOption);
	}
	public void displayMap(String imageUrl, ImageView imageView){
		ImageLoader.getInstance().displayImage(imageUrl, imageView, whiteOption);
	}
}
