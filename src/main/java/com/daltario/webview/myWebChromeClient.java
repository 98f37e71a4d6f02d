/*
 * Turns a WebView's browser-side requests into native dialogs on the owning Activity. JavaScript
 * alert and confirm calls, and geolocation prompts, each show an AlertDialog whose buttons
 * complete the pending WebView callback. Requests for a new window get a fresh WebView handed back
 * through the transport message. Every dialog is built on the Activity passed to the constructor,
 * and each construction replaces the static preference object shared by all instances.
 */
package com.daltario.webview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Message;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.daltario.hashbrown.R;
import com.smart.util.Logout;
import com.smart.util.sPreference;

public class myWebChromeClient extends WebChromeClient 
{
	private final String TAG = "myWebChromeClient";
	Activity mActivity;
	/**
	 * Static, so each new instance overwrites it and the most recently constructed client's
	 * Activity backs it for every instance.
	 */
	static sPreference spreference;
	WebView webView;
	
	public myWebChromeClient(Activity pActivity, WebView myWebview) 
	{
		mActivity = pActivity;
		webView = myWebview;
		spreference = new sPreference(mActivity);
	}	
	
    public void onReceivedTitle(WebView view, String title) 
    {
        super.onReceivedTitle(view, title);
    }
    
    @Override
    public void onGeolocationPermissionsShowPrompt (String origin, GeolocationPermissions.Callback callback) 
    {
        super.onGeolocationPermissionsShowPrompt(origin, callback);
        // Final copies let the anonymous listeners below capture the origin and callback.
        final String requestOrigin = origin;
        final GeolocationPermissions.Callback permissionCallback = callback;
        AlertDialog.Builder alert = new AlertDialog.Builder(mActivity);
        alert.setMessage(requestOrigin + " 에서 위치 정보를 사용하려고 합니다.");
        alert.setPositiveButton(R.string.ok,
        		new DialogInterface.OnClickListener() {
        			public void onClick(DialogInterface dialog, int which) {
        				// The arguments are origin, allow and retain; with retain false the choice
        				// covers only this request, so the page is asked again on its next
        				// request.
        				permissionCallback.invoke(requestOrigin, true, false);
        			}
        		});
        alert.setNegativeButton(R.string.cancel,
        		new DialogInterface.OnClickListener() {
        			public void onClick(DialogInterface dialog, int which) {
        				permissionCallback.invoke(requestOrigin, false, false);
        			}
        		});
        // Not cancelable, so the user must press one of the two buttons and the permission
        // callback is always answered.
        alert.setCancelable(false);
        alert.create().show();
    }
    
    public void onProgressChanged(WebView view, int progress) 
    {
    }
    
	// 새로운 윈도우 생성
    public boolean onCreateWindow(WebView view, boolean dialog, boolean userGesture, Message resultMsg) 
    {
    	Logout.w(TAG, "onCreateWindow ");
    	
    	// The new WebView is built on the Activity but never added to a layout here; the transport
    	// passes it back so WebView can load the new window's content into it.
    	WebView newWebView = new WebView(mActivity);
        WebView.WebViewTransport transport = (WebView.WebViewTransport)resultMsg.obj;
        transport.setWebView(newWebView);
        resultMsg.sendToTarget();
        
        // True tells WebView that a window was supplied through the message just sent.
        return true;
    }
  
	public boolean onJsAlert(WebView view, String url, String message, final JsResult result) 
	{
		AlertDialog.Builder alert = new AlertDialog.Builder(mActivity);
		alert.setMessage(message);
		alert.setPositiveButton(R.string.ok,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						result.confirm();
					}
				});
		// The page's script waits until result.confirm() runs, so the dialog cannot be dismissed
		// without pressing OK.
		alert.setCancelable(false);
		alert.create().show();
		// Returning true means the app owns this dialog and WebView shows none of its own.
		return true;
	}
	
	public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) 
	{
		AlertDialog.Builder alert = new AlertDialog.Builder(mActivity);
		alert.setMessage(message);
		alert.setPositiveButton(R.string.ok,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						result.confirm();
					}
				});
		alert.setNegativeButton(R.string.cancel,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						result.cancel();
					}
				});
		// Back or an outside tap is treated like Cancel, so the script's confirm() still gets a
		// false result.
		alert.setOnCancelListener(
				new DialogInterface.OnCancelListener() {
					public void onCancel(DialogInterface dialog) {
						result.cancel();
					}
				});
		alert.create().show();
		return true;
	}	
}
