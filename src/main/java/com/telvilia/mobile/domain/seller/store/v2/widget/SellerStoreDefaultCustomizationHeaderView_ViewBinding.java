/*
 * Connects the view fields of SellerStoreDefaultCustomizationHeaderView to the views of its
 * inflated layout, and disconnects them again. The constructor looks up each view by id and
 * expected type and fails when one is missing, while unbind clears the same three fields.
 */
package com.telvilia.mobile.domain.seller.store.v2.widget;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.seller.R;

public class SellerStoreDefaultCustomizationHeaderView_ViewBinding implements Unbinder {

    private SellerStoreDefaultCustomizationHeaderView target;

    public SellerStoreDefaultCustomizationHeaderView_ViewBinding(SellerStoreDefaultCustomizationHeaderView target, View view) {
        this.target = target;

        target.sellerName = Utils.findRequiredViewAsType(view, R.id.seller_name_text, "field 'sellerName'", TextView.class);
        target.share = Utils.findRequiredViewAsType(view, R.id.seller_store_share_btn, "field 'share'", LinearLayout.class);
        target.sellerStoreSearch = Utils.findRequiredViewAsType(view, R.id.seller_store_search, "field 'sellerStoreSearch'", Button.class);
    }

    @Override
    public void unbind() {
        // target is cleared on the first call, so a second unbind throws IllegalStateException.
        SellerStoreDefaultCustomizationHeaderView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.sellerName = null;
        target.share = null;
        target.sellerStoreSearch = null;
    }
}
