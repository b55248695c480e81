/*
 * Holds supplementary cart selection data: the select-all flag, sets of selected cart item,
 * product and vendor item ids, a tracking event model and a public list of product rows. Only the
 * cart item and vendor item sets can be replaced through setters, and the cart item setter is
 * meant for tests.
 */
package com.telvilia.mobile.domain.cart.dto.vo;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.domain.cart.dto.CartProductItem;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;
import java.util.Set;

public class CartSupplementVO implements VO {
    private boolean allSelectChecked;
    /**
     * This field is public and has no nullness annotation, so it is read and written directly and
     * may be null.
     */
    public List<CartProductItem> marketLogging;
    @Nullable
    private Set<Long> selectedCartItemIdList;
    @Nullable
    private Set<Long> selectedProductIdList;
    @Nullable
    private Set<Long> selectedVendorItemIdList;
    @Nullable
    private EventModel tracking;

    @Nullable
    public Set<Long> getSelectedCartItemIdList() {
        return this.selectedCartItemIdList;
    }

    /**
     * The product id set has only this test-visible getter and no setter.
     */
    @VisibleForTesting
    @Nullable
    public Set<Long> getSelectedProductIdList() {
        return this.selectedProductIdList;
    }

    @Nullable
    public Set<Long> getSelectedVendorItemIdList() {
        return this.selectedVendorItemIdList;
    }

    @Nullable
    public EventModel getTracking() {
        return this.tracking;
    }

    public boolean isSelectedAll() {
        return this.allSelectChecked;
    }

    /**
     * This setter is public only for tests, while the vendor item setter below is open to any
     * caller.
     */
    @VisibleForTesting
    public void setSelectedCartItemIdList(@Nullable Set<Long> set) {
        this.selectedCartItemIdList = set;
    }

    public void setSelectedVendorItemIdList(@Nullable Set<Long> set) {
        this.selectedVendorItemIdList = set;
    }
}
