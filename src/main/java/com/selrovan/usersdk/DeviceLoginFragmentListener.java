/*
 * Routes device-login fragment events to the login activity: a returned account completes the
 * login, and back returns to the main login fragment.
 */
package com.selrovan.usersdk;

class DeviceLoginFragmentListener implements YYHDeviceLoginFragment.OnDeviceLoginFragmentListener {

    private final YYHLoginActivity activity;

    DeviceLoginFragmentListener(YYHLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLogin(Account account) {
        activity.completeLogin(account);
    }

    @Override
    public void onBack() {
        activity.showLoginFragment();
    }
}
