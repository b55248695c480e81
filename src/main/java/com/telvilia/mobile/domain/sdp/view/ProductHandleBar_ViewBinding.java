/*
 * Binds the views of a ProductHandleBar to its fields and routes their clicks to it, using
 * ButterKnife's Unbinder contract. The constructor looks up eleven required views in source by id
 * and stores them on the target. Six of them also get click listeners, and five optional ids get
 * listeners only when the layout contains them. Every listener is a DebouncingOnClickListener that
 * forwards to target.onClick(v), so the target tells the clicks apart by the clicked view.
 * unbind() undoes all of this once: it nulls the target's fields, detaches the listeners and
 * forgets the target, so a second call throws.
 */
package com.telvilia.mobile.domain.sdp.view;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.widget.HandleBarDeliveryInfoView;

public class ProductHandleBar_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind() can clear the target's fields; it becomes null after unbind(), which
     * marks the bindings as cleared.
     */
    private ProductHandleBar target;

    /**
     * Each *Ref field holds a view that got a listener, so unbind() can detach it; the last five
     * stay null when the layout has no view with that id.
     */
    private View complexHeaderViewRef;
    private View addCartBtnRef;
    private View checkOutBtnRef;
    private View confirmBtnRef;
    private View subscriptionButtonLayoutRef;
    private View restockBtnRef;
    private View closeBtnRef;
    private View detailContentLinkRef;
    private View itemImageRef;
    private View onetimeDecreaseBtnRef;
    private View onetimeIncreaseBtnRef;

    public ProductHandleBar_ViewBinding(final ProductHandleBar target, View source) {
        this.target = target;

        // The required lookups fail with an exception that names the quoted field when the id is
        // absent or the view has the wrong type, so a layout change that drops one of these ids
        // breaks construction.
        target.optionBaseContainer = Utils.findRequiredViewAsType(source, R.id.option_base_container, "field 'optionBaseContainer'", LinearLayout.class);
        target.simpleHeaderView = Utils.findRequiredView(source, R.id.simple_header_view, "field 'simpleHeaderView'");
        View view;
        // The complex header is bound to the top_open_option_button_layout id, not an id matching
        // its own name; the same view is kept in complexHeaderViewRef for unbind().
        view = Utils.findRequiredView(source, R.id.top_open_option_button_layout, "field 'complexHeaderView'");
        target.complexHeaderView = view;
        complexHeaderViewRef = view;
        // Debouncing filters rapid repeated clicks before target.onClick(v) runs; every listener
        // in this constructor forwards to that same method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.optionContainer = Utils.findRequiredViewAsType(source, R.id.option_container, "field 'optionContainer'", ViewGroup.class);
        target.deliveryLayout = Utils.findRequiredViewAsType(source, R.id.delivery_layout, "field 'deliveryLayout'", HandleBarDeliveryInfoView.class);
        // Finding and then casting keeps the plain View for addCartBtnRef while the target field
        // is typed as Button.
        view = Utils.findRequiredView(source, R.id.add_cart_btn, "field 'addCartBtn'");
        target.addCartBtn = Utils.castView(view, R.id.add_cart_btn, "field 'addCartBtn'", Button.class);
        addCartBtnRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_out_btn, "field 'checkOutBtn'");
        // The checkout button is stored as a plain View, and its label text is bound separately to
        // checkOutBtnText.
        target.checkOutBtn = view;
        checkOutBtnRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.checkOutBtnText = Utils.findRequiredViewAsType(source, R.id.purchase_checkout_text, "field 'checkOutBtnText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'confirmBtn'");
        target.confirmBtn = view;
        confirmBtnRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This view and complexHeaderView use different ids, and this one gets no listener here.
        target.topOpenOptionButton = Utils.findRequiredView(source, R.id.top_open_option_button, "field 'topOpenOptionButton'");
        target.optionViewAnimator = Utils.findRequiredViewAsType(source, R.id.option_view_animator, "field 'optionViewAnimator'", ViewAnimator.class);
        target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.body_layout, "field 'bodyLayout'", ViewGroup.class);
        target.buttonLayout = Utils.findRequiredViewAsType(source, R.id.button_layout, "field 'buttonLayout'", ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.subscription_button_layout, "field 'subscriptionButtonLayout'");
        target.subscriptionButtonLayout = Utils.castView(view, R.id.subscription_button_layout, "field 'subscriptionButtonLayout'", ViewGroup.class);
        subscriptionButtonLayoutRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.restock_btn, "field 'restockBtn'");
        target.restockBtn = Utils.castView(view, R.id.restock_btn, "field 'restockBtn'", Button.class);
        restockBtnRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The disabled button is bound without a listener, so its clicks never reach
        // target.onClick.
        target.disableBtn = Utils.findRequiredViewAsType(source, R.id.disable_btn, "field 'disableBtn'", Button.class);
        // Plain findViewById returns null when the id is absent, which makes these five views
        // optional: no exception is thrown, and neither the ref nor the listener is set.
        view = source.findViewById(R.id.btn_close);
        if (view != null) {
            closeBtnRef = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }
        view = source.findViewById(R.id.detail_content_link);
        if (view != null) {
            detailContentLinkRef = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }
        view = source.findViewById(R.id.item_image);
        if (view != null) {
            itemImageRef = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }
        view = source.findViewById(R.id.onetime_decrease_btn);
        if (view != null) {
            onetimeDecreaseBtnRef = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }
        view = source.findViewById(R.id.onetime_increase_btn);
        if (view != null) {
            onetimeIncreaseBtnRef = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }
    }

    @Override
    public void unbind() {
        // The target is read into a local and the field is cleared first, so any later unbind()
        // hits the null check and throws.
        ProductHandleBar target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the seventeen view fields set by the constructor are cleared; the target's other
        // state is left as it is.
        target.optionBaseContainer = null;
        target.simpleHeaderView = null;
        target.complexHeaderView = null;
        target.scrollView = null;
        target.optionContainer = null;
        target.deliveryLayout = null;
        target.addCartBtn = null;
        target.checkOutBtn = null;
        target.checkOutBtnText = null;
        target.confirmBtn = null;
        target.topOpenOptionButton = null;
        target.optionViewAnimator = null;
        target.bodyLayout = null;
        target.buttonLayout = null;
        target.subscriptionButtonLayout = null;
        target.restockBtn = null;
        target.disableBtn = null;

        // The six required refs are always set by the constructor, so they are detached without
        // null checks.
        complexHeaderViewRef.setOnClickListener(null);
        complexHeaderViewRef = null;
        addCartBtnRef.setOnClickListener(null);
        addCartBtnRef = null;
        checkOutBtnRef.setOnClickListener(null);
        checkOutBtnRef = null;
        confirmBtnRef.setOnClickListener(null);
        confirmBtnRef = null;
        subscriptionButtonLayoutRef.setOnClickListener(null);
        subscriptionButtonLayoutRef = null;
        restockBtnRef.setOnClickListener(null);
        restockBtnRef = null;
        // The optional refs are null when their view was missing, so each one is checked before
        // its listener is removed.
        if (closeBtnRef != null) {
            closeBtnRef.setOnClickListener(null);
            closeBtnRef = null;
        }
        if (detailContentLinkRef != null) {
            detailContentLinkRef.setOnClickListener(null);
            detailContentLinkRef = null;
        }
        if (itemImageRef != null) {
            itemImageRef.setOnClickListener(null);
            itemImageRef = null;
        }
        if (onetimeDecreaseBtnRef != null) {
            onetimeDecreaseBtnRef.setOnClickListener(null);
            onetimeDecreaseBtnRef = null;
        }
        if (onetimeIncreaseBtnRef != null) {
            onetimeIncreaseBtnRef.setOnClickListener(null);
            onetimeIncreaseBtnRef = null;
        }
    }
}
