/*
 * Describes one room as a plain mutable bean: images, facilities, rate categories, a
 * representative price, vendor identifiers and a sold-out flag. Lists and nested objects are
 * stored and returned by reference, never copied, so a caller that edits a returned list edits
 * this room. Two setters, setRepresentativePrice and setSoldOut, return this so they can be
 * chained; the rest return void.
 */
package com.telvilia.mobile.domain.travel.tdp.vo;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class RoomVO implements VO, Serializable {
    private FacilityRoomVO facility;
    private List<ImageDetailVO> images;
    /**
     * Marked nullable, unlike vendorItemId, which carries no annotation.
     */
    @Nullable
    private String itemId;
    private List<TravelTextAttributeVO> mainFacilities;
    /**
     * A nullable alternative to mainFacilities. Both lists are kept side by side, and neither
     * setter touches the other.
     */
    @Nullable
    private List<TravelImageTextVO> mainFacilitiesV2;
    private String mainImagePath;
    private List<RateCategoryVO> rateCategories;
    private PriceAccommodationVO representativePrice;
    private String vendorItemId;
    private String vendorItemName;
    /**
     * A primitive, so a room reads as not sold out until setSoldOut(true) is called.
     */
    private boolean isSoldOut;

    public FacilityRoomVO getFacility() {
        return facility;
    }

    public List<ImageDetailVO> getImages() {
        return images;
    }

    @Nullable
    public String getItemId() {
        return itemId;
    }

    public List<TravelTextAttributeVO> getMainFacilities() {
        return mainFacilities;
    }

    @Nullable
    public List<TravelImageTextVO> getMainFacilitiesV2() {
        return mainFacilitiesV2;
    }

    public String getMainImagePath() {
        return mainImagePath;
    }

    public List<RateCategoryVO> getRateCategories() {
        return rateCategories;
    }

    public PriceAccommodationVO getRepresentativePrice() {
        return representativePrice;
    }

    public String getVendorItemId() {
        return vendorItemId;
    }

    public String getVendorItemName() {
        return vendorItemName;
    }

    public boolean isSoldOut() {
        return isSoldOut;
    }

    public void setFacility(FacilityRoomVO facility) {
        this.facility = facility;
    }

    public void setImages(List<ImageDetailVO> images) {
        this.images = images;
    }

    public void setItemId(@Nullable String itemId) {
        this.itemId = itemId;
    }

    public void setMainFacilities(List<TravelTextAttributeVO> mainFacilities) {
        this.mainFacilities = mainFacilities;
    }

    public void setMainFacilitiesV2(@Nullable List<TravelImageTextVO> mainFacilitiesV2) {
        this.mainFacilitiesV2 = mainFacilitiesV2;
    }

    public void setMainImagePath(String mainImagePath) {
        this.mainImagePath = mainImagePath;
    }

    public void setRateCategories(List<RateCategoryVO> rateCategories) {
        this.rateCategories = rateCategories;
    }

    /**
     * Returns this so calls can be chained, e.g. new
     * RoomVO().setRepresentativePrice(p).setSoldOut(true).
     */
    public RoomVO setRepresentativePrice(PriceAccommodationVO representativePrice) {
        this.representativePrice = representativePrice;
        return this;
    }

    /**
     * Returns RoomVO, so only the other chaining setter can follow it; the void setters end a
     * chain.
     */
    public RoomVO setSoldOut(boolean soldOut) {
        isSoldOut = soldOut;
        return this;
    }

    public void setVendorItemId(String vendorItemId) {
        this.vendorItemId = vendorItemId;
    }

    public void setVendorItemName(String vendorItemName) {
        this.vendorItemName = vendorItemName;
    }
}
