/*
 * Shows a web page in a full-screen activity. onCreate reads the page address from the PAGE extra,
 * wires the back button, then setting() prepares the WebView and loads that address through
 * setUrlPage(). setting() must store the view in the webview field before setUrlPage() runs,
 * because the load goes through that field. The back button finishes the activity with a slide-out
 * animation.
 */
package com.daltario.Setting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.daltario.Utility.CustomProgressDialog;
import com.daltario.hashbrown.R;
import com.daltario.webview.myWebChromeClient;
import com.daltario.webview.myWebViewClient;
import com.smart.util.sPreference;

public class TncView extends AppCompatActivity implements View.OnClickListener {

    private final String TAG = "TncView";

    /**
     * Address taken from the PAGE extra and passed unchanged to loadUrl by setUrlPage().
     */
    String pageUrl;
    Activity mActivity;
    sPreference spreference;

    CustomProgressDialog customProgressDialog;
    Button[] menuBt;

    WebView webview;
    String setUrl;
    String CMD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tnc_view);

        mActivity = this;

        spreference = new sPreference(this);

        customProgressDialog = new CustomProgressDialog(mActivity);
        // Clears the dialog window's background so the area around the dialog's own layout is
        // see-through.
        customProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Intent intent = mActivity.getIntent();
        pageUrl = intent.getStringExtra("PAGE");
        CMD = intent.getStringExtra("CMD");

        // Each id listed here must belong to a Button in tnc_view, because each found view is
        // stored in a Button array; a listed id of another view type throws a ClassCastException.
        int[] bt = {R.id.back};
        menuBt = new Button[bt.length];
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
        }
    }

    public void setting() {
        WebView myWebView = (WebView) mActivity.findViewById(R.id.popup_web);
        webview = myWebView;

        // All set-up sits in one try block, so an exception at any step prints the trace and skips
        // every later step, including the page load and the layer settings.
        try {

            // Drops cached files, back history and form data so each opening starts fresh; with
            // LOAD_NO_CACHE below, the page is fetched from the network every time.
            myWebView.clearCache(true);
            myWebView.clearHistory();
            myWebView.clearFormData();

            myWebView.setHorizontalScrollBarEnabled(false);
            myWebView.setVerticalScrollBarEnabled(false);
            myWebView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
            myWebView.setBackgroundColor(Color.TRANSPARENT);


            WebSettings webSettings = myWebView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setGeolocationEnabled(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(false);
            webSettings.setBlockNetworkImage(false);
            webSettings.setLoadsImagesAutomatically(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setSupportMultipleWindows(true);
            webSettings.setTextZoom(100);
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

            // Page navigation and browser UI events are handed to these two clients, each given
            // the activity and this WebView.
            myWebView.setWebViewClient(new myWebViewClient(mActivity, webview));
            myWebView.setWebChromeClient(new myWebChromeClient(mActivity, webview));

            setUrlPage();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                myWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            } else {
                myWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }

            // A mode of 0 is WebSettings.MIXED_CONTENT_ALWAYS_ALLOW, which lets an HTTPS page load
            // HTTP sub-resources.
            if (Build.VERSION.SDK_INT >= 21) {
                myWebView.getSettings().setMixedContentMode(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setUrlPage() {
        String url = pageUrl;
        webview.loadUrl(url);
    }

    /* ********************************************************************** */
    /* 사용자 정의 함수                                                        */
    /* ********************************************************************** */
    public void backButton(){
        // overridePendingTransition has to follow finish() here to replace the default closing
        // transition with these two animations.
        mActivity.finish();
        mActivity.overridePendingTransition(R.anim.push_alone, R.anim.push_right_out);
    }
}
