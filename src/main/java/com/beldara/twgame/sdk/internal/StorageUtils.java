/*
 * Static helpers that read the external storage root path and its mount state from Android's
 * Environment.
 */
package com.beldara.twgame.sdk.internal;

import android.os.Environment;

/**
 * SD卡存储相关辅助静态方法类。
 */
public class StorageUtils {
    /**
     * SD卡最外层文件夹名称
     */
    public static final String rootDirName = "/bole";

    /**
     * 获取外存的根目录
     * @return 外存根目录的路径
     */
    public static String getExternalStoragePath() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    /**
     * 外部存储是否加载完毕（可读可写）
     * @return true：已加载完；false：未加载完
     */
    public static boolean isExternalStorageMounted() {
        // Only MEDIA_MOUNTED counts. A read-only mount or any other state returns false.
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }
}
