/*
 * Describes what the block overlay shows. It holds the error type, an optional title and subtitle
 * that replace the default strings for UNKNOWN, and a refresh callback that decides whether the
 * overlay hides on click.
 */
package com.telvilia.mobile.domain.livestream.blockui

class ErrorTipModel(
    val type: ErrorTipType = ErrorTipType.NONE,
    val message: String? = null,
    val subtitleMessage : String? = null,
    val refreshCallback: (() -> Boolean)? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorTipModel) return false

        if (type != other.type) return false
        if (message != other.message) return false
        if (subtitleMessage != other.subtitleMessage) return false
        // Function values compare by identity, so models built with separate lambda instances are
        // unequal even when their text matches.
        if (refreshCallback != other.refreshCallback) return false
        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (subtitleMessage?.hashCode() ?: 0)
        result = 31 * result + (refreshCallback?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ErrorTipModel(type=$type, message=$message, subtitleMessage=$subtitleMessage, refreshCallback=$refreshCallback)"
    }


}
