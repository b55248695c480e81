package com.alvotia.internal

internal class DataRetrievalException(val source: String) : ProbeException("Data Exception: error obtaining " + source) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is com.alvotia.internal.DataRetrievalException) {
            return false
        } else if (!(this.source == other.source)) {
            return false
        }
        return true
    }
    override fun hashCode(): Int {
        return this.source.hashCode()
    }
}
