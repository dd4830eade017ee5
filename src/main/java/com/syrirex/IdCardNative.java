package com.syrirex;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.UnsupportedEncodingException;

/**
 * Entry points of the native recognition engine, plus a few helpers
 * that decode its text results.
 */
public class IdCardNative {
    // initialises the engine with a context and a key
    public static native int a(Context context, String key);

    // runs a recognition of the given type
    public static native int a(int type);

    // initialises the engine with a path
    public static native int a(String path);

    // reads the status code
    public static native int c();

    // returns the engine log code
    public static native int b();

    // name text
    public static native byte[] d();

    // address text
    public static native byte[] e();

    // issuing authority text
    public static native byte[] f();

    // validity period text
    public static native byte[] g();

    // text of the field with the given id
    public static native byte[] b(int id);

    // bank card value for the given query
    public static native byte[] b(int id, String value);

    // last result code
    public static native int i();

    // photo data
    public static native byte[] j();

    // photo data length
    public static native int k();

    // decode result
    public static native int l();

    // recognised record type
    public static native int h();

    // recognises the given bitmap
    public static native int a(Bitmap bitmap);

    // loads an image file
    public static native int b(String path);

    // sets the configuration path
    public static native int c(String path);

    // sets an integer option
    public static native int a(int id, int value);

    // reads an integer option
    public static native int d(int id);

    // sets a string option
    public static native int a(int id, String value);

    // device information
    public static native byte[] a();

    // sets the recognition area
    public static native int a(int left, int top, int width, int height);

    // registers the callback handler
    public static native int a(DataHandler handler);

    // raw bytes of the field with the given id
    public static native byte[] c(int id);

    // integer query
    public static native int e(int key);

    // bank card info result
    public static native int m();

    /**
     * Passes the context and key straight to the engine; the returned int is the raw engine code.
     */
    public int openDevice(Context context, String param) {
        return IdCardNative.a(context, param ) ;
    }

    public int recognizeBankCard(Bitmap bitmap) {
        int code ;
        // Only a result of 1 counts as success here; any other value makes this method return 0
        // without reading further.
        int resultCode = a(bitmap) ;

        if(resultCode != 1 )
            return 0;
        // Reads the engine log code first, then calls c(); c()'s return value is discarded.
        code = b() ;
        c() ;
        return code;
    }

    public String getDeviceText() {
        // Decodes as GB2312 rather than GBK as in IdCardReaderImpl; a null array from the engine
        // makes the String constructor throw NullPointerException.
        byte[] info = a() ;
        String result = null ;
        try {
            result = new String(info,"GB2312");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;

    }

    public String getTextByIndex(int index) {
        // The index is passed unchecked; valid ids come from IdField codes.
        byte[] info = b(index) ;
        String result = null ;
        try {
            result = new String(info,"GB2312");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;

    }

    public int getStatus() {
        return i();

    }

    public String getAddressText() {
        byte[] info = e() ;
        String result = null ;
        try {
            result = new String(info,"GB2312");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;

    }


    public String getIssueText() {
        byte[] info = f() ;
        String result = null ;
        try {
            result = new String(info,"GB2312");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;

    }
}
