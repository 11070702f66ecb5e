/*
 * Robolectric tests for the pay, login and extra-data paths, run against MainActivity. Results are
 * read back from log lines under the FDSDK tag. count tallies exact log messages, so each
 * assertion checks how many times a given result was reported.
 */
package com.bridevan.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;

import com.bridevan.sdk.plugin.FDUser;
import com.lanbevex.xmb.huowu.MainActivity;
import com.quicksdk.*;
import com.quicksdk.entity.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

import stub.*;

@RunWith(RobolectricTestRunner.class)
public class FDSDKTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private static long count(String msg) {
        return ShadowLog.getLogsForTag("FDSDK").stream().filter(i -> i.msg.equals(msg)).count();
    }

    @Test
    public void payNeedsInitAndNetworkAmount() throws Exception {
        PayParams p = new PayParams();
        // A price of 600 times 2 items is 1200, which the test expects to reach the order as an
        // amount of 12.
        p.setPrice(600);
        p.setBuyNum(2);
        QSDK.getInstance().pay(activity, p);
        assertEquals(12, Payment.getInstance().orderInfo.getAmount(), 0);
        // A second QSDK built through its private constructor has never been initialised, so its
        // pay is expected to report onResult 2 once.
        var fresh = QSDK.class.getDeclaredConstructor();
        fresh.setAccessible(true);
        fresh.newInstance().pay(activity, p);
        assertEquals(1, count("onResult 2"));
        // Removing the active network makes the next pay on the real instance report onResult 0.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        QSDK.getInstance().pay(activity, p);
        assertEquals(1, count("onResult 0"));
    }

    @Test
    public void secondLoginSwitchesMadeUpTokenFails() throws Exception {
        StandInServer.start();
        // The token was never issued by StandInServer; the second onSuccess should trigger
        // onSwitchAccount once, and its check should end in onAuthResult false.
        UserInfo madeUp = new UserInfo();
        madeUp.setToken("made-up");
        QuickSDK.getInstance().getLoginNotifier().onSuccess(madeUp);
        QuickSDK.getInstance().getLoginNotifier().onSuccess(madeUp);
        assertEquals(1, count("onSwitchAccount"));
        Wait.until(() -> count("onAuthResult false") == 1);
    }

    @Test
    public void onlyTypes2To4ReachRoleInfo() {
        // Types 1 to 5 are tried, with roleInfo reset before each; only 2, 3 and 4 should leave a
        // roleInfo behind.
        for (int type = 1; type <= 5; type++) {
            User.getInstance().roleInfo = null;
            UserExtraData data = new UserExtraData();
            data.setDataType(type);
            FDUser.getInstance().submitExtraData(data);
            assertEquals(type > 1 && type < 5, User.getInstance().roleInfo != null);
        }
    }
}
