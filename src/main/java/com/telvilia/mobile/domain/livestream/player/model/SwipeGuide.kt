/*
 * Carries a nullable guide toggle and three Long timing values. No field has a default, so all
 * four must be passed.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.foundation.dto.DTO

data class SwipeGuide(val enableGuide: Boolean?,
                      val delaySeconds: Long,
                      val durationSeconds: Long,
                      val cycleDays: Long) : DTO
