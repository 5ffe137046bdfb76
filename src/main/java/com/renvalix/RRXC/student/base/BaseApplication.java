/*
 * Sets up process-wide services when the app starts. It records static handles to itself and its
 * context, then initialises, in order, preferences, xUtils, the image loader with a cache
 * directory, the WeChat API and the push SDK. Static helpers later build the image cache path and
 * open an xUtils database, and both rely on state prepared in onCreate.
 */
package com.renvalix.RRXC.student.base;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import com.igexin.sdk.PushManager;
import com.library.tool.Preference;
import com.renvalix.RRXC.student.R;
import com.renvalix.RRXC.student.file.FileManager;
import com.renvalix.RRXC.student.utils.ImageUtils;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.xutils.DbManager;
import org.xutils.x;

public class BaseApplication extends Application {

    public static final String APP_PREFIX = "RRXC";

    public static String DB_NAME = "RRXC.db";
    /**
     * The loading and failure placeholders share one default user icon; they are mutable statics,
     * so a change here affects every reader.
     */
    public static int LoadingRes = R.mipmap.icon_user_default;
    public static int FailedRes = R.mipmap.icon_user_default;
    /**
     * Null until onCreate runs.
     */
    public static Context context;
    IWXAPI msgApi;
    private static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;
        context = getApplicationContext();
        Preference.instance(this.getApplicationContext());

        // This must run before getDataBase, because its x.getDb call depends on this
        // initialisation.
        x.Ext.init(this);
        x.Ext.setDebug(false); // 不输出debug日志

        ImageUtils.init(this, getImageCaheDir());

        msgApi = WXAPIFactory.createWXAPI(context, null);
        msgApi.registerApp("YOUR_WX_APP_ID");

        initPush();

    }

    private void initPush() {

        PushManager.getInstance().initialize(this.getApplicationContext());

    }

    public static String getImageCaheDir() {
        // Recomputed on every call, so the returned directory can move to another volume as free
        // space changes.
        return getAbleSDPath() + "/" + APP_PREFIX + "/imagecahe";
    }

    // 内置存储剩余空间不足10MB时，改用空间足够的外置SD卡
    private static String getAbleSDPath() {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        long size = FileManager.getAvailableSize(path);
        // The threshold is 10,485,760 bytes. Example: with 5 MB free internally and 20 MB on a
        // distinct external card, the card is chosen; if the card path equals the internal one, or
        // the card also has under 10 MB, the internal path is kept despite its low space.
        if(size < 1024*1024*10) {
            String exPath = FileManager.getExternalSDCardDirectory();
            if(!exPath.equals(path)) {
                long esize = FileManager.getAvailableSize(exPath);
                if(esize >= 1024*1024*10) {
                    path = exPath;
                }
            }
        }
        return path;
    }

    public static BaseApplication getInstance(Context context) {
        // Casts the application context rather than reading the static instance field, and throws
        // ClassCastException if the running Application is another class.
        return (BaseApplication) context.getApplicationContext();
    }

    public final static DbManager getDataBase(Context context) {

        BaseApplication application = (BaseApplication) context.getApplicationContext();
        DbManager.DaoConfig config = new DbManager.DaoConfig();
        // Replaces DB_NAME on each call, so its initial value holds only until the first database
        // is opened.
        DB_NAME = context.getPackageName() + ".db";
        config.setDbName(DB_NAME);
        return x.getDb(config);
    }
}
