/*
 * Describes one selectable vehicle entry with a required id and a nullable name plus nullable
 * brand, model, model year and vehicle ids; it is Serializable.
 */
package com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata

import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class FindingVehicleByModelDetailVO(
    val id : Long,
    val name: String?,
    val brandId : Long?,
    val modelId : Long?,
    val modelYearId : Long?,
    val vehicleId : Long?
) : VO, Serializable
