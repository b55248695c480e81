/*
 * Declares inquiry enrollment, which takes an inquiry id, key and content and reports its result
 * through a callback carrying either data or an error code and message.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.booking.interactor;

public interface TravelOverseasHotelInquiryEnrollBaseInteractor extends TravelOverseasHotelLoadBaseInteractor {
    void enrollInquiry(String inquiryId, String inquiryKey, String enrollContent, EnrollCallback callback);

    interface EnrollCallback {
        void onEnrollSuccess(Object data);
        void onEnrollError(String rCode, String rMessage);
    }
}
