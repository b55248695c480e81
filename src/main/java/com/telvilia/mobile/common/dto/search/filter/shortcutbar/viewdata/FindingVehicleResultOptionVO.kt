/*
 * Immutable, serializable option entry: a name, styled subtitle parts and a linked vehicle detail,
 * each of which may be null.
 */
package com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class FindingVehicleResultOptionVO(
    val name: String?,
    val subtitle: List<TextAttributeVO>?,
    val vehicleDetail: FindingVehicleDetailVO?
) : VO, Serializable
