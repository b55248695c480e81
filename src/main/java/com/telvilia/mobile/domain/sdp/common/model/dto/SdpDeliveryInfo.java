/*
 * Carries what a product page shows in its delivery section: badges, cutoff and countdown data,
 * company and fee text, notices, address, benefits, return fee, a logging map and several display
 * flags. Apart from createTime, which the constructor stamps from the device's monotonic clock,
 * every field starts null or false. Most getters return the stored reference unchanged.
 * getDeliveryBadgeList is the exception: when none is set, it creates an empty list and keeps it.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.HeaderEntryVO;
import com.telvilia.mobile.common.dto.product.DeliveryNoticeBannerVO;
import com.telvilia.mobile.common.dto.product.ProductBadgeVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.enums.DisplayCutoffType;
import com.telvilia.mobile.foundation.dto.DTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SdpDeliveryInfo implements Serializable, DTO {
    @Nullable
    private List<TextAttributeVO> deliveryBadgeLabel;
    /**
     * Stays null until set; getDeliveryBadgeList replaces null with a new empty list on first
     * read.
     */
    @Nullable
    private List<SdpResourceVO> deliveryBadgeList;
    @Nullable
    private List<TextAttributeVO> cutTime;
    @Nullable
    private List<TextAttributeVO> cutoffDateInfo;
    @Nullable
    private List<TextAttributeVO> deliveryDateDescriptions;
    @Nullable
    private List<TextAttributeVO> deliveryCompanyLabel;
    @Nullable
    private List<TextAttributeVO> deliveryCompanyName;
    @Nullable
    private List<TextAttributeVO> shippingFee;
    @Nullable
    private List<HeaderEntryVO> deliveryBenefitList;
    @Nullable
    private SdpImageDescription deliveryNotice;
    @Nullable
    private DeliveryNoticeBannerVO deliveryNoticeBanner;
    @Nullable
    private SdpSellerReviewsVO sellerReview;
    @Nullable
    private List<TextAttributeVO> deliveryRedirect;
    @Nullable
    private List<TextAttributeVO> deliveryExtraInfo;
    @Nullable
    private List<TextAttributeVO> deliveryComments;
    @Nullable
    private List<TextAttributeVO> deliveryRelatedInfo;
    @Nullable
    private SdpDeliveryAddressVO deliveryAddressInfo;
    @Nullable
    private List<TextAttributeVO> deliveryDomesticCompanyName;
    @Nullable
    private SdpWowBenefit productBenefit;
    @Nullable
    private ProductBadgeVO returnFee;
    /**
     * 객체 생성 시점의 elapsedRealtime
     **/
    @Nullable
    private final Long createTime;

    /**
     * countDownTime and cutOffThreshold are boxed Longs, so null means absent and is distinct from
     * zero; both stay null until their setters run.
     */
    @Nullable
    private Long countDownTime;

    @Nullable
    private Long cutOffThreshold;

    @Nullable
    private List<TextAttributeVO> countDownFinishText;

    /**
     * Logging key/value pairs; the getter returns this map itself, so edits made by a caller show
     * up in later reads.
     */
    @Nullable
    private Map<String, String> logInfo;

    /**
     * Assigned only by setDeliveryViewType, whose name differs from the field's; it stays null
     * until that call.
     */
    @Nullable
    private DisplayCutoffType displayCutoffType;

    /**
     * The four boolean flags default to false and are stored without cross-checks, so collapsed
     * can be true even while supportCollapsible is false.
     */
    private boolean forceHighlight;

    @Nullable
    private ShippingFeeNudgeVO shippingFeeNudge;

    private boolean hidden;

    private boolean supportCollapsible;

    @Nullable
    private SdpResourceVO deliveryDateTagImage;

    private boolean collapsed;

    @Nullable
    private List<TimedCutoffMessageVO> timedCutoffMessages;

    public SdpDeliveryInfo() {
        // Stamped once here from SystemClock.elapsedRealtime(), the milliseconds since boot
        // including deep sleep; the field is final and has no setter. Unlike wall-clock time, it
        // cannot jump when the user changes the clock. Age is found by subtracting it from a later
        // elapsedRealtime(): created at 120000 and read at 135000 means the object is 15000 ms
        // old.
        this.createTime = SystemClock.elapsedRealtime();
    }

    @Nullable
    public List<TextAttributeVO> getCountDownFinishText() {
        return this.countDownFinishText;
    }

    @Nullable
    public Long getCountDownTime() {
        return this.countDownTime;
    }

    /**
     * Returns the boxed stamp taken at construction, so it is filled for every instance built
     * through this constructor.
     */
    @Nullable
    public Long getCreateTime() {
        return this.createTime;
    }

    @Nullable
    public Long getCutOffThreshold() {
        return this.cutOffThreshold;
    }

    @Nullable
    public List<TextAttributeVO> getCutTime() {
        return this.cutTime;
    }

    @Nullable
    public List<TextAttributeVO> getCutoffDateInfo() {
        return cutoffDateInfo;
    }

    @Nullable
    public SdpDeliveryAddressVO getDeliveryAddressInfo() {
        return this.deliveryAddressInfo;
    }

    @Nullable
    public List<TextAttributeVO> getDeliveryBadgeLabel() {
        return this.deliveryBadgeLabel;
    }

    @NonNull
    public List<SdpResourceVO> getDeliveryBadgeList() {
        // Null check only; an empty but non-null list given to the setter is returned as is.
        if (deliveryBadgeList == null) {
            deliveryBadgeList = new ArrayList<>();
        }

        return deliveryBadgeList;
    }

    @Nullable
    public List<HeaderEntryVO> getDeliveryBenefitList() {
        return this.deliveryBenefitList;
    }

    @Nullable
    public List<TextAttributeVO> getDeliveryComments() {
        return this.deliveryComments;
    }

    @Nullable
    public List<TextAttributeVO> getDeliveryCompanyLabel() {
        return this.deliveryCompanyLabel;
    }

    @Nullable
    public List<TextAttributeVO> getDeliveryCompanyName() {
        return this.deliveryCompanyName;
    }

    @Nullable
    public List<TextAttributeVO> getDeliveryDateDescriptions() {
        return this.deliveryDateDescriptions;
    }

    public @Nullable
    SdpResourceVO getDeliveryDateTagImage() {
        return this.deliveryDateTagImage;
    }

    @Nullable
    public List<TextAttributeVO> getDeliveryDomesticCompanyName() {
        return this.deliveryDomesticCompanyName;
    }

    @Nullable
    public List<TextAttributeVO> getDeliveryExtraInfo() {
        return this.deliveryExtraInfo;
    }

    @Nullable
    public SdpImageDescription getDeliveryNotice() {
        return this.deliveryNotice;
    }

    @Nullable
    public DeliveryNoticeBannerVO getDeliveryNoticeBanner() {
        return this.deliveryNoticeBanner;
    }

    @Nullable
    public List<TextAttributeVO> getDeliveryRedirect() {
        return this.deliveryRedirect;
    }

    @Nullable
    public List<TextAttributeVO> getDeliveryRelatedInfo() {
        return this.deliveryRelatedInfo;
    }

    /**
     * Returns whatever value was last passed to setDeliveryViewType.
     */
    @NonNull
    public DisplayCutoffType getDisplayCutoffType() {
        return this.displayCutoffType;
    }

    @Nullable
    public Map<String, String> getLogInfo() {
        return this.logInfo;
    }

    @Nullable
    public SdpWowBenefit getProductBenefit() {
        return this.productBenefit;
    }

    @Nullable
    public ProductBadgeVO getReturnFee() {
        return returnFee;
    }

    @Nullable
    public SdpSellerReviewsVO getSellerReview() {
        return this.sellerReview;
    }

    @Nullable
    public List<TextAttributeVO> getShippingFee() {
        return this.shippingFee;
    }

    @Nullable
    public ShippingFeeNudgeVO getShippingFeeNudge() {
        return shippingFeeNudge;
    }

    @Nullable
    public List<TimedCutoffMessageVO> getTimedCutoffMessages() {
        return timedCutoffMessages;
    }

    public boolean isCollapsed() {
        return this.collapsed;
    }

    public boolean isForceHighlight() {
        return forceHighlight;
    }

    /**
     * 배송 정보를 숨긴다
     */
    public boolean isHidden() {
        return hidden;
    }

    public boolean isSupportCollapsible() {
        return this.supportCollapsible;
    }

    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
    }

    public void setCountDownFinishText(@Nullable List<TextAttributeVO> countDownFinishText) {
        this.countDownFinishText = countDownFinishText;
    }

    public void setCountDownTime(@Nullable Long countDownTime) {
        this.countDownTime = countDownTime;
    }

    public void setCutTime(@Nullable List<TextAttributeVO> cutTime) {
        this.cutTime = cutTime;
    }

    /**
     * Writes cutOffThreshold; this method spells Cutoff with a lowercase o while the getter is
     * getCutOffThreshold, so search both spellings when renaming.
     */
    public void setCutoffThreshold(@Nullable Long cutOffThreshold) {
        this.cutOffThreshold = cutOffThreshold;
    }

    public void setDeliveryAddressInfo(@Nullable SdpDeliveryAddressVO deliveryAddressInfo) {
        this.deliveryAddressInfo = deliveryAddressInfo;
    }

    public void setDeliveryBadgeLabel(@Nullable List<TextAttributeVO> deliveryBadgeLabel) {
        this.deliveryBadgeLabel = deliveryBadgeLabel;
    }

    /**
     * Passing null here does not reach readers of getDeliveryBadgeList: the next read swaps in a
     * fresh empty list, detached from any list a caller held before.
     */
    public void setDeliveryBadgeList(@Nullable List<SdpResourceVO> deliveryBadgeList) {
        this.deliveryBadgeList = deliveryBadgeList;
    }

    public void setDeliveryBenefitList(@Nullable List<HeaderEntryVO> deliveryBenefitList) {
        this.deliveryBenefitList = deliveryBenefitList;
    }

    public void setDeliveryComments(@Nullable List<TextAttributeVO> deliveryComments) {
        this.deliveryComments = deliveryComments;
    }

    public void setDeliveryCompanyLabel(@Nullable List<TextAttributeVO> deliveryCompanyLabel) {
        this.deliveryCompanyLabel = deliveryCompanyLabel;
    }

    public void setDeliveryCompanyName(@Nullable List<TextAttributeVO> deliveryCompanyName) {
        this.deliveryCompanyName = deliveryCompanyName;
    }

    public void setDeliveryDateDescriptions(@Nullable List<TextAttributeVO> deliveryDateDescriptions) {
        this.deliveryDateDescriptions = deliveryDateDescriptions;
    }

    public void setDeliveryRedirect(@Nullable List<TextAttributeVO> deliveryRedirect) {
        this.deliveryRedirect = deliveryRedirect;
    }

    public void setDeliveryRelatedInfo(@Nullable List<TextAttributeVO> deliveryRelatedInfo) {
        this.deliveryRelatedInfo = deliveryRelatedInfo;
    }

    /**
     * Assigns displayCutoffType, the field getDisplayCutoffType returns; no other setter writes
     * it.
     */
    public void setDeliveryViewType(@NonNull DisplayCutoffType displayCutoffType) {
        this.displayCutoffType = displayCutoffType;
    }

    public void setForceHighlight(boolean forceHighlight) {
        this.forceHighlight = forceHighlight;
    }

    /**
     * Stores the map reference as given, without copying, so later changes to the caller's map are
     * visible here.
     */
    public void setLogInfo(@Nullable Map<String, String> logInfo) {
        this.logInfo = logInfo;
    }

    public void setReturnFee(@Nullable ProductBadgeVO returnFee) {
        this.returnFee = returnFee;
    }

    public void setShippingFee(@Nullable List<TextAttributeVO> shippingFee) {
        this.shippingFee = shippingFee;
    }

    public void setShippingFeeNudge(@Nullable ShippingFeeNudgeVO shippingFeeNudge) {
        this.shippingFeeNudge = shippingFeeNudge;
    }

    public void setSupportCollapsible(boolean supportCollapsible) {
        this.supportCollapsible = supportCollapsible;
    }

    public void setTimedCutoffMessages(@Nullable List<TimedCutoffMessageVO> timedCutoffMessages) {
        this.timedCutoffMessages = timedCutoffMessages;
    }
}
