/*
 * Stores CbCacheItem objects in memory-mapped key-value stores, one store per item type index,
 * guarded by a cross-process file lock named after the config tag. The constructor takes the lock
 * first, and only if it succeeds does it build mmapCount stores. Each store is built at once
 * inside a FutureTask, so later future.get() calls do not wait. A shared Parcel-based encoder
 * turns items into bytes, and every put or remove is followed by commitKv. Without the lock, mmaps
 * is null: every read returns false or an empty list, and every write returns false.
 */
package com.telvilia.mobile.ads.cachebox

import android.os.Parcel
import android.os.SystemClock
import android.util.Log
import com.telvilia.mobile.ads.cachebox.mmapkv.AbsMmapKV
import com.telvilia.mobile.ads.cachebox.mmapkv.MPMmapKV
import com.telvilia.mobile.ads.cachebox.mmapkv.MmapKV
import com.telvilia.mobile.ads.cachebox.mmapkv.MmapKVConfig
import java.io.File
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Future
import java.util.concurrent.FutureTask

internal class CbMmapBox(private val office: CbCacheBoxOffice):CbCacheBox {
    private val encoder = object : MmapKV.Encoder<CbCacheItem> {
        override fun tag(): String = office.config.tag
        // Marshals the item through a fresh Parcel and returns the whole array (offset 0, full
        // length). Any Throwable is swallowed and turns into null. The finally block recycles the
        // Parcel on both paths.
        override fun encode(obj: CbCacheItem): Triple<ByteArray, Int, Int>? {
            val parcelC: Parcel = Parcel.obtain()
            try{
                parcelC.setDataPosition(0)
                obj.writeToParcel(parcelC, 0)
                val bytes = parcelC.marshall()
                return Triple(bytes, 0, bytes.size)
            } catch (e: Throwable){
            } finally {
                parcelC.recycle()
            }
            return null
        }

        override fun decode(bytes: ByteArray, offset: Int, length: Int): CbCacheItem? {
            val parcelC: Parcel = Parcel.obtain()
            return try {
                parcelC.unmarshall(bytes, offset, length)
                // The position is rewound because unmarshall leaves it at the end of the data, and
                // createFromParcel reads from the current position. A failed decode yields null
                // instead of throwing.
                parcelC.setDataPosition(0)
                CbCacheItem.CREATOR.createFromParcel(parcelC)
            } catch (e: Throwable) {
                null
            } finally {
                parcelC.recycle()
            }
        }
    }

    /**
     * Falls back to cacheDir when filesDir is null. It is evaluated only on first access through
     * getPath.
     */
    private val pathLazy = lazy {
        (office.context.filesDir ?: office.context.cacheDir).absolutePath
    }

    /**
     * Routes store warnings, errors and info messages to office.logger at WARN, ERROR and INFO. It
     * also shares the office executor.
     */
    private val config = MmapKVConfig().apply {
        setLogger(object : MmapKV.Logger {
            override fun w(name: String, e: Throwable) { office.logger.logWithDefaults(Log.WARN, name, e) }
            override fun e(name: String, e: Throwable) {
                office.logger.logWithDefaults(Log.ERROR, name, e) }
            override fun i(name: String, message: String) { office.logger.logWithDefaults(Log.INFO, "$name $message") }
        })
        setExecutor(office.executor)
    }

    private val getPath: String by pathLazy

    companion object {
        /**
         * Per-process registry from tag to a held file lock. The reference count lets several
         * boxes with the same tag in one process share one FileLock, because a second lock on the
         * same file from the same JVM would fail.
         */
        private val locks = ConcurrentHashMap<String, ProcessLock>()
        private data class ProcessLock(val fileChannel: FileChannel, val fileLock: FileLock, var referenceCount: Int)
        private fun acquireLock(tag: String, lockFileDir: File): Boolean {
            synchronized(locks) {
                val lock = locks[tag]
                if (lock == null) {
                    try {
                        val lockFile = File(lockFileDir, "$tag.lock")

                        if (!lockFileDir.exists()) {
                            lockFileDir.mkdirs()
                        }

                        // 30분 이상 갱신되지 않은 잠금 파일은 삭제
                        if (lockFile.exists() && System.currentTimeMillis() - lockFile.lastModified() > 30 * 60 * 1000) {
                            // A failed delete is ignored, and the tryLock below still decides
                            // ownership.
                            try { lockFile.delete() } catch (ext: Throwable) {}
                        }

                        val fileChannel: FileChannel = RandomAccessFile(lockFile, "rw").channel
                        // This call does not block: it returns null when another process holds the
                        // lock, so construction never waits.
                        val fileLock = fileChannel.tryLock()

                        return if (fileLock != null) {
                            // Refreshing the modification time keeps a held lock file younger than
                            // the 30-minute limit above.
                            try { lockFile.setLastModified(System.currentTimeMillis()) } catch (ext: Throwable) { }
                            val processLock = ProcessLock(fileChannel, fileLock, 1)
                            locks[tag] = processLock
                            true
                        } else {
                            // The channel is closed on failure so the unused handle is not kept.
                            // The false result leaves mmaps null.
                            fileChannel.close()
                            false
                        }
                    } catch (e: Throwable) {
                        try { Log.w("CbMmapBox", "Failed to acquire process lock for tag: $tag", e) } catch (ext: Throwable) {}
                        return false
                    }
                } else {
                    // The lock is already held in this process, so the reference count goes up
                    // with no file I/O.
                    lock.referenceCount++
                    return true
                }
            }
        }
    }

    private val getTag get() = office.config.tag
    /**
     * Property initializers run in order, so locked is set before mmaps, which depends on it.
     */
    private val locked:Boolean = acquireLock(getTag, File(office.context.filesDir ?: office.context.cacheDir, "locks"))
    private val mmaps:Array<Mmap>? = if (locked) {
        office.logger.logWithDefaults(Log.INFO, "CbMmapBox acquired process lock for tag: $getTag")
        // For example, mmapCount 3 and tag "ads" give stores ads-0, ads-1 and ads-2. The array
        // index is the item type, so a type outside 0 until mmapCount makes get throw.
        Array(office.config.mmapCount) {
            val name = "$getTag-$it"
            // run() builds the store on the constructing thread, leaving the future already
            // complete. A build failure is kept and rethrown by get inside an ExecutionException.
            Mmap(name, FutureTask { MmapKV.Builder(getPath, name, config).setEncoders(arrayOf(encoder)).build() }.apply { run() })
        }} else {
            office.logger.logWithDefaults(Log.WARN, "CbMmapBox failed to acquire process lock for tag: $getTag, another process may be using it")
            null
        }

    private fun containsItem(cacheItem: CbCacheItem):Boolean {
        // Loads the whole map through getAll just to test one key. Returns false when there is no
        // lock or the map is null.
        val kv = mmaps?.get(cacheItem.type)?.future?.get() ?: return false
        if (kv.getAll()?.containsKey(cacheItem.key) == true) {
            return true
        }
        return false
    }

    private fun putItem(key: String, cacheItem: CbCacheItem):Boolean {
        try {
            // The elapsed nanoseconds are divided down to milliseconds, for example 2,500,000 ns
            // logs 2.5.
            val cost0 = SystemClock.elapsedRealtimeNanos()
            val kv = mmaps?.get(cacheItem.type)?.future?.get() ?: return false
            kv.putObject(key, cacheItem, encoder)
            commitKv(kv)
            val cost = SystemClock.elapsedRealtimeNanos()
            office.log(Log.DEBUG, "kv put cost(${(cost-cost0) / 1000 / 1000.0f})")
            return true
        } catch (ext:Throwable) {
            office.log(Log.WARN, "$getTag.mmap.workPut", ext)
        }
        return false
    }

    /**
     * Picks the persisting call by runtime type: MPMmapKV uses apply, every other store uses
     * commit.
     */
    private fun commitKv(kv: AbsMmapKV) {
        if (kv is MPMmapKV) {
            kv.apply()
        } else {
            kv.commit()
        }
    }

    private fun removeItem(cacheItem: CbCacheItem):Boolean {
        try {
            val kv = mmaps?.get(cacheItem.type)?.future?.get() ?: return false
            kv.remove(cacheItem.key)
            commitKv(kv)
            return true;
        } catch (ext:Throwable) {
            office.log(Log.WARN, "$getTag.mmap.workRemove", ext)
        }
        return false
    }

    private fun getBySize(type:Int, size: Int):List<CbCacheItem>  {
        return try {
            val runtime = Runtime.getRuntime()
            val freeMemory = runtime.freeMemory()
            val totalMemory = runtime.totalMemory()
            val maxMemory = runtime.maxMemory()
            val usedMemory = totalMemory - freeMemory

            // For example, with maxMemory at 256 MB, nothing is read once used heap passes about
            // 204.8 MB.
            if (usedMemory > maxMemory * 0.8) {
                office.log(Log.WARN, "Memory usage high ($usedMemory/$maxMemory), limiting batch size")
                return emptyList()
            }

            // Requests are capped at 1000, so asking for 5000 reads at most 1000 entries.
            val maxBatchSize = minOf(size, 1000)
            val kv = mmaps?.get(type)?.future?.get() ?: return emptyList()

            val allItems = kv.getEntries(maxBatchSize)
            val result = ArrayList<CbCacheItem>(minOf(allItems.size, maxBatchSize))

            // Values that are not CbCacheItem are skipped and do not count toward the result.
            for (item in allItems.values) {
                if (item is CbCacheItem) {
                    result.add(item)
                    // On every 100th added item, the loop stops early if free heap is under 1 MiB
                    // (1,048,576 bytes), so the list can be shorter than requested.
                    if (result.size % 100 == 0 && Runtime.getRuntime().freeMemory() < 1024 * 1024) {
                        office.log(Log.WARN, "Low memory detected, stopping at ${result.size} items")
                        break
                    }
                }
            }
            result
        } catch (ext: Throwable) {
            office.log(Log.ERROR, "Error in getBySize: ${ext.message}", ext)
            return emptyList()
        }
    }

    override fun get(cacheItemType: Int, count: Int): List<CbCacheItem> = getBySize(cacheItemType, count)

    override fun getName(): String = "mmap"

    /**
     * All updates are applied before any removes, so an item present in both collections ends up
     * removed.
     */
    override fun handle(updates: Collection<CbCacheItem>?, removes: Collection<CbCacheItem>?)  {
        updates?.forEach {
            putItem(it.key, it)
        }
        removes?.forEach {
            removeItem(it)
        }
    }

    override fun insert(cacheItem: CbCacheItem): Boolean {
        try {
            val kv :MmapKV? = mmaps?.get(cacheItem.type)?.future?.get()
            // Rejects the item when the store is missing, already holds maxKvSize or more entries,
            // or reports a writing block. insertOrUpdate skips these checks.
            if (kv == null || kv.size() >= office.config.maxKvSize || kv.isWritingBlock()) {
                office.log(Log.WARN, "type(${cacheItem.type}) kv.size(${kv?.size() ?: -1}) isWritingBlock(${kv?.isWritingBlock() ?: false})")
                return false
            }
            return putItem(cacheItem.key, cacheItem)
        } catch (ext:Throwable) {
            office.log(Log.WARN, "$getTag.mmap.insert", ext)
        }
        return false
    }

    override fun insertOrUpdate(cacheItem: CbCacheItem) {
        putItem(cacheItem.key, cacheItem)
    }

    override fun remove(cacheItem: CbCacheItem) {
        removeItem(cacheItem)
        // If the key survives removeItem, the whole store for that type is cleared. Any failure in
        // that step is swallowed by runCatching.
        if (containsItem(cacheItem)) {

            runCatching {
                mmaps?.get(cacheItem.type)?.future?.get()?.clear()?.apply()
            }
        }
    }

    /**
     * Pairs a store name with its already-completed build future.
     */
    private class Mmap(val name: String, val future: Future<MmapKV>)
}
