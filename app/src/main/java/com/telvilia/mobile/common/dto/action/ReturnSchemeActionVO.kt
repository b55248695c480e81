/*
 * Builds an action that carries a scheme and a request code.
 */
package com.telvilia.mobile.common.dto.action

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * The type defaults to TYPE, but callers can pass another string or null.
 */
class ReturnSchemeActionVO(
    type: String? = TYPE,
    vo: ReturnSchemeVO? = null
) : ActionVO<ReturnSchemeActionVO.ReturnSchemeVO>(type, vo), VO {
    companion object {
        const val TYPE = "RETURN_SCHEME_ACTION"
    }

    /**
     * Both fields are nullable and default to null.
     */
    data class ReturnSchemeVO(
        val scheme : String? = null,
        val requestCode : Int? = null)
        : VO
}
