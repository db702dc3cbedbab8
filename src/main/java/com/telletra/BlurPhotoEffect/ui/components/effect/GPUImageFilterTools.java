/*
 * Describes each effect in three places. initFilterType builds index-aligned lists of names,
 * types, default slider values and lock values for the effect screen. createFilterForType makes a
 * fresh GPUImage filter per type. FilterAdjuster turns a 0..100 slider value into that filter's
 * parameter by linear mapping, and at each listed default it gives the start value set in
 * createFilterForType.
 */
package com.telletra.BlurPhotoEffect.ui.components.effect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorBalanceFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSmoothToonFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageToonFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;

/**
 * The effects the effect screen offers: their names, default adjuster values and locks
 * ({@link #initFilterType()}), the GPUImage filter of each type and the adjuster that maps the
 * screen's 0..100 seek bar onto the filter's parameter.
 */
public class GPUImageFilterTools {

    /** No adjuster: the screen sets its seek bar to 0. */
    private static final int NO_ADJUSTER = -1;

    /**
     * Each constant needs a case in createFilterForType, or its default branch throws.
     */
    public enum FilterType {
        CONTRAST, BRIGHTNESS, SATURATION, GRAYSCALE, SEPIA, VIGNETTE, POSTERIZE, EMBOSS,
        LOOKUP_AMATORKA, COLOR_BALANCE, SHARPEN, MONOCHROME, SKETCH, TOON, SMOOTH_TOON
    }

    /**
     * Four parallel lists: entry i of names, filters, defaultAdjusters and unlocks describes the
     * same effect.
     */
    public static class FilterList {
        public List<String> names = new ArrayList<>();
        public List<FilterType> filters = new ArrayList<>();
        public List<Integer> defaultAdjusters = new ArrayList<>();
        public List<LayoutEffects.UnLock> unlocks = new ArrayList<>();

        /**
         * Appends to all four lists at once so they keep the same length.
         */
        void addFilter(String name, FilterType filter, int defaultAdjuster, LayoutEffects.UnLock unlock) {
            names.add(name);
            filters.add(filter);
            defaultAdjusters.add(defaultAdjuster);
            unlocks.add(unlock);
        }
    }

    /**
     * The order here is the order of the lists: Contrast is index 0 and Smooth Toon is index 14.
     */
    public static FilterList initFilterType() {
        FilterList list = new FilterList();
        list.addFilter("Contrast", FilterType.CONTRAST, 50, LayoutEffects.UnLock.NONE);
        list.addFilter("Brightness", FilterType.BRIGHTNESS, 50, LayoutEffects.UnLock.NONE);
        list.addFilter("Saturation", FilterType.SATURATION, 50, LayoutEffects.UnLock.NONE);
        // Grayscale and Sketch get NO_ADJUSTER, matching FilterAdjuster.canAdjust, which is false
        // for their filters.
        list.addFilter("Grayscale", FilterType.GRAYSCALE, NO_ADJUSTER, LayoutEffects.UnLock.NONE);
        list.addFilter("Sepia", FilterType.SEPIA, 50, LayoutEffects.UnLock.NONE);
        list.addFilter("Vignette", FilterType.VIGNETTE, 30, LayoutEffects.UnLock.NONE);
        list.addFilter("Posterize", FilterType.POSTERIZE, 20, LayoutEffects.UnLock.NONE);
        list.addFilter("Emboss", FilterType.EMBOSS, 25, LayoutEffects.UnLock.NONE);
        // Amatorka's default of 100 gives the look-up filter an intensity of 1.0.
        list.addFilter("Amatorka", FilterType.LOOKUP_AMATORKA, 100, LayoutEffects.UnLock.RATE);
        list.addFilter("Color Balance", FilterType.COLOR_BALANCE, 50, LayoutEffects.UnLock.ADS);
        list.addFilter("Sharpen", FilterType.SHARPEN, 50, LayoutEffects.UnLock.ADS);
        list.addFilter("Monochrome", FilterType.MONOCHROME, 100, LayoutEffects.UnLock.RATE);
        list.addFilter("Sketch", FilterType.SKETCH, NO_ADJUSTER, LayoutEffects.UnLock.ADS);
        // Toon's default of 20 is a threshold of 0.2, Posterize at 20 gives 10 colour levels, and
        // Emboss at 25 gives intensity 1.0.
        list.addFilter("Toon", FilterType.TOON, 20, LayoutEffects.UnLock.ADS);
        list.addFilter("Smooth Toon", FilterType.SMOOTH_TOON, 20, LayoutEffects.UnLock.ADS);
        return list;
    }

    public static GPUImageFilter createFilterForType(Context context, FilterType type) {
        switch (type) {
            case CONTRAST:
                // Start values equal what adjust gives at each default: contrast range(50, 0, 4) =
                // 2.0, brightness range(50, -1, 1) = 0.0 and saturation range(50, 0, 2) = 1.0.
                return new GPUImageContrastFilter(2.0f);
            case BRIGHTNESS:
                return new GPUImageBrightnessFilter(0.0f);
            case SATURATION:
                return new GPUImageSaturationFilter(1.0f);
            case GRAYSCALE:
                return new GPUImageGrayscaleFilter();
            case SEPIA:
                return new GPUImageSepiaFilter();
            case VIGNETTE:
                // Centre (0.5, 0.5), black colour, start 0.3 and end 0.75; the default of 30 maps
                // back to start 0.3.
                return new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0.0f, 0.0f, 0.0f}, 0.3f, 0.75f);
            case POSTERIZE:
                return new GPUImagePosterizeFilter();
            case EMBOSS:
                return new GPUImageEmbossFilter();
            case LOOKUP_AMATORKA:
                GPUImageLookupFilter lookup = new GPUImageLookupFilter();
                // The table is built anew on each call, so there is one 512x512 bitmap per filter.
                lookup.setBitmap(warmLookupTable());
                return lookup;
            case COLOR_BALANCE:
                return new GPUImageColorBalanceFilter();
            case SHARPEN:
                return new GPUImageSharpenFilter();
            case MONOCHROME:
                // Intensity 1.0 is what the default of 100 maps to; the array is the tint in RGBA.
                return new GPUImageMonochromeFilter(1.0f, new float[]{0.6f, 0.45f, 0.3f, 1.0f});
            case SKETCH:
                return new GPUImageSketchFilter();
            case TOON:
                return new GPUImageToonFilter();
            case SMOOTH_TOON:
                return new GPUImageSmoothToonFilter();
            default:
                // Reached only by a FilterType with no case above.
                throw new IllegalStateException("No filter of type " + type);
        }
    }

    /** A 512x512 colour look-up table (8x8 tiles of 64x64) that warms every colour a little. */
    private static Bitmap warmLookupTable() {
        // Each 64x64 tile holds one blue level, numbered row by row across the 8x8 grid; inside a
        // tile, red grows with x and green with y.
        int[] pixels = new int[512 * 512];
        for (int y = 0; y < 512; y++) {
            for (int x = 0; x < 512; x++) {
                // At x=70, y=10: the tile is 0*8+1 = 1, so blue is 4, red is 6*4+24 = 48 and green
                // is 10*4 = 40.
                int blue = (y / 64) * 8 + x / 64;
                // The +24 raises red, which is capped at 255 from x%64 = 58 onward (58*4+24 =
                // 256).
                int red = Math.min(255, (x % 64) * 4 + 24);
                int green = (y % 64) * 4;
                pixels[y * 512 + x] = Color.rgb(red, green, blue * 4);
            }
        }
        return Bitmap.createBitmap(pixels, 512, 512, Bitmap.Config.ARGB_8888);
    }

    /** Maps a 0..100 percentage onto the parameter of the filter it was made for. */
    public static class FilterAdjuster {
        /**
         * May be null; canAdjust then reports false and adjust does nothing.
         */
        private final GPUImageFilter filter;

        public FilterAdjuster(GPUImageFilter filter) {
            this.filter = filter;
        }

        public boolean canAdjust() {
            // False for Grayscale, Sketch, a null filter and a plain GPUImageFilter, none of which
            // has a parameter here.
            return !(filter instanceof GPUImageGrayscaleFilter || filter instanceof GPUImageSketchFilter)
                    && filter != null && filter.getClass() != GPUImageFilter.class;
        }

        public void adjust(int percentage) {
            // The first matching type wins, and a filter of any other type is left unchanged.
            // Percentages outside 0..100 are not clamped and map beyond the ends.
            if (filter instanceof GPUImageContrastFilter) {
                ((GPUImageContrastFilter) filter).setContrast(range(percentage, 0.0f, 4.0f));
            } else if (filter instanceof GPUImageBrightnessFilter) {
                ((GPUImageBrightnessFilter) filter).setBrightness(range(percentage, -1.0f, 1.0f));
            } else if (filter instanceof GPUImageSaturationFilter) {
                ((GPUImageSaturationFilter) filter).setSaturation(range(percentage, 0.0f, 2.0f));
            } else if (filter instanceof GPUImageSepiaFilter) {
                ((GPUImageSepiaFilter) filter).setIntensity(range(percentage, 0.0f, 2.0f));
            } else if (filter instanceof GPUImageVignetteFilter) {
                ((GPUImageVignetteFilter) filter).setVignetteStart(range(percentage, 0.0f, 1.0f));
            } else if (filter instanceof GPUImagePosterizeFilter) {
                ((GPUImagePosterizeFilter) filter).setColorLevels((int) range(percentage, 1, 50));
            } else if (filter instanceof GPUImageEmbossFilter) {
                ((GPUImageEmbossFilter) filter).setIntensity(range(percentage, 0.0f, 4.0f));
            } else if (filter instanceof GPUImageLookupFilter) {
                ((GPUImageLookupFilter) filter).setIntensity(range(percentage, 0.0f, 1.0f));
            } else if (filter instanceof GPUImageColorBalanceFilter) {
                // Midtones shift red up and blue down by the same amount: 80 gives 0.3, so {0.3,
                // 0, -0.3}, and 50 leaves them at 0.
                float shift = range(percentage, -0.5f, 0.5f);
                ((GPUImageColorBalanceFilter) filter).setMidtones(new float[]{shift, 0.0f, -shift});
            } else if (filter instanceof GPUImageSharpenFilter) {
                ((GPUImageSharpenFilter) filter).setSharpness(range(percentage, -4.0f, 4.0f));
            } else if (filter instanceof GPUImageMonochromeFilter) {
                ((GPUImageMonochromeFilter) filter).setIntensity(range(percentage, 0.0f, 1.0f));
            } else if (filter instanceof GPUImageSmoothToonFilter) {
                ((GPUImageSmoothToonFilter) filter).setThreshold(range(percentage, 0.0f, 1.0f));
            } else if (filter instanceof GPUImageToonFilter) {
                ((GPUImageToonFilter) filter).setThreshold(range(percentage, 0.0f, 1.0f));
            }
        }

        private static float range(int percentage, float start, float end) {
            // Linear: 0 gives start and 100 gives end. Brightness at 75 is 2 * 75 / 100 - 1 = 0.5,
            // and posterize at 20 is 49 * 0.2 + 1 = 10.8, which adjust casts to 10 levels.
            return (end - start) * percentage / 100.0f + start;
        }
    }
}
