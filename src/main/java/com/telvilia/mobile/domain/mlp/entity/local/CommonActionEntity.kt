/*
 * Pairs an action with optional logging data and exposes that logging through the loggingVO
 * property of MlpLocalEntity.
 */
package com.telvilia.mobile.domain.mlp.entity.local

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.dto.logging.LoggingVO

data class CommonActionEntity(
    val action: ActionVO<*>,
    private val logging: LoggingVO?
) : MlpLocalEntity() {
    override val loggingVO: LoggingVO?
        get() = logging
}
