/*
 * Pairs a label with an action type, parameters, background colour and logging; every field must
 * be passed but may be null.
 */
package com.telvilia.mobile.common.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class LabelActionVO(
        val label: String?,
        val actionType: String?,
        val params: Map<String, Any>?,
        val backgroundColor: String?,
        val logging: LoggingVO?
) : VO
