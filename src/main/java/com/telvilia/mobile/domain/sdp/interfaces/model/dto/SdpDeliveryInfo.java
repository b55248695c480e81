/*
 * Holds delivery display data as a serializable DTO: a creation stamp fixed at construction, many
 * nullable text-attribute lists, nested delivery objects and four boolean display flags. Callers
 * read values through getters and fill them through setters. Each setter stores the passed value
 * as is, without copying, so a list or map handed in stays shared with the caller.
 * getDeliveryBadgeList is the only getter that changes state: it swaps a null list for a new empty
 * one and keeps it. The cutoff display type is written by setDeliveryViewType and read back by
 * getDisplayCutoffType.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.HeaderEntryVO;
import com.telvilia.mobile.common.dto.product.DeliveryNoticeBannerVO;
import com.telvilia.mobile.common.dto.product.ProductBadgeVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.util.SystemClockProvider;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.enums.DisplayCutoffType;
import com.telvilia.mobile.foundation.dto.DTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SdpDeliveryInfo implements Serializable, DTO {
    /**
     * Final, so it is assigned exactly once, in the constructor, and no setter can replace it.
     * Each instance keeps the value SystemClockProvider.INSTANCE.c() gave when it was built.
     */
    @Nullable
    private final Long createTime;
    @Nullable
    private List<TextAttributeVO> cutoffDateInfo;
    @Nullable
    private Long countDownTime;
    @Nullable
    private List<TextAttributeVO> cutTime;
    @Nullable
    private List<TextAttributeVO> deliveryDomesticCompanyName;
    @Nullable
    private SdpDeliveryAddressVO deliveryAddressInfo;
    @Nullable
    private List<TextAttributeVO> deliveryRedirect;
    @Nullable
    private List<TextAttributeVO> deliveryCompanyName;
    @Nullable
    private List<TextAttributeVO> deliveryRelatedInfo;
    @Nullable
    private List<TextAttributeVO> countDownFinishText;
    /**
     * Null until set, but never null when read through getDeliveryBadgeList, which fills it on
     * demand.
     */
    @Nullable
    private List<SdpResourceVO> deliveryBadgeList;
    @Nullable
    private List<TextAttributeVO> deliveryBadgeLabel;
    @Nullable
    private List<HeaderEntryVO> deliveryBenefitList;
    @Nullable
    private List<TextAttributeVO> deliveryDateDescriptions;
    @Nullable
    private SdpResourceVO deliveryDateTagImage;
    @Nullable
    private List<TextAttributeVO> deliveryExtraInfo;
    @Nullable
    private List<TextAttributeVO> deliveryCompanyLabel;
    @Nullable
    private SdpImageDescription deliveryNotice;
    @Nullable
    private List<TextAttributeVO> deliveryComments;
    @Nullable
    private List<TextAttributeVO> shippingFee;
    @Nullable
    private SdpSellerReviewsVO sellerReview;
    @Nullable
    private ProductBadgeVO returnFee;
    @Nullable
    private ShippingFeeNudgeVO shippingFeeNudge;
    private boolean hidden;
    private boolean collapsed;
    private boolean supportCollapsible;
    private boolean forceHighlight;
    @Nullable
    private List<TimedCutoffMessageVO> timedCutoffMessages;
    /**
     * Boxed so null can mean "not provided". It is written by setCutoffThreshold, whose
     * capitalisation differs from this field and its getter.
     */
    @Nullable
    private Long cutOffThreshold;
    @Nullable
    private DisplayCutoffType displayCutoffType;
    @Nullable
    private Map<String, String> logInfo;

    @Nullable
    private DeliveryNoticeBannerVO deliveryNoticeBanner;

    /**
     * This is the only constructor, so every instance made with new records createTime here.
     */
    public SdpDeliveryInfo() {
        this.createTime = SystemClockProvider.INSTANCE.c();
    }

    @Nullable
    public Long getCreateTime() {
        return createTime;
    }

    @Nullable
    public List<TextAttributeVO> getCutoffDateInfo() {
        return cutoffDateInfo;
    }

    @Nullable
    public List<TextAttributeVO> getCountDownFinishText() {
        return countDownFinishText;
    }

    @Nullable
    public Long getCountDownTime() {
        return countDownTime;
    }

    @Nullable
    public List<TextAttributeVO> getCutTime() {
        return cutTime;
    }

    @Nullable
    public List<TextAttributeVO> getDeliveryDomesticCompanyName() {
        return deliveryDomesticCompanyName;
    }

    @Nullable
    public SdpDeliveryAddressVO getDeliveryAddressInfo() {
        return deliveryAddressInfo;
    }

    @Nullable
    public List<TextAttributeVO> getDeliveryRedirect() {
        return deliveryRedirect;
    }

    @Nullable
    public List<TextAttributeVO> getDeliveryCompanyName() {
        return deliveryCompanyName;
    }

    @Nullable
    public List<TextAttributeVO> getDeliveryRelatedInfo() {
        return deliveryRelatedInfo;
    }

    @Nullable
    public List<TextAttributeVO> getDeliveryBadgeLabel() {
        return deliveryBadgeLabel;
    }

    /**
     * Never returns null. If the field is null, the getter stores a new empty ArrayList and
     * returns it, so later calls return that same list and items a caller adds to it stay in this
     * object. Example: after setDeliveryBadgeList(null), the next call creates a fresh empty list,
     * and the call after that returns the same instance.
     */
    @NonNull
    public List<SdpResourceVO> getDeliveryBadgeList() {
        return deliveryBadgeList == null
                ? deliveryBadgeList = new ArrayList<>()
                : deliveryBadgeList;
    }

    @Nullable
    public List<HeaderEntryVO> getDeliveryBenefitList() {
        return deliveryBenefitList;
    }

    @Nullable
    public SdpImageDescription getDeliveryNotice() {
        return deliveryNotice;
    }

    @Nullable
    public List<TextAttributeVO> getDeliveryComments() {
        return deliveryComments;
    }

    @Nullable
    public SdpSellerReviewsVO getSellerReview() {
        return sellerReview;
    }

    @Nullable
    public ProductBadgeVO getReturnFee() {
        return returnFee;
    }

    @Nullable
    public ShippingFeeNudgeVO getShippingFeeNudge() {
        return shippingFeeNudge;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isCollapsed() {
        return collapsed;
    }

    public boolean isSupportCollapsible() {
        return supportCollapsible;
    }

    @Nullable
    public List<TextAttributeVO> getDeliveryCompanyLabel() {
        return deliveryCompanyLabel;
    }

    @Nullable
    public List<TextAttributeVO> getDeliveryDateDescriptions() {
        return deliveryDateDescriptions;
    }

    @Nullable
    public SdpResourceVO getDeliveryDateTagImage() {
        return deliveryDateTagImage;
    }

    public boolean isForceHighlight() {
        return forceHighlight;
    }

    @Nullable
    public List<TextAttributeVO> getDeliveryExtraInfo() {
        return deliveryExtraInfo;
    }

    @Nullable
    public List<TextAttributeVO> getShippingFee() {
        return shippingFee;
    }

    @Nullable
    public List<TimedCutoffMessageVO> getTimedCutoffMessages() {
        return timedCutoffMessages;
    }

    @Nullable
    public Long getCutOffThreshold() {
        return cutOffThreshold;
    }

    /**
     * Reads the field written only by setDeliveryViewType. Call that setter before relying on a
     * value here, because the field has no initial value.
     */
    @NonNull
    public DisplayCutoffType getDisplayCutoffType() {
        return displayCutoffType;
    }

    /**
     * Returns the stored map itself, so changes made through it alter this object's log info.
     */
    @Nullable
    public Map<String, String> getLogInfo() {
        return logInfo;
    }

    public void setCountDownFinishText(@Nullable final List<TextAttributeVO> countDownFinishText) {
        this.countDownFinishText = countDownFinishText;
    }

    public void setCountDownTime(@Nullable final Long countDownTime) {
        this.countDownTime = countDownTime;
    }

    public void setCutTime(@Nullable final List<TextAttributeVO> cutTime) {
        this.cutTime = cutTime;
    }

    public void setDeliveryAddressInfo(@Nullable final SdpDeliveryAddressVO deliveryAddressInfo) {
        this.deliveryAddressInfo = deliveryAddressInfo;
    }

    public void setDeliveryCompanyName(@Nullable final List<TextAttributeVO> deliveryCompanyName) {
        this.deliveryCompanyName = deliveryCompanyName;
    }

    public void setDeliveryRedirect(@Nullable final List<TextAttributeVO> deliveryRedirect) {
        this.deliveryRedirect = deliveryRedirect;
    }

    public void setDeliveryRelatedInfo(@Nullable final List<TextAttributeVO> deliveryRelatedInfo) {
        this.deliveryRelatedInfo = deliveryRelatedInfo;
    }

    public void setDeliveryBadgeLabel(@Nullable final List<TextAttributeVO> deliveryBadgeLabel) {
        this.deliveryBadgeLabel = deliveryBadgeLabel;
    }

    /**
     * Accepts null. The next getDeliveryBadgeList call then creates a new empty list, and any list
     * handed out before is no longer linked to this object.
     */
    public void setDeliveryBadgeList(@Nullable final List<SdpResourceVO> deliveryBadgeList) {
        this.deliveryBadgeList = deliveryBadgeList;
    }

    public void setDeliveryBenefitList(@Nullable final List<HeaderEntryVO> deliveryBenefitList) {
        this.deliveryBenefitList = deliveryBenefitList;
    }

    public void setDeliveryComments(@Nullable final List<TextAttributeVO> deliveryComments) {
        this.deliveryComments = deliveryComments;
    }

    public void setReturnFee(@Nullable final ProductBadgeVO returnFee) {
        this.returnFee = returnFee;
    }

    public void setShippingFeeNudge(@Nullable final ShippingFeeNudgeVO shippingFeeNudge) {
        this.shippingFeeNudge = shippingFeeNudge;
    }

    /**
     * Nothing here ties this flag to supportCollapsible, so collapsed can be true while
     * supportCollapsible is false. Callers must check both flags themselves.
     */
    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
    }

    public void setSupportCollapsible(boolean supportCollapsible) {
        this.supportCollapsible = supportCollapsible;
    }

    public void setDeliveryCompanyLabel(@Nullable final List<TextAttributeVO> deliveryCompanyLabel) {
        this.deliveryCompanyLabel = deliveryCompanyLabel;
    }

    public void setDeliveryDateDescriptions(@Nullable final List<TextAttributeVO> deliveryDateDescriptions) {
        this.deliveryDateDescriptions = deliveryDateDescriptions;
    }

    public void setForceHighlight(boolean forceHighlight) {
        this.forceHighlight = forceHighlight;
    }

    public void setShippingFee(@Nullable final List<TextAttributeVO> shippingFee) {
        this.shippingFee = shippingFee;
    }

    public void setTimedCutoffMessages(@Nullable final List<TimedCutoffMessageVO> timedCutoffMessages) {
        this.timedCutoffMessages = timedCutoffMessages;
    }

    /**
     * Writes cutOffThreshold, the field read by getCutOffThreshold. A null argument clears any
     * earlier threshold.
     */
    public void setCutoffThreshold(@Nullable final Long cutOffThreshold) {
        this.cutOffThreshold = cutOffThreshold;
    }

    /**
     * Despite the parameter name, this assigns displayCutoffType. It is the only method that sets
     * what getDisplayCutoffType returns.
     */
    public void setDeliveryViewType(@NonNull final DisplayCutoffType deliveryViewType) {
        this.displayCutoffType = deliveryViewType;
    }

    public void setLogInfo(@Nullable Map<String, String> logInfo) {
        this.logInfo = logInfo;
    }

    @Nullable
    public DeliveryNoticeBannerVO getDeliveryNoticeBanner() {
        return deliveryNoticeBanner;
    }
}
