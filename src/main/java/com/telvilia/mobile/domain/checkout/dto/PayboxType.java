/*
 * Holds the data for one payment-option box on the checkout screen. This covers its texts,
 * colours, tooltips, flex-box and server-driven layouts, logging payloads, and the card,
 * installment and bank choices a user can pick from. Most fields are plain state, and many have a
 * getter but no setter in this class. Three list models are rebuilt on every call from the raw
 * lists plus the stored selection indexes, so a caller sets the lists and indexes first and reads
 * the models afterwards. Two predicates classify the box by its type string together with the
 * presence of payboxFlexBox.
 */
package com.telvilia.mobile.domain.checkout.dto;

import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO;
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO;
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO;
import com.telvilia.front.datamodel.common.definition.rds.parts.TagVO;
import com.telvilia.mobile.common.dto.TooltipNudgeDataVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements Serializable, so standard Java serialization of an instance succeeds only if every
 * non-null, non-transient field value is itself serializable at runtime.
 */
public class PayboxType implements VO, Serializable{
    /**
     * Three card-register view kinds; the type field that the predicates below compare is a plain
     * String, not this enum.
     */
    public enum PayBoxViewType{
        PAYBOX_ITEM_TYPE_WOW_CARD_REGISTER,
        PAYBOX_ITEM_TYPE_WOW_CARD_REGISTER_OVER_CARD_CCID,
        PAYBOX_ITEM_TYPE_WOW_CARD_REGISTER_OVER_CARD_NO_CCID
    }
    @Nullable
    private List<String> payboxBankList;
    private List<String> payboxCardInstallmentList;
    @Nullable
    private List<TextAttributeVO> subTitle;
    private List<TextAttributeVO> payboxCardInstallmentText;
    private CheckoutTextVO payboxAccount;
    private CheckoutTextVO payboxDescription;

    @Nullable
    private List<PayBoxCardListItem> payboxCardList;
    @Nullable
    private List<PayboxCardInstallmentListItem> payboxCardInstallmentItems;
    @Nullable
    private List<PayBoxBankListItem> payboxBankItemList;
    /**
     * Index of the selected card in payboxCardList. getPayboxCardInstallmentListModel also
     * compares against it to mark the selected installment row. It is never range-checked in this
     * class.
     */
    private int payboxCardSelectIndex;//카드 선택 index
    /**
     * Index of the selected bank, passed to whichever bank list getPayboxBankListModel chooses.
     */
    private int payboxBankSelectIndex;//은행 선택 index
    /**
     * Overwritten by getPayboxCardInstallmentListModel whenever payboxCardInstallmentList has
     * entries, so a model passed to the setter is not what the getter hands back.
     */
    private PayboxCardInstallmentListModel payboxCardInstallmentListModel;
    private String payboxCardInstallmentBorderColor;
    @Nullable
    private String payboxCardBorderColor;
    @Nullable
    private String payboxBankBorderColor;
    @Nullable
    private String payboxPayLaterInstallmentBorderColor;
    /**
     * Starts true, so a box built without this value reports installments as enabled until
     * setPayboxCardInstallmentEnable(false) is called.
     */
    private boolean payboxCardInstallmentEnable = true;
    @Nullable
    private LoggingVO payboxCardListLogging;

    public int getPayTypeindex() {
        return payTypeindex;
    }

    public void setPayTypeindex(int payTypeindex) {
        this.payTypeindex = payTypeindex;
    }

    /**
     * Primitive int, so it reads 0 until setPayTypeindex is called.
     */
    private int payTypeindex;

    @Nullable
    private LoggingVO payboxLogging;

    public boolean isDisable() {
        return disable;
    }

    public void setDisable(boolean disable) {
        this.disable = disable;
    }
    private boolean disable;

    public CheckoutTextVO getPayboxDescription() {
        return payboxDescription;
    }

    public void setPayboxDescription(CheckoutTextVO payboxDescription) {
        this.payboxDescription = payboxDescription;
    }

    public CheckoutTextVO getPayboxAccount() {
        return payboxAccount;
    }

    public void setPayboxAccount(CheckoutTextVO payboxAccount) {
        this.payboxAccount = payboxAccount;
    }

    public List<TextAttributeVO> getTitle() {
        return title;
    }

    public void setTitle(List<TextAttributeVO> title) {
        this.title = title;
    }

    private List<TextAttributeVO> title;

    @Nullable
    public List<TextAttributeVO> getSubTitle() {
        return subTitle;
    }

    /**
     * String discriminator read by getType and by the two flex-box predicates; null matches
     * neither predicate.
     */
    @Nullable
    private String type;

    public boolean getOnlyUseFlexBoxAction() {
        return onlyUseFlexBoxAction;
    }

    public void setOnlyUseFlexBoxAction(boolean onlyUseFlexBoxAction) {
        this.onlyUseFlexBoxAction = onlyUseFlexBoxAction;
    }

    private boolean onlyUseFlexBoxAction;

    @Nullable
    public FlexBoxVO getPayboxFlexBox() {
        return payboxFlexBox;
    }

    @Nullable
    public FlexBoxVO getPayboxFlexBoxFti() {
        return payboxFlexBoxFti;
    }

    @Nullable
    private FlexBoxVO payboxFlexBoxFti;

    @Nullable
    private FlexBoxVO payboxFlexBox;

    @Nullable
    public List<RichTextItemVO<?>> getPaymentInstruction() {
        return paymentInstruction;
    }

    @Nullable
    private List<RichTextItemVO<?>> paymentInstruction;
    private CheckoutCashBackInfo cashBackInfo;
    private CheckoutInfoIcon payboxTypeInfo;
    /**
     * Plain flag set through setSelected; nothing in this class ties it to payboxCardSelectIndex
     * or payboxBankSelectIndex.
     */
    private boolean selected;

    @Nullable
    public List<String> getBankCode() {
        return bankCode;
    }

    @Nullable
    private List<String> bankCode;
    @Nullable
    private List<String> cardCode;

    @Nullable
    public List<String> getCardCode() {
        return cardCode;
    }

    public boolean isSelected() {
        return selected;
    }
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public CheckoutInfoIcon getPayboxTypeInfo() {
        return payboxTypeInfo;
    }

    public void setPayboxTypeInfo(CheckoutInfoIcon payboxTypeInfo) {
        this.payboxTypeInfo = payboxTypeInfo;
    }

    public CheckoutCashBackInfo getCashBackInfo() {
        return cashBackInfo;
    }

    public void setCashBackInfo(CheckoutCashBackInfo cashBackInfo) {
        this.cashBackInfo = cashBackInfo;
    }

    private CheckoutToolTipMessage payboxTypeInfoTooltipMsg;
    private CheckoutToolTipMessage toolTipsMsg;

    public CheckoutToolTipMessage getPayboxTypeInfoTooltipMsg() {
        return payboxTypeInfoTooltipMsg;
    }

    public void setPayboxTypeInfoTooltipMsg(CheckoutToolTipMessage payboxTypeInfoTooltipMsg) {
        this.payboxTypeInfoTooltipMsg = payboxTypeInfoTooltipMsg;
    }

    public CheckoutToolTipMessage getToolTipsMsg() {
        return toolTipsMsg;
    }

    public void setToolTipsMsg(CheckoutToolTipMessage toolTipsMsg) {
        this.toolTipsMsg = toolTipsMsg;
    }

    public String getPayboxCardInstallmentBorderColor() {
        return payboxCardInstallmentBorderColor;
    }

    public void setPayboxCardInstallmentBorderColor(String payboxCardInstallmentBorderColor) {
        this.payboxCardInstallmentBorderColor = payboxCardInstallmentBorderColor;
    }

    @Nullable
    public String getPayboxPayLaterInstallmentBorderColor() {
        return payboxPayLaterInstallmentBorderColor;
    }

    @Nullable
    public List<PayboxCardInstallmentListItem> getPayboxCardInstallmentItems() {
        return payboxCardInstallmentItems;
    }

    public void setPayboxCardInstallmentItems(@Nullable List<PayboxCardInstallmentListItem> payboxCardInstallmentItems) {
        this.payboxCardInstallmentItems = payboxCardInstallmentItems;
    }

    public List<String> getPayboxCardInstallmentList() {
        return payboxCardInstallmentList;
    }

    public void setPayboxCardInstallmentList(List<String> payboxCardInstallmentList) {
        this.payboxCardInstallmentList = payboxCardInstallmentList;
    }

    @Nullable
    private PayBoxCardInstallmentSelectBoxVO payboxCardInstallmentSelectBox;

    @Nullable
    public PayBoxCardInstallmentSelectBoxVO getPayboxCardInstallmentSelectBox() {
        return payboxCardInstallmentSelectBox;
    }

    @Nullable
    private PayLaterInstallmentSelectBoxVO payLaterInstallmentSelectBox;

    @Nullable
    public PayLaterInstallmentSelectBoxVO getPayLaterInstallmentSelectBox() {
        return payLaterInstallmentSelectBox;
    }

    @Nullable
    private PayLaterInstallmentMessageBoxVO payLaterInstallmentMessageBox;

    @Nullable
    public PayLaterInstallmentMessageBoxVO getPayLaterInstallmentMessageBox() {
        return payLaterInstallmentMessageBox;
    }

    public List<TextAttributeVO> getPayboxCardInstallmentText() {
        return payboxCardInstallmentText;
    }

    public void setPayboxCardInstallmentText(List<TextAttributeVO> payboxCardInstallmentText) {
        this.payboxCardInstallmentText = payboxCardInstallmentText;
    }

    public void setPayboxCardInstallmentListModel(PayboxCardInstallmentListModel payboxCardInstallmentListModel) {
        this.payboxCardInstallmentListModel = payboxCardInstallmentListModel;
    }

    /**
     * Builds a new PayBoxCardListModel on each call from payboxCardList and payboxCardSelectIndex
     * as they are at that moment. A null or empty list gives null rather than an empty model, so
     * callers must null-check. For example, two cards with index 1 give a model over both cards
     * with index 1, and the index is passed on unchecked.
     */
    @Nullable
    public PayBoxCardListModel getPayboxCardListModel() {
        return (payboxCardList != null && !payboxCardList.isEmpty()) ? new PayBoxCardListModel(payboxCardList, payboxCardSelectIndex) : null;
    }

    public boolean isPayboxCardInstallmentEnable() {
        return payboxCardInstallmentEnable;
    }

    public void setPayboxCardInstallmentEnable(boolean payboxCardInstallmentEnable) {
        this.payboxCardInstallmentEnable = payboxCardInstallmentEnable;
    }

    @Nullable
    public String getPayboxCardBorderColor() {
        return payboxCardBorderColor;
    }

    @Nullable
    public PayBoxWowCardRegister getContent() {
        return content;
    }

    @Nullable
    private PayBoxWowCardRegister content;

    @Nullable
    public List<PayBoxBankListItem> getPayboxBankItemList() {
        return payboxBankItemList;
    }

    @Nullable
    private UDynamicLayoutVO sduiPayboxFlexBox;

    @Nullable
    public UDynamicLayoutVO getSduiPayboxFlexBox() {
        return sduiPayboxFlexBox;
    }

    @Nullable
    public UDynamicLayoutVO getInstructionMessage() {
        return instructionMessage;
    }

    @Nullable
    private UDynamicLayoutVO instructionMessage;
    @Nullable
    private List<TextAttributeVO> payboxCardText;
    @Nullable
    private List<TextAttributeVO> payboxBankText;
    /**
     * Kept beside sduiCcidInfo, which the annotation points new code to; the two are separate
     * fields and neither getter falls back to the other.
     */
    @Deprecated(since = "use sduiCcidInfo instead")
    @Nullable
    private FlexBoxVO ccidInfo;
    @Nullable
    private UDynamicLayoutVO sduiCcidInfo;

    @Nullable
    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(@Nullable String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    @Nullable
    private String redirectUrl;


    @Nullable
    public LoggingVO getInstallmentLogging() {
        return installmentLogging;
    }

    public void setInstallmentLogging(@Nullable LoggingVO installmentLogging) {
        this.installmentLogging = installmentLogging;
    }

    @Nullable
    private LoggingVO installmentLogging;

    /**
     * Starts false and has only a getter in this class.
     */
    private boolean hideRadioButton = false;

    @Nullable
    public FlexBoxVO getCcidInfo() {
        return ccidInfo;
    }

    public void setCcidInfo(@Nullable FlexBoxVO ccidInfo) {
        this.ccidInfo = ccidInfo;
    }

    @Nullable
    public UDynamicLayoutVO getSduiCcidInfo() {
        return sduiCcidInfo;
    }

    @Nullable
    public List<RichTextItemVO<?>> getDeliveryText() {
        return deliveryText;
    }

    @Nullable
    private List<RichTextItemVO<?>> deliveryText;

    public boolean isHideRadioButton() {
        return hideRadioButton;
    }

    @Nullable
    public TagVO getTitleTag() {
        return titleTag;
    }

    public void setTitleTag(@Nullable TagVO titleTag) {
        this.titleTag = titleTag;
    }

    @Nullable
    private TagVO titleTag;

    @Nullable
    public String getType() {
        return type;
    }
    private CheckoutImageInfo deliveryIcon;

    public CheckoutImageInfo getDeliveryIcon() {
        return deliveryIcon;
    }

    public void setDeliveryIcon(CheckoutImageInfo deliveryIcon) {
        this.deliveryIcon = deliveryIcon;
    }

    @Nullable
    private BottomSheetInfo payboxInstallmentBottomSheet;

    @Nullable
    public BottomSheetInfo getPayboxInstallmentBottomSheet() {
        return payboxInstallmentBottomSheet;
    }

    public void setPayboxInstallmentBottomSheet(@Nullable final BottomSheetInfo payboxInstallmentBottomSheet) {
        this.payboxInstallmentBottomSheet = payboxInstallmentBottomSheet;
    }

    @Nullable
    private TooltipNudgeDataVO payboxInstallmentTooltip;

    @Nullable
    public TooltipNudgeDataVO getPayboxInstallmentTooltip() {
        return payboxInstallmentTooltip;
    }

    public void setPayboxInstallmentTooltip(@Nullable final TooltipNudgeDataVO payboxInstallmentTooltip) {
        this.payboxInstallmentTooltip = payboxInstallmentTooltip;
    }

    @Nullable
    private TooltipNudgeDataVO payboxCardTooltip;

    @Nullable
    public TooltipNudgeDataVO getPayboxCardTooltip() {
        return payboxCardTooltip;
    }

    public void setPayboxCardTooltip(@Nullable final TooltipNudgeDataVO payboxCardTooltip) {
        this.payboxCardTooltip = payboxCardTooltip;
    }

    @Nullable
    private PayboxCarousel payboxInstallmentCarousel;

    @Nullable
    public PayboxCarousel getPayboxInstallmentCarousel() {
        return payboxInstallmentCarousel;
    }

    public void setPayboxInstallmentCarousel(@Nullable final PayboxCarousel payboxInstallmentCarousel) {
        this.payboxInstallmentCarousel = payboxInstallmentCarousel;
    }

    @Nullable
    public int getTopPadding() {
        return topPadding;
    }

    @Nullable
    public int getBottomPadding() {
        return bottomPadding;
    }

    /**
     * Primitive int despite the annotation, so it defaults to 0 and can never hold null; the same
     * holds for bottomPadding.
     */
    @Nullable
    private int topPadding;
    @Nullable
    private int bottomPadding;
    @Nullable
    private WowCardNudgeType wowCardNudgeType;
    @Nullable
    private List<EventModel> loggings;

    public EventModel getLogging() {
        return logging;
    }

    public void setLogging(EventModel logging) {
        this.logging = logging;
    }

    private EventModel logging;

    @Nullable
    public List<EventModel> getLoggings() {
        return loggings;
    }

    public void setLoggings(@Nullable List<EventModel> loggings) {
        this.loggings = loggings;
    }

    @Nullable
    public LoggingVO getPayboxLogging() {
        return payboxLogging;
    }

    @Nullable
    public WowCardNudgeType getWowCardNudgeType() {
        return wowCardNudgeType;
    }

    @Nullable
    public PayBoxPaddingOverride getPaddingOverride() {
        return paddingOverride;
    }

    public void setPaddingOverride(@Nullable PayBoxPaddingOverride paddingOverride) {
        this.paddingOverride = paddingOverride;
    }

    @Nullable
    private PayBoxPaddingOverride paddingOverride;

    @Nullable
    public String getPayboxBankBorderColor() {
        return payboxBankBorderColor;
    }

    @Nullable
    public List<TextAttributeVO> getPayboxCardText() {
        return payboxCardText;
    }

    @Nullable
    public List<TextAttributeVO> getPayboxBankText() {
        return payboxBankText;
    }
    
    /**
     * Stores the index only; whichever list getPayboxBankListModel later picks receives it as is.
     */
    public void setPayboxBankSelectIndex(int bankSelectIndex){
        payboxBankSelectIndex = bankSelectIndex;
    }
    
    /**
     * Read at call time by getPayboxCardListModel; a null or empty list makes that getter return
     * null.
     */
    public void setPayboxCardList(@Nullable final List<PayBoxCardListItem> payboxCardList) {
        this.payboxCardList = payboxCardList;
    }

    /**
     * Used by getPayboxBankListModel only when payboxBankList is null or empty.
     */
    public void setPayboxBankItemList(@Nullable final List<PayBoxBankListItem> payboxBankItemList) {
        this.payboxBankItemList = payboxBankItemList;
    }

    /**
     * True only when type is exactly "PAYBOX_ITEM_TYPE_FLEXBOX" and payboxFlexBox is non-null. The
     * null check on type comes first so equals is never called on null. A matching type with no
     * flex box still returns false.
     */
    public boolean isPayboxFlexboxItem() {
        return this.type != null && this.type.equals("PAYBOX_ITEM_TYPE_FLEXBOX") && this.payboxFlexBox != null;
    }

    /**
     * Same test as isPayboxFlexboxItem but for the fixed-amount type string; it also requires
     * payboxFlexBox, not payboxFlexBoxFti, to be non-null.
     */
    public boolean isPayBoxFlexboxWowCardFixedAmountItem() {
        return this.type != null && this.type.equals("PAYBOX_ITEM_TYPE_FLEXBOX_WOW_CARD_FIXED_AMOUNT") && this.payboxFlexBox != null;
    }

    @Nullable
    public List<PayBoxCardListItem> getPayboxCardList() {
        return payboxCardList;
    }

    /**
     * A non-empty list here takes precedence over payboxBankItemList in getPayboxBankListModel.
     */
    public void setPayboxBankList(@Nullable List<String> payboxBankList) {
        this.payboxBankList = payboxBankList;
    }

    /**
     * Also drives which installment row getPayboxCardInstallmentListModel marks as selected.
     */
    public void setPayboxCardSelectIndex(int payboxCardSelectIndex) {
        this.payboxCardSelectIndex = payboxCardSelectIndex;
    }


    public int getPayboxCardSelectIndex() {
        return payboxCardSelectIndex;
    }

    public int getPayboxBankSelectIndex() {
        return payboxBankSelectIndex;
    }

    @Nullable
    public List<String> getPayboxBankList() {
        return payboxBankList;
    }

    /**
     * Rebuilds the installment model from payboxCardInstallmentList on every call, one row per
     * string and in list order. It stores the result in the payboxCardInstallmentListModel field
     * before returning it. With a null or empty list it returns null and leaves the field
     * untouched.
     */
    public PayboxCardInstallmentListModel getPayboxCardInstallmentListModel() {
        
        // Checks for null before size, since calling size on a null list would throw.
        if(payboxCardInstallmentList!=null && payboxCardInstallmentList.size()>0){
            payboxCardInstallmentListModel = new PayboxCardInstallmentListModel();
            PayboxCardInstallmentListItem payboxCardInstallmentListItem;
        // Starts each rebuild with a new empty row list, so rows from an earlier call are never
        // carried over.
        payboxCardInstallmentListModel.setPayboxCardInstallmentListItemList(new ArrayList<>());
        for(int i = 0; i<payboxCardInstallmentList.size();i++){
            payboxCardInstallmentListItem = new PayboxCardInstallmentListItem();
            payboxCardInstallmentListItem.setCardInstallmentInfo(payboxCardInstallmentList.get(i));
            // Compares against the card selection index. With entries "3 months" and "6 months"
            // and index 1, row 0 is unselected and row 1 selected; an index outside 0..size-1,
            // such as -1 or 5, leaves every row unselected.
            if(i==getPayboxCardSelectIndex()){
                payboxCardInstallmentListItem.setSelect(true);
            }else {
                payboxCardInstallmentListItem.setSelect(false);
            }
            payboxCardInstallmentListModel.getPayboxCardInstallmentListItemList().add(payboxCardInstallmentListItem);
        }
        return payboxCardInstallmentListModel;
        }else{
        return null;
        }
        
        
    }

    @Nullable
    public LoggingVO getPayboxCardListLogging() {
        return payboxCardListLogging;
    }

    @Nullable
    public LoggingVO getPayboxCardLogging() {
        return payboxCardLogging;
    }

    @Nullable
    private LoggingVO payboxCardLogging;

    /**
     * Chooses one of two bank sources and wraps it with payboxBankSelectIndex in a new model on
     * each call; the other source is passed as null. If neither list has entries, it returns null
     * rather than an empty model.
     */
    @Nullable
    public PayBoxBankListModel getPayboxBankListModel() {
        if (payboxBankList != null && !payboxBankList.isEmpty()) {
            // Strings win: when both lists are non-empty, payboxBankItemList is ignored. For
            // example, a list of two bank names plus three bank items yields a model over the two
            // names only.
            return new PayBoxBankListModel(payboxBankList, null, payboxBankSelectIndex);
        } else if (payboxBankItemList != null && !payboxBankItemList.isEmpty()) {
            return new PayBoxBankListModel(null, payboxBankItemList, payboxBankSelectIndex);
        } else {
            return null;
        }
    }

    public ClickableInfo getAgreementClickableInfo() {
        return agreementClickableInfo;
    }

    public void setAgreementClickableInfo(final ClickableInfo agreementClickableInfo) {
        this.agreementClickableInfo = agreementClickableInfo;
    }

    private ClickableInfo agreementClickableInfo;
}
