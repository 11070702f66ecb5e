/*
 * Handles the retrieve fragment's only event: back returns the login activity to its main login
 * fragment.
 */
package com.selrovan.usersdk;

class RetrieveFragmentListener implements YYHRetrieveFragment.OnRetrieveFragmentListener {

    private final YYHLoginActivity activity;

    RetrieveFragmentListener(YYHLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBack() {
        activity.showLoginFragment();
    }
}
