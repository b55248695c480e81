/*
 * Carries one hotel description from the launching screen to the description presenter. The
 * fragment builds it and then fills it through setDescription.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.booking.source;

import com.telvilia.mobile.common.domainmodel.product.source.BaseIntentData;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.entity.TravelOverseasHotelDescription;

public class TravelOverseasHotelDetailDescriptionIntentData extends BaseIntentData {
	private TravelOverseasHotelDescription description;

	public static class Builder {
		/**
		 * Returns an instance with no description; the description stays null unless
		 * setDescription is called.
		 */
		public TravelOverseasHotelDetailDescriptionIntentData build() {
			TravelOverseasHotelDetailDescriptionIntentData data = new TravelOverseasHotelDetailDescriptionIntentData();
			return data;
		}
	}

	public TravelOverseasHotelDescription getDescription() {
		return description;
	}

	public void setDescription(TravelOverseasHotelDescription description) {
		this.description = description;
	}
}
