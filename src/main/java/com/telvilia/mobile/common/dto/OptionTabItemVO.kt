/*
 * Describes one option tab by its action, selection flag, value name and logging data.
 */
package com.telvilia.mobile.common.dto

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * No property has a default, so each must be passed, even as null.
 */
data class OptionTabItemVO(
        val action: ActionVO<*>?,
        val selected: Boolean?,
        val valueName: String?,
        val logging: LoggingVO?
) : VO
