/*
 * Callbacks through which the collage layer notifies the hosting activity of changes.
 */
package com.telvivo.collageinterface;

public interface ListenerManagerCollageForActivity {
    void OnChangePhotoForImageViewCollage();

    void OnItemImageViewCollageTouch(boolean isAdd);

    void OnRefreshToolsBottom();

    void OnChangeAlphaLayoutFrame(float alpha);
}
