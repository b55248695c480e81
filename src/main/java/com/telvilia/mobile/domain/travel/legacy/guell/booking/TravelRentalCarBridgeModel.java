/*
 * Wraps one rental car reservation data object behind the base model interface; the field is null
 * until the setter runs, and the getter returns the exact reference last stored.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.booking;

import com.telvilia.mobile.domain.travel.legacy.feature.data.RentalCarReservationData;
import com.telvilia.mobile.domain.travel.legacy.guell.model.TravelMvpBaseModelModel;

public class TravelRentalCarBridgeModel implements TravelMvpBaseModelModel {
    private RentalCarReservationData rentalCarReservation;

    public RentalCarReservationData getRentalCarReservation() {
        return rentalCarReservation;
    }

    public void setRentalCarReservation(final RentalCarReservationData rentalCarReservation) {
        this.rentalCarReservation = rentalCarReservation;
    }
}
