/*
 * Wraps a vendor item map keyed by string and a list of brand attributes, with getters that never
 * return null and a toString that prints both fields.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import com.telvilia.mobile.foundation.dto.DTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GiftCardItemVO implements DTO {
    private Map<String, VendorItemVO> vendorItemMap;
    private List<BrandAttributeListEntity> attributes;

    @Override
    public String toString() {
        return "GiftCardItemVO{" +
                "vendorItemMap=" + vendorItemMap +
                ", attributes=" + attributes +
                '}';
    }

    public Map<String, VendorItemVO> getVendorItemMap() {
        // A null map yields a fresh HashMap that is not stored back, so entries put into it are
        // lost.
        return this.vendorItemMap == null ? new HashMap<>() : this.vendorItemMap;
    }

    public List<BrandAttributeListEntity> getAttributes() {
        return this.attributes == null ? new ArrayList<>() : this.attributes;
    }
}
