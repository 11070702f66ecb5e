/*
 * Holds one lazily built instance. login hands the activity to YYHSDKAPI and maps its three
 * callback outcomes onto the QuickSDK login notifier, while logout reports success as soon as the
 * channel call returns.
 */
package com.quicksdk.apiadapter.selrovan;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.quicksdk.QuickSDK;
import com.quicksdk.entity.UserInfo;
import com.selrovan.usersdk.Account;
import com.selrovan.usersdk.ErrorMsg;
import com.yyh.sdk.LoginCallback;
import com.yyh.sdk.YYHSDKAPI;

/**
 * Runs the channel's login and logout and reports them through the QuickSDK notifiers.
 */
public class UserAdapter {
	private static final String TAG = ActivityAdapter.TAG;

	/**
	 * The holder class is initialised on the first getInstance call, so the JVM builds INSTANCE
	 * exactly once without explicit locking.
	 */
	static class AdapterHolder {
		private static final UserAdapter INSTANCE = new UserAdapter();
	}

	public static UserAdapter getInstance() {
		return AdapterHolder.INSTANCE;
	}

	public void login(Activity activity) {
		Log.d(TAG, "login");
		YYHSDKAPI.login(activity, new LoginCallback() {

			@Override
			public void onLoginSuccess(Activity activity, Account account) {
				UserInfo user = new UserInfo();
				user.setUID(account.userId);
				// Prefers nickName, and shows openName instead when nickName is null or empty.
				user.setUserName(TextUtils.isEmpty(account.nickName) ? account.openName : account.nickName);
				user.setToken(account.ticket);
				QuickSDK.getInstance().getLoginNotifier().onSuccess(user);
			}

			@Override
			public void onLoginError(Activity activity, ErrorMsg error) {
				// Only the error text is passed; the second argument is always empty.
				QuickSDK.getInstance().getLoginNotifier().onFailed(error.message, "");
			}

			@Override
			public void onLoginCancel() {
				QuickSDK.getInstance().getLoginNotifier().onCancel();
			}
		});
	}

	public void logout(Activity activity) {
		Log.d(TAG, "logout");
		YYHSDKAPI.logout();
		// Success is reported as soon as YYHSDKAPI.logout returns, without waiting for any
		// callback.
		QuickSDK.getInstance().getLogoutNotifier().onSuccess();
	}
}
