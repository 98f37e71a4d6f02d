/*
 * Fragment that shows the app version: onCreateView inflates the version layout and writes the
 * version_info label, a space and Utility.getAppVersion into the version TextView. For example, a
 * label of "Version" and an app version of "1.2.0" show "Version 1.2.0".
 */
package com.daltario.Setting;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.daltario.Utility.Utility;
import com.daltario.hashbrown.R;

public class Version extends Fragment implements View.OnClickListener {

    private final String TAG = "Version";

    View mViewGroup;
    Activity mActivity;

    /**
     * Creates the fragment with no arguments bundle, so there is nothing to read back on
     * re-creation.
     */
    public static Version newInstance() {
        Version fragment = new Version();
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        mViewGroup = inflater.inflate(R.layout.version, container, false);
        mActivity = getActivity();

        String version = getResources().getString(R.string.version_info) + " " + Utility.getAppVersion(mActivity);
        TextView ver = mViewGroup.findViewById(R.id.version);
        ver.setText(version);

        return mViewGroup;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

    }

}
