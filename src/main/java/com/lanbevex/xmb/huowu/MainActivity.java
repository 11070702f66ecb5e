/*
 * Connects the game-side calls inherited from CommonActivityWithJPush to the FDSDK channel SDK.
 * Login, logout, payment and player-info calls are forwarded to FDUser and FDPay, mostly on the UI
 * thread, and the listener registered in initSDK sends results back through
 * U3DInterface.SendMessage. initSDK runs from onCreate after super.onCreate and registers that
 * listener before calling FDSDK.init. The other lifecycle callbacks are passed to FDSDK before the
 * superclass handles them.
 */
package com.lanbevex.xmb.huowu;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.bridevan.sdk.FDSDK;
import com.bridevan.sdk.IFDSDKListener;
import com.bridevan.sdk.InitResult;
import com.bridevan.sdk.PayParams;
import com.bridevan.sdk.PayResult;
import com.bridevan.sdk.UserExtraData;
import com.bridevan.sdk.plugin.FDPay;
import com.bridevan.sdk.plugin.FDUser;
import com.bridevan.sdk.verify.UToken;
import com.zheasou.xmb.CommonActivityWithJPush;
import com.zheasou.xmb.MessageType;
import com.zheasou.xmb.U3DInterface;

public class MainActivity extends CommonActivityWithJPush
{
	@Override
	public void Exit() {
		if(FDUser.getInstance().isSupport("exit")){
			FDUser.getInstance().exit();
		}else{
			super.Exit();
		}
	}

	@Override
	public void Init() {
		super.Init();
		
		U3DInterface.Call("CheckLoginOut", "true");
	}

	@Override
	public void Login() {
		super.Login();
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				FDUser.getInstance().login();
			}
		});
		
	}

	@Override
	public void LoginOut() {
		super.LoginOut();
		// When the SDK has its own logout, ON_LOGOUT is sent from the onLogout callback; otherwise
		// it is sent here at once.
		if(FDUser.getInstance().isSupport("logout")){
			FDUser.getInstance().logout();
		} else {
			U3DInterface.SendMessage(MessageType.ON_LOGOUT,null);
		}

	}

	@Override
	public void Pay(final String payInfo) {
		super.Pay(payInfo);
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// payInfo is split on single spaces and tokens 0, 1, 2, 4, 5 and 6 are read, so it
				// needs at least seven tokens; for example "ext p1 600 x r9 v2 s3" gives extension
				// ext, product p1, price 600, role r9, VIP v2 and server s3. Fewer tokens throw
				// ArrayIndexOutOfBoundsException, and a non-numeric price, balance or roleLevel
				// throws NumberFormatException on the UI thread.
				String [] info = payInfo.split(" ");
				PayParams params = new PayParams();
				params.setBuyNum(1);
				params.setCoinNum(Integer.parseInt(balance));
				params.setExtension(info[0]);
				params.setPrice(Integer.parseInt(info[2]));
				params.setProductId(info[1]);
				params.setProductName("元宝");
				params.setProductDesc("购买100元宝");
				params.setRoleId(info[4]);
				params.setRoleLevel(Integer.parseInt(roleLevel));
				params.setRoleName(roleName);
				params.setServerId(info[6]);
				params.setServerName(zoneName);
				params.setVip(info[5]);
				FDPay.getInstance().orderAndPay(params);
			}
		});
	}
	
	@Override
	public void UpdatePlayerInfo(final String info) {
		super.UpdatePlayerInfo(info);
		this.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// Submits data type 3 from the stored role fields; balance, zoneId, vip and
				// roleCTime must be numeric strings, while roleLevel is passed as a string.
				if (FDUser.getInstance().isSupport("submitExtraData")) {
					UserExtraData data = new UserExtraData();
					data.setRoleID(roleId);
					data.setDataType(3);
					data.setMoneyNum(Integer.parseInt(balance));
					data.setRoleLevel(roleLevel);
					data.setRoleName(roleName);
					data.setServerID(Integer.parseInt(zoneId));
					data.setServerName(zoneName);
					data.setUnionName(partyName);
					data.setVipLv(Integer.parseInt(vip));
					data.setCreateTime(Integer.parseInt(roleCTime));
					FDUser.getInstance().submitExtraData(data);
				}
			}
		});
	}
	
	public void initSDK(Activity activity) {
		FDSDK.getInstance().setSDKListener(new IFDSDKListener() {
			@Override
			public void onResult(final int code, final String result) {
				FDSDK.getInstance().runOnMainThread(new Runnable() {
					@Override
					public void run() {
						switch (code) {
						default:
							break;
						}
					}
				});
			}
			
			@Override
			public void onLoginResult(String result) {
				MainActivity.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						
					}
				});
			}
			
			@Override
			public void onLogout() {
				MainActivity.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Reports an SDK-initiated logout to the game, the counterpart of the
						// direct send in LoginOut.
						U3DInterface.SendMessage(MessageType.ON_LOGOUT,null);
					}
				});
			}

			@Override
			public void onPayResult(PayResult payResult) {
				MainActivity.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						
					}
				});
			}
			
			@Override
			public void onInitResult(InitResult initResult) {
				initResult.isSDKExit();
			}

			@Override
			public void onAuthResult(final UToken authResult) {
				MainActivity.this.runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						// Only a successful auth is reported, as ON_LOGIN with a query-style
						// string: token abc and user id 42 give r=huowu&token=abc&uid=42. A failed
						// auth sends nothing.
						if (authResult.isSuc()) {
							String lgStr = "r=huowu" + "&token=" + authResult.getToken() + "&uid=" + authResult.getSdkUserID();
							U3DInterface.SendMessage(MessageType.ON_LOGIN, lgStr);
						}
					}
				});
				
			}

			@Override
			public void onSwitchAccount() {
				MainActivity.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						
					}
				});
			}

			@Override
			public void onSwitchAccount(String result) {
				MainActivity.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						
					}
				});
			}
		});
		// The listener is set first, then init and onCreate are called on the SDK in that order.
		FDSDK.getInstance().init(this);
		// call onCreate of FDSDK
		FDSDK.getInstance().onCreate();
		// Set screen orientation to support SDK
		if (FDSDK.getInstance().getOrientation()
				.equals("landscape")) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}			
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The SDK sees the result before the superclass does.
		FDSDK.getInstance().onActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initSDK(this);
	}
	
	@Override
	public void onDestroy() {
		FDSDK.getInstance().onDestroy();
		super.onDestroy();
	}
	
	@Override
	public void onNewIntent(Intent intent) {
		FDSDK.getInstance().onNewIntent(intent);
		super.onNewIntent(intent);
	}
	
	@Override
	public void onPause() {
		FDSDK.getInstance().onPause();
		super.onPause();
	}
	
	@Override
	public void onRestart() {
		FDSDK.getInstance().onRestart();
		super.onRestart();
	}
	
	@Override
	public void onResume() {
		FDSDK.getInstance().onResume();
		super.onResume();
	}
	
	@Override
	public void onStart() {
		FDSDK.getInstance().onStart();
		super.onStart();
	}
	
	@Override
	public void onStop() {
		FDSDK.getInstance().onStop();
		super.onStop();
	}
	
	/**
	 * When the SDK supports submitExtraData, sends a type-2 record built from the current roleId
	 * and fixed values.
	 */
	public void submitExtraData(UserExtraData data) {
		if (FDUser.getInstance().isSupport("submitExtraData")) {
			UserExtraData extraData = new UserExtraData();
			extraData.setDataType(2);
			extraData.setRoleID(roleId);
			extraData.setMoneyNum(1);
			extraData.setRoleLevel("11");
			extraData.setRoleName("角色名");
			extraData.setServerID(1);
			extraData.setServerName("服务器名称");
			extraData.setUnionName("公会名称");
			extraData.setVipLv(10);
			extraData.setCreateTime(123456789L);
			FDUser.getInstance().submitExtraData(extraData);
		}
	}
}
