/* Stand-in for com.xiaopo.flying.photo.OnZoomLayoutListener (a library no registry here serves), written from the
 * editor, which implements it: what ZoomLayout reports while a user pinches or drags the photo. */
package com.xiaopo.flying.photo;

public interface OnZoomLayoutListener {

    void onTouchDown();

    void onTouchUp();

    /** Called while pinching with the factor since the pinch began. */
    void onScale(float scaleFactor);

    /** Called when a pinch ends with the scale the child is shown at. */
    void onScaleFinished(float scale);

    /** Called whenever the scale the child is shown at changes. */
    void onZoomLayoutScale(float zoomRatio);
}
