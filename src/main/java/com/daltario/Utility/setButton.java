/*
 * Styles a Button and appends it to a FlexboxLayout, sizing it on a 750-unit design width scaled
 * to the display width. set labels the button with buttonStr[1]. lang labels it with the display
 * name of a language code and uses another background with white text. Both choose the width by
 * comparing buttonWidth with the value getStringWidth.get gives for the label.
 */
package com.daltario.Utility;

import android.app.Activity;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.content.res.ResourcesCompat;

import com.daltario.hashbrown.R;
import com.google.android.flexbox.FlexboxLayout;
import com.smart.util.Logout;

import java.util.Locale;

public class setButton {

    private static final String TAG = "setButton";

    static Activity mActivity;
    static int dWidth;
    static Typeface face;
    static ViewGroup.LayoutParams paramsWrap = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    public static void set(Activity activity, FlexboxLayout flexLayout, Button button, String[] buttonStr, int buttonWidth) {
        mActivity = activity;
        dWidth = Utility.dispWidth(mActivity);
        face = ResourcesCompat.getFont(mActivity, R.font.myeongjo);
        try {
            // Clearing the transformation method stops the Button's default all-caps rendering, so
            // the label shows as given.
            button.setTransformationMethod(null);
            button.setBackgroundResource(R.drawable.box_radius_11);
            button.setTextColor(mActivity.getResources().getColor(R.color.colortext2));
            button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f);
            button.setTypeface(face);
            button.setPadding(20, 0, 20, 0);
            // A buttonStr with fewer than two entries throws here, and the catch then skips
            // addView, so no button is added.
            button.setText(buttonStr[1].trim());
            Logout.w(TAG, buttonStr[1]);

            FlexboxLayout.LayoutParams buttonParams = new FlexboxLayout.LayoutParams(paramsWrap);
            // Multiplying before dividing keeps integer precision: on a 1080-pixel display,
            // 1080*20/750 gives 28.
            buttonParams.rightMargin = dWidth * 20 / 750;
            buttonParams.bottomMargin = dWidth * 20 / 750;
            int stringWidth = getStringWidth.get(buttonStr[1]);
            // With dWidth 1080, buttonWidth 200 and a string width of 150, the width is
            // 1080*200/750 = 288. With a string width of 250 it is 1080*250/750 + 70 = 430, where
            // the 70 is added after scaling.
            if (buttonWidth > stringWidth) {
                buttonParams.width = dWidth * buttonWidth / 750;
            }
            else {
                buttonParams.width = dWidth * stringWidth / 750 + 70;
            }

            // The height is fixed at 80 design units, which is 115 pixels on a 1080 display.
            buttonParams.height = dWidth * 80 / 750;

            button.setLayoutParams(buttonParams);
            flexLayout.addView(button);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void lang(Activity activity, FlexboxLayout flexLayout, Button button, String buttonStr, int buttonWidth) {
        mActivity = activity;
        dWidth = Utility.dispWidth(mActivity);
        face = ResourcesCompat.getFont(mActivity, R.font.myeongjo);
        try {
            button.setTransformationMethod(null);
            button.setBackgroundResource(R.drawable.box_radius_12);
            button.setTextColor(mActivity.getResources().getColor(R.color.colorWhite));
            button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f);
            button.setTypeface(face);
            button.setPadding(20, 0, 20, 0);
            // A code such as "fr" becomes its name in the default locale, and that name is both
            // the label and the text measured for width.
            Locale locale = new Locale(buttonStr);
            String letterLang = locale.getDisplayLanguage();
            button.setText(letterLang.trim());
            Logout.w(TAG, buttonStr);

            FlexboxLayout.LayoutParams buttonParams = new FlexboxLayout.LayoutParams(paramsWrap);
            buttonParams.rightMargin = dWidth * 20 / 750;
            buttonParams.bottomMargin = dWidth * 20 / 750;
            int stringWidth = getStringWidth.get(letterLang);
            if (buttonWidth > stringWidth) {
                buttonParams.width = dWidth * buttonWidth / 750;
            }
            else {
                buttonParams.width = dWidth * stringWidth / 750 + 70;
            }

            buttonParams.height = dWidth * 80 / 750;

            button.setLayoutParams(buttonParams);
            flexLayout.addView(button);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
