/*
 * Groups nullable progress details for comments, likes, purchases and three subscribe kinds, plus
 * a required signed-up flag.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.foundation.dto.DTO

data class ConditionProgress(
    val commentProgress: ProgressDetail?,
    val likeProgress: ProgressDetail?,
    val purchaseProgress: ProgressDetail?,
    val subscribeProgress: ProgressDetail?,
    val subscribeStreamProgress: ProgressDetail?,
    val subscribeLiveChannelProgress: ProgressDetail?,
    val signedUp: Boolean
) : DTO
