/*
 * Runs the account login screen. It first checks the login callback and the loginId and loginKey
 * settings, then tries a silent login with a stored ticket. If there is no ticket, or the ticket
 * request fails, it shows the login fragment. Static helpers switch between the login, register,
 * retrieve and device-login fragments in one container and track the visible page in currentPage.
 * Ticket-login responses come back through the HttpHandlerCallback methods. A successful login
 * ends in completeLogin, which records the user, shows a welcome toast, notifies the callback and
 * closes the activity.
 */
package com.selrovan.usersdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.yyh.sdk.LoginCallback;

public class YYHLoginActivity extends YYHFragmentActivity implements YYHFragmentActivity.HttpHandlerCallback {

    private YYHLoginFragment loginFragment;
    YYHRegistFragment registFragment;
    YYHRetrieveFragment retrieveFragment;
    YYHDeviceLoginFragment deviceLoginFragment;
    FragmentManager fragmentManager;
    int orientation;

    /**
     * Holds the page on screen: 1 login, 2 register, 3 retrieve, 4 device login. onBackPressed
     * reads it.
     */
    int currentPage = 1;

    LoginCallback loginCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing callback is a setup error and throws at once. Invalid loginId or loginKey
        // values are reported through the callback, and the activity closes before any layout is
        // built.
        loginCallback = AccountManager.getLoginCallback();
        if (loginCallback == null) {
            throw new IllegalArgumentException("请设置登录回调");
        }
        if (GlobalUtils.getLoginId() <= 0) {
            loginCallback.onLoginError(mActivity, new ErrorMsg(201, "loginId参数错误"));
            finish();
            return;
        }
        if (TextUtils.isEmpty(GlobalUtils.getLoginKey())) {
            loginCallback.onLoginError(mActivity, new ErrorMsg(201, "loginKey错误"));
            finish();
            return;
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // When the launching intent gives no orientation, it defaults to 1, which takes the
        // full-screen branch below.
        orientation = getIntent().getIntExtra("orientation", 1);
        GlobalUtils.setScreenOrientation(this,orientation);

        setContentView(ResUtils.getLayout("yyh_activity_login"));

        // 0 means landscape
        if (orientation == 0) {
            GlobalUtils.setDialogSize(mActivity, 0.95, 0.7);
        } else {
            GlobalUtils.setFullScreenSize(mActivity);
        }
        // The HTTP handler must be set up before startLogin sends its request, so the response
        // reaches handleSuccessMessage or handleErrorMessage.
        initHttpHandler(this);

        startLogin();
    }

    /**
     * The ticket appears in the log only as "***" or "empty". When a backup ticket exists it is
     * sent instead of the main ticket. Both go out under request id 257.
     */
    public void startLogin() {
        String ticket = TicketStore.getTicket();
        LogUtils.e("YYHLoginActivity", "ticket is : " + (TextUtils.isEmpty(ticket) ? "empty" : "***"));
        if (!TextUtils.isEmpty(ticket)) {

            showLoginDialog("登录中...");

            String backupTicket = TicketStore.getBackupTicket();
            if (!TextUtils.isEmpty(backupTicket)) {
                mHttpService.requestTicketLogin(backupTicket, mHttpHandler, 257);
            } else {
                mHttpService.requestTicketLogin(ticket, mHttpHandler, 257);
            }
        } else {
            showLoginFragment();
        }
    }

    /**
     * Each page fragment is created once, gets its listener and is reused on later visits. replace
     * swaps it into the "content" container.
     */
    final void showLoginFragment() {
        currentPage = 1;
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (loginFragment == null) {
            loginFragment = YYHLoginFragment.newInstance(orientation);
            loginFragment.setOnLoginFragmentListener(new LoginFragmentListener(this));
        }
        transaction.replace(ResUtils.getId("content"), loginFragment);
        transaction.commit();
    }

    static void showRetrieveFragment(YYHLoginActivity activity) {
        activity.currentPage = 3;
        if (activity.fragmentManager == null) {
            activity.fragmentManager = activity.getSupportFragmentManager();
        }
        FragmentTransaction transaction = activity.fragmentManager.beginTransaction();
        if (activity.retrieveFragment == null) {
            activity.retrieveFragment = YYHRetrieveFragment.newInstance(activity.orientation);
            activity.retrieveFragment.setOnRetrieveFragmentListener(new RetrieveFragmentListener(activity));
        }
        transaction.replace(ResUtils.getId("content"), activity.retrieveFragment);
        transaction.commit();
    }

    static void showRegistFragment(YYHLoginActivity activity) {
        activity.currentPage = 2;
        if (activity.fragmentManager == null) {
            activity.fragmentManager = activity.getSupportFragmentManager();
        }
        FragmentTransaction transaction = activity.fragmentManager.beginTransaction();
        if (activity.registFragment == null) {
            activity.registFragment = YYHRegistFragment.newInstance(activity.orientation);
            activity.registFragment.setOnRegistFragmentListener(new RegistFragmentListener(activity));
        }
        transaction.replace(ResUtils.getId("content"), activity.registFragment);
        transaction.commit();
    }

    /**
     * Clears the current user so that no account stays recorded after the user cancels.
     */
    static void cancelLogin(YYHLoginActivity activity) {
        if (activity.loginCallback != null) {
            activity.loginCallback.onLoginCancel();
        }
        AccountManager.setCurrentUser(null);
        activity.finish();
    }

    static void showDeviceLoginFragment(YYHLoginActivity activity) {
        activity.currentPage = 4;
        if (activity.fragmentManager == null) {
            activity.fragmentManager = activity.getSupportFragmentManager();
        }
        FragmentTransaction transaction = activity.fragmentManager.beginTransaction();
        if (activity.deviceLoginFragment == null) {
            activity.deviceLoginFragment = YYHDeviceLoginFragment.newInstance(activity.orientation);
            activity.deviceLoginFragment.setOnDeviceLoginFragmentListener(new DeviceLoginFragmentListener(activity));
        }
        transaction.replace(ResUtils.getId("content"), activity.deviceLoginFragment);
        transaction.commit();
    }

    /**
     * Reports the error and clears the current user, but leaves the activity open so the user can
     * still log in by hand.
     */
    private void notifyLoginError(ErrorMsg error) {
        if (loginCallback != null) {
            loginCallback.onLoginError(mActivity, error);
        }
        AccountManager.setCurrentUser(null);
    }

    /**
     * Records the account before anything else, so AccountManager already holds it when the
     * message service and the callback run.
     */
    final void completeLogin(Account account) {
        AccountManager.setCurrentUser(account);
        String value = TextUtils.isEmpty(account.nickName) ? account.openName : account.nickName;
        // Names longer than 12 characters are cut to 11 plus "..". For example, a 15-character
        // name shows as 11 characters and "..", 13 in total.
        if (value.length() > 12) {
            value = value.substring(0, 11) + "..";
        }
        View view = LayoutInflater.from(mActivity).inflate(ResUtils.getLayout("yyh_dialog_login"), null);
        ((TextView) view.findViewById(ResUtils.getId("yyh_dialog_msg"))).setText(String.format("%1$s\n欢迎回来", value));
        Toast toast = new Toast(mActivity);
        toast.setDuration(Toast.LENGTH_LONG);
        // The toast sits horizontally centred, 80dp from the top minus the status bar height.
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, GlobalUtils.dp2px(mActivity, 80) - GlobalUtils.getStatusBarHeight(mActivity));
        toast.setView(view);
        toast.show();

        StatisticsManager.onResume(mActivity);
        StatisticsManager.trackLogin();
        StatisticsManager.onResume(mActivity);
        StatisticsManager.trackLoginEnd();
        // A failure to start the message service is only printed, so the login still completes.
        try {
            MessageUtils.startMessageService(mActivity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (loginCallback != null) {
            loginCallback.onLoginSuccess(mActivity, account);
            YYHLogUtils.recordLoginLog(mActivity);
        }
        finish();
    }

    /**
     * From any other page, back returns to the login page. On the login page nothing happens,
     * because super is not called and back never closes the activity.
     */
    @Override
    public void onBackPressed() {
        if (currentPage != 1) {
            showLoginFragment();
        }
    }

    public static void launch(Activity activity, int orientation) {
        Intent intent = new Intent(activity, YYHLoginActivity.class);
        intent.putExtra("orientation", orientation);
        activity.startActivity(intent);
    }

    /**
     * Every failed request is reported as a login error, but only a failed ticket login (257)
     * falls back to the login page.
     */
    @Override
    public void handleErrorMessage(Message msg) {
        LogUtils.e("YYHLoginActivity", "handleErrorMessage...");
        notifyLoginError(new ErrorMsg("登录失败"));
        HttpManager.QueuedRequest request = (HttpManager.QueuedRequest) msg.obj;
        if (257 == request.requestId) {
            showLoginFragment();
        }
    }

    @Override
    public void handleSuccessMessage(Message msg) {
        HttpManager.QueuedRequest request = (HttpManager.QueuedRequest) msg.obj;
        switch (request.requestId) {
            case 257:
                TicketLoginResponse response = LoginResponseParser.parse((String) request.result);
                // A response that cannot be parsed or has a non-zero status clears the stored
                // tickets, so the next startLogin goes straight to the form. The error uses the
                // server message when a response exists.
                if (response == null || response.status != 0) {
                    LogUtils.e("YYHLoginActivity", "ticket login error..");
                    TicketStore.clear();
                    notifyLoginError(new ErrorMsg(response == null ? "登录失败" : response.message));
                    showLoginFragment();
                    return;
                }
                LogUtils.e("YYHLoginActivity", "ticket login success..");
                Account account = response.account;
                // The account is saved with the "way_ticket" marker before completeLogin records
                // it as the current user.
                LoginResponseParser.saveAccount(account, "way_ticket");
                completeLogin(account);
                break;
        }
    }
}
