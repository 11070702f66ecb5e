/*
 * Process-wide static slots for the pending login callback and the signed-in account. Both are
 * null until set, and each setter replaces the old value outright.
 */
package com.selrovan.usersdk;

import com.yyh.sdk.LoginCallback;

public class AccountManager {
    private static LoginCallback loginCallback;
    private static Account currentUser;

    public static LoginCallback getLoginCallback() {
        return loginCallback;
    }

    public static void setLoginCallback(LoginCallback callback) {
        loginCallback = callback;
    }

    public static Account getCurrentUser() {
        return currentUser;
    }

    public static void setCurrentUser(Account account) {
        currentUser = account;
    }
}
