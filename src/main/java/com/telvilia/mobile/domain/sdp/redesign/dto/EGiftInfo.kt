/*
 * Groups the e-gift action, tooltip, two icon images and a gift-store flag for the product screen.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.domain.sdp.common.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.common.model.dto.ToolTip
import com.telvilia.mobile.foundation.dto.DTO

/**
 * canEGift defaults to true, while the other fields default to null. tooltip is var, so it can be
 * replaced after construction.
 */
data class EGiftInfo(
    val action: ActionInfo? = null,
    val canEGift: Boolean = true,
    var tooltip: ToolTip? = null,
    val iconImage: ProductDetailImage? = null,
    val iconGifImage: ProductDetailImage? = null,
    val fromGiftStore: Boolean? = null
) : DTO
