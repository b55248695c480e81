/*
 * Pairs one origin vendor item with bundle vendor items keyed by linked vendor item id, filled
 * through putBundleVendorItem and setOriginVendorItem and read back by id.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.DTO;

import java.util.HashMap;
import java.util.Map;

public class LinkedVendorItemsDTO implements DTO {
    @NonNull
    private Map<Long, SdpVendorItemVO> bundleVendorItemMap = new HashMap<>();
    @Nullable
    private SdpVendorItemVO originVendorItem;

    @Nullable
    public SdpVendorItemVO getBundleVendorItem(long linkedVendorItemId) {
        // An absent id and an id mapped to null both return null, and the long id is boxed to Long
        // to match the map's keys; putting an existing key again overwrites its entry.
        if (this.bundleVendorItemMap.containsKey(linkedVendorItemId)) {
            return this.bundleVendorItemMap.get(linkedVendorItemId);
        }
        return null;
    }

    @Nullable
    public SdpVendorItemVO getOriginVendorItem() {
        return this.originVendorItem;
    }

    public void putBundleVendorItem(Long key, SdpVendorItemVO value) {
        this.bundleVendorItemMap.put(key, value);
    }

    public void setOriginVendorItem(@NonNull SdpVendorItemVO originVendorItem) {
        this.originVendorItem = originVendorItem;
    }
}
