/*
 * Account retrieval fragment with a single name field. Submit asks HttpService.requestRetrieve
 * about that name, and back hands control to the listener. Unlike the login and register
 * fragments, the reply is never turned into an account: whatever parse returns is only shown as a
 * toast.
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

public class YYHRetrieveFragment extends Fragment implements View.OnClickListener {

    private OnRetrieveFragmentListener listener;
    private View view;
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // parse returns null for any what other than 1, so toast shows the network-error text
            // in that case and the server message otherwise.
            YYHLoginFragment.toast(YYHLoginFragment.parse(msg));
        }
    };

    public interface OnRetrieveFragmentListener {
        void onBack();
    }

    public static YYHRetrieveFragment newInstance(int orientation) {
        return new YYHRetrieveFragment();
    }

    public void setOnRetrieveFragmentListener(OnRetrieveFragmentListener l) {
        listener = l;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(ResUtils.getLayout("yyh_fragment_retrieve"), container, false);
        view.findViewById(ResUtils.getId("yyh_submit")).setOnClickListener(this);
        view.findViewById(ResUtils.getId("yyh_back")).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Only submit and back are wired up, so any other id means back.
        if (v.getId() == ResUtils.getId("yyh_submit")) {
            HttpService.get(getActivity()).requestRetrieve(YYHLoginFragment.text(view, "yyh_name"), handler, 3);
        } else {
            listener.onBack();
        }
    }
}
