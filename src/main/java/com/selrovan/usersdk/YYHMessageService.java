/*
 * Background service that, on each start, fetches activity notices and private letters for the
 * current user's ticket. The two requests go through HttpService with request ids 257 and 258.
 * Results come back as Messages that handleResponse sends to the matching MessageUtils parser.
 */
package com.selrovan.usersdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

public class YYHMessageService extends Service {

    public static final String ACTION = "com.selrovan.usersdk.YYHMessageService";

    private HttpService mHttpService;
    private MessageHandler messageHandler;

    /**
     * Only what == 1 with a non-null obj is handled. The request id chooses the parser: 257
     * activity messages, 258 private letters. Any other id or what value is ignored.
     */
    static void handleResponse(YYHMessageService service, Message message) {
        switch (message.what) {
            case 1:
                if (message.obj != null) {
                    HttpManager.QueuedRequest request = (HttpManager.QueuedRequest) message.obj;
                    String result = (String) request.result;
                    switch (request.requestId) {
                        case 257:
                            MessageUtils.parseActivityMessages(result, false);
                            break;
                        case 258:
                            MessageUtils.parsePrivateLetters(result, false);
                            break;
                        default:
                            break;
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mHttpService = HttpService.get(this);
        messageHandler = new MessageHandler(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.d("YYHMessageService", "message service start..");

        // With no current user, or an empty ticket, the service starts but sends no request.
        Account account = AccountManager.getCurrentUser();
        if (account != null) {
            String ticket = account.ticket;
            sendGetActivityNotification(ticket);
            sendGetPrivateLetterNotification(ticket);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Uses request id 257, which handleResponse maps to the activity-message parser.
     */
    public void sendGetActivityNotification(String ticket) {
        if (!TextUtils.isEmpty(ticket)) {
            mHttpService.requestActivityNotification(messageHandler, 257, ticket);
        }
    }

    public void sendGetPrivateLetterNotification(String ticket) {
        if (!TextUtils.isEmpty(ticket)) {
            mHttpService.requestPrivateLetterNotification(messageHandler, 258, ticket);
        }
    }

}
