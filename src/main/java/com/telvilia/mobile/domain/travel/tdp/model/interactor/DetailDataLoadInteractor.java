/*
 * Declares the contract for loading a travel detail page from a URL, with mandatory product data,
 * a vendor item id, an optional channel and availability and logging data, reporting the outcome
 * through Callback and stopping it through cancel.
 */
package com.telvilia.mobile.domain.travel.tdp.model.interactor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.AvailabilityStatusData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.tdp.data.TravelDetailPageMandatoryReqData;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelDetailPageBaseVO;
import com.telvilia.mobile.network.core.callback.Interceptor;

import java.util.List;

public interface DetailDataLoadInteractor {

    void loadData(@NonNull String url, @NonNull TravelDetailPageMandatoryReqData mandatoryReqData, @NonNull String vendorItemId,
                  @Nullable String channel, @NonNull AvailabilityStatusData requestData, @NonNull TravelLogDataInfo logDataInfo,
                  @NonNull Callback callback, @NonNull List<Interceptor> interceptors);

    void cancel();

    /**
     * In the shown implementation, a non-null response gives exactly one of onDataLoad,
     * onAdultAuthError or onLoadError, followed by onNetworkFinished.
     */
    interface Callback {
        void onDataLoad(TravelDetailPageBaseVO travelDetailBaseVO);

        void onAdultAuthError(String rCode, String rMessage);

        void onLoadError();

        void onNetworkFinished();
    }
}
