/*
 * Groups share-related values: a help URL, a tooltip, two icon images, logging data, request
 * parameters and request ingredients.
 */
package com.telvilia.mobile.common.dto.share

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.SpannedToolTipVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Only tooltip is var, so it can be reassigned after construction; every field except helpUrl is
 * nullable and defaults to null.
 */
data class ShareInfoVO(val helpUrl: String = "",
                       var tooltip: SpannedToolTipVO? = null,
                       val iconGifImage: ImageVO? = null,
                       val iconImage: ImageVO? = null,
                       val logging: LoggingVO? = null,
                       val requestParams: Map<String, String>? = null,
                       val requestIngredients: RequestIngredientsVO? = null) : VO
