/*
 * Wraps nullable data as a ViewState that compares by value, so two states holding equal data are
 * equal.
 */
package com.telvilia.mobile.domain.cart.common

import com.telvilia.mobile.foundation.arch.ViewState

class SimpleViewState<T>(private val data: T?) : ViewState {

    fun getData(): T? {
        return data
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SimpleViewState<*>) return false

        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        // Null data hashes to 0 through Kotlin's nullable hashCode, which keeps hashing consistent
        // with equals.
        return data.hashCode()
    }

    override fun toString(): String {
        return "SimpleViewState(data=$data)"
    }
}
