/*
 * Bundle of string tracking values for a travel item, covering search context, categories,
 * recommendation, product and source identifiers. Values go in through setters, most of which
 * return this for chaining. copy duplicates an instance field by field, and putLogDataInfoIn
 * writes the values into a tracking map keyed by TrackingKey, skipping empty ones.
 */
package com.telvilia.mobile.domain.travel.common.model.dto.tdp.data;

import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.foundation.dto.VO;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.io.Serializable;
import java.util.Map;

public class TravelLogDataInfo implements Serializable, VO {
    /**
     * Every field starts as "", so a field that is never set is skipped by putLogDataInfoIn rather
     * than written.
     */
    private String logLabel = "";
    private String searchKeyword = "";
    private String searchKeywordType = "";
    private String channel = "";
    private String searchCount = "";
    private String searchRank = "";
    private String searchId = "";
    private String searchGroupId = "";
    private String categoryId = "";
    /**
     * categoryId and cateId are separate fields with separate keys; setting one does not set the
     * other.
     */
    private String cateId = "";
    private String reqCateId = "";
    private String linkCode = "";
    private String rcmId = "";
    private String rcmType = "";
    private String vendorItemPackageId = "";
    private String productType = "";
    private String trAid = "";
    private String trCid = "";
    private @Nullable
    String sourceType = "";
    private @Nullable
    String subSourceType = "";
    private @Nullable
    String omsPageId = "";
    private @Nullable
    String originalVendorItemId = "";

    /**
     * Builds a new instance and copies every field through its setter; a null argument returns a
     * fresh instance with all defaults. Strings are immutable, so the copy cannot be changed
     * through the source.
     */
    public static TravelLogDataInfo copy(final TravelLogDataInfo travelLogDataInfo) {
        final TravelLogDataInfo copy = new TravelLogDataInfo();

        if (travelLogDataInfo != null) {
            copy.setLogLabel(travelLogDataInfo.logLabel);
            copy.setSearchKeyword(travelLogDataInfo.searchKeyword);
            copy.setSearchKeywordType(travelLogDataInfo.searchKeywordType);
            copy.setChannel(travelLogDataInfo.channel);
            copy.setSearchCount(travelLogDataInfo.searchCount);
            copy.setSearchRank(travelLogDataInfo.searchRank);
            copy.setSearchId(travelLogDataInfo.searchId);
            copy.setSearchGroupId(travelLogDataInfo.searchGroupId);
            copy.setCategoryId(travelLogDataInfo.categoryId);
            copy.setCateId(travelLogDataInfo.cateId);
            copy.setReqCateId(travelLogDataInfo.reqCateId);
            copy.setLinkCode(travelLogDataInfo.linkCode);
            copy.setRcmId(travelLogDataInfo.rcmId);
            copy.setRcmType(travelLogDataInfo.rcmType);
            copy.setVendorItemPackageId(travelLogDataInfo.vendorItemPackageId);
            copy.setProductType(travelLogDataInfo.productType);
            copy.setSourceType(travelLogDataInfo.sourceType);
            copy.setSubSourceType(travelLogDataInfo.subSourceType);
            copy.setTrAid(travelLogDataInfo.trAid);
            copy.setTrCid(travelLogDataInfo.trCid);
            copy.setOmsPageId(travelLogDataInfo.omsPageId);
            // Read through the getter rather than the field; here both give the same value.
            copy.setOriginalVendorItemId(travelLogDataInfo.getOriginalVendorItemId());
        }

        return copy;
    }

    public String getCateId() {
        return cateId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getChannel() {
        return channel;
    }

    public String getLinkCode() {
        return linkCode;
    }

    public String getLogLabel() {
        return logLabel;
    }

    public @Nullable
    String getOmsPageId() {
        return omsPageId;
    }

    public @Nullable
    String getOriginalVendorItemId() {
        return originalVendorItemId;
    }

    public String getProductType() {
        return productType;
    }

    public String getRcmId() {
        return rcmId;
    }

    public String getRcmType() {
        return rcmType;
    }

    public String getReqCateId() {
        return reqCateId;
    }

    public String getSearchCount() {
        return searchCount;
    }

    public String getSearchGroupId() {
        return searchGroupId;
    }

    public String getSearchId() {
        return searchId;
    }

    public String getSearchKeyword() {
        return searchKeyword;
    }

    public String getSearchKeywordType() {
        return searchKeywordType;
    }

    public String getSearchRank() {
        return searchRank;
    }

    public @Nullable
    String getSourceType() {
        return sourceType;
    }

    public @Nullable
    String getSubSourceType() {
        return subSourceType;
    }

    public String getTrAid() {
        return trAid;
    }

    public String getTrCid() {
        return trCid;
    }

    public String getVendorItemPackageId() {
        return vendorItemPackageId;
    }

    /**
     * Writes each non-empty value into the caller's map under its TrackingKey. Empty values are
     * skipped, so an existing entry for that key is left unchanged rather than cleared. The map
     * must be non-null whenever at least one value is non-empty, because put is called on it
     * directly. A later put to a key that was already written replaces its value.
     */
    public void putLogDataInfoIn(final Map<TrackingKey, String> map) {
        if (StringUtil.isNotEmpty(getLogLabel())) {
            map.put(TrackingKey.LOG_LABEL, getLogLabel());
        }
        if (StringUtil.isNotEmpty(getSearchKeyword())) {
            // The keyword goes under SEARCHKEYWORD and its type under SEARCH_KEYWORD_TYPE.
            map.put(TrackingKey.SEARCHKEYWORD, getSearchKeyword());
        }
        if (StringUtil.isNotEmpty(getSearchKeywordType())) {
            map.put(TrackingKey.SEARCH_KEYWORD_TYPE, getSearchKeywordType());
        }
        if (StringUtil.isNotEmpty(getChannel())) {
            // The channel field is written under SEARCH_CHANNEL.
            map.put(TrackingKey.SEARCH_CHANNEL, getChannel());
        }
        if (StringUtil.isNotEmpty(getSearchCount())) {
            map.put(TrackingKey.SEARCH_COUNT, getSearchCount());
        }
        // The rank goes under TrackingKey.RANK, without a search prefix.
        if (StringUtil.isNotEmpty(getSearchRank())) {
            map.put(TrackingKey.RANK, getSearchRank());
        }
        if (StringUtil.isNotEmpty(getSearchId())) {
            map.put(TrackingKey.SEARCH_ID, getSearchId());
        }
        if (StringUtil.isNotEmpty(getSearchGroupId())) {
            map.put(TrackingKey.SEARCH_GROUP_ID, getSearchGroupId());
        }
        if (StringUtil.isNotEmpty(getCategoryId())) {
            map.put(TrackingKey.CATEGORY_ID, getCategoryId());
        }
        if (StringUtil.isNotEmpty(getCateId())) {
            map.put(TrackingKey.CATE_ID, getCateId());
        }
        if (StringUtil.isNotEmpty(getCateId())) {
            map.put(TrackingKey.REQUEST_CATE_ID, getCateId());
        }
        if (StringUtil.isNotEmpty(getLinkCode())) {
            map.put(TrackingKey.LINK_CODE, getLinkCode());
        }
        if (StringUtil.isNotEmpty(getRcmId())) {
            map.put(TrackingKey.RCM_ID, getRcmId());
        }
        if (StringUtil.isNotEmpty(getRcmType())) {
            map.put(TrackingKey.RCM_TYPE, getRcmType());
        }
        if (StringUtil.isNotEmpty(getLogLabel())) {
            map.put(TrackingKey.LOG_LABEL, getLogLabel());
        }
        // The package id goes under TRAVEL_VENDOR_ITEM_PACKAGE_ID.
        if (StringUtil.isNotEmpty(getVendorItemPackageId())) {
            map.put(TrackingKey.TRAVEL_VENDOR_ITEM_PACKAGE_ID, getVendorItemPackageId());
        }
        if (StringUtil.isNotEmpty(getProductType())) {
            map.put(TrackingKey.PRODUCT_TYPE, getProductType());
        }
        // trAid and trCid are written only when non-empty, like the rest.
        if (StringUtil.isNotEmpty(getTrAid())) {
            map.put(TrackingKey.TR_AID, getTrAid());
        }
        if (StringUtil.isNotEmpty(getTrCid())) {
            map.put(TrackingKey.TR_CID, getTrCid());
        }
        // From sourceType onward the values may be null; each is written only if it passes the
        // emptiness check.
        if (StringUtil.isNotEmpty(getSourceType())) {
            map.put(TrackingKey.SOURCE_TYPE, getSourceType());
        }
        if (StringUtil.isNotEmpty(getSubSourceType())) {
            map.put(TrackingKey.SUB_SOURCE_TYPE, getSubSourceType());
        }
        if (StringUtil.isNotEmpty(getOmsPageId())) {
            map.put(TrackingKey.OMS_PAGE_ID, getOmsPageId());
        }
    }

    /**
     * Setters store the argument as given, including null or "", with no trimming or validation,
     * and return this for chaining.
     */
    public TravelLogDataInfo setCateId(final String cateId) {
        this.cateId = cateId;
        return this;
    }

    public TravelLogDataInfo setCategoryId(final String categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    public TravelLogDataInfo setChannel(final String channel) {
        this.channel = channel;
        return this;
    }

    public TravelLogDataInfo setLinkCode(final String linkCode) {
        this.linkCode = linkCode;
        return this;
    }

    public TravelLogDataInfo setLogLabel(final String logLabel) {
        this.logLabel = logLabel;
        return this;
    }

    /**
     * The nullable setters for the page id and source types still return this, so they chain like
     * the others.
     */
    public @Nullable
    TravelLogDataInfo setOmsPageId(@Nullable String omsPageId) {
        this.omsPageId = omsPageId;
        return this;
    }

    /**
     * Returns void, so unlike most setters it cannot be chained; the same holds for setTrAid and
     * setTrCid.
     */
    public void setOriginalVendorItemId(final @Nullable String originalVendorItemId) {
        this.originalVendorItemId = originalVendorItemId;
    }

    public TravelLogDataInfo setProductType(final String productType) {
        this.productType = productType;
        return this;
    }

    public TravelLogDataInfo setRcmId(final String rcmId) {
        this.rcmId = rcmId;
        return this;
    }

    public TravelLogDataInfo setRcmType(final String rcmType) {
        this.rcmType = rcmType;
        return this;
    }

    public TravelLogDataInfo setReqCateId(final String reqCateId) {
        this.reqCateId = reqCateId;
        return this;
    }

    public TravelLogDataInfo setSearchCount(final String searchCount) {
        this.searchCount = searchCount;
        return this;
    }

    public TravelLogDataInfo setSearchGroupId(final String searchGroupId) {
        this.searchGroupId = searchGroupId;
        return this;
    }

    public TravelLogDataInfo setSearchId(final String searchId) {
        this.searchId = searchId;
        return this;
    }

    public TravelLogDataInfo setSearchKeyword(final String searchKeyword) {
        this.searchKeyword = searchKeyword;
        return this;
    }

    public TravelLogDataInfo setSearchKeywordType(final String searchKeywordType) {
        this.searchKeywordType = searchKeywordType;
        return this;
    }

    public TravelLogDataInfo setSearchRank(final String searchRank) {
        this.searchRank = searchRank;
        return this;
    }

    public @Nullable
    TravelLogDataInfo setSourceType(@Nullable String sourceType) {
        this.sourceType = sourceType;
        return this;
    }

    public @Nullable
    TravelLogDataInfo setSubSourceType(@Nullable String subSourceType) {
        this.subSourceType = subSourceType;
        return this;
    }

    public void setTrAid(final String trAid) {
        this.trAid = trAid;
    }

    public void setTrCid(final String trCid) {
        this.trCid = trCid;
    }

    public TravelLogDataInfo setVendorItemPackageId(final String vendorItemPackageId) {
        this.vendorItemPackageId = vendorItemPackageId;
        return this;
    }

    /**
     * Lists every field by name with its value in quotes; a null value prints as the text null.
     */
    @Override
    public String toString() {
        return "TravelLogDataInfo{" +
                "logLabel='" + logLabel + '\'' +
                ", searchKeyword='" + searchKeyword + '\'' +
                ", searchKeywordType='" + searchKeywordType + '\'' +
                ", channel='" + channel + '\'' +
                ", searchCount='" + searchCount + '\'' +
                ", searchRank='" + searchRank + '\'' +
                ", searchId='" + searchId + '\'' +
                ", searchGroupId='" + searchGroupId + '\'' +
                ", categoryId='" + categoryId + '\'' +
                ", cateId='" + cateId + '\'' +
                ", reqCateId='" + reqCateId + '\'' +
                ", linkCode='" + linkCode + '\'' +
                ", rcmId='" + rcmId + '\'' +
                ", rcmType='" + rcmType + '\'' +
                ", vendorItemPackageId='" + vendorItemPackageId + '\'' +
                ", productType='" + productType + '\'' +
                ", trAid='" + trAid + '\'' +
                ", trCid='" + trCid + '\'' +
                ", sourceType='" + sourceType + '\'' +
                ", subSourceType='" + subSourceType + '\'' +
                ", originalVendorItemId='" + originalVendorItemId + '\'' +
                ", omsPageId='" + omsPageId + '\'' +
                '}';
    }
}
