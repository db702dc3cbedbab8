/*
 * Runs another interpolator backwards by returning one minus its value; the default delegate is
 * linear.
 */
package com.telletra.BlurPhotoEffect.ui.custom;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public class ReverseInterpolator implements Interpolator {

    private Interpolator delegate;

    public ReverseInterpolator(Interpolator interpolator) {
        delegate = interpolator;
    }

    public ReverseInterpolator() {
        delegate = new LinearInterpolator();
    }

    @Override
    public float getInterpolation(float input) {
        // For example, with the linear default, input 0.25 gives 0.75, so the animation runs from
        // its end back to its start.
        return 1 - delegate.getInterpolation(input);
    }

}
