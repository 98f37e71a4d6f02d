/*
 * Activity that shows a single page in a transparent WebView built at runtime. onCreate reads the
 * PAGE and CMD extras; setPage then builds the layout through setLayoutXY, finds the WebView by
 * the id in its spec, configures it, attaches myWebViewClient and myWebChromeClient, and loads the
 * start URL through setUrlPage. The back key and a view with id 3000999 move back through the page
 * or close the Activity with a slide-out animation.
 */
package com.daltario.webview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebBackForwardList;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.daltario.Utility.CustomProgressDialog;
import com.daltario.Utility.Utility;
import com.daltario.Utility.chkUrl;
import com.daltario.hashbrown.R;
import com.smart.page.setLayoutXY;
import com.smart.util.Logout;
import com.smart.util.sPreference;

public class popWeb extends Activity implements View.OnClickListener
{
	private final String TAG = "popWeb";
	Activity mActivity;
	String pageUrl;
	
	sPreference spreference;
	String webID;
	/**
	 * Read in setPage, each defaulting to 100000 when no value is stored.
	 */
	int joinDist;
	int RecommendDist;
	
	String setUrl;
	// cmd
	String CMD;
	
	// 레이아웃
	RelativeLayout mBody;
	WebView webview;
	
	// 다이얼로그
    CustomProgressDialog customProgressDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.transparent);
		mActivity = this;
		
		spreference = new sPreference(mActivity);
        
        // 다이얼로그 설정
        customProgressDialog = new CustomProgressDialog(mActivity);
        // A transparent window background means only the dialog's own content is drawn.
        customProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		
		// 페이지 입력
		Intent mIntent  = mActivity.getIntent();
		// Either extra may be absent; setUrlPage uses PAGE when present and reads CMD only when
		// PAGE is null.
		pageUrl = mIntent.getStringExtra("PAGE");
		CMD = mIntent.getStringExtra("CMD");
		
		mBody = (RelativeLayout)findViewById(R.id.body);
		
		// Runs after mBody is found, because setPage builds its views into it.
		setPage();
	}
	
	
	@Override
	protected void onDestroy()
	{
		System.gc();
		super.onDestroy();
	}
	
	
	@Override
	public void onResume()
	{
		super.onResume();
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) 
	{
		Logout.w(TAG, "activityResult "+requestCode, ""+intent);
		super.onActivityResult(requestCode, resultCode, intent);
	}
	
	
	public void onClick(View v)
    {
		// 웹 뷰 백버튼
		if(v.getId() == 3000999)
		{
			backButton();
		}
    }
	
	
	@SuppressWarnings("deprecation")
	public void setPage()
	{
		webID = spreference.getValue("webID", "");
		joinDist = spreference.getValue("joinDist", 100000);
		RecommendDist = spreference.getValue("RecommendDist", 100000);
		
		// 기본 layout xy 작성
		int baseX = 720;
		int baseY = -1000;
		int getX = baseX;
		int getY = baseY;
				
		// With these values xy is "R,720,-1000,0,0,0,0, ". The spec holds two newline-separated
		// lines, a RelativeLayout and a WebView, and the WebView's first field, 3000011, is the id
		// that findViewById uses after setLayoutXY.page builds them into mBody.
		String xy = "R,"+getX+","+getY+",0,0,0,0, ";
		String re = 
		// RelativeLayout
		"3000001,0,relative,"+xy+"\n"+
		"3000011,3000001,webview,"+xy;
		
		String[] argu = re.split("\n");
		setLayoutXY.page(mActivity, mBody, argu);
		
		// 웹 생성
		webview = (WebView) mActivity.findViewById(3000011);
		// 캐쉬 삭제
		webview.clearCache(true);
		// Clearing history and form data, together with the earlier cache clear and LOAD_NO_CACHE
		// below, starts each popup from a fresh state.
		webview.clearHistory();
		webview.clearFormData();
		
		// 스크롤바 숨김
		webview.setHorizontalScrollBarEnabled(false);
		webview.setVerticalScrollBarEnabled(false);
		webview.setOverScrollMode(View.OVER_SCROLL_NEVER);
		// 배경 투명화
		webview.setBackgroundColor(0x00000000);
		
		WebSettings webSet = webview.getSettings();
		webSet.setJavaScriptEnabled(true);
		
		// 위치
		webSet.setGeolocationEnabled(true);
        
		// 자동으로 페이지 크기를 맞춤
		webSet.setLoadWithOverviewMode(true);
		
		// 줌기능
		webSet.setSupportZoom(true);
		webSet.setBuiltInZoomControls(false);
		// 이미지 로드 Default
		webSet.setBlockNetworkImage(false);
		webSet.setLoadsImagesAutomatically(true);
		// 로컬 스토리지
		webSet.setDomStorageEnabled(true);
		// wide
		webSet.setUseWideViewPort(true);
		// Makes WebView ask myWebChromeClient.onCreateWindow for a new view when a page opens a
		// window.
		webSet.setSupportMultipleWindows(true);
		// 글씨 고정
		webSet.setTextZoom(100);
		// 웹 캐쉬 사용 안 함
		webSet.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webSet.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                
        // 웹뷰와 shouldOverrideUrlLoading 클릭/터치 링크 연결
        webview.setWebViewClient(new myWebViewClient(mActivity, webview));
		
		// web Chrome
        webview.setWebChromeClient(new myWebChromeClient(mActivity, webview));
        
        setUrlPage();
        
		// API 19 이상에서 가용
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
		{
			// Hardware layer on API 19 and above, software layer below.
			webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		}
		else
		{
			webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		if (Build.VERSION.SDK_INT >= 21)
		{
            // Lets secure pages load insecure subresources; the setting exists only from API 21,
            // hence the version check.
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW); // 혼합 콘텐츠 허용
        }
	}
	
	public void setUrlPage()
	{
		// 페이지 변경
		if(pageUrl == null)
		{
			// With no PAGE, "Tutorial" loads the bundled asset with
			// Utility.getSystemLanguageCode's result as the lang query, and "SnsLink" loads
			// nothing, leaving the view blank.
			if(CMD.equals("Tutorial"))
			{
				String loadUrl = "file:///android_asset/Tutorial.html?lang="+Utility.getSystemLanguageCode(mActivity);
				webview.loadUrl(loadUrl);
			}
			else if(CMD.equals("SnsLink"))
			{
				
			}
		}
		else
		{
			// chkUrl.set is the same conversion myWebViewClient applies to followed links, so
			// starting and later URLs are handled alike.
			setUrl = chkUrl.set(mActivity, pageUrl);
			Logout.w(TAG, "url", setUrl);
    		webview.loadUrl(setUrl);
		}
	}
	
	public void backButton()
	{
		if (webview.canGoBack()) 
        {
        	// With history, the page's own chkBack() is called through a javascript: URL, so the
        	// page decides what back means; without history the Activity closes.
        	webview.loadUrl("javascript:chkBack()");
        } 
        else 
        {
        	mActivity.finish();
    		mActivity.overridePendingTransition(R.anim.push_alone, R.anim.push_right_out);
        }    
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) 
    {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) 
        {
        	try
        	{
        		// The back key, unlike backButton, goes back natively whenever history exists and
        		// falls back to backButton only to close the Activity.
        		if (webview.canGoBack()) 
                {
        			WebBackForwardList mlist = webview.copyBackForwardList();
        			mlist.getItemAtIndex(mlist.getCurrentIndex()-1).getTitle();
        			webview.goBack();
                } 
                else 
                {
                	backButton();
                } 
        		
        		// Returns false after handling the key; on any exception the trace is printed and
        		// true is returned.
        		return false;
        	}
        	catch(Exception e)
        	{
        		e.printStackTrace();
        		return true;
        	}
        }
        
        // Keys other than back get the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
