/*
 * Connects the five view fields of SellerStoreHeaderView to the views of its inflated layout, and
 * disconnects them again. Each lookup fails when the id is missing or the view is not of the
 * expected type, so the layout must contain all five views.
 */
package com.telvilia.mobile.domain.seller.store.v2.widget;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.seller.R;

public class SellerStoreHeaderView_ViewBinding implements Unbinder {

    private SellerStoreHeaderView target;

    public SellerStoreHeaderView_ViewBinding(SellerStoreHeaderView target, View view) {
        this.target = target;

        target.sellerName = Utils.findRequiredViewAsType(view, R.id.seller_name_text, "field 'sellerName'", TextView.class);
        target.sellerDesc = Utils.findRequiredViewAsType(view, R.id.seller_store_desc, "field 'sellerDesc'", TextView.class);
        target.favoriteButton = Utils.findRequiredViewAsType(view, R.id.seller_store_favorite_icon, "field 'favoriteButton'", Button.class);
        target.share = Utils.findRequiredViewAsType(view, R.id.seller_store_share_btn, "field 'share'", LinearLayout.class);
        target.sellerStoreSearch = Utils.findRequiredViewAsType(view, R.id.seller_store_search, "field 'sellerStoreSearch'", Button.class);
    }

    @Override
    public void unbind() {
        // target is cleared before the fields, so calling unbind twice throws
        // IllegalStateException instead of clearing again.
        SellerStoreHeaderView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.sellerName = null;
        target.sellerDesc = null;
        target.favoriteButton = null;
        target.share = null;
        target.sellerStoreSearch = null;
    }
}
