/*
 * Parses notice lists from the server into two shared static lists, one for activity messages and
 * one for private letters, and starts the message service.
 */
package com.selrovan.usersdk;

import android.content.Context;
import android.content.Intent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

class MessageUtils {
    static final List<Notice> activityMessages = new ArrayList<>();
    static final List<Notice> privateLetters = new ArrayList<>();

    static class Notice {
        final String title, content;

        Notice(String title, String content) {
            this.title = title;
            this.content = content;
        }
    }

    static void startMessageService(Context context) {
        // Explicit intent that carries the service's action and also names its class.
        context.startService(new Intent(YYHMessageService.ACTION).setClass(context, YYHMessageService.class));
    }

    static void parseActivityMessages(String json, boolean append) {
        parse(json, append, activityMessages);
    }

    static void parsePrivateLetters(String json, boolean append) {
        parse(json, append, privateLetters);
    }

    private static void parse(String json, boolean append, List<Notice> into) {
        try {
            JSONArray data = new JSONObject(json).getJSONArray("data");
            // Items go into a temporary list first, so a parse error partway through leaves the
            // target list as it was.
            List<Notice> parsed = new ArrayList<>();
            for (int i = 0; i < data.length(); i++) {
                JSONObject item = data.getJSONObject(i);
                parsed.add(new Notice(item.optString("title"), item.optString("content")));
            }
            // Without append the old notices are replaced: 2 stored plus 3 parsed leaves 3, while
            // append leaves 5.
            if (!append) {
                into.clear();
            }
            into.addAll(parsed);
        } catch (JSONException e) {
            LogUtils.e("MessageUtils", "bad messages: " + e.getMessage());
        }
    }
}
