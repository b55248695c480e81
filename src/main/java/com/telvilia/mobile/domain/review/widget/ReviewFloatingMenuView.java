/*
 * One floating menu entry made of a title, an optional icon and a button, inflated by initView
 * from each constructor. Setters change the text, text color, icon and button background after
 * construction, and the whole entry is clickable.
 */
package com.telvilia.mobile.domain.review.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;

import com.telvilia.mobile.domain.review.R;

public class ReviewFloatingMenuView extends RelativeLayout {
    private TextView titleView;
    private ImageView titleIcon;
    private AppCompatImageButton menuButton;

    public ReviewFloatingMenuView(Context context) {
        super(context);
        initView();
    }

    public ReviewFloatingMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setClickable(true);
        setClipToPadding(false);
        // Clipping is off so that children can draw past this view's bounds and padding.
        setClipChildren(false);

        View view = inflate(getContext(), R.layout.review_floating_menu_view, this);
        titleView = (TextView) view.findViewById(R.id.menu_title);
        titleIcon = (ImageView) view.findViewById(R.id.menu_icon);
        menuButton = (AppCompatImageButton) view.findViewById(R.id.floating_menu_icon);
    }

    public void setMenuBtnImageRes(@DrawableRes int resId) {
        // This sets the button's background resource, not its image source.
        menuButton.setBackgroundResource(resId);
    }

    public void setTextColor(int color) {
        titleView.setTextColor(color);
    }

    public void setTitleIcon(@DrawableRes int resId) {
        titleIcon.setImageResource(resId);
        // The icon becomes visible only once a resource has been set here.
        titleIcon.setVisibility(View.VISIBLE);
    }

    public void setTitleText(@NonNull String title) {
        titleView.setText(title);
    }
}
