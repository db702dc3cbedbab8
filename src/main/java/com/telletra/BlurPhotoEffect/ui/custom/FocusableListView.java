/*
 * A ListView that behaves like the stock widget, except that it reports itself as a text editor.
 */
package com.telletra.BlurPhotoEffect.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class FocusableListView extends ListView {

	public FocusableListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public FocusableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FocusableListView(Context context) {
		super(context);
	}

	@Override
	public boolean onCheckIsTextEditor() {
		// Returning true tells the input method framework that this view edits text, so a soft
		// keyboard may connect while the list has focus.
		return true;
	}

}
