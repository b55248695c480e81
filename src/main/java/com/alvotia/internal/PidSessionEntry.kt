package com.alvotia.internal

internal class PidSessionEntry(
    pid: Pid,
    val sourceData: ConsentFlags,
    val config: TimestampStoreAction,
) {
    val pidName = pid.key
    val pidWrapper = PidWrapper(pid)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PidSessionEntry) return false
        if (pidName != other.pidName) return false
        if (sourceData != other.sourceData) return false
        if (config != other.config) return false
        if (pidWrapper != other.pidWrapper) return false
        return true
    }

    override fun hashCode(): Int {
        var result = pidName.hashCode()
        result = 31 * result + sourceData.hashCode()
        result = 31 * result + config.hashCode()
        result = 31 * result + pidWrapper.hashCode()
        return result
    }
}
