/*
 * Keeps the login ticket in the private yyh_ticket preferences file. The getters return null when
 * a key was never written.
 */
package com.selrovan.usersdk;

import android.content.Context;
import android.content.SharedPreferences;

public class TicketStore {
    private static SharedPreferences prefs() {
        return GlobalUtils.getContext().getSharedPreferences("yyh_ticket", Context.MODE_PRIVATE);
    }

    static String getTicket() {
        return prefs().getString("ticket", null);
    }

    static String getBackupTicket() {
        return prefs().getString("backup_ticket", null);
    }

    static void saveTicket(String ticket) {
        // apply updates the in-memory value at once and writes to disk in the background.
        prefs().edit().putString("ticket", ticket).apply();
    }

    public static void clear() {
        // Removes every key, including backup_ticket.
        prefs().edit().clear().apply();
    }
}
