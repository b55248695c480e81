package com.telvilia.mobile.domain.sdp.interstellar.model

/**
 * Contract for persisting selected attribute key-value pairs for each recommendation type.
 */
interface AttributeRecommendationDataStore {
    fun loadAttributes(recoType: String?): Map<String, String>?
    fun saveAttributes(recoType: String, attributes: Map<String, String>)
}
