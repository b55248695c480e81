/*
 * Holds the "vehicleId" key as a constant; the private constructor leaves INSTANCE as the only
 * instance.
 */
package com.telvilia.mobile.common.dto.search;

import org.jetbrains.annotations.NotNull;

public final class FindingVehicleConstant {

    @NotNull
    public static final FindingVehicleConstant INSTANCE = new FindingVehicleConstant();
    @NotNull
    public static final String KEY_VEHICLE_ID = "vehicleId";

    private FindingVehicleConstant() {
    }
}
