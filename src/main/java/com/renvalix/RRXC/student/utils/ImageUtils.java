/*
 * Configures the Universal Image Loader singleton for the app. Display options with placeholders
 * and memory and disk caching become the default, then the configuration is built and installed.
 */
package com.renvalix.RRXC.student.utils;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.renvalix.RRXC.student.base.BaseApplication;

import java.io.File;

public class ImageUtils {

    /**
     * Sets up the app's image loader with its disk cache in cacheDir and the default pictures
     * while loading and on failure.
     */
    public static void init(Context context, String cacheDir) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(BaseApplication.LoadingRes)
                .showImageForEmptyUri(BaseApplication.FailedRes)
                .showImageOnFail(BaseApplication.FailedRes)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(context)
                .defaultDisplayImageOptions(options);
        File dir = new File(cacheDir);
        // The disk cache is only set when the directory exists or can be created. Otherwise the
        // loader keeps its own default disk cache.
        if (dir.isDirectory() || dir.mkdirs()) {
            builder.diskCache(new UnlimitedDiskCache(dir));
        }
        // The singleton ignores a second init without destroy, so destroying first lets a later
        // call replace the configuration.
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().destroy();
        }
        ImageLoader.getInstance().init(builder.build());
    }
}
