/*
 * Carries a payment-info title row for checkout, tagged CHECKOUT_PAYINFO_TITLE. The row has title
 * text, optional value text with a prefix icon, an optional subtitle with its own icon, and an
 * optional arrow button. Only title and arrowButton have setters here; the other parts stay null
 * unless they are assigned some way other than these methods.
 */
package com.telvilia.mobile.domain.checkout.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.annotation.common.SubData;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

@SubData(type = "CHECKOUT_PAYINFO_TITLE")
public class CheckoutPayinfoTitle extends CheckoutSubData implements VO {
    private List<TextAttributeVO> title;
    @Nullable
    private List<TextAttributeVO> value;
    @Nullable
    private ImageVO valuePrefixIcon;
    @Nullable
    private List<TextAttributeVO> subTitle;
    @Nullable
    private ImageVO subTitleIcon;
    @Nullable
    private DeliveryItemDetailListButtonVO arrowButton;

    public List<TextAttributeVO> getTitle() {
        return title;
    }

    @Nullable
    public List<TextAttributeVO> getValue() {
        return value;
    }

    @Nullable
    public ImageVO getValuePrefixIcon() {
        return valuePrefixIcon;
    }

    @Nullable
    public List<TextAttributeVO> getSubTitle() {
        return subTitle;
    }

    @Nullable
    public ImageVO getSubTitleIcon() {
        return subTitleIcon;
    }

    @Nullable
    public DeliveryItemDetailListButtonVO getArrowButton() {
        return arrowButton;
    }


    /**
     * Passing null removes the arrow button, so getArrowButton then returns null.
     */
    public void setArrowButton(@Nullable DeliveryItemDetailListButtonVO arrowButton) {
        this.arrowButton = arrowButton;
    }

    public void setTitle(List<TextAttributeVO> title) {
        this.title = title;
    }


}
