/*
 * Log wrappers that print nothing until setDebug(true) is called; i always uses the tag YYHSDK.
 */
package com.selrovan.usersdk;

import android.util.Log;

public class LogUtils {
    static boolean debug;

    public static void setDebug(boolean d) {
        debug = d;
    }

    public static void d(String tag, String msg) {
        if (debug) Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (debug) Log.e(tag, msg);
    }

    public static void i(String msg) {
        if (debug) Log.i("YYHSDK", msg);
    }
}
