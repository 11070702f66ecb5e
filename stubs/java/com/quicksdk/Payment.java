// Stand-in for QuickSDK's billing: answers unpaid unless a test sets paid.
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public class Payment {
    private static final Payment INSTANCE = new Payment();
    public OrderInfo orderInfo;
    public GameRoleInfo roleInfo;
    public boolean paid;

    public static Payment getInstance() {
        return INSTANCE;
    }

    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
        this.orderInfo = orderInfo;
        this.roleInfo = roleInfo;
        // Answers before pay returns; QuickSDK's pay instead opens the channel's payment flow
        // first.
        if (paid) {
            QuickSDK.getInstance().getPayNotifier().onSuccess("qk" + System.currentTimeMillis(),
                    orderInfo.getCpOrderID(), orderInfo.getExtrasParams());
        } else {
            QuickSDK.getInstance().getPayNotifier().onFailed(orderInfo.getCpOrderID(), "未支付", "");
        }
    }
}
