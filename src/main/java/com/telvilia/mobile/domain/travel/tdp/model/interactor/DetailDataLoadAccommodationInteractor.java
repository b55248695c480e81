/*
 * Declares what an accommodation detail loader must offer: a detail-page load and a separate
 * review load, each with its own cancel method, both reporting through one Callback. The
 * interceptors passed in are attached to the built request in the shown implementation.
 */
package com.telvilia.mobile.domain.travel.tdp.model.interactor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.AvailabilityStatusData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.tdp.review.vo.TravelBestProductReviewVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelDetailPageBaseVO;
import com.telvilia.mobile.network.core.callback.Interceptor;

import java.util.List;

public interface DetailDataLoadAccommodationInteractor {

    void loadData(@NonNull String productId, @NonNull String productType, @Nullable String vendorItemPackageId, @NonNull AvailabilityStatusData requestData,
                  @NonNull TravelLogDataInfo travelLogDataInfo, @Nullable String travelerInfo, @NonNull Callback callback, @NonNull List<Interceptor> interceptors);

    void cancel();

    void loadAgodaBestReview(@NonNull String productId, @NonNull String productType, @NonNull String vendorItemPackageId,
                             @NonNull Callback callback, @NonNull List<Interceptor> interceptors);
    void cancelAgodaBestReview();

    /**
     * Serves both loads, so a caller must tell them apart by method; in the shown implementation
     * onNetworkFinished follows detail-page results only, never a review result.
     */
    interface Callback {
        void onDataLoad(TravelDetailPageBaseVO travelDetailPageBaseVO);

        void onAdultAuthError(String rCode, String rMessage);

        void onLoadError();

        void onNetworkFinished();

        void onAgodaBestReviewDataLoad(@Nullable TravelBestProductReviewVO travelBestProductReviewVO);
    }
}
