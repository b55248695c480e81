/*
 * Carries four product identifier strings as a Source. Instances are built through create() and
 * filled by chained setters that each return the same instance. Getters hand back whatever was
 * last set.
 */
package com.telvilia.mobile.domain.travel.tdp.model.source;

import com.telvilia.mobile.domain.travel.common.model.dto.tdp.Source;

public class TravelDetailEtcSource extends Source {
    /**
     * All four start as empty strings, so a getter returns "" rather than null unless its setter
     * was passed null.
     */
    private String productId = "", vendorItemPackageId = "", productType = "", displayCategoryCode = "";

    /**
     * Private so callers must go through create().
     */
    private TravelDetailEtcSource() {
    }

    public static TravelDetailEtcSource create() {
        return new TravelDetailEtcSource();
    }

    public String getDisplayCategoryCode() {
        return displayCategoryCode;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public String getVendorItemPackageId() {
        return vendorItemPackageId;
    }

    /**
     * Stores the argument as given, so passing null replaces the empty-string default.
     */
    public TravelDetailEtcSource setDisplayCategoryCode(String displayCategoryCode) {
        this.displayCategoryCode = displayCategoryCode;
        return this;
    }

    public TravelDetailEtcSource setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    public TravelDetailEtcSource setProductType(String productType) {
        this.productType = productType;
        return this;
    }

    public TravelDetailEtcSource setVendorItemPackageId(String vendorItemPackageId) {
        this.vendorItemPackageId = vendorItemPackageId;
        return this;
    }
}
