/*
 * Launch screen that decides where a session goes. onCreate prepares settings, notification
 * channels and the Firebase user, then routes to the Permission screen, the login screen or the
 * server check in goDeviceSave. goDeviceSave refreshes the FCM token and runs MyAsyncTask, whose
 * result memberValue feeds checkLoginMember. checkLoginMember posts to Handlers that open Main,
 * Signup, EmailCheck or Login. Results from those screens come back through onActivityResult under
 * request codes 8111, 1000 and 1100 and re-enter the same flow, so pushToken, memberValue and
 * setSyncMode are state shared between these steps.
 */
package com.daltario.hashbrown;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.daltario.Login.Login;
import com.daltario.Main.Main;
import com.daltario.Server.appStart;
import com.daltario.Signup.EmailCheck;
import com.daltario.Signup.Signup;
import com.daltario.Utility.CustomProgressDialog;
import com.daltario.Utility.Utility;
import com.daltario.Utility.setSetting;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.messaging.FirebaseMessaging;
import com.smart.util.Logout;
import com.smart.util.sPreference;

public class Start extends AppCompatActivity implements View.OnClickListener
{

    Activity mActivity;
    sPreference spreference;
    String pushToken;
    String LoginSNS;
    String LoginID;
    String Provider;
    String setSyncMode;
    String[] memberValue;

    CustomProgressDialog customProgressDialog;
    boolean permissionaccess = false;

    MyAsyncTask task;

    private final String TAG = "Start";


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start);

        mActivity = Start.this;

        spreference = new sPreference(this);

        customProgressDialog = new CustomProgressDialog(mActivity);
        // A transparent window background leaves only the dialog's own content visible.
        customProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        setSetting.storage(mActivity, spreference);

        // The channels of Define.notiItem[1..4], which Notification reads back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            for (int i = 1; i < Define.notiItem.length; i++)
                notificationManager.createNotificationChannel(new NotificationChannel(Define.notiItem[i], Define.notiItem[i], NotificationManager.IMPORTANCE_DEFAULT));
        }

        // Saved values from earlier runs: the last push token, the provider, and whether
        // Permission last finished with success.
        pushToken = spreference.getValue("pushToken", "");
        Provider = spreference.getValue("PROVIDER", "");
        permissionaccess = spreference.getValue("permissionAccess", false);
        Logout.w(TAG, "SNS :" + LoginSNS + " ID :" + LoginID);
        Logout.w(TAG, "permissionAccess :" + permissionaccess);



        mAuth = FirebaseAuth.getInstance();
        currentUser = mAuth.getCurrentUser();


        // Without the storage grant, or without a stored permissionAccess of true, the Permission
        // screen opens after one second. Otherwise a signed-out user goes straight to login and a
        // signed-in one to the server check. For example, a user who granted storage but cancelled
        // the consent screen last time sees it again.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionHandler.sendEmptyMessageDelayed(0, (1000));
        } else {
            if (!permissionaccess) {
                permissionHandler.sendEmptyMessageDelayed(0, (1000));
            } else {
                if (currentUser == null) {
                    loginhandler.sendEmptyMessageDelayed(0, (0));
                } else {
                    goDeviceSave();
                }
            }
        }

    }


    @Override
    protected void onDestroy()
    {
        System.gc();
        super.onDestroy();
    }


    @Override
    public void onStart()
    {
        super.onStart();

    }

    /**
     * Opens Permission under request code 8111; its RESULT_OK or RESULT_CANCELED is handled in
     * onActivityResult.
     */
    Handler permissionHandler = new Handler() {
        public void handleMessage(Message msg) {
            Intent intent = new Intent(mActivity, Permission.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            mActivity.startActivityForResult(intent, 8111);
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        Logout.w(TAG, "activityResult " + requestCode, "resultCode:" + resultCode);
        // 8111 comes from Permission: OK continues to the server check, and CANCELED ends the
        // whole process through backButton.
        if (requestCode == 8111) {
            if (resultCode == Activity.RESULT_OK) {
                goDeviceSave();
            } else if (resultCode == Activity.RESULT_CANCELED) {
                backButton();
            }
        } else if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {

                memberValue = data.getStringArrayExtra("RETMSG");
                Utility.dispArryString(TAG, memberValue);
                checkLoginMember();
            } else if (resultCode == Activity.RESULT_CANCELED) {
                Toast.makeText(mActivity, "Login Error", Toast.LENGTH_SHORT).show();
                // A cancelled login still re-checks the current memberValue, which may be null;
                // checkLoginMember then opens the login screen again.
                checkLoginMember();
            } else {
                backButton();
            }
        } else if (requestCode == 1100) {

            if (resultCode == Activity.RESULT_OK) {
                goDeviceSave();
            } else {
                mAuth.signOut();
                loginhandler.sendEmptyMessageDelayed(0, (500));
            }

        } else {
            Toast.makeText(mActivity, "ERRORS requestCode: " + requestCode, Toast.LENGTH_SHORT).show();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {

        }
    }

    /**
     * Shows the progress dialog, then waits for the asynchronous FCM token. The completion
     * callback stores a new token, sets setSyncMode to "appStart" and starts a fresh MyAsyncTask,
     * so the server call follows the token fetch whether the fetch succeeds or fails.
     */
    public void goDeviceSave()
    {
        try{
            customProgressDialog.show();
        } catch (Exception e) {}
        // If fetching the token fails, the previously stored pushToken is used for the server call.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {
                if (!task.isSuccessful()) {
                    Logout.w(TAG, "Fetching FCM registration token failed", task.getException());
                }
                String token = task.isSuccessful() ? task.getResult() : null;
                if (token != null) {
                    pushToken = token;
                    spreference.put("pushToken", pushToken);
                }
                setSyncMode = "appStart";
                new MyAsyncTask().execute();
            }
        });
    }

    /**
     * Routes on memberValue[1]: "MEMBER" opens Main, "NOMEMBER" opens Signup, "EMAILCHECK" opens
     * EmailCheck, and any other value signs out and reopens login. Each route is posted with a 500
     * ms delay.
     */
    public void checkLoginMember()
    {
        try{
            // If memberValue is null or has fewer than two entries, the exception is caught and,
            // as for an unrecognised status, the user is signed out and sent back to login.
            Logout.w(TAG, "RETURN", memberValue[0] + "|" +memberValue[1]);


            if (memberValue[1].equals("MEMBER")) {
                mianhandler.sendEmptyMessageDelayed(0, (500));
            } else if (memberValue[1].equals("NOMEMBER")) {
                signhandler.sendEmptyMessageDelayed(0, (500));
            } else if (memberValue[1].equals("EMAILCHECK")) {
                echeckhandler.sendEmptyMessageDelayed(0, (500));
            } else {
                mAuth.signOut();
                loginhandler.sendEmptyMessageDelayed(0, (500));
            }


        } catch (Exception e) {
            e.printStackTrace();
            mAuth.signOut();
            loginhandler.sendEmptyMessageDelayed(0, (500));
        }
    }

    public void goLogincheck()
    {
        if (currentUser != null) {
            LoginID = currentUser.getUid();
            currentUser.getEmail();
        } else {
            loginhandler.sendEmptyMessageDelayed(0, (500));
        }
    }

    private FirebaseAuth mAuth;
    private FirebaseUser currentUser;

    /**
     * Login is opened with MODE "START" under request code 1000; the "RETMSG" array it returns
     * drives the next checkLoginMember.
     */
    Handler loginhandler = new Handler() {
        public void handleMessage(Message msg) {
            Intent intent = new Intent(mActivity, Login.class);
            intent.putExtra("MODE", "START");
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            Start.this.startActivityForResult(intent, 1000);
        }
    };

    Handler signhandler = new Handler() {
        public void handleMessage(Message msg) {
            Intent intent = new Intent(mActivity, Signup.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            Start.this.startActivityForResult(intent, 1100);
        }
    };

    /**
     * EmailCheck receives the current memberValue as "LOGIN" and reports back under the same code
     * 1000 as Login, so both feed checkLoginMember.
     */
    Handler echeckhandler = new Handler() {
        public void handleMessage(Message msg) {
            Intent intent = new Intent(mActivity, EmailCheck.class);
            intent.putExtra("LOGIN", memberValue);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            Start.this.startActivityForResult(intent, 1000);
        }
    };

    /**
     * Main is the only route that does not ask for a result; Start finishes so that it is not left
     * in the back stack.
     */
    Handler mianhandler = new Handler() {
        public void handleMessage(Message msg) {
            Intent intent = new Intent(mActivity, Main.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            mActivity.startActivity(intent);
            mActivity.finish();
        }
    };

    /**
     * Finishes this screen, then kills the app's own process and exits the VM.
     */
    public void backButton()
    {
        mActivity.finish();
        android.os.Process.killProcess(android.os.Process.myPid() );
        System.exit(0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //The back button closes the app completely
            try {
                backButton();
                return false;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs appStart.start on a background thread with the current pushToken and stores the reply
     * in memberValue. setSyncMode must be set before execute, because both doInBackground and
     * onPostExecute call equals on it. onPostExecute runs on the main thread after the background
     * work, so checkLoginMember sees the new memberValue.
     */
    class MyAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params)
        {
            if (setSyncMode.equals("appStart"))
            {
                memberValue = appStart.start(mActivity, pushToken);
            }
            return null;
        }

        @Override
        protected void onPreExecute()
        {
            try{
                customProgressDialog.show();
            } catch (Exception e) {}
        }


        @Override
        protected void onPostExecute(Void result)
        {
            try{
                customProgressDialog.dismiss();
            } catch (Exception e) {}
            if (setSyncMode.equals("appStart")) checkLoginMember();
        }
    }

}
