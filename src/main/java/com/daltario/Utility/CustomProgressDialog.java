/*
 * A title-less Dialog showing the custom_progress layout; the no-title feature is requested before
 * setContentView, as Android requires.
 */
package com.daltario.Utility;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.daltario.hashbrown.R;

public class CustomProgressDialog extends Dialog{
        public CustomProgressDialog(Context context) {
            super(context);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.custom_progress);
        }
    }
