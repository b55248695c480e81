/*
 * Holds the query parameter name used for the vehicle id.
 */
package com.telvilia.mobile.common.domainmodel.search.findingvehicle

/**
 * 차량 관련 상수
 * */
object FindingVehicleConstant {
    const val KEY_VEHICLE_ID = "vehicleId"
}
