/*
 * Holds a success flag and two strings, fixed by the constructor without any checks and only read
 * through getters afterwards.
 */
package com.bridevan.sdk.verify;

public class UToken {
    private final boolean suc;
    private final String sdkUserID, token;

    public UToken(boolean suc, String sdkUserID, String token) {
        this.suc = suc;
        this.sdkUserID = sdkUserID;
        this.token = token;
    }

    public boolean isSuc() {
        return suc;
    }

    public String getSdkUserID() {
        return sdkUserID;
    }

    public String getToken() {
        return token;
    }
}
