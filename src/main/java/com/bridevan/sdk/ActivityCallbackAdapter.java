/*
 * No-op base for activity lifecycle hooks. FDSDK forwards each host activity event to one
 * registered instance, so a subclass overrides only the hooks it needs.
 */
package com.bridevan.sdk;

import android.content.Intent;

public class ActivityCallbackAdapter {
    public void onCreate() { }
    public void onStart() { }
    public void onRestart() { }
    public void onResume() { }
    public void onPause() { }
    public void onStop() { }
    public void onDestroy() { }
    public void onNewIntent(Intent intent) { }
    public void onActivityResult(int requestCode, int resultCode, Intent data) { }
}
