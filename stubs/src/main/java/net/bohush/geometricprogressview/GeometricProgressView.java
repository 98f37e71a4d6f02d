/*
 * Stand-in for the geometric progress view library (not served by the registries here): a plain
 * View that the progress layout can inflate.
 */
package net.bohush.geometricprogressview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws nothing and ignores the library's attributes, so no shapes animate.
 */
public class GeometricProgressView extends View {
    public GeometricProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
