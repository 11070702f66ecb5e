/*
 * Receives the login outcome; YYHSDKAPI.login hands it to AccountManager before opening the login
 * screen.
 */
package com.yyh.sdk;

import android.app.Activity;

import com.selrovan.usersdk.Account;
import com.selrovan.usersdk.ErrorMsg;

public interface LoginCallback {
    void onLoginSuccess(Activity activity, Account account);

    void onLoginError(Activity activity, ErrorMsg error);

    void onLoginCancel();
}
