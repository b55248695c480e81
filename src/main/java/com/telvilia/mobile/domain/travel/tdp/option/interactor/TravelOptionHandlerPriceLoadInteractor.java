/*
 * Contract for loading the price of one option node at a given quantity: loadData starts the
 * request with caller-supplied interceptors, cancel aborts it, and Callback receives a PriceVO or
 * an error.
 */
package com.telvilia.mobile.domain.travel.tdp.option.interactor;

import com.telvilia.mobile.domain.travel.tdp.vo.PriceVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelOptionNodeVO;
import com.telvilia.mobile.network.core.callback.Interceptor;

import java.util.List;

public interface TravelOptionHandlerPriceLoadInteractor {
    void loadData(String baseUrl, TravelOptionNodeVO travelOptionVO, final long quantity, Callback callback, List<Interceptor> interceptors);

    void cancel();

    interface Callback {
        void onDataLoad(PriceVO priceVO);

        void onLoadError();
    }
}
