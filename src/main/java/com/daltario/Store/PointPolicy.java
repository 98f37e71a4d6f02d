/*
 * Displays the point policy page under the shared header bar and closes it with a
 * slide-to-the-right transition. onCreate sets the layout, has TopSubPage draw the header titled
 * point_policy into the "top" layout, and binds the back control to this activity as click
 * listener. The progress dialog is created with a transparent window background but is never shown
 * here. Both the back control and the hardware back key leave through backButton.
 */
package com.daltario.Store;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.daltario.TopSubPage;
import com.daltario.Utility.CustomProgressDialog;
import com.daltario.hashbrown.R;
import com.smart.util.sPreference;

public class PointPolicy extends AppCompatActivity implements View.OnClickListener {
    private final String TAG = "PointPolicy";

    Activity mActivity;
    sPreference spreference;

    String setSyncMode;

    LinearLayout mTop;

    Button[] menuBt;
    CustomProgressDialog customProgressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store_pointpolicy);

        mActivity = PointPolicy.this;
        spreference = new sPreference(mActivity);

        customProgressDialog = new CustomProgressDialog(mActivity);
        // Clearing the window background lets only the dialog's own content appear over the page
        // when it is shown.
        customProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        mTop = (LinearLayout) findViewById(R.id.top);
        TopSubPage.setPage(mActivity, mTop, R.string.point_policy, 1, 1);

        int[] btnID =
        {
            R.id.back
        };

        // The loop covers a single id and mirrors the four-button loop in Store. Because of the
        // cast, the view with id back in this layout must be a Button, or onCreate throws
        // ClassCastException.
        menuBt = new Button[1];
        for (int i=0; i < 1; i++) {
            menuBt[i] = (Button) mActivity.findViewById(btnID[i]);
            menuBt[i].setOnClickListener(this);
        }
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        switch (id) {
            case R.id.back:
                backButton();
                break;
           default:
                break;
        }
    }
    /**
     * The push_alone and push_right_out pair plays as this activity closes, so
     * overridePendingTransition has to follow finish directly.
     */
    public void backButton() {
        mActivity.finish();
        mActivity.overridePendingTransition(R.anim.push_alone, R.anim.push_right_out);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean mReturnValue = false;

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                backButton();
                mReturnValue=false;
            } catch (Exception e) {
                mReturnValue = true;
                e.printStackTrace();
            }
            return mReturnValue;
        }

        return super.onKeyDown(keyCode, event);
    }

}
