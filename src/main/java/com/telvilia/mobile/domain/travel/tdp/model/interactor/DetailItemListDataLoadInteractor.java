/*
 * Declares the contract for loading a detail page item list from a URL and availability data, with
 * a running check, a cancel method and a success or error Callback.
 */
package com.telvilia.mobile.domain.travel.tdp.model.interactor;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.AvailabilityStatusData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelDetailItemListAccommodationVO;

public interface DetailItemListDataLoadInteractor {


    /**
     * Unlike the accommodation variant, only the availability data is marked non-null.
     */
    void loadData(String url, @NonNull AvailabilityStatusData availabilityStatusData, TravelLogDataInfo travelLogDataInfo, String travelerInfo, Callback callback);

    boolean isNotRunning();

    void  cancel();

    interface Callback {
        void onDataLoad(TravelDetailItemListAccommodationVO travelDetailItemListAccommodationVO);
        void onLoadError();
    }
}
