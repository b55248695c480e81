/*
 * Supplementary cart data: selected cart item, vendor item and product ids as sets, a select-all
 * flag, a tracking event and a product list for market logging. The fields have no setters, so
 * their values come from outside the class and the getters may return null.
 */
package com.telvilia.mobile.domain.cart.vo;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.domain.cart.dto.CartProductItem;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;
import java.util.Set;

public class CartSupplementVO implements VO {
    @Nullable
    @SuppressWarnings("squid:S1948")
    private Set<Long> selectedCartItemIdList;
    @Nullable
    @SuppressWarnings("squid:S1948")
    private Set<Long> selectedVendorItemIdList;
    @Nullable
    @SuppressWarnings("squid:S1948")
    private Set<Long> selectedProductIdList;
    private boolean allSelectChecked;

    /**
     * Public and not marked nullable, yet nothing here assigns it, so readers should still expect
     * null.
     */
    public List<CartProductItem> marketLogging;

    @Nullable
    private EventModel tracking;

    @Nullable
    public Set<Long> getSelectedCartItemIdList() {
        return selectedCartItemIdList;
    }

    @Nullable
    public Set<Long> getSelectedProductIdList() {
        return selectedProductIdList;
    }

    @Nullable
    public Set<Long> getSelectedVendorItemIdList() {
        return selectedVendorItemIdList;
    }

    @Nullable
    public EventModel getTracking() {
        return tracking;
    }

    public boolean isSelectedAll() {
        return allSelectChecked;
    }
}
