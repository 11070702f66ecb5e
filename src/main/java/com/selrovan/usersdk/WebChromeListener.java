/*
 * Dismisses the web activity's loading dialog once page progress reaches 100; any lower value
 * leaves the dialog shown.
 */
package com.selrovan.usersdk;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebChromeListener extends WebChromeClient {
    private final YYHWebActivity activity;

    WebChromeListener(YYHWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100) {
            activity.dismissLoadingDialog();
        }
    }
}
