/*
 * Shows a list of strings as a window-level panel: a black title bar above one BottomLayout row
 * per entry, added straight to the WindowManager rather than through a Dialog. The static show
 * looks up the window service, builds the view (the constructor lays out all children), and adds
 * it centered with wrap-content size. Tapping a row's button removes the panel from the window and
 * then passes that row's string to the listener. Text size, padding and panel width all scale from
 * OtherUtils.getLayoutWidth against a 600-unit base.
 */
package com.mellerel.demo.platform.sdk.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mellerel.demo.platform.sdk.layout.BottomLayout;

import java.util.ArrayList;
import java.util.List;

public class ListUtil extends ScrollView {

	private TextView mTitleLayout;
	private List<String> mList = new ArrayList<String>();
	private onItemsListener mListener;

	/**
	 * Set at the start of createLinearLayout and read by createTitleView and createParentLayout,
	 * so it must be assigned before either of them runs.
	 */
	private int mLayoutWidth;
	/**
	 * Both statics are overwritten on every show call; an item click removes the list that holds
	 * it.
	 */
	private static WindowManager mWindow;
	private static ListUtil mDialog;

	private ListUtil(Context context, String titleName, List<String> list,
			onItemsListener mListener) {
		super(context);

		// Must be set before addView below, because createLinearLayout builds one row for each
		// entry of mList.
		this.mList = list;
		this.mListener = mListener;
		addView(createLinearLayout(context, titleName));
	}

	public static void show(Context context, String titleName,
			List<String> list, onItemsListener mListener) {

		mWindow = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);

		mDialog = new ListUtil(context, titleName, list, mListener);
		// The panel is attached only here, after the constructor has built every row.
		mWindow.addView(mDialog, mDialog.getParams());
	}

	private WindowManager.LayoutParams getParams() {

		// 设置Dialog的各种参数
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		params.width = LayoutParams.WRAP_CONTENT;
		params.height = LayoutParams.WRAP_CONTENT;
		params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
		params.format = PixelFormat.TRANSLUCENT;
		params.gravity = Gravity.CENTER;
		return params;
	}

	private View createLinearLayout(Context context, String titleName) {
		mLayoutWidth = OtherUtils.getLayoutWidth(context);
		mTitleLayout = createTitleView(context, titleName);
		LinearLayout layout = createParentLayout(context);
		layout.addView(mTitleLayout);

		// An empty list produces a panel with only the title bar.
		for (int i = 0; i < mList.size(); i++) {
			BottomLayout item = new BottomLayout(context);
			final String content = mList.get(i);
			item.setRightText(content);
			item.setVisible(false, true);
			item.setRightButtonListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// The listener runs after the view has left the window, and it must be
					// non-null or the click throws.
					if (mDialog != null) {
						mWindow.removeView(ListUtil.this);
					}

					mListener.onClick(content);
				}
			});
			layout.addView(item);

		}
		return layout;
	}

	private TextView createTitleView(Context context, String name) {

		RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// 设置在父布局中居中显示
		relativeParams.addRule(RelativeLayout.CENTER_IN_PARENT);

		TextView mTitleLayout = new TextView(context);
		mTitleLayout.setGravity(Gravity.CENTER);
		mTitleLayout.setTextColor(Color.WHITE);
		mTitleLayout.setBackgroundColor(Color.BLACK);

		mTitleLayout.setText(name);
		// Integer arithmetic scales a 40-unit size on a 600-unit base: a width of 1080 gives 43200
		// / 600 = 72 px, and a width of 1000 gives 40000 / 600 = 66 px after truncation.
		mTitleLayout.setTextSize(TypedValue.COMPLEX_UNIT_PX, mLayoutWidth * 40
				/ 600);
		mTitleLayout.setLayoutParams(relativeParams);
		// Top and bottom padding use the same scaling: a width of 1080 gives 16200 / 600 = 27 px
		// on each side.
		mTitleLayout.setPadding(0, mLayoutWidth * 15 / 600, 0, mLayoutWidth
				* 15 / 600);
		return mTitleLayout;
	}

	private LinearLayout createParentLayout(Context context) {

		// 主线性布局，通过FrameLayout.LayoutParams设置宽度并居中
		LinearLayout linearLayout = new LinearLayout(context);

		linearLayout.setBackgroundDrawable(OtherUtils.getDrawable(context,
				Color.WHITE));
		linearLayout.setOrientation(LinearLayout.VERTICAL);

		// The panel's width is fixed to mLayoutWidth and its height wraps the rows; gravity
		// centers it inside the ScrollView.
		FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(
				mLayoutWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
		frameParams.gravity = Gravity.CENTER;
		linearLayout.setLayoutParams(frameParams);
		return linearLayout;
	}

	/**
	 * A plain class rather than an interface: callers subclass it and override onClick, whose
	 * default body does nothing.
	 */
	public static class onItemsListener {

		public void onClick(String name) {

		}
	}

}
