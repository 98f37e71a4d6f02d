/*
 * Shows the signup terms-agreement screen: three agreement toggles, a select-all toggle, three
 * links that open the policy texts, and a next button. Every click goes through onClick, which
 * updates the shared checkTerm array through checking and then redraws the toggles through
 * view_check. Slot 0 of checkTerm is select-all and slots 1 to 3 are terms, privacy and use; after
 * each call to checking, slot 0 is true exactly when slots 1 to 3 are all true. go_next continues
 * only when all three are set, passing the array to the hosting Signup activity and opening
 * SignupInput.
 */
package com.daltario.Signup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.daltario.Setting.TncView;
import com.daltario.Utility.Utility;
import com.daltario.hashbrown.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.smart.util.Logout;
import com.smart.util.sPreference;

/*
 * 条款同意頁
 */
public class Tnc extends Fragment implements View.OnClickListener {

    private final String TAG = "Tnc";
    View mViewGroup;
    Activity mActivity;
    String LANG;

    // 使用者相關
    public FirebaseAuth mAuth;
    public FirebaseUser currentUser;

    // 偏號檔
    com.smart.util.sPreference spreference;

    // 條款同意
    boolean[] checkTerm = new boolean[]{false, false, false, false};

    public static Tnc newInstance() {
        return new Tnc();
    }

    public Tnc() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // The inflated root is kept in mViewGroup because setting, view_check and the listener
        // setup all look up their views through it.
        mViewGroup = inflater.inflate(R.layout.signup_tnc, container, false);
        mActivity = getActivity();

        // 偏號檔
        spreference = new sPreference(mActivity);


        // 使用者相關
        mAuth = FirebaseAuth.getInstance();
        currentUser = mAuth.getCurrentUser();

        // 語系
        LANG = Utility.getSystemLanguageCode(mActivity);

        // 控制設定
        int[] idArr = new int[]{
                R.id.b_terms,
                R.id.b_privacy,
                R.id.b_use,
                R.id.b_all,
                R.id.b_next
        };
        // Only the four toggles and the next button are registered here; the three link TextViews
        // get this listener in setting.
        for (int id : idArr) {
            Button tmpBtn = (Button) mViewGroup.findViewById(id);
            tmpBtn.setOnClickListener(this);
        }

        // setting needs mViewGroup and mActivity, so it runs after both are assigned.
        setting();

        return mViewGroup;
    }

    @Override
    public void onClick(View v) {

        // The toggle cases pass checkTerm indexes 1, 2 and 3 and use 0 for select-all; the v_
        // cases come from the TextViews registered in setting.
        switch (v.getId()) {
            case R.id.b_terms:
                Logout.w(TAG, "click", "b_terms");
                checking(1);
                break;

            case R.id.b_privacy:
                Logout.w(TAG, "click", "b_privacy");
                checking(2);
                break;

            case R.id.b_use:
                Logout.w(TAG, "click", "b_use");
                checking(3);
                break;

            case R.id.b_all:
                Logout.w(TAG, "click", "b_all");
                checking(0);
                break;

            case R.id.b_next:
                go_next();
                break;

            case R.id.v_terms:
                Logout.w(TAG, "click", "v_terms");
                // The same policy page is requested with a different part value for each link,
                // plus the system language code.
                openPopup("https://service.example/policy/Popup.php?mode=TNC&part=TERMS&lang=" + LANG);
                break;

            case R.id.v_privacy:
                Logout.w(TAG, "click", "v_privacy");
                openPopup("https://service.example/policy/Popup.php?mode=TNC&part=PRIVACY&lang=" + LANG);
                break;

            case R.id.v_use:
                Logout.w(TAG, "click", "v_use");
                openPopup("https://service.example/policy/Popup.php?mode=TNC&part=USE&lang=" + LANG);
                break;

        }
    }

    // 變更link顯示方式
    public void setting() {
        TextView tmpView;
        String tmpS, tmpT, urlname = "___";

        int[] idArr = new int[]{
                R.id.v_terms,
                R.id.v_privacy,
                R.id.v_use
        };
        for (int id : idArr) {
            tmpView = (TextView) mViewGroup.findViewById(id);
            tmpS = tmpView.getText().toString();
            // The template is fetched fresh on each pass because replace returns a new string and
            // leaves the template unchanged.
            tmpT = mActivity.getResources().getString(R.string.agree_to);
            tmpT = tmpT.replace(urlname, "<u>" + tmpS + "</u>");
            tmpView.setText(Html.fromHtml(tmpT), TextView.BufferType.NORMAL);
            // This listener is what makes the v_terms, v_privacy and v_use cases in onClick
            // reachable.
            tmpView.setOnClickListener(this);
        }
    }

    // 前端顯示勾選
    public void checking(int no) {

        // 勾選
        // 0 : 全選
        // 1 : 條款
        // 2 : 隱私
        // 3 : 使用規範
        if (no == 0) {
            // Select-all flips its own flag and then copies it to all three items, so the items
            // are all checked or all cleared together.
            if (checkTerm[0]) { // 全部取消勾選
                checkTerm[0] = false;
            } else { // 其他都勾選
                checkTerm[0] = true;
            }
            for (int i = 1; i < checkTerm.length; i++) {
                checkTerm[i] = checkTerm[0];
            }
        } else {
            // A single item only flips its own flag, and the two checks below then bring
            // select-all back in line.
            if (checkTerm[no]) {
                checkTerm[no] = false;
            } else {
                checkTerm[no] = true;
            }
        }

        // 如果全數勾選
        if (!checkTerm[0] && checkTerm[1] && checkTerm[2] && checkTerm[3]) {
            // For example, if terms and privacy are already checked, checking(3) checks use, so
            // select-all becomes checked too.
            checkTerm[0] = true;
        }

        // 取消勾選其一也取消全選
        if (checkTerm[0] && (!checkTerm[1] || !checkTerm[2] || !checkTerm[3])) {
            // For example, if all four are checked, checking(2) clears privacy, so select-all is
            // cleared as well.
            checkTerm[0] = false;
        }

        view_check();
    }

    // 製作前端顯示
    public void view_check() {
        try {
            //-------- 勾選框 --------//
            int[] checkId = new int[]{
                    R.id.c_all,
                    R.id.b_terms,
                    R.id.b_privacy,
                    R.id.b_use
            };

            Button[] checkBox = new Button[4];
            // The loop starts at 1 because checkId[0] is c_all, a RelativeLayout rather than a
            // Button; it gets a different pair of backgrounds below.
            for (int i = 1; i < 4; i++) {
                checkBox[i] = (Button) mViewGroup.findViewById(checkId[i]);

                if (checkTerm[i]) {
                    checkBox[i].setBackgroundResource(R.drawable.checkbox_01_check);
                } else {
                    checkBox[i].setBackgroundResource(R.drawable.checkbox_01_uncheck);
                }
            }

            RelativeLayout checkAll = (RelativeLayout) mViewGroup.findViewById(checkId[0]);
            if (checkTerm[0]) {
                checkAll.setBackgroundResource(R.drawable.box_border_03);
            } else {
                checkAll.setBackgroundResource(R.drawable.box_dash);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 開啟條款頁面
    public void openPopup(String in) {
        // The URL is sent under both the PAGE and CMD extras. CLEAR_TOP with SINGLE_TOP brings
        // forward a TncView already in the task instead of stacking a second one.
        Intent storeIntent = new Intent(mActivity, TncView.class);
        storeIntent.putExtra("PAGE", in);
        storeIntent.putExtra("CMD", in);
        storeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mActivity.startActivity(storeIntent);
    }

    // 下一步
    public void go_next() {
        try {
            // Only the three item flags decide this. Slot 0 is set just before saving, so
            // saveStep1 always receives an all-true array. The casts need the host activity to be
            // Signup; otherwise the exception is caught and printed.
            if (checkTerm[1] && checkTerm[2] && checkTerm[3]) {
                checkTerm[0] = true;
                ((Signup) getActivity()).saveStep1(checkTerm);
                ((Signup) getActivity()).nextPage(SignupInput.newInstance(), R.string.title_signup);
            } else {
                Toast.makeText(mActivity, R.string.alert_agree_policy, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
