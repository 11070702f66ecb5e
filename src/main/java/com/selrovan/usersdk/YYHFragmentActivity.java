/*
 * Base activity for the SDK's screens. In onCreate it keeps a self reference and the shared
 * HttpService. HTTP results reach it through a main-looper Handler that subclasses build with
 * initHttpHandler. Each delivered message first dismisses the loading dialog and then goes to the
 * callback's success or error branch. showDialog lazily builds one ProgressDialog that the user
 * cannot cancel and reuses it, so a later dismissLoadingDialog always reaches the same dialog.
 */
package com.selrovan.usersdk;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.FragmentActivity;

public class YYHFragmentActivity extends FragmentActivity {
    protected YYHFragmentActivity mActivity;
    protected HttpService mHttpService;
    protected Handler mHttpHandler;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mHttpService = HttpService.get(this);
    }

    /**
     * Must run before anything posts to mHttpHandler, since the field stays null until then; the
     * callback is captured for the Handler's lifetime.
     */
    protected void initHttpHandler(final HttpHandlerCallback callback) {
        mHttpHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                dismissLoadingDialog();
                // Only what == 1 counts as success; every other what value goes to
                // handleErrorMessage.
                if (msg.what == 1) {
                    callback.handleSuccessMessage(msg);
                } else {
                    callback.handleErrorMessage(msg);
                }
            }
        };
    }

    public void showDialog(String msg) {
        // Built once, so repeated calls only change the message text and show the same dialog
        // again.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }

    public void showLoginDialog(String msg) {
        showDialog(msg);
    }

    void dismissLoadingDialog() {
        // Null until showDialog has run at least once, so a reply before any dialog is shown is
        // ignored here.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public interface HttpHandlerCallback {
        void handleSuccessMessage(Message msg);

        void handleErrorMessage(Message msg);
    }
}
