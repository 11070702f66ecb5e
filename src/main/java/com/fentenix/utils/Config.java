/*
 * One global, unsynchronized mutable flag, false until some code assigns it.
 */
package com.fentenix.utils;

public class Config {
	public static boolean secretDisabled;
}
