/*
 * Holds three optional text fields from a web event and turns them into a map where the literal
 * text "null" counts as absent and the registered flag becomes a Boolean.
 */
package com.telvilia.mobile.common.event.webevent.dto

import com.telvilia.mobile.foundation.dto.DTO

data class RocketPayEventData(
        val registered: String? = null,
        val status: String? = null,
        val reason: String? = null
) : DTO {

    /**
     * Kotlin's toBoolean gives true only for "true" in any letter case, so "yes" maps to false
     * while "null" maps to null.
     */
    private fun convertToBoolean(value: String?): Boolean? =
        if(value == null || value == "null") null else value.toBoolean()

    private fun convertToString(value: String?): String?  =
        if(value == null || value == "null") null else value

    fun toMap() = mapOf(
            "registered" to convertToBoolean(registered),
            "status" to convertToString(status),
            "reason" to convertToString(reason)
    )}
