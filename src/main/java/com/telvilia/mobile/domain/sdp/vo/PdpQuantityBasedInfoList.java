/*
 * Wraps the list of PdpQuantityBasedInfo entries, one per quantity, behind a null-tolerant getter
 * and a plain setter.
 */
package com.telvilia.mobile.domain.sdp.vo;

import com.telvilia.mobile.foundation.dto.DTO;

import java.util.ArrayList;
import java.util.List;

public class PdpQuantityBasedInfoList implements DTO {

    private List<PdpQuantityBasedInfo> quantityBasedInfos;

    public List<PdpQuantityBasedInfo> getQuantityBasedInfos() {
        // While the field is null, this returns a new empty ArrayList on every call without
        // storing it, so items added to that list are lost; once a list is set, the stored list
        // itself is returned.
        return quantityBasedInfos == null ? new ArrayList<PdpQuantityBasedInfo>() : quantityBasedInfos;
    }

    public void setQuantityBasedInfos(List<PdpQuantityBasedInfo> quantityBasedInfos) {
        this.quantityBasedInfos = quantityBasedInfos;
    }
}
