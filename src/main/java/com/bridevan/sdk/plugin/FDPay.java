/*
 * Places an order with the server on a worker thread. Once the server accepts it, the completed
 * PayParams goes to QSDK on the main thread; any rejection or error is reported as result code 11.
 */
package com.bridevan.sdk.plugin;

import android.util.Log;

import com.bridevan.sdk.FDSDK;
import com.bridevan.sdk.PayParams;
import com.bridevan.sdk.QSDK;

import org.json.JSONObject;

public class FDPay {
    private static FDPay instance;

    public static FDPay getInstance() {
        if (instance == null) {
            instance = new FDPay();
        }
        return instance;
    }

    public void orderAndPay(final PayParams params) {
        final FDSDK sdk = FDSDK.getInstance();
        new Thread(() -> {
            try {
                JSONObject r = sdk.request("pay/order", new JSONObject().put("productId", params.getProductId())
                        .put("productName", params.getProductName()).put("price", params.getPrice())
                        .put("buyNum", params.getBuyNum()).put("roleId", params.getRoleId())
                        .put("serverId", params.getServerId()).put("extension", params.getExtension()), 1);
                // getInt throws when RetCode is missing, which lands in the catch and is reported
                // the same way as a non-zero code.
                if (r.getInt("RetCode") == 0) {
                    params.setOrderID(r.getString("OrderID"));
                    // The pay step is posted to the main thread, and the return skips the failure
                    // report below.
                    sdk.runOnMainThread(() -> QSDK.getInstance().pay(sdk.getContext(), params));
                    return;
                }
            } catch (Exception e) {
                Log.e("FDPay", "order failed: " + e);
            }
            // Reached for a non-zero RetCode or any exception, and called from the worker thread
            // rather than the UI thread.
            sdk.onResult(11, "下单失败");
        }).start();
    }
}
