/*
 * Reads manifest meta-data as text: String.valueOf gives "null" for a missing key and "1" for an
 * integer value of 1.
 */
package com.bridevan.sdk;

import android.os.Bundle;

public class SDKParams {
    private final Bundle bundle;

    public SDKParams(Bundle bundle) {
        this.bundle = bundle;
    }

    public String getString(String key) {
        return String.valueOf(bundle.get(key));
    }
}
