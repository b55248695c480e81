package com.alvotia.internal

internal class LazyKeyPair constructor(
    val first: String,
    val second: String,
) {
    val lazyValue by lazy { first to second }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LazyKeyPair) return false
        return first == other.first &&
            second == other.second
    }

    override fun hashCode(): Int {
        var result = first.hashCode()
        result = 31 * result + second.hashCode()
        return result
    }

    companion object {
        val defaultKey: String = LazySingletonRegistry.defaultKeyLazy.value
    }
}
