/*
 * Bridges a game-facing layer (FDSDK) to the QuickSDK payment and account library. A lazily
 * created singleton keeps a small state machine and the activity passed to initSDK. initSDK
 * forwards activity lifecycle events, registers the init notifier, starts QuickSDK and then
 * registers the login, logout, switch-account and exit notifiers. login, logout, submitExtraData,
 * pay and exit turn FDSDK calls into QuickSDK calls, and each notifier reports back through
 * FDSDK.onResult with a numeric code and, where relevant, a dedicated FDSDK callback. The
 * two-argument initSDK must run first, because it stores the activity and the product code and key
 * that the other calls use.
 */
package com.bridevan.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

public class QSDK {
    /**
     * The order of the constants matters: isInited compares ordinals, so StateInited and every
     * constant declared after it count as initialized.
     */
    enum SDKState {
        StateDefault, StateIniting, StateInited, StateLogin, StateLogined,
    }

    /**
     * Created on first use by getInstance and then shared by every caller.
     */
    private static QSDK instance;

    /**
     * Moves to StateIniting when init starts, to StateInited or back to StateDefault when init
     * reports, to StateLogin when login is requested, and to StateLogined on the first successful
     * login.
     */
    private SDKState state = SDKState.StateDefault;
    /**
     * Set only by the two-argument initSDK; logout, submitExtraData and exit use it, so they need
     * that overload to have run first.
     */
    private Activity mActivity;
    private String Product_Code;
    private String Product_Key;
    private boolean loginAfterInit = false;

    private QSDK() {

    }

    /**
     * Builds the instance on the first call and returns the same one afterwards.
     */
    public static QSDK getInstance() {
        if (instance == null) {
            instance = new QSDK();
        }
        return instance;
    }

    /**
     * Reads the product code and key that Sdk.init is given later, so this must run before
     * initSDK(Activity).
     */
    private void parseSDKParams(SDKParams params) {
        Product_Code = params.getString("Product_Code");
        Product_Key = params.getString("Product_Key");
    }

    /**
     * 初始化SDK
     */
    public void initSDK(Activity context, SDKParams params) {
        // Keeps the activity for later calls that receive none, then reads the product credentials
        // before init starts.
        mActivity = context;
        parseSDKParams(params);
        initSDK(context);
    }

    /**
     * 初始化SDK
     */
    public void initSDK(final Activity context) {
        Log.d("QSDK", "StateDefault");
        // A call made while an init is still pending is ignored. Once the state has moved on, a
        // further call runs the whole setup again and registers new callbacks.
        if (state != SDKState.StateIniting) {
            Log.d("QSDK", "StateIniting");
            state = SDKState.StateIniting;

            // Passes each host activity lifecycle event to QuickSDK's Sdk. Every handler uses the
            // activity captured here, not the one in mActivity.
            FDSDK.getInstance().setActivityCallback(
                    new ActivityCallbackAdapter() {
                        @Override
                        public void onActivityResult(int requestCode,
                                                     int resultCode, Intent data) {
                            // Events that arrive before init succeeds are dropped rather than
                            // passed to an SDK that has not started.
                            if (QSDK.this.isInited()) {
                                Sdk.getInstance().onActivityResult(context,
                                        requestCode, resultCode, data);
                            }
                        }

                        @Override
                        public void onPause() {
                            if (QSDK.this.isInited()) {
                                Sdk.getInstance().onPause(context);
                            }
                        }

                        @Override
                        public void onResume() {
                            if (QSDK.this.isInited()) {
                                Sdk.getInstance().onResume(context);
                            }
                        }

                        @Override
                        public void onNewIntent(Intent intent) {
                            if (QSDK.this.isInited()) {
                                Sdk.getInstance().onNewIntent(intent);
                            }
                        }

                        @Override
                        public void onStop() {
                            if (QSDK.this.isInited()) {
                                Sdk.getInstance().onStop(context);
                            }
                        }

                        @Override
                        public void onDestroy() {
                            if (QSDK.this.isInited()) {
                                Sdk.getInstance().onDestroy(context);
                            }
                        }

                        @Override
                        public void onRestart() {
                            if (QSDK.this.isInited()) {
                                Sdk.getInstance().onRestart(context);
                            }
                        }

                        @Override
                        public void onCreate() {
                            if (QSDK.this.isInited()) {
                                Sdk.getInstance().onCreate(context);
                            }
                        }

                        @Override
                        public void onStart() {
                            if (QSDK.this.isInited()) {
                                Sdk.getInstance().onStart(context);
                            }
                        }
                    });

            // Only the exact string "landscape" selects landscape; any other orientation value
            // sets portrait.
            boolean isLandscape = FDSDK.getInstance().getOrientation()
                    .equals("landscape");
            QuickSDK.getInstance().setIsLandScape(isLandscape);

            // 定义初始化回调函数
            Log.d("QSDK", "SDKInitialize");
            // On success FDSDK receives both onResult and an InitResult(true); on failure it
            // receives only onResult with code 2.
            InitNotifier initNotifier = new InitNotifier() {
                @Override
                public void onSuccess() {
                    FDSDK.getInstance().onResult(1, "初始化成功");
                    // StateInited and success are set only once the init notifier reports it, and
                    // code 1 reaches FDSDK twice.
                    state = SDKState.StateInited;
                    FDSDK.getInstance().onResult(1, "qsdk init success");
                    Log.d("QSDK", "InitResult");
                    InitResult initResult = new InitResult(true);
                    FDSDK.getInstance().onInitResult(initResult);
                    Log.d("QSDK", "初始化成功");
                }

                @Override
                public void onFailed(String message, String trace) {
                    // Resetting to StateDefault lets a later initSDK call try again.
                    state = SDKState.StateDefault;
                    FDSDK.getInstance().onResult(2, "初始化失敗");

                }
            };
            // The notifier is registered before Sdk.init is called, so it is already in place when
            // init reports its outcome.
            QuickSDK.getInstance().setInitNotifier(initNotifier);
            // 调用初始化方法

            Sdk.getInstance().init(context, Product_Code, Product_Key);
            Log.d("QSDK", "onResult");

            // 设置监听
            setListener();

            if (loginAfterInit) {
                login(context);
            }

        }
    }

    /**
     * Registers the four account and exit notifiers on QuickSDK. Each one only translates the SDK
     * outcome into FDSDK calls.
     */
    public void setListener() {
        QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // The user is packed into a query-style string, for example UID 42, name u1 and
                // token t9 give "UserID=42&UserName=u1&Token=t9". The same string goes to onResult
                // and to the login or switch callback.
                String result = "UserID=" + userInfo.getUID() + "&UserName="
                        + userInfo.getUserName() + "&Token="
                        + userInfo.getToken();
                Log.d("QSDK", "登录成功---UserID=" + userInfo.getUID());
                FDSDK.getInstance().onResult(4, result);
                // The first success after startup moves the state to StateLogined and is reported
                // as a login. Any later success while still StateLogined is reported as an account
                // switch.
                if (state == SDKState.StateLogined) {
                    FDSDK.getInstance().onSwitchAccount(result);
                } else {
                    state = SDKState.StateLogined;
                    FDSDK.getInstance().onLoginResult(result);
                }
            }

            @Override
            public void onFailed(String message, String trace) {
                Log.d("QSDK", "登录失败");
                FDSDK.getInstance().onResult(5, "登录失败");

            }

            @Override
            public void onCancel() {
                Log.d("QSDK", "登录取消");
                FDSDK.getInstance().onResult(5, "登录取消");
            }
        });

        // A successful logout sends code 8 and calls FDSDK.onLogout. A failed logout sends code 9
        // only.
        QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                FDSDK.getInstance().onResult(8, "登出成功");
                FDSDK.getInstance().onLogout();
                Log.d("QSDK", "注销成功");
            }

            @Override
            public void onFailed(String message, String trace) {
                FDSDK.getInstance().onResult(9, "登出失敗");
                Log.d("QSDK", "注销失败");

            }
        });

        // A successful switch is reported to FDSDK the same way as a logout, with code 8 and
        // onLogout. A failed or cancelled switch sends code 9.
        QuickSDK.getInstance().setSwitchAccountNotifier(
                new SwitchAccountNotifier() {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        FDSDK.getInstance().onResult(8, "切换账号成功");
                        FDSDK.getInstance().onLogout();
                        Log.d("QSDK", "切换账号成功");
                    }

                    @Override
                    public void onFailed(String message, String trace) {
                        FDSDK.getInstance().onResult(9, "切换账号失敗");
                        Log.d("QSDK", "切换账号失败");

                    }

                    @Override
                    public void onCancel() {
                        FDSDK.getInstance().onResult(9, "切换账号取消");
                        Log.d("QSDK", "切换账号取消");
                    }
                });

        QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {

            @Override
            public void onSuccess() {
                FDSDK.getInstance().onResult(33, "退出游戏成功");
                // After reporting code 33, the process is ended at once, so nothing queued after
                // this callback runs.
                android.os.Process.killProcess(android.os.Process.myPid());
            }

            @Override
            public void onFailed(String message, String trace) {

            }
        });
    }

    /**
     * 登录
     */
    public void login(Activity activity) {
        // Without a network connection, FDSDK gets code 0 and the state is left unchanged.
        // Otherwise the state becomes StateLogin and QuickSDK shows its login. The outcome arrives
        // later through the login notifier set in setListener.
        Log.d("QSDK", "进入登录");
        if (!SDKTools.isNetworkAvailable(activity)) {
            // 没有可用网络
            FDSDK.getInstance().onResult(0,
                    "The network now is unavailable");
        } else {
            Log.d("QSDK", "网络可用");
            state = SDKState.StateLogin;
            Log.d("QSDK", "准备登录");
            User.getInstance().login(activity);
            Log.d("QSDK", "执行登录");

        }
    }

    /**
     * 注销
     */
    public void logout() {
        // Uses the activity stored by initSDK; the outcome comes back through the logout notifier.
        User.getInstance().logout(mActivity);
    }

    /**
     * 上传额外数据
     */
    public void submitExtraData(UserExtraData userextradata) {
        // Copies the role data into QuickSDK's GameRoleInfo, turning the numeric server id, VIP
        // level and money into strings.
        GameRoleInfo gameRoleInfo = new GameRoleInfo();
        gameRoleInfo.setServerID(String.valueOf(userextradata.getServerID()));
        gameRoleInfo.setServerName(userextradata.getServerName());
        gameRoleInfo.setGameRoleName(userextradata.getRoleName());
        gameRoleInfo.setGameRoleID(userextradata.getRoleID());
        gameRoleInfo.setVipLevel(String.valueOf(userextradata.getVipLv()));
        gameRoleInfo.setGameUserLevel(userextradata.getRoleLevel());
        gameRoleInfo.setGameBalance(String.valueOf(userextradata.getMoneyNum()));
        gameRoleInfo.setPartyName(userextradata.getUnionName());
        // The party, gender, power, profession and friend fields are fixed strings and are not
        // read from userextradata.
        gameRoleInfo.setPartyId("0");
        gameRoleInfo.setGameRoleGender("无");
        gameRoleInfo.setGameRolePower("无帮派");
        gameRoleInfo.setPartyRoleId("0");
        gameRoleInfo.setPartyRoleName("无");
        gameRoleInfo.setProfessionId("无");
        gameRoleInfo.setProfession("无");
        gameRoleInfo.setFriendlist("无");

        // Data types 2, 3 and 4 submit the role info. Type 2 passes true as the last argument, and
        // types 3 and 4 pass false. Any other type submits nothing.
        switch (userextradata.getDataType()) {
            case 2:
                User.getInstance().setGameRoleInfo(mActivity, gameRoleInfo,
                        true);
                break;
            case 3:
                User.getInstance().setGameRoleInfo(mActivity, gameRoleInfo,
                        false);
                break;
            case 4:
                User.getInstance().setGameRoleInfo(mActivity, gameRoleInfo,
                        false);
                break;
            default:
                break;
        }
    }

    /**
     * 支付功能
     */
    public void pay(final Activity activity, final PayParams params) {
        // The checks run in order: not initialized gives code 2, then no network gives code 0. An
        // order is placed only when both pass.
        if (!isInited()) {
            FDSDK.getInstance().onResult(2, "The sdk is not inited.");
        } else if (!SDKTools.isNetworkAvailable(activity)) {
            // 没有可用网络
            FDSDK.getInstance().onResult(0,
                    "The network now is unavailable");
        } else {

            // 支付回调

            QuickSDK.getInstance().setPayNotifier(new PayNotifier() {
                @Override
                public void onSuccess(String sdkOrderID, String cpOrderID,

                                      String extrasParams) {
                    // The pay notifier is replaced on every call and captures this call's params.
                    // So the PayResult carries the product of the most recent pay request, not
                    // anything taken from the returned order IDs.
                    FDSDK.getInstance().onResult(10, "pay success");
                    PayResult pr = new PayResult();
                    pr.setProductID(params.getProductId());
                    pr.setProductName(params.getProductName());
                    pr.setExtension(params.getExtension());
                    FDSDK.getInstance().onPayResult(pr);
                    Log.d("QSDK", "支付成功" + "sdkOrderID:" + sdkOrderID
                            + "cpOrderID:" + cpOrderID + "extrasParams"
                            + extrasParams);
                }

                @Override
                public void onFailed(String cpOrderID, String message, String trace) {
                    // A failure and a cancel both report code 11 with the same text, so FDSDK
                    // cannot tell them apart.
                    FDSDK.getInstance().onResult(11, "pay fail");

                }

                @Override
                public void onCancel(String cpOrderID) {
                    FDSDK.getInstance().onResult(11, "pay fail");
                }
            });
            // 需要上报的GameRoleInfo数据
            GameRoleInfo gameRoleInfo = new GameRoleInfo();
            // Only the server, role, level, VIP, balance and union fields are filled here, unlike
            // submitExtraData, which also sets the fixed party and profession fields.
            gameRoleInfo.setServerID(params.getServerId());
            gameRoleInfo.setServerName(params.getServerName());
            gameRoleInfo.setGameRoleName(params.getRoleName());
            gameRoleInfo.setGameRoleID(params.getRoleId());
            gameRoleInfo.setGameUserLevel(String.valueOf(params.getRoleLevel()));
            gameRoleInfo.setVipLevel(params.getVip());
            gameRoleInfo.setGameBalance(String.valueOf(params.getCoinNum()));
            gameRoleInfo.setPartyName(params.getUnion());

            OrderInfo orderInfo = new OrderInfo();
            orderInfo.setCpOrderID(params.getOrderID());
            orderInfo.setGoodsName(params.getProductName());
            orderInfo.setCount(params.getBuyNum());
            // The total is price times quantity divided by 100. For example, a price of 600 and
            // buyNum 2 give 1200 / 100 = 12.
            orderInfo.setAmount(params.getPrice() * params.getBuyNum() / 100);
            orderInfo.setGoodsID(params.getProductId());
            // The game's order ID is sent both as the CP order ID and as the extras parameter.
            orderInfo.setExtrasParams(params.getOrderID());
            Payment.getInstance().pay(activity, orderInfo, gameRoleInfo);
        }

    }

    /**
     * True for StateInited, StateLogin and StateLogined, because they follow StateInited in the
     * enum.
     */
    public boolean isInited() {
        return state.ordinal() >= SDKState.StateInited.ordinal();
    }

    /**
     * 退出
     */
    public void exit() {

        // When the channel supplies its own exit dialog, QuickSDK exits straight away. Otherwise a
        // confirm dialog is shown first, and only its positive button calls Sdk.exit. Both paths
        // use mActivity.
        if (QuickSDK.getInstance().isShowExitDialog()) {
            // 若SDK为渠道配置了其渠道特色的退屈弹窗，则直接调用
            Sdk.getInstance().exit(mActivity);
        } else {
            // 若没有为渠道配置其渠道特色的退屈框，则CP可以自己添加退出框
            new AlertDialog.Builder(mActivity).setTitle("退出")
                    .setMessage("是否退出游戏?")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Sdk.getInstance().exit(mActivity);
                        }
                    }).setNegativeButton("取消", null).show();
        }

    }
}
