/*
 * Pairs a foreground color string with a flex-box content layout for a review item; both default
 * to null.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.foundation.dto.VO

data class ReviewItemForegroundInfo(
    val foregroundColor: String? = null,
    val content: FlexBoxVO? = null
) : VO
