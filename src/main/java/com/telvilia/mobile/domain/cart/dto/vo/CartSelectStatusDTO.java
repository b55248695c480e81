/*
 * Reports cart selection: whether select-all is checked, plus the selected cart item ids and
 * vendor item ids as nullable sets that callers must null-check.
 */
package com.telvilia.mobile.domain.cart.dto.vo;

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
        return this.selectedCartItemIds;
    }

    @Nullable
    public Set<Long> getSelectedVendorItemIds() {
        return this.selectedVendorItemIds;
    }

    /**
     * This reads allSelectChecked, which is false when it was never set.
     */
    public boolean isSelectedAll() {
        return this.allSelectChecked;
    }
}
