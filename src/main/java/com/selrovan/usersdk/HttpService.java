/*
 * Builds form requests for the channel's account and message endpoints. Each method names a path
 * and its fields, and post adds the loginId from GlobalUtils. HttpManager then sends the request
 * to baseUrl plus path and replies through the given Handler with the given requestId.
 */
package com.selrovan.usersdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

public class HttpService {
    private final String baseUrl;

    private HttpService(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Reads YYH_SERVER_URL from meta-data on every call. A missing key becomes the text "null",
     * and the value is joined to paths without a separator, so it must end with a slash.
     */
    public static HttpService get(Context context) {
        try {
            return new HttpService(String.valueOf(context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA).metaData.get("YYH_SERVER_URL")));
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void post(String path, Handler handler, int requestId, String... keyValues) {
        Map<String, String> fields = new HashMap<>();
        fields.put("loginId", String.valueOf(GlobalUtils.getLoginId()));
        // keyValues is read as name, value pairs, so an odd count throws
        // ArrayIndexOutOfBoundsException on the last name. For requestAccountLogin("a", "b") with
        // loginId 7, the fields are loginId=7, name=a and password=b.
        for (int i = 0; i < keyValues.length; i += 2) {
            // A later duplicate name overwrites an earlier one, including loginId.
            fields.put(keyValues[i], keyValues[i + 1]);
        }
        HttpManager.post(baseUrl + path, fields, handler, requestId);
    }

    void requestTicketLogin(String ticket, Handler handler, int requestId) {
        post("login/ticket", handler, requestId, "ticket", ticket);
    }

    void requestActivityNotification(Handler handler, int requestId, String ticket) {
        post("message/activity", handler, requestId, "ticket", ticket);
    }

    void requestPrivateLetterNotification(Handler handler, int requestId, String ticket) {
        post("message/letter", handler, requestId, "ticket", ticket);
    }

    void requestAccountLogin(String name, String password, Handler handler, int requestId) {
        post("login/account", handler, requestId, "name", name, "password", password);
    }

    void requestRegister(String name, String password, Handler handler, int requestId) {
        post("register", handler, requestId, "name", name, "password", password);
    }

    void requestRetrieve(String name, Handler handler, int requestId) {
        post("retrieve", handler, requestId, "name", name);
    }

    void requestDeviceLogin(String deviceId, Handler handler, int requestId) {
        post("login/device", handler, requestId, "deviceId", deviceId);
    }
}
