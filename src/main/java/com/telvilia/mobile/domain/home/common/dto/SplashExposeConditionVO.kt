/*
 * Carries a splash display interval in seconds, defaulting to zero.
 */
package com.telvilia.mobile.domain.home.common.dto

import com.telvilia.mobile.foundation.dto.VO

data class SplashExposeConditionVO(
    val displayIntervalSeconds: Long = 0,
): VO
