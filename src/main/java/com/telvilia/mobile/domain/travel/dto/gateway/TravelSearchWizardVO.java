/*
 * Plain serializable holder for one search wizard's settings: a product type and its display name,
 * the date search type, placeholder text, preset and gateway search links, a current value, and
 * lists of detail types, search options, display category codes and travel type categories. Each
 * field is read and written only through its own getter and setter, with no checks, so any value,
 * including null, is stored as given. The class keeps no logic of its own.
 */
package com.telvilia.mobile.domain.travel.dto.gateway;

import com.telvilia.mobile.domain.travel.common.model.dto.tdp.SearchFilterVO;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.TravelCurrentValueVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class TravelSearchWizardVO implements VO, Serializable {
    private TravelCurrentValueVO currentValue;
    private String dateSearchType;
    private List<TravelRentalCarDisplayCodeVO> displayCategoryCodes;
    /**
     * Defaults to false until setExistTab is called, while the object fields default to null, so a
     * reader of any list here must allow for a wizard that was never filled.
     */
    private boolean existTab;
    private TravelGatewaySearchLinkVO gatewaySearchLink;
    private String placeholder;
    private String presetLink;
    private List<String> productDetailTypes;
    private String productType;
    private String productTypeName;
    private List<SearchFilterVO> searchOptions;
    private List<TravelTypeCategoryVO> travelTypeCategories;

    public TravelSearchWizardVO() {
    }

    public TravelCurrentValueVO getCurrentValue() {
        return currentValue;
    }

    public String getDateSearchType() {
        return dateSearchType;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes to it show up
     * in this object.
     */
    public List<TravelRentalCarDisplayCodeVO> getDisplayCategoryCodes() {
        return displayCategoryCodes;
    }

    public TravelGatewaySearchLinkVO getGatewaySearchLink() {
        return gatewaySearchLink;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public String getPresetLink() {
        return presetLink;
    }

    public List<String> getProductDetailTypes() {
        return productDetailTypes;
    }

    public String getProductType() {
        return productType;
    }

    public String getProductTypeName() {
        return productTypeName;
    }

    public List<SearchFilterVO> getSearchOptions() {
        return searchOptions;
    }

    /**
     * Each category carries its own selected flag, and nothing here checks how many of them are
     * selected.
     */
    public List<TravelTypeCategoryVO> getTravelTypeCategories() {
        return travelTypeCategories;
    }

    public boolean isExistTab() {
        return existTab;
    }

    public void setCurrentValue(TravelCurrentValueVO currentValue) {
        this.currentValue = currentValue;
    }

    public void setDateSearchType(String dateSearchType) {
        this.dateSearchType = dateSearchType;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list change what
     * getDisplayCategoryCodes returns.
     */
    public void setDisplayCategoryCodes(List<TravelRentalCarDisplayCodeVO> displayCategoryCodes) {
        this.displayCategoryCodes = displayCategoryCodes;
    }

    public void setExistTab(boolean existTab) {
        this.existTab = existTab;
    }

    public void setGatewaySearchLink(TravelGatewaySearchLinkVO gatewaySearchLink) {
        this.gatewaySearchLink = gatewaySearchLink;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public void setPresetLink(String presetLink) {
        this.presetLink = presetLink;
    }

    public void setProductDetailTypes(List<String> productDetailTypes) {
        this.productDetailTypes = productDetailTypes;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setProductTypeName(String productTypeName) {
        this.productTypeName = productTypeName;
    }

    public void setSearchOptions(List<SearchFilterVO> searchOptions) {
        this.searchOptions = searchOptions;
    }

    public void setTravelTypeCategories(List<TravelTypeCategoryVO> travelTypeCategories) {
        this.travelTypeCategories = travelTypeCategories;
    }
}
