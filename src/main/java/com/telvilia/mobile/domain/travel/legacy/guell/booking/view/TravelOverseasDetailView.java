/*
 * Declares the callbacks that a presenter calls on the hotel detail view, which extends MvpView.
 * They cover binding views, the result of the detail load and the extra-description request, a
 * changed stay period, and the start, success or failure of a sale-price fetch.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.booking.view;

import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.HotelDetailSaleInfoVO;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.entity.TravelOverseasHotelDetail;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.entity.TravelOverseasHotelMoreDescription;
import com.telvilia.mobile.foundation.mvp.MvpView;

public interface TravelOverseasDetailView extends MvpView {
	void bindView();
	void onLoadSuccess(TravelOverseasHotelDetail detail);
	void onLoadFail(String errorCode, String errorMsg);
	void onMoreRequestSuccess(TravelOverseasHotelMoreDescription moreDescription);
	void periodTextChanged(String checkIn, String checkOut);
	void fetchSalesPriceStart();
	void onSalesPriceSuccess(HotelDetailSaleInfoVO info, boolean isFreeCouponAvailable, boolean shareAmountToCardTicket);
	void onSalesPriceFail();
	String getTtiLoggerName();
	boolean showSearchFormDialog();
	void showEmptyView();
}
