/*
 * Mutable holder for a hotel's sale state: whether it can be booked, whether loading failed, and
 * the price shown as plain text and as styled text pieces. Every getter returns the stored
 * reference as is, with no copying, and nothing is checked on set.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.vo;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class HotelDetailSaleInfoVO implements VO {
    private boolean available;
    /**
     * Read through isError() and written through setError(), so accessor-based mapping sees a
     * property named error. Both flags start false until set.
     */
    private boolean isError;
    /**
     * This list and the other text fields stay null until their setters run, so readers must check
     * for null.
     */
    private List<TextAttributeVO> priceDescriptionTextExpressions;
    private String priceText;
    private List<TextAttributeVO> priceTextExpressions;
    private TextAttributeVO priceTitleExpression;

    public List<TextAttributeVO> getPriceDescriptionTextExpressions() {
        return priceDescriptionTextExpressions;
    }

    public String getPriceText() {
        return priceText;
    }

    public List<TextAttributeVO> getPriceTextExpressions() {
        return priceTextExpressions;
    }

    public TextAttributeVO getPriceTitleExpression() {
        return priceTitleExpression;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isError() {
        return isError;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void setError(boolean error) {
        isError = error;
    }

    public void setPriceDescriptionTextExpressions(List<TextAttributeVO> priceDescriptionTextExpressions) {
        this.priceDescriptionTextExpressions = priceDescriptionTextExpressions;
    }

    public void setPriceText(String priceText) {
        this.priceText = priceText;
    }

    public void setPriceTextExpressions(List<TextAttributeVO> priceTextExpressions) {
        this.priceTextExpressions = priceTextExpressions;
    }

    public void setPriceTitleExpression(TextAttributeVO priceTitleExpression) {
        this.priceTitleExpression = priceTitleExpression;
    }
}
