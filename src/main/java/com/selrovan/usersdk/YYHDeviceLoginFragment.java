/*
 * Fragment for logging in by device. Submit posts the device id to the login/device endpoint with
 * request id 4. The reply comes back on the main-thread handler, which turns it into an account
 * through YYHLoginFragment.accountOf and passes it to the listener. Any clicked view other than
 * submit counts as back. setOnDeviceLoginFragmentListener must be called before the view is used,
 * because the listener is called without a check.
 */
package com.selrovan.usersdk;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.UUID;

public class YYHDeviceLoginFragment extends Fragment implements View.OnClickListener {

    private OnDeviceLoginFragmentListener listener;
    /**
     * Bound to the main looper, so the listener runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            Account account = YYHLoginFragment.accountOf(msg, "way_device");
            // When accountOf gives null, nothing is reported to the listener.
            if (account != null) {
                listener.onLogin(account);
            }
        }
    };

    public interface OnDeviceLoginFragmentListener {
        void onLogin(Account account);
        void onBack();
    }

    public static YYHDeviceLoginFragment newInstance(int orientation) {
        return new YYHDeviceLoginFragment();
    }

    public void setOnDeviceLoginFragmentListener(OnDeviceLoginFragmentListener l) {
        listener = l;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(ResUtils.getLayout("yyh_fragment_device_login"), container, false);
        view.findViewById(ResUtils.getId("yyh_submit")).setOnClickListener(this);
        view.findViewById(ResUtils.getId("yyh_back")).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ResUtils.getId("yyh_submit")) {
            HttpService.get(getActivity()).requestDeviceLogin(deviceId(), handler, 4);
        } else {
            listener.onBack();
        }
    }

    /** ANDROID_ID, or where a device gives none, an id made once and kept. */
    private String deviceId() {
        String id = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id == null) {
            // Mode 0 is MODE_PRIVATE, so only this app can read the stored id.
            SharedPreferences prefs = getActivity().getSharedPreferences("yyh_device", 0);
            // The random UUID is only the default; once an id is stored, that saved id is returned
            // on every later call.
            id = prefs.getString("id", UUID.randomUUID().toString());
            // Writing the value back stores the first generated id, and rewriting an id that is
            // already stored leaves it unchanged.
            prefs.edit().putString("id", id).apply();
        }
        return id;
    }
}
