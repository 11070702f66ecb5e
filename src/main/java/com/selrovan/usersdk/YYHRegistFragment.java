/*
 * Registration form fragment. Submit passes the name and password fields to
 * HttpService.requestRegister along with this fragment's main-looper Handler, and any other click
 * goes back through the listener. The reply is handled by YYHLoginFragment.accountOf, which saves
 * the account under way_register on success and shows a toast otherwise. A successful registration
 * hands the new Account to onRegist.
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

public class YYHRegistFragment extends Fragment implements View.OnClickListener {

    private OnRegistFragmentListener listener;
    private View view;
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            Account account = YYHLoginFragment.accountOf(msg, "way_regist");
            if (account != null) {
                listener.onRegist(account);
            }
        }
    };

    public interface OnRegistFragmentListener {
        void onRegist(Account account);
        void onBack();
    }

    public static YYHRegistFragment newInstance(int orientation) {
        return new YYHRegistFragment();
    }

    public void setOnRegistFragmentListener(OnRegistFragmentListener l) {
        listener = l;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(ResUtils.getLayout("yyh_fragment_regist"), container, false);
        view.findViewById(ResUtils.getId("yyh_submit")).setOnClickListener(this);
        view.findViewById(ResUtils.getId("yyh_back")).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Only submit and back are wired up, so any id other than yyh_submit means back.
        if (v.getId() == ResUtils.getId("yyh_submit")) {
            // The text fields are read at click time from the view kept in onCreateView.
            HttpService.get(getActivity()).requestRegister(YYHLoginFragment.text(view, "yyh_name"),
                    YYHLoginFragment.text(view, "yyh_password"), handler, 2);
        } else {
            listener.onBack();
        }
    }
}
