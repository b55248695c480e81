/*
 * Quantity-related view data for one vendor item. The item's scalar fields are exposed through
 * delegating getters, alongside an optional list of quantity-based entries.
 */
package com.telvilia.mobile.domain.livestream.widget.view.handlebar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpQuantityBaseVO;
import com.telvilia.mobile.foundation.dto.DTO;

import java.util.List;

public class LiveQuantityBasedInfo implements DTO {
    @NonNull
    private LiveHandleBarVendorItem vendorItem = new LiveHandleBarVendorItem();
    @Nullable
    private List<SdpQuantityBaseVO> quantityBaseVoList;

    public int getBuyableQuantity() {
        return vendorItem.getBuyableQuantity();
    }

    @Nullable
    public String getItemTitle() {
        return vendorItem.getItemTitle();
    }

    @Nullable
    public List<SdpQuantityBaseVO> getQuantityBaseVoList() {
        return quantityBaseVoList;
    }

    public int getRemainQuantity() {
        return vendorItem.getRemainQuantity();
    }

    public boolean isAlmostSoldOut() {
        return vendorItem.isAlmostSoldOut();
    }

    public boolean isSoldOut() {
        return vendorItem.isSoldOut();
    }
}
