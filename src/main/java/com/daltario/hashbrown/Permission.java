/*
 * Shows the storage-access consent screen that Start opens for a result, and asks the system for
 * READ_EXTERNAL_STORAGE. onCreate builds the header and the permission rows, then permissionInit
 * raises the system request when the permission is not yet granted. If the system reports a
 * denial, a non-cancelable dialog offers to finish or to open the app's settings page. Both the
 * agree button and the dialog's finish choice go through goPage, which records the outcome and
 * returns a result to the caller; the back key is blocked meanwhile.
 */
package com.daltario.hashbrown;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.daltario.TopSubPage;
import com.daltario.Utility.Utility;
import com.daltario.adapter.PemissionAdapter;
import com.smart.util.Alert;
import com.smart.util.Logout;
import com.smart.util.sPreference;

public class Permission extends Activity implements View.OnClickListener
{

    int FINE_LOCATION_PERMISSION;
    int COARSE_LOCATION_PERMISSION;
    int BACKGROUND_LOCATION_PERMISSION;
    int READ_STORAGE_PERMISSION;
    int WRITE_STORAGE_PERMISSION;
    PemissionAdapter pemissionAdapter;
    sPreference spreference;
    int PemissionResults;
    String[] REQUIRED_PERMISSIONS = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    private Activity mActivity;
    private final String TAG = "Permission";
    static ViewGroup mBody;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.permission);

        mActivity = Permission.this;
        spreference = new sPreference(mActivity);
        ConstraintLayout mregister = (ConstraintLayout) findViewById(R.id.body);
        mBody = mregister;

        TopSubPage.setPage(mActivity, mregister, R.string.app_name, 1, 0);

        Logout.w(TAG, "START Permission3");
        setPage();

        permissionInit();
    }

    /**
     * Reads the current grant state into READ_STORAGE_PERMISSION and raises the system request
     * only on API 23 or newer and only when it is not granted. Both rationale branches make the
     * same request, so the rationale flag does not change what happens. Below API 23 nothing is
     * requested, since permissions there are granted at install time.
     */
    public void permissionInit() {
        Logout.w(TAG, "START Permission5");
        try {
            READ_STORAGE_PERMISSION = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);

            Logout.w(TAG, "READ_STORAGE_PERMISSION" + READ_STORAGE_PERMISSION);
            Logout.w(TAG, "WRITE_STORAGE_PERMISSION" + WRITE_STORAGE_PERMISSION);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (READ_STORAGE_PERMISSION != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, REQUIRED_PERMISSIONS[0]) == true) {
                        grantPermission();
                    } else {
                        grantPermission();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Request code 8111 ties this request to onRequestPermissionsResult; Start uses the same
     * number for its own activity request, but the two arrive through different callbacks.
     */
    protected void grantPermission() {
        Logout.w(TAG, "START Permission6");
        ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 8111);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, String[] permissions, int[] grantResults) {
        Logout.w(TAG, "START Permission8");
        // Only a result for 8111 with exactly as many entries as REQUIRED_PERMISSIONS (one) is
        // handled; an empty grantResults, which the system delivers when a request is interrupted,
        // is ignored. When every entry is granted nothing happens here, and the user continues
        // with the agree button.
        if (requestCode == 8111 && grantResults.length == REQUIRED_PERMISSIONS.length && requestCode == 8111) {
            boolean check_result = true;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    check_result = false;
                    break;
                }
            }

            // Because the dialog cannot be cancelled, the user must choose: finish ends the screen
            // through goPage(false), while setting opens this app's system details page via a
            // package: URI and leaves this screen in place.
            if (check_result == false) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                builder.setMessage(R.string.permissiondenied);
                builder.setNegativeButton(R.string.finish, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        goPage(false);
                    }
                });
                builder.setPositiveButton(R.string.setting, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        Permission.this.startActivity(intent);
                    }
                });
                builder.setCancelable(false);
                builder.show();
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.agree) {
            if (PemissionResults == PackageManager.PERMISSION_GRANTED) {
                goPage(true);
            } else {
                goPage(false);
            }

        }
    }


    /**
     * Stores succ under "permissionAccess", which Start reads on its next launch to decide whether
     * to show this screen again, then finishes with RESULT_OK or RESULT_CANCELED. Start treats OK
     * as leave to go on to the server check and CANCELED as a request to end the process.
     */
    public void  goPage(boolean succ){
        Logout.w(TAG, "START Permission10");
        spreference.put("permissionAccess", succ);
        Intent returnIntent = new Intent();
        if (succ) {
            setResult(RESULT_OK, returnIntent);
        } else {
            setResult(RESULT_CANCELED, returnIntent);
        }
        this.finish();
    }


    /**
     * Fills the version line as the version label, the app version and the access text joined by
     * spaces, and wires the agree button to onClick. It then inflates every adapter row into the
     * first child of the scroll view, so R.id.scroll must hold a ViewGroup as its first child.
     */
    public void setPage(){
        String vareString = "";
        String total = "";
        vareString = Utility.getAppVersion(mActivity);
        total = getResources().getString(R.string.version) + " " + vareString + " " + getResources().getString(R.string.can_access_to);
        TextView tv = (TextView) mActivity.findViewById(R.id.version);
        tv.setText(total);


        Button btn = (Button) mActivity.findViewById(R.id.agree);
        btn.setOnClickListener(this);

        pemissionAdapter = new PemissionAdapter(mActivity);
        ViewGroup rows = (ViewGroup) ((ViewGroup) mActivity.findViewById(R.id.scroll)).getChildAt(0);
        for (int i = 0; i < pemissionAdapter.getCount(); i++) {
            rows.addView(pemissionAdapter.getView(i, null, rows));
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //Replace the default back action with a prompt asking the user to agree
            try {
                Alert.Message(mActivity, R.string.check_agree);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returning true consumes the key, so the default back handling never finishes the
            // activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
