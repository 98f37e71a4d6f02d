/*
 * Lists the user's point transactions in a ListView and reloads them each time the screen resumes.
 * onCreate inflates the layout, sets up the header through TopSubPage and wires the back button.
 * onResume starts MyAsyncTask, whose background step fetches rows through appPoint.List into
 * PointList and whose post-execute step binds them to the list through StorePointAdapter. Both the
 * on-screen back button and the hardware back key end in backButton, which closes the activity
 * with a slide-out animation.
 */
package com.daltario.Store;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.daltario.Server.appPoint;
import com.daltario.TopSubPage;
import com.daltario.Utility.CustomProgressDialog;
import com.daltario.adapter.StorePointAdapter;
import com.daltario.hashbrown.R;
import com.smart.util.sPreference;

// 구매
public class pointShopHistory extends AppCompatActivity implements View.OnClickListener {

    private final String TAG = "pointShopHistory";
    Activity mActivity;
    LinearLayout mTop;
    static ListView LV1;
    String setSyncMode;
    Button[] menuBt;
    String[][] PointList;
    static StorePointAdapter historyAdapter;
    sPreference spreference;

    CustomProgressDialog customProgressDialog; // 로딩창
    MyAsyncTask task;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store_history);

        mActivity = this;
        spreference = new sPreference(mActivity);

        customProgressDialog = new CustomProgressDialog(mActivity);
        // A transparent window background means only the dialog's own content draws over the
        // screen.
        customProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        mTop = (LinearLayout) findViewById(androidx.browser.R.id.top);
        TopSubPage.setPage(mActivity, mTop, R.string.pointshop_history, 1, 1);

        int[] buttonId = {R.id.back};

        // The array is sized from buttonId, so adding an ID there registers another click target
        // with no other change.
        menuBt = new Button[buttonId.length];
        for (int i = 0; i < buttonId.length; i++) {
            menuBt[i] = (Button) mActivity.findViewById(buttonId[i]);
            menuBt[i].setOnClickListener(this);
        }
    }

    @Override
    public void onResume() {
        // Starting the fetch in onResume rather than onCreate refetches the list whenever the
        // activity returns to the foreground.
        setSyncMode = "PointList";
        task = new MyAsyncTask();
        task.execute();

        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                backButton();
                break;
        }
    }

    public void backButton() {
        mActivity.finish();
        // The transition is applied right after finish, so the closing screen slides out to the
        // right.
        mActivity.overridePendingTransition(R.anim.push_alone,  R.anim.push_right_out);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through backButton so it uses the same exit animation as the on-screen
        // button; if that throws, the event is reported as consumed.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            try {
                backButton();
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    class MyAsyncTask extends AsyncTask<Void, Void, Void> {
        String[] memberValue;

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            if(setSyncMode.equals("PointList")) {
                // Runs on a worker thread, so it only sets the field; the views are touched later
                // on the main thread.
                PointList = appPoint.List(mActivity);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if(setSyncMode.equals("PointList")) {
                // The adapter is rebuilt from the fresh rows on every run and replaces any earlier
                // one, so a resume shows current data rather than appending to it.
                LV1 = (ListView) mActivity.findViewById(R.id.point);
                LV1.setCacheColorHint(0);
                LV1.setDividerHeight(0); // 구분선 제거
                LV1.setOverScrollMode(ListView.OVER_SCROLL_NEVER);
                historyAdapter = new StorePointAdapter(mActivity, PointList);
                LV1.setAdapter(historyAdapter);
            }
        }
    }

}
