/*
 * Wraps one private intent data value, which still drives data-class equality.
 */
package com.telvilia.mobile.domain.eng.common.model

import com.telvilia.mobile.domain.eng.common.internal.dto.EngIntentData

data class CATModel(
    private var engIntentData: EngIntentData
)
