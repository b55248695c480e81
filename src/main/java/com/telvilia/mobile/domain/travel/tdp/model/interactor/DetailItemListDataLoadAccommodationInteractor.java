/*
 * Declares the contract for loading the accommodation item list of a detail page, with a running
 * check so callers can avoid overlapping loads, a cancel method and a two-method Callback.
 */
package com.telvilia.mobile.domain.travel.tdp.model.interactor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.AvailabilityStatusData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelDetailItemListAccommodationVO;

public interface DetailItemListDataLoadAccommodationInteractor {



    /**
     * This overload and the one below differ in argument order; the second takes the callback
     * before a vendor item package id rather than before the layout identifiers.
     */
    void loadData(@NonNull String url, @NonNull AvailabilityStatusData availabilityStatusData, @NonNull TravelLogDataInfo travelLogDataInfo, @Nullable String travelerInfo,
                  @NonNull Callback callback, @Nullable String laytoutIdentifiers);

    /**
     * Lets a caller check that no load is in progress before starting another.
     */
    boolean isNotRunning();

    void  cancel();

    void loadData(@NonNull String url, @NonNull AvailabilityStatusData availabilityStatusData, @NonNull TravelLogDataInfo travelLogDataInfo, @Nullable String travelerInfo,
                  @Nullable String laytoutIdentifiers, @NonNull Callback callback, @Nullable String vendorItemPackageId);

    interface Callback {
        void onDataLoad(TravelDetailItemListAccommodationVO travelDetailItemListAccommodationVO);
        void onLoadError();
    }
}
