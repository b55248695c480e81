/*
 * Generic bottom bar for detail pages with a wish toggle, a select button and a sold-out button,
 * reporting taps to one ButtonClickListener. Inflation and click hooks happen in the constructors.
 * The host sets the listener, drives visibility with updateButtonVisibility, and mirrors the wish
 * state with setWishSelected. A wish tap sends the inverse of the icon's selected state but leaves
 * the icon unchanged until the host updates it.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.databinding.LayoutTravelDetailBottomBinding;

public class TravelDetailBottomOverlayLayout extends LinearLayout {

    private ButtonClickListener buttonClickListener;

    private LayoutTravelDetailBottomBinding bottomBinding;

    public TravelDetailBottomOverlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindClickListeners();
    }

    public TravelDetailBottomOverlayLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindClickListeners();
    }

    /**
     * With no listener set, the select tap is ignored.
     */
    private void notifySelectClick() {
        if (buttonClickListener != null) {
            buttonClickListener.onSelectButtonClick();
        }
    }

    private void notifyWishClick() {
        if (buttonClickListener != null) {
            // Example: an unselected icon gives true, meaning the tap asks to add the wish.
            final boolean isSelected = !bottomBinding.wishIcon.isSelected();
            buttonClickListener.onWishButtonClick(isSelected);
        }
    }

    /**
     * Runs in both constructors, so bottomBinding exists for every later call.
     */
    private void bindClickListeners() {
        bottomBinding = LayoutTravelDetailBottomBinding.inflate(LayoutInflater.from(getContext()), this, true);
        ClickHookDispatcher.setOnClickListener(bottomBinding.wishLayout, v -> handleWishClick(v));

        ClickHookDispatcher.setOnClickListener(bottomBinding.selectButton, v -> handleSelectClick(v));
    }

    private void handleWishClick(View v) {
        notifyWishClick();
    }

    private void handleSelectClick(View v) {
        notifySelectClick();
    }

    /**
     * Wish needs both buyable and wishlistEnabled. Select and sold out are exact opposites, so
     * exactly one of them is visible.
     */
    public void updateButtonVisibility(boolean buyable, boolean wishlistEnabled) {
        WidgetUtil.setVisible(bottomBinding.wishLayout, buyable && wishlistEnabled);
        WidgetUtil.setVisible(bottomBinding.selectButton, buyable);
        WidgetUtil.setVisible(bottomBinding.soldOutButton, !buyable);
    }

    public void setWishSelected(boolean selected) {
        bottomBinding.wishIcon.setSelected(selected);
    }

    public void setButtonClickListener(ButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    public interface ButtonClickListener {
        void onSelectButtonClick();

        void onWishButtonClick(boolean selected);
    }
}
