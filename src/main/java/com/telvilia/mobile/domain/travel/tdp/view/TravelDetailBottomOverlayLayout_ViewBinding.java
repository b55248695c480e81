/*
 * Binds the generic bottom bar of the detail page: a wish icon, a wish button container, a select
 * button and a sold-out button, all found by id in a given root view. Taps on the container and on
 * the select button are forwarded to clickWishButton() and clickSelectButton() on the target.
 * unbind() reverses every assignment and detaches both listeners, and it allows only one call.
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

public class TravelDetailBottomOverlayLayout_ViewBinding implements Unbinder {
    private TravelDetailBottomOverlayLayout target;

    /**
     * Held only so unbind() can clear the listeners; null after unbind().
     */
    private View wishButtonView;
    private View selectButtonView;

    @UiThread
    public TravelDetailBottomOverlayLayout_ViewBinding(final TravelDetailBottomOverlayLayout target, View source) {
        this.target = target;

        View view;
        target.wishIcon = Utils.findRequiredViewAsType(source, R.id.icon_wish, "field 'wishIcon'", ImageView.class);
        // A missing id or a view that is not a ViewGroup throws IllegalStateException with this
        // field name.
        view = Utils.findRequiredView(source, R.id.layout_wish_button, "field 'wishButtonLayout' and method 'clickWishButton'");
        target.wishButtonLayout = Utils.castView(view, R.id.layout_wish_button, "field 'wishButtonLayout'", ViewGroup.class);
        wishButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickWishButton();
            }
        });
        // Same id as the accommodation variant, but here the tap calls clickSelectButton().
        view = Utils.findRequiredView(source, R.id.button_select, "field 'buttonSelect' and method 'clickSelectButton'");
        target.buttonSelect = Utils.castView(view, R.id.button_select, "field 'buttonSelect'", Button.class);
        selectButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickSelectButton();
            }
        });
        // No listener is attached, so nothing here needs undoing in unbind().
        target.buttonSoldOut = Utils.findRequiredViewAsType(source, R.id.button_sold_out, "field 'buttonSoldOut'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelDetailBottomOverlayLayout target = this.target;
        // Guards against a double unbind; the first call leaves this.target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wishIcon = null;
        target.wishButtonLayout = null;
        target.buttonSelect = null;
        target.buttonSoldOut = null;

        // Each listener holds the captured target, so clearing it lets the target be collected.
        wishButtonView.setOnClickListener(null);
        wishButtonView = null;
        selectButtonView.setOnClickListener(null);
        selectButtonView = null;
    }
}
