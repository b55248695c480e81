/*
 * Holds a parsed action; moreLink alone lacks a default, so every construction must pass it.
 */
package com.telvilia.mobile.ads.dco.core.model

import com.google.gson.JsonElement

data class Action(
    val type: String? = null,
    val data: JsonElement? = null,
    val moreLink: Map<String, String>?,
    val isSendProductUEClickLogging: Boolean = false,
    val isSendProductLJClickLogging: Boolean = false,
)
