package com.telvilia.mobile.common.domainmodel.search.findingvehicle

/**
 * Vehicle 적용된 검색 URL Provider
 * */
interface FindingVehicleUrlProvider {
    /**
     * Builds a search deep link carrying both the keyword and the vehicleId parameter.
     */
    fun buildSearchUrl(keyword: String, vehicleId: String?): String
}
