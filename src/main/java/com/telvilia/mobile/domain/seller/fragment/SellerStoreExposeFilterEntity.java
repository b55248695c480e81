/*
 * Adds a settable view-type click listener to the exposed-filter entity and returns it through the
 * holder interface, so filter UI can reach it; it stays null until set.
 */
package com.telvilia.mobile.domain.seller.fragment;

import com.telvilia.mobile.common.dto.product.ExposeFilterEntity;
import com.telvilia.mobile.commonui.filter.listener.ViewTypeChangeClickListener;
import com.telvilia.mobile.commonui.filter.listener.ViewTypeChangeClickListenerHolder;

public class SellerStoreExposeFilterEntity extends ExposeFilterEntity implements ViewTypeChangeClickListenerHolder {
    private ViewTypeChangeClickListener viewTypeChangeClickListener;

    @Override
    public ViewTypeChangeClickListener getOnViewTypeClickListener() {
        return this.viewTypeChangeClickListener;
    }

    /**
     * Accepts null, which the getter then returns unchanged.
     */
    public void setOnViewTypeClickListener(ViewTypeChangeClickListener viewTypeClickListener) {
        this.viewTypeChangeClickListener = viewTypeClickListener;
    }
}
