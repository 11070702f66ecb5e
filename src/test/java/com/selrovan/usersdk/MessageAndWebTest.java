/*
 * Tests the message service and the web page activity on a plain host activity. Before each test,
 * StandInServer is started and GlobalUtils is initialised with login id 1 and key k.
 */
package com.selrovan.usersdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;
import stub.*;

@RunWith(RobolectricTestRunner.class)
public class MessageAndWebTest {
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        GlobalUtils.init(host, 1, "k");
    }

    @Test
    public void serviceFetchesUserMessages() throws Exception {
        // The message lists are shared, so they are cleared first; with no current user, the first
        // start should leave both empty.
        MessageUtils.activityMessages.clear();
        MessageUtils.privateLetters.clear();
        AccountManager.setCurrentUser(null);
        Robolectric.buildService(YYHMessageService.class).create().startCommand(0, 1);
        // The fixed sleep gives the first service start time to act, so the emptiness check that
        // follows has a result to look at.
        Thread.sleep(300);
        Wait.until(() -> MessageUtils.activityMessages.isEmpty() && MessageUtils.privateLetters.isEmpty());
        Account user = new Account();
        user.ticket = StandInServer.issueTicket("reader", "pw");
        // With a user holding a valid ticket, the second start is expected to fill both lists from
        // the server, greeting the user by name.
        AccountManager.setCurrentUser(user);
        Robolectric.buildService(YYHMessageService.class).create().startCommand(0, 2);
        Wait.until(() -> !MessageUtils.activityMessages.isEmpty() && !MessageUtils.privateLetters.isEmpty());
        assertEquals("开服活动", MessageUtils.activityMessages.get(0).title);
        assertEquals("欢迎加入，reader", MessageUtils.privateLetters.get(0).content);
    }

    YYHWebActivity web(String url) {
        YYHWebActivity.launch(host, url, "公告");
        return Robolectric.buildActivity(YYHWebActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Test
    public void webPageLoadsAndCloses() {
        String url = "https://example.com/n";
        YYHWebActivity a = web(url);
        assertEquals("公告", ((TextView) a.findViewById(ResUtils.getId("tView_atyWeb_title"))).getText().toString());
        WebView view = a.findViewById(ResUtils.getId("wView_atyWeb"));
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        // Finishing the page load is expected to hide the loading dialog.
        shadowOf(view).getWebViewClient().onPageFinished(view, url);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        a.findViewById(ResUtils.getId("yyh_exit")).performClick();
        assertTrue(a.isFinishing());
        // A null URL is expected to make the activity finish at once.
        assertTrue(web(null).isFinishing());
    }
}
