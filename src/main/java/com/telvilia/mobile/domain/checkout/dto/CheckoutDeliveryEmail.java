/*
 * Holds the delivery email block tagged "CHECKOUT_DELIVERY_EMAIL": title and subtitle, the current
 * input text, a regular expression string, tooltip and warning text, colors and an optional token
 * path. The class stores the pattern as text and does no matching itself, so the input and the
 * pattern must be brought together by the code that reads them. emailTokenEnabled is a transient
 * flag that starts false and changes only through its setter.
 */
package com.telvilia.mobile.domain.checkout.dto;

import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO;
import com.telvilia.mobile.annotation.common.SubData;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

@SubData(type = "CHECKOUT_DELIVERY_EMAIL")
public class CheckoutDeliveryEmail extends Data implements VO
{
    private List<TextAttributeVO> title;
    @Nullable
    private List<TextAttributeVO> subTitle;
    /**
     * Holds the entered text as given; nothing here trims it or checks it against
     * emailRegularExpression.
     */
    private String emailInput;
    /**
     * A plain String, not a compiled Pattern; Pattern.compile on it throws PatternSyntaxException
     * if the text is not a valid expression, so compile once and handle that case.
     */
    private String emailRegularExpression;

    /**
     * The rds.parts MessageBoxVO, kept alongside the plain toolTipsMsg text; the two tooltip
     * fields are independent.
     */
    @Nullable
    private MessageBoxVO tooltipsMessageBox;

    private List<TextAttributeVO> toolTipsMsg;
    private List<TextAttributeVO> warningMsg;

    @Nullable
    private String warningBorderColor;
    @Nullable
    private String validationIconColor;
    /**
     * Null when absent; no code here links it to emailTokenEnabled, so a token path can exist
     * while the flag is false and the reverse.
     */
    @Nullable
    private String tokenPath;

    /**
     * Transient, so Java serialization and any mapper that honours the keyword skip it; it starts
     * false and is set through setEmailTokenEnabled.
     */
    private transient boolean emailTokenEnabled;

    public String getEmailInput() {
        return emailInput;
    }

    public String getEmailRegularExpression() {
        return emailRegularExpression;
    }

    @Nullable
    public List<TextAttributeVO> getSubTitle() {
        return subTitle;
    }

    public List<TextAttributeVO> getTitle() {
        return title;
    }

    @Nullable
    public String getTokenPath() {
        return tokenPath;
    }

    public List<TextAttributeVO> getToolTipsMsg() {
        return toolTipsMsg;
    }

    @Nullable
    public MessageBoxVO getTooltipsMessageBox() {
        return tooltipsMessageBox;
    }

    @Nullable
    public String getValidationIconColor() {
        return validationIconColor;
    }

    @Nullable
    public String getWarningBorderColor() {
        return warningBorderColor;
    }

    public List<TextAttributeVO> getWarningMsg() {
        return warningMsg;
    }

    public boolean isEmailTokenEnabled() {
        return emailTokenEnabled;
    }

    public void setEmailInput(String emailInput) {
        this.emailInput = emailInput;
    }

    public void setEmailRegularExpression(String emailRegularExpression) {
        this.emailRegularExpression = emailRegularExpression;
    }

    public void setEmailTokenEnabled(boolean emailTokenEnabled) {
        this.emailTokenEnabled = emailTokenEnabled;
    }

    public void setSubTitle(@Nullable List<TextAttributeVO> subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(List<TextAttributeVO> title) {
        this.title = title;
    }

    public void setTokenPath(@Nullable String tokenPath) {
        this.tokenPath = tokenPath;
    }

    public void setToolTipsMsg(List<TextAttributeVO> toolTipsMsg) {
        this.toolTipsMsg = toolTipsMsg;
    }

    public void setTooltipsMessageBox(@Nullable MessageBoxVO tooltipsMessageBox) {
        this.tooltipsMessageBox = tooltipsMessageBox;
    }

    public void setValidationIconColor(@Nullable String validationIconColor) {
        this.validationIconColor = validationIconColor;
    }

    public void setWarningBorderColor(@Nullable String warningBorderColor) {
        this.warningBorderColor = warningBorderColor;
    }

    public void setWarningMsg(List<TextAttributeVO> warningMsg) {
        this.warningMsg = warningMsg;
    }
}
