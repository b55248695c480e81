/*
 * Looks up the required go_to_search Button in source and stores it in the header's search field.
 * unbind clears that field and throws IllegalStateException if it is called a second time.
 */
package com.telvilia.mobile.domain.seller.fragment.view;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.seller.R;

public class SellerStoreHeader_ViewBinding implements Unbinder {
    private SellerStoreHeader target;

    public SellerStoreHeader_ViewBinding(SellerStoreHeader target, View source) {
        this.target = target;

        target.search = Utils.findRequiredViewAsType(source, R.id.go_to_search, "field 'search'", Button.class);
    }

    @Override
    public void unbind() {
        SellerStoreHeader target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.search = null;
    }
}
