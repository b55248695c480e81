/*
 * Holds a bubble message: a general-message flag, a type string and a list of text attributes,
 * read through getters.
 */
package com.telvilia.mobile.domain.subscription.common.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class SubscriptionBubbleMessageVO implements VO {
    private boolean generalMessage;
    private String type;
    /**
     * Package-private, unlike the other fields, so classes in this package can read and write it
     * directly.
     */
    List<TextAttributeVO> descriptions;

    public List<TextAttributeVO> getDescriptions() {
        return descriptions;
    }

    public boolean isGeneralMessage() {
        return generalMessage;
    }

    public String getType() {
        return type;
    }
}
