/*
 * MVP view contract with one call, which delivers the hotel description to the screen for display.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.booking.view;

import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.entity.TravelOverseasHotelDescription;
import com.telvilia.mobile.foundation.mvp.MvpView;

public interface TravelOverseasHotelDetailDescriptionView extends MvpView {
	void showDescription(TravelOverseasHotelDescription description);
}
