/*
 * Looks up layout and view ids by name in the app's package at runtime. It needs GlobalUtils.init
 * first, and an unknown name gives 0.
 */
package com.selrovan.usersdk;

import android.content.Context;

public class ResUtils {
    public static int getLayout(String name) {
        return get(name, "layout");
    }

    public static int getId(String name) {
        return get(name, "id");
    }

    private static int get(String name, String type) {
        Context c = GlobalUtils.getContext();
        return c.getResources().getIdentifier(name, type, c.getPackageName());
    }
}
