/*
 * Adapts the YYHSDKAPI channel SDK to QuickSDK's ISdkAdapter interface. init reads channel
 * credentials from AppConfig, starts the channel SDK and relays its asynchronous success or
 * failure to QuickSDK's init notifier; exit reports success straight away to the exit notifier.
 * Each outcome helper logs, then calls its notifier only when one is registered, so outcomes
 * before registration are dropped. The single instance is reached through getInstance.
 */
package com.quicksdk.apiadapter.selrovan;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.utility.AppConfig;
import com.yyh.sdk.CPInfo;
import com.yyh.sdk.InitSdkResult;
import com.yyh.sdk.YYHSDKAPI;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

public class SdkAdapter implements ISdkAdapter {
	private static final String TAG = ActivityAdapter.TAG;
	long lastActionTime = 0;
	private boolean showExitDialog = false;

	/**
	 * Lazy singleton holder
	 */
	static class AdapterHolder {
		private static final SdkAdapter INSTANCE = new SdkAdapter();
	}

	public static SdkAdapter getInstance() {
		return AdapterHolder.INSTANCE;
	}

	public static void printThrowableInfo(Throwable e) {
		Log.e(TAG, "====printThrowableInfo begin====");
		Writer writer = new StringWriter();
		PrintWriter printWriter = new PrintWriter(writer);
		e.printStackTrace(printWriter);
		Log.e(TAG, writer.toString());
		Log.e(TAG, "====printThrowableInfo end====");
	}

	@Override
	public void checkUpdate(Activity activity) {
		Log.d(TAG, "checkUpdate");
	}

	@Override
	public void exit(Activity activity) {
		Log.d(TAG, "exit");
		try {
			// No channel exit call is made; success is reported directly, and exitFailed runs only
			// if the notifier throws.
			exitSuccessed();
		} catch (Exception e) {
			ExCollector.reportError(e, ExNode.EXIT);
			exitFailed(e);
		}
	}

	public void exitFailed(String message) {
		Log.e(TAG, "exit failed :" + message);
		if (QuickSDK.getInstance().getExitNotifier() != null) {
			// A null message is passed on as an empty string; the second argument is always empty.
			QuickSDK.getInstance().getExitNotifier()
					.onFailed(message == null ? "" : message, "");
		}
	}

	public void exitFailed(Throwable e) {
		Log.e(TAG, "exit failed");
		printThrowableInfo(e);
		if (QuickSDK.getInstance().getExitNotifier() != null) {
			QuickSDK.getInstance().getExitNotifier()
					.onFailed(e.getMessage(), "");
		}
	}

	public void exitSuccessed() {
		Log.d(TAG, "exit successed");
		if (QuickSDK.getInstance().getExitNotifier() != null) {
			QuickSDK.getInstance().getExitNotifier().onSuccess();
		}
	}

	@Override
	public String getChannelSdkVersion() {
		return "7.4.0";
	}

	@Override
	public String getSdkSubVersion() {
		return "22";
	}

	@Override
	public void init(Activity activity) {
		try {
			Log.d(TAG, "init");
			CPInfo info = new CPInfo();
			// channel_app_id must be an integer string; otherwise parseInt throws and the catch
			// below reports an init failure.
			info.loginId = Integer.parseInt(AppConfig.getInstance().getConfigValue("channel_app_id"));
			info.loginKey = AppConfig.getInstance().getConfigValue("channel_app_key");
			info.appid = AppConfig.getInstance().getConfigValue("channel_pay_id");
			info.privateKey = AppConfig.getInstance().getConfigValue("channel_private_key");
			info.publicKey = AppConfig.getInstance().getConfigValue("channel_public_key");
			// Orientation 0 is sent for landscape and 1 otherwise.
			info.orientation = AppConfig.getInstance().isLandScape() ? 0 : 1;

			YYHSDKAPI.init(activity, info, new InitSdkResult() {

				@Override
				public void onSuccessed() {
					Log.i(TAG, "init333 onSuccessed:");
					initSuccessed();
				}

				@Override
				public void onFailed(String arg0, String arg1) {
					Log.i(TAG, "init333 onFailed:" + arg0 + "  " + arg1);
					// Both failure strings are joined with two spaces, so 1001 and timeout give
					// "1001  timeout".
					initFailed(arg0 + "  " + arg1);
				}
			});
			YYHSDKAPI.setDebugModel(false);

		} catch (Exception e) {
			ExCollector.reportError(e, ExNode.INIT);
			initFailed(e);
		}
	}

	public void initFailed(String message) {
		Log.e(TAG, "init failed:" + message);
		if (QuickSDK.getInstance().getInitNotifier() != null) {
			QuickSDK.getInstance().getInitNotifier()
					.onFailed(message == null ? "" : message, "");
		}
	}

	public void initFailed(Throwable e) {
		Log.e(TAG, "init failed");
		printThrowableInfo(e);
		if (QuickSDK.getInstance().getInitNotifier() != null) {
			QuickSDK.getInstance().getInitNotifier()
					.onFailed(e.getMessage(), "");
		}
	}

	public void initSuccessed() {
		Log.d(TAG, "init successed");
		if (QuickSDK.getInstance().getInitNotifier() != null) {
			QuickSDK.getInstance().getInitNotifier().onSuccess();
		}
	}

	@Override
	public boolean isShowExitDialog() {
		// Always false, as nothing in the class sets the field.
		return showExitDialog;
	}

}
