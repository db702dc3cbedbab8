/*
 * Blurs a picture cheaply. blurBitmap shrinks it, then runs boxBlur twice along rows and twice
 * along columns, passing the data back and forth between two pixel arrays. clamp repeats the edge
 * pixels.
 */
package com.telletra.BlurPhotoEffect.ui.components.blur;

import android.graphics.Bitmap;

/** Blurs a bitmap: two box passes each way (a triangle blur of the given radius), after scaling it by scale. */
public class BlurBitmap {

    public static Bitmap blurBitmap(Bitmap src, float scale, int radius) {
        // At least 1 px each way: scale 0.25 turns 1000x600 into 250x150, and a scale small enough
        // to round to 0 still gives 1.
        int width = Math.max(1, Math.round(src.getWidth() * scale));
        int height = Math.max(1, Math.round(src.getHeight() * scale));
        Bitmap bitmap = Bitmap.createScaledBitmap(src, width, height, true).copy(Bitmap.Config.ARGB_8888, true);
        // Below radius 1, the scaled mutable copy comes back unblurred.
        if (radius < 1) return bitmap;

        int[] pixels = new int[width * height];
        int[] temp = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // Each box spans 2*half+1 pixels: radius 5 gives half 2, so a 5-pixel box.
        int half = Math.max(1, radius / 2);
        for (int pass = 0; pass < 2; pass++) {
            boxBlur(pixels, temp, width, height, half, true);
            // Rows go from pixels into temp and columns from temp back into pixels, so after each
            // pass the result sits in pixels again.
            boxBlur(temp, pixels, width, height, half, false);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /** Running-sum box blur along rows (horizontal) or columns, edges clamped. */
    private static void boxBlur(int[] in, int[] out, int width, int height, int r, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        int step = horizontal ? 1 : width;
        int size = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int start = horizontal ? line * width : line;
            // The window sum starts at output 0 and covers -r..r, with clamped indices repeating
            // the edge. For r=1 and a channel row of 0, 50, 100, the sum is 0+0+50, giving 16 by
            // integer division; sliding the window then gives 50 and 83.
            int a = 0, red = 0, g = 0, b = 0;
            for (int i = -r; i <= r; i++) {
                int c = in[start + clamp(i, length) * step];
                a += c >>> 24; red += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff;
            }
            for (int i = 0; i < length; i++) {
                out[start + i * step] = ((a / size) << 24) | ((red / size) << 16) | ((g / size) << 8) | (b / size);
                int cOut = in[start + clamp(i - r, length) * step];
                int cIn = in[start + clamp(i + r + 1, length) * step];
                a += (cIn >>> 24) - (cOut >>> 24);
                red += ((cIn >> 16) & 0xff) - ((cOut >> 16) & 0xff);
                g += ((cIn >> 8) & 0xff) - ((cOut >> 8) & 0xff);
                b += (cIn & 0xff) - (cOut & 0xff);
            }
        }
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }
}
