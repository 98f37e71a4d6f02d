package com.daltario.Store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.daltario.hashbrown.R;

public class monthlyPlan extends Fragment {

    public static monthlyPlan newInstance() {
        return new monthlyPlan();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.store_monthlyplan, container, false);
    }
}
