/*
 * Builds a custom-scheme search URI whose query carries a keyword and a vehicle id.
 */
package com.telvilia.mobile.common.domainmodel.search.findingvehicle

class FindingVehicleUrlProviderImpl: FindingVehicleUrlProvider {
    override fun buildSearchUrl(keyword: String, vehicleId: String?): String {
        // Values are joined as given, so keyword tire with id 7 yields
        // search?keyword=tire&vehicleId=7.
        return "coupang://search?" + StringBuilder()
            .append(KEYWORD + "=" + keyword)
            .append("&")
            .append(FindingVehicleConstant.KEY_VEHICLE_ID + "=" + vehicleId)
    }

    companion object {
        private const val KEYWORD = "keyword"
    }
}
