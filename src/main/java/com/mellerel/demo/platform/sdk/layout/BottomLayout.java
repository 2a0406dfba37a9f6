/*
 * Builds a horizontal row of two buttons that split its width evenly, with setters for the right
 * button's text and click listener and for which buttons show.
 */
package com.mellerel.demo.platform.sdk.layout;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * A row with a left and a right button.
 */
public class BottomLayout extends LinearLayout {

	private Button mLeftButton;
	private Button mRightButton;

	public BottomLayout(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
		mLeftButton = new Button(context);
		mRightButton = new Button(context);
		// Width 0 with weight 1 gives each button half the row; when setVisible makes a button
		// GONE its half is freed, so the other button fills the whole row.
		addView(mLeftButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		addView(mRightButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
	}

	public void setRightText(String text) {
		mRightButton.setText(text);
	}

	public void setVisible(boolean left, boolean right) {
		mLeftButton.setVisibility(left ? View.VISIBLE : View.GONE);
		mRightButton.setVisibility(right ? View.VISIBLE : View.GONE);
	}

	public void setRightButtonListener(OnClickListener listener) {
		mRightButton.setOnClickListener(listener);
	}
}
