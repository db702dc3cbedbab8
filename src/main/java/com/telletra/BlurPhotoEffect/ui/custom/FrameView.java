/*
 * An image view that starts with no bitmap and records its own laid-out size. init registers a
 * global layout listener. On a layout pass it copies getWidth and getHeight into the public
 * widthFrameView and heightFrameView fields, then passes itself to
 * ExtraUtils.removeGlobalOnLayoutListener. Both fields read 0 until that pass runs, so read them
 * after layout. The setters and the public fields let other code overwrite the values.
 */
package com.telletra.BlurPhotoEffect.ui.custom;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import mylibsutil.util.ExtraUtils;
import mylibsutil.util.L;

public class FrameView extends AppCompatImageView {

	public FrameView(Context context) {
		super(context);
		init();
	}

	public FrameView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public FrameView(Context context, @Nullable AttributeSet attrs,
					 int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}


	private void init(){
		setImageBitmap(null);

		ViewTreeObserver vto1 = FrameView.this.getViewTreeObserver();
		vto1.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				widthFrameView = FrameView.this.getWidth();
				heightFrameView = FrameView.this.getHeight();
				L.e("PhotoEditorActivity2","widthFrameView = " + widthFrameView);
				L.e("PhotoEditorActivity2","heightFrameView = " + heightFrameView);
				ExtraUtils.removeGlobalOnLayoutListener(FrameView.this,this);

			}
		});

	}


	public int getWidthFrameView() {
		return widthFrameView;
	}

	public void setWidthFrameView(int widthFrameView) {
		this.widthFrameView = widthFrameView;
	}

	public int getHeightFrameView() {
		return heightFrameView;
	}

	public void setHeightFrameView(int heightFrameView) {
		this.heightFrameView = heightFrameView;
	}

	public int widthFrameView;
	public int heightFrameView;




}
