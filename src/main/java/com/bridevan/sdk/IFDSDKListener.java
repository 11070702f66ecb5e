/*
 * Callbacks the game implements to receive FDSDK results. onAuthResult and FDPay's order failures
 * arrive on worker threads, and FDSDK calls only the String overload of onSwitchAccount.
 */
package com.bridevan.sdk;

import com.bridevan.sdk.verify.UToken;

public interface IFDSDKListener {
    void onResult(int code, String msg);

    void onInitResult(InitResult result);

    void onLoginResult(String result);

    void onAuthResult(UToken token);

    void onSwitchAccount();

    void onSwitchAccount(String result);

    void onLogout();

    void onPayResult(PayResult result);
}
