/*
 * Declares the contract for loading product lookup data for a travel detail page. One loadData
 * takes only a URL. The other also sends reservation, availability, logging and action data. Both
 * accept a list of network interceptors and report through a Callback that has two onDataLoad
 * overloads, one for a detail-page base VO and one for a product lookup VO, plus a load error and
 * an adult-authentication error.
 */
package com.telvilia.mobile.domain.travel.tdp.model.interactor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.AvailabilityStatusData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelDetailPageBaseVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelProductLookupVO;
import com.telvilia.mobile.network.core.callback.Interceptor;

import java.util.List;

public interface ProductLookupLoadInteractor {

    interface Callback {
        void onDataLoad(@Nullable TravelDetailPageBaseVO vo);
        void onDataLoad(TravelProductLookupVO vo);
        void onLoadError();
        void onAdultAuthError(@Nullable String title, @Nullable String message);
    }

    void loadData(String url, Callback callback, List<Interceptor> interceptorList);
    /**
     * reservationId and action may be null, but the URL, status data, log info, callback and
     * interceptor list are declared non-null.
     */
    void loadData(@NonNull String url, @Nullable String reservationId, @NonNull final AvailabilityStatusData statusData, @NonNull final TravelLogDataInfo logInfo, @Nullable String action, @NonNull Callback callback, @NonNull List<Interceptor> interceptorList);
    void cancel();
}
