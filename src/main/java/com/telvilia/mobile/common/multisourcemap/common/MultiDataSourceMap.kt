/*
 * Resolves a key's typed value by reading the current source first and falling back to the default
 * source, caching the parsed result in the key's snapshot when one exists. Before
 * updateFromRemote, the current source wraps local storage and records every key read into
 * preUpdateKeys. updateFromRemote swaps in the remote source and then uses that recorded key set
 * to refresh local storage. It either copies only those keys or replaces all local data with the
 * remote's. markLocalAsStable reaches local storage only when stableMarkEnabled.
 */
package com.telvilia.mobile.common.multisourcemap.common

import java.util.concurrent.ConcurrentHashMap

internal open class MultiDataSourceMap(
    private val localDataSource: MutableDataSource,
    private val defaultDataSource: DataSource,
    private val stableMarkEnabled: Boolean,
    private val replaceMode: Boolean
) {
    /**
     * Serves as a concurrent set of keys read before the remote switch; the pre-update wrapper
     * fills it and updateFromRemote iterates it.
     */
    private val preUpdateKeys: ConcurrentHashMap<Key, Unit> = ConcurrentHashMap()

    @Volatile
    private var currentDataSource: DataSource =
        if (replaceMode) {
            PreUpdateStableMarkDataSource(localDataSource, preUpdateKeys)
        } else {
            PreUpdateDataSource(localDataSource, stableMarkEnabled, preUpdateKeys)
        }

    /** 캐싱 X */
    private fun readValue(
        key: TypedMapKey
    ): Any? {
        // A null string or an unparseable value from the current source falls through to the
        // default source, whose parse result is returned as is.
        return readFromSourceOrNull(
            currentDataSource,
            key
        ) ?: readFromSource(
            defaultDataSource,
            key
        )
    }

    /** 이중 확인 후 snapshot 에 캐싱 */
    private fun getCachedValue(
        key: TypedMapKey,
        snapshot: Snapshot
    ): Any? {
        // Double-checked: only a MutableSnapshot stores the value, so with any other snapshot
        // every call reads again inside the lock.
        return snapshot.value ?: synchronized(snapshot) {
            return snapshot.value ?: readValue(key).also {
                if (snapshot is MutableSnapshot) {
                    snapshot.value = it
                }
            }
        }
    }

    private fun readFromSource(
        source: DataSource,
        key: TypedMapKey
    ): Any? {
        return key.parseString(
            source.getString(key)
        )
    }

    private fun readFromSourceOrNull(
        source: DataSource,
        key: TypedMapKey
    ): Any? {
        return source.getString(key)?.let {
            key.parseStringOrNull(it)
        }
    }

    /** snapshot 이 있으면 캐싱된 값, 없으면 직접 읽은 값 */
    fun getValue(
        key: MultiDataSourceMapKey
    ): Any? {
        val snapshot = key.snapshot
        return if (snapshot != null) getCachedValue(key, snapshot) else readValue(key)
    }

    fun markLocalAsStable() {
        if (stableMarkEnabled) {
            localDataSource.markAsStable()
        }
    }

    /** remote 로 전환하고, 지금까지 접근한 키를 기준으로 로컬 데이터를 갱신 */
    fun updateFromRemote(
        remoteDataSource: DataSource
    ) {
        // The swap comes first, so reads during the copy below already go to the remote.
        currentDataSource = remoteDataSource
        if (replaceMode) {
            for (key in preUpdateKeys.keys) {
                // 접근했던 키를 remote 에서 조회
                remoteDataSource.getString(key)
            }
            localDataSource.replaceAll(remoteDataSource.getAll())
        } else {
            for (key in preUpdateKeys.keys) { // copy just the accessed keys
                remoteDataSource.getString(key)?.let{
                    localDataSource.putString(key, it)
                }
            }
        }
    }
}
