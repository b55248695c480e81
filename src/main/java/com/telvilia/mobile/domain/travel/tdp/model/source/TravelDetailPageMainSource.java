/*
 * Holds the inputs for the main travel product detail page: view type, product, vendor item
 * package and reservation identifiers, an availability status and log data. Values are filled
 * through chained setters on an instance from create(); there is no private constructor here, so
 * new also works. Every field starts null. setLogDataInfo is the one setter that does more than
 * store its argument: it stamps a log label on the object it receives.
 */
package com.telvilia.mobile.domain.travel.tdp.model.source;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.travel.common.model.dto.tdp.Source;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.AvailabilityStatusData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;

import java.util.Locale;

public class TravelDetailPageMainSource extends Source {

    private String viewType;
    private String productId;
    private String vendorItemPackageId;
    private String reservationId;
    /**
     * vendorItemId and reservationType are the only fields marked nullable, and their setters are
     * the only ones marked to return a non-null instance.
     */
    @Nullable private String vendorItemId;
    @Nullable private String reservationType;
    private AvailabilityStatusData statusData;
    private TravelLogDataInfo logDataInfo;

    public static TravelDetailPageMainSource create() {
        return new TravelDetailPageMainSource();
    }

    public TravelLogDataInfo getLogDataInfo() {
        return logDataInfo;
    }

    public String getProductId() {
        return productId;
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

    @Nullable
    public String getVendorItemId() {
        return vendorItemId;
    }

    public String getVendorItemPackageId() {
        return vendorItemPackageId;
    }

    public String getViewType() {
        return viewType;
    }

    public TravelDetailPageMainSource setLogDataInfo(TravelLogDataInfo logDataInfo) {
        // Sets the label to "tdp" on the caller's object before storing it, so the same
        // TravelLogDataInfo is changed for everyone holding it; a null argument skips labelling
        // and clears the stored value.
        if (logDataInfo != null) {
            logDataInfo.setLogLabel("TDP".toLowerCase(Locale.getDefault()));
        }
        this.logDataInfo = logDataInfo;
        return this;
    }

    public TravelDetailPageMainSource setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    public TravelDetailPageMainSource setReservationId(String reservationId) {
        this.reservationId = reservationId;
        return this;
    }

    @NonNull
    public TravelDetailPageMainSource setReservationType(@Nullable String reservationType) {
        this.reservationType = reservationType;
        return this;
    }

    public TravelDetailPageMainSource setStatusData(
            AvailabilityStatusData statusData) {
        this.statusData = statusData;
        return this;
    }

    @NonNull
    public TravelDetailPageMainSource setVendorItemId(@Nullable String vendorItemId) {
        this.vendorItemId = vendorItemId;
        return this;
    }

    public TravelDetailPageMainSource setVendorItemPackageId(String vendorItemPackageId) {
        this.vendorItemPackageId = vendorItemPackageId;
        return this;
    }

    public TravelDetailPageMainSource setViewType(String viewType) {
        this.viewType = viewType;
        return this;
    }

}
