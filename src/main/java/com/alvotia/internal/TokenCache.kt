package com.alvotia.internal

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.min
import org.json.JSONObject

object TokenCache {

    private val sdkPrefix: String = LazySingletonRegistry.sdkPrefixLazy.value
    private val countKey: String = LazySingletonRegistry.countKeyLazy.value

    /**
     * The last device signal, reused by [getCurrentToken] while it is younger
     * than the configured cache duration.
     */
    val cachedToken: AtomicReference<DeviceSignalPayload2> = AtomicReference(null)

    /**
     * Default cache duration, used when the config has no value for it.
     */
    private val minCacheMillis: Long = TimeUnit.MINUTES.toMillis(1)

    /**
     * Upper bound for the configured cache duration.
     */
    private val maxCacheMillis: Long = TimeUnit.MINUTES.toMillis(10)

    private val encoder: KeyNames = KeyNames()

    /**
     * Sequence number of the built tokens, persisted under [sdkPrefix].
     */
    private val sequence: AtomicLong = AtomicLong(
        SdkGlobals.persistentStringCache.getLong(sdkPrefix) ?: 0L
    )

    /**
     * Returns a token built from the cached device signal while it is still
     * fresh, else drops the cached signal and returns null.
     */
    fun getCurrentToken(): String? {
        if (ThreadHolder.state.get() != ReadyState.INSTANCE) return null
        val cached = this.cachedToken
        var token: DeviceSignalPayload2? = cached.get()
        if (token != null) {
            val createdPayload: TokenPayload? = try {
                SdkRegistry.getContainer().tokenBuilder.createPayload(token!!)
            } catch (e: Throwable) { null }

            // Record the ids of this payload
            if (createdPayload != null) {
                val tokenId = createdPayload.tokenId
                val tokenExtra = createdPayload.tokenExtra
                synchronized(ConfigStore.instance) {
                    val ids = ConfigStore.current().ids.toMutableList()
                    ids.add(tokenId)
                    val extras = ConfigStore.current().extras.toMutableList()
                    if (tokenExtra != null) {
                        extras.add(tokenExtra.toInt())
                    }
                    val record = CreditRecord(ids, extras)
                    SdkGlobals.persistentStringCache.putJson(ConfigStore.storageKey, record, CreditRecordSerializer)
                }
            }

            // Only reuse the signal while it is younger than the cache duration
            val cacheMillis = SdkRegistry.getContainer().jsonConfig.json.get().optLong(countKey, minCacheMillis)
            val minCalcedCache = min(cacheMillis, maxCacheMillis)
            // Touch the container before reading the clock
            SdkRegistry.getContainer()
            val now = System.currentTimeMillis()
            val endTime = token.endTime
            if (endTime != null && now - endTime.toLong() < minCalcedCache && createdPayload != null) {
                val tokenPayload: TokenPayload = createdPayload
                return buildToken(tokenPayload)
            }

            // Too old or no payload: drop it
            cached.set(null)
        }
        return null
    }

    fun buildToken(payload: TokenPayload): String? {
        try {
            // Touch the container before reading the clock
            SdkRegistry.getContainer()
            val now = System.currentTimeMillis()
            val sequenceNumber = this.sequence.getAndIncrement()
            val payloadJson: JSONObject = payload.json
            payloadJson.put(encoder.payloadKey, payload.header.header)
            payloadJson.put(encoder.sequenceKey, sequenceNumber)
            payloadJson.put(encoder.timestampKey, now)
            val payloadString: String = payloadJson.toString()

            // Persist the current sequence
            SdkGlobals.persistentStringCache.put(sdkPrefix, this.sequence.get())
            val encryptedValue: String? = StringDecoder.encryptText(payloadString)
            if (encryptedValue != null) return encryptedValue
        } catch (e: Throwable) { }
        return null
    }
}
