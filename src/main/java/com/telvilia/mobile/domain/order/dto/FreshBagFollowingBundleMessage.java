/*
 * Wraps a single message held as a list of styled text pieces, stored and returned as given
 * without copying.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class FreshBagFollowingBundleMessage implements Serializable, VO {
    private List<TextAttributeVO> message;

    public List<TextAttributeVO> getMessage() {
        return message;
    }

    public void setMessage(List<TextAttributeVO> message) {
        this.message = message;
    }
}
