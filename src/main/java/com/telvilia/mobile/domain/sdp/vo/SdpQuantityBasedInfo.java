/*
 * DTO holding a nullable list of SdpQuantityBaseVO entries, read only through its getter.
 */
package com.telvilia.mobile.domain.sdp.vo;

import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.sdp.common.model.dto.SdpQuantityBaseVO;
import com.telvilia.mobile.foundation.dto.DTO;

import java.util.List;

public class SdpQuantityBasedInfo implements DTO {
    @Nullable
    private List<SdpQuantityBaseVO> quantityBaseVoList;

    /**
     * Returns the stored list itself, or null when none is set.
     */
    @Nullable
    public List<SdpQuantityBaseVO> getQuantityBaseVoList() {
        return quantityBaseVoList;
    }
}
