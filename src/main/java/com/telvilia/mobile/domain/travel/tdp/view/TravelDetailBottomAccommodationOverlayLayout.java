/*
 * Bottom bar for accommodation details with a wish toggle, a reserve button and a sold-out button,
 * reporting taps to one ButtonClickListener. The constructors inflate the layout and attach click
 * hooks. The host then sets the listener, calls updateButtonVisibility with the buyable and
 * wishlist state, and keeps the icon in sync through setWishSelected. A wish tap reports the
 * opposite of the icon's current selection without changing the icon, so the host must call
 * setWishSelected to show the new state.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.databinding.LayoutTravelDetailBottomAccommodationBinding;

public class TravelDetailBottomAccommodationOverlayLayout extends LinearLayout {

    private ButtonClickListener buttonClickListener;

    private LayoutTravelDetailBottomAccommodationBinding accommodationBinding;

    public TravelDetailBottomAccommodationOverlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindClickListeners();
    }

    public TravelDetailBottomAccommodationOverlayLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindClickListeners();
    }

    /**
     * Taps made before setButtonClickListener are ignored.
     */
    private void notifyReserveClick() {
        if (buttonClickListener != null) {
            buttonClickListener.onReserveButtonClick();
        }
    }

    private void notifyWishClick() {
        if (buttonClickListener != null) {
            // Example: an icon that is currently selected gives false, so the tap asks to remove
            // the wish.
            final boolean isSelected = !accommodationBinding.wishIcon.isSelected();
            buttonClickListener.onWishButtonClick(isSelected);
        }
    }

    /**
     * Called from both constructors, so accommodationBinding is set before any public method can
     * run.
     */
    private void bindClickListeners() {
        accommodationBinding = LayoutTravelDetailBottomAccommodationBinding.inflate(LayoutInflater.from(getContext()), this, true);
        ClickHookDispatcher.setOnClickListener(accommodationBinding.wishLayout, v -> handleWishClick(v));

        ClickHookDispatcher.setOnClickListener(accommodationBinding.selectButton, v -> handleReserveClick(v));
    }

    private void handleWishClick(View v) {
        notifyWishClick();
    }

    private void handleReserveClick(View v) {
        notifyReserveClick();
    }

    /**
     * Example: buyable true with wishlist false shows only reserve. Buyable false hides wish and
     * reserve and shows sold out, whatever wishlistEnabled is.
     */
    public void updateButtonVisibility(boolean buyable, boolean wishlistEnabled) {
        WidgetUtil.setVisible(accommodationBinding.wishLayout, buyable && wishlistEnabled);
        WidgetUtil.setVisible(accommodationBinding.selectButton, buyable);
        WidgetUtil.setVisible(accommodationBinding.soldOutButton, !buyable);
    }

    public void setWishSelected(boolean selected) {
        accommodationBinding.wishIcon.setSelected(selected);
    }

    public void setButtonClickListener(ButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    public interface ButtonClickListener {
        void onReserveButtonClick();

        void onWishButtonClick(boolean selected);
    }
}
