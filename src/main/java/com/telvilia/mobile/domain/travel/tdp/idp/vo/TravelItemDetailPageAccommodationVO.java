/*
 * Serializable accommodation detail for the item detail page. It groups policies, images, price,
 * stock, facilities, search filters and rate plans with the vendor item and rate identifiers. It
 * is plain data: every field is null or false until a setter runs, and getters hand back the
 * stored references without copying.
 */
package com.telvilia.mobile.domain.travel.tdp.idp.vo;

import com.telvilia.mobile.common.dto.widget.TravelTextAttributeListVO;
import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.SearchFilterVO;
import com.telvilia.mobile.domain.travel.tdp.vo.ImageDetailVO;
import com.telvilia.mobile.domain.travel.tdp.vo.PolicyVO;
import com.telvilia.mobile.domain.travel.tdp.vo.PriceAccommodationVO;
import com.telvilia.mobile.domain.travel.tdp.vo.StockVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class TravelItemDetailPageAccommodationVO implements VO, Serializable {
    private List<PolicyVO> policies;
    private List<ImageDetailVO> images;
    /**
     * Typed as the base PriceAccommodationVO, so an ItemDetailPageAccommodationPriceVO can be
     * stored here, though that subclass's own onSale is separate from the onSale field below.
     */
    private PriceAccommodationVO price;
    /**
     * Independent of any sale flag on price; this class never keeps the two in step.
     */
    private boolean onSale;
    /**
     * vendorItemId and rateCategoryId repeat identifiers also held in
     * TravelItemDetailPageCommonVO, but the two classes store them separately and nothing here
     * keeps them equal.
     */
    private String vendorItemId;
    private String vendorItemName;
    private String rateCategoryId;
    /**
     * A single plan name, kept apart from the ratePlans list of styled text below; nothing here
     * ties the two together.
     */
    private String ratePlanName;
    private StockVO stock;
    private List<TravelTextAttributeVO> mainFacilities;
    /**
     * Holds one facility title with its list of title/description pairs, separate from the flat
     * mainFacilities list above.
     */
    private DetailFacilityVO facility;
    /**
     * A list of filters, unlike the single SearchFilterVO held in TravelItemDetailPageCommonVO.
     */
    private List<SearchFilterVO> searchFilters;
    private List<TravelTextAttributeListVO> ratePlans;

    public DetailFacilityVO getFacility() {
        return facility;
    }

    public List<ImageDetailVO> getImages() {
        return images;
    }

    public List<TravelTextAttributeVO> getMainFacilities() {
        return mainFacilities;
    }

    public List<PolicyVO> getPolicies() {
        return policies;
    }

    public PriceAccommodationVO getPrice() {
        return price;
    }

    public String getRateCategoryId() {
        return rateCategoryId;
    }

    public String getRatePlanName() {
        return ratePlanName;
    }

    public List<TravelTextAttributeListVO> getRatePlans() {
        return ratePlans;
    }

    public List<SearchFilterVO> getSearchFilters() {
        return searchFilters;
    }

    public StockVO getStock() {
        return stock;
    }

    public String getVendorItemId() {
        return vendorItemId;
    }

    public String getVendorItemName() {
        return vendorItemName;
    }

    public boolean isOnSale() {
        return onSale;
    }

    public void setFacility(DetailFacilityVO facility) {
        this.facility = facility;
    }

    public void setImages(List<ImageDetailVO> images) {
        this.images = images;
    }

    public void setMainFacilities(List<TravelTextAttributeVO> mainFacilities) {
        this.mainFacilities = mainFacilities;
    }

    public void setOnSale(boolean onSale) {
        this.onSale = onSale;
    }

    public void setPolicies(List<PolicyVO> policies) {
        this.policies = policies;
    }

    public void setPrice(PriceAccommodationVO price) {
        this.price = price;
    }

    public void setRateCategoryId(String rateCategoryId) {
        this.rateCategoryId = rateCategoryId;
    }

    public void setRatePlanName(String ratePlanName) {
        this.ratePlanName = ratePlanName;
    }

    public void setRatePlans(List<TravelTextAttributeListVO> ratePlans) {
        this.ratePlans = ratePlans;
    }

    public void setSearchFilters(List<SearchFilterVO> searchFilters) {
        this.searchFilters = searchFilters;
    }

    public void setStock(StockVO stock) {
        this.stock = stock;
    }

    public void setVendorItemId(String vendorItemId) {
        this.vendorItemId = vendorItemId;
    }

    public void setVendorItemName(String vendorItemName) {
        this.vendorItemName = vendorItemName;
    }
}
