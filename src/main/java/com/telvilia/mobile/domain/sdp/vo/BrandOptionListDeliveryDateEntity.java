/*
 * Wraps the per-option delivery date list; the public field and its getter expose the same list
 * reference, possibly null.
 */
package com.telvilia.mobile.domain.sdp.vo;

import com.telvilia.mobile.domain.sdp.common.model.dto.DeliveryDateInfo;
import com.telvilia.mobile.foundation.dto.DTO;

import java.util.List;

public class BrandOptionListDeliveryDateEntity implements DTO {
    public List<DeliveryDateInfo> optionDeliveryInfos;

    public List<DeliveryDateInfo> getDeliveryDateInfos() {
        return optionDeliveryInfos;
    }
}
