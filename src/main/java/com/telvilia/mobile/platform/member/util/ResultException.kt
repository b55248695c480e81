/*
 * Helpers that unwrap a Result to a nullable value, logging through the trace utilities when it
 * failed.
 */
package com.telvilia.mobile.platform.member.util

inline fun <T> Result<T>.valueOrNull(): T? = getOrNull().also {
    if (isFailure) {
        logFailure("MemberDBDataAccess")
    }
}

/**
 * On failure, two events are logged: the exception here and the generic failure inside
 * valueOrNull.
 */
inline fun <T> Result<T>.getOrLogFailure(methodName: String): T? {
    exceptionOrNull()?.let {
        it.logException("$methodName has exception")
    }

    return valueOrNull()
}
