/*
 * Provides a Picasso Transformation that scales images to targetWidth pixels wide while keeping
 * the aspect ratio.
 */
package com.daltario.Utility;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

public class PicassoTransformations {

    public static int targetWidth = 200;

    public static Transformation resizeTransformation = new Transformation() {

        @Override
        public Bitmap transform(Bitmap source) {

            double aspectRatio = (double) source.getHeight() / (double) source.getWidth();
            // A 400x300 source gives a ratio of 0.75 and a 200x150 result; the cast truncates any
            // fractional height.
            int targetHeight = (int) (targetWidth * aspectRatio);
            Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
            // Picasso expects the source to be recycled when a different bitmap is returned, but
            // not when createScaledBitmap hands back the source itself.
            if (result != source) {
                source.recycle();
            }
            return result;
        }

        @Override
        public String key() {
            return "resizeTransformation#" + System.currentTimeMillis();
        }
    };
}
