/*
 * Dismisses the web activity's loading dialog when a page finishes or a load error is reported, so
 * an error does not leave the dialog showing.
 */
package com.selrovan.usersdk;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewListener extends WebViewClient {
    private final YYHWebActivity activity;

    WebViewListener(YYHWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.dismissLoadingDialog();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        activity.dismissLoadingDialog();
    }
}
