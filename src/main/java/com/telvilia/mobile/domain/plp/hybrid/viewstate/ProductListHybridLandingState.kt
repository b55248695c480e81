/*
 * View state carrying a raw Gson JsonObject payload; prerender defaults to false, the opposite of
 * the preload view state's default.
 */
package com.telvilia.mobile.domain.plp.hybrid.viewstate

import com.telvilia.mobile.foundation.arch.ViewState
import com.telvilia.mobile.foundation.dto.VO
import com.google.gson.JsonObject

data class ProductListHybridLandingState(
    val data: JsonObject,
    val prerender: Boolean = false
) : ViewState, VO
