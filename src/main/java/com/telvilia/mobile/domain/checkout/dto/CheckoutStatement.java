/*
 * Holds a checkout statement block, tagged CHECKOUT_STATEMENT, with a title and subtitle that are
 * each a list of styled text segments.
 */
package com.telvilia.mobile.domain.checkout.dto;

import com.telvilia.mobile.annotation.common.SubData;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

@SubData(type = "CHECKOUT_STATEMENT")
public class CheckoutStatement extends Data implements VO {
    private List<TextAttributeVO> title;
    private List<TextAttributeVO> subTitle;

    public List<TextAttributeVO> getSubTitle() {
        return subTitle;
    }

    public List<TextAttributeVO> getTitle() {
        return title;
    }

    public void setSubTitle(List<TextAttributeVO> subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(List<TextAttributeVO> title) {
        this.title = title;
    }
}
