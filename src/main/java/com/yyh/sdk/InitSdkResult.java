/*
 * Callback for YYHSDKAPI.init; the shown init only ever calls onSuccessed.
 */
package com.yyh.sdk;

public interface InitSdkResult {
    void onSuccessed();

    void onFailed(String arg0, String arg1);
}
