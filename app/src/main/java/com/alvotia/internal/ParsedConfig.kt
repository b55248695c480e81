package com.alvotia.internal

internal class ParsedConfig(
    val firstList: ArrayList<Any?>?,
    val secondList: ArrayList<Any?>?,
    val thirdList: ArrayList<Any?>?,
    val fourthList: ArrayList<Any?>?,
    val label: String?,
    val count: Int?,
    val limit: Int?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ParsedConfig) {
            return false
        }
        if (firstList != other.firstList) {
            return false
        }
        if (secondList != other.secondList) {
            return false
        }
        if (thirdList != other.thirdList) {
            return false
        }
        if (fourthList != other.fourthList) {
            return false
        }
        if (label != other.label) {
            return false
        }
        if (count != other.count) {
            return false
        }
        if (limit != other.limit) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = firstList?.hashCode() ?: 0
        result = result * 31 + (secondList?.hashCode() ?: 0)
        result = result * 31 + (thirdList?.hashCode() ?: 0)
        result = result * 31 + (fourthList?.hashCode() ?: 0)
        result = result * 31 + (label?.hashCode() ?: 0)
        result = result * 31 + (count?.hashCode() ?: 0)
        result = result * 31 + (limit?.hashCode() ?: 0)
        return result
    }
}
