/*
 * Binds BottomButton's layout views to its fields and wires four click targets (favorite, restock,
 * purchase label and subscribe button) to their handlers, following ButterKnife's generated
 * Unbinder pattern. Each required view is looked up in source and cast to its field type, failing
 * on a missing view or a wrong type. The clickable views are also kept in this binding's fields,
 * so unbind can detach their listeners after nulling the target's fields. unbind is allowed once.
 */
package com.telvilia.mobile.domain.sdp.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;

public class BottomButton_ViewBinding implements Unbinder {
    private BottomButton target;

    private View favoriteClickView;
    private View restockClickView;
    private View purchaseClickView;
    private View subscribeClickView;

    public BottomButton_ViewBinding(final BottomButton target, View source) {
        this.target = target;

        // One local view variable is reused for each click target, and its current value is copied
        // into the matching field before it is reassigned; unbind relies on those copies.
        View view = Utils.findRequiredView(source, R.id.favorite, "field 'favorite' and method 'onFavoriteClicked'");
        target.favorite = Utils.castView(view, R.id.favorite, "field 'favorite'", ImageView.class);
        this.favoriteClickView = view;
        // DebouncingOnClickListener drops a click that follows another too closely, so a quick
        // double tap on favorite toggles it once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onFavoriteClicked();
            }
        });
        // The disabled label, discount badge and subscribe text have no click handler, so they are
        // bound without keeping an extra reference.
        target.disableBtn = Utils.findRequiredViewAsType(source, R.id.disable_btn, "field 'disableBtn'", TextView.class);
        view = Utils.findRequiredView(source, R.id.restock_btn, "field 'restockBtn' and method 'onRestockButtonClicked'");
        target.restockBtn = Utils.castView(view, R.id.restock_btn, "field 'restockBtn'", TextView.class);
        this.restockClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onRestockButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.gnb_purchase_text, "field 'gnbPurchaseText' and method 'onGnbPurchaseButtonClicked'");
        target.gnbPurchaseText = Utils.castView(view, R.id.gnb_purchase_text, "field 'gnbPurchaseText'", TextView.class);
        this.purchaseClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onGnbPurchaseButtonClicked();
            }
        });
        target.subscriptionDiscountRate = Utils.findRequiredViewAsType(source, R.id.subscription_discount_rate, "field 'subscriptionDiscountRate'", TextView.class);
        target.gnbSubscribePurchaseText = Utils.findRequiredViewAsType(source, R.id.gnb_subscribe_purchase_text, "field 'gnbSubscribePurchaseText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.gnb_subscribe_button, "field 'gnbSubscribeButton' and method 'onGnbSubscribeButtonClicked'");
        target.gnbSubscribeButton = Utils.castView(view, R.id.gnb_subscribe_button, "field 'gnbSubscribeButton'", LinearLayout.class);
        this.subscribeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onGnbSubscribeButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        BottomButton target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.favorite = null;
        target.disableBtn = null;
        target.restockBtn = null;
        target.gnbPurchaseText = null;
        target.subscriptionDiscountRate = null;
        target.gnbSubscribePurchaseText = null;
        target.gnbSubscribeButton = null;

        // Listeners are removed through the stored views rather than the target's fields, which
        // were already nulled above.
        this.favoriteClickView.setOnClickListener(null);
        this.favoriteClickView = null;
        this.restockClickView.setOnClickListener(null);
        this.restockClickView = null;
        this.purchaseClickView.setOnClickListener(null);
        this.purchaseClickView = null;
        this.subscribeClickView.setOnClickListener(null);
        this.subscribeClickView = null;
    }
}
