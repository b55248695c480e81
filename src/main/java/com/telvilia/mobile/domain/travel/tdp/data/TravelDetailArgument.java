/*
 * Carries the identifiers and context handed to a travel detail page: product, item, vendor item
 * and package ids, availability status, mandatory request data, reservation id and type, log info,
 * inventory and product types, and an image. It implements Serializable so it can be stored or
 * passed as a serialized argument. All fields start null and are set one at a time through plain
 * setters; there is no validation, so any field a reader needs must be set before the object is
 * handed over.
 */
package com.telvilia.mobile.domain.travel.tdp.data;

import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.AvailabilityStatusData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.common.model.enums.TravelInventoryType;
import com.telvilia.mobile.domain.travel.model.enums.TravelProductType;

import java.io.Serializable;

/**
 * Java serialization writes every non-transient field, so each field type held here must itself be
 * serializable or writing an instance fails with NotSerializableException.
 */
public class TravelDetailArgument implements Serializable {
    private String productId;
    @Nullable
    private String itemId;
    private String vendorItemId;
    private String vendorItemPackageId;
    private AvailabilityStatusData statusData;
    private TravelDetailPageMandatoryReqData mandatoryReqData;
    @Nullable
    private String reservationType;
    private TravelLogDataInfo logDataInfo;
    private TravelInventoryType inventoryType;
    private TravelProductType productType;
    /**
     * Unlike the other fields, this one has a setter but no getter in this class.
     */
    @Nullable
    private String productImage;
    private String reservationId;

    public TravelInventoryType getInventoryType() {
        return inventoryType;
    }

    @Nullable
    public String getItemId() {
        return itemId;
    }

    public TravelLogDataInfo getLogDataInfo() {
        return logDataInfo;
    }

    public TravelDetailPageMandatoryReqData getMandatoryReqData() {
        return mandatoryReqData;
    }

    public String getProductId() {
        return productId;
    }

    public TravelProductType getProductType() {
        return productType;
    }

    public String getReservationId() {
        return reservationId;
    }

    @Nullable
    public String getReservationType() {
        return reservationType;
    }

    public AvailabilityStatusData getStatusData() {
        return statusData;
    }

    public String getVendorItemId() {
        return vendorItemId;
    }

    public String getVendorItemPackageId() {
        return vendorItemPackageId;
    }

    public void setInventoryType(TravelInventoryType inventoryType) {
        this.inventoryType = inventoryType;
    }

    public void setItemId(@Nullable String itemId) {
        this.itemId = itemId;
    }

    public void setLogDataInfo(TravelLogDataInfo logDataInfo) {
        this.logDataInfo = logDataInfo;
    }

    public void setMandatoryReqData(TravelDetailPageMandatoryReqData mandatoryReqData) {
        this.mandatoryReqData = mandatoryReqData;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductImage(@Nullable String productImage) {
        this.productImage = productImage;
    }

    public void setProductType(TravelProductType productType) {
        this.productType = productType;
    }

    public void setReservationId(String reservationId) {
        this.reservationId = reservationId;
    }

    public void setReservationType(@Nullable String reservationType) {
        this.reservationType = reservationType;
    }

    public void setStatusData(AvailabilityStatusData statusData) {
        this.statusData = statusData;
    }

    public void setVendorItemId(String vendorItemId) {
        this.vendorItemId = vendorItemId;
    }

    public void setVendorItemPackageId(String vendorItemPackageId) {
        this.vendorItemPackageId = vendorItemPackageId;
    }
}
