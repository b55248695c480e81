/*
 * Bundles styled text segments for title, status and description with a reward status and
 * progress; all five fields are nullable.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.DTO

data class InteractionAnnounceInfo(
    val title: List<TextAttributeVO>?,
    val statusText: List<TextAttributeVO>?,
    val description: List<TextAttributeVO>?,
    val rewardStatus: String?,
    val conditionProgress: ConditionProgress?
) : DTO
