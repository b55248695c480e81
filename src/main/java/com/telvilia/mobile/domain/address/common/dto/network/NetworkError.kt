/*
 * Throwable holding a code, a message and an ActionVO payload, with value-based equality over
 * those three fields.
 */
package com.telvilia.mobile.domain.address.common.dto.network

import com.telvilia.front.datamodel.common.definition.action.ActionVO

class NetworkError(
    private val rCode: String?,
    private val rMessage: String?,
    private var rErrorData: ActionVO<*>?
) : Throwable() {
    /**
     * Stack trace and cause play no part, and rErrorData is compared through its own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkError) return false
        if (rCode != other.rCode) return false
        if (rMessage != other.rMessage) return false
        if (rErrorData != other.rErrorData) return false
        return true
    }

    /**
     * Null fields count as 0, which keeps the hash consistent with equals.
     */
    override fun hashCode(): Int {
        var result = rCode?.hashCode() ?: 0
        result = 31 * result + (rMessage?.hashCode() ?: 0)
        result = 31 * result + (rErrorData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The Throwable is built with no message, so only this text exposes the fields.
        return "NetworkError(rCode=$rCode, rMessage=$rMessage, rErrorData=$rErrorData)"
    }

}
