/*
 * An ImageView that lays itself out as a square sized by its width. It also holds a normal and a
 * pressed drawable, a coming-soon flag and a related id, which callers set and read back; this
 * class only stores those values and does nothing else with them.
 */
package com.zensaza.feralscan_pest_mapping.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageView extends ImageView {

	private Drawable mDrawableNormalState;
	private Drawable mDrawablePressedState;
	private boolean mComingSoon;
	private int mRelatedID;
	
	public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public SquareImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SquareImageView(Context context) {
		super(context);
	}
	
	@Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The height spec is ignored and the width spec alone decides both dimensions, e.g. a
		// measured width of 120px gives a 120×120 view.
		int w = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		setMeasuredDimension(w, w);
    }

	@Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// keep the view square by using the width as height
		super.onSizeChanged(w, w, oldw, oldh);
    }
	
	public void setDrawableNormalState(Drawable drawable) {
		mDrawableNormalState = drawable;
	}
	
	public void setDrawablePressedState(Drawable drawable) {
		mDrawablePressedState = drawable;
	}
	
	public void setComingSoon(boolean isComingSoon) {
		mComingSoon = isComingSoon;
	}
	
	public void setRelatedID(int relatedID) {
		mRelatedID = relatedID;
	}
	
	public Drawable getDrawableNormalState() {
		return mDrawableNormalState;
	}
	
	public Drawable getDrawablePressedState() {
		return mDrawablePressedState;
	}
	
	public boolean getComingSoon() {
		return mComingSoon;
	}
	
	public int getRelatedID() {
		return mRelatedID;
	}
	
}
