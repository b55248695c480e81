/*
 * Holds the display data for a freebie entry: one image plus styled title and subtitle text lists,
 * each stored and returned by reference without checks.
 */
package com.telvilia.mobile.domain.checkout.dto;

import com.telvilia.mobile.annotation.common.SubData;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

@SubData(type= "CHECKOUT_FREEBIE")
public class CheckoutFreebie extends Data implements VO {
    /**
     * Has no nullability marking and no default, so the image is null until setImage is called.
     */
    private CheckoutImageInfo image;
    private List<TextAttributeVO> subTitle;
    private List<TextAttributeVO> title;

    public CheckoutImageInfo getImage() {
        return this.image;
    }

    public List<TextAttributeVO> getSubTitle() {
        return this.subTitle;
    }

    public List<TextAttributeVO> getTitle() { return this.title; }

    public void setImage(final CheckoutImageInfo image) { this.image = image; }

    public void setSubTitle(final List<TextAttributeVO> subTitle) { this.subTitle = subTitle; }

    public void setTitle(final List<TextAttributeVO> title) {
        this.title = title;
    }
}
