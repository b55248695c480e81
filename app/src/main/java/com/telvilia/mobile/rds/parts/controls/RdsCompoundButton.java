package com.telvilia.mobile.rds.parts.controls;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;

/**
 * Base of the rds compound buttons (radio button, check box). Tells where the button drawable is
 * drawn, so a subclass can paint over it.
 */
public abstract class RdsCompoundButton extends CompoundButton {

    public RdsCompoundButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Told each time the checked state changes.
     */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(RdsCompoundButton button, boolean isChecked);
    }

    private OnCheckedChangeListener checkedChangeListener;

    public OnCheckedChangeListener getMOnCheckedChangeListener() {
        return checkedChangeListener;
    }

    public void setMOnCheckedChangeListener(OnCheckedChangeListener listener) {
        checkedChangeListener = listener;
    }

    @Override
    public void setChecked(boolean checked) {
        boolean changed = checked != isChecked();
        super.setChecked(checked);
        if (changed && checkedChangeListener != null) {
            checkedChangeListener.onCheckedChanged(this, checked);
        }
    }

    /**
     * The button drawable sits at the start edge: the left, or the right in a right-to-left layout.
     */
    public float getDrawableLeft() {
        Drawable drawable = getButtonDrawable();
        if (drawable == null || getLayoutDirection() != View.LAYOUT_DIRECTION_RTL) {
            return 0f;
        }
        return getWidth() - drawable.getIntrinsicWidth();
    }

    /**
     * The button drawable follows the vertical gravity: top, bottom or centred.
     */
    public float getDrawableTop() {
        Drawable drawable = getButtonDrawable();
        if (drawable == null) {
            return 0f;
        }
        switch (getGravity() & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.BOTTOM:
                return getHeight() - drawable.getIntrinsicHeight();
            case Gravity.CENTER_VERTICAL:
                return (getHeight() - drawable.getIntrinsicHeight()) / 2;
            default:
                return 0f;
        }
    }
}
