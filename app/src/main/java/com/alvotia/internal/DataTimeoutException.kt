package com.alvotia.internal

class DataTimeoutException(val target: String): ProbeException("Data Exception: timeout obtaining $target") {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DataTimeoutException) return false
        if (target != other.target) return false

        return true
    }

    override fun hashCode(): Int {
        return target.hashCode()
    }
}
