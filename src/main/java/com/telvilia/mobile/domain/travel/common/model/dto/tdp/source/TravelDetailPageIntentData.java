/*
 * Holds the inputs for opening a travel detail page on top of what BaseIntentData carries: vendor
 * item, product and package identifiers, product type and image, reservation type and id, view
 * type, availability status and log data. An instance starts empty from create(), is filled by
 * setters that each return this so calls can be chained, and is read back through getters. Nothing
 * is validated or copied. Every field stays null until it is set, and the @Nullable ones are
 * allowed to remain so.
 */
package com.telvilia.mobile.domain.travel.common.model.dto.tdp.source;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.domainmodel.product.source.BaseIntentData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.AvailabilityStatusData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;

import java.io.Serializable;

/**
 * Because the class is Serializable, its non-transient object fields, including statusData and
 * logDataInfo, must be serializable too, or writing the object throws NotSerializableException.
 */
public class TravelDetailPageIntentData extends BaseIntentData implements Serializable {
    @Nullable
    private String channel;
    private AvailabilityStatusData statusData;
    private String vendorItemId;
    private String productId;
    @Nullable
    private String itemId;
    private String vendorItemPackageId;
    @Nullable
    private String originalVendorItemId;
    private String productType;
    @Nullable
    private String productImage;
    @Nullable
    private String reservationType;
    private String viewType;
    private String reservationId;
    private TravelLogDataInfo logDataInfo;

    /**
     * Returns a new instance with every field null; a typical build is
     * create().setProductId(p).setVendorItemId(v).setViewType(t).
     */
    public static TravelDetailPageIntentData create() {
        return new TravelDetailPageIntentData();
    }

    @Nullable
    public String getItemId() {
        return itemId;
    }

    public TravelLogDataInfo getLogDataInfo() {
        return logDataInfo;
    }

    @Nullable
    public String getOriginalVendorItemId() {
        return originalVendorItemId;
    }

    public String getProductId() {
        return productId;
    }

    @Nullable
    public String getProductImage() {
        return productImage;
    }

    public String getProductType() {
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

    public String getViewType() {
        return viewType;
    }

    @NonNull
    public TravelDetailPageIntentData setItemId(@Nullable final String itemId) {
        this.itemId = itemId;
        return this;
    }

    public TravelDetailPageIntentData setLogDataInfo(final TravelLogDataInfo logDataInfo) {
        this.logDataInfo = logDataInfo;
        return this;
    }

    /**
     * originalVendorItemId is kept apart from vendorItemId: setting one never touches the other,
     * so the two can hold different ids at once.
     */
    @NonNull
    public TravelDetailPageIntentData setOriginalVendorItemId(@Nullable final String originalVendorItemId) {
        this.originalVendorItemId = originalVendorItemId;
        return this;
    }

    public TravelDetailPageIntentData setProductId(final String productId) {
        this.productId = productId;
        return this;
    }

    @NonNull
    public TravelDetailPageIntentData setProductImage(@Nullable final String productImage) {
        this.productImage = productImage;
        return this;
    }

    public TravelDetailPageIntentData setProductType(final String productType) {
        this.productType = productType;
        return this;
    }

    /**
     * Independent of setReservationType: neither setter checks or changes the other field, so
     * either can be set without the other.
     */
    public TravelDetailPageIntentData setReservationId(final String reservationId) {
        this.reservationId = reservationId;
        return this;
    }

    @NonNull
    public TravelDetailPageIntentData setReservationType(@Nullable final String reservationType) {
        this.reservationType = reservationType;
        return this;
    }

    public TravelDetailPageIntentData setStatusData(final AvailabilityStatusData statusData) {
        this.statusData = statusData;
        return this;
    }

    public TravelDetailPageIntentData setVendorItemId(final String vendorItemId) {
        this.vendorItemId = vendorItemId;
        return this;
    }

    public TravelDetailPageIntentData setVendorItemPackageId(final String vendorItemPackageId) {
        this.vendorItemPackageId = vendorItemPackageId;
        return this;
    }

    public TravelDetailPageIntentData setViewType(final String viewType) {
        this.viewType = viewType;
        return this;
    }
}
