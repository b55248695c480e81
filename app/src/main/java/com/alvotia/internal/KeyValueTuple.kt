package com.alvotia.internal

class KeyValueTuple(val key: String, val value: String, val namespace: String?, val suffix: String?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyValueTuple) return false

        return key == other.key &&
                value == other.value &&
                namespace == other.namespace &&
                suffix == other.suffix
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + (namespace?.hashCode() ?: 0)
        result = 31 * result + (suffix?.hashCode() ?: 0)
        return result
    }
}
