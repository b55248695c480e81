package com.alvotia.internal

/**
 * Resolves the current token for a result callback: fails when the SDK is not initialized,
 * uses the value held by [TokenCache] when there is one, and otherwise asks the token
 * requester. [runOnWorker] runs this through a [ThreadDispatcher].
 */
internal object SdkEntryPoint {
    @JvmStatic
    fun getOrRequest(callback: (Result<String>) -> Unit) {
        val cb = ErrorMappingCallback(callback)

        if (SdkRegistry.container.get() == null) {
            cb.invoke(Result.failure(StringKey2("Alvotia SDK not initialized.")))
            return
        }

        val cached = TokenCache.getCurrentToken()
        if (cached != null) {
            cb.invoke(Result.success(cached))
            return
        }

        val requester = (SdkRegistry.getContainer() as SdkComponents).tokenRequester
        requester.requestToken(TokenRequestCallback(cb))
    }

    fun runOnWorker(callback: (Result<String>) -> Unit) {
        val wrapper = ThreadDispatcher(DefaultInstance2.INSTANCE, true)
        wrapper.post { getOrRequest(callback) }
    }
}
