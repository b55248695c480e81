/*
 * Keeps a CRC32 checksum and size of the app file from PackageInspector in the persistent string
 * cache, and redoes them only when the file's last-modified time changes. runWithCache hands this
 * work to ConditionalRunner. If that runner declines, the callback fails instead. The lifecycle
 * overrides only swap the state object.
 */
package com.alvotia.internal

import java.io.File
import java.io.FileInputStream
import java.util.zip.CRC32

internal class FileCrcCache(private val store: ThreadDispatcher, private val config: PackageInspector) : Controller {

    companion object {
        /**
         * Both keys are read once, when the companion is initialized.
         */
        private val CACHE_KEY = LazyHolder.cacheKey.value
        private val LAST_MODIFIED_KEY = LazyHolder.lastModifiedKey.value

        // Recomputes the file's CRC32 and size only when the stored last-modified time differs,
        // then reports the stored value.
        private fun updateFileCrc(cache: FileCrcCache, function: (Result<LongPair?>) -> Unit) {
            val prefs = SdkGlobals.persistentStringCache
            val fileInfo = cache.config.getAppInfo()
            val lastModified = fileInfo?.lastModified
            // Recompute when no timestamp is stored yet or it differs from the file's; a null
            // fileInfo goes straight to reporting.
            if (fileInfo != null && (!prefs.getLong(LAST_MODIFIED_KEY).let { it != null } ||
                prefs.getLong(LAST_MODIFIED_KEY) != lastModified)) {
                var crcValue: Long? = null
                // A null path or a failing File constructor leaves file null, so both checksum and
                // size are stored as null.
                val file = fileInfo?.filePath?.let {
                    try {
                        File(it)
                    } catch (e: Throwable) {
                        null
                    }
                }
                if (file != null) {
                    try {
                        FileInputStream(file).use { stream ->
                            val crc = CRC32()
                            val buffer = ByteArray(8 * 1024)
                            var bytesRead: Int
                            do {
                                // A read can return 0 or a partial count, so only positive counts
                                // feed the checksum; -1 ends the loop.
                                bytesRead = stream.read(buffer)
                                if (bytesRead > 0) {
                                    crc.update(buffer, 0, bytesRead)
                                }
                            } while (bytesRead != -1)
                            crcValue = crc.value
                        }
                    } catch (e: Throwable) {
                        crcValue = null
                    }
                }
                val cm = LongPair(crcValue, file?.length())
                prefs.putJson(CACHE_KEY, cm, LongPairWriter)
                prefs.put(LAST_MODIFIED_KEY, lastModified)
            }
            // The callback gets a success holding what getJson reads back for CACHE_KEY, which is
            // the older pair when nothing changed.
            function.invoke(Result.success(prefs.getJson(LongPairReader, CACHE_KEY)))
        }
    }

    private var state: EmptyBase = EmptyState.INSTANCE

    override fun getState(): EmptyBase = state

    override fun start() {
        state = DefaultEmptyBase.instance
    }

    override fun getDispatcher() = store

    override fun register() {
        state = FallbackPolicy.INSTANCE
    }

    fun runWithCache(callback: CompletionDispatcher) {
        // When runIfAllowed does not run the block, the callback receives a
        // CollectionFailedException built from CACHE_KEY.
        if (!ConditionalRunner.runIfAllowed(this) { updateFileCrc(this, callback) }) {
            callback.dispatch(Result.failure(CollectionFailedException(CACHE_KEY)))
        }
    }

    override fun runAction(action: CountDownAction) {
        state = IdleState.INSTANCE
        action.invoke()
    }
}
