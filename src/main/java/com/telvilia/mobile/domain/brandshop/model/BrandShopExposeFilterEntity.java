/*
 * Filter entity that holds one view type change listener in addition to what ExposeFilterEntity
 * carries.
 */
package com.telvilia.mobile.domain.brandshop.model;

import com.telvilia.mobile.common.dto.product.ExposeFilterEntity;
import com.telvilia.mobile.commonui.filter.listener.ViewTypeChangeClickListener;
import com.telvilia.mobile.commonui.filter.listener.ViewTypeChangeClickListenerHolder;

public class BrandShopExposeFilterEntity extends ExposeFilterEntity implements ViewTypeChangeClickListenerHolder {

    /**
     * Starts as null until setOnViewTypeClickListener is called, so the getter returns null before
     * then.
     */
    private ViewTypeChangeClickListener viewTypeChangeClickListener;

    @Override
    public ViewTypeChangeClickListener getOnViewTypeClickListener() {
        return viewTypeChangeClickListener;
    }

    @Override
    public void setOnViewTypeClickListener(ViewTypeChangeClickListener listener) {
        viewTypeChangeClickListener = listener;
    }
}
