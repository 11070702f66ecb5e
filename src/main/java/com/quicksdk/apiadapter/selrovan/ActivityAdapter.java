/*
 * Holds just one public constant string, a tag, and no behaviour.
 */
package com.quicksdk.apiadapter.selrovan;

public class ActivityAdapter {
	public static final String TAG = "selrovan";
}
