package com.daltario.webview;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.daltario.Login.Login;
import com.daltario.Main.Main;
import com.daltario.Utility.CustomProgressDialog;
import com.daltario.Utility.chkUrl;
import com.daltario.hashbrown.R;
import com.smart.util.Logout;
import com.smart.util.sPreference;

public class myWebViewClient extends WebViewClient
{
	private final String TAG = "myWebViewClient";
	Activity mActivity;
	sPreference spreference;
	String mPage;
	WebView webView;
	String webID;
	int CAMERA_PEMISSION;
	// 웹 프로그레스
	ProgressDialog webloading;
	CustomProgressDialog customProgressDialog;
	// 프리페이지 이미지뷰
	ImageView mWebviewPrePage;
	
	public myWebViewClient(Activity pActivity, WebView myWebview) 
	{
		mActivity = pActivity;
		spreference = new sPreference(mActivity);
		webID = spreference.getValue("webID", "");
		webView = myWebview;
		
		customProgressDialog = new CustomProgressDialog(mActivity);
		customProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) 
	{
		// Tracks the view that raised the event, so the fallback loadUrl and the snapshot in
		// onPageStarted both use it.
		webView = view;
		try
		{
			Logout.w(TAG, "myUrl", url);
			if(url.startsWith("market:")) 
			{
				try 
				{
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					mActivity.startActivity(intent);
				} 
				catch (ActivityNotFoundException e)
				{
					String newUrl = "intent:" + url;
					Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(newUrl));
					mActivity.startActivity(intent);
				}
			}
			else if(url.startsWith("tel:"))
			{
				try 
				{
					try
					{
						// ACTION_CALL places the call directly rather than opening the dialer and
						// needs the CALL_PHONE permission; any exception, including a
						// SecurityException, is caught and printed below.
						Intent intent = new Intent(Intent.ACTION_CALL);
						intent.setData(Uri.parse(url));
						mActivity.startActivity(intent);
					}
					catch(ActivityNotFoundException e)
					{
						String newUrl = "intent:" + url;
						Intent intent = new Intent(Intent.ACTION_CALL);
						intent.setData(Uri.parse(newUrl));
						mActivity.startActivity(intent);
					}
				} 
				catch(Exception e)
				{
					e.printStackTrace();
				}
				
				return true;
			}
			else if(url.startsWith("mailto:")) 
			{
				try 
				{
					Intent intent = new Intent(Intent.ACTION_SENDTO);
					intent.setData(Uri.parse(url));
					mActivity.startActivity(intent);
				} 
				catch (ActivityNotFoundException e)
				{
					String newUrl = "intent:" + url;
					Intent intent = new Intent(Intent.ACTION_SENDTO);
					intent.setData(Uri.parse(newUrl));
					mActivity.startActivity(intent);
				}
				return true;
			}
			else if(url.endsWith(".mp3")) 
			{
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.parse(url), "audio/*");
				mActivity.startActivity(intent);
				
				return true;
			}
			else if(url.endsWith(".mp4") || url.endsWith(".3gp"))
			{
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.parse(url), "video/*");
				mActivity.startActivity(intent);
				
				return true;
			}
			else if(url.startsWith("cmd://map"))
			{
				url.split("\\?");
			}
			else if(url.startsWith("cmd://mapView"))
			{
				url.split("\\?");
			}
			else if(url.startsWith("cmd://finish"))
			{
				finishapp(url);
			}
			else if(url.startsWith("cmd://golist")) // 게시물 보기
			{
				Uri _uri = Uri.parse(url);
				Logout.w(TAG, "myUrl list", _uri.getQueryParameter("list"));
				
				Intent Main = new Intent(mActivity, Main.class);
				Main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				Main.putExtra("LIST", _uri.getQueryParameter("list"));
				// The result is set on the current Activity before Main is started with request
				// code 8114 and the same intent.
				mActivity.setResult(Activity.RESULT_OK, Main);
				mActivity.startActivityForResult(Main, 8114);
			}
			else if(url.startsWith("cmd://login")) // 로그인 바로가기
			{
				Intent Main = new Intent(mActivity, Login.class);
				Main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				mActivity.startActivityForResult(Main, 8112);
				mActivity.overridePendingTransition(R.anim.push_right_in, R.anim.push_alone);
				// The login screen starts before this Activity finishes, so it appears in place of
				// the closing page.
				finishapp(url);
			}
			else if(url.startsWith("cmd://quitsign")) // 로그아웃
			{
				// Empties LoginSNS, LoginID and webID in preferences; the webID field read in the
				// constructor keeps its old value.
				String tokenValue = "";
				spreference.put("LoginSNS", tokenValue);
				spreference.put("LoginID", "");
				spreference.put("webID", "");
				finishapp(url);
			}
			else if(url.startsWith("cmd://Tutorial"))
			{
				Intent mIntent = new Intent(mActivity, popWeb.class);
				mIntent.putExtra("CMD", "Tutorial");
				mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP  | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				mActivity.startActivity(mIntent);
			}
			// 그래도 안되면 다 읽어
			else
			{
				String reUrl = chkUrl.set(mActivity, url);
				webView.loadUrl(reUrl);
				return true;
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		// Every path returns true, so WebView never navigates by itself, even when a branch throws
		// and only its stack trace is printed.
		return true;
	}
	
	public void finishapp(String url)
	{
		mActivity.finish();
		// The transition is set right after finish() so it applies to this exit.
		mActivity.overridePendingTransition(R.anim.push_alone, R.anim.push_right_out);
	}
	
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) 
	{
		super.onPageStarted(view, url, favicon);
		Logout.w(TAG, "myUrl", "start "+url);
		
		try
		{
			// Any exception from show() is swallowed so the page load still proceeds.
			customProgressDialog.show();
		}
		catch(Exception e)
		{
		}

		webView.setDrawingCacheEnabled(true);
		webView.buildDrawingCache();
		webView.setDrawingCacheEnabled(false);
		
		try
		{
			// Copies the WebView's drawing cache into the pre-page image view; any exception here
			// is ignored and does not affect loading.
			mWebviewPrePage.setImageBitmap(Bitmap.createBitmap(webView.getDrawingCache()));
		}
		catch(Exception e)
		{
		}
	}
	
	@Override
	public void onPageFinished(WebView view, String url) 
	{
		super.onPageFinished(view, url);
		
		try
		{
			// The isShowing check makes dismiss a no-op when no dialog is visible, for example
			// when a load finishes without a matching start.
			if (customProgressDialog.isShowing()) 
			{
				customProgressDialog.dismiss();
			}
		}
		catch(Exception e)
		{
		}
	}
	
	// SSL 해결
	@Override
	public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) 
	{
	    // Both buttons call handler.cancel(), so a page with a certificate error never loads; the
	    // dialog only informs the user.
	    final AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
	    String message = "이 사이트의 보안 인증서는 신뢰할 수 없습니다.";    
	    builder.setMessage(message);
	    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() 
	    {
	        @Override
	        public void onClick(DialogInterface dialog, int which) 
	        {
	            handler.cancel();
	        }
	    });
	    builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() 
	    {
	        @Override
	        public void onClick(DialogInterface dialog, int which) 
	        {
	            handler.cancel();
	        }
	    });
	    final AlertDialog dialog = builder.create();
	    dialog.show();
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description,
			String failingUrl) 
	{
		super.onReceivedError(view, errorCode, description, failingUrl);
		// Code, description and failing URL are joined with "|" in one log entry.
		Logout.w(TAG, "onReceivedError", errorCode+"|"+description+"|"+failingUrl);
	}
}
