/*
 * Mutable, serializable holder for a purchase-option list response. Each field has a plain getter
 * and setter with no checks or defaults, so unset references read as null and unset numbers and
 * flags read as 0 or false. subscriptionOptions nests another instance of this same type, so one
 * object can form a chain. Serializing an instance also writes every non-null field, so the
 * referenced types must be serializable too.
 */
package com.telvilia.mobile.domain.travel.common.model.dto;

import com.telvilia.mobile.common.dto.product.PurchaseOptionType;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class PurchaseOptionListVO implements Serializable, VO {

    /**
     * Held as a raw String; this class does not parse or check its format.
     */
    private String currentDate;
    private int depth;
    /**
     * The two boolean fields keep the is prefix, while their accessors are
     * isExceptDeal/setExceptDeal and isTravelDaysOption/setTravelDaysOption. Field-based and
     * accessor-based property names therefore differ, e.g. isExceptDeal versus exceptDeal.
     */
    private boolean isExceptDeal;
    private String extendDisplayType;
    private String groupInvalidNoticeText;
    private List<TextAttributeVO> noticeDescription;
    private List<PurchaseOptionVO> options;
    private long parentId;
    private List<String> placeholders;
    private long productId;
    private String requestUri;
    /**
     * Holds another list of the same type, which may itself hold further subscription options.
     */
    private PurchaseOptionListVO subscriptionOptions;
    private int totalDepth;
    private boolean isTravelDaysOption;
    /**
     * Set independently of isTravelDaysOption, so the flag can be true while this is null, or the
     * reverse.
     */
    private TravelDaysOptionInfoVO travelDaysOptionInfo;
    private String type;
    private List<PurchaseOptionType> types;

    public String getCurrentDate() {
        return currentDate;
    }

    public int getDepth() {
        return depth;
    }

    public String getExtendDisplayType() {
        return extendDisplayType;
    }

    public String getGroupInvalidNoticeText() {
        return groupInvalidNoticeText;
    }

    public List<TextAttributeVO> getNoticeDescription() {
        return noticeDescription;
    }

    public List<PurchaseOptionVO> getOptions() {
        return options;
    }

    public long getParentId() {
        return parentId;
    }

    public List<String> getPlaceholders() {
        return placeholders;
    }

    public long getProductId() {
        return productId;
    }

    public String getRequestUri() {
        return requestUri;
    }

    public PurchaseOptionListVO getSubscriptionOptions() {
        return subscriptionOptions;
    }

    public int getTotalDepth() {
        return totalDepth;
    }

    public TravelDaysOptionInfoVO getTravelDaysOptionInfo() {
        return travelDaysOptionInfo;
    }

    public String getType() {
        return type;
    }

    public List<PurchaseOptionType> getTypes() {
        return types;
    }

    public boolean isExceptDeal() {
        return isExceptDeal;
    }

    public boolean isTravelDaysOption() {
        return isTravelDaysOption;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public void setExceptDeal(boolean exceptDeal) {
        isExceptDeal = exceptDeal;
    }

    public void setExtendDisplayType(String extendDisplayType) {
        this.extendDisplayType = extendDisplayType;
    }

    public void setGroupInvalidNoticeText(String groupInvalidNoticeText) {
        this.groupInvalidNoticeText = groupInvalidNoticeText;
    }

    public void setNoticeDescription(List<TextAttributeVO> noticeDescription) {
        this.noticeDescription = noticeDescription;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getOptions; the
     * other list setters behave the same way.
     */
    public void setOptions(List<PurchaseOptionVO> options) {
        this.options = options;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public void setPlaceholders(List<String> placeholders) {
        this.placeholders = placeholders;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setRequestUri(String requestUri) {
        this.requestUri = requestUri;
    }

    public void setSubscriptionOptions(PurchaseOptionListVO subscriptionOptions) {
        this.subscriptionOptions = subscriptionOptions;
    }

    public void setTotalDepth(int totalDepth) {
        this.totalDepth = totalDepth;
    }

    public void setTravelDaysOption(boolean travelDaysOption) {
        isTravelDaysOption = travelDaysOption;
    }

    public void setTravelDaysOptionInfo(TravelDaysOptionInfoVO travelDaysOptionInfo) {
        this.travelDaysOptionInfo = travelDaysOptionInfo;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypes(List<PurchaseOptionType> types) {
        this.types = types;
    }
}
