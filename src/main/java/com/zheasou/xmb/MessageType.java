/*
 * Names sent to Unity as the method name by U3DInterface.SendMessage.
 */
package com.zheasou.xmb;

public enum MessageType {
	ON_LOGIN, ON_LOGOUT
}
