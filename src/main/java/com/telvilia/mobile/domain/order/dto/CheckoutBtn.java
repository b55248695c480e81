/*
 * Describes a tappable checkout row: background and border colors, an arrow icon given by URL and
 * color, and text-attribute lists for title, subtitle, description, warning and validation
 * messages. All fields are @Nullable with no defaults, so a renderer must tolerate any of them
 * missing; setters assign the caller's reference without copying.
 */
package com.telvilia.mobile.domain.order.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class CheckoutBtn extends Data implements VO {

    @Nullable
    private String backgroundColor;

    @Nullable
    private String borderColor;

    @Nullable
    private List<TextAttributeVO> title;

    @Nullable
    private List<TextAttributeVO> subTitle;

    /**
     * Arrow icon URL and color are independent fields; setting one leaves the other unchanged.
     */
    @Nullable
    private String arrowIconUrl;

    /**
     * Plain String with no check on its value; anything, including null, is stored as given.
     */
    @Nullable
    private String arrowIconColor;

    @Nullable
    private List<TextAttributeVO> description;

    /**
     * Kept apart from validationMsg below; the class never derives one from the other, so callers
     * set and read each on its own.
     */
    @Nullable
    private List<TextAttributeVO> warningMsg;

    @Nullable
    private List<TextAttributeVO> validationMsg;

    @Nullable
    public String getBackgroundColor() {
        return backgroundColor;
    }

    @Nullable
    public String getBorderColor() {
        return borderColor;
    }

    @Nullable
    public List<TextAttributeVO> getTitle() {
        return title;
    }

    @Nullable
    public List<TextAttributeVO> getSubTitle() {
        return subTitle;
    }

    @Nullable
    public String getArrowIconUrl() {
        return arrowIconUrl;
    }

    @Nullable
    public String getArrowIconColor() {
        return arrowIconColor;
    }

    @Nullable
    public List<TextAttributeVO> getDescription() {
        return description;
    }

    @Nullable
    public List<TextAttributeVO> getWarningMsg() {
        return warningMsg;
    }

    @Nullable
    public List<TextAttributeVO> getValidationMsg() {
        return validationMsg;
    }

    /**
     * Setters appear in a different order from the fields, but each writes only its own field, so
     * call order never matters.
     */
    public void setArrowIconColor(@Nullable String arrowIconColor) {
        this.arrowIconColor = arrowIconColor;
    }

    public void setArrowIconUrl(@Nullable String arrowIconUrl) {
        this.arrowIconUrl = arrowIconUrl;
    }

    public void setBackgroundColor(@Nullable String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setBorderColor(@Nullable String borderColor) {
        this.borderColor = borderColor;
    }

    public void setDescription(@Nullable List<TextAttributeVO> description) {
        this.description = description;
    }

    public void setSubTitle(@Nullable List<TextAttributeVO> subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(@Nullable List<TextAttributeVO> title) {
        this.title = title;
    }

    public void setValidationMsg(@Nullable List<TextAttributeVO> validationMsg) {
        this.validationMsg = validationMsg;
    }

    public void setWarningMsg(@Nullable List<TextAttributeVO> warningMsg) {
        this.warningMsg = warningMsg;
    }

}
