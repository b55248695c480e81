/*
 * Purchase info made of a description as text attributes and a background color string. The class
 * declares getters only, with no setters or constructor.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.DTO;

import java.util.List;

public class SdpPurchaseInfoVO implements DTO {

    private List<TextAttributeVO> description;
    private String backgroundColor;

    public List<TextAttributeVO> getDescription() {
        return description;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }
}
