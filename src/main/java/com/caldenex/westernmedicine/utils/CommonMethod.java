/*
 * Builds file paths for an update package and an update text file under external storage, falling
 * back to the system root directory when external storage is not mounted. Each lookup prints the
 * resulting path to standard output through SystemOutLog.
 */
package com.caldenex.westernmedicine.utils;

import android.os.Environment;

import java.io.File;

public class CommonMethod {
    /**
     * 获取SD卡路径
     */
    public static String getSDPath(){
        File sdDir = null;
        //判断sd卡是否存在
        if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
            sdDir = Environment.getExternalStorageDirectory();
        }else {
            // Any state other than MEDIA_MOUNTED lands here, including read-only mounts.
            sdDir = Environment.getRootDirectory();
        }

        SystemOutLog("getSDPath",sdDir.toString());

        return sdDir.toString();
    }

    /**
     * 获取升级包路径
     */
    public static File getUpdateFile(){
        File sdDir = new File(getSDPath()+"/updateSYS.apk");

        SystemOutLog("getUpdateFile",sdDir.toString());

        return sdDir;
    }


    /**
     * 获取文件路径
     */
    public static File getUpTextFile(){
        File sdDir = new File(getSDPath()+"/update.txt");

        SystemOutLog("getUpdateFile",sdDir.toString());

        return sdDir;
    }

    /**
     * Prints "TAG = value", or only the tag when the value is null.
     */
    public static void SystemOutLog(String TAG,Object object){
        if (object != null){
            System.out.println(TAG+" = "+object);
        }else {
            System.out.println(TAG);
        }
    }

}
