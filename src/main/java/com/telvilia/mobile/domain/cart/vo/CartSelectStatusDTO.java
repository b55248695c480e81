/*
 * Cart selection state: a select-all flag plus sets of selected cart item and vendor item ids,
 * where set semantics collapse duplicate ids.
 */
package com.telvilia.mobile.domain.cart.vo;

import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.DTO;

import java.util.Set;

public class CartSelectStatusDTO implements DTO {
    private boolean allSelectChecked;
    @Nullable
    private Set<Long> selectedCartItemIds;

    @Nullable
    private Set<Long> selectedVendorItemIds;

    @Nullable
    public Set<Long> getSelectedCartItemIds() {
        return selectedCartItemIds;
    }

    @Nullable
    public Set<Long> getSelectedVendorItemIds() {
        return selectedVendorItemIds;
    }

    /**
     * Reports allSelectChecked, which as a primitive is false when never assigned.
     */
    public boolean isSelectedAll() {
        return allSelectChecked;
    }
}
