/*
 * Tests how YYHLoginActivity handles a stored ticket and bad settings. launch runs YYHSDKAPI.init
 * with the given login id and key k, saves the ticket if one is given, calls login, and builds the
 * activity that was started. The callback cb appends successes and errors to got in arrival order.
 */
package com.selrovan.usersdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;
import com.yyh.sdk.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;
import stub.*;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    List<Object> got = new ArrayList<>();
    LoginCallback cb = new LoginCallback() {
        public void onLoginSuccess(Activity a, Account u) { got.add(u); }
        public void onLoginError(Activity a, ErrorMsg e) { got.add(e); }
        public void onLoginCancel() {}
    };

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
    }

    YYHLoginActivity launch(int loginId, String ticket, LoginCallback c) throws Exception {
        CPInfo info = new CPInfo();
        info.loginId = loginId;
        info.loginKey = "k";
        YYHSDKAPI.init(host, info, new InitSdkResult() {
            public void onSuccessed() {}
            public void onFailed(String a, String b) {}
        });
        if (ticket != null) TicketStore.saveTicket(ticket);
        YYHSDKAPI.login(host, c);
        return Robolectric.buildActivity(YYHLoginActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Test
    public void storedTicketLogsInSilently() throws Exception {
        // A valid ticket for a 16-letter name should log in without the form; the welcome toast
        // cuts the name to 11 characters plus two dots, and the message service is started.
        YYHLoginActivity a = launch(1, StandInServer.issueTicket("abcdefghijklmnop", "pw"), cb);
        Wait.until(() -> !got.isEmpty());
        assertSame(got.get(0), AccountManager.getCurrentUser());
        TextView msg = ShadowToast.getLatestToast().getView().findViewById(ResUtils.getId("yyh_dialog_msg"));
        assertEquals("abcdefghijk..\n欢迎回来", msg.getText().toString());
        assertEquals(YYHMessageService.ACTION, shadowOf(a).getNextStartedService().getAction());
    }

    @Test
    public void rejectedTicketIsCleared() throws Exception {
        // A ticket StandInServer never issued should produce an ErrorMsg, clear the stored ticket
        // and fall back to the login form.
        YYHLoginActivity a = launch(1, "made-up", cb);
        Wait.until(() -> a.getSupportFragmentManager().findFragmentById(ResUtils.getId("content")) instanceof YYHLoginFragment);
        assertTrue(got.get(0) instanceof ErrorMsg);
        assertNull(TicketStore.getTicket());
    }

    @Test
    public void badSettingsAreRefused() throws Exception {
        // Login id 0 is expected to fail with error code 201, and a null callback to make launch
        // throw IllegalArgumentException.
        launch(0, null, cb);
        assertEquals(201, ((ErrorMsg) got.get(0)).code);
        assertThrows(IllegalArgumentException.class, () -> launch(1, null, null));
    }
}
