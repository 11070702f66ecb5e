/*
 * Robolectric tests of MainActivity. Before each test, StandInServer is started, the activity is
 * built and player info is fed in. Each test then drives one game call and checks the log lines
 * under the FDSDK, Unity and Sdk tags. storeTicket saves a server-issued ticket so that the next
 * Login finds one stored. loginScreen builds the YYHLoginActivity the game asked to start.
 */
package com.lanbevex.xmb.huowu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.quicksdk.*;
import com.selrovan.usersdk.*;

import java.util.List;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import stub.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private ActivityController<MainActivity> controller;
	private MainActivity game;

	@Before
	public void setUp() throws Exception {
		StandInServer.start();
		// roleInfo lives on the User singleton, so it is reset before each test to keep results
		// apart.
		User.getInstance().roleInfo = null;
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		game = controller.get();
		// Nine space-separated fields in the shape UpdatePlayerInfo splits; playerInfo checks that
		// the first eight come back through roleInfo.
		game.UpdatePlayerInfo("r9 阿飞 12 2 二区 300 3 青龙帮 1600000000");
	}

	private static List<String> logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(i -> i.msg).toList();
	}

	private static void storeTicket(String name) throws Exception {
		Account account = new Account();
		account.ticket = StandInServer.issueTicket(name, "pw");
		LoginResponseParser.saveAccount(account, "way_account");
	}

	private YYHLoginActivity loginScreen() {
		return Robolectric.buildActivity(YYHLoginActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
	}

	@Test
	public void start() {
		// Setting up the activity is expected to report onResult 1 twice, then onInitResult, and
		// to request orientation 0.
		assertEquals(List.of("onResult 1", "onResult 1", "onInitResult"), logs("FDSDK"));
		assertEquals(0, game.getRequestedOrientation());
	}

	@Test
	public void init() {
		game.Init();
		assertEquals(List.of("SDKManager.CheckLoginOut(true)"), logs("Unity"));
	}

	@Test
	public void loginSendsToken() throws Exception {
		game.Login();
		// With no stored ticket the first Login opens the form, which is closed; after a ticket is
		// stored, the second Login is expected to send ON_LOGIN with a 36-character hex-and-dash
		// token and the current user's id.
		loginScreen().findViewById(ResUtils.getId("yyh_close")).performClick();
		storeTicket("huowu1");
		game.Login();
		loginScreen();
		Wait.until(() -> !logs("Unity").isEmpty());
		assertTrue(logs("FDSDK").contains("onResult 5"));
		assertTrue(String.join("|", logs("Unity")).matches("SDKManager\\.ON_LOGIN\\(r=huowu&token=[-0-9a-f]{36}&uid="
				+ AccountManager.getCurrentUser().userId + "\\)"));
	}

	@Test
	public void logoutThenForm() throws Exception {
		storeTicket("huowu2");
		game.LoginOut();
		assertEquals(List.of("SDKManager.ON_LOGOUT()"), logs("Unity"));
		game.Login();
		assertNotNull(loginScreen().findViewById(ResUtils.getId("yyh_name")));
	}

	@Test
	public void payUnpaidOrPaid() throws Exception {
		Payment pay = Payment.getInstance();
		// Seven space-separated fields; 600 is expected to become an amount of 6 and r9 the role
		// id, with a cpOrderID starting with FD.
		game.Pay("ext p1 600 x r9 3 s2");
		Wait.until(() -> logs("FDSDK").contains("onResult 11"));
		assertTrue(pay.orderInfo.getCpOrderID().startsWith("FD"));
		assertEquals(6, pay.orderInfo.getAmount(), 0);
		assertEquals("r9", pay.roleInfo.getGameRoleID());
		// Setting paid selects the already-paid branch, expected to report onResult 10 and
		// onPayResult p1 ext; finally resets it so later tests see the unpaid state.
		pay.paid = true;
		try {
			game.Pay("ext p1 600 x r9 3 s2");
			Wait.until(() -> logs("FDSDK").containsAll(List.of("onResult 10", "onPayResult p1 ext")));
		} finally {
			pay.paid = false;
		}
	}

	@Test
	public void playerInfo() {
		var r = User.getInstance().roleInfo;
		assertFalse(User.getInstance().isCreate);
		assertEquals("r9 阿飞 12 2 二区 300 3 青龙帮", String.join(" ", r.getGameRoleID(), r.getGameRoleName(),
				r.getGameUserLevel(), r.getServerID(), r.getServerName(), r.getGameBalance(), r.getVipLevel(), r.getPartyName()));
	}

	@Test
	public void extraDataIsCreate() {
		// Null extra data is expected to mark the role as created and fill in a default role name.
		game.submitExtraData(null);
		assertTrue(User.getInstance().isCreate);
		assertEquals("角色名", User.getInstance().roleInfo.getGameRoleName());
	}

	@Test
	public void exitEndsProcess() {
		game.Exit();
		// Exit shows a confirmation dialog; pressing its positive button and idling the main
		// looper should kill the process and report onResult 33.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
		assertTrue(logs("FDSDK").contains("onResult 33"));
	}

	@Test
	public void lifecycle() {
		// Takes the activity through each lifecycle step and then onActivityResult; each callback
		// is expected to log its name under the Sdk tag.
		controller.newIntent(new Intent()).pause().stop().restart().destroy();
		game.onActivityResult(1, 0, null);
		assertTrue(logs("Sdk").containsAll(List.of("onCreate", "onStart", "onResume", "onNewIntent", "onPause", "onStop",
				"onRestart", "onDestroy", "onActivityResult")));
	}
}
