/*
 * Click handler that closes the web activity it was built with, whichever view was clicked.
 */
package com.selrovan.usersdk;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    private final YYHWebActivity activity;

    BackClickListener(YYHWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
