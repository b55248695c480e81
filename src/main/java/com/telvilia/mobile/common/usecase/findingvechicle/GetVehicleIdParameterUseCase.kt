/*
 * Reads the vehicleId query parameter from a URI string and parses it as a Long.
 */
package com.telvilia.mobile.common.usecase.findingvechicle

import android.net.Uri
import com.telvilia.mobile.common.usecase.SyncUseCase

class GetVehicleIdParameterUseCase(private val query: String? = null) : SyncUseCase {
    fun getVehicleId(query: String?): Long? {
        // An absent or non-numeric value, or any exception while parsing, gives null.
        return try {
            Uri.parse(query)
                .getQueryParameter(VEHICLE_ID)
                ?.toLongOrNull()
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        private const val VEHICLE_ID = "vehicleId"
    }
}
