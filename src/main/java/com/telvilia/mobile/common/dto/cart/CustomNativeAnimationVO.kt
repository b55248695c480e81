/*
 * Describes a native animation by key with width, height and maxSeconds, plus optional logging and
 * action; numbers default to zero, the rest to null.
 */
package com.telvilia.mobile.common.dto.cart

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class CustomNativeAnimationVO (
        val key: String? = null,
        val width: Int = 0,
        val height: Int = 0,
        val maxSeconds: Int = 0,
        val logging: LoggingVO? = null,
        val action: ActionVO<*>? = null
): VO
