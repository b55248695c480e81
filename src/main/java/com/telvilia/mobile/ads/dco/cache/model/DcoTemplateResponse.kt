/*
 * Response envelope with rCode, rMessage and rData, each null by default.
 */
package com.telvilia.mobile.ads.dco.cache.model

import com.telvilia.mobile.ads.dco.model.DTO

data class DcoTemplateResponse (
    val rCode: String? = null,
    val rMessage: String? = null,
    val rData: DcoTemplateData? = null,
): DTO
