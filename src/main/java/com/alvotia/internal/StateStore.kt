/*
 * Keeps a cached record of id, level and scores in the persistent string cache, filling gaps from
 * older key-value stores. submitUpdate runs on the dispatcher and merges the passed values with
 * the cached record. When the cache has no level, it falls back to readState, which reads a
 * timestamp and level from whichever store SourceResolver picks.
 */
package com.alvotia.internal

import android.content.Context

internal class StateStore(private val context: Context, private val executor: ThreadDispatcher) {

    /**
     * A null level or scores keeps the earlier value, and level finally defaults to 0. For
     * example, a null level with no cached level and a stored level of 3 saves 3.
     */
    fun submitUpdate(id: Long, level: Int?, scores: List<MatchEntry>?) {
        executor.post {
            val store = SdkGlobals.persistentStringCache
            val cached = store.getJson(JsonEventParser, stateKey)
            // The stored level is looked up even when a level is passed in.
            val storedLevel = cached?.level ?: readState()?.level
            val resolvedLevel = level ?: storedLevel ?: 0
            // Scores come only from the cache, never from the older stores.
            val resolvedScores = scores ?: cached?.scores
            store.putJson(stateKey, CachedState(id, resolvedLevel, resolvedScores), JsonPayloadMapper)
        }
    }

    /**
     * Returns null when the resolver picks neither known source, or when no timestamp can be read.
     */
    fun readState(): CachedState? {
        val primary = StoreReader(context, primaryStoreName)
        val secondary = StoreReader(context, secondaryStoreName)
        val tertiary = StoreReader(context, tertiaryStoreName)
        // The primary reader is handed to the resolver only and is never read here.
        return when (SourceResolver(secondary, tertiary, primary).pickSource()) {
            EventKey.INSTANCE -> readAt(secondary, internalDirName)
            FallbackSettings.INSTANCE -> readAt(tertiary, externalDirName)
            else -> null
        }
    }

    // Stored values may be either strings or numbers.
    private fun readAt(reader: StoreReader, namespace: String): CachedState? {
        // Any parse or cast failure yields null, and a missing timestamp discards the whole
        // record.
        val timestamp = runCatching {
            reader.read(namespace, timestampKey)?.let { if (it is String) it.toLong() else it as Long }
        }.getOrNull()
        // Level always comes from the auxiliary namespace, not the one passed in; a failure here
        // falls back to 0 below.
        val level = runCatching {
            reader.read(auxKey, levelKey)?.let { if (it is String) it.toInt() else it as Int }
        }.getOrNull()
        return timestamp?.let { CachedState(level ?: 0, it) }
    }

    /**
     * Keys and store names are decoded once, on first use of the class.
     */
    companion object {
        private val stateKey: String = EncodedStrings.stateKey.value
        private val timestampKey: String = EncodedStrings.timestampKey.value
        private val levelKey: String = EncodedStrings.levelKey.value
        private val scoreKey: String = EncodedStrings.scoreKey.value
        private val primaryStoreName: String = EncodedStrings.primaryStoreName.value
        private val secondaryStoreName: String = EncodedStrings.secondaryStoreName.value
        private val tertiaryStoreName: String = EncodedStrings.tertiaryStoreName.value
        private val auxKey: String = EncodedStrings.auxKey.value
        private val externalDirName: String = EncodedStrings.stateExternalDirName.value
        private val internalDirName: String = EncodedStrings.stateInternalDirName.value
        private val noBackupDirName: String = EncodedStrings.stateNoBackupDirName.value
    }
}
