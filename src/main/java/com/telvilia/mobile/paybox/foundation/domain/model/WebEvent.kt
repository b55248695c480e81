/*
 * Carries a required event name with parameters as a Gson JsonObject, which may be null.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

import com.google.gson.JsonObject

data class WebEvent(
    val eventName: String,
    val parameters: JsonObject?
)
