/*
 * Connects a ProductTitleBar to the views inside its inflated layout and routes taps on the
 * title-bar buttons to the bar's click methods. The constructor must run first: it fills the
 * target's view fields, keeps its own references to every clicked view and attaches debounced
 * listeners. unbind() then clears the target's fields, detaches those listeners and empties the
 * references. The target field doubles as the bound/unbound flag, so unbind() can succeed only
 * once per binding.
 */
package com.telvilia.mobile.domain.sdp.widget;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;

public class ProductTitleBar_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(); a null value means the bindings are already cleared, and a second
     * unbind() throws.
     */
    private ProductTitleBar target;

    /**
     * These keep the clicked views so unbind() can remove their listeners even after the target's
     * own fields are cleared.
     */
    private View viewTextCartBadge;
    private View viewButtonCart;
    private View viewButtonBack;
    private View viewButtonHome;
    private View viewButtonSearch;

    @UiThread
    public ProductTitleBar_ViewBinding(final ProductTitleBar target, View source) {
        this.target = target;

        View view;
        // Looked up with plain findViewById, so a layout without this id leaves the field null
        // instead of failing.
        target.delimiterLine = source.findViewById(R.id.delimiter_line);
        // findRequiredView fails with an exception whose message includes the quoted field
        // description when the id is not in the layout.
        target.backgroundGray = Utils.findRequiredView(source, R.id.background_gray, "field 'backgroundGray'");
        target.backgroundGrayLower = Utils.findRequiredView(source, R.id.background_gray_lower, "field 'backgroundGrayLower'");
        target.backgroundGradient = Utils.findRequiredView(source, R.id.background_gradient, "field 'backgroundGradient'");
        view = Utils.findRequiredView(source, R.id.text_cart_badge, "field 'textCartBadge'");
        // castView fails with the same kind of message if the found view is not a TextView.
        target.textCartBadge = Utils.castView(view, R.id.text_cart_badge, "field 'textCartBadge'", TextView.class);
        viewTextCartBadge = view;
        // A tap on the badge calls the same cart handler as the cart button.
        // DebouncingOnClickListener drops a tap that closely follows an earlier one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickButtonCart();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_cart, "field 'buttonCart'");
        target.buttonCart = Utils.castView(view, R.id.button_cart, "field 'buttonCart'", ImageButton.class);
        viewButtonCart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
              target.onClickButtonCart();
            }
        });
        target.buttonLayout = Utils.findRequiredViewAsType(source, R.id.button_layout, "field 'buttonLayout'", RelativeLayout.class);
        target.titleImage = Utils.findRequiredViewAsType(source, R.id.title_image, "field 'titleImage'", ImageView.class);
        target.breadCrumbScroll = Utils.findRequiredView(source, R.id.breadCrumbScroll, "field 'breadCrumbScroll'");
        target.breadCrumbLayout = Utils.findRequiredViewAsType(source, R.id.breadCrumbLayout, "field 'breadCrumbLayout'", LinearLayout.class);
        target.aisleLinearLayout = Utils.findRequiredViewAsType(source, R.id.sdp_category_aisle, "field 'aisleLinearLayout'", LinearLayout.class);
        target.aisleTextView = Utils.findRequiredViewAsType(source, R.id.btn_category_aisle, "field 'aisleTextView'", TextView.class);
        target.aisleImageView = Utils.findRequiredViewAsType(source, R.id.img_category_aisle, "field 'aisleImageView'", ImageView.class);
        // The back, home and search listeners are attached only when findViewById finds the view;
        // otherwise the kept reference stays null, which unbind() checks.
        view = source.findViewById(R.id.button_back);
        if (view != null) {
            viewButtonBack = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClickButtonBack();
                }
            });
        }
        view = source.findViewById(R.id.button_home);
        if (view != null) {
            viewButtonHome = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClickHome();
                }
            });
        }
        view = source.findViewById(R.id.button_search);
        if (view != null) {
            viewButtonSearch = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClickButtonSearch();
                }
            });
        }
        // arrayFilteringNull builds the array without null entries, in the order back, home,
        // search, cart.
        target.buttons = Utils.arrayFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.button_back, "field 'buttons'", ImageButton.class),
                Utils.findRequiredViewAsType(source, R.id.button_home, "field 'buttons'", ImageButton.class),
                Utils.findRequiredViewAsType(source, R.id.button_search, "field 'buttons'", ImageButton.class),
                Utils.findRequiredViewAsType(source, R.id.button_cart, "field 'buttons'", ImageButton.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductTitleBar target = this.target;
        // Guards against a second unbind(): the target is read once and then nulled before any
        // field is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field stops the target from holding views after it is unbound.
        target.delimiterLine = null;
        target.backgroundGray = null;
        target.backgroundGrayLower = null;
        target.backgroundGradient = null;
        target.textCartBadge = null;
        target.buttonCart = null;
        target.buttonLayout = null;
        target.titleImage = null;
        target.breadCrumbScroll = null;
        target.breadCrumbLayout = null;
        target.aisleLinearLayout = null;
        target.aisleTextView = null;
        target.aisleImageView = null;
        target.buttons = null;

        // The badge and cart listeners are removed without a null check because the constructor
        // always sets them from required lookups.
        viewTextCartBadge.setOnClickListener(null);
        viewTextCartBadge = null;
        viewButtonCart.setOnClickListener(null);
        viewButtonCart = null;
        // These three may never have been set, so each is checked before its listener is removed.
        if (viewButtonBack != null) {
            viewButtonBack.setOnClickListener(null);
            viewButtonBack = null;
        }
        if (viewButtonHome != null) {
            viewButtonHome.setOnClickListener(null);
            viewButtonHome = null;
        }
        if (viewButtonSearch != null) {
            viewButtonSearch.setOnClickListener(null);
            viewButtonSearch = null;
        }
    }
}
