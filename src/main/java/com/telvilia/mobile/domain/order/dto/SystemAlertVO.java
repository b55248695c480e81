/*
 * Describes a system alert with an optional title, message and button list, all public and
 * nullable.
 */
package com.telvilia.mobile.domain.order.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class SystemAlertVO implements VO {
    @Nullable
    public List<CheckoutCommonButton> buttons;

    @Nullable
    public List<TextAttributeVO> message;

    @Nullable
    private Boolean rectangleButton;

    @Nullable
    public List<TextAttributeVO> title;

    @Nullable
    public Boolean isRectangleButton() {
        return rectangleButton;
    }
}
