/*
 * Process-wide setup store plus window and size helpers. init must run first, because ResUtils and
 * TicketStore read the context it stores.
 */
package com.selrovan.usersdk;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

public class GlobalUtils {
    private static Context context;
    private static int loginId;
    private static String loginKey;

    public static void init(Context c, int id, String key) {
        context = c;
        loginId = id;
        loginKey = key;
    }

    static Context getContext() {
        return context;
    }

    public static int getLoginId() {
        return loginId;
    }

    public static String getLoginKey() {
        return loginKey;
    }

    static void setScreenOrientation(Activity activity, int orientation) {
        // 0 means landscape; any other value, such as 1, means portrait.
        activity.setRequestedOrientation(orientation == 0
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    static void setDialogSize(Activity activity, double width, double height) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // width and height are fractions of the screen, so 0.8 on a display 1080 pixels wide gives
        // 864 pixels.
        activity.getWindow().setLayout((int) (dm.widthPixels * width), (int) (dm.heightPixels * height));
    }

    static void setFullScreenSize(Activity activity) {
        activity.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public static int dp2px(Context c, float dp) {
        // Adding 0.5 rounds to the nearest pixel: 3 dp at density 1.5 is 4.5, becomes 5.0, and
        // casts to 5 instead of 4.
        return (int) (dp * c.getResources().getDisplayMetrics().density + 0.5f);
    }

    static int getStatusBarHeight(Context c) {
        int id = c.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the framework has no such dimension, and the method then
        // returns 0.
        return id > 0 ? c.getResources().getDimensionPixelSize(id) : 0;
    }
}
