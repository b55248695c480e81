/*
 * Two build hooks that each interactor implements; its TravelNetworkRequestSteps call them to get
 * the request and the factory builder.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.booking.interactor;

import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.RequestFactory;

public interface TravelOverseasHotelLoadBaseInteractor {
    HttpRequestVO buildHttpRequestVO();
    RequestFactory.Builder buildRequestFactoryBuilder();
}
