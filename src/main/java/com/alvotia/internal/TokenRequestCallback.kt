/*
 * Turns the result of device-signal collection into a string token result for
 * ErrorMappingCallback, calling it exactly once for each result. A failure becomes
 * DataCollectionDisabledException when collection was disabled, and a generic StringKey2 error
 * otherwise. On success the payload is cached, built into a DeviceToken through the SdkRegistry
 * container and encoded by TokenCache. After that, the token's count and its optional extra are
 * appended to the persisted TokenStats.
 */
package com.alvotia.internal

/**
 * Internal callback used for token request operations.
 * It is responsible for handling the result of the token generation process.
 */
internal class TokenRequestCallback(private val callback: ErrorMappingCallback) :
    (Result<DeviceSignalPayload2?>) -> Unit {

    override fun invoke(result: Result<DeviceSignalPayload2?>) {
        result
            .onFailure {
                // Only CollectionDisabledException keeps its meaning, and every other cause is
                // collapsed into one message that drops the original throwable.
                when (it) {
                    is CollectionDisabledException ->
                        callback.invoke(Result.failure(DataCollectionDisabledException()))
                    else -> callback.invoke(Result.failure(StringKey2("Failed to generate request token.")))
                }
            }
            .onSuccess {
                if (it != null) {
                    // The payload is cached before the build, so it stays stored even when no
                    // token comes of it.
                    TokenCache.cachedToken.set(it)

                    var requestToken: DeviceToken? = null

                    try {
                        // Any Throwable from create leaves requestToken null, which leads to the
                        // "not available" failure.
                        requestToken = SdkRegistry.getContainer().objectHolder.create(it)
                    } catch (e: Throwable) {
                        // a failed build is treated as no token
                    }

                    var token: String? = null
                    if (requestToken != null) {
                        token = TokenCache.buildToken(requestToken)
                    }
                    if (token != null) {
                        this.callback.invoke(Result.success(token))
                    } else {
                        this.callback.invoke(Result.failure(StringKey2("Request token not available.")))
                    }
                    // Stats are recorded after the callback runs, and only when a DeviceToken was
                    // built, even if buildToken returned null.
                    requestToken?.let {
                        val count = it.count
                        val extra = it.extra
                        // Locking on TokenStatsStore keeps the read, copy, append and save
                        // together for callers that lock the same object, so concurrent callbacks
                        // don't lose entries.
                        synchronized(TokenStatsStore) {
                            val counts = TokenStatsStore.current().counts.toMutableList()
                            counts.add(count)
                            val extras = TokenStatsStore.current().extras.toMutableList()
                            if (extra != null) {
                                extras.add(extra.toInt())
                            }
                            val stats = TokenStats(counts, extras)
                            LocalStore.save(TokenStatsStore.storageKey, stats, TokenStatsSerializer)
                        }
                    }
                } else {
                    callback.invoke(Result.failure(StringKey2("Request token not available.")))
                }


            }
    }

}
