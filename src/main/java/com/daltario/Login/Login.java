/*
 * Runs the sign-in screen: it asks Firebase Auth for an OAuth sign-in with the chosen provider
 * and, once that succeeds, asks the server about the member and returns the answer. onCreate wires
 * the two buttons and starts signIn at once for an automatic launch. onClick maps each button to a
 * provider string. signIn's success listener stores the provider and starts MyAsyncTask, which
 * shows the progress dialog, calls appLogin.start on a worker thread, then sets the result and
 * finishes. A failed sign-in only shows a toast and leaves the screen open.
 */
package com.daltario.Login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.daltario.Server.appLogin;
import com.daltario.TopSubPage;
import com.daltario.Utility.CustomProgressDialog;
import com.daltario.hashbrown.R;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.OAuthProvider;
import com.smart.util.Logout;
import com.smart.util.sPreference;

/**
 * Sign-in screen. The user signs in with Google or Apple through Firebase Auth; the provider is
 * kept in pref PROVIDER ("GOOGLE" or "APPLE"), the member is checked with the server through
 * appLogin, and its answer goes back to the caller as the String[] extra "RETMSG".
 * MODE "AUTO" with SNS signs in with that provider at once.
 */
public class Login extends AppCompatActivity implements View.OnClickListener {

    private final String TAG = "Login";

    Activity mActivity;
    sPreference spreference;
    FirebaseAuth mAuth;
    CustomProgressDialog customProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);

        mActivity = this;
        spreference = new sPreference(mActivity);
        mAuth = FirebaseAuth.getInstance();
        customProgressDialog = new CustomProgressDialog(mActivity);
        // The dialog window's own background is made transparent, so only the dialog's layout is
        // drawn over the screen.
        customProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        LinearLayout mTop = findViewById(R.id.top);
        // With back 0, TopSubPage sets the back button to INVISIBLE, so this screen has no way
        // back in its bar.
        TopSubPage.setPage(mActivity, mTop, R.string.app_name, 1, 0);

        int[] bt = {R.id.login_google, R.id.login_apple};
        for (int i = 0; i < bt.length; i++) {
            Button button = findViewById(bt[i]);
            button.setOnClickListener(this);
        }

        Intent intent = getIntent();
        // Calling equals on the constant makes a missing MODE extra read as false instead of
        // throwing; in AUTO mode the SNS extra must be present, because signIn calls equals on it.
        if ("AUTO".equals(intent.getStringExtra("MODE"))) {
            signIn(intent.getStringExtra("SNS"));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.login_google) {
            signIn("GOOGLE");
        } else if (id == R.id.login_apple) {
            signIn("APPLE");
        }
    }

    public void signIn(final String provider) {
        Logout.w(TAG, "signIn", provider);
        // Only the exact text "APPLE" selects apple.com; "GOOGLE" and any other value fall to
        // google.com.
        String providerId = provider.equals("APPLE") ? "apple.com" : "google.com";
        mAuth.startActivityForSignInWithProvider(mActivity, OAuthProvider.newBuilder(providerId).build())
                .addOnSuccessListener(new OnSuccessListener<AuthResult>() {
                    @Override
                    public void onSuccess(AuthResult authResult) {
                        // PROVIDER is written only after Firebase reports success, so a cancelled
                        // or failed sign-in keeps the earlier value.
                        spreference.put("PROVIDER", provider);
                        // An AsyncTask instance runs only once, so every successful sign-in builds
                        // a new task.
                        new MyAsyncTask().execute();
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // No result is set here, so if the user leaves now the caller gets the
                        // default RESULT_CANCELED.
                        Toast.makeText(mActivity, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    class MyAsyncTask extends AsyncTask<Void, Void, String[]> {

        @Override
        protected void onPreExecute() {
            // Errors from showing the dialog are swallowed, so the server call still runs.
            try {
                customProgressDialog.show();
            } catch (Exception e) {}
        }

        @Override
        protected String[] doInBackground(Void... params) {
            // Runs on a worker thread; the array it returns is handed unchanged to onPostExecute.
            return appLogin.start(mActivity);
        }

        @Override
        protected void onPostExecute(String[] result) {
            try {
                customProgressDialog.dismiss();
            } catch (Exception e) {}
            Intent retIntent = new Intent();
            retIntent.putExtra("RETMSG", result);
            // setResult has to come before finish for the caller to receive RESULT_OK and the
            // RETMSG array, which it reads with getStringArrayExtra.
            setResult(RESULT_OK, retIntent);
            finish();
        }
    }
}
