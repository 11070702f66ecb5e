/*
 * Records resume and login tracking points as debug log lines only, so nothing appears unless
 * LogUtils debug is on.
 */
package com.selrovan.usersdk;

import android.app.Activity;

class StatisticsManager {
    static void onResume(Activity activity) {
        LogUtils.d("StatisticsManager", "onResume " + activity.getClass().getSimpleName());
    }

    static void trackLogin() {
        LogUtils.d("StatisticsManager", "trackLogin");
    }

    static void trackLoginEnd() {
        LogUtils.d("StatisticsManager", "trackLoginEnd");
    }
}
