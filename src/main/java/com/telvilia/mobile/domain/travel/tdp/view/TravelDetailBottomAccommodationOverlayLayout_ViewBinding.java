/*
 * Binds the accommodation variant of the detail page's bottom bar: a wish icon, a wish button
 * container, a select button and a sold-out button, all found by id in a given root view. Taps on
 * the wish container go to clickWishButton() and taps on the select button go to
 * clickSelectRoomButton(). unbind() nulls the four fields and detaches both listeners, and it
 * throws if called a second time.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelDetailBottomAccommodationOverlayLayout_ViewBinding implements Unbinder {
    private TravelDetailBottomAccommodationOverlayLayout target;

    /**
     * Both fields exist only so unbind() can remove the click listeners it set.
     */
    private View wishButtonView;
    private View selectButtonView;

    @UiThread
    public TravelDetailBottomAccommodationOverlayLayout_ViewBinding(final TravelDetailBottomAccommodationOverlayLayout target, View source) {
        this.target = target;

        View view;
        target.wishIcon = Utils.findRequiredViewAsType(source, R.id.icon_wish, "field 'wishIcon'", ImageView.class);
        // Bound as a ViewGroup, so the whole container, not only the icon, receives the wish tap.
        view = Utils.findRequiredView(source, R.id.layout_wish_button, "field 'wishButtonLayout' and method 'clickWishButton'");
        target.wishButtonLayout = Utils.castView(view, R.id.layout_wish_button, "field 'wishButtonLayout'", ViewGroup.class);
        wishButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickWishButton();
            }
        });
        // The ids match TravelDetailBottomOverlayLayout's binding, but taps here call
        // clickSelectRoomButton().
        view = Utils.findRequiredView(source, R.id.button_select, "field 'buttonSelect' and method 'clickSelectRoomButton'");
        target.buttonSelect = Utils.castView(view, R.id.button_select, "field 'buttonSelect'", Button.class);
        selectButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickSelectRoomButton();
            }
        });
        // The sold-out button gets no listener from this binding.
        target.buttonSoldOut = Utils.findRequiredViewAsType(source, R.id.button_sold_out, "field 'buttonSoldOut'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelDetailBottomAccommodationOverlayLayout target = this.target;
        // this.target is nulled on the first call, so any repeat call ends in
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wishIcon = null;
        target.wishButtonLayout = null;
        target.buttonSelect = null;
        target.buttonSoldOut = null;

        // Removes the listeners whose anonymous classes capture target.
        wishButtonView.setOnClickListener(null);
        wishButtonView = null;
        selectButtonView.setOnClickListener(null);
        selectButtonView = null;
    }
}
