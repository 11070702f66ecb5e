/*
 * Main-thread Handler that passes each HttpManager reply meant for a message service to
 * YYHMessageService.handleResponse, together with that service.
 */
package com.selrovan.usersdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class MessageHandler extends Handler {
    private final YYHMessageService service;

    MessageHandler(YYHMessageService service) {
        super(Looper.getMainLooper());
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        YYHMessageService.handleResponse(service, msg);
    }
}
