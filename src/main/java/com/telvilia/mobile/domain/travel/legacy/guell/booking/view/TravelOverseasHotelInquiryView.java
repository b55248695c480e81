/*
 * Callbacks the inquiry presenter uses to drive its screen: loading notices, reporting enroll
 * results and errors, toasts, cancel confirmation and closing.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.booking.view;

import androidx.annotation.StringRes;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;

public interface TravelOverseasHotelInquiryView extends MvpView {
    void onViewReady();

    void onNoticesLoaded(List<TextAttributeVO> notices);

    void onEnrollResult(String message);

    void showLoadError();

    void showToast(@StringRes int strRes);

    void showErrorMessage(String rCode, String rMessage);

    void showRequestError(String rCode, String rMessage);

    void close();

    void showCancelConfirm();
}
