package com.google.android.gms.internal.mlkit_genai_prompt

import android.content.Context
import java.io.File
import java.util.concurrent.ExecutorService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONArray

/** A class to manage the android cache files storage. */
internal class CacheFileManager2(private val backgroundExecutor: ExecutorService, private val cacheDirName: String, private val metadataFactory: MetadataFactory, ) { private val scope = CoroutineScope(backgroundExecutor.asCoroutineDispatcher())

    /** Mutex to guard concurrent access to [entries] and serialize it to disk. */
    private val entriesMutex = Mutex()

    /** Mutex to guard the creation of [cacheSyncJob]. */
    private val indexMutex = Mutex()
    private val entries = mutableMapOf<String, CacheEntry>()
    private var cacheSyncJob: Job? = null

    private fun getCacheDir(context: Context): File {
        val cacheDir = File(context.applicationContext.filesDir, cacheDirName)
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        return cacheDir
    }

    /**
     * Creates the file for the given cache name in the cache directory. The work runs on the
     * background executor.
     *
     * @param context The Android context.
     * @param cacheName The name of the cache.
     * @return The created file.
     */
    suspend fun createFile(context: Context, cacheName: String): Any? =
        withContext(scope.coroutineContext) {
            // If the file already exists, createNewFile leaves it untouched and the same File is
            // returned.
            File(getCacheDir(context), cacheName).apply { createNewFile() }
        }

    /** Creates the file for the cache name of [entry]. */
    suspend fun createFile(context: Context, entry: CacheEntry): Any? =
        createFile(context, entry.cacheName)

    /** Makes sure the index is loaded, running on the background executor. */
    suspend fun initialize(context: Context) {
        withContext(scope.coroutineContext) {
            syncIndex(context)
        }
    }

    /** Deletes the data file of [entry] on the background executor. */
    suspend fun deleteCacheFile(context: Context, entry: CacheEntry): Any? =
        withContext(scope.coroutineContext) {
            deleteFile(context, entry)
        }

    /** Applies [block] to the data file of [entry] on the background executor. */
    suspend fun withFile(context: Context, entry: CacheEntry, block: (File) -> Any?): Any? =
        withContext(scope.coroutineContext) {
            block(File(getCacheDir(context), entry.fileName))
        }

    /** Returns the entry stored under [cacheName], or `null` for an empty name. */
    suspend fun getEntry(context: Context, cacheName: String): Any? {
        // An empty name never reaches the index, so no load is triggered.
        if (cacheName.isEmpty()) {
            return null
        }
        return withEntries(context) { it[cacheName] }
    }

    /** Returns all entries of the index. */
    suspend fun listEntries(context: Context): Any? =
        withEntries(context) { it.values.toList() }

    /** Stores [entry] in the index under its cache name and writes the index to disk. */
    suspend fun putEntry(context: Context, entry: CacheEntry) {
        val cacheName = entry.cacheName
        // An entry with the same cache name is replaced.
        withIndex(context) { it.put(cacheName, entry) }
    }

    /**
     * Explicitly wait for the cache to be in a synced state. This is performed automatically by the
     * API methods, so the user of this class does not need to call this function explicitly.
     */
    private suspend fun syncIndex(context: Context) {
        // The load job is created once, under indexMutex, so concurrent first callers share one
        // read of the index file instead of each parsing it and overwriting the map.
        indexMutex.withLock { if (cacheSyncJob == null) { cacheSyncJob = scope.launch {loadIndex(context)} } }
        // Joining happens outside indexMutex so waiters do not block each other; once the job has
        // completed, join returns immediately.
        cacheSyncJob?.join()
    }

    /**
     * Reads the on-disk index file and populates the in-memory [entries] map.
     *
     * Ensures thread safety by acquiring [entriesMutex] before modifying the map.
     */
    private suspend fun loadIndex(context: Context) {
        val map = withContext(scope.coroutineContext) {
            val indexFile = getIndexFile(context)
            // A missing index file yields an empty index rather than an error.
            if (indexFile.exists()) parseEntries(JSONArray(indexFile.readText())) else mutableMapOf<String, CacheEntry>()
        }
        // Parsing happens before entriesMutex is taken; only the swap of map contents holds the
        // lock.
        withEntriesLocked {
            // Clearing before putAll makes the map match the file exactly instead of merging with
            // earlier contents.
            it.clear()
            it.putAll(map)
        }
    }

    /**
     * Waits for the index to be loaded, then acquires the [entriesMutex], executes the given
     * [block] with the in-memory index map, and ensures the mutex is released afterwards.
     *
     * This is the primary way to access the index for read and write operations.
     */
    internal suspend fun withEntries(context: Context, block: suspend (MutableMap<String, CacheEntry>) -> Any?): Any? {
        // Waiting for the load first keeps a read from seeing the map before the file contents are
        // in it.
        syncIndex(context)
        return withEntriesLocked(block)
    }

    /**
     * Similar to [withEntries], but also writes the index to disk after applying [block].
     */
    internal suspend fun withIndex(context: Context, block: suspend (MutableMap<String, CacheEntry>) -> Any?): Any? {
        syncIndex(context)
        // The save runs while entriesMutex is still held, so no other change can land between the
        // block and the write, and disk writes follow the order of map changes.
        return withEntriesLocked {
            val result = block(it)
            saveEntries(context, it)
            result
        }
    }

    /**
     * Acquires the [entriesMutex], executes the given [block] with the in-memory index map,
     * and ensures the mutex is released afterwards.
     */
    private suspend fun withEntriesLocked(block: suspend (MutableMap<String, CacheEntry>) -> Any?): Any? {
        // The Mutex is not reentrant: a block calling withEntries or withIndex again would suspend
        // forever on this lock.
        entriesMutex.lock()
        try {
            return block(entries)
        } finally {
            entriesMutex.unlock()
        }
    }

    /**
     * Writes a map of [CacheEntry] objects to the index file on disk.
     *
     * Note: This function does NOT acquire any mutex. The caller must be holding [entriesMutex]
     * when calling this.
     */
    private suspend fun saveEntries(
        context: Context,
        map: Map<String, CacheEntry>,
    ) {
        withContext(scope.coroutineContext) {
            val fileEntries = map.values.map { metadataFactory.toJson(it) }
            val json = JSONArray(fileEntries)
            // The whole index is rewritten on every withIndex call, with one JSON object per
            // entry.
            getCacheDir(context).resolve("index").writeText(json.toString())
        }
    }

    /**
     * Constructs a [File] object representing the on-disk index file.
     */
    private fun getIndexFile(context: Context) = File(getCacheDir(context), "index")

    /**
     * Parses the raw [JSONArray] from the on-disk file into a new map of entries.
     *
     * It stores entries keyed by their `cacheName` for fast in-memory lookups; a later entry with
     * the same name overwrites an earlier one.
     */
    private fun parseEntries(
        entriesArray: JSONArray,
    ): MutableMap<String, CacheEntry> {
        val mutableMapOf = mutableMapOf<String, CacheEntry>()
        for (i in 0 until entriesArray.length()) {
            val entryObject = entriesArray.getJSONObject(i)
            val entry = metadataFactory.fromJson(entryObject)
            if (mutableMapOf.containsKey(entry.cacheName)) {
                android.util.Log.w(
                    "CacheFileManager",
                    "Duplicate cache name: ${entry.cacheName}. Overwriting."
                )
            }
            // The last entry with a given name wins.
            mutableMapOf[entry.cacheName] = entry
        }
        return mutableMapOf
    }

    /**
     * A helper function to safely delete an entry's data file.
     *
     * This method catches and logs a [SecurityException] instead of letting it throw and crash the
     * execution flow.
     *
     * @return `true` if the file was successfully deleted, `false` otherwise.
     */
    private fun deleteFile(context: Context, entry: CacheEntry): Boolean {
        val file = File(getCacheDir(context), entry.fileName)
        // A missing file returns false without a log line.
        if (file.exists()) {
            try {
                val deleted = file.delete()
                if (!deleted) {
                    android.util.Log.w("CacheFileManager", "Failed to delete cache file: ${entry.fileName}.")
                }
                return deleted
            } catch (e: SecurityException) {
                android.util.Log.e("CacheFileManager", "Failed to delete cache file: ${entry.fileName}", e)
            }
        }
        return false
    }
}
