/*
 * HashMap from vendor item id to SdpVendorItemVO.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.DTO;

import java.util.HashMap;

public class SdpOptionDetails extends HashMap<String, SdpVendorItemVO> implements DTO {

    /**
     * A plain map lookup. An absent id gives null, and a null id finds only an entry stored under
     * the null key.
     */
    @Nullable
    public SdpVendorItemVO getVendorItemVO(@Nullable String vendorItemId) {
        return get(vendorItemId);
    }
}
