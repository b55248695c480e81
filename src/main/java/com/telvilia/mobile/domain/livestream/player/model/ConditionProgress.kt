/*
 * Carries nullable comment and watch-time progress plus a sign-up flag that defaults to false.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.foundation.dto.DTO

data class ConditionProgress(val commentProgress: ProgressContent?,
                             val watchTimeProgress: ProgressContent?,
                             val signedUp: Boolean = false) : DTO
