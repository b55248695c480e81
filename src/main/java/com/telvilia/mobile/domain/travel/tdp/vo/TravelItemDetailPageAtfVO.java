/*
 * Holds the top section of an item detail page: product type, sold-out flag, images, name,
 * guarantee messages, descriptions and a representative price. Unlike the other page models beside
 * it, its fields start with initial values rather than null. Setters replace these with whatever
 * is passed, null included.
 */
package com.telvilia.mobile.domain.travel.tdp.vo;

import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;
import com.telvilia.mobile.foundation.util.ListUtil;

import java.io.Serializable;
import java.util.List;

/**
 * description  TDP 상단 영역을 구성하는 데이터
 */
public class TravelItemDetailPageAtfVO implements VO, Serializable {
    private String productType = "";

    /**
     * Accessors isSoldOut() and setSoldOut() expose a bean property named soldOut, while the field
     * itself is isSoldOut; it is false until set.
     */
    private boolean isSoldOut;

    /**
     * Initializers run per instance, so every object gets its own lists and never shares a default
     * list with another.
     */
    private List<ImageGroupVO> images = ListUtil.newArrayList();
    private List<TravelTextAttributeVO> productName = ListUtil.newArrayList();
    private List<List<TravelTextAttributeVO>> guaranteeMessages = ListUtil.newArrayList();
    private List<List<TravelTextAttributeVO>> productDescriptions = ListUtil.newArrayList();
    /**
     * Each instance owns a fresh PriceVO, so the price can be filled in place through the getter;
     * setRepresentativePrice(null) drops it.
     */
    private PriceVO representativePrice = new PriceVO();

    public List<List<TravelTextAttributeVO>> getGuaranteeMessages() {
        return guaranteeMessages;
    }

    public List<ImageGroupVO> getImages() {
        return images;
    }

    public List<List<TravelTextAttributeVO>> getProductDescriptions() {
        return productDescriptions;
    }

    public List<TravelTextAttributeVO> getProductName() {
        return productName;
    }

    public String getProductType() {
        return productType;
    }

    public PriceVO getRepresentativePrice() {
        return representativePrice;
    }

    public boolean isSoldOut() {
        return isSoldOut;
    }

    public void setGuaranteeMessages(List<List<TravelTextAttributeVO>> guaranteeMessages) {
        this.guaranteeMessages = guaranteeMessages;
    }

    public void setImages(List<ImageGroupVO> images) {
        this.images = images;
    }

    public void setProductDescriptions(List<List<TravelTextAttributeVO>> productDescriptions) {
        this.productDescriptions = productDescriptions;
    }

    public void setProductName(List<TravelTextAttributeVO> productName) {
        this.productName = productName;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setRepresentativePrice(PriceVO representativePrice) {
        this.representativePrice = representativePrice;
    }

    public void setSoldOut(boolean soldOut) {
        isSoldOut = soldOut;
    }
}
