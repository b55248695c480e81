/*
 * Holds display data for one checkout item section, tagged with the subtype CHECKOUT_ITEM_INFO.
 * Titles are lists of TextAttributeVO, and delivery details come as optional boxes, a message and
 * a text view. Authenticity and the delivery icon each have a plain field and an sdui field. There
 * is no logic: accessors store and return the same references.
 */
package com.telvilia.mobile.domain.checkout.dto;

import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO;
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO;
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO;
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO;
import com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO;
import com.telvilia.mobile.annotation.common.SubData;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

@SubData(type = "CHECKOUT_ITEM_INFO")
public class CheckoutItemInfo extends Data implements VO {

    private List<TextAttributeVO> title;
    @Nullable
    private List<TextAttributeVO> subTitle;
    private List<TextAttributeVO> sectionTitle;
    private DeliveryIcon image;
    /**
     * deliveryInfoBox, recipientMessage, authenticity, sduiAuthenticity and deliveryDescription
     * have getters but no setters in this class.
     */
    @Nullable
    private FlexBoxVO deliveryInfoBox;
    @Nullable
    private MessageBoxVO recipientMessage;
    @Nullable
    private FlexBoxVO authenticity;
    @Nullable
    private UDynamicLayoutVO sduiAuthenticity;
    @Nullable
    private RdsTextViewVO deliveryDescription;
    /**
     * image and deliveryIcon share the DeliveryIcon type but are separate fields. sduiDeliveryIcon
     * is a third, independent slot, and this class does not choose between them.
     */
    private DeliveryIcon deliveryIcon;
    @Nullable
    private UWidgetVO sduiDeliveryIcon;
    private GiftCashoutOption giftCashoutOption;

    @Nullable
    public FlexBoxVO getDeliveryInfoBox() {
        return deliveryInfoBox;
    }

    @Nullable
    public MessageBoxVO getRecipientMessage() {
        return recipientMessage;
    }

    public GiftCashoutOption getGiftCashoutOption() {
        return giftCashoutOption;
    }

    public List<TextAttributeVO> getSectionTitle() {
        return sectionTitle;
    }

    public void setSectionTitle(List<TextAttributeVO> sectionTitle) {
        this.sectionTitle = sectionTitle;
    }

    public void setGiftCashoutOption(GiftCashoutOption giftCashoutOption) {
        this.giftCashoutOption = giftCashoutOption;
    }

    public List<TextAttributeVO> getTitle() {
        return title;
    }

    @Nullable
    public List<TextAttributeVO> getSubTitle() {
        return subTitle;
    }

    public void setTitle(List<TextAttributeVO> title) {
        this.title = title;
    }

    public DeliveryIcon getDeliveryIcon() {
        return deliveryIcon;
    }

    public void setDeliveryIcon(DeliveryIcon deliveryIcon) {
        this.deliveryIcon = deliveryIcon;
    }

    @Nullable
    public UWidgetVO getSduiDeliveryIcon() {
        return sduiDeliveryIcon;
    }

    public void setSduiDeliveryIcon(@Nullable UWidgetVO sduiDeliveryIcon) {
        this.sduiDeliveryIcon = sduiDeliveryIcon;
    }

    @Nullable
    public RdsTextViewVO getDeliveryDescription() {
        return deliveryDescription;
    }

    public void setSubTitle(@Nullable List<TextAttributeVO> subTitle) {
        this.subTitle = subTitle;
    }

    public DeliveryIcon getImage() {
        return image;
    }

    public void setImage(DeliveryIcon image) {
        this.image = image;
    }

    @Nullable
    public FlexBoxVO getAuthenticity() {
        return authenticity;
    }

    @Nullable
    public UDynamicLayoutVO getSduiAuthenticity() {
        return sduiAuthenticity;
    }
}
