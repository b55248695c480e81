/*
 * Checkout button section tagged with SubData type CHECKOUT_BTN that bundles display data: title,
 * subtitle, description, validation and warning text lists, rich text for the arrow and the
 * notice, colours as raw strings, an arrow image, a tooltip, a message box, a delivery type and an
 * address flag. Every reference is nullable and is returned exactly as stored. Several fields have
 * getters but no setters, so code outside the class can read them but not assign them through
 * methods.
 */
package com.telvilia.mobile.domain.checkout.dto;

import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO;
import com.telvilia.front.datamodel.common.definition.rds.parts.TooltipVO;
import com.telvilia.mobile.annotation.common.SubData;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

@SubData(type = "CHECKOUT_BTN")
public class CheckoutBtn extends Data implements VO {
    /**
     * arrowIcon, arrowText, msgBox, deliveryType and haveAddress have getters but no setters in
     * this class.
     */
    @Nullable
    private ImageVO arrowIcon;
    /**
     * The arrow comes in three forms, an ImageVO, a colour string and a URL string, and nothing
     * here keeps them consistent.
     */
    @Nullable
    private String arrowIconColor;
    @Nullable
    private String arrowIconUrl;
    /**
     * Items use a wildcard type argument, so readers get RichTextItemVO<?> and do not learn the
     * payload type from this field.
     */
    @Nullable
    private List<RichTextItemVO<?>> arrowText;
    @Nullable
    private String backgroundColor;
    @Nullable
    private String borderColor;
    @Nullable
    private List<TextAttributeVO> description;
    @Nullable
    private String deliveryType;
    /**
     * Primitive flag that is false unless something assigns the field directly, since no setter
     * exists.
     */
    private boolean haveAddress;
    @Nullable
    private SubTemplateCheckoutMessageBoxVO msgBox;
    @Nullable
    private List<RichTextItemVO<?>> noticeMessage;
    @Nullable
    private List<TextAttributeVO> subTitle;
    @Nullable
    private List<TextAttributeVO> title;
    @Nullable
    private TooltipVO titleTooltip;
    @Nullable
    private String validationIconColor;
    @Nullable
    private List<TextAttributeVO> validationMsg;
    @Nullable
    private List<TextAttributeVO> warningMsg;

    /**
     * Leaves every field at its default: references null and haveAddress false.
     */
    public CheckoutBtn() {
    }

    @Nullable
    public ImageVO getArrowIcon() {
        return arrowIcon;
    }

    @Nullable
    public String getArrowIconColor() {
        return arrowIconColor;
    }

    @Nullable
    public String getArrowIconUrl() {
        return arrowIconUrl;
    }

    @Nullable
    public List<RichTextItemVO<?>> getArrowText() {
        return arrowText;
    }

    @Nullable
    public String getBackgroundColor() {
        return backgroundColor;
    }

    @Nullable
    public String getBorderColor() {
        return borderColor;
    }

    /**
     * Delivery type is a raw string; no set of allowed values is enforced here.
     */
    @Nullable
    public String getDeliveryType() {
        return deliveryType;
    }

    @Nullable
    public List<TextAttributeVO> getDescription() {
        return description;
    }

    @Nullable
    public SubTemplateCheckoutMessageBoxVO getMsgBox() {
        return msgBox;
    }

    @Nullable
    public List<RichTextItemVO<?>> getNoticeMessage() {
        return noticeMessage;
    }

    @Nullable
    public List<TextAttributeVO> getSubTitle() {
        return subTitle;
    }

    @Nullable
    public List<TextAttributeVO> getTitle() {
        return title;
    }

    @Nullable
    public TooltipVO getTitleTooltip() {
        return titleTooltip;
    }

    @Nullable
    public String getValidationIconColor() {
        return validationIconColor;
    }

    @Nullable
    public List<TextAttributeVO> getValidationMsg() {
        return validationMsg;
    }

    @Nullable
    public List<TextAttributeVO> getWarningMsg() {
        return warningMsg;
    }

    /**
     * Only accessor for haveAddress; there is no matching setter.
     */
    public boolean isHaveAddress() {
        return haveAddress;
    }

    /**
     * Setters assign the reference as given, without copying lists or validating colour strings.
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

    public void setNoticeMessage(@Nullable List<RichTextItemVO<?>> noticeMessage) {
        this.noticeMessage = noticeMessage;
    }

    public void setSubTitle(@Nullable List<TextAttributeVO> subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(@Nullable List<TextAttributeVO> title) {
        this.title = title;
    }

    public void setTitleTooltip(@Nullable TooltipVO titleTooltip) {
        this.titleTooltip = titleTooltip;
    }

    public void setValidationIconColor(@Nullable String validationIconColor) {
        this.validationIconColor = validationIconColor;
    }

    public void setValidationMsg(@Nullable List<TextAttributeVO> validationMsg) {
        this.validationMsg = validationMsg;
    }

    public void setWarningMsg(@Nullable List<TextAttributeVO> warningMsg) {
        this.warningMsg = warningMsg;
    }
}
