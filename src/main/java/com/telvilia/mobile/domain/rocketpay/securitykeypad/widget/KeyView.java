/*
 * Builds a keypad key as a RelativeLayout that always holds one centered ImageView, added by every
 * constructor, so callers change the key's picture through setSubImageResource without touching
 * child views. The image keeps at least 15 by 24 dp even when its drawable is smaller or absent.
 */
package com.telvilia.mobile.domain.rocketpay.securitykeypad.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telvilia.mobile.commonui.widget.WidgetUtil;

public class KeyView extends RelativeLayout {

    private ImageView subImageView;

    public KeyView(Context context) {
        super(context);
        addSubImageView();
    }

    public KeyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addSubImageView();
    }

    public KeyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addSubImageView();
    }

    /**
     * Runs from each constructor after super, so getContext() is already set. Wrap-content size
     * plus CENTER_IN_PARENT keeps the image centered whatever size the key is laid out at.
     */
    private void addSubImageView() {
        subImageView = new ImageView(getContext());
        int minWidth = WidgetUtil.dpToPx(15);
        int minHeight = WidgetUtil.dpToPx(24);
        subImageView.setMinimumHeight(minHeight);
        subImageView.setMinimumWidth(minWidth);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        addView(subImageView, params);
    }

    public void setSubImageResource(int resId) {
        if (subImageView != null) {
            subImageView.setImageResource(resId);
        }
    }
}
