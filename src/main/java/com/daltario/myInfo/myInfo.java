/*
 * Hosts the info1 and info2 fragments in one frame under a shared top bar. It opens on info1;
 * nextPage() sets the title and replaces the shown fragment. backButton() finishes the activity
 * with a slide animation. The on-screen back button and the hardware back key both end up in
 * backButton().
 */
package com.daltario.myInfo;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.daltario.TopSubPage;
import com.daltario.hashbrown.R;
import com.smart.util.sPreference;

public class myInfo extends AppCompatActivity implements View.OnClickListener {

    sPreference spreference;

    Activity mActivity;

    private final String TAG = "myInfo";

    LinearLayout mTop;

    TextView Title;
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.const_frame);

        mActivity = this;

        spreference = new sPreference(mActivity);
        //Top
        mTop = (LinearLayout) findViewById(R.id.top);
        // The top bar is filled before sub_title is looked up on the next line.
        TopSubPage.setPage(mActivity,mTop,R.string.change_myinfo,1,1);

        Title = (TextView)mActivity.findViewById(R.id.sub_title);
        fragmentManager = getSupportFragmentManager();
        // The fragment manager is kept in a field so nextPage() can start its own transactions.
        if (savedInstanceState == null) {
            fragmentTransaction = fragmentManager.beginTransaction();
            // Added only on first creation; on recreation the fragment manager restores the
            // existing fragment.
            fragmentTransaction.add(R.id.frameLayout, info1.newInstance(),"LIST");
            fragmentTransaction.commit();
        }

        int[] id_Back = {R.id.back};
        // One entry per back-button id, each getting this activity as its click listener.
        Button[] bt_back = new Button[id_Back.length];;
        for (int i = 0; i <id_Back.length; i++){
            bt_back[i] = (Button)mActivity.findViewById(id_Back[i]);
            bt_back[i].setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back)backButton();
    }

    public void nextPage(Fragment view, int strInt){
        Title.setText(strInt);
        fragmentTransaction = fragmentManager.beginTransaction();
        // The fragment is replaced without being added to the back stack, so back always finishes
        // the activity instead of returning to info1.
        fragmentTransaction.replace(R.id.frameLayout,view,"DETAIL");
        fragmentTransaction.setCustomAnimations(R.anim.push_right_in, R.anim.push_right_out);
        fragmentTransaction.commit();
    }

    public void backButton(){
        mActivity.finish();
        // The transition is overridden right after finish() so the page slides out to the right.
        mActivity.overridePendingTransition(R.anim.push_alone, R.anim.push_right_out);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        switch (keyCode){
            // Back closes the activity through backButton() and returns false. If backButton()
            // throws, the trace is printed and true is returned. Other keys go to the default
            // handling.
            case KeyEvent.KEYCODE_BACK:{
                try{
                    backButton();
                    return false;
                }catch (Exception e){
                    e.printStackTrace();
                    return true;
                }
            }
            default: break;
        }
        return super.onKeyDown(keyCode,event);
    }
}
