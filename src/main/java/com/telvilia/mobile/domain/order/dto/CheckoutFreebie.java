/*
 * Holds a freebie entry for checkout: one image plus title and subtitle texts, exposed through
 * plain getters and setters with no defaults, so each field is null until set. It extends Data,
 * and its image uses the same CheckoutImageInfo type as the other checkout rows.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class CheckoutFreebie extends Data implements VO {
    private CheckoutImageInfo image;
    private List<TextAttributeVO> subTitle;
    private List<TextAttributeVO> title;

    public CheckoutImageInfo getImage() {
        return image;
    }

    public List<TextAttributeVO> getSubTitle() {
        return subTitle;
    }

    public List<TextAttributeVO> getTitle() {
        return title;
    }

    public void setImage(CheckoutImageInfo image) {
        this.image = image;
    }

    public void setSubTitle(List<TextAttributeVO> subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(List<TextAttributeVO> title) {
        this.title = title;
    }
}
