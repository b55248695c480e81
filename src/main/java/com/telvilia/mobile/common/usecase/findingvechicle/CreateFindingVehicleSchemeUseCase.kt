/*
 * Hands the keyword and the optional vehicle id to the URL provider and returns the search URL it
 * builds.
 */
package com.telvilia.mobile.common.usecase.findingvechicle

import com.telvilia.mobile.common.domainmodel.search.findingvehicle.FindingVehicleUrlProvider
import com.telvilia.mobile.common.usecase.SyncUseCase

class CreateFindingVehicleSchemeUseCase(
    private val findingVehicleUrlProvider: FindingVehicleUrlProvider
) : SyncUseCase {
    fun createScheme(keyword: String, vehicleId: String?): String {
        return findingVehicleUrlProvider.buildSearchUrl(keyword, vehicleId)
    }
}
