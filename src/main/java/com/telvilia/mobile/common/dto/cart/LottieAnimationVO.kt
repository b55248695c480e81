/*
 * Describes a keyed animation with optional size, logging, action and repeat count; unlike
 * CustomNativeAnimationVO, every field, numbers included, defaults to null.
 */
package com.telvilia.mobile.common.dto.cart

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class LottieAnimationVO (
        val key: String? = null,
        val width: Int? = null,
        val height: Int? = null,
        val logging: LoggingVO? = null,
        val action: ActionVO<*>? = null,
        val repeatCount: Int? = null
): VO
