/*
 * Describes an expand button for a product list: its label and whether it takes the purchase
 * button look. Text stays null and the flag false until set.
 */
package com.telvilia.mobile.domain.travel.tdp.vo;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

/**
 * description  상품 리스트 펼침 버튼의 스타일 데이터
 */
public class TravelItemListExpandButtonStyleVO implements VO, Serializable {
    private String text;
    private boolean usePurchaseButtonStyle;

    public String getText() {
        return text;
    }

    public boolean isUsePurchaseButtonStyle() {
        return usePurchaseButtonStyle;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUsePurchaseButtonStyle(boolean usePurchaseButtonStyle) {
        this.usePurchaseButtonStyle = usePurchaseButtonStyle;
    }
}
