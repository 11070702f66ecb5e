/*
 * Routes registration fragment events to the login activity: a new account completes the login
 * directly, and back returns to the main login fragment.
 */
package com.selrovan.usersdk;

class RegistFragmentListener implements YYHRegistFragment.OnRegistFragmentListener {

    private final YYHLoginActivity activity;

    RegistFragmentListener(YYHLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRegist(Account account) {
        activity.completeLogin(account);
    }

    @Override
    public void onBack() {
        activity.showLoginFragment();
    }
}
