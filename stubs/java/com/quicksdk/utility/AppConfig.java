// Stand-in for QuickSDK's settings: the app's meta-data and the landscape flag.
package com.quicksdk.utility;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.quicksdk.QuickSDK;

public class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();
    private Bundle meta;

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public void load(Context context) {
        try {
            meta = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getConfigValue(String key) {
        return String.valueOf(meta.get(key));
    }

    public boolean isLandScape() {
        return QuickSDK.getInstance().isLandScape();
    }
}
