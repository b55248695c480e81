/*
 * Wires the views of a ProductHandleBar layout into the target's fields, and sends clicks from
 * nine views to the target's single onClick method. unbind later undoes all of it. Three click
 * views are required, along with every other bound field, and are looked up through Utils, which
 * throws when the id is absent or the view has the wrong type. The remaining six click views are
 * optional and are fetched with plain findViewById. Each clicked view is also kept in a private
 * field of this class, so that unbind can detach its listener. unbind may run once; a second call
 * throws IllegalStateException.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;

public class ProductHandleBar_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, so a null value means the bindings are already
     * cleared.
     */
    private ProductHandleBar target;

    /**
     * Each of these holds the view that got a click listener, so unbind can remove it. The last
     * six stay null when their id is not in the layout.
     */
    private View topOpenOptionButtonLayoutView;
    private View confirmButtonView;
    private View restockButtonView;
    private View closeButtonView;
    private View itemImageView;
    private View onetimeDecreaseButtonView;
    private View onetimeIncreaseButtonView;
    private View increaseButtonView;
    private View decreaseButtonView;

    public ProductHandleBar_ViewBinding(final ProductHandleBar target, View source) {
        this.target = target;

        View view;
        // The string argument names the field in the exception message thrown when the view is
        // missing or cannot be cast to the requested class.
        target.optionBaseContainer = Utils.findRequiredViewAsType(source, R.id.option_base_container, "field 'optionBaseContainer'", LinearLayout.class);

        target.simpleHeaderView = Utils.findRequiredView(source, R.id.simple_header_view, "field 'simpleHeaderView'");
        // The top_open_option_button_layout view is stored as complexHeaderView and also as a
        // click source, so the header area itself takes taps.
        view = Utils.findRequiredView(source, R.id.top_open_option_button_layout, "field 'complexHeaderView'");
        target.complexHeaderView = view;
        topOpenOptionButtonLayoutView = view;
        // The debouncing listener filters rapid repeat clicks before they reach target.onClick.
        // Every listener here passes the clicked view, so onClick has to tell the sources apart
        // from that view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.optionContainer = Utils.findRequiredViewAsType(source, R.id.option_container, "field 'optionContainer'", ViewGroup.class);
        target.deliveryLayout = Utils.findRequiredViewAsType(source, R.id.delivery_layout, "field 'deliveryLayout'", HandleBarDeliveryInfoView.class);

        target.addCartBtn = Utils.findRequiredViewAsType(source, R.id.add_cart_btn, "field 'addCartBtn'", Button.class);
        target.checkOutBtn = Utils.findRequiredViewAsType(source, R.id.check_out_btn, "field 'checkOutBtn'", Button.class);

        // confirmBtn is kept as a plain View with no cast, so any view type with this id is
        // accepted.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'confirmBtn'");
        target.confirmBtn = view;
        confirmButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        // Only the surrounding layout bound above gets a click listener; this inner button view
        // does not get one of its own.
        target.topOpenOptionButton = Utils.findRequiredView(source, R.id.top_open_option_button, "field 'topOpenOptionButton'");
        target.optionViewAnimator = Utils.findRequiredViewAsType(source, R.id.option_view_animator, "field 'optionViewAnimator'", ViewAnimator.class);
        target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.body_layout, "field 'bodyLayout'", ViewGroup.class);
        target.buttonLayout = Utils.findRequiredViewAsType(source, R.id.button_layout, "field 'buttonLayout'", ViewGroup.class);
        target.subscriptionButtonLayout = Utils.findRequiredViewAsType(source, R.id.subscription_button_layout, "field 'subscriptionButtonLayout'", ViewGroup.class);

        view = Utils.findRequiredView(source, R.id.restock_btn, "field 'restockBtn'");
        // The raw view keeps the listener, while castView puts the Button into the field and
        // throws if the view is not a Button.
        target.restockBtn = Utils.castView(view, R.id.restock_btn, "field 'restockBtn'", Button.class);
        restockButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.disableBtn = Utils.findRequiredViewAsType(source, R.id.disable_btn, "field 'disableBtn'", Button.class);
        target.priceLayout = Utils.findRequiredViewAsType(source, R.id.price_layout, "field 'priceLayout'", HandleBarPriceInfoView.class);
        // The radioGroup field is bound to the loyalty_delivery id.
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.loyalty_delivery, "field 'radioGroup'", RadioGroup.class);

        // The following views are optional and may be absent from the layout.
        view = source.findViewById(R.id.btn_close);
        // When the view is missing, no listener is set and the field stays null, which unbind
        // checks for.
        if (view != null) {
            closeButtonView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.onClick(clickedView);
                }
            });
        }

        view = source.findViewById(R.id.item_image);
        if (view != null) {
            itemImageView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.onClick(clickedView);
                }
            });
        }

        view = source.findViewById(R.id.onetime_decrease_btn);
        if (view != null) {
            onetimeDecreaseButtonView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.onClick(clickedView);
                }
            });
        }

        view = source.findViewById(R.id.onetime_increase_btn);
        if (view != null) {
            onetimeIncreaseButtonView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.onClick(clickedView);
                }
            });
        }

        view = source.findViewById(R.id.increase_btn);
        if (view != null) {
            increaseButtonView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.onClick(clickedView);
                }
            });
        }

        view = source.findViewById(R.id.decrease_btn);
        if (view != null) {
            decreaseButtonView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.onClick(clickedView);
                }
            });
        }
    }

    @Override
    public void unbind() {
        // The target is read into a local and this.target is nulled before any field is cleared,
        // so a repeated call fails at the check rather than clearing twice.
        ProductHandleBar target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the target's view fields drops its references to the layout's views.
        target.optionBaseContainer = null;
        target.simpleHeaderView = null;
        target.complexHeaderView = null;
        target.scrollView = null;
        target.optionContainer = null;
        target.deliveryLayout = null;
        target.addCartBtn = null;
        target.checkOutBtn = null;
        target.confirmBtn = null;

        target.topOpenOptionButton = null;
        target.optionViewAnimator = null;
        target.bodyLayout = null;
        target.buttonLayout = null;
        target.subscriptionButtonLayout = null;
        target.restockBtn = null;
        target.disableBtn = null;
        target.priceLayout = null;
        target.radioGroup = null;

        // These three are not null-checked because the constructor would have thrown if any of
        // them were missing.
        topOpenOptionButtonLayoutView.setOnClickListener(null);
        topOpenOptionButtonLayoutView = null;
        confirmButtonView.setOnClickListener(null);
        confirmButtonView = null;
        restockButtonView.setOnClickListener(null);
        restockButtonView = null;

        // The optional views are checked because they are null whenever the layout lacked them.
        if (closeButtonView != null) {
            closeButtonView.setOnClickListener(null);
            closeButtonView = null;
        }
        if (itemImageView != null) {
            itemImageView.setOnClickListener(null);
            itemImageView = null;
        }
        if (onetimeDecreaseButtonView != null) {
            onetimeDecreaseButtonView.setOnClickListener(null);
            onetimeDecreaseButtonView = null;
        }
        if (onetimeIncreaseButtonView != null) {
            onetimeIncreaseButtonView.setOnClickListener(null);
            onetimeIncreaseButtonView = null;
        }
        if (increaseButtonView != null) {
            increaseButtonView.setOnClickListener(null);
            increaseButtonView = null;
        }
        if (decreaseButtonView != null) {
            decreaseButtonView.setOnClickListener(null);
            decreaseButtonView = null;
        }
    }
}
