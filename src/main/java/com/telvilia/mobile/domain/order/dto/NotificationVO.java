/*
 * Holds a notification message as a list of styled text pieces, null until setMessage is called.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class NotificationVO implements VO {

    private List<TextAttributeVO> message;

    public List<TextAttributeVO> getMessage() {
        return message;
    }

    public void setMessage(List<TextAttributeVO> message) {
        this.message = message;
    }
}
