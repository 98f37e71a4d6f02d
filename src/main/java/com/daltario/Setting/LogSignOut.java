/*
 * Offers log-out and sign-out buttons, each behind a confirmation dialog. On confirm, Firebase
 * sign-out runs first, then the hosting Setting activity's logOut() or signOut() does the rest;
 * cancel only closes the dialog. The two paths differ only in their message and which Setting
 * method they call.
 */
package com.daltario.Setting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.daltario.hashbrown.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public class LogSignOut   extends Fragment implements View.OnClickListener {
	private final String TAG = "Logout";
	View mViewGroup;
	Activity mActivity;

	FirebaseAuth mAuth;
	FirebaseUser currentUser;

	public static LogSignOut newInstance() {
		LogSignOut fragment = new  LogSignOut();
		return fragment;
	}

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mViewGroup = inflater.inflate(R.layout.logout, container, false);
		mActivity = getActivity();
		mAuth = FirebaseAuth.getInstance();

        // Captured when the view is created; the click handlers do not read it.
        currentUser = mAuth.getCurrentUser();


        int [] setbutton = {
        		R.id.b_logout,
                R.id.b_signout

        };
		// Both ids are treated as TextViews, and this fragment handles their clicks.
		for (int j : setbutton)
			((TextView) mViewGroup.findViewById(j)).setOnClickListener(this);

        return mViewGroup;
    }




    @Override
    public void onClick(View v) {
		int id = v.getId();

		if( id == R.id.b_logout) {

            final AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            builder.setMessage(R.string.alert_logout_ment);
            builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The Firebase session ends before the hand-off, so Setting.logOut runs with
                    // no current Firebase user; the cast requires Setting as host.
                    mAuth.signOut();
                    ((Setting)getActivity()).logOut();
                }
            });

            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which){
                    // Closing the dialog changes no state.
                    dialog.dismiss();
                } });

            builder.show();
        }
		else if( id == R.id.b_signout) {

            final AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            builder.setMessage(R.string.alert_signout_ment);
            builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Same order as log-out: Firebase sign-out first, then Setting.signOut.
                    mAuth.signOut();
                    ((Setting)getActivity()).signOut();
                }
            });

            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which){
                    // Closing the dialog changes no state.
                    dialog.dismiss();
                } });

            builder.show();
        }
	}

}
