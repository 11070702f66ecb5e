/*
 * Writes a debug log line naming the current user's userId.
 */
package com.selrovan.usersdk;

import android.app.Activity;

class YYHLogUtils {
    static void recordLoginLog(Activity activity) {
        LogUtils.d("YYHLogUtils", "login " + AccountManager.getCurrentUser().userId);
    }
}
