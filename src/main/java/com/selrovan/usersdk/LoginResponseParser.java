/*
 * Turns a login reply into a TicketLoginResponse and stores a signed-in account's ticket.
 */
package com.selrovan.usersdk;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginResponseParser {
    public static TicketLoginResponse parse(String json) {
        try {
            JSONObject object = new JSONObject(json);
            TicketLoginResponse response = new TicketLoginResponse();
            // status is required: a reply without it, or text that is not JSON, makes parse return
            // null, so callers must check for null.
            response.status = object.getInt("status");
            response.message = object.optString("message");
            // account stays null when data is absent or is not an object, and missing fields
            // inside it become empty strings.
            JSONObject data = object.optJSONObject("data");
            if (data != null) {
                Account account = new Account();
                account.userId = data.optString("userId");
                account.openName = data.optString("openName");
                account.nickName = data.optString("nickName");
                account.ticket = data.optString("ticket");
                response.account = account;
            }
            return response;
        } catch (JSONException e) {
            return null;
        }
    }

    public static void saveAccount(Account account, String way) {
        // Only the ticket is stored; way appears just in the debug log.
        TicketStore.saveTicket(account.ticket);
        LogUtils.d("LoginResponseParser", "account saved, " + way);
    }
}
