/*
 * Bundles a BannerEntity and a FillTabVO together; unlike the other VOs here, neither field is
 * nullable.
 */
package com.telvilia.mobile.common.dto

import com.telvilia.front.datamodel.common.definition.rds.units.FillTabVO
import com.telvilia.mobile.common.dto.widget.BannerEntity
import com.telvilia.mobile.foundation.dto.VO

data class FixedContentsData(
    val bannerInfo: BannerEntity,
    val tabInfo: FillTabVO
) : VO
