/*
 * A HashMap from vendor item id to SdpVendorItemVO, with a named lookup.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.DTO;

import java.util.HashMap;

public class SdpOptionDetails extends HashMap<String, SdpVendorItemVO> implements DTO {
    /**
     * A plain map get: it returns null when the id is absent or mapped to null, so callers cannot
     * tell those two cases apart.
     */
    @Nullable
    public SdpVendorItemVO getVendorItemVO(String vendorItemId) {
        return get(vendorItemId);
    }
}
