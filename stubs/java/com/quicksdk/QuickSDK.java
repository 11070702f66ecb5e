// Stand-in for the QuickSDK aggregator's entry point: keeps the notifiers and the landscape flag.
package com.quicksdk;

import com.quicksdk.apiadapter.selrovan.SdkAdapter;
import com.quicksdk.notifier.*;

public class QuickSDK {
    private static final QuickSDK INSTANCE = new QuickSDK();
    private InitNotifier init;
    private LoginNotifier login;
    private LogoutNotifier logout;
    private SwitchAccountNotifier switchAccount;
    private ExitNotifier exit;
    private PayNotifier pay;
    private boolean landScape;

    public static QuickSDK getInstance() {
        return INSTANCE;
    }

    public void setInitNotifier(InitNotifier n) { init = n; }
    public InitNotifier getInitNotifier() { return init; }
    public void setLoginNotifier(LoginNotifier n) { login = n; }
    public LoginNotifier getLoginNotifier() { return login; }
    public void setLogoutNotifier(LogoutNotifier n) { logout = n; }
    public LogoutNotifier getLogoutNotifier() { return logout; }
    public void setSwitchAccountNotifier(SwitchAccountNotifier n) { switchAccount = n; }
    public SwitchAccountNotifier getSwitchAccountNotifier() { return switchAccount; }
    public void setExitNotifier(ExitNotifier n) { exit = n; }
    public ExitNotifier getExitNotifier() { return exit; }
    public void setPayNotifier(PayNotifier n) { pay = n; }
    public PayNotifier getPayNotifier() { return pay; }

    public void setIsLandScape(boolean landScape) {
        this.landScape = landScape;
    }

    public boolean isLandScape() {
        return landScape;
    }

    public boolean isShowExitDialog() {
        return SdkAdapter.getInstance().isShowExitDialog();
    }
}
