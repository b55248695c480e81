/*
 * Reads the vehicleId query parameter from a URL through the link parser and converts it to a
 * Long.
 */
package com.telvilia.mobile.common.domain.findingvechicle

import com.telvilia.mobile.common.network.url.LinkParser
import com.telvilia.mobile.foundation.arch.UseCase

class GetVehicleIdParameterUseCase(
    private val linkUrl: String? = null,
    private val linkParser: LinkParser
) : UseCase {

    fun getVehicleId(url: String?): Long? {
        val vehicleId = linkParser.getQueryParameter(url, "vehicleId")
        // A missing or empty parameter gives null, and so does non-numeric text such as "12a"
        // through toLongOrNull.
        if (vehicleId.isNullOrEmpty()) {
            return null
        }

        return vehicleId.toLongOrNull()
    }

    companion object
}
