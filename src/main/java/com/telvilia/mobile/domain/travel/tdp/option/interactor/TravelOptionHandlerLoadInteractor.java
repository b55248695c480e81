/*
 * Contract for loading option-handler page data: loadData starts a request for a base URL and
 * optional date range with caller-supplied interceptors, cancel aborts it, and Callback receives
 * either the loaded VO or an error.
 */
package com.telvilia.mobile.domain.travel.tdp.option.interactor;

import com.telvilia.mobile.domain.travel.model.dto.tdp.CalendarSelectSource;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelOptionHandlerVO;
import com.telvilia.mobile.network.core.callback.Interceptor;

import java.util.List;

public interface TravelOptionHandlerLoadInteractor {
    void loadData(String baseUrl, CalendarSelectSource calendarSelectSource, Callback callback, List<Interceptor> interceptors);

    void cancel();

    interface Callback {
        void onDataLoad(TravelOptionHandlerVO optionHandlerPageVO);

        void onLoadError();
    }
}
