/*
 * Writes debug and info messages to Android's log under one fixed tag.
 */
package com.fentenix.utils;

import android.util.Log;

public class Logger {
	private static final String TAG = "fentenix";

	public static void debug(String msg) {
		Log.d(TAG, msg);
	}

	public static void info(String msg) {
		Log.i(TAG, msg);
	}
}
