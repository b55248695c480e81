/*
 * Pairs an optional timer message box with optional styling and an exposure strategy, exposing
 * that strategy through ExposureStrategyOwner.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.exposurestrategy.ExposureStrategyOwner
import com.telvilia.mobile.common.exposurestrategy.ExposureStrategyVO
import com.telvilia.mobile.foundation.dto.VO

data class CartFloatingTimerMessageBoxVO(
    val messageBox: CartTimerMessageBoxVO? = null,
    val style: StyleVO? = null,
    override val exposureStrategy: ExposureStrategyVO? = null
) : VO, ExposureStrategyOwner
