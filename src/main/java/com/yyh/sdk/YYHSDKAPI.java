/*
 * Static entry point for the game. init stores the CPInfo and passes its login id and key to
 * GlobalUtils. login registers the callback and opens the login activity in the stored
 * orientation. logout clears the current user and the stored ticket.
 */
package com.yyh.sdk;

import android.app.Activity;

import com.selrovan.usersdk.AccountManager;
import com.selrovan.usersdk.GlobalUtils;
import com.selrovan.usersdk.LogUtils;
import com.selrovan.usersdk.TicketStore;
import com.selrovan.usersdk.YYHLoginActivity;

public class YYHSDKAPI {
    private static CPInfo cpInfo;

    public static void init(Activity activity, CPInfo info, InitSdkResult result) {
        // login reads cpInfo.orientation, so init must run first or login fails on a null cpInfo.
        cpInfo = info;
        GlobalUtils.init(activity.getApplicationContext(), info.loginId, info.loginKey);
        result.onSuccessed();
    }

    public static void setDebugModel(boolean debug) {
        LogUtils.setDebug(debug);
    }

    public static void login(Activity activity, LoginCallback callback) {
        AccountManager.setLoginCallback(callback);
        YYHLoginActivity.launch(activity, cpInfo.orientation);
    }

    public static void logout() {
        AccountManager.setCurrentUser(null);
        TicketStore.clear();
    }
}
