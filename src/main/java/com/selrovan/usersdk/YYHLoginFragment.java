/*
 * Login form fragment. Its submit button sends the name and password fields through HttpService,
 * and its other buttons hand control to the host through OnLoginFragmentListener. The reply
 * arrives on a main-looper Handler, where accountOf parses it, saves the account under way_account
 * on success, and otherwise shows a toast. The static helpers text, parse, accountOf and toast are
 * shared with the register and retrieve fragments.
 */
package com.selrovan.usersdk;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

public class YYHLoginFragment extends Fragment implements View.OnClickListener {

    private OnLoginFragmentListener listener;
    private View view;
    /**
     * Replies are handled on the main looper, so the toast and the listener call run on the UI
     * thread; the listener must be set before a successful reply arrives.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            Account account = accountOf(msg, "way_account");
            if (account != null) {
                listener.onLogin(account);
            }
        }
    };

    public interface OnLoginFragmentListener {
        void onLogin(Account account);
        void onRegist();
        void onRetrieve();
        void onDeviceLogin();
        void onClose();
    }

    public static YYHLoginFragment newInstance(int orientation) {
        return new YYHLoginFragment();
    }

    public void setOnLoginFragmentListener(OnLoginFragmentListener l) {
        listener = l;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(ResUtils.getLayout("yyh_fragment_login"), container, false);
        // All five buttons share this fragment as click listener, and onClick tells them apart by
        // resource id.
        for (String id : new String[]{"yyh_submit", "yyh_regist", "yyh_retrieve", "yyh_device", "yyh_close"}) {
            view.findViewById(ResUtils.getId(id)).setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ResUtils.getId("yyh_submit")) {
            HttpService.get(getActivity()).requestAccountLogin(text(view, "yyh_name"), text(view, "yyh_password"), handler, 1);
        } else if (id == ResUtils.getId("yyh_regist")) {
            listener.onRegist();
        } else if (id == ResUtils.getId("yyh_retrieve")) {
            listener.onRetrieve();
        } else if (id == ResUtils.getId("yyh_device")) {
            listener.onDeviceLogin();
        } else {
            listener.onClose();
        }
    }

    static String text(View view, String id) {
        return ((TextView) view.findViewById(ResUtils.getId(id))).getText().toString();
    }

    static TicketLoginResponse parse(Message msg) {
        // Only what == 1 is parsed, taking the result of the QueuedRequest in msg.obj as the
        // String body; any other what yields null, which toast reports as a network error.
        return msg.what == 1 ? LoginResponseParser.parse((String) ((HttpManager.QueuedRequest) msg.obj).result) : null;
    }

    static Account accountOf(Message msg, String way) {
        TicketLoginResponse response = parse(msg);
        // Status 0 marks success; a reply with, say, status 3 is not saved and its message is
        // shown as a toast instead.
        if (response != null && response.status == 0) {
            LoginResponseParser.saveAccount(response.account, way);
            return response.account;
        }
        toast(response);
        return null;
    }

    static void toast(TicketLoginResponse response) {
        // A null response, from any what other than 1, shows the fixed network-error text instead
        // of a server message.
        Toast.makeText(GlobalUtils.getContext(), response == null ? "网络错误" : response.message, Toast.LENGTH_SHORT).show();
    }
}
