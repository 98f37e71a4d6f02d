/*
 * Converts sizes given in a fixed design space into device pixels and applies them to Android
 * views as layout params, margins, padding, text size and background drawables. Every conversion
 * multiplies by deviceWidth and divides by baseWidth, so horizontal and vertical values both
 * follow the width ratio. The display size is stored in static fields: set, the three text
 * overloads and the Activity form of setPt refresh it from the window's display metrics. padding,
 * setWidth, setHeight and the one-argument setPt only read it, so they return 0 until a refreshing
 * method has run.
 */
package com.smart.page;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.daltario.Utility.Utility;
import com.daltario.hashbrown.Define;

public class setLayoutViewXY {
    private static final String TAG = "setLayoutView";

    /**
     * Last Activity and View passed to the public methods, kept statically and overwritten on each
     * call, so they hold only the most recent caller.
     */
    static Activity         mActivity  = null;
	static View             mView      = null;

	static String 			PackageName;
	/**
	 * Size of the design space that incoming values are expressed in; the scaling below divides by
	 * baseWidth, and baseHeight is not read by any conversion in this class.
	 */
	public static int baseWidth = Define.baseWidth;
	public static int baseHeight = Define.baseHeight;


    /**
     * Current display size in pixels, 0 until a refreshing method runs, and while it is 0 every
     * scaled value comes out as 0.
     */
    public static   int                     deviceWidth         = 0;
    public static   int                     deviceHeight        = 0;

    static          ViewGroup.LayoutParams  paramsWrap          = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
    );

    /**
     * Templates copied by the LayoutParams constructors in set; only their MATCH_PARENT width and
     * height carry over, and each branch then overwrites both.
     */
    static          ViewGroup.LayoutParams  paramsMatch         = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
    );
    static          ViewGroup.LayoutParams  paramsFill         = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
    );


    /**
     * Sizes and places view inside its parent. viewname must name one of the five containers
     * tested below; any other string still refreshes the cached display size but leaves the view's
     * params untouched, and a null viewname throws. For width and height, -1000 means
     * MATCH_PARENT, 0 means WRAP_CONTENT in the first three branches, and any other value is a
     * design-unit length.
     */
    public static void set(
            Activity activity, String viewname, View view,
            int width, int height,
            int left, int top, int right, int bottom
    ) {
                mActivity   = activity;
                mView      = view;

                DisplayMetrics metrics = new DisplayMetrics();
                // The metrics must be read before the setWidth and setHeight calls below, because
                // those read deviceWidth.
                mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

                deviceWidth     = metrics.widthPixels;
                deviceHeight    = metrics.heightPixels;        // 상태바 영역포함하여 레이아웃 지정(이것만 사용하면 ㅜㅜ)

                // right-to-left layouts swap the horizontal margins
                if (Utility.isRTL()) {
                    // Example: left 10 and right 30 become left 30 and right 10; top and bottom
                    // are unchanged.
                    int rightmargin = left;
                    int leftmargin  = right;
                    left  = leftmargin;
                    right = rightmargin;
                }

                // The LayoutParams subclass has to match the ViewGroup that holds the view, so the
                // branch is chosen by the parent's class name.
                if (viewname.equals("RelativeLayout")) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(paramsFill);
                        // Vertical margins go through setHeight, which also uses the width ratio.
                        params.leftMargin   = setWidth(left);
                        params.topMargin    = setHeight( top);
                        params.rightMargin  = setWidth(right);
                        params.bottomMargin = setHeight( bottom);

                        if ( width == -1000) {      // -1000 == MATCH_PARENT
                            params.width            = RelativeLayout.LayoutParams.MATCH_PARENT;
                        } else if ( width == 0) {
                            params.width            = RelativeLayout.LayoutParams.WRAP_CONTENT;
                        } else {
                            // Example: if baseWidth were 720 on a 1080-pixel-wide display, width
                            // 200 becomes 200 * 1080 / 720 = 300 pixels.
                            params.width            = setWidth( width);
                        }
                        if ( height == -1000) {     // -1000 == MATCH_PARENT
                            params.height           = RelativeLayout.LayoutParams.MATCH_PARENT;
                        } else if ( height == 0) {
                            params.height           = RelativeLayout.LayoutParams.WRAP_CONTENT;
                        } else {
                            params.height           = setHeight( height);
                        }

                    mView.setLayoutParams(params);
                } else if (viewname.equals("LinearLayout")) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(paramsFill);
                        params.leftMargin   = setWidth(left);
                        params.topMargin    = setHeight( top);
                        params.rightMargin  = setWidth(right);
                        params.bottomMargin = setHeight( bottom);

                        if ( width == -1000) {      // -1000 == MATCH_PARENT
                            params.width            = ViewGroup.LayoutParams.MATCH_PARENT;
                        } else if ( width == 0) {
                            params.width            = ViewGroup.LayoutParams.WRAP_CONTENT;
                        } else {
                            params.width            = setWidth( width);
                        }
                        if ( height == -1000) {     // -1000 == MATCH_PARENT
                            params.height           = ViewGroup.LayoutParams.MATCH_PARENT;
                        } else if ( height == 0) {
                            params.height           = ViewGroup.LayoutParams.WRAP_CONTENT;
                        } else {
                            params.height           = setHeight( height);
                        }

                    mView.setLayoutParams(params);
                } else if (viewname.equals("ScrollView")) {
                    // ScrollView extends FrameLayout, so its children take FrameLayout params.
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(paramsFill);
                    params.leftMargin   = setWidth(left);
                    params.topMargin    = setHeight( top);
                    params.rightMargin  = setWidth(right);
                    params.bottomMargin = setHeight( bottom);

                    if ( width == -1000) {      // -1000 == MATCH_PARENT
                        params.width            = ViewGroup.LayoutParams.MATCH_PARENT;
                    } else if ( width == 0) {
                        params.width            = ViewGroup.LayoutParams.WRAP_CONTENT;
                    } else {
                        params.width            = setWidth( width);
                    }
                    if ( height == -1000) {     // -1000 == MATCH_PARENT
                        params.height           = ViewGroup.LayoutParams.MATCH_PARENT;
                    } else if ( height == 0) {
                        params.height           = ViewGroup.LayoutParams.WRAP_CONTENT;
                    } else {
                        params.height           = setHeight( height);
                    }

                    mView.setLayoutParams(params);
                } else if (viewname.equals("DrawerLayout")) {
                    // Unlike the three branches above, no margins are applied here, and a width or
                    // height of 0 maps to MATCH_PARENT instead of WRAP_CONTENT.
                    DrawerLayout.LayoutParams params = new DrawerLayout.LayoutParams(paramsMatch);
                    if ( width == -1000) {      // -1000 == MATCH_PARENT
                        params.width            = ViewGroup.LayoutParams.MATCH_PARENT;
                    } else if ( width == 0) {
                        params.width            = ViewGroup.LayoutParams.MATCH_PARENT;
                    } else {
                        params.width            = setWidth( width);
                    }
                    if ( height == -1000) {     // -1000 == MATCH_PARENT
                        params.height           = ViewGroup.LayoutParams.MATCH_PARENT;
                    } else if ( height == 0) {
                        params.height           = ViewGroup.LayoutParams.MATCH_PARENT;
                    } else {
                        params.height           = setHeight( height);
                    }

                    mView.setLayoutParams(params);
                } else if (viewname.equals("FrameLayout")) {
                    // Same rules as the DrawerLayout branch: margins are ignored and 0 means
                    // MATCH_PARENT.
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(paramsMatch);
                    if ( width == -1000) {      // -1000 == MATCH_PARENT
                        params.width            = ViewGroup.LayoutParams.MATCH_PARENT;
                    } else if ( width == 0) {
                        params.width            = ViewGroup.LayoutParams.MATCH_PARENT;
                    } else {
                        params.width            = setWidth( width);
                    }
                    if ( height == -1000) {     // -1000 == MATCH_PARENT
                        params.height           = ViewGroup.LayoutParams.MATCH_PARENT;
                    } else if ( height == 0) {
                        params.height           = ViewGroup.LayoutParams.MATCH_PARENT;
                    } else {
                        params.height           = setHeight( height);
                    }

                    mView.setLayoutParams(params);
                }
    }

    /**
     * Stores activity but does not refresh the display size, so the padding depends on an earlier
     * set, text or setPt(Activity, int) call.
     */
    public static void padding(
            Activity activity, View view,
            int left, int top, int right, int bottom
    ) {
        mActivity   = activity;

        view.setPadding(
                setWidth(left), setHeight( top),
                setWidth(right), setHeight( bottom)
        );
    }

    /**
     * Same as the Activity form, without touching mActivity.
     */
    public static void padding(
            View view,
            int left, int top, int right, int bottom
    ) {
        view.setPadding(
                setWidth(left), setHeight( top),
                setWidth(right), setHeight( bottom)
        );
    }

    /**
     * Sets the text, its colour, a pixel font size derived from the design-unit textsize, and the
     * horizontal stretch. Because the size is given in pixels, the user's system font scale does
     * not enlarge it.
     */
    public static void text(
			Activity activity, TextView textview, String textstr,
			int textcolor, int textsize, float scalex
	)
	{
		float fontsize = 0.0f;

		mActivity   = activity;

		DisplayMetrics metrics = new DisplayMetrics();
			mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

			deviceWidth     = metrics.widthPixels;
			deviceHeight    = metrics.heightPixels;        // 상태바 영역포함하여 레이아웃 지정(이것만 사용하면 ㅜㅜ)

		// Runs after the metrics refresh, so the size uses this display's width.
		fontsize    = setPt( textsize);
		// For a Russian system language, both the font size and the horizontal stretch are
		// multiplied by factors from Define.
		if (Utility.getSystemLanguageCode(mActivity).equals("ru")) {
			fontsize *= Define.ru_textscale;
			scalex *= Define.ru_textscaleX;
		}

		textview.setText(textstr);
		textview.setTextColor(textcolor);
		textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontsize);
		textview.setTextScaleX(scalex);
	}

	/**
	 * Same steps as the TextView overload, applied to a Button.
	 */
	public static void text(
			Activity activity, Button textview, String textstr,
			int textcolor, int textsize, float scalex
	)
	{
		float fontsize = 0.0f;

		mActivity   = activity;

		DisplayMetrics metrics = new DisplayMetrics();
			mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

			deviceWidth     = metrics.widthPixels;
			deviceHeight    = metrics.heightPixels;        // 상태바 영역포함하여 레이아웃 지정(이것만 사용하면 ㅜㅜ)

		fontsize    = setPt( textsize);
		if (Utility.getSystemLanguageCode(mActivity).equals("ru")) {
			fontsize *= Define.ru_textscale;
			scalex *= Define.ru_textscaleX;
		}

		textview.setText(textstr);
		textview.setTextColor(textcolor);
		textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontsize);
		textview.setTextScaleX(scalex);
	}

	public static void text(
			Activity activity, RadioButton textview, String textstr,
			int textcolor, int textsize, float scalex
	)
	{
		float fontsize = 0.0f;

		mActivity   = activity;

		DisplayMetrics metrics = new DisplayMetrics();
			mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

			deviceWidth     = metrics.widthPixels;
			// Unlike the other text overloads, deviceHeight here excludes Define.statusHeight; the
			// font size reads only deviceWidth, so the result is the same either way.
			deviceHeight    = metrics.heightPixels - Define.statusHeight;

		fontsize = setPt( textsize);
		if (Utility.getSystemLanguageCode(mActivity).equals("ru")) {
			fontsize *= Define.ru_textscale;
			scalex *= Define.ru_textscaleX;
		}

		textview.setText(textstr);
		textview.setTextColor(textcolor);
		textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontsize);
		textview.setTextScaleX(scalex);
	}

    /**
     * Looks up a drawable by its resource name in the app's package and sets it as the view's
     * background, not its image content. A blank or whitespace-only name leaves the view
     * untouched, and surrounding spaces are trimmed before the lookup.
     */
    public static void setImage(
            Activity activity, ImageView imgview,
            String filename
    ) {
        mActivity   = activity;
        PackageName = mActivity.getPackageName();

        if (!filename.trim().equals("")) {
            int resid = 0;
            String filestr = "";

            filestr = filename.trim();
            // getIdentifier returns 0 when no drawable has that name, and setBackgroundResource(0)
            // then clears the background.
            resid = mActivity.getResources().getIdentifier(
                    filestr, "drawable", PackageName
            );

            imgview.setBackgroundResource(resid);
        }
    }


	public static int setWidth(int iVal)	{
		int rVal = 0;

			// Integer arithmetic: the product is formed before the division, so the product iVal *
			// deviceWidth must fit in an int, and the result is truncated toward zero. For
			// example, 7 * 1080 / 720 gives 10, not 10.5.
			rVal = iVal * deviceWidth / baseWidth;

		return rVal;
	}

	// heights are scaled by the width ratio as well
	public static int setHeight(int iVal)	{
		int rVal = 0;

			// Reading deviceWidth and baseWidth instead of a height pair keeps a box with equal
			// design width and height square on any aspect ratio.
			rVal = iVal * deviceWidth / baseWidth;

		return rVal;
	}

	public static float setPt(int iVal) {
		float rVal = 0.0f;

		// The pixel font size equals the scaled height, so text grows with display width.
		rVal = (float)(1 * setHeight(iVal));

		return rVal;
	}

	/**
	 * Refreshes the cached display size from activity before scaling, so it works as a first call.
	 */
	public static float setPt(Activity activity, int iVal) {
		float rVal = 0.0f;
		mActivity   = activity;

		DisplayMetrics metrics = new DisplayMetrics();
		mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

		deviceWidth     = metrics.widthPixels;
		deviceHeight    = metrics.heightPixels - Define.statusHeight;

		// The division is done in integers and only the truncated result is cast to float, so
		// fractions are lost: under a 720-to-1080 ratio, 7 gives 10.0, not 10.5.
		rVal = (float)(iVal * deviceWidth / baseWidth);

		return rVal;
	}
}
