/*
 * Posts URL-encoded form fields on a shared cached thread pool and always reports back through the
 * caller's Handler with a message whose obj is a QueuedRequest. After an HTTP 200 reply, what is 1
 * and result holds the body text. Otherwise what is 0 and result is null. The handler tells
 * success from failure by what and matches replies to calls by requestId.
 */
package com.selrovan.usersdk;

import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class HttpManager {
    /**
     * A cached pool reuses idle threads and creates new ones when all are busy, so concurrent
     * posts do not wait in a queue.
     */
    private static final Executor EXECUTOR = Executors.newCachedThreadPool();

    public static class QueuedRequest {
        public int requestId;
        public Object result;
    }

    static void post(final String url, final Map<String, String> fields, final Handler handler, int requestId) {
        final QueuedRequest request = new QueuedRequest();
        request.requestId = requestId;
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                int what = 0;
                try {
                    StringBuilder body = new StringBuilder();
                    for (Map.Entry<String, String> field : fields.entrySet()) {
                        // Joins the fields as key=value pairs separated by &, each encoded in
                        // UTF-8, so a field a with value "x y" becomes a=x+y.
                        body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(field.getKey(), "UTF-8"))
                                .append('=').append(URLEncoder.encode(field.getValue(), "UTF-8"));
                    }
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    OutputStream out = conn.getOutputStream();
                    out.write(body.toString().getBytes("UTF-8"));
                    out.close();
                    // Any status other than 200 leaves what at 0 and the body unread.
                    if (conn.getResponseCode() == 200) {
                        InputStream in = conn.getInputStream();
                        ByteArrayOutputStream buf = new ByteArrayOutputStream();
                        byte[] b = new byte[4096];
                        // Copies in 4 KB chunks until read returns -1 at the end of the stream.
                        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
                        in.close();
                        request.result = buf.toString("UTF-8");
                        what = 1;
                    }
                    conn.disconnect();
                } catch (IOException e) {
                    LogUtils.e("HttpManager", url + " " + e);
                }
                // The message is delivered on the handler's thread, so a main-looper Handler gets
                // its results on the UI thread.
                handler.obtainMessage(what, request).sendToTarget();
            }
        });
    }
}
