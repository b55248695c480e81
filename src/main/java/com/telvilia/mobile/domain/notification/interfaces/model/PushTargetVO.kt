/*
 * Pairs a push target mode with an index that defaults to zero.
 */
package com.telvilia.mobile.domain.notification.interfaces.model

import com.telvilia.mobile.foundation.dto.VO

data class PushTargetVO constructor(
        val targetMode: PushTargetMode,
        val index: Int = 0
) : VO
