/*
 * Sign-up step that shows a message built from the LOGIN string array and orders two provider
 * boxes so the provider named in element 2 comes first. Next starts Login in AUTO mode with that
 * provider under request code 1000, and onActivityResult passes a successful result's RETMSG array
 * on to this screen's caller before finishing; any other result just closes the screen. The LOGIN
 * array must hold at least four elements, since indexes 2 and 3 are read.
 */
package com.daltario.Signup;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.daltario.Login.Login;
import com.daltario.TopSubPage;
import com.daltario.Utility.Utility;
import com.daltario.hashbrown.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.smart.util.Logout;

public class EmailCheck extends AppCompatActivity implements View.OnClickListener {

    private final String TAG = "EmailCheck";

    Activity mActivity;
    FirebaseAuth mAuth;
    FirebaseUser currentUser;

    String MODE;

    /**
     * From the LOGIN extra: element 2 is the provider name compared against GOOGLE and APPLE,
     * element 3 is inserted into the message.
     */
    String[] loginValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.email_check);

        mActivity = this;

        mAuth = FirebaseAuth.getInstance();
        currentUser = mAuth.getCurrentUser();

        LinearLayout mTop = findViewById(R.id.top);
        TopSubPage.setPage(mActivity, mTop, R.string.title_signup, 1, 1);

        Intent intent = getIntent();
        MODE = intent.getStringExtra("MODE");
        loginValue = intent.getStringArrayExtra("LOGIN");

        int[] bt = {R.id.back, R.id.b_next};

        Button[] menuBt = new Button[bt.length];

        for (int i = 0; i < menuBt.length; i++) {
            menuBt[i] = mActivity.findViewById(bt[i]);
            menuBt[i].setOnClickListener(this);
        }

        setting();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            backButton();
        } else if (id == R.id.b_next) {
            Logout.w(TAG, "go_next");
            go_next();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Logout.w( TAG, "activityResult " + requestCode, String.valueOf(intent) );

        // Only request 1000, started by go_next(), is expected; any other code shows a toast with
        // that code and leaves the screen open.
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {

                // Relies on a non-null result intent when resultCode is RESULT_OK; the RETMSG
                // array is forwarded unchanged so this screen's caller gets exactly what Login
                // returned.
                String[] retMsg = intent.getStringArrayExtra("RETMSG");
                Utility.dispArryString(TAG, retMsg);

                Intent retIntent = new Intent();
                retIntent.putExtra("RETMSG", retMsg);
                setResult(RESULT_OK, retIntent);
                finish();
            } else {
                backButton();
            }

        } else {
            Toast.makeText(mActivity,"ERRORS requestCode: " + requestCode, Toast.LENGTH_SHORT).show();
        }

        /* **********************************************************************
         * Result from activity return
         * ********************************************************************** */
        super.onActivityResult(requestCode, resultCode, intent);
    }

    public void setting() {
        try {



            Resources res = getResources();
            // Every ___ in signup_ment_04 is replaced with loginValue[3]; a LOGIN array shorter
            // than four elements throws here, and the catch leaves the message and both boxes at
            // their layout defaults.
            String arg = res.getString(R.string.signup_ment_04).replace("___", loginValue[3]);

            TextView mMent = mActivity.findViewById(R.id.email_ment);
            mMent.setText(arg);


            RelativeLayout box1 = mActivity.findViewById(R.id.box1);
            RelativeLayout box2 = mActivity.findViewById(R.id.box2);

            ImageView icon1 = mActivity.findViewById(R.id.icon1);
            ImageView icon2 = mActivity.findViewById(R.id.icon2);

            TextView signwith1 = mActivity.findViewById(R.id.signwith1);
            TextView signwith2 = mActivity.findViewById(R.id.signwith2);

            // Example: with GOOGLE, box1 gets colorButton01, the Google icon and the Google label,
            // and box2 the Apple set; APPLE swaps them. Any other value leaves both boxes as laid
            // out.
            if (loginValue[2].equals("GOOGLE")) {
                box1.setBackgroundResource(R.color.colorButton01);
                icon1.setBackgroundResource(R.drawable.icon_google_02);
                signwith1.setText(R.string.sign_up_with_google);

                box2.setBackgroundResource(R.color.colorButton02);
                icon2.setBackgroundResource(R.drawable.icon_apple_02);
                signwith2.setText(R.string.sign_up_with_apple);
            } else if (loginValue[2].equals("APPLE")) {
                box1.setBackgroundResource(R.color.colorButton02);
                icon1.setBackgroundResource(R.drawable.icon_apple_02);
                signwith1.setText(R.string.sign_up_with_apple);

                box2.setBackgroundResource(R.color.colorButton01);
                icon2.setBackgroundResource(R.drawable.icon_google_02);
                signwith2.setText(R.string.sign_up_with_google);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void go_next() {
        try {
            Logout.w(TAG, "sns", loginValue[2]);
            // With an empty provider name the screen closes instead of starting Login.
            if (loginValue[2].equals("")) {
                backButton();
            } else {
                // CLEAR_TOP with SINGLE_TOP reuses a Login already in the task, clearing
                // activities above it, instead of stacking a new instance.
                Intent intent = new Intent(mActivity, Login.class);
                intent.putExtra("MODE", "AUTO");
                intent.putExtra("SNS", loginValue[2]);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled by backButton() alone and super is skipped for it; true is returned only
        // when backButton() throws.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//Back 버튼 눌렀을 때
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

    public void backButton(){
        mActivity.finish();
        mActivity.overridePendingTransition(R.anim.push_alone, R.anim.push_right_out);
    }
}
