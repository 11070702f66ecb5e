/*
 * Immutable init outcome that carries one flag, read through isSDKExit.
 */
package com.bridevan.sdk;

public class InitResult {
    private final boolean sdkExit;

    public InitResult(boolean sdkExit) {
        this.sdkExit = sdkExit;
    }

    public boolean isSDKExit() {
        return sdkExit;
    }
}
