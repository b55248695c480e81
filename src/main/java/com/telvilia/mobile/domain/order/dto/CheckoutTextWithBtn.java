/*
 * Pairs a styled title with a confirm button described by CheckoutCommonButton; both are plain
 * fields behind getters and setters with no logic, and either may be null until set.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class CheckoutTextWithBtn extends Data implements VO {
    private CheckoutCommonButton confirmBtn;
    private List<TextAttributeVO> title;

    public CheckoutCommonButton getConfirmBtn() {
        return confirmBtn;
    }

    public List<TextAttributeVO> getTitle() {
        return title;
    }

    public void setConfirmBtn(CheckoutCommonButton confirmBtn) {
        this.confirmBtn = confirmBtn;
    }

    public void setTitle(List<TextAttributeVO> title) {
        this.title = title;
    }
}
