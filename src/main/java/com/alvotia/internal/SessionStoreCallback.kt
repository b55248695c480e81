package com.alvotia.internal

internal object SessionStoreCallback : (Result<SessionToken?>) -> Unit {

    override fun invoke(result: Result<SessionToken?>) {
        result.onSuccess { token ->
            token?.let {
                TokenCache.cachedToken.set(it)
            }
        }
    }
}
