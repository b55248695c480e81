/*
 * Layered template cache: construction picks a database or file disk cache, puts three in-memory
 * caches in front of it and hands this cache to a downloader. Templates passed to putAll or
 * updateTemplates go to the disk cache, then to the memory LRU or the soft cache, and listed
 * common ids also go to commonlyCache. Lookups that fail during a download wait in waitList until
 * the loading state turns false. Each loading-state change schedules one refresh download ten
 * minutes later.
 */
package com.telvilia.mobile.ads.dco.cache.service

import android.content.Context
import android.util.Log
import androidx.lifecycle.Observer
import com.telvilia.mobile.ads.dco.cache.core.DcoTemplateCache
import com.telvilia.mobile.ads.dco.cache.model.DcoTemplate
import com.telvilia.mobile.ads.dco.cache.network.DcoTemplateDownloader
import com.telvilia.mobile.ads.dco.cache.network.OkHttpTemplateProvider
import com.telvilia.mobile.ads.dco.cache.provider.DcoTemplateProvider
import com.telvilia.mobile.ads.dco.cache.storage.DcoTemplateDatabaseCache
import com.telvilia.mobile.ads.dco.cache.storage.DcoTemplateFilesCache
import com.telvilia.mobile.ads.dco.cache.storage.DcoTemplateLruCache
import com.telvilia.mobile.ads.dco.cache.storage.DcoTemplateSoftCache
import com.telvilia.mobile.ads.dco.cache.util.FindRequest
import com.telvilia.mobile.ads.dco.cache.util.FindResult
import com.telvilia.mobile.ads.dco.cache.util.UpdateRequest
import com.telvilia.mobile.ads.dco.cache.util.UpdateResult
import com.telvilia.mobile.ads.dco.util.Singleton
import java.io.File
import java.util.LinkedList
import java.util.concurrent.Executor

class DcoTemplateCacheService(
    context: Context,
    useDatabaseCache: Boolean,
    templateProvider: DcoTemplateProvider?,
    commonlyTemplateIdList: List<String>?,
    firstRequestDelay: Long,
    precacheOnInit: Boolean
) : DcoTemplateCache() {

    /**
     * Templates with these ids are also kept in commonlyCache; null means none are.
     */
    private val commonlyTemplateIds: List<String>? = commonlyTemplateIdList

    // shared preference
    private val preferences = context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE)

    // wait list
    private val waitList: LinkedList<FindRequest> by lazy { LinkedList() }

    // executor
    private val executor: Executor by lazy { Singleton.executor }

    // download observer
    private val downloadObserver by lazy {
        // On false, the parked requests are copied and cleared under the lock, then replayed
        // outside it. A replay that fails again during a new download is added to the fresh list,
        // not the array being iterated.
        Observer<Boolean> { t ->
            if (!t) {
                val requests = synchronized(waitList) {
                    val requests = waitList.toTypedArray()
                    waitList.clear()
                    requests
                }
                for (request in requests) {
                    find(request)
                }
            }
            // Removing before posting keeps at most one refresh pending, and the ten-minute timer
            // restarts on every state change, true or false.
            Singleton.mainHandler.removeCallbacks(refreshTask)
            Singleton.mainHandler.postDelayed(refreshTask, FETCH_INTERVAL)
        }
    }

    // refresh task
    private val refreshTask = Runnable {
        periodicFetch()
    }

    // disk cache
    private var databaseCache: DcoTemplateDatabaseCache? = null
    /**
     * init sets at most one of databaseCache and filesCache, chosen by useDatabaseCache.
     */
    private var filesCache: DcoTemplateFilesCache? = null

    // memory cache
    private lateinit var commonlyCache: DcoTemplateLruCache
    private lateinit var memoryCache: DcoTemplateLruCache
    private lateinit var softCache: DcoTemplateSoftCache

    // template fetcher
    private lateinit var templateDownloader: DcoTemplateDownloader

    /**
     * Construction errors are only logged; after one, members that read the lateinit caches or
     * templateDownloader throw UninitializedPropertyAccessException.
     */
    init {
        try {
            val diskCache = if (useDatabaseCache) {
                DcoTemplateDatabaseCache(context, executor).also {
                    databaseCache = it
                }
            } else {
                val dir = File(context.cacheDir, DISK_CACHE_FOLDER)
                DcoTemplateFilesCache(context, dir.absolutePath, "dco-cache", executor).also {
                    filesCache = it
                }
            }
            // One slot per listed common id plus one: three ids give capacity 4, and a null list
            // gives 1.
            commonlyCache = DcoTemplateLruCache((commonlyTemplateIdList?.size ?: 0) + 1, false)
            memoryCache = DcoTemplateLruCache(MEMORY_LRU_MAX_SIZE)
            softCache = DcoTemplateSoftCache(SOFT_CACHE_MAX_SIZE)
            chain(commonlyCache).chain(memoryCache).chain(softCache).chain(diskCache)
            val provider = templateProvider ?: OkHttpTemplateProvider(executor)
            templateDownloader = DcoTemplateDownloader(this, provider, executor)
            // precache acts only when databaseCache is set, so a files-cache setup skips it.
            if (precacheOnInit) {
                precache()
            }
            // A download starts now and again after firstRequestDelay ms via fetchOnStart; the
            // observer is attached only after this first start.
            templateDownloader.startDownload()
            templateDownloader.loadingState.observeForever(downloadObserver)
            Singleton.mainHandler.postDelayed({
                fetchOnStart()
            }, firstRequestDelay)
        } catch (t: Throwable) {
            Log.e(TAG, "init failed", t)
        }
    }

    /**
     * Kept in SharedPreferences; a missing value reads as an empty string, and apply persists the
     * write asynchronously.
     */
    var lastModifiedAt: String
        get() {
            return preferences.getString(SP_KEY_LAST_MODIFIED_AT, "") ?: ""
        }
        set(value) {
            preferences.edit().putString(SP_KEY_LAST_MODIFIED_AT, value).apply()
        }

    // request from server
    private fun fetchOnStart() {
        templateDownloader.startDownload()
    }

    // period refresh
    private fun periodicFetch() {
        templateDownloader.startDownload()
    }

    // precache disk to soft
    fun precache() {
        databaseCache?.run {
            Log.d(TAG, "dco template precache task beginning")
            DcoTemplatePreCacheTask(softCache, this).requestPage(0)
        }
    }

    // refresh all templates
    fun refreshTemplates(isForce: Boolean) {
        // an unknown loading state is treated as loading
        val isLoading = templateDownloader.loadingState.value ?: true
        // Nothing happens while a download runs or the state is unknown. Otherwise isForce clears
        // the stored value, the pending refresh is cancelled and a download starts.
        if (!isLoading) {
            if (isForce) {
                lastModifiedAt = ""
            }
            Singleton.mainHandler.removeCallbacks(refreshTask)
            templateDownloader.startDownload()
        }
    }

    /**
     * A failure during a download is parked without calling super, and downloadObserver later
     * retries it through find. Unlike refreshTemplates, a null loading state counts as not
     * downloading here, so the failure is passed on.
     */
    override fun onFindResult(request: FindRequest, r: FindResult) {
        val result = r.result
        if (result.isFailure) {
            val isDownloading = templateDownloader.loadingState.value ?: false
            if (isDownloading) {
                synchronized(waitList) {
                    waitList.add(request)
                }
                return
            }
        }
        super.onFindResult(request, r)
    }

    /**
     * Single puts reach only the disk cache in use; the memory tiers are filled only by putAll and
     * updateTemplates.
     */
    override fun put(t: DcoTemplate) {
        databaseCache?.put(t)
        filesCache?.put(t)
    }

    override fun putAll(t: Collection<DcoTemplate?>) {
        // Nulls in t reach the disk caches as given and are skipped only for the memory tiers.
        databaseCache?.putAll(t)
        filesCache?.putAll(t)
        for (v in t) {
            v ?: continue
            // Flagged templates enter the memory LRU only while it is below maxSize (built with
            // 30). With 30 held, the next flagged one goes to the soft cache, as every unflagged
            // one does.
            if (v.shouldStoreInMemory && memoryCache.size < memoryCache.maxSize) {
                Log.i(TAG, "cache memory ${v.templateId}")
                memoryCache.put(v)
            } else {
                Log.i(TAG, "cache soft ref ${v.templateId}")
                softCache.put(v)
            }
            val tid = v.templateId
            // Common ids go to commonlyCache as well as, not instead of, the memory or soft tier.
            if (!tid.isNullOrEmpty() && commonlyTemplateIds?.contains(tid) == true) {
                Log.i(TAG, "cache commonly template ${v.templateId}")
                commonlyCache.put(v)
            }
        }
    }

    // update the templates of a request
    fun updateTemplates(updateRequest: UpdateRequest) {
        // Without a database cache, the callback gets a failure at once. The files cache and
        // memory tiers below are still updated.
        databaseCache?.update(updateRequest) ?: run {
            updateRequest.callback.onUpdateResult(updateRequest, UpdateResult<String>("", Result.failure<String>(Exception("databaseCache not init"))))
        }
        filesCache?.putAll(updateRequest.templates)
        for (v in updateRequest.templates) {
            v ?: continue
            if (v.shouldStoreInMemory && memoryCache.size < memoryCache.maxSize) {
                Log.i(TAG, "cache memory ${v.templateId}")
                memoryCache.put(v)
            } else {
                Log.i(TAG, "cache soft ref ${v.templateId}")
                softCache.put(v)
            }
            val tid = v.templateId
            if (!tid.isNullOrEmpty() && commonlyTemplateIds?.contains(tid) == true) {
                Log.i(TAG, "cache commonly template ${v.templateId}")
                commonlyCache.put(v)
            }
        }
    }

    companion object {
        private const val TAG = "dco-cache"
        private const val SP_KEY = "dco-cache"
        private const val SP_KEY_LAST_MODIFIED_AT = "KEY_LAST_MODIFIED_AT"
        private const val DISK_CACHE_FOLDER = "dco"
        private const val MEMORY_LRU_MAX_SIZE = 30
        private const val SOFT_CACHE_MAX_SIZE = 5000

        /**
         * 10분
         */
        private const val FETCH_INTERVAL = 10L * 60 * 1_000
    }
}
