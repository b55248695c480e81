/*
 * Carries the values a checkout URL builder reads: product, option and search identifiers, bundle
 * and pre-order flags, tracking info and extra key-value parameters. Fields are set through plain
 * setters or the seven-argument constructor and read back through matching getters. Nothing is
 * validated and no defaults exist beyond Java's own, so unset strings and maps stay null and the
 * two flags stay false.
 */
package com.telvilia.mobile.domain.checkout.common.url;

import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.foundation.dto.DTO;

import java.util.HashMap;
import java.util.Map;

/**
 * URL builder에서 사용될 파라미터 클래스
 */
public class CheckOutUrlParamsDTO implements DTO {
    private String coupangSrl;
    private String optionSrl;
    private String funnelName;
    private String clickCode;
    private String searchKeyword;
    private String searchId;
    private String productId;
    private String vendorItemPackageId;
    private String bundleOptions;
    private boolean isBundleProduct;
    private boolean preOrder;
    private String requestUrl;
    private String relationKey;
    /**
     * The getter and setter pass this map by reference, so a caller that edits the map after
     * setTrackInfo also changes what this object returns.
     */
    private HashMap<TrackingKey, String> trackInfo;
    private String interval;
    private String intervalUnit;
    /**
     * Stored and returned as the same reference; it is null until setExtraParams is called.
     */
    private Map<String, String> extraParams;
    /**
     * Leaves every field at its default, so all strings and maps are null and both flags are false
     * until setters run.
     */
    public CheckOutUrlParamsDTO() {

    }
    /**
     * Parameter order differs from field order because productId is the fifth argument, before
     * searchKeyword and searchId. For example, new CheckOutUrlParamsDTO(a, b, c, d, p, k, s)
     * stores p as productId and k as searchKeyword. Fields outside these seven keep their
     * defaults.
     */
    public CheckOutUrlParamsDTO(String coupangSrl, String optionSrl, String funnelName, String clickCode, String productId, String searchKeyword, String searchId) {
        this.coupangSrl = coupangSrl;
        this.optionSrl = optionSrl;
        this.funnelName = funnelName;
        this.clickCode = clickCode;
        this.searchKeyword = searchKeyword;
        this.searchId = searchId;
        this.productId = productId;
    }

    public String getBundleOptions() {
        return bundleOptions;
    }

    public String getClickCode() {
        return clickCode;
    }

    public String getCoupangSrl() {
        return coupangSrl;
    }

    public Map<String, String> getExtraParams() {
        return extraParams;
    }

    public String getFunnelName() {
        return funnelName;
    }

    public String getInterval() {
        return interval;
    }

    public String getIntervalUnit() {
        return intervalUnit;
    }

    public String getOptionSrl() {
        return optionSrl;
    }

    public String getProductId() {
        return productId;
    }

    public String getRelationKey() {
        return relationKey;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public String getSearchId() {
        return searchId;
    }

    public String getSearchKeyword() {
        return searchKeyword;
    }

    public HashMap<TrackingKey, String> getTrackInfo() {
        return trackInfo;
    }

    public String getVendorItemPackageId() {
        return vendorItemPackageId;
    }

    /**
     * Backed by the field isBundleProduct, which only setBundleProduct writes; it is false unless
     * that setter ran.
     */
    public boolean isBundleProduct() {
        return isBundleProduct;
    }

    public boolean isPreOrder() {
        return preOrder;
    }

    public void setBundleOptions(String bundleOptions) {
        this.bundleOptions = bundleOptions;
    }

    public void setBundleProduct(boolean bundleProduct) {
        isBundleProduct = bundleProduct;
    }

    public void setClickCode(String clickCode) {
        this.clickCode = clickCode;
    }

    public void setCoupangSrl(String coupangSrl) {
        this.coupangSrl = coupangSrl;
    }

    public void setExtraParams(Map<String, String> extraParams) {
        this.extraParams = extraParams;
    }

    public void setFunnelName(String funnelName) {
        this.funnelName = funnelName;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }

    public void setIntervalUnit(String intervalUnit) {
        this.intervalUnit = intervalUnit;
    }

    public void setOptionSrl(String optionSrl) {
        this.optionSrl = optionSrl;
    }

    /**
     * preOrder has no constructor parameter, so this setter is the only way to make it true.
     */
    public void setPreOrder(boolean preOrder) {
        this.preOrder = preOrder;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setRelationKey(String relationKey) {
        this.relationKey = relationKey;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    public void setTrackInfo(HashMap<TrackingKey, String> trackInfo) {
        this.trackInfo = trackInfo;
    }

    public void setVendorItemPackageId(String vendorItemPackageId) {
        this.vendorItemPackageId = vendorItemPackageId;
    }
}
