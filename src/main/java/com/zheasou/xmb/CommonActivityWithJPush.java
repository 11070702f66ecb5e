/*
 * Base activity exposing the methods the game calls by name. Most of them only log under the
 * U3DInterface tag. UpdatePlayerInfo stores the player fields, and Exit ends the process.
 */
package com.zheasou.xmb;

import android.app.Activity;
import android.util.Log;

public class CommonActivityWithJPush extends Activity {
	private static final String TAG = "U3DInterface";
	protected String roleId, roleName, roleLevel, zoneId, zoneName, balance, vip, partyName, roleCTime;

	public void Init() {
		Log.d(TAG, "Init");
	}

	public void Login() {
		Log.d(TAG, "Login");
	}

	public void LoginOut() {
		Log.d(TAG, "LoginOut");
	}

	public void Pay(String payInfo) {
		Log.d(TAG, "Pay " + payInfo);
	}

	public void UpdatePlayerInfo(String info) {
		Log.d(TAG, "UpdatePlayerInfo");
		// Expects at least nine space-separated fields in this order: "r9 阿飞 12 2 二区 300 3 青龙帮
		// 1600000000" gives roleId r9 and roleCTime 1600000000; fewer fields throw
		// ArrayIndexOutOfBoundsException, and a value containing a space shifts every later field.
		String[] f = info.split(" ");
		roleId = f[0];
		roleName = f[1];
		roleLevel = f[2];
		zoneId = f[3];
		zoneName = f[4];
		balance = f[5];
		vip = f[6];
		partyName = f[7];
		roleCTime = f[8];
	}

	public void Exit() {
		finish();
		// finish alone leaves the process alive, so the process is killed right after.
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
