/*
 * Holds one floating menu item made of a button, a title and a title icon, all inflated and looked
 * up once at construction. Each setter writes straight into one of these views, and setTitleIcon
 * also makes the icon visible.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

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
    private AppCompatImageButton menuButton;
    private TextView titleView;
    private ImageView titleIcon;

    public ReviewFloatingMenuView(Context context) {
        super(context);
        initViews();
    }

    public ReviewFloatingMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // Makes the item itself clickable, so it takes taps on its own.
        setClickable(true);
        // Clipping is off so children can draw outside the item's bounds.
        setClipToPadding(false);
        setClipChildren(false);
        View menuItemView = inflate(getContext(), R.layout.review_floating_menu_view, this);
        titleView = (TextView) menuItemView.findViewById(R.id.menu_title);
        titleIcon = (ImageView) menuItemView.findViewById(R.id.menu_icon);
        menuButton = (AppCompatImageButton) menuItemView.findViewById(R.id.floating_menu_icon);
    }

    public void setMenuBtnImageRes(@DrawableRes int menuBtnImage) {
        // Sets the button's background rather than its image drawable.
        menuButton.setBackgroundResource(menuBtnImage);
    }

    public void setTextColor(int textColor) {
        titleView.setTextColor(textColor);
    }

    public void setTitleIcon(@DrawableRes int titleIcon) {
        this.titleIcon.setImageResource(titleIcon);
        // Visibility is set on every call, so setting an icon always shows it.
        this.titleIcon.setVisibility(VISIBLE);
    }

    public void setTitleText(@NonNull String titleText) {
        titleView.setText(titleText);
    }
}
