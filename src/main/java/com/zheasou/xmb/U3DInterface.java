/*
 * Forwards calls to the Unity object SDKManager; SendMessage uses the enum name as the method and
 * replaces a null message with an empty string.
 */
package com.zheasou.xmb;

import com.unity3d.player.UnityPlayer;

public class U3DInterface {
	private static final String RECEIVER = "SDKManager";

	public static void Call(String method, String param) {
		UnityPlayer.UnitySendMessage(RECEIVER, method, param);
	}

	public static void SendMessage(MessageType type, String msg) {
		Call(type.name(), msg == null ? "" : msg);
	}
}
