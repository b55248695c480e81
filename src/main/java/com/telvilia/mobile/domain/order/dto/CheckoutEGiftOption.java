/*
 * Carries an e-gift option row: arrow and gift icons plus two title texts. The class has only
 * getters and no setters or constructor. Its fields therefore stay null unless they are assigned
 * by means other than its own methods.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class CheckoutEGiftOption extends Data implements VO, Serializable {

    private CheckoutImageInfo arrowIcon;
    private CheckoutImageInfo giftIcon;
    private List<TextAttributeVO> title;
    private List<TextAttributeVO> checkoutTitle;

    public CheckoutImageInfo getArrowIcon() {
        return arrowIcon;
    }

    public List<TextAttributeVO> getCheckoutTitle() {
        return checkoutTitle;
    }

    public CheckoutImageInfo getGiftIcon() {
        return giftIcon;
    }

    public List<TextAttributeVO> getTitle() {
        return title;
    }
}
