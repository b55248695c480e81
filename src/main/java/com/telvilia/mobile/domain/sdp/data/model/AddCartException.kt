/*
 * Models the failures of an add-to-cart request as a closed set of IOException subtypes, each
 * carrying a message and an optional ActionVO.
 */
package com.telvilia.mobile.domain.sdp.data.model

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import java.io.IOException

sealed class AddCartException(override val message: String?, open val action: ActionVO<*>?) : IOException(message) {
    data class WowMemberFail(override val message: String?, override val action: ActionVO<*>?) : AddCartException(message, action)

    data class BundleSizeOverLimit(override val message: String?, override val action: ActionVO<*>?) : AddCartException(message, action)

    /**
     * Every field has a default, so GeneralError() builds with all nulls and sendLog false.
     */
    data class GeneralError(
        val code: String? = null,
        override val message: String? = null,
        override val action: ActionVO<*>? = null,
        val sendLog: Boolean = false,
    ) : AddCartException(message, action)
}
