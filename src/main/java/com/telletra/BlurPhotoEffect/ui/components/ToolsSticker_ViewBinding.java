/*
 * Attaches the sticker tool panel's views to the fields of a ToolsSticker. The constructor looks
 * each view up by id in the given source view, and unbind later drops those references, once only.
 */
package com.telletra.BlurPhotoEffect.ui.components;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telletra.BlurPhotoEffect.R;

public class ToolsSticker_ViewBinding implements Unbinder {
  private ToolsSticker target;

  @UiThread
  public ToolsSticker_ViewBinding(ToolsSticker target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when an id is absent from
    // source or the view is not of the stated type, so the layout must hold all eight views.
    target.layoutAlpha = Utils.findRequiredViewAsType(source, R.id.layoutAlphaStickerView, "field 'layoutAlpha'", LinearLayout.class);
    target.layoutToolSticker = Utils.findRequiredViewAsType(source, R.id.layout_tool_sticker, "field 'layoutToolSticker'", LinearLayout.class);
    target.seekBarAlphaForStickerView = Utils.findRequiredViewAsType(source, R.id.seekBarAlphaStickerView, "field 'seekBarAlphaForStickerView'", SeekBar.class);
    target.imageAddSticker = Utils.findRequiredViewAsType(source, R.id.image_add_sticker, "field 'imageAddSticker'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.text_title_sticker, "field 'tvTitle'", TextView.class);
    target.layoutCancel = Utils.findRequiredViewAsType(source, R.id.image_sticker_cancel, "field 'layoutCancel'", ImageView.class);
    target.layoutApply = Utils.findRequiredViewAsType(source, R.id.image_sticker_apply, "field 'layoutApply'", ImageView.class);
    target.layoutListener = Utils.findRequiredViewAsType(source, R.id.layoutListener, "field 'layoutListener'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and then clearing the field makes a second unbind throw
    // IllegalStateException instead of running again.
    ToolsSticker target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the ToolsSticker from holding the views after unbind; using them
    // afterwards gives a NullPointerException.
    target.layoutAlpha = null;
    target.layoutToolSticker = null;
    target.seekBarAlphaForStickerView = null;
    target.imageAddSticker = null;
    target.tvTitle = null;
    target.layoutCancel = null;
    target.layoutApply = null;
    target.layoutListener = null;
  }
}
