/*
 * Tests the channel adapter through FDSDK. init installs a proxy listener that records every
 * onResult code in codes, then initialises FDSDK on a plain activity. The tests check which codes
 * appear for good and bad metadata, that the login id and key reach GlobalUtils, and that exit
 * reports through the same listener.
 */
package com.quicksdk.apiadapter.selrovan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Process;

import com.bridevan.sdk.FDSDK;
import com.bridevan.sdk.IFDSDKListener;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.selrovan.usersdk.GlobalUtils;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class SdkAdapterTest {
	private final List<Object> codes = new ArrayList<>();
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	private void init() {
		// The dynamic proxy answers every IFDSDKListener method; only onResult calls made before
		// the process is marked killed add their first argument to codes.
		FDSDK.getInstance().setSDKListener((IFDSDKListener) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {IFDSDKListener.class}, (p, m, a) -> m.getName().equals("onResult") && !ShadowProcess.wasKilled(Process.myPid()) && codes.add(a[0])));
		FDSDK.getInstance().init(activity);
	}

	@Test
	public void initPassesChannelSettings() {
		init();
		assertTrue(codes.contains(1));
		assertFalse(codes.contains(2));
		assertEquals(10001, GlobalUtils.getLoginId());
		assertEquals("app-key-placeholder", GlobalUtils.getLoginKey());
		User.getInstance().login(activity);
		// Orientation 0 is expected on the started login activity; the default of 1 would show the
		// extra was missing.
		assertEquals(0, shadowOf(activity).getNextStartedActivity().getIntExtra("orientation", 1));
	}

	@Test
	public void initFailsWithBadAppId() throws Exception {
		// Replacing channel_app_id in the package metadata with x is expected to make init report
		// 2 instead of 1.
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
				.applicationInfo.metaData.putString("channel_app_id", "x");
		init();
		assertTrue(codes.contains(2));
		assertFalse(codes.contains(1));
	}

	@Test
	public void exitReportsThroughExitNotifier() {
		init();
		Sdk.getInstance().exit(activity);
		assertTrue(codes.contains(33));
	}
}
