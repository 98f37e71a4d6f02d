/*
 * Runs the final letter-writing step, where the user chooses which profile details travel with the
 * letter and whether replies and board posting are allowed. Nine options are held in check_sender:
 * 0 reveals everything, 1-6 are individual profile fields, and 7-8 are the reply and board
 * permissions. Each option has a checkbox image and a label that toggle the same index. The state
 * is seeded from the saved "|"-separated LETTER_SENDER value, kept consistent by check_item and
 * redrawn by view_check. go_save turns it into a nine-slot array for the activity, which then
 * saves the letter.
 */
package com.daltario.LetterWrite;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.daltario.Db.dbItemArray;
import com.daltario.Db.dbMember;
import com.daltario.Utility.Utility;
import com.daltario.hashbrown.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.smart.util.Logout;
import com.smart.util.sPreference;

public class writeNormal03 extends Fragment implements View.OnClickListener{

    private final String TAG = "writeNormal03";
    public static writeNormal03 newInstance() {
        return new writeNormal03();
    }

    View mViewGroup;
    /**
     * Static so that put_info, which is static, can reach them. Each onCreateView overwrites them
     * with the current activity, user and views.
     */
    static Activity mActivity;
    int dWidth;    // 디바이스 가로 사이즈

    static FirebaseAuth mAuth;  // firebase.auth
    static FirebaseUser currentUser;
    static sPreference spreference;
    static String[][] userInfo;

    Button[] menuBt;
    int[] btId =  { R.id.modify_info, R.id.letter_send};

    TextView[] tvBtn;
    static TextView[] tv;
    ImageView[] imgBtn;
    /**
     * Keys saved for each checked option, in the same order as check_sender, imgId and txtBtId.
     */
    String[] value_sender = {"ALL","LAST","FRIST","GENDER","AREA","AGE","GROUP","REPLY","BOARD"};
    int[] imgId = {
            R.id.all_reveal,
            R.id.c_last_name,
            R.id.c_first_name,
            R.id.c_gender,
            R.id.c_area,
            R.id.c_age,
            R.id.c_group,
            R.id.permit_reply,
            R.id.permit_board
    };

    int[] txtBtId = {
            R.id.alltext,
            R.id.t_last_name,
            R.id.t_first_name,
            R.id.t_gender,
            R.id.t_area,
            R.id.t_age,
            R.id.t_group,
            R.id.t_reply,
            R.id.t_board
    };

    int[] txtId = {
            R.id.gender,
            R.id.last_name,
            R.id.first_name,
            R.id.area,
            R.id.age,
            R.id.group
    };

    /**
     * Every option starts checked, so missing or unreadable saved data means everything is
     * revealed and both permissions are granted.
     */
    Boolean[] check_sender = {true,true,true,true,true,true,true,true,true};
    /**
     * Holds the non-empty saved fields. This file only writes to it.
     */
    String[] senderArray = new String[check_sender.length];
    /**
     * Base params set to match_parent on both axes. setting() copies them and overwrites width and
     * height.
     */
    ViewGroup.LayoutParams paramsWrap = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        mViewGroup = inflater.inflate(R.layout.letter_write_03, container, false);

        mActivity = this.getActivity();
        spreference = new sPreference((FragmentActivity) mActivity);
        mAuth = FirebaseAuth.getInstance(); // Initialize Firebase Auth
        currentUser = mAuth.getCurrentUser();
        // Loads profile rows for the signed-in user's uid. put_info reads column 1 of specific
        // rows.
        userInfo = dbMember.get(mActivity,currentUser.getUid());

        dWidth = Utility.dispWidth(mActivity);    //  화면 가로 사이즈

        menuBt = new Button[btId.length];
        for (int i=0; i<btId.length; i++){
            menuBt[i] = mViewGroup.findViewById(btId[i]);
            menuBt[i].setOnClickListener(this);
        }

        String send = spreference.getValue("LETTER_SENDER","");
        Logout.w(TAG, "LETTER_SENDER" ,send);
        // The limit of -1 keeps empty fields. Saved data is applied only when it splits into more
        // than 7 pieces, so shorter or empty strings keep the all-checked defaults.
        String[] senderTemp = send.split("[|]", -1);
        if (senderTemp.length > 7) {
            for (int i=0; i< senderArray.length; i++) {
                // Split keeps trailing empty strings; a value with fewer fields makes the last
                // indexes throw, and the catch leaves those items checked.
                try {
                    if (!senderTemp[i].equals("")) {
                        senderArray[i] = senderTemp[i];
                        check_sender[i] = true;
                    } else {
                        check_sender[i] = false;
                    }
                } catch (Exception e){
                }
            }
        }

        setting();

        return mViewGroup;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.modify_info:
                Logout.w(TAG, "modify_info");
                ((LetterWrite) this.getActivity()).modifyinfo();
                break;
            case R.id.letter_send:
                Logout.w(TAG, "letter_send");
                go_save();
                break;
            case R.id.alltext:
            case R.id.all_reveal:
                // Each checkbox image and its label share a case, so tapping either toggles the
                // same index.
                check_item(0);
                break;
            case R.id.c_last_name:
            case R.id.t_last_name:
                check_item(1);
                break;
            case R.id.c_first_name:
            case R.id.t_first_name:
                check_item(2);
                break;
            case R.id.c_gender:
            case R.id.t_gender:
                check_item(3);
                break;
            case R.id.c_area:
            case R.id.t_area:
                check_item(4);
                break;
            case R.id.c_age:
            case R.id.t_age:
                check_item(5);
                break;
            case R.id.c_group:
            case R.id.t_group:
                check_item(6);
                break;
            case R.id.permit_reply:
            case R.id.t_reply:
                check_item(7);
                break;
            case R.id.permit_board:
            case R.id.t_board:
                check_item(8);
                break;
        }
    }

    public void check_item(int item) {
        if ( item == 0 ) {
            // 전체 공개
            if( check_sender[0] == false ) {
                for (int i = 1; i <= 6; i++) {
                    check_sender[i] = true;
                }
                check_sender[0] = true;
            } else {
                check_sender[0] = false;
            }
        } else {
            // 전체가 아닌 개별 체크
            if ( item <= 6 ) check_sender[0] = false;
            if( check_sender[item] == false ) {
                check_sender[item] = true;
            } else {
                check_sender[item] = false;
            }
            int chkBox=0;
            for (int i = 1; i <= 6; i++) {
                if( check_sender[i]) {
                    chkBox = chkBox + 1;
                }
            }
            Logout.w(TAG, "CHECK_BOX :"+ chkBox);
            if (chkBox == 6) check_sender[0] = true;
        }
        view_check();
    }

    public void setting(){
        RelativeLayout box_pr = (RelativeLayout) mViewGroup.findViewById(R.id.box_pr);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(paramsWrap);
        // Two boxes, each 300x68 units of a 750-unit layout, placed at left 40 and 350. At 1080 px
        // that gives 432x97 at x=57 and x=504.
        params1.width = dWidth * 300 / 750;
        params1.height = dWidth * 68 / 750;
        params1.leftMargin = dWidth * 40 / 750;
        box_pr.setLayoutParams(params1);

        RelativeLayout box_pb = (RelativeLayout) mViewGroup.findViewById(R.id.box_pb);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(paramsWrap);
        params2.width = dWidth * 300 / 750;
        params2.height = dWidth * 68 / 750;
        params2.leftMargin = dWidth * 350 / 750;
        box_pb.setLayoutParams(params2);

        try {
            // imgBtn must exist before view_check runs, and its nine entries line up with
            // check_sender.
            imgBtn = new ImageView[imgId.length];
            for (int i = 0; i < imgId.length; i++) {
                imgBtn[i] = (ImageView) mViewGroup.findViewById(imgId[i]);
                imgBtn[i].setOnClickListener(this);
            }
            view_check();

            tvBtn = new TextView[txtBtId.length];
            for (int i = 0; i < txtBtId.length; i++) {
                tvBtn[i] = (TextView) mViewGroup.findViewById(txtBtId[i]);
                tvBtn[i].setOnClickListener(this);
            }

            tv = new TextView[txtId.length];
            for (int i = 0; i < txtId.length; i++) {
                tv[i] = (TextView) mViewGroup.findViewById(txtId[i]);
                tv[i].setOnClickListener(this);
            }

            // Fills the profile values, then redraws the checkboxes again.
            put_info();
            view_check();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void put_info(){
        try {
            // Rows 4, 3 and 12 are shown as stored. Rows 8, 9 and 10 hold codes that are turned
            // into names through dbItemArray, and an empty code shows "-". tv entries follow the
            // txtId order.
            tv[1].setText(userInfo[4][1]);
            tv[2].setText(userInfo[3][1]);
            tv[3].setText(userInfo[12][1]);
            if (!userInfo[8][1].equals("")) {
                tv[0].setText(dbItemArray.getName(mActivity,"GENDER",userInfo[8][1]));
            } else {
                tv[0].setText("-");
            }
            if (!userInfo[9][1].equals("")) {
                tv[4].setText(dbItemArray.getName(mActivity,"AGE",userInfo[9][1]));
            } else {
                tv[4].setText("-");
            }
            if (!userInfo[10][1].equals("")) {
                tv[5].setText(dbItemArray.getName(mActivity,"GROUP",userInfo[10][1]));
            } else {
                tv[5].setText("-");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void view_check( ){
        // Draws every checkbox from check_sender, so any change to the array appears only after
        // this runs.
        for (int i = 0; i < imgBtn.length; i++) {
            if (check_sender[i]) {
                imgBtn[i].setBackgroundResource(R.drawable.checkbox_02_check);
            } else {
                imgBtn[i].setBackgroundResource(R.drawable.checkbox_02_uncheck);
            }
        }
    }

    public void go_save(){
        try {
            // Produces the same nine-slot layout that onCreateView reads back: the key where
            // checked and "" where not. The activity gets it through saveStep3 before saveLetter
            // is called.
            String[] senderSave = new String[value_sender.length];
            for (int i=0; i< check_sender.length; i++) {
                if(check_sender[i]) {
                    senderSave[i] = value_sender[i];
                } else {
                    senderSave[i] = "";
                }
            }

            ((LetterWrite) this.getActivity()).saveStep3(senderSave);
            ((LetterWrite) this.getActivity()).saveLetter();

         } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
