/*
 * Connects SellerStoreView's line and button fields to views in the source tree, and routes button
 * clicks to the target's onClick through a debouncing listener. unbind clears both fields and
 * removes the listener, and throws if called a second time.
 */
package com.telvilia.mobile.domain.sdp.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;

public class SellerStoreView_ViewBinding implements Unbinder {
    private SellerStoreView target;

    /**
     * Kept apart from the target field so unbind can still detach the click listener after that
     * field is nulled.
     */
    private View sellerStoreBtnView;

    public SellerStoreView_ViewBinding(final SellerStoreView target, View source) {
        this.target = target;

        View view;
        target.btnLine = Utils.findRequiredView(source, R.id.seller_store_btn_line, "field 'btnLine'");
        view = Utils.findRequiredView(source, R.id.seller_store_btn, "field 'sellerStoreBtn' and method 'onClick'");
        // castView checks the view found under this ID is a TextView and fails with the field name
        // otherwise.
        target.sellerStoreBtn = Utils.castView(view, R.id.seller_store_btn, "field 'sellerStoreBtn'", TextView.class);
        sellerStoreBtnView = view;
        // The debouncing listener suppresses rapid repeated clicks before calling the target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        SellerStoreView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnLine = null;
        target.sellerStoreBtn = null;

        // Removing the listener drops the anonymous class's reference to the target.
        sellerStoreBtnView.setOnClickListener(null);
        sellerStoreBtnView = null;
    }
}
