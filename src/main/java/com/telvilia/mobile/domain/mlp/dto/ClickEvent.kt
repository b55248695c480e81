/*
 * Serializable pair of an action and logging data, both nullable, so a click may carry either,
 * both or neither.
 */
package com.telvilia.mobile.domain.mlp.dto

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class ClickEvent(
		val action: ActionVO<Any>? = null,
		val logging: LoggingVO? = null
): VO, Serializable
