/*
 * Holds directory paths under the external storage root, computed once at class load; each
 * subdirectory path ends with a slash.
 */
package com.syrirex;

import android.os.Environment;

public class StoragePaths {
    public static String rootDir = Environment.getExternalStorageDirectory().getPath();

    // 文件根目录
    public static String appDir = rootDir + "/AATurec/";

    // 日志根目录
    public static String logDir = rootDir + "/AATurec/log/";

    // 照片目录
    public static String imgDir = rootDir + "/AATurec/img/";
}
