/*
 * Carries an optional event type and its parameters, both null by default.
 */
package com.telvilia.mobile.domain.mlp.web.jsbridge

import com.telvilia.mobile.foundation.dto.VO

data class NativeEventVO(
    val event: NativeEventType? = null,
    val params: Map<String, Any>? = null
) : VO
