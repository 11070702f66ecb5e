// Stand-in for QuickSDK's User: login and logout go to the channel adapter; keeps the last role info.
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.apiadapter.selrovan.UserAdapter;
import com.quicksdk.entity.GameRoleInfo;

public class User {
    private static final User INSTANCE = new User();
    public GameRoleInfo roleInfo;
    public boolean isCreate;

    public static User getInstance() {
        return INSTANCE;
    }

    public void login(Activity activity) {
        UserAdapter.getInstance().login(activity);
    }

    public void logout(Activity activity) {
        UserAdapter.getInstance().logout(activity);
    }

    /**
     * Only stores the values; QuickSDK's setGameRoleInfo reports the role to the channel SDK.
     */
    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreate) {
        this.roleInfo = roleInfo;
        this.isCreate = isCreate;
    }
}
