/*
 * Thin bridge from the user plugin calls to QSDK, with isSupport declaring which calls it handles.
 */
package com.bridevan.sdk.plugin;

import com.bridevan.sdk.FDSDK;
import com.bridevan.sdk.QSDK;
import com.bridevan.sdk.UserExtraData;

import java.util.Arrays;

public class FDUser {
    private static FDUser instance;

    public static FDUser getInstance() {
        if (instance == null) {
            instance = new FDUser();
        }
        return instance;
    }

    public boolean isSupport(String method) {
        // Exact, case-sensitive match against four names, so for example "pay" or "Login" returns
        // false.
        return Arrays.asList("login", "logout", "submitExtraData", "exit").contains(method);
    }

    public void login() {
        // Needs FDSDK.init to have stored the activity first.
        QSDK.getInstance().login(FDSDK.getInstance().getContext());
    }

    public void logout() {
        QSDK.getInstance().logout();
    }

    public void submitExtraData(UserExtraData data) {
        QSDK.getInstance().submitExtraData(data);
    }

    public void exit() {
        QSDK.getInstance().exit();
    }
}
