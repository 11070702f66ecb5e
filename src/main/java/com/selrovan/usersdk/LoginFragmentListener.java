/*
 * Turns main login fragment events into login activity actions. An account completes the login,
 * the register, retrieve and device choices open their fragments, and close cancels the login, all
 * through the activity's static helpers except completeLogin.
 */
package com.selrovan.usersdk;

class LoginFragmentListener implements YYHLoginFragment.OnLoginFragmentListener {

    private final YYHLoginActivity activity;

    LoginFragmentListener(YYHLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLogin(Account account) {
        activity.completeLogin(account);
    }

    @Override
    public void onRegist() {
        YYHLoginActivity.showRegistFragment(activity);
    }

    @Override
    public void onRetrieve() {
        YYHLoginActivity.showRetrieveFragment(activity);
    }

    @Override
    public void onDeviceLogin() {
        YYHLoginActivity.showDeviceLoginFragment(activity);
    }

    @Override
    public void onClose() {
        YYHLoginActivity.cancelLogin(activity);
    }
}
