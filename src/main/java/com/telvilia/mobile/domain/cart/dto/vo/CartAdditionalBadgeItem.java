/*
 * Holds the data of one additional cart badge: text content, colours and corner radius, a link,
 * several logging objects, popup and bottom-sheet payloads, flexbox and rich-text layouts, and
 * promotion-timer details. Almost every field is nullable and read through a plain getter. Only
 * cornerRadius, flexboxContent, imageVO and sduiFlexboxContent have setters, and benefitId is also
 * a public field. Two static factories build badges from a text list or from a cash-back object
 * and fill only badge type, content and two colours. The VFP and UT-coupon logging getters pass
 * their object through a cart logging helper on every read before returning it.
 */
package com.telvilia.mobile.domain.cart.dto.vo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO;
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO;
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO;
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO;
import com.telvilia.front.datamodel.common.definition.rds.parts.BadgeVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.PromotionTimerInfoVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.MarginVO;
import com.telvilia.mobile.domain.cart.common.bottomsheet.CartWowDiscountBottomSheetVO;
import com.telvilia.mobile.domain.cart.common.dto.CartDiscountCouponPopupVO;
import com.telvilia.mobile.domain.cart.dto.CartCashBackVO;
import com.telvilia.mobile.domain.cart.util.CartLoggerHelperKt;
import com.telvilia.mobile.foundation.dto.DTO;

import java.util.List;

public class CartAdditionalBadgeItem implements DTO {
    @Nullable
    private List<TextAttributeVO> content;
    @Nullable
    private List<TextAttributeVO> subContent;

    @Nullable
    private String backgroundColor;
    @Nullable
    private String iconColor;
    @Nullable
    private String borderColor;
    /**
     * Boxed, so an unset radius stays null and can be told apart from an explicit 0.
     */
    @Nullable
    private Integer cornerRadius;

    /**
     * A primitive, so it is false unless set; neither factory nor any setter here changes it.
     */
    private boolean useServerStyle;
    @Nullable
    private String badgeType;
    @Nullable
    private String link;
    @Nullable
    private LoggingVO commonLogging;
    @Nullable
    private String logging;
    @Nullable
    private CartCouponPopupVO couponPopupInfo;
    @Nullable
    private ImageVO badgeIcon;
    @Nullable
    private LoggingVO ccidLogging;
    @Nullable
    private LoggingVO vfpLogging;
    @Nullable
    private BadgeVO cashbackBadge;
    @Nullable
    private FlexBoxVO flexboxContent;
    @Nullable
    private UDynamicLayoutVO sduiFlexboxContent;
    @Nullable
    private ImageVO imageVO;
    @Nullable
    private MarginVO margin;
    @Nullable
    private CartWowDiscountBottomSheetVO discountCouponBottomSheet;
    @Nullable
    private CartDiscountCouponPopupVO discountCouponPopUp;
    @Nullable
    private CartCashRewardBadgeInfoVO cashRewardBadgeInfo;
    @Nullable
    private RdsTextViewVO contentRdsTextView;
    @Nullable
    private List<RichTextItemVO<?>> richTextContent;
    @Nullable
    private List<RichTextItemVO<?>> priceLabelRichText;
    @Nullable
    private PriceDropFlexboxInfoVO priceDropFlexboxInfo;
    @Nullable
    private PromotionTimerInfoVO promotionTimerInfo;
    /**
     * Public as well as returned by getBenefitId; with no setter, assigning the field directly is
     * the only way this class offers to change it.
     */
    @Nullable
    public String benefitId;
    @Nullable private LoggingVO utCouponLogging;
    @Nullable private PromotionTimerPosition promotionTimerPosition;

    /**
     * Gives background and border the same value, "#00FFFFFF", which in #AARRGGBB form has a zero
     * alpha byte. The list is stored as given, so later changes to it show through getContent.
     * Every other field keeps its default: null, or false for useServerStyle.
     */
    @NonNull
    public static CartAdditionalBadgeItem transformFrom(@NonNull List<TextAttributeVO> textList, @NonNull String badgeType) {
        CartAdditionalBadgeItem badgeItem = new CartAdditionalBadgeItem();
        badgeItem.badgeType = badgeType;
        badgeItem.content = textList;
        badgeItem.backgroundColor = "#00FFFFFF";
        badgeItem.borderColor = "#00FFFFFF";
        return badgeItem;
    }

    /**
     * Takes the badge type and the cash-reward text list from the cash-back object and pairs them
     * with a "#FFFFFF" background and a "#CCCCCC" border, so here the border differs from the
     * background, unlike in the text-list factory.
     */
    @NonNull
    public static CartAdditionalBadgeItem transformFrom(@NonNull CartCashBackVO cartCashBackVO) {
        CartAdditionalBadgeItem badgeItem = new CartAdditionalBadgeItem();
        badgeItem.badgeType = cartCashBackVO.getBadgeType();
        badgeItem.content = cartCashBackVO.getCashReward();
        badgeItem.backgroundColor = "#FFFFFF";
        badgeItem.borderColor = "#CCCCCC";

        return badgeItem;
    }

    @Nullable
    public String getBackgroundColor() {
        return backgroundColor;
    }

    @Nullable
    public ImageVO getBadgeIcon() {
        return badgeIcon;
    }

    @Nullable
    public String getBadgeType() {
        return badgeType;
    }

    @Nullable
    public String getBenefitId() {
        return benefitId;
    }

    @Nullable
    public String getBorderColor() {
        return borderColor;
    }

    public boolean isUseServerStyle() {
        return useServerStyle;
    }

    @Nullable
    public CartCashRewardBadgeInfoVO getCashRewardBadgeInfo() {
        return cashRewardBadgeInfo;
    }

    @Nullable
    public BadgeVO getCashbackBadge() {
        return cashbackBadge;
    }

    @Nullable
    public LoggingVO getCcidLogging() {
        return ccidLogging;
    }

    @Nullable
    public LoggingVO getCommonLogging() {
        return commonLogging;
    }

    @Nullable
    public List<TextAttributeVO> getContent() {
        return content;
    }

    @Nullable
    public RdsTextViewVO getContentRdsTextView() {
        return contentRdsTextView;
    }

    @Nullable
    public Integer getCornerRadius() {
        return cornerRadius;
    }

    @Nullable
    public CartCouponPopupVO getCouponPopupInfo() {
        return couponPopupInfo;
    }

    @Nullable
    public CartWowDiscountBottomSheetVO getDiscountCouponBottomSheet() {
        return discountCouponBottomSheet;
    }

    @Nullable
    public CartDiscountCouponPopupVO getDiscountCouponPopUp() {
        return discountCouponPopUp;
    }

    @Nullable
    public FlexBoxVO getFlexboxContent() {
        return flexboxContent;
    }

    @Nullable
    public String getIconColor() {
        return iconColor;
    }

    @Nullable
    public ImageVO getImageVO() {
        return imageVO;
    }

    /**
     * Backed by the layout field declared further down; neither factory sets it, so badges built
     * by them return null here.
     */
    @Nullable
    public AdditionalBadgeItemLayout getLayout() {
        return layout;
    }

    @Nullable
    public String getLink() {
        return link;
    }

    @Nullable
    public String getLogging() {
        return logging;
    }

    @Nullable
    public MarginVO getMargin() {
        return margin;
    }

    @Nullable
    public PriceDropFlexboxInfoVO getPriceDropFlexboxInfo() {
        return priceDropFlexboxInfo;
    }

    @Nullable
    public List<RichTextItemVO<?>> getPriceLabelRichText() {
        return priceLabelRichText;
    }

    @Nullable
    public PromotionTimerInfoVO getPromotionTimerInfo() {
        return promotionTimerInfo;
    }

    @Nullable
    public PromotionTimerPosition getPromotionTimerPosition() {
        return promotionTimerPosition;
    }

    @Nullable
    public List<RichTextItemVO<?>> getRichTextContent() {
        return richTextContent;
    }

    @Nullable
    public UDynamicLayoutVO getSduiFlexboxContent() {
        return sduiFlexboxContent;
    }

    @Nullable
    public List<TextAttributeVO> getSubContent() {
        return subContent;
    }

    @Nullable
    public LoggingVO getUtCouponLogging() {
        // The helper receives utCouponLogging on every call of this getter, including when the
        // field is null, and the same object is then returned; each repeated read runs the helper
        // on it again.
        CartLoggerHelperKt.addCartIdFromSharedPref(utCouponLogging);
        return utCouponLogging;
    }

    @Nullable
    public LoggingVO getVFPLogging() {
        // vfpLogging gets the same treatment as utCouponLogging, while getCommonLogging and
        // getCcidLogging return their fields without going through the helper.
        CartLoggerHelperKt.addCartIdFromSharedPref(vfpLogging);
        return vfpLogging;
    }

    @Nullable
    private AdditionalBadgeItemLayout layout;

    /**
     * The only layout value; any other badge reports a null layout from getLayout.
     */
    public enum AdditionalBadgeItemLayout {
        ONE_LINE_WITH_COUPON
    }

    /**
     * The values getPromotionTimerPosition can return; nothing in this class sets
     * promotionTimerPosition, so badges from the factories return null.
     */
    public enum PromotionTimerPosition {
        DEFAULT,
        ORIGINAL_PRICE,
        OVER_THRESHOLD_COUPON
    }

    /**
     * Apart from the factories and the public benefitId, these four setters are the only way this
     * class lets callers change a field.
     */
    public void setCornerRadius(@Nullable Integer cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setFlexboxContent(@Nullable FlexBoxVO flexboxContent) {
        this.flexboxContent = flexboxContent;
    }

    public void setImageVO(@Nullable ImageVO imageVO) {
        this.imageVO = imageVO;
    }

    public void setSduiFlexboxContent(@Nullable UDynamicLayoutVO sduiFlexboxContent) {
        this.sduiFlexboxContent = sduiFlexboxContent;
    }
}
