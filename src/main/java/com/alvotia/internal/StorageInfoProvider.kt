/*
 * Data source that reads external storage state, emulation, creation times, a marker-file check
 * and disk totals into a FlagsRecord, wraps it in a NamedProvider and passes the outcome to
 * ResultCallback.dispatch.
 */
package com.alvotia.internal

import android.os.Environment

class StorageInfoProvider(storageUtils: StorageUtils) : DataSource2 {
    /**
     * The name is computed once by LazyStringSupplier2 and reused; getName casts it to String.
     */
    private val cachedName = lazy(LazyStringSupplier2)

    override fun getName(): String = cachedName.value as String

    override fun collect(subscriber: BatchSubscriber, callback: ResultCollectorLambda) {
        // runCatching turns an exception from any probe into a failed Result handed to the
        // callback instead of escaping collect.
        ResultCallback.dispatch(runCatching {
            // Storage counts as available only when its state equals MEDIA_MOUNTED, so a read-only
            // mount reports false.
            FlagsRecord(
                isExternalStorageAvailable = Environment.MEDIA_MOUNTED == Environment.getExternalStorageState(),
                isExternalStorageEmulated = StorageUtils.isStorageEmulated(),
                externalStorageCreationTime = StorageUtils.getExternalStorageCreationTime(),
                downloadCacheCreationTime = StorageUtils.getDownloadCacheCreationTime(),
                hasFile = StorageUtils.hasMarkerFile(),
                totalStorage = StorageUtils.totalDiskBytes(),
                availableStorage = StorageUtils.availableDiskBytes(),
            ).let { NamedProvider(LazyHolder.storageName.value, it) }
        }, callback)
    }
}
