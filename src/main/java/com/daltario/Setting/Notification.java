/*
 * Shows five toggle buttons that mirror this app's notification state: one app-wide switch and
 * four notification channels. Taps do not flip the toggles; they open the matching system settings
 * screen. When the user comes back, onResume reads the system state, subscribes or unsubscribes
 * the matching messaging topics and redraws the buttons. The same toggle array is then sent to the
 * server on a background task, so the UI thread and that task share it.
 */
package com.daltario.Setting;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;

import com.daltario.Server.appPush;
import com.daltario.Utility.CustomProgressDialog;
import com.daltario.hashbrown.Define;
import com.daltario.hashbrown.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.messaging.FirebaseMessaging;
import com.smart.util.Logout;

public class Notification extends Fragment implements View.OnClickListener {

    private final String TAG = "Notification";
    View mViewGroup;
    Activity mActivity;
    public FirebaseAuth mAuth;
    public FirebaseUser currentUser;
    MyAsyncTask task;
    CustomProgressDialog customProgressDialog;

    Button[] toggleButtons;
    /**
     * Index 0 is the app-wide switch, and indices 1 to 4 match Define.notiItem[1..4], which serves
     * as both the notification channel ID and the messaging topic name. All entries start true
     * until onResume reads the system state.
     */
    boolean[] toggle = {true, true, true, true, true};
    /**
     * It is only obtained on API 26 and above in onCreateView, and onResume reads it only on API
     * 28 and above, so it is set whenever it is used.
     */
    NotificationManager mNotificationManager;
    NotificationChannel notificationChannel;

    public Notification() {
    }

    public static Notification newInstance() {
        Notification fragment = new Notification();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mViewGroup = inflater.inflate(R.layout.notification, container, false);
        mActivity = getActivity();
        customProgressDialog = new CustomProgressDialog(mActivity);
        customProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        mAuth = FirebaseAuth.getInstance();
        currentUser = mAuth.getCurrentUser();

        toggleButtons = new Button[toggle.length];
        // Order matters: the button at position i shows toggle[i], and positions 1 to 4 open the
        // channel Define.notiItem[i] in onClick.
        int[] buttons = {R.id.toggle_10, R.id.toggle_20, R.id.toggle_30, R.id.toggle_40, R.id.toggle_50};

        for (int i = 0; i < toggle.length; i++) {
            toggleButtons[i] = (Button) mViewGroup.findViewById(buttons[i]);
            toggleButtons[i].setOnClickListener(this);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mNotificationManager =
                    (NotificationManager) mActivity.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        return mViewGroup;
    }

    @Override
    public void onResume() {
        // Sync the toggles and topic subscriptions with the system notification settings
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // This runs on every resume, so changes made in the settings screens opened by onClick
            // show up on return. Below API 28 nothing is read, and the buttons keep the
            // backgrounds from the layout.
            toggle[0] = NotificationManagerCompat.from(mActivity).areNotificationsEnabled();

            // With notifications off for the whole app, every channel is shown as off and
            // unsubscribed from its topic, without querying the channels.
            if (toggle[0] == false) {
                for (int i = 1; i < toggle.length; i++) {
                    toggle[i] = false;
                    FirebaseMessaging.getInstance().unsubscribeFromTopic(Define.notiItem[i]);
                }
            } else {
                for (int i = 1; i < toggle.length; i++) {
                    notificationChannel = mNotificationManager.getNotificationChannel(Define.notiItem[i]);

                    // A channel blocked by the user has importance NONE. Example: if only the
                    // channel at index 2 is blocked, toggle becomes {true, true, false, true,
                    // true}, topic 2 is unsubscribed, and topics 1, 3 and 4 are subscribed again.
                    if (notificationChannel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                        toggle[i] = false;
                        FirebaseMessaging.getInstance().unsubscribeFromTopic(Define.notiItem[i]);
                    } else {
                        toggle[i] = true;
                        FirebaseMessaging.getInstance().subscribeToTopic(Define.notiItem[i]);
                    }
                }
            }

            // Redraws the buttons and starts a background upload of the state just read.
            setting();
        }

        super.onResume();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        Intent intent;

        switch (id) {
            case R.id.toggle_10:
                Logout.w(TAG, "click", "toggle_10");
                // Index 0 maps to the app-wide notification screen; the package extra names this
                // app.
                intent = settingsIntent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, mActivity.getPackageName());
                startActivity(intent);
                break;

            case R.id.toggle_20:
                Logout.w(TAG, "click", "toggle_20");
                // Each remaining button opens the settings of one channel, passing the same ID
                // that onResume queries, so the toggle reflects that channel once the user
                // returns.
                intent = settingsIntent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, mActivity.getPackageName());
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, Define.notiItem[1]);
                startActivity(intent);
                break;

            case R.id.toggle_30:
                Logout.w(TAG, "click", "toggle_30");
                intent = settingsIntent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, mActivity.getPackageName());
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, Define.notiItem[2]);
                startActivity(intent);
                break;

            case R.id.toggle_40:
                Logout.w(TAG, "click", "toggle_40");
                intent = settingsIntent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, mActivity.getPackageName());
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, Define.notiItem[3]);
                startActivity(intent);
                break;

            case R.id.toggle_50:
                Logout.w(TAG, "click", "toggle_50");
                intent = settingsIntent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, mActivity.getPackageName());
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, Define.notiItem[4]);
                startActivity(intent);
                break;
        }
    }

    /**
     * The given notification settings screen; below API 26, where it doesn't exist, this app's
     * details screen.
     */
    private Intent settingsIntent(String action) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? new Intent(action)
                : new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", mActivity.getPackageName(), null));
    }

    /**
     * Flips one entry and then runs the same redraw and upload as onResume; pos must be 0 to 4.
     */
    public void set_item(int pos) {
        if (toggle[pos]) {
            toggle[pos] = false;
        } else {
            toggle[pos] = true;
        }

        setting();
    }

    /**
     * Each call creates a new task, so repeated calls can have several uploads in flight, each
     * reading the shared toggle array when it runs.
     */
    public void setting() {

        for (int i = 0; i < toggle.length; i++) {
            if (toggle[i]) {
                toggleButtons[i].setBackgroundResource(R.drawable.toggle_on);
            } else {
                toggleButtons[i].setBackgroundResource(R.drawable.toggle_off);
            }
        }

        task = new MyAsyncTask();
        task.execute();
    }

    /**
     * Shows the progress dialog on the main thread, uploads off the main thread and dismisses the
     * dialog afterward; exceptions from show or dismiss are swallowed.
     */
    class MyAsyncTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            try {
                customProgressDialog.show();
            } catch (Exception e) {
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Passes the live array rather than a copy, so toggle changes made before this runs
            // are included.
            appPush.List(mActivity, toggle);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                customProgressDialog.dismiss();
            } catch (Exception e) {
            }
        }
    }
}
