/*
 * Builds Android view trees at run time from comma-separated row strings and scales every size,
 * margin, padding and text size from a base coordinate space to the device's pixel width. page
 * walks the rows in order: it creates a view for each row, gives it the row's numeric ID and
 * attaches it to the root or to an earlier container found by findById, then applies uiSetParams,
 * uiSetBack and, for text widgets, uiSetText. All state is static: the Activity, root, package
 * name and cached device metrics are stored by the entry points and read later by the scaling
 * helpers. The plain setWidth, setHeight, setPt and padding helpers use whatever metrics were
 * cached last, so a method that refreshes them (page, set, text, or an Activity-taking setWidth or
 * setHeight) must run first.
 */
package com.smart.page;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;

import com.daltario.Utility.Utility;
import com.daltario.hashbrown.Define;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every member is static, so all callers share one set of fields, and each entry point overwrites
 * the Activity and metrics stored by the previous call.
 */
public class setLayoutXY {
    private static final String TAG = "setLayoutXY";
    /**
     * Root container: rows whose parent field is "0" are added directly to it.
     */
    static ViewGroup mBody;
    static String PackageName;
    /**
     * Used to construct views, look up drawables, read display metrics and query the system
     * language; it is null until one of the Activity-taking methods assigns it.
     */
    static Activity mActivity;
    /**
     * Divisor for nearly all scaling; a row value equal to baseWidth maps to the full device pixel
     * width.
     */
    public static int baseWidth = Define.baseWidth;
    /**
     * Read only by setHeight(Activity, String), the one overload that scales by height instead of
     * width.
     */
    public static int baseHeight = Define.baseHeight;

    /**
     * Pixel size cached from DisplayMetrics at the last refresh; until then both are 0, so every
     * scaled value comes out 0.
     */
    public static int deviceWidth, deviceHeight;

    /**
     * Holds the last view passed to set; the local variables and parameters named mView elsewhere
     * shadow it.
     */
    static View mView;

    /**
     * Despite its name it holds MATCH_PARENT for both dimensions; each LayoutParams built from it
     * copies those values and then has its width, height and margins overwritten.
     */
    static LayoutParams paramsWrap = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

    /**
     * Each row reads id, parentId, type, parentKind, width, height, left, top, right, bottom, then
     * optional fields: field 10 is a drawable name or text, field 12 a text size, and field 13 a
     * horizontal text scale. A parent row must come before its children, because a child's
     * container is looked up among views that have already been attached.
     */
    public static void page(Activity activity, ViewGroup viewbody, String[] data) {
        mActivity = activity;
        mBody = viewbody;
        PackageName = mActivity.getPackageName();
        // Metrics are refreshed before the loop because uiSetParams and the setWidth/setHeight
        // calls inside it read the cached deviceWidth.
        DisplayMetrics displayWidth = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayWidth);

        deviceWidth = displayWidth.widthPixels;
        deviceHeight = displayWidth.heightPixels;
        View tmpView = null;

        for (int i = 0; i < data.length; i++) {
            // The regex matches a single comma, and split drops trailing empty strings; for
            // example, "5,0,text,R,100,40,0,0,0,0," yields 10 elements, not 11.
            String temp[] = data[i].split("[,]");

            // 뷰 생성
            tmpView = null;
            // The checks are independent ifs, not else-ifs, and each type name matches at most
            // one. If field 2 matches none of them, tmpView stays null and setId below throws a
            // NullPointerException.
            if (temp[2].equals("image")) {
                tmpView = new ImageView(mActivity);
            }
            if (temp[2].equals("cardview")) {
                tmpView = new CardView(mActivity);
            }
            if (temp[2].equals("circleimage")) {
                tmpView = new CircleImageView(mActivity);
            }
            if (temp[2].equals("button")) {
                tmpView = new Button(mActivity);
            }
            if (temp[2].equals("text")) {
                tmpView = new TextView(mActivity);
            }
            if (temp[2].equals("edit")) {
                tmpView = new EditText(mActivity);
            }
            if (temp[2].equals("webview")) {
                tmpView = new WebView(mActivity);
            }
            if (temp[2].equals("scroll")) {
                tmpView = new ScrollView(mActivity);
            }
            if (temp[2].equals("relative")) {
                tmpView = new RelativeLayout(mActivity);
            }
            if (temp[2].equals("linear")) {
                tmpView = new LinearLayout(mActivity);
            }
            if (temp[2].equals("listview")) {
                tmpView = new ListView(mActivity);
            }
            if (temp[2].equals("gridview")) {
                tmpView = new GridView(mActivity);
            }
            if (temp[2].equals("frame")) {
                tmpView = new FrameLayout(mActivity);
            }
            if (temp[2].equals("viewflipper")) {
                tmpView = new ViewFlipper(mActivity);
            }

            // Field 0 must parse as an int, or a NumberFormatException is thrown. Children name
            // this ID in their field 1, and findById finds the parent through it.
            tmpView.setId(Integer.parseInt(temp[0]));

            // The parent field is compared as text, so only exactly "0" means the root. For any
            // other value, the parent must be a container row already attached. If findById
            // returns null, because no row with that ID is a container or the view is not yet
            // reachable, the addView call throws.
            if (temp[1].equals("0")) {
                mBody.addView(tmpView);
            } else {
                ViewGroup vg;
                vg = findById(activity, data, temp[1]);

                vg.addView(tmpView);
            }

            // Runs after addView. Field 3 must name the parent's kind, so that the LayoutParams
            // subclass built here matches what the parent expects.
            uiSetParams(tmpView, temp);           // 위치 및 크기 설정
            uiSetBack(tmpView, temp);

            // Only these three types get text, and only when the row has more than 11 fields;
            // field 10 is then used as the displayed string.
            if (temp[2].equals("text") || temp[2].equals("edit") || temp[2].equals("button")) {
                if (temp.length > 11) {
                    uiSetText(tmpView, temp);
                }
            }

        }    // for
    }

    /**
     * Same row processing as the other page overload, except that parents are searched under the
     * given view instead of the Activity's window. This lets a tree be filled before it is the
     * content view, provided viewbody is that view or lies inside it.
     */
    public static void page(Activity activity, View view, ViewGroup viewbody, String[] data) {
        mActivity = activity;
        mBody = viewbody;
        PackageName = mActivity.getPackageName();
        DisplayMetrics displayWidth = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayWidth);

        deviceWidth = displayWidth.widthPixels;
        deviceHeight = displayWidth.heightPixels;
        View tmpView = null;

        for (int i = 0; i < data.length; i++) {
            String temp[] = data[i].split("[,]");

            // 뷰 생성
            tmpView = null;
            if (temp[2].equals("image")) {
                tmpView = new ImageView(mActivity);
            }
            if (temp[2].equals("cardview")) {
                tmpView = new CardView(mActivity);
            }
            if (temp[2].equals("circleimage")) {
                tmpView = new CircleImageView(mActivity);
            }
            if (temp[2].equals("button")) {
                tmpView = new Button(mActivity);
            }
            if (temp[2].equals("text")) {
                tmpView = new TextView(mActivity);
            }
            if (temp[2].equals("edit")) {
                tmpView = new EditText(mActivity);
            }
            if (temp[2].equals("webview")) {
                tmpView = new WebView(mActivity);
            }
            if (temp[2].equals("scroll")) {
                tmpView = new ScrollView(mActivity);
            }
            if (temp[2].equals("relative")) {
                tmpView = new RelativeLayout(mActivity);
            }
            if (temp[2].equals("linear")) {
                tmpView = new LinearLayout(mActivity);
            }
            if (temp[2].equals("listview")) {
                tmpView = new ListView(mActivity);
            }
            if (temp[2].equals("gridview")) {
                tmpView = new GridView(mActivity);
            }
            if (temp[2].equals("frame")) {
                tmpView = new FrameLayout(mActivity);
            }
            if (temp[2].equals("viewflipper")) {
                tmpView = new ViewFlipper(mActivity);
            }

            tmpView.setId(Integer.parseInt(temp[0]));

            if (temp[1].equals("0")) {
                mBody.addView(tmpView);
            } else {
                ViewGroup vg;
                // View.findViewById also checks the view itself, so a parent ID equal to that
                // view's own ID resolves to it.
                vg = findById(view, data, temp[1]);

                vg.addView(tmpView);
            }

            uiSetParams(tmpView, temp);           // 위치 및 크기 설정
            uiSetBack(tmpView, temp);

            if (temp[2].equals("text") || temp[2].equals("edit") || temp[2].equals("button")) {
                if (temp.length > 11) {
                    uiSetText(tmpView, temp);
                }
            }

        }    // for
    }

    /**
     * Uses the stored mActivity and does not recognise "cardview". Like the other overloads, it
     * re-splits every row on each call and does not stop at the first match, so the last row
     * carrying the ID decides the cast; a non-container type leaves the result null.
     */
    private static ViewGroup findById(String[] data, String Id) {
        ViewGroup mView = null;
        for (int i = 0; i < data.length; i++) {
            String temp[] = data[i].split("[,]");

            if (Id.equals(temp[0])) {
                if (temp[2].equals("relative")) {
                    mView = (RelativeLayout) mActivity.findViewById(Integer.parseInt(Id));
                } else if (temp[2].equals("linear")) {
                    mView = (LinearLayout) mActivity.findViewById(Integer.parseInt(Id));
                } else if (temp[2].equals("scroll")) {
                    mView = (ScrollView) mActivity.findViewById(Integer.parseInt(Id));
                } else if (temp[2].equals("frame")) {
                    mView = (FrameLayout) mActivity.findViewById(Integer.parseInt(Id));
                } else if (temp[2].equals("viewflipper")) {
                    mView = (ViewFlipper) mActivity.findViewById(Integer.parseInt(Id));
                }
            }
        }
        return mView;
    }

    /**
     * Returns the attached container whose row ID equals Id, cast to the class named in that row's
     * type field. The result is null if no row matches, if the matching row's type is not one of
     * the six container names, or if findViewById finds nothing.
     */
    private static ViewGroup findById(Activity activity, String[] data, String Id) {
        ViewGroup mView = null;
        for (int i = 0; i < data.length; i++) {
            String temp[] = data[i].split("[,]");

            if (Id.equals(temp[0])) {
                if (temp[2].equals("relative")) {
                    mView = (RelativeLayout) activity.findViewById(Integer.parseInt(Id));
                } else if (temp[2].equals("linear")) {
                    mView = (LinearLayout) activity.findViewById(Integer.parseInt(Id));
                } else if (temp[2].equals("scroll")) {
                    mView = (ScrollView) activity.findViewById(Integer.parseInt(Id));
                } else if (temp[2].equals("frame")) {
                    mView = (FrameLayout) activity.findViewById(Integer.parseInt(Id));
                } else if (temp[2].equals("cardview")) {
                    mView = (CardView) activity.findViewById(Integer.parseInt(Id));
                } else if (temp[2].equals("viewflipper")) {
                    mView = (ViewFlipper) activity.findViewById(Integer.parseInt(Id));
                }
            }
        }
        return mView;
    }

    /**
     * Same lookup rules as the Activity overload, searched in the subtree of view.
     */
    private static ViewGroup findById(View view, String[] data, String Id) {
        ViewGroup mView = null;
        for (int i = 0; i < data.length; i++) {
            String temp[] = data[i].split("[,]");

            if (Id.equals(temp[0])) {
                if (temp[2].equals("relative")) {
                    mView = (RelativeLayout) view.findViewById(Integer.parseInt(Id));
                } else if (temp[2].equals("linear")) {
                    mView = (LinearLayout) view.findViewById(Integer.parseInt(Id));
                } else if (temp[2].equals("scroll")) {
                    mView = (ScrollView) view.findViewById(Integer.parseInt(Id));
                } else if (temp[2].equals("frame")) {
                    mView = (FrameLayout) view.findViewById(Integer.parseInt(Id));
                } else if (temp[2].equals("cardview")) {
                    mView = (CardView) view.findViewById(Integer.parseInt(Id));
                } else if (temp[2].equals("viewflipper")) {
                    mView = (ViewFlipper) view.findViewById(Integer.parseInt(Id));
                }
            }
        }
        return mView;
    }

    /**
     * Reads width and height from fields 4 and 5 and margins from fields 6 to 9, all in base
     * units. For both width and height, -1000 means MATCH_PARENT, 0 means WRAP_CONTENT, and any
     * other value is scaled through setWidth or setHeight.
     */
    public static void uiSetParams(View mView, String[] widgetData) {
        int widith = Integer.parseInt(widgetData[4]);
        int height = Integer.parseInt(widgetData[5]);
        String left, right;

        // R , RelativeLayout  L, LinearLayout S = ScrollView
        if (Utility.isRTL()) {
            left = widgetData[8];
            right = widgetData[6];
        } else {
            left = widgetData[6];
            right = widgetData[8];
        }

        // R builds RelativeLayout params and L builds LinearLayout params. S, F, C and V all use
        // FrameLayout params because ScrollView, CardView and ViewFlipper are FrameLayout
        // subclasses.
        if (widgetData[3].equals("R")) {    //RelativeLayout
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(paramsWrap);
            param.leftMargin = setWidth(left);
            param.topMargin = setHeight(widgetData[7]);
            param.rightMargin = setWidth(right);
            param.bottomMargin = setHeight(widgetData[9]);

            // Example with deviceWidth 1080 and baseWidth 720: a width of 100 becomes 1080*100/720
            // = 150 px, and 101 becomes 151 because the integer division truncates.
            if (widith == -1000) param.width = LayoutParams.MATCH_PARENT;
            else if (widith == 0) param.width = LayoutParams.WRAP_CONTENT;
            else param.width = setWidth(widith);

            if (height == -1000) param.height = LayoutParams.MATCH_PARENT;
            else if (height == 0) param.height = LayoutParams.WRAP_CONTENT;
            else param.height = setHeight(height);

            mView.setLayoutParams(param);
        } else if (widgetData[3].equals("L")) {    //LinearLayout
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(paramsWrap);

            param.leftMargin = setWidth(left);
            param.topMargin = setHeight(widgetData[7]);
            param.rightMargin = setWidth(right);
            param.bottomMargin = setHeight(widgetData[9]);

            if (widith == -1000) param.width = LayoutParams.MATCH_PARENT;
            else if (widith == 0) param.width = LayoutParams.WRAP_CONTENT;
            else param.width = setWidth(widith);

            if (height == -1000) param.height = LayoutParams.MATCH_PARENT;
            else if (height == 0) param.height = LayoutParams.WRAP_CONTENT;
            else param.height = setHeight(height);

            mView.setLayoutParams(param);
        } else if (widgetData[3].equals("S")) {    //ScrollView
            FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(paramsWrap);

            param.leftMargin = setWidth(left);
            param.topMargin = setHeight(widgetData[7]);
            param.rightMargin = setWidth(right);
            param.bottomMargin = setHeight(widgetData[9]);

            if (widith == -1000) param.width = LayoutParams.MATCH_PARENT;
            else if (widith == 0) param.width = LayoutParams.WRAP_CONTENT;
            else param.width = setWidth(widith);

            if (height == -1000) param.height = LayoutParams.MATCH_PARENT;
            else if (height == 0) param.height = LayoutParams.WRAP_CONTENT;
            else param.height = setHeight(height);

            mView.setLayoutParams(param);
        } else if (widgetData[3].equals("F")) {    //FrameLayout
            FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(paramsWrap);

            param.leftMargin = setWidth(left);
            param.topMargin = setHeight(widgetData[7]);
            param.rightMargin = setWidth(right);
            param.bottomMargin = setHeight(widgetData[9]);

            if (widith == -1000) param.width = LayoutParams.MATCH_PARENT;
            else if (widith == 0) param.width = LayoutParams.WRAP_CONTENT;
            else param.width = setWidth(widith);

            if (height == -1000) param.height = LayoutParams.MATCH_PARENT;
            else if (height == 0) param.height = LayoutParams.WRAP_CONTENT;
            else param.height = setHeight(height);

            mView.setLayoutParams(param);
        } else if (widgetData[3].equals("C")) {    //CardView
            FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(paramsWrap);

            param.leftMargin = setWidth(left);
            param.topMargin = setHeight(widgetData[7]);
            param.rightMargin = setWidth(right);
            param.bottomMargin = setHeight(widgetData[9]);

            if (widith == -1000) param.width = LayoutParams.MATCH_PARENT;
            else if (widith == 0) param.width = LayoutParams.WRAP_CONTENT;
            else param.width = setWidth(widith);

            if (height == -1000) param.height = LayoutParams.MATCH_PARENT;
            else if (height == 0) param.height = LayoutParams.WRAP_CONTENT;
            else param.height = setHeight(height);

            mView.setLayoutParams(param);
        } else if (widgetData[3].equals("V")) {    //ViewFlipper
            FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(paramsWrap);

            param.leftMargin = setWidth(left);
            param.topMargin = setHeight(widgetData[7]);
            param.rightMargin = setWidth(right);
            param.bottomMargin = setHeight(widgetData[9]);

            if (widith == -1000) param.width = LayoutParams.MATCH_PARENT;
            else if (widith == 0) param.width = LayoutParams.WRAP_CONTENT;
            else param.width = setWidth(widith);

            if (height == -1000) param.height = LayoutParams.MATCH_PARENT;
            else if (height == 0) param.height = LayoutParams.WRAP_CONTENT;
            else param.height = setHeight(height);

            mView.setLayoutParams(param);
        } else {
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(paramsWrap);
        }
    }

    /**
     * Sets backgrounds only for image, button and relative rows. A non-blank field 10 is resolved
     * by name as a drawable in this package; other cases fall back to fixed colors.
     */
    public static void uiSetBack(View mView, String[] widgetData) {
        try {
            if (widgetData[2].equals("image") || widgetData[2].equals("button") || widgetData[2].equals("relative")) {
                if (widgetData.length > 10) {
                    // The name is trimmed before the lookup. getIdentifier returns 0 for an
                    // unknown name, and setBackgroundResource(0) clears the background. For a
                    // button, the same field 10 also becomes its label in uiSetText.
                    if (!widgetData[10].trim().equals(""))
                        mView.setBackgroundResource(mActivity.getResources().getIdentifier(widgetData[10].trim(), "drawable", PackageName));
                    else if (widgetData[2].equals("button"))
                        mView.setBackgroundColor(0x00000000);
                    else
                        mView.setBackgroundColor(0x00000000);
                } else {
                    // Reached when the row has at most 10 fields, which also happens when field 10
                    // is empty and last, because split drops it. A button then gets the color
                    // 0x11FFFFFF, and the other types get 0x00000000, which has zero alpha.
                    if (widgetData[2].equals("button"))
                        mView.setBackgroundColor(0x11FFFFFF);
                    else
                        mView.setBackgroundColor(0x00000000);
                }
            }

        } catch (Exception e) {
            // Any exception thrown while loading or applying the background is printed and
            // swallowed, so page goes on with the remaining rows.
            e.printStackTrace();
        }
    }

    /**
     * Applies field 10 as text, field 12 as size in base units and field 13 as horizontal scale.
     * The caller must ensure fields 12 and 13 exist and parse.
     */
    public static void uiSetText(View mView, String[] widgetData) {
        // The cast holds for every type page sends here, since Button and EditText are TextView
        // subclasses.
        TextView mTextView = (TextView) mView;

        // Metrics are re-read here, so setPt below uses the current display width even if the
        // cached values are stale.
        DisplayMetrics displayWidth = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayWidth);
        deviceWidth = displayWidth.widthPixels;
        deviceHeight = displayWidth.heightPixels;
        // Example: size 15 with deviceWidth 1080 and baseWidth 720 gives setPt 22, because 22.5 is
        // truncated before the float conversion.
        float temp = setPt(Integer.parseInt(widgetData[12]));
        float x = Float.parseFloat(widgetData[13]);

        // Only when Utility.getSystemLanguageCode returns exactly "ru" are both the size and the X
        // scale multiplied by the Define factors.
        if (Utility.getSystemLanguageCode(mActivity).equals("ru")) {
            temp = temp * Define.ru_textscale;
            x = x * Define.ru_textscaleX;
        }

        mTextView.setText(widgetData[10]);
        // The unit is COMPLEX_UNIT_PX because temp is already a device pixel count; a unit such as
        // SP would scale it a second time.
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, temp);
        mTextView.setTextScaleX(x);

        // With ANY_RTL, a paragraph is laid out right to left if it contains any strong RTL
        // character, whatever the view's own layout direction.
        mTextView.setTextDirection(View.TEXT_DIRECTION_ANY_RTL);
    }

    /**
     * Stores the Activity first, because the overload it delegates to reads display metrics
     * through mActivity.
     */
    public static void set(Activity activity, String type, View view, int w, int h, int left, int top, int right, int bottom) {
        mActivity = activity;
        set(type, view, w, h, left, top, right, bottom);
    }

    /**
     * Lays out one existing view using the same -1000/0 width and height rules and the same
     * scaling as uiSetParams, but with margins as ints and the parent named in full. Only
     * RelativeLayout, LinearLayout, ScrollView, FrameLayout and CardView are matched; any other
     * name leaves the view unchanged. mActivity must already be set.
     */
    public static void set(String type, View view, int w, int h, int left, int top, int right, int bottom) {
        mView = view;
        DisplayMetrics displayWidth = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayWidth);

        deviceWidth = displayWidth.widthPixels;
        deviceHeight = displayWidth.heightPixels;

        if (type.equals("RelativeLayout")) {    //RelativeLayout
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(paramsWrap);
            param.leftMargin = setWidth(left);
            param.topMargin = setHeight(top);
            param.rightMargin = setWidth(right);
            param.bottomMargin = setHeight(bottom);

            if (w == -1000) param.width = LayoutParams.MATCH_PARENT;
            else if (w == 0) param.width = LayoutParams.WRAP_CONTENT;
            else param.width = setWidth(w);

            if (h == -1000) param.height = LayoutParams.MATCH_PARENT;
            else if (h == 0) param.height = LayoutParams.WRAP_CONTENT;
            else param.height = setHeight(h);

            mView.setLayoutParams(param);
        } else if (type.equals("LinearLayout")) {    //LinearLayout
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(paramsWrap);

            param.leftMargin = setWidth(left);
            param.topMargin = setHeight(top);
            param.rightMargin = setWidth(right);
            param.bottomMargin = setHeight(bottom);

            if (w == -1000) param.width = LayoutParams.MATCH_PARENT;
            else if (w == 0) param.width = LayoutParams.WRAP_CONTENT;
            else param.width = setWidth(w);

            if (h == -1000) param.height = LayoutParams.MATCH_PARENT;
            else if (h == 0) param.height = LayoutParams.WRAP_CONTENT;
            else param.height = setHeight(h);

            mView.setLayoutParams(param);
        } else if (type.equals("ScrollView")) {    //ScrollView
            FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(paramsWrap);

            param.leftMargin = setWidth(left);
            param.topMargin = setHeight(top);
            param.rightMargin = setWidth(right);
            param.bottomMargin = setHeight(bottom);

            if (w == -1000) param.width = LayoutParams.MATCH_PARENT;
            else if (w == 0) param.width = LayoutParams.WRAP_CONTENT;
            else param.width = setWidth(w);

            if (h == -1000) param.height = LayoutParams.MATCH_PARENT;
            else if (h == 0) param.height = LayoutParams.WRAP_CONTENT;
            else param.height = setHeight(h);

            mView.setLayoutParams(param);
        } else if (type.equals("FrameLayout")) {    //FrameLayout
            FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(paramsWrap);

            param.leftMargin = setWidth(left);
            param.topMargin = setHeight(top);
            param.rightMargin = setWidth(right);
            param.bottomMargin = setHeight(bottom);

            if (w == -1000) param.width = LayoutParams.MATCH_PARENT;
            else if (w == 0) param.width = LayoutParams.WRAP_CONTENT;
            else param.width = setWidth(w);

            if (h == -1000) param.height = LayoutParams.MATCH_PARENT;
            else if (h == 0) param.height = LayoutParams.WRAP_CONTENT;
            else param.height = setHeight(h);

            mView.setLayoutParams(param);
        } else if (type.equals("CardView")) {    //CardView
            FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(paramsWrap);

            param.leftMargin = setWidth(left);
            param.topMargin = setHeight(top);
            param.rightMargin = setWidth(right);
            param.bottomMargin = setHeight(bottom);

            if (w == -1000) param.width = LayoutParams.MATCH_PARENT;
            else if (w == 0) param.width = LayoutParams.WRAP_CONTENT;
            else param.width = setWidth(w);

            if (h == -1000) param.height = LayoutParams.MATCH_PARENT;
            else if (h == 0) param.height = LayoutParams.WRAP_CONTENT;
            else param.height = setHeight(h);

            mView.setLayoutParams(param);
        }
    }

    /**
     * Uses the cached deviceWidth, so an earlier refresh is required. Top and bottom are
     * width-scaled like left and right, because setHeight also divides by baseWidth.
     */
    public static void padding(View view, int left, int top, int right, int bottom) {
        // Applies the padding to the view argument.
        view.setPadding(setWidth(left), setHeight(top), setWidth(right), setHeight(bottom));
    }

    /**
     * Sets text, color, pixel size and X scale, with the same size scaling and "ru" adjustment as
     * uiSetText, and refreshes the cached metrics. Unlike uiSetText, it also sets the text color
     * and leaves text direction untouched.
     */
    public static void text(Activity activity, TextView view, String str, int color, int size, float x) {
        mActivity = activity;
        DisplayMetrics displayWidth = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayWidth);

        deviceWidth = displayWidth.widthPixels;
        deviceHeight = displayWidth.heightPixels;

        float temp = setPt(size);

        if (Utility.getSystemLanguageCode(mActivity).equals("ru")) {
            temp = temp * Define.ru_textscale;
            x = x * Define.ru_textscaleX;
        }

        view.setText(str);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, temp);
        view.setTextScaleX(x);
    }

    /**
     * Same steps as the TextView overload; for a variable declared as Button, the compiler picks
     * this more specific overload.
     */
    public static void text(Activity activity, Button view, String str, int color, int size, float x) {
        mActivity = activity;
        DisplayMetrics displayWidth = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayWidth);

        deviceWidth = displayWidth.widthPixels;
        deviceHeight = displayWidth.heightPixels;

        float temp = setPt(size);

        if (Utility.getSystemLanguageCode(mActivity).equals("ru")) {
            temp = temp * Define.ru_textscale;
            x = x * Define.ru_textscaleX;
        }

        view.setText(str);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, temp);
        view.setTextScaleX(x);
    }

    /**
     * Same steps as the TextView overload, chosen for a variable declared as RadioButton.
     */
    public static void text(Activity activity, RadioButton view, String str, int color, int size, float x) {
        mActivity = activity;
        DisplayMetrics displayWidth = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayWidth);

        deviceWidth = displayWidth.widthPixels;
        deviceHeight = displayWidth.heightPixels;

        float temp = setPt(size);

        if (Utility.getSystemLanguageCode(mActivity).equals("ru")) {
            temp = temp * Define.ru_textscale;
            x = x * Define.ru_textscaleX;
        }

        view.setText(str);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, temp);
        view.setTextScaleX(x);
    }

    /**
     * Multiplies before dividing so precision is lost only once, in the final truncation. Relies
     * on the cached deviceWidth, which is 0 until some method refreshes it.
     */
    public static int setWidth(int width) {
        return (deviceWidth * width / baseWidth);
    }

    /**
     * Parses the string first; a blank or non-numeric value throws NumberFormatException, which is
     * how malformed margin fields in rows fail.
     */
    public static int setWidth(String sWidth) {
        int width = Integer.parseInt(sWidth);
        return (deviceWidth * width / baseWidth);
    }

    /**
     * Refreshes all cached state from the given Activity before scaling. deviceHeight here
     * excludes Define.statusHeight, unlike the refresh in page, set and text, so the cached height
     * depends on which method ran last.
     */
    public static int setWidth(Activity activity, int w) {
        mActivity = activity;
        PackageName = mActivity.getPackageName();
        DisplayMetrics displayWidth = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayWidth);
        deviceWidth = displayWidth.widthPixels;
        deviceHeight = displayWidth.heightPixels - Define.statusHeight;
        return (deviceWidth * w / baseWidth);
    }

    /**
     * Parses and then delegates, so it refreshes the same cached state as the int overload.
     */
    public static int setWidth(Activity activity, String sWidth) {
        int width = Integer.parseInt(sWidth);
        return setWidth(activity, width);
    }

    // Heights are scaled by the device width as well
    public static int setHeight(int height) {
        return (deviceWidth * height / baseWidth);
    }

    /**
     * String form of the width-based height scaling; parsing failures throw as in
     * setWidth(String).
     */
    public static int setHeight(String sHeight) {
        int height = Integer.parseInt(sHeight);
        return (deviceWidth * height / baseWidth);
    }

    /**
     * Refreshes the cached metrics like setWidth(Activity, int) but still scales by deviceWidth
     * and baseWidth, so its result equals setWidth(activity, h).
     */
    public static int setHeight(Activity activity, int h) {
        mActivity = activity;
        PackageName = mActivity.getPackageName();
        DisplayMetrics displayWidth = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayWidth);
        deviceWidth = displayWidth.widthPixels;
        deviceHeight = displayWidth.heightPixels - Define.statusHeight;

        return (deviceWidth * h / baseWidth);
    }

    /**
     * The only overload that scales by height: deviceHeight, the pixel height minus
     * Define.statusHeight, divided by baseHeight. Example: with deviceHeight 1800 and baseHeight
     * 1200, 60 becomes 90.
     */
    public static int setHeight(Activity activity, String sHeight) {
        mActivity = activity;
        PackageName = mActivity.getPackageName();
        DisplayMetrics displayWidth = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayWidth);
        deviceWidth = displayWidth.widthPixels;
        deviceHeight = displayWidth.heightPixels - Define.statusHeight;

        int height = Integer.parseInt(sHeight);
        return (deviceHeight * height / baseHeight);
    }

    /**
     * Goes through the width-based setHeight(int), so the result is a whole pixel count converted
     * to float, and it depends on the cached deviceWidth.
     */
    public static float setPt(int size) {
        return setHeight(size) * 1.0f;
    }

}
