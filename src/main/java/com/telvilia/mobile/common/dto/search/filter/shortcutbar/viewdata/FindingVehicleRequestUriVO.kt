/*
 * Immutable, serializable set of five optional strings, one for each request kind; any of them may
 * be null.
 */
package com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata

import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class FindingVehicleRequestUriVO(
    val findByNumber: String?,
    val findByKeyword: String?,
    val findByVehicleId: String?,
    val getModelInfos: String?,
    val tireFitCheck: String?
) : VO, Serializable
