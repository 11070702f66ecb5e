/*
 * Central singleton that loads settings from the app's manifest meta-data, sends JSON requests to
 * the configured server, and relays results from QSDK and the plugins to one game-supplied
 * listener. init must run first, because it stores the activity and params that request,
 * getContext and the plugins all read. A login result is first forwarded raw, then verified with
 * the server on a worker thread before onAuthResult fires. Lifecycle calls pass straight through
 * to the adapter set by setActivityCallback.
 */
package com.bridevan.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bridevan.sdk.verify.UToken;
import com.fentenix.net.HttpConnectWrapper;

import org.json.JSONObject;

public class FDSDK {
    private static final String TAG = "FDSDK";
    private static FDSDK instance;

    private Activity context;
    private SDKParams params;
    private IFDSDKListener listener;
    private ActivityCallbackAdapter callback;

    /**
     * Creates the single shared instance lazily on the first call; every caller then sees the same
     * context, params, listener and callback.
     */
    public static FDSDK getInstance() {
        if (instance == null) {
            instance = new FDSDK();
        }
        return instance;
    }

    public void init(Activity activity) {
        context = activity;
        try {
            // Reads the application's meta-data bundle, and every later getString lookup reads
            // from it, so keys such as FD_SERVER_URL and Product_Code must be declared in the
            // manifest.
            params = new SDKParams(activity.getPackageManager().getApplicationInfo(activity.getPackageName(),
                    PackageManager.GET_META_DATA).metaData);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // Runs only after params is set, because the same params object is handed to QSDK.
        QSDK.getInstance().initSDK(activity, params);
    }

    public Activity getContext() {
        return context;
    }

    public String getOrientation() {
        return params.getString("FD_ORIENTATION");
    }

    /**
     * Builds the URL by plain concatenation of FD_SERVER_URL and path. The reply text must be
     * JSON, or the JSONObject constructor throws; any failure from the post is also thrown to the
     * caller. act is passed through unchanged: the verify call uses 0 and the order call uses 1.
     */
    public JSONObject request(String path, JSONObject json, int act) throws Exception {
        return new JSONObject(new HttpConnectWrapper().post(params.getString("FD_SERVER_URL") + path, json.toString(), null, act));
    }

    /**
     * Creates a fresh main-looper Handler on each call, so the runnable always runs later on the
     * UI thread, never inline.
     */
    public void runOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public void setSDKListener(IFDSDKListener listener) {
        this.listener = listener;
    }

    /**
     * The listener is used without a check, so setSDKListener must be called before any result
     * arrives.
     */
    public void onResult(int code, String msg) {
        Log.d(TAG, "onResult " + code);
        listener.onResult(code, msg);
    }

    public void onInitResult(InitResult result) {
        Log.d(TAG, "onInitResult");
        listener.onInitResult(result);
    }

    public void onLoginResult(final String result) {
        Log.d(TAG, "onLoginResult");
        listener.onLoginResult(result);
        // Verification runs off the main thread, so onAuthResult is delivered on this worker
        // thread, not on the UI thread.
        new Thread(() -> {
            UToken token;
            try {
                JSONObject r = request("user/verify", new JSONObject().put("productCode", params.getString("Product_Code"))
                        .put("result", result), 0);
                // Succeeds only when RetCode is 0. A missing RetCode defaults to -1 and counts as
                // failure, and a missing SdkUserID or Token becomes an empty string.
                token = new UToken(r.optInt("RetCode", -1) == 0, r.optString("SdkUserID"), r.optString("Token"));
            } catch (Exception e) {
                Log.e(TAG, "verify failed: " + e);
                // Network, JSON and server errors all give a failed token whose user id and token
                // are null.
                token = new UToken(false, null, null);
            }
            Log.d(TAG, "onAuthResult " + token.isSuc());
            listener.onAuthResult(token);
        }).start();
    }

    public void onSwitchAccount(String result) {
        Log.d(TAG, "onSwitchAccount");
        listener.onSwitchAccount(result);
    }

    public void onLogout() {
        listener.onLogout();
    }

    public void onPayResult(PayResult result) {
        Log.d(TAG, "onPayResult " + result.getProductID() + " " + result.getExtension());
        listener.onPayResult(result);
    }

    public void setActivityCallback(ActivityCallbackAdapter callback) {
        this.callback = callback;
    }

    /**
     * Each lifecycle forward needs setActivityCallback to have run first, since callback is used
     * without a check.
     */
    public void onCreate() {
        callback.onCreate();
    }

    public void onStart() {
        callback.onStart();
    }

    public void onRestart() {
        callback.onRestart();
    }

    public void onResume() {
        callback.onResume();
    }

    public void onPause() {
        callback.onPause();
    }

    public void onStop() {
        callback.onStop();
    }

    public void onDestroy() {
        callback.onDestroy();
    }

    public void onNewIntent(Intent intent) {
        callback.onNewIntent(intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callback.onActivityResult(requestCode, resultCode, data);
    }
}
