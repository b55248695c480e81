/*
 * Pairs a text expression list with its per-state text colour; equality and hashing follow the
 * List contract, so two lists with equal elements in the same order match even when they are
 * different instances.
 */
package com.telvilia.mobile.common.dto.search.filter.filteritem

class RDSTextContent(
    val textExpression: List<Any?>?,
    val textColor: StateColor?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RDSTextContent) return false

        if (textExpression != other.textExpression) return false
        if (textColor != other.textColor) return false

        return true
    }

    override fun hashCode(): Int {
        var result = textExpression?.hashCode() ?: 0
        result = 31 * result + (textColor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RDSTextContent(textExpression=$textExpression, textColor=$textColor)"
    }
}
