/*
 * Holds a look-up result's name, product type, fallback scheme and list of product detail types,
 * filled through setters and read through getters.
 */
package com.telvilia.mobile.domain.travel.common.model.dto.tlp;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class TravelLookUpResultVO implements VO, Serializable {

    private String name;
    private String productType;
    private String fallbackScheme;
    private List<String> productDetailTypes;

    public String getFallbackScheme() {
        return fallbackScheme;
    }

    public String getName() {
        return name;
    }

    public List<String> getProductDetailTypes() {
        return productDetailTypes;
    }

    public String getProductType() {
        return productType;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list show up in
     * getProductDetailTypes.
     */
    public void setProductDetailTypes(List<String> productDetailTypes) {
        this.productDetailTypes = productDetailTypes;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }
}
