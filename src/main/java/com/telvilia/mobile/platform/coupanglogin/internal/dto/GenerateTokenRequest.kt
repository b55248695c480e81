/*
 * Builds the JSON body of a token-generation request. Instances come only from the nested Builder,
 * because the constructor is private. Chained setters fill a Builder, build() copies its values
 * into an immutable request, and jsonSerialize() or jsonSerializeString() turns the request into
 * JSON. The platform defaults to "ANDROID_APP" and has no setter.
 */
package com.telvilia.mobile.platform.coupanglogin.internal.dto

import org.json.JSONException
import org.json.JSONObject

internal class GenerateTokenRequest private constructor(
    val scenario: String,
    val service: String,
    val platform: String,
    val legacySessionInfo: String,
    val clientInfo: String
) : DTO {
    fun jsonSerialize(): JSONObject {
        return try {
            JSONObject().apply {
                put("scenario", scenario)
                put("service", service)
                put("platform", platform)
                // The scenario, service and platform keys are always written, even when empty.
                // These two optional keys are left out entirely when their values are empty
                // strings.
                if (legacySessionInfo.isNotEmpty()) put("legacySessionInfo", legacySessionInfo)
                if (clientInfo.isNotEmpty()) put("clientInfo", clientInfo)
            }
        } catch (e: JSONException) {
            // Any JSONException is rethrown as an unchecked IllegalStateException, so callers
            // never need to catch a checked exception here.
            throw IllegalStateException("JSONException thrown in violation of contract", e)
        }
    }

    fun jsonSerializeString(): String = jsonSerialize().toString()

    /**
     * Each setter returns the same Builder through apply, so calls can be chained. A field that is
     * never set stays at its default value.
     */
    data class Builder(
        private var scenario: String = "",
        private var service: String = "",
        private var platform: String = "ANDROID_APP",
        private var legacySessionInfo: String = "",
        private var clientInfo: String = ""
    ) {
        fun build(): GenerateTokenRequest =
            GenerateTokenRequest(
                scenario = scenario,
                service = service,
                platform = platform,
                legacySessionInfo = legacySessionInfo,
                clientInfo = clientInfo
            )

        fun setClientInfo(clientInfo: String) = apply { this.clientInfo = clientInfo }

        fun setLegacySessionInfo(legacySessionInfo: String) =
            apply { this.legacySessionInfo = legacySessionInfo }

        fun setScenario(scenario: String) = apply { this.scenario = scenario }

        fun setService(service: String) = apply { this.service = service }
    }
}
