/*
 * Carries one boolean option for an intent, false unless set.
 */
package com.telvilia.mobile.domain.eng.common.internal.dto

import com.telvilia.mobile.foundation.dto.VO

data class EngIntentData(
    val isCoupangInfoRequest: Boolean = false
) : VO
