/*
 * Holds the data for the checkout block tagged with sub-data type "CHECKOUT_BTN_WITH_BADGES":
 * delivery title, address, phone, receiver and store text, a delivery tag and icons, arrow and
 * frame styling, warning and validation messages, and optional gift, popup and message-box parts.
 * Text is kept as lists of TextAttributeVO or RichTextItemVO, so one piece of text can be made of
 * several styled segments. Almost every getter is marked nullable, so readers must null-check
 * before use. The one derived value, isDeliveryAdditionalUX, is true exactly when
 * additionalAddressOption is non-null.
 */
package com.telvilia.mobile.domain.checkout.dto;

import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO;
import com.telvilia.mobile.annotation.common.SubData;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

@SubData(type = "CHECKOUT_BTN_WITH_BADGES")
public class CheckoutBtnWithBadge extends Data implements VO
{
    /**
     * Null when no e-gift option is present; CheckoutEGiftOption itself has only getters, so its
     * contents are read, not edited, through this reference.
     */
    @Nullable
    private CheckoutEGiftOption giftCheckoutOption;
    @Nullable
    private CheckoutPopupData popupInfo;

    private List<TextAttributeVO> deliveryTitle;
    @Nullable
    private DeliveryTagVO deliveryTag;
    private List<TextAttributeVO> deliveryAddress;
    private List<TextAttributeVO> deliveryAddressDescription;
    private List<TextAttributeVO> deliveryPhone;
    private List<TextAttributeVO> deliveryReceiverName;
    /**
     * Has a getter but no setter, like deliveryAddressDescription, deliveryTag, popupInfo, msgBox,
     * deliveryType, validationIconColor, arrowText, arrowIcon and additionalAddressOption; none of
     * these can be replaced through this class's public methods.
     */
    private List<TextAttributeVO> cvsStoreName;
    private List<TextAttributeVO> validationMsg;
    private String backgroundColor;
    /**
     * arrowIconUrl and arrowIcon both describe the arrow image as independent fields; nothing here
     * keeps them in step or chooses one over the other.
     */
    private String arrowIconUrl;
    @Nullable
    private ImageVO arrowIcon;
    private String arrowIconColor;
    private String borderColor;
    /**
     * warningMsg and warningMsgAbove are separate lists; the wildcard type lets each
     * RichTextItemVO carry any payload type, and setting one list leaves the other untouched.
     */
    private List<RichTextItemVO<?>> warningMsg;
    private List<RichTextItemVO<?>> warningMsgAbove;
    @Nullable
    private SubTemplateCheckoutMessageBoxVO msgBox;

    /**
     * Read-only here: no setter exists, so the value is whatever the object was filled with, or
     * null.
     */
    @Nullable
    private String deliveryType;

    private String validationIconColor;
    @Nullable
    private List<RichTextItemVO<?>> arrowText;
    @Nullable
    private AdditionalAddressVO additionalAddressOption;
    @Nullable
    private List<DeliveryAddressIcon> deliveryIcons;

    @Nullable
    public AdditionalAddressVO getAdditionalAddressOption() {
        return additionalAddressOption;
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

    @Nullable
    public List<TextAttributeVO> getCvsStoreName() {
        return cvsStoreName;
    }

    @Nullable
    public List<TextAttributeVO> getDeliveryAddress() {
        return deliveryAddress;
    }

    @Nullable
    public List<TextAttributeVO> getDeliveryAddressDescription() {
        return deliveryAddressDescription;
    }

    @Nullable
    public List<DeliveryAddressIcon> getDeliveryIcons() {
        return deliveryIcons;
    }

    @Nullable
    public List<TextAttributeVO> getDeliveryPhone() {
        return deliveryPhone;
    }

    @Nullable
    public List<TextAttributeVO> getDeliveryReceiverName() {
        return deliveryReceiverName;
    }

    @Nullable
    public DeliveryTagVO getDeliveryTag() {
        return deliveryTag;
    }

    @Nullable
    public List<TextAttributeVO> getDeliveryTitle() {
        return deliveryTitle;
    }

    @Nullable
    public String getDeliveryType() {
        return deliveryType;
    }

    @Nullable
    public CheckoutEGiftOption getGiftCheckoutOption() {
        return giftCheckoutOption;
    }

    @Nullable
    public SubTemplateCheckoutMessageBoxVO getMsgBox() {
        return msgBox;
    }

    @Nullable
    public CheckoutPopupData getPopupInfo() {
        return popupInfo;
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
    public List<RichTextItemVO<?>> getWarningMsg() {
        return warningMsg;
    }

    @Nullable
    public List<RichTextItemVO<?>> getWarningMsgAbove() {
        return warningMsgAbove;
    }

    /**
     * Derived only from presence, not content: a non-null option whose fields are all empty still
     * yields true, and null yields false. No setter exists for the option, so this result cannot
     * be switched through the public methods.
     */
    public boolean isDeliveryAdditionalUX() {
        return additionalAddressOption != null;
    }

    /**
     * Each setter stores the reference it is given; a list passed in is not copied, so later
     * changes the caller makes to that list show through the matching getter.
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

    public void setDeliveryAddress(@Nullable List<TextAttributeVO> deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public void setDeliveryIcons(@Nullable List<DeliveryAddressIcon> deliveryIcons) {
        this.deliveryIcons = deliveryIcons;
    }

    public void setDeliveryPhone(@Nullable List<TextAttributeVO> deliveryPhone) {
        this.deliveryPhone = deliveryPhone;
    }

    public void setDeliveryReceiverName(@Nullable List<TextAttributeVO> deliveryReceiverName) {
        this.deliveryReceiverName = deliveryReceiverName;
    }

    public void setDeliveryTitle(@Nullable List<TextAttributeVO> deliveryTitle) {
        this.deliveryTitle = deliveryTitle;
    }

    public void setGiftCheckoutOption(@Nullable CheckoutEGiftOption giftCheckoutOption) {
        this.giftCheckoutOption = giftCheckoutOption;
    }

    public void setValidationMsg(@Nullable List<TextAttributeVO> validationMsg) {
        this.validationMsg = validationMsg;
    }

    public void setWarningMsg(@Nullable List<RichTextItemVO<?>> warningMsg) {
        this.warningMsg = warningMsg;
    }

    public void setWarningMsgAbove(@Nullable List<RichTextItemVO<?>> warningMsgAbove) {
        this.warningMsgAbove = warningMsgAbove;
    }
}
