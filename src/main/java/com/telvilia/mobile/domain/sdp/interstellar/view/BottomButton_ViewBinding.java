/*
 * Connects a BottomButton to its inflated layout. Each required child is looked up by ID, cast,
 * and assigned into the target's package-visible fields. The favorite and restock views also get
 * debouncing click listeners that call the target's handlers. Those two views are kept so unbind
 * can detach their listeners.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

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

    private View favoriteView;
    private View restockBtnView;

    public BottomButton_ViewBinding(final BottomButton target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the ID is absent from source and puts the description string
        // in the message; castView throws if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.favorite, "field 'favorite' and method 'onFavoriteClicked'");
        target.favorite = Utils.castView(view, R.id.favorite, "field 'favorite'", ImageView.class);
        favoriteView = view;
        // DebouncingOnClickListener drops clicks on any debounced view until it re-enables itself
        // on the next main-thread pass, so a double tap calls onFavoriteClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onFavoriteClicked();
            }
        });
        target.disableBtn = Utils.findRequiredViewAsType(source, R.id.disable_btn, "field 'disableBtn'", TextView.class);
        target.addCartBtn = Utils.findRequiredViewAsType(source, R.id.add_cart_btn, "field 'addCartBtn'", TextView.class);
        view = Utils.findRequiredView(source, R.id.restock_btn, "field 'restockBtn' and method 'onRestockButtonClicked'");
        target.restockBtn = Utils.castView(view, R.id.restock_btn, "field 'restockBtn'", TextView.class);
        restockBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onRestockButtonClicked();
            }
        });
        target.gnbPurchaseText = Utils.findRequiredViewAsType(source, R.id.gnb_purchase_text, "field 'gnbPurchaseText'", TextView.class);
        target.subscriptionDiscountRate = Utils.findRequiredViewAsType(source, R.id.subscription_discount_rate, "field 'subscriptionDiscountRate'", TextView.class);
        target.gnbSubscribePurchaseText = Utils.findRequiredViewAsType(source, R.id.gnb_subscribe_purchase_text, "field 'gnbSubscribePurchaseText'", TextView.class);
        target.gnbSubscribeButton = Utils.findRequiredViewAsType(source, R.id.gnb_subscribe_button, "field 'gnbSubscribeButton'", LinearLayout.class);
    }

    /**
     * Clears the target reference first, so a second call throws instead of nulling the fields
     * again. The target's fields are nulled before the stored views lose their click listeners.
     */
    @Override
    public void unbind() {
        BottomButton target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.favorite = null;
        target.disableBtn = null;
        target.addCartBtn = null;
        target.restockBtn = null;
        target.gnbPurchaseText = null;
        target.subscriptionDiscountRate = null;
        target.gnbSubscribePurchaseText = null;
        target.gnbSubscribeButton = null;

        favoriteView.setOnClickListener(null);
        favoriteView = null;
        restockBtnView.setOnClickListener(null);
        restockBtnView = null;
    }
}
