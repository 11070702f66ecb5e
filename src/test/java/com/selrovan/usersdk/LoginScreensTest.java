/*
 * Drives the login screens end to end against StandInServer, with the test class serving as
 * LoginCallback and InitSdkResult. launch restarts the server, initialises the SDK with login id
 * 1, clears any stored ticket so the form shows, and builds the login activity. click presses a
 * view by id and idles the main looper so that posted replies are handled. submit fills the name
 * and then the password before pressing yyh_submit. logins and cancels record what the callback
 * received.
 */
package com.selrovan.usersdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.yyh.sdk.CPInfo;
import com.yyh.sdk.InitSdkResult;
import com.yyh.sdk.LoginCallback;
import com.yyh.sdk.YYHSDKAPI;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.StandInServer;
import stub.Wait;

@RunWith(RobolectricTestRunner.class)
public class LoginScreensTest implements LoginCallback, InitSdkResult {
    private final List<Account> logins = new ArrayList<>();
    private int cancels;
    private YYHLoginActivity a;

    @Test
    public void registerThenLogIn() throws Exception {
        // nanoTime keeps the name apart from accounts already on the server, so registration does
        // not clash.
        String name = "u" + System.nanoTime();
        launch();
        click("yyh_regist");
        click("yyh_back");
        // Finding yyh_device shows that back returned to the login form.
        assertNotNull(a.findViewById(ResUtils.getId("yyh_device")));
        click("yyh_regist");
        submit(name, "pw1");
        Wait.until(() -> logins.size() == 1);
        launch();
        // A wrong password should keep the activity open and show the error toast; the right one
        // then logs in as the same user and finishes it.
        submit(name, "bad");
        Wait.until(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        submit(name, "pw1");
        Wait.until(() -> logins.size() == 2);
        assertEquals(logins.get(0).userId, logins.get(1).userId);
        assertTrue(a.isFinishing());
    }

    @Test
    public void retrieveDeviceLoginAndClose() throws Exception {
        String name = "r" + System.nanoTime();
        launch();
        // The account is created on the server first so retrieval has something to find; the toast
        // is expected to contain the name.
        StandInServer.issueTicket(name, "pw");
        click("yyh_retrieve");
        submit(name);
        Wait.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains(name));
        click("yyh_back");
        // Device login in two fresh launches is expected to return the same userId both times.
        click("yyh_device");
        submit();
        Wait.until(() -> logins.size() == 1);
        launch();
        click("yyh_device");
        submit();
        Wait.until(() -> logins.size() == 2);
        assertEquals(logins.get(0).userId, logins.get(1).userId);
        launch();
        // Close is expected to call onLoginCancel once, leave no current user and finish the
        // activity.
        click("yyh_close");
        assertEquals(1, cancels);
        assertNull(AccountManager.getCurrentUser());
        assertTrue(a.isFinishing());
    }

    private void launch() throws Exception {
        StandInServer.start();
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        CPInfo info = new CPInfo();
        info.loginId = 1;
        info.loginKey = "key";
        YYHSDKAPI.init(game, info, this);
        TicketStore.clear();
        YYHSDKAPI.login(game, this);
        a = Robolectric.buildActivity(YYHLoginActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
    }

    private void click(String id) {
        a.findViewById(ResUtils.getId(id)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void submit(String... fields) {
        // fields[0] goes to yyh_name and any later value to yyh_password; with no arguments both
        // fields are left as they are.
        for (int i = 0; i < fields.length; i++) {
            ((TextView) a.findViewById(ResUtils.getId(i == 0 ? "yyh_name" : "yyh_password"))).setText(fields[i]);
        }
        click("yyh_submit");
    }

    public void onLoginSuccess(Activity activity, Account account) {
        logins.add(account);
    }

    public void onLoginError(Activity activity, ErrorMsg error) {}

    public void onLoginCancel() {
        cancels++;
    }

    public void onSuccessed() {}

    public void onFailed(String arg0, String arg1) {}
}
