/*
 * Holds the display and behaviour data for one vendor item in checkout as a mutable, serializable
 * bean, with nearly every reference field nullable so that absent parts are simply null. Most
 * accessors return or store a field unchanged. Two getters derive values: getDateSelector prefers
 * dateSelector and falls back to rocketInstall, and getSduiDeliveryIconMaxWidth replaces a
 * non-positive width with 120. Several parts come in pairs, one under an sdui-prefixed name
 * holding UWidgetVO or UDynamicLayoutVO and one holding FlexBoxVO, DeliveryIcon or RdsTextViewVO,
 * and each of the pair is stored and read on its own.
 */
package com.telvilia.mobile.domain.checkout.dto;

import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO;
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO;
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO;
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO;
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO;
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.BadgeVO;
import com.telvilia.mobile.common.dto.widget.MarginVO;
import com.telvilia.mobile.common.dto.widget.MessageBoxVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpResourceVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance walks every non-static, non-transient field, so any non-null
 * nested object must itself be Serializable or writing fails with NotSerializableException.
 */
public class VenderItem implements VO, Serializable {
    @Nullable
    private List<TextAttributeVO> additionalDeliveryInfo;
    /**
     * Public and without a getter or setter, so callers read and write brandName directly.
     */
    @Nullable
    public List<RichTextItemVO<?>> brandName;
    /**
     * Unlike sduiDeliveryIconMaxWidth, this width gets no fallback on read, so an unset value
     * reads back as 0; no setter is declared for it.
     */
    private int deliveryIconRichTextMaxWidth;
    /**
     * Stored raw; 0, the int default when never set, and negative values are replaced by 120 only
     * on read, in getSduiDeliveryIconMaxWidth.
     */
    private int sduiDeliveryIconMaxWidth;
    /**
     * Spelled deliveryServie, and the getter and setter use the same spelling, so a rename must
     * change all three together with any code that refers to it by name.
     */
    @Nullable
    private List<TextAttributeVO> deliveryServie;
    @Nullable
    private BadgeVO titleTagInfo;
    @Nullable
    private List<TextAttributeVO> preorderInfo;
    /**
     * Uses the common widget MessageBoxVO, a different type from the rds parts MessageBoxVO held
     * by messageBox and tooltipsMessageBox.
     */
    @Nullable
    private MessageBoxVO deliveryItemMsgBox;
    @Nullable
    private List<RichTextItemVO<?>> deliveryDelegate;
    @Nullable
    private List<TextAttributeVO> dawnonlyDelivery;
    @Nullable
    private List<TextAttributeVO> offerCondition;
    /**
     * Readable through getOfferConditionStyle, but no setter is declared in this class.
     */
    @Nullable
    private com.telvilia.mobile.common.dto.widget.StyleVO offerConditionStyle;
    /**
     * Three tooltip fields coexist: this list of text attributes, tooltipsMessage and
     * tooltipsMessageBox. Each has its own getter and setter, and none is derived from another.
     */
    @Nullable
    private List<TextAttributeVO> toolTipsMsg;
    @Nullable
    private String vendorItemId;
    /**
     * Written fully qualified because the simple name MessageBoxVO is already imported for the
     * common widget type, and Java cannot import two types under one simple name.
     */
    @Nullable
    private com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO messageBox;
    @Nullable
    private List<TextAttributeVO> description;
    @Nullable
    private ImageVO thumbnailImage;
    /**
     * Public like brandName, and unlike thumbnailImage it has no getter or setter.
     */
    @Nullable
    public ImageVO productImage;
    @Nullable
    private GiftWrappingOptionVO giftWrappingOption;
    @Nullable
    private CheckoutToolTipMessage tooltipsMessage;
    @Nullable
    private com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO tooltipsMessageBox;
    @Nullable
    private FlexBoxVO authenticity;
    /**
     * Paired by name with authenticity, a FlexBoxVO. The two are stored independently, and neither
     * getter consults the other.
     */
    @Nullable
    private UDynamicLayoutVO sduiAuthenticity;
    @Nullable
    private FlexBoxVO premiumFresh;
    /**
     * Kept separately from deliveryIcon; setting one leaves the other and its getter unchanged.
     */
    @Nullable
    private UWidgetVO sduiDeliveryIcon;
    @Nullable
    private DeliveryIcon deliveryIcon;
    /**
     * Reuses the DeliveryIcon type, but it is a separate field from deliveryIcon with its own
     * accessors.
     */
    @Nullable
    private DeliveryIcon subArrow;
    @Nullable
    private MarginVO deliveryIconMargin;
    @Nullable
    private UWidgetVO sduiDeliveryIconRichText;
    @Nullable
    private RdsTextViewVO deliveryIconRichText;
    @Nullable
    private TariffQuotaTaxInfo tariffQuotaInfo;
    @Nullable
    private UDynamicLayoutVO sduiPremiumFresh;
    @Nullable
    private ClickableInfo clickableInfo;
    @Nullable
    private AuthenticityInfoVO authenticityInfo;
    private DateSelector dateSelector;
    /**
     * Same DateSelector type as dateSelector; it is the fallback that getDateSelector returns when
     * dateSelector is null.
     */
    @Nullable
    private DateSelector rocketInstall;
    @Nullable
    private SdpResourceVO bizTag;
    @Nullable
    private List<TextAttributeVO> tradeInDisclaimer;
    @Nullable
    private LoggingVO logging;
    @Nullable
    private LoggingVO tradeInLogging;

    @Nullable
    public List<TextAttributeVO> getAdditionalDeliveryInfo() {
        return this.additionalDeliveryInfo;
    }

    @Nullable
    public FlexBoxVO getAuthenticity() {
        return this.authenticity;
    }

    @Nullable
    public AuthenticityInfoVO getAuthenticityInfo() {
        return this.authenticityInfo;
    }

    @Nullable
    public SdpResourceVO getBizTag() {
        return this.bizTag;
    }

    @Nullable
    public ClickableInfo getClickableInfo() {
        return this.clickableInfo;
    }

    /**
     * Returns dateSelector when it is non-null, otherwise rocketInstall, which may also be null.
     * For example, with dateSelector null and rocketInstall set, getDateSelector and
     * getRocketInstall return the same instance. With both set, rocketInstall is reachable only
     * through getRocketInstall.
     */
    @Nullable
    public DateSelector getDateSelector() {
        DateSelector dateSelector = this.dateSelector;
        return dateSelector == null ? this.rocketInstall : dateSelector;
    }

    @Nullable
    public List<TextAttributeVO> getDawnonlyDelivery() {
        return this.dawnonlyDelivery;
    }

    @Nullable
    public List<RichTextItemVO<?>> getDeliveryDelegate() {
        return this.deliveryDelegate;
    }

    @Nullable
    public DeliveryIcon getDeliveryIcon() {
        return this.deliveryIcon;
    }

    @Nullable
    public MarginVO getDeliveryIconMargin() {
        return this.deliveryIconMargin;
    }

    @Nullable
    public RdsTextViewVO getDeliveryIconRichText() {
        return this.deliveryIconRichText;
    }

    /**
     * Returns the stored width with no default applied, so 0 means it was never set.
     */
    public int getDeliveryIconRichTextMaxWidth() {
        return this.deliveryIconRichTextMaxWidth;
    }

    @Nullable
    public MessageBoxVO getDeliveryItemMsgBox() {
        return this.deliveryItemMsgBox;
    }

    @Nullable
    public List<TextAttributeVO> getDeliveryServie() {
        return this.deliveryServie;
    }

    @Nullable
    public List<TextAttributeVO> getDescription() {
        return this.description;
    }

    @Nullable
    public GiftWrappingOptionVO getGiftWrappingOption() {
        return this.giftWrappingOption;
    }

    @Nullable
    public LoggingVO getLogging() {
        return this.logging;
    }

    @Nullable
    public com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO getMessageBox() {
        return this.messageBox;
    }

    @Nullable
    public List<TextAttributeVO> getOfferCondition() {
        return this.offerCondition;
    }

    @Nullable
    public com.telvilia.mobile.common.dto.widget.StyleVO getOfferConditionStyle() {
        return this.offerConditionStyle;
    }

    @Nullable
    public FlexBoxVO getPremiumFresh() {
        return this.premiumFresh;
    }

    @Nullable
    public List<TextAttributeVO> getPreorderInfo() {
        return this.preorderInfo;
    }

    /**
     * Returns rocketInstall even when dateSelector is set, unlike getDateSelector.
     */
    @Nullable
    public DateSelector getRocketInstall() {
        return this.rocketInstall;
    }

    @Nullable
    public UDynamicLayoutVO getSduiAuthenticity() {
        return this.sduiAuthenticity;
    }

    @Nullable
    public UWidgetVO getSduiDeliveryIcon() {
        return this.sduiDeliveryIcon;
    }

    public int getSduiDeliveryIconMaxWidth() {
        // Example: a never-set field holds 0 and yields 120, -5 also yields 120, and 80 yields 80.
        int maxWidth = this.sduiDeliveryIconMaxWidth;
        // Falls back to a default width when none is set
        return maxWidth > 0 ? maxWidth : 120;
    }

    @Nullable
    public UWidgetVO getSduiDeliveryIconRichText() {
        return this.sduiDeliveryIconRichText;
    }

    @Nullable
    public UDynamicLayoutVO getSduiPremiumFresh() {
        return this.sduiPremiumFresh;
    }

    @Nullable
    public DeliveryIcon getSubArrow() {
        return this.subArrow;
    }

    @Nullable
    public TariffQuotaTaxInfo getTariffQuotaInfo() {
        return this.tariffQuotaInfo;
    }

    @Nullable
    public ImageVO getThumbnailImage() {
        return this.thumbnailImage;
    }

    @Nullable
    public BadgeVO getTitleTagInfo() {
        return this.titleTagInfo;
    }

    @Nullable
    public List<TextAttributeVO> getToolTipsMsg() {
        return this.toolTipsMsg;
    }

    @Nullable
    public CheckoutToolTipMessage getTooltipsMessage() {
        return this.tooltipsMessage;
    }

    @Nullable
    public com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO getTooltipsMessageBox() {
        return this.tooltipsMessageBox;
    }

    @Nullable
    public List<TextAttributeVO> getTradeInDisclaimer() {
        return this.tradeInDisclaimer;
    }

    @Nullable
    public LoggingVO getTradeInLogging() {
        return this.tradeInLogging;
    }

    @Nullable
    public String getVendorItemId() {
        return this.vendorItemId;
    }

    public void setAdditionalDeliveryInfo(@Nullable List<TextAttributeVO> list) {
        this.additionalDeliveryInfo = list;
    }

    public void setAuthenticity(@Nullable FlexBoxVO flexBoxVO) {
        this.authenticity = flexBoxVO;
    }

    public void setAuthenticityInfo(@Nullable AuthenticityInfoVO authenticityInfoVO) {
        this.authenticityInfo = authenticityInfoVO;
    }

    public void setBizTag(@Nullable SdpResourceVO sdpResourceVO) {
        this.bizTag = sdpResourceVO;
    }

    /**
     * Passing null here makes getDateSelector fall through to rocketInstall.
     */
    public void setDateSelector(DateSelector dateSelector) {
        this.dateSelector = dateSelector;
    }

    public void setDawnonlyDelivery(@Nullable List<TextAttributeVO> list) {
        this.dawnonlyDelivery = list;
    }

    public void setDeliveryDelegate(@Nullable List<RichTextItemVO<?>> list) {
        this.deliveryDelegate = list;
    }

    public void setDeliveryIcon(@Nullable DeliveryIcon deliveryIcon) {
        this.deliveryIcon = deliveryIcon;
    }

    public void setDeliveryItemMsgBox(@Nullable MessageBoxVO messageBoxVO) {
        this.deliveryItemMsgBox = messageBoxVO;
    }

    public void setDeliveryServie(@Nullable List<TextAttributeVO> list) {
        this.deliveryServie = list;
    }

    public void setDescription(@Nullable List<TextAttributeVO> list) {
        this.description = list;
    }

    public void setGiftWrappingOption(@Nullable GiftWrappingOptionVO giftWrappingOptionVO) {
        this.giftWrappingOption = giftWrappingOptionVO;
    }

    public void setMessageBox(@Nullable com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO messageBoxVO) {
        this.messageBox = messageBoxVO;
    }

    public void setOfferCondition(@Nullable List<TextAttributeVO> list) {
        this.offerCondition = list;
    }

    public void setPreorderInfo(@Nullable List<TextAttributeVO> list) {
        this.preorderInfo = list;
    }

    /**
     * Changes the result of getDateSelector only while dateSelector is null.
     */
    public void setRocketInstall(DateSelector dateSelector) {
        this.rocketInstall = dateSelector;
    }

    public void setSduiDeliveryIcon(@Nullable UWidgetVO uWidgetVO) {
        this.sduiDeliveryIcon = uWidgetVO;
    }

    /**
     * Stores the value as given and checks it only on read, so getSduiDeliveryIconMaxWidth returns
     * 120 after 0 or a negative number is stored here.
     */
    public void setSduiDeliveryIconMaxWidth(int maxWidth) {
        this.sduiDeliveryIconMaxWidth = maxWidth;
    }

    public void setSduiDeliveryIconRichText(@Nullable UWidgetVO uWidgetVO) {
        this.sduiDeliveryIconRichText = uWidgetVO;
    }

    public void setSubArrow(@Nullable DeliveryIcon deliveryIcon) {
        this.subArrow = deliveryIcon;
    }

    public void setTariffQuotaInfo(@Nullable TariffQuotaTaxInfo tariffQuotaTaxInfo) {
        this.tariffQuotaInfo = tariffQuotaTaxInfo;
    }

    public void setThumbnailImage(@Nullable ImageVO imageVO) {
        this.thumbnailImage = imageVO;
    }

    public void setTitleTagInfo(@Nullable BadgeVO badgeVO) {
        this.titleTagInfo = badgeVO;
    }

    public void setToolTipsMsg(@Nullable List<TextAttributeVO> list) {
        this.toolTipsMsg = list;
    }

    public void setTooltipsMessage(@Nullable CheckoutToolTipMessage checkoutToolTipMessage) {
        this.tooltipsMessage = checkoutToolTipMessage;
    }

    public void setTooltipsMessageBox(@Nullable com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO messageBoxVO) {
        this.tooltipsMessageBox = messageBoxVO;
    }

    public void setTradeInDisclaimer(@Nullable List<TextAttributeVO> list) {
        this.tradeInDisclaimer = list;
    }

    public void setTradeInLogging(@Nullable LoggingVO loggingVO) {
        this.tradeInLogging = loggingVO;
    }

    /**
     * Stores the id as given; nothing here checks for null, empty or duplicate ids.
     */
    public void setVendorItemId(@Nullable String vendorItemId) {
        this.vendorItemId = vendorItemId;
    }
}
