/*
 * Settings for asynchronous recommendation loading: enabled by default, with no URL, and loading
 * when the end is reached.
 */
package com.telvilia.mobile.domain.mlp.entity.local

import com.telvilia.mobile.foundation.dto.VO

data class AsyncRecommendConfigVO(
    val enabled: Boolean = true,
    val apiUrl: String? = null,
    val triggerType: AsyncLoadTriggerType = AsyncLoadTriggerType.ON_REACH_END
) : VO
