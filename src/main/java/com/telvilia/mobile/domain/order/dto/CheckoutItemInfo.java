/*
 * Holds one checkout item's display content on top of Data: a delivery icon, an image, a gift
 * cash-out option, and a section title and title, each given as a list of TextAttributeVO. The
 * fields are private, with plain getters and setters that store and return values as given.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class CheckoutItemInfo extends Data implements VO {
    private DeliveryIcon deliveryIcon;
    private GiftCashoutOption giftCashoutOption;
    /**
     * Shares the DeliveryIcon type with deliveryIcon rather than using an image type of its own.
     */
    private DeliveryIcon image;
    private List<TextAttributeVO> sectionTitle;
    private List<TextAttributeVO> title;

    public DeliveryIcon getDeliveryIcon() {
        return this.deliveryIcon;
    }

    public GiftCashoutOption getGiftCashoutOption() {
        return this.giftCashoutOption;
    }

    public DeliveryIcon getImage() {
        return this.image;
    }

    public List<TextAttributeVO> getSectionTitle() {
        return this.sectionTitle;
    }

    public List<TextAttributeVO> getTitle() {
        return this.title;
    }

    public void setDeliveryIcon(DeliveryIcon deliveryIcon) {
        this.deliveryIcon = deliveryIcon;
    }

    public void setGiftCashoutOption(GiftCashoutOption giftCashoutOption) {
        this.giftCashoutOption = giftCashoutOption;
    }

    public void setImage(DeliveryIcon image) {
        this.image = image;
    }

    public void setSectionTitle(List<TextAttributeVO> sectionTitle) {
        this.sectionTitle = sectionTitle;
    }

    public void setTitle(List<TextAttributeVO> title) {
        this.title = title;
    }
}
