/*
 * Lists the policy documents. Three buttons open TncView on a fixed policy page address, and the
 * fourth opens the PointPolicy activity. Each click is logged with the button's name before
 * navigating.
 */
package com.daltario.Setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.daltario.Store.PointPolicy;
import com.daltario.hashbrown.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.smart.util.Logout;

public class Tnc extends Fragment implements View.OnClickListener {

    private final String TAG = "Tnc";
    View mViewGroup;
    Activity mActivity;
    public FirebaseAuth mAuth;
    public FirebaseUser currentUser;

    public Tnc() {
    }

    public static Tnc newInstance() {
        Tnc fragment = new Tnc();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mViewGroup = inflater.inflate(R.layout.setting_tnc, container, false);
        mActivity = getActivity();

        mAuth = FirebaseAuth.getInstance();
        currentUser = mAuth.getCurrentUser();

        // Every ID here must exist in setting_tnc, because each found view is cast to Button and
        // given this listener.
        int[] buttons = {R.id.v_terms, R.id.v_privacy, R.id.v_use, R.id.v_point};

        Button[] objectButton = new Button[buttons.length];
        for (int i = 0; i < buttons.length; i++) {
            objectButton[i] = (Button) mViewGroup.findViewById(buttons[i]);
            objectButton[i].setOnClickListener(this);
        }

        return mViewGroup;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        switch (id) {
            case R.id.v_terms:
                Logout.w(TAG, "click", "v_terms");
                // The part query parameter selects the page: TERMS here, PRIVACY and USE below.
                openPopup("https://policy.example/policy/Popup.php?mode=TNC&part=TERMS");
                break;

            case R.id.v_privacy:
                Logout.w(TAG, "click", "v_privacy");
                openPopup("https://policy.example/policy/Popup.php?mode=TNC&part=PRIVACY");
                break;

            case R.id.v_use:
                Logout.w(TAG, "click", "v_use");
                openPopup("https://policy.example/policy/Popup.php?mode=TNC&part=USE");
                break;

            case R.id.v_point:
                Logout.w(TAG, "click", "v_point");
                // The points policy is a separate activity rather than a TncView page, and it uses
                // the left-push transition.
                Intent intent = new Intent(mActivity, PointPolicy.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                mActivity.startActivity(intent);
                mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
        }
    }

    /**
     * The same address goes into both the PAGE and CMD extras. CLEAR_TOP with SINGLE_TOP reuses a
     * TncView already in the task, clearing the activities above it, instead of stacking another.
     */
    public void openPopup(String url) {
        Intent intent = new Intent(mActivity, TncView.class);
        intent.putExtra("PAGE", url);
        intent.putExtra("CMD", url);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mActivity.startActivity(intent);
    }
}
