/*
 * Value class for a holdout whose equality and hashing cover status, the private holdoutKey and
 * the nullable mapKey, so two instances match only when all three agree.
 */
package com.telvilia.mobile.domain.advertising.abtest

class Holdout(
    val status: HoldoutStatus,
    private val holdoutKey: Int,
    val mapKey: AdABTestMapKey?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Holdout) return false

        if (status != other.status) return false
        if (holdoutKey != other.holdoutKey) return false
        return mapKey == other.mapKey
    }

    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + holdoutKey.hashCode()
        // A null mapKey contributes 0, which keeps hashCode consistent with equals.
        result = 31 * result + (mapKey?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Holdout(holdoutStatus=$status, holdoutKey=$holdoutKey, holdoutMapKey=$mapKey)"
    }

}
