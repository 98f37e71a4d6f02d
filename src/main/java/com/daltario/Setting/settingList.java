/*
 * Settings menu fragment: onCreateView reads the current Firebase user once, registers one click
 * listener for each menu row, and setting() shows the login or logout row and, when signed out,
 * hides the rows that need an account. A click either starts an activity from the host activity or
 * asks the host, which must be a Setting activity, to swap in a detail fragment through nextPage
 * with a title resource. Because the user is read only when the view is created, a later sign-in
 * or sign-out shows here only after the view is rebuilt.
 */
package com.daltario.Setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.daltario.Login.Login;
import com.daltario.Notice.Notice;
import com.daltario.hashbrown.R;
import com.daltario.myInfo.myInfo;
import com.daltario.myWrite.MyWrite;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.smart.util.Logout;

public class settingList extends Fragment implements View.OnClickListener {

    private final String TAG = "settingList";

    FirebaseAuth mAuth;
    FirebaseUser currentUser;

    View mViewGroup;
    Activity mActivity;

    public static settingList newInstance() {
        settingList fragment = new settingList();
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        mViewGroup = inflater.inflate(R.layout.setting_list, container, false);
        mActivity = getActivity();

        mAuth = FirebaseAuth.getInstance();
        currentUser = mAuth.getCurrentUser();

        // Clickable rows; each id must exist in setting_list and be a TextView, since the loop
        // below looks each one up as a TextView and sets this fragment as its listener.
        int[] bt = {R.id.b_login,
                    R.id.b_logout,
                    R.id.b_mymailbox,
                    R.id.b_myinfo,
                    R.id.b_notice,
                    R.id.b_receiver,
                    R.id.b_sender,
                    R.id.b_noti,
                    R.id.b_term,
                    R.id.b_ver};

        for (int i = 0; i < bt.length; i++) {
            TextView layout = mViewGroup.findViewById(bt[i]);
            layout.setOnClickListener(this);
        }

        setting();

        return mViewGroup;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        Intent intent;
        switch (id) {
            // Activity starts go through the host activity, so results for request codes 1200 and
            // 1000 arrive in the host's onActivityResult, not in this fragment.
            case R.id.b_mymailbox:
                intent = new Intent(mActivity, MyWrite.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                mActivity.startActivityForResult(intent, 1200);
                mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

                break;
            // The my-info and sender rows open the same myInfo screen with the same request code.
            case R.id.b_myinfo:
            case R.id.b_sender:
                Logout.w(TAG, "CLICK", "myinfo");
                intent = new Intent(mActivity, myInfo.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                mActivity.startActivityForResult(intent, 1200);
                mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

                break;
            // Fragment rows cast the host to Setting; hosting this fragment in any other activity
            // throws a ClassCastException on these clicks.
            case R.id.b_noti:
                Logout.w(TAG, "CLICK", "Notification");
                ((Setting) getActivity()).nextPage(Notification.newInstance(), R.string.notification_Settings);
                break;
            case R.id.b_notice:
                Logout.w(TAG, "CLICK", "version");
                ((Setting) getActivity()).nextPage(Notice.newInstance(), R.string.notice_event);
                break;
            case R.id.b_term:
                Logout.w(TAG, "CLICK", "tnc");
                ((Setting) getActivity()).nextPage(Tnc.newInstance(), R.string.terms_and_policies);
                break;
            case R.id.b_ver:
                Logout.w(TAG, "CLICK", "version");
                ((Setting) getActivity()).nextPage(Version.newInstance(), R.string.version_information);
                break;
            case R.id.b_receiver:
                Logout.w(TAG, "CLICK", "receive");
                ((Setting) getActivity()).nextPage(DailyReceiver.newInstance(), R.string.mail_receive_setting);
                break;
            case R.id.b_logout:
                Logout.w(TAG, "CLICK", "logout");
                ((Setting) getActivity()).nextPage(LogSignOut.newInstance(), R.string.logout_signout);
                break;
            case R.id.b_login:
                Logout.w(TAG, "CLICK", "login");
                intent = new Intent(mActivity, Login.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                mActivity.startActivityForResult(intent, 1000);
                mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            default:
                break;
        }
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Changes visibility of the row containers (the c_ ids), which are separate views from the b_
     * click targets. Signed in: login hidden, logout shown, and the other rows keep their layout
     * visibility. Signed out: login shown, and logout, receiver, sender, my-info, mailbox and
     * notification rows hidden.
     */
    public void setting() {
        RelativeLayout login = mViewGroup.findViewById(R.id.c_login);
        RelativeLayout logout = mViewGroup.findViewById(R.id.c_logout);

        RelativeLayout receiver = mViewGroup.findViewById(R.id.c_receiver);
        RelativeLayout sender = mViewGroup.findViewById(R.id.c_sender);
        RelativeLayout myinfo = mViewGroup.findViewById(R.id.c_myinfo);
        RelativeLayout mymailbox = mViewGroup.findViewById(R.id.c_mymailbox);
        RelativeLayout notification = mViewGroup.findViewById(R.id.c_noti);

        // Example: with no Firebase user, currentUser is null, so of the seven containers looked
        // up, login becomes VISIBLE and the other six GONE.
        if (currentUser != null) {
            login.setVisibility(View.GONE);
            logout.setVisibility(View.VISIBLE);
        } else {
            login.setVisibility(View.VISIBLE);
            logout.setVisibility(View.GONE);

            receiver.setVisibility(View.GONE);
            sender.setVisibility(View.GONE);
            myinfo.setVisibility(View.GONE);
            mymailbox.setVisibility(View.GONE);
            notification.setVisibility(View.GONE);
        }
    }

}
