/*
 * Forwards error and info messages to android.util.Log only while Constants.isDev is true; the ""
 * + prefix turns a null message into the text null.
 */
package com.quavitra.ads.utils;

import com.quavitra.ads.core.Constants;

/**
 * 日志工具类，仅在开发模式下输出
 */
public class Log {

	private static final String TAG = "";

	private static boolean isDebuggable() {
		return Constants.isDev;
	}
	
	public static void e( String message ) {
		if (!isDebuggable())
			return;
		android.util.Log.e(TAG, "" + message);
	}

	public static void i( String message ) {
		if (!isDebuggable())
			return;
		android.util.Log.i(TAG, "" + message);
	}

}
