/*
 * Describes a toast with a message, a badge icon, a status icon and a screen position.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class ToastAlertVO implements VO {
    public CheckoutImageInfo badgeIcon;
    public TOAST_POSITION location;
    public List<TextAttributeVO> message;
    public CheckoutImageInfo statusIcon;

    /**
     * BOTTOM is the only position this enum defines.
     */
    public enum TOAST_POSITION {
        BOTTOM
    }
}
