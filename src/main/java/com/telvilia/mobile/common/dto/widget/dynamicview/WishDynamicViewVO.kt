/*
 * Carries a favorite flag with an optional action and an optional logging payload, as an immutable
 * VO.
 */
package com.telvilia.mobile.common.dto.widget.dynamicview

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * The star projection lets the action hold an ActionVO of any type argument; by default nothing is
 * set and favorite is false.
 */
data class WishDynamicViewVO(
    val favorite: Boolean = false,
    val action: ActionVO<*>? = null,
    val logging: LoggingVO? = null,
) : VO
