/*
 * Contract for fetching a hotel's sales price from a detail model; the two flags given to fetch
 * are handed back unchanged with a successful result, and failures report an error code and
 * message.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.booking.interactor;

import com.telvilia.mobile.domain.travel.legacy.guell.booking.TravelOverseasHotelDetailModel;

public interface TravelOverseasHotelDetailSalesPriceBaseInteractor extends TravelOverseasHotelLoadBaseInteractor {
    void fetch(TravelOverseasHotelDetailModel model, boolean usePriceAsIs, boolean useWishListSearchApi, FetchCallback callback);

    interface FetchCallback {
        void onSalesPriceSuccess(Object obj, boolean useAsIs, boolean useSearchInformationApi);

        void onSalesPriceFail(String errorCode, String message);
    }
}
