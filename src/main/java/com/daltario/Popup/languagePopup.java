/*
 * Lets the user pick up to three languages from the local "LANGUAGE" table and returns the choice
 * to the caller. The starting selection arrives in the LANGUAGE_LIST intent extra, and the final
 * one goes back under the same key. Each tap rebuilds the selection array and installs a fresh
 * adapter, keeping the scroll position. The result is set in backButton, which both the on-screen
 * back button and the hardware back key call.
 */
package com.daltario.Popup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.daltario.Db.dbItemArray;
import com.daltario.TopSubPage;
import com.daltario.adapter.languageAdapter;
import com.daltario.hashbrown.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.smart.util.sPreference;

import java.util.ArrayList;

public class languagePopup extends AppCompatActivity implements View.OnClickListener {
    private final String TAG = "languagePopup";
    Activity mActivity;

    //Top
    Button[] menuBt;
    LinearLayout mTop;

    //Data
    String[][] dataArray, dbUser;
    String userID;
    /**
     * Current selection of language codes, compared with column 0 of dataArray rows. It must be
     * non-null: the caller has to supply the LANGUAGE_LIST extra, or the first tap fails on its
     * length.
     */
    String[] languageSel;

    static languageAdapter langAdapter;
    static ListView languageList;

    //Pref
    sPreference spreference;

    //Firebase
    public FirebaseAuth mAuth;
    public FirebaseUser currentUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_language);

        mActivity = this;
        spreference = new sPreference(mActivity);

        //넘어온 값
        languageSel = getIntent().getStringArrayExtra("LANGUAGE_LIST");

        //Firebase
        mAuth = FirebaseAuth.getInstance();
        currentUser = mAuth.getCurrentUser();
        userID = mAuth.getUid();

        /**
         * 언어 리스트
         */
        dataArray = dbItemArray.get(mActivity, "LANGUAGE");

        /**
         * Top
         */
        mTop = findViewById(androidx.browser.R.id.top);
        TopSubPage.setPage(mActivity, mTop, R.string.language_select, 1, 1);

        /**
         * Button
         */
        int[] menuBtId = new int[]{
                R.id.back,
        };
        // One Button per id in menuBtId; each must exist in popup_language or setOnClickListener
        // throws.
        menuBt = new Button[menuBtId.length];
        for (int i = 0; i < menuBtId.length; i++) {
            menuBt[i] = mActivity.findViewById(menuBtId[i]);
            menuBt[i].setOnClickListener(this);
        }

        //언어리스트
        languageList = mActivity.findViewById(R.id.popup_list);
        // Transparent cache hint, no dividers and no overscroll glow, so the rows draw as plain
        // items.
        languageList.setCacheColorHint(0);
        languageList.setDividerHeight(0);
        languageList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The adapter receives the incoming selection array; later taps replace languageSel
        // with a new array and hand it to a new adapter.
        langAdapter = new languageAdapter(mActivity, dataArray, languageSel);
        languageList.setAdapter(langAdapter);
        languageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The tapped row's toggle image changes at once; the list is refreshed below.
                ImageView ivCheckBox = view.findViewById(androidx.appcompat.R.id.checkbox);

                // The array is copied into a list so contains, add and remove can be used, then
                // written back below.
                ArrayList<String> langArray = new ArrayList<>();
                for (int i = 0; i < languageSel.length; i++) {
                    langArray.add(languageSel[i]);
                }
                String thisLang = dataArray[position][0];
                // A selected language is removed unless it is the last one, and an unselected one
                // is added only while fewer than three are selected. With ["ko","en"], tapping
                // "en" gives ["ko"]; tapping "ko" after that changes nothing. With three selected,
                // tapping a fourth changes nothing.
                if (langArray.contains(thisLang)) {
                    if (langArray.size() > 1) {
                        langArray.remove(thisLang);
                        ivCheckBox.setBackgroundResource(R.drawable.toggle_off);
                    }
                } else {
                    if(langArray.size() < 3) {
                        langArray.add(thisLang);
                        ivCheckBox.setBackgroundResource(R.drawable.toggle_on);
                    }
                }
                // Order is kept, so a newly added code always ends up last in the returned array.
                languageSel = new String[langArray.size()];
                for(int i=0; i<langArray.size(); i++) {
                    languageSel[i] = langArray.get(i);
                }
                // The first visible row and its pixel offset are captured before setAdapter. They
                // are restored afterwards so the list does not jump back to the top; with no
                // visible child the offset is 0.
                int firstPos = languageList.getFirstVisiblePosition();
                View firstRow = languageList.getChildAt(0);
                int firstTop = firstRow == null ? 0 : firstRow.getTop();
                langAdapter = new languageAdapter(mActivity, dataArray, languageSel);
                languageList.setAdapter(langAdapter);
                languageList.setSelectionFromTop(firstPos, firstTop);
            }
        });
    }
    
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back :
                backButton();
                break;
        }
    }
    
    /**
     * Always reports RESULT_OK with the current selection, even when nothing was toggled. The exit
     * animation is applied after finish.
     */
    public void backButton() {
        //언어아이디를 다시 설정함.
        Intent intentLang = new Intent();
        intentLang.putExtra("LANGUAGE_LIST", languageSel);
        setResult(RESULT_OK, intentLang);
        mActivity.finish();
        mActivity.overridePendingTransition(R.anim.push_alone, R.anim.push_right_out);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through backButton so the selection is still returned. If backButton
        // throws, the trace is printed and the key event is reported as consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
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
}
