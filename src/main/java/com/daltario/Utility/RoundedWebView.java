/*
 * A WebView whose content is drawn with transparent rounded corners. Each draw renders the page
 * into an offscreen bitmap, erases its corners with a cached alpha mask built by createMask, and
 * copies the result to the screen canvas. Pages also open with a wide viewport fitted to the
 * view's width.
 */
package com.daltario.Utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.webkit.WebView;

public class RoundedWebView extends WebView {
    private static final float CORNER_RADIUS = 10.0f; // Adjust the corner radius as needed
    private Paint paint;
    private Paint maskPaint;
    private Bitmap maskBitmap;
    /**
     * CORNER_RADIUS converted from dp to pixels in init: at a display density of 3, 10dp gives 30
     * pixels.
     */
    private float cornerRadius;

    public RoundedWebView(Context context) {
        super(context);
        init(context, null, 0);
        initView(context);
    }

    public RoundedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
        initView(context);
    }

    public RoundedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
        initView(context);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CORNER_RADIUS, context.getResources().getDisplayMetrics());

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // DST_OUT keeps destination pixels where the mask is transparent and removes them where it
        // is opaque, so only the mask's corner pixels erase page content.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        setWillNotDraw(false); // Ensure that the draw method is called
    }

    @Override
    public void draw(Canvas canvas) {
        // Drawing into a separate bitmap first confines the erasing to the page's own pixels;
        // erasing directly on the screen canvas could also clear what was drawn beneath the view.
        Bitmap bitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas bitmapCanvas = new Canvas(bitmap);
        super.draw(bitmapCanvas);

        // Create the mask bitmap if it doesn't exist yet
        if (maskBitmap == null) {
            // The mask is sized from the first canvas and reused on later frames.
            maskBitmap = createMask(canvas.getWidth(), canvas.getHeight());
        }

        // Clear the corners using the mask
        bitmapCanvas.drawBitmap(maskBitmap, 0, 0, maskPaint);

        // Draw the final rounded corner WebView to the canvas
        canvas.drawBitmap(bitmap, 0, 0, paint);
    }

    private Bitmap createMask(int width, int height) {
        // ALPHA_8 stores only alpha, which is all the DST_OUT paint reads from the mask.
        Bitmap mask = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8);
        Canvas maskCanvas = new Canvas(mask);

        // Fill the entire mask with white color
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        maskCanvas.drawRect(0, 0, width, height, paint);

        // Clear the rounded rectangle so only the corners remain in the mask
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        RectF rect = new RectF(0, 0, width, height);
        maskCanvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);

        return mask;
    }
    void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Wide viewport mode honours the page's viewport width, and overview mode zooms out so
        // that width fits the view.
        this.getSettings().setUseWideViewPort(true);
        this.getSettings().setLoadWithOverviewMode(true);

    }
}
