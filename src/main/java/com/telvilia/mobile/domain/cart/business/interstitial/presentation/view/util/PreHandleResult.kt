/*
 * Holds two nullable lists of list entities: an entity list and a fixed list.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util

import com.telvilia.mobile.common.dto.CommonListEntity

internal data class PreHandleResult(
    val entityList: List<CommonListEntity>?,
    val fixedList: List<CommonListEntity>?,
)
