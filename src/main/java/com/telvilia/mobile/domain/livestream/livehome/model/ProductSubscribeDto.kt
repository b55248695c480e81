/*
 * Carries whether subscribing succeeded, plus an optional logging item that may be null.
 */
package com.telvilia.mobile.domain.livestream.livehome.model

import com.telvilia.mobile.common.dto.logging.LoggingItemVO
import com.telvilia.mobile.foundation.dto.DTO

data class ProductSubscribeDto constructor(
        val subscribeSuccess: Boolean,
        val bypassLog: LoggingItemVO?
    ) : DTO
