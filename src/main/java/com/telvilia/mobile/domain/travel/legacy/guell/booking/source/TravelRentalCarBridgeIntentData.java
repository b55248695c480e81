/*
 * Carries the rental-car reservation into the bridge presenter, which reads it for its model and
 * later writes the loaded title into it.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.booking.source;

import com.telvilia.mobile.common.domainmodel.product.source.BaseIntentData;
import com.telvilia.mobile.domain.travel.legacy.feature.data.RentalCarReservationData;

public class TravelRentalCarBridgeIntentData extends BaseIntentData  {
	private RentalCarReservationData data;

	public static class Builder {
		/**
		 * The built instance has no reservation until setData is called.
		 */
		public TravelRentalCarBridgeIntentData build() {
			final TravelRentalCarBridgeIntentData data = new TravelRentalCarBridgeIntentData();
			return data;
		}
	}

	public RentalCarReservationData getData() {
		return data;
	}

	public void setData(RentalCarReservationData data) {
		this.data = data;
	}
}
