/*
 * Serializable search condition for the gateway screen, created through create or from and filled
 * by chained setters that each return this. from copies five values from a TravelSearchCondition,
 * and any field not set keeps its Java default.
 */
package com.telvilia.mobile.domain.travel.gateway.model;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.travel.common.model.KeywordData;
import com.telvilia.mobile.domain.travel.model.TravelSearchCondition;

import java.io.Serializable;
import java.util.List;

/**
 * Because it is Serializable, every non-transient field value it holds must itself be serializable
 * for the object to serialize.
 */
public class TravelGatewaySearchCondition implements Serializable {
    private String productType;
    private boolean isFolded;
    private List<String> productDetailTypes;
    private KeywordData keywordData;
    private String linkCode;
    private boolean isGatewayHome;

    /**
     * Private, so instances come only from create or from.
     */
    private TravelGatewaySearchCondition() {}

    public static TravelGatewaySearchCondition create() {
        return new TravelGatewaySearchCondition();
    }

    /**
     * TravelSearchCondition 으로부터 condition 생성
     * @param condition 검색조건
     */
    public static TravelGatewaySearchCondition from(TravelSearchCondition condition) {
        // A null condition gives a new instance with every field at its default: null references
        // and false flags.
        TravelGatewaySearchCondition result = create();

        if (condition != null) {
            result.setProductType(condition.getProductType());
            result.setProductDetailTypes(condition.getProductDetailTypes());
            result.setKeywordData(condition.getKeywordData());
            result.setLinkCode(condition.getLinkCode());
            result.setGatewayHome(condition.getGatewayHome());
        }

        return result;
    }

    public KeywordData getKeywordData() {
        return keywordData;
    }

    public String getLinkCode() {
        return linkCode;
    }

    public String getProductType() {
        return productType;
    }

    /**
     * False by default; from never sets it, so only setIsFolded changes it.
     */
    public boolean isFolded() {
        return isFolded;
    }

    public boolean isGatewayHome() {
        return isGatewayHome;
    }

    public TravelGatewaySearchCondition setGatewayHome(boolean gatewayHome) {
        this.isGatewayHome = gatewayHome;
        return this;
    }

    /**
     * Marked non-null because it always returns this.
     */
    @NonNull
    public TravelGatewaySearchCondition setIsFolded(boolean isFolded) {
        this.isFolded = isFolded;
        return this;
    }

    public TravelGatewaySearchCondition setKeywordData(KeywordData keywordData) {
        this.keywordData = keywordData;
        return this;
    }

    public TravelGatewaySearchCondition setLinkCode(String linkCode) {
        this.linkCode = linkCode;
        return this;
    }

    public TravelGatewaySearchCondition setProductDetailTypes(List<String> productDetailTypes) {
        this.productDetailTypes = productDetailTypes;
        return this;
    }

    public TravelGatewaySearchCondition setProductType(String productType) {
        this.productType = productType;
        return this;
    }
}
