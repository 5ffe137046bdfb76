package com.renvalix.RRXC.student.file;

/**
 * One constant per kind of cached file; the inline comments name each cache.
 */
public enum FileLocationMethod {
    avatar_small/* 用户头像小图文件缓存 */, avatar_large/* 用户头像大图文件缓存 */,
    picture_thumbnail/* 网络图片文件缓存 */, picture_bmiddle, picture_large,
    emotion/* 静态表情文件缓存 */, cover/* 视频封面图片文件缓存 */, map/* 当前地理位置附近的地图 */,
    ecg;
}
