/*
 * Turns DcoData into Android views and keeps the template, inflater-context and view caches that
 * make repeat builds cheap. buildDco picks one of three paths by dcoData.type: an asynchronous
 * template lookup in DcoCache that compiles the template and creates the view on the main thread,
 * a synchronous reuse of an earlier inflater context, or a synchronous inflate of content that is
 * already compiled. dcoCache and sharedPreferences are lateinit state shared by every caller, so
 * initDco or initDcoWithDelay must run first. The delayed variant also needs startCacheOnce. The
 * id of the first rendered template is saved so that the next launch can fetch and pre-parse that
 * template early.
 */
package com.telvilia.mobile.ads.dco.core

import android.content.Context
import android.content.SharedPreferences
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.telvilia.mobile.ads.dco.cache.core.DcoCache
import com.telvilia.mobile.ads.dco.cache.model.DcoTemplate
import com.telvilia.mobile.ads.dco.cache.provider.DcoTemplateProvider
import com.telvilia.mobile.ads.dco.cache.util.DcoParameters
import com.telvilia.mobile.ads.dco.cache.util.DcoReuseFailException
import com.telvilia.mobile.ads.dco.cache.util.FindCallback
import com.telvilia.mobile.ads.dco.cache.util.FindRequest
import com.telvilia.mobile.ads.dco.cache.util.FindResult
import com.telvilia.mobile.ads.dco.core.engine.DcoLayoutInflater
import com.telvilia.mobile.ads.dco.core.engine.DcoTemplateCompiler
import com.telvilia.mobile.ads.dco.core.model.DcoData
import com.telvilia.mobile.ads.dco.core.model.DcoItem
import com.telvilia.mobile.ads.dco.core.processor.DcoTemplateExtraInfo
import com.telvilia.mobile.ads.dco.core.util.OrderMainTask
import com.telvilia.mobile.ads.dco.core.util.executeOffMainThread
import com.telvilia.mobile.ads.dco.core.util.runOnMainThread
import com.telvilia.mobile.ads.dco.infra.injection.LoggingProvider
import com.telvilia.mobile.ads.dco.ui.DcoFontScaleInfoProvider
import com.telvilia.mobile.ads.dco.ui.adapter.DcoAdapter
import com.telvilia.mobile.ads.dco.ui.component.DcoImageView
import com.telvilia.mobile.ads.dco.ui.component.DcoLabel
import com.telvilia.mobile.ads.dco.ui.component.DcoRecyclerView
import com.telvilia.mobile.ads.dco.ui.component.LinearStack
import com.telvilia.mobile.ads.dco.ui.component.ZStack
import com.telvilia.mobile.ads.dco.util.Singleton
import com.google.gson.JsonParser
import java.lang.ref.WeakReference
import java.util.concurrent.Executor

/**
 * All fields are process-wide, so a second init call replaces the cache for every later build.
 */
object Dco {
    private const val PREFERENCES_NAME = "dco-cache"
    private const val KEY_STRING_FIRST_TEMPLATE_ID = "KEY_STRING_FIRST_TEMPLATE_ID"
    const val KEY_STRING_LAST_MODIFIED = "KEY_LAST_MODIFIED"
    private const val DCO_CACHE_TAG = "dco-cache"
    /**
     * Assigned by both init functions and read by preloadFirstTemplate and when the first template
     * is recorded.
     */
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Set only by startCacheOnce, which makes any later call to it return at once.
     */
    private var warmedUp = false

    /**
     * Receives the DcoCache lookup result for decorateFromCache. Context, views, inflater and
     * callback are held weakly so that a pending lookup does not keep them alive. The callback is
     * invoked only if the caller still holds a strong reference to it when the result arrives.
     */
    class WeakFindCallback(
        private val id: String,
        private val dcoData: DcoData,
        inflater: DcoLayoutInflater,
        context: Context,
        parent: View?,
        scrollView: DcoRecyclerView?,
        callback: ((Result<View?>) -> Unit)?
    ) : FindCallback {

        /**
         * id and dcoData are kept strongly, unlike the objects held weakly here.
         */
        private val contextRef = WeakReference(context)
        private val parentRef = WeakReference(parent)
        private val scrollViewRef = WeakReference(scrollView)
        private val callbackRef = WeakReference(callback)
        private val inflaterRef = WeakReference(inflater)

        /**
         * Compiles on whatever thread the cache calls back on, then does all view work and the
         * callback inside runOnMainThread.
         */
        override fun onFindResult(fr: FindRequest, r: FindResult) {
            val template: DcoTemplate? = r.result.getOrNull()
            if (template != null) {
                // The cost is the gap between the request and result clocks, e.g. 1480 and 1500
                // give cost:20.
                Log.d(DCO_CACHE_TAG, "hit template cache ${template.templateId} by who: ${r.who} cost:${r.clock - fr.clock}")
                // Compile errors are captured here and reported later as a failure. If the
                // condition below is false, the result is success(null), and the main-thread block
                // reports "unknown compile exception".
                val compileResult = runCatching {
                    var dcoItem: DcoItem? = null
                    // The template is compiled only when no data is present but a client map is
                    if (dcoData.data.isEmpty() && dcoData.clientMap != null) {
                        dcoItem = compiler.compile(template)
                    }
                    dcoItem
                }
                runOnMainThread {
                    // The id is persisted even if compiling or rendering later fails, because this
                    // write comes before those checks.
                    if (recordFirstTemplate) {
                        sharedPreferences.edit().putString(KEY_STRING_FIRST_TEMPLATE_ID, template.templateId).apply()
                    }
                    callbackRef.get()?.also { callback ->
                        val compiled = compileResult.getOrNull()
                        if (compiled != null) {
                            val context = contextRef.get()
                            val inflater = inflaterRef.get()
                            val parent = parentRef.get()
                            val scrollView = scrollViewRef.get()
                            // If either reference has been collected, no view is built and the
                            // callback gets a failure.
                            if (context != null && inflater != null) {
                                // Exceptions from createView become a failed Result instead of
                                // escaping the main-thread task.
                                val renderResult = runCatching {
                                    createView(
                                        dcoData,
                                        compiled,
                                        inflater,
                                        context,
                                        parent,
                                        scrollView
                                    )
                                }

                                // These first-render metrics are logged once per process, because
                                // the flag is cleared right after.
                                if (recordFirstTemplate) {
                                    loggingProvider?.also {
                                        it.log("firstHitCacheType", r.who)
                                        it.log("firstRenderTemplateId", template.templateId)
                                        // Compares against the id that preloadFirstTemplate read
                                        // from preferences at startup.
                                        it.log("isFirstRenderHitCache", template.templateId == firstTemplateId)
                                        // buildStartTime is overwritten by every buildDco call, so
                                        // this measures from the most recent build.
                                        buildStartTime?.also { s ->
                                            it.log("firstWidgetRenderingTime", SystemClock.elapsedRealtime() - s)
                                        }
                                        it.submit()
                                    }
                                }
                                // Cleared only on this path, which needs a compiled item and a
                                // live context and inflater. Earlier failures leave it set for the
                                // next attempt.
                                recordFirstTemplate = false
                                callback(renderResult)
                            } else {
                                callback(Result.failure(Exception("context or inflater is null")))
                            }
                        } else {
                            callback(Result.failure(compileResult.exceptionOrNull() ?: Exception("unknown compile exception")))
                        }
                    }
                }
            } else {
                Log.d(DCO_CACHE_TAG, "hit nothing")
                // A miss forwards the cache's own error when it has one.
                runOnMainThread {
                    callbackRef.get()?.also { callback ->
                        callback(Result.failure(r.result.exceptionOrNull() ?: Exception("unknown")))
                    }
                }
            }
        }
    }

    /**
     * Replaced by each init call. reuseView and decorateFromCache check isInitialized; other
     * callers access it directly.
     */
    private lateinit var dcoCache: DcoCache

    /**
     * A single compiler is created on first use and shared by all lookups.
     */
    private val compilerLazy = lazy { DcoTemplateCompiler() }
    private val compiler: DcoTemplateCompiler get() = compilerLazy.value
    /**
     * Bound to whichever cache instance exists at first access.
     */
    private val innerParameterManagerLazy = lazy { DcoParameters(dcoCache) }
    private val innerParameterManager: DcoParameters get() = innerParameterManagerLazy.value

    /**
     * Reads the id saved by a previous run and asks the cache for that template. If found, its
     * contents are parsed into a JSON tree off the main thread and stored on the template. A parse
     * error leaves dcoItemJsonTree null, and nothing happens when no id was saved.
     */
    private fun preloadFirstTemplate() {
        val firstId = sharedPreferences.getString(KEY_STRING_FIRST_TEMPLATE_ID, null)
        firstTemplateId = firstId
        if (firstId != null) {
            loggingProvider?.log("firstCacheTemplateId", firstId)
            val time = SystemClock.elapsedRealtime()
            dcoCache.find(FindRequest(null, firstTemplateId ?: "", object : FindCallback {
                override fun onFindResult(fr: FindRequest, r: FindResult) {
                    val template = r.result.getOrNull()
                    if (template != null) {
                        executeOffMainThread {
                            val parseStart = SystemClock.elapsedRealtime()
                            template.dcoItemJsonTree = runCatching { JsonParser.parseString(template.contents) }.getOrNull()
                            Log.d(DCO_CACHE_TAG, "pre Json ${template.templateId} cost: ${SystemClock.elapsedRealtime() - parseStart}")
                            // Measured from the lookup request to the end of parsing, so it
                            // includes the cache lookup time.
                            loggingProvider?.log("firstCacheLoadTime", SystemClock.elapsedRealtime() - time)
                        }
                    }
                }
            }, null))
        }
    }

    /**
     * This field and the next three are stored only by initDcoWithDelay.
     */
    private var templateProvider: DcoTemplateProvider? = null

    private var useDatabaseCache: Boolean = false

    private var firstTemplateId: String? = null

    private var commonlyTemplateIdList: List<String>? = null

    private var loggingProvider: LoggingProvider? = null
    /**
     * True until the first cache-path render with a live context and inflater.
     */
    private var recordFirstTemplate = true
    private var buildStartTime: Long? = null
    /**
     * The default applies only until initDcoWithDelay overrides it. initDco does not pass this
     * value to the cache.
     */
    private var firstRequestDelay = 200L

    /**
     * Looks first for a finished view under viewCacheKey. Failing that, it uses the inflater
     * context that createView registered under templateCacheKey: it rebinds the new data and takes
     * the context's last view. Always answers synchronously, with DcoReuseFailException when
     * neither source yields a view.
     */
    private fun reuseView(dcoData: DcoData, context: Context, callback: ((Result<View?>) -> Unit)?) {
        if (!::dcoCache.isInitialized) {
            callback?.invoke(Result.failure(Exception("Dco not init")))
            loggingProvider?.log("dcoInitialized", false)
            loggingProvider?.submit()
            return
        }
        val cache = dcoCache

        var inflateView: View? = cache.getView(context, dcoData.viewCacheKey)
        if (inflateView != null) {
            Log.d(DCO_CACHE_TAG, "hit view cache ${dcoData.viewCacheKey}")
        } else {
            Log.d(DCO_CACHE_TAG, "start reuse")
            val inflaterContext = getInflaterContext(dcoData.templateCacheKey)
            if (inflaterContext != null) {
                inflaterContext.bindData(dcoData)
                // viewRef is weak, so the previous view may already be gone, which counts as a
                // failed reuse.
                inflaterContext.viewRef?.get()?.also {
                    (it.parent as? ViewGroup)?.also { parent ->
                        parent.removeView(it)
                    }
                    // The view is detached from its old parent first so that the caller can attach
                    // it again without an existing-parent error.
                    inflateView = it
                }
            }
        }

        if (inflateView == null) {
            Log.d(DCO_CACHE_TAG, "fail to reuse")
            callback?.invoke(Result.failure(DcoReuseFailException()))
        } else {
            // The !! is needed because the variable is reassigned inside a lambda, which prevents
            // a smart cast.
            callback?.invoke(Result.success(inflateView!!))
        }
    }

    /**
     * An unknown type matches no branch, so nothing is built and the callback is never called.
     */
    fun buildDco(
        dcoData: DcoData,
        inflater: DcoLayoutInflater,
        context: Context,
        parent: View? = null,
        scrollView: DcoRecyclerView? = null,
        callback: ((Result<View?>) -> Unit)? = null
    ) {
        Log.d(DCO_CACHE_TAG, "start buildDco type: ${dcoData.type}")
        buildStartTime = SystemClock.elapsedRealtime()
        when (dcoData.type) {
            "cache_decorating" -> decorateFromCache(
                dcoData,
                inflater,
                context,
                parent,
                scrollView,
                callback
            )
            "cache_reuse",
            "pre_handle_reuse" -> reuseView(dcoData, context, callback)
            "pre_handle_decorating" -> {
                // Runs synchronously, and with no callback no view is built at all. Any exception,
                // including an uninitialized cache, becomes a failed Result.
                if (callback != null) {
                    val result = runCatching { getPreparedView(dcoData, inflater, context, parent, scrollView) }
                    callback(result)
                }
            }
        }
    }

    /**
     * A view-cache hit answers synchronously; a miss answers later through WeakFindCallback.
     */
    private fun decorateFromCache(
        dcoData: DcoData,
        inflater: DcoLayoutInflater,
        context: Context,
        parent: View?,
        scrollView: DcoRecyclerView?,
        callback: ((Result<View?>) -> Unit)?
    ) {
        // A null templateId fails at once, before the init check.
        val templateId = dcoData.templateId
        if (templateId == null) {
            callback?.invoke(Result.failure(RuntimeException("DCO Cache required templateId not null")))
        } else {
            if (!::dcoCache.isInitialized) {
                callback?.invoke(Result.failure(Exception("Dco not init")))
                loggingProvider?.log("dcoInitialized", false)
                loggingProvider?.submit()
                return
            }
            val dcoCache = dcoCache
            val inflateView = dcoCache.getView(context, dcoData.viewCacheKey)
            if (inflateView != null) {
                Log.d(DCO_CACHE_TAG, "hit view cache ${dcoData.viewCacheKey}")
                callback?.invoke(Result.success(inflateView))
            } else {
                Log.d(DCO_CACHE_TAG, "start to find template")
                val findCallback = WeakFindCallback(
                    templateId,
                    dcoData,
                    inflater,
                    context,
                    parent,
                    scrollView,
                    callback
                )
                val request = FindRequest(null, templateId, findCallback, null)
                dcoCache.find(request)
            }
        }
    }

    /**
     * Returns null when no compiled content is present, and reuses a cached view before inflating
     * anything.
     */
    private fun getPreparedView(
        dcoData: DcoData,
        inflater: DcoLayoutInflater,
        context: Context,
        parent: View?,
        scrollView: DcoRecyclerView?
    ): View? {
        val dcoItem = dcoData.dcoContent ?: return null
        val dcoCache = dcoCache
        val inflateView = dcoCache.getView(context, dcoData.viewCacheKey)
        if (inflateView != null) {
            Log.d(DCO_CACHE_TAG, "hit view cache ${dcoData.viewCacheKey}")
            return inflateView
        }
        return createView(dcoData, dcoItem, inflater, context, parent, scrollView)
    }

    private fun cacheInflaterContext(key: String, inflaterContext: DcoLayoutInflater.InflaterContext) =
        dcoCache.putInflaterContext(key, inflaterContext)

    /**
     * Builds the view from a compiled item and fills the caches that the other paths read.
     */
    private fun createView(
        dcoData: DcoData,
        dcoItem: DcoItem,
        inflater: DcoLayoutInflater,
        context: Context,
        parent: View?,
        scrollView: DcoRecyclerView?
    ): View? {
        val cacheKey = dcoData.templateCacheKey
        val dcoCache = dcoCache
        // Template extra info is built once per templateCacheKey and then reused for every later
        // build with that key.
        val extraInfo = dcoCache.getTemplateExtraInfo(cacheKey) ?: DcoTemplateExtraInfo.Builder(cacheKey).build(dcoItem).also {
            dcoCache.add(it)
        }

        // 将缓存的inflater模板context放进去
        val inflaterContext = inflater.InflaterContext()
        inflaterContext.setData(dcoData)
        // The context is registered before inflating, so reuseView and updateParameters find the
        // most recent context for this key even when inflating returns null.
        cacheInflaterContext(cacheKey, inflaterContext)
        // The carousel map count becomes the item total, e.g. 3 maps give 3, and a null list gives
        // 0.
        inflaterContext.setItemTotalCount(dcoData.carouselItemMaps?.size ?: 0)
        val view: View? = inflaterContext.inflateRoot(context, extraInfo, parent, scrollView)
        if (view != null) {
            // The view is cached before binding, so later view-cache hits return this same bound
            // instance.
            dcoCache.putView(dcoData.viewCacheKey, view)
            inflaterContext.bind(dcoData, extraInfo)
            return view
        } else {
            return null
        }
    }

    private fun getInflaterContext(key: String): DcoLayoutInflater.InflaterContext? {
        return dcoCache.findInflaterContext(key)
    }

    fun warmUp(context: Context) {
        // Pre-creates views and puts them into the class pool
        Singleton.classPool.release(context, DcoRecyclerView(context))
        Singleton.classPool.release(context, LinearLayoutManager(context))
        Singleton.classPool.release(null, DcoAdapter())
        val orderMainTask = OrderMainTask()
        // Queues 30 separate tasks, each creating one label, image view, linear stack and z-stack,
        // for 120 pooled views in total.
        for (i in 0 until 30) {
            orderMainTask += { preloadViews(context) }
        }
        orderMainTask.start()
    }

    /**
     * Does nothing before init, so it is safe to call early.
     */
    fun invalidateCache(isForce: Boolean) {
        if (::dcoCache.isInitialized) {
            dcoCache.invalidate(isForce)
        }
    }

    /**
     * Needs both extra info and a registered inflater context for the key. Otherwise the map is
     * ignored silently. Each entry is stored as state before one refresh redraws with all of them.
     */
    fun updateParameters(templateCacheKey: String, map: Map<String, Any?>) {
        val ex = dcoCache.getTemplateExtraInfo(templateCacheKey)
        if (ex != null) {
            val recentContext = getInflaterContext(templateCacheKey)
            if (recentContext != null) {
                for (entry in map) {
                    recentContext.putState(entry.key, entry.value)
                }
                recentContext.refresh(ex)
            }
        }
    }

    /**
     * Returns null before init instead of throwing.
     */
    fun getParameters(): DcoParameters? {
        if (::dcoCache.isInitialized) {
            return innerParameterManager
        }
        return null
    }

    /**
     * Creates a cache that starts itself and preloads the first template at once, so
     * startCacheOnce is not needed after this call.
     */
    fun initDco(
        context: Context,
        useDatabaseCache: Boolean = false,
        templateProvider: DcoTemplateProvider? = null,
        customExecutor: Executor? = null,
        commonlyTemplateIdList: List<String>? = null,
        fontScaleInfoProvider: DcoFontScaleInfoProvider? = null,
        loggingProvider: LoggingProvider? = null
    ) {
        Singleton.setCustomExecutor(customExecutor)
        dcoCache = DcoCache(context, useDatabaseCache, templateProvider, commonlyTemplateIdList, autoStart = true)
        // Evaluated only for the effect of its getter; the value is discarded.
        Singleton.commonGson
        sharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        this.loggingProvider = loggingProvider
        preloadFirstTemplate()
    }

    /**
     * Pairs with initDcoWithDelay, which neither starts the cache nor preloads. The first call
     * does both, and later calls return immediately.
     */
    fun startCacheOnce() {
        if (warmedUp) {
            return
        }
        preloadFirstTemplate()
        dcoCache.start()
        warmedUp = true
    }

    /**
     * Stores the settings and builds the cache without starting it, passing firstRequestDelay and
     * false where initDco passes autoStart = true.
     */
    fun initDcoWithDelay(
        context: Context,
        useDatabaseCache: Boolean,
        templateProvider: DcoTemplateProvider?,
        customExecutor: Executor?,
        commonlyTemplateIdList: List<String>?,
        firstRequestDelay: Long,
        loggingProvider: LoggingProvider?
    ) {
        this.useDatabaseCache = useDatabaseCache
        this.templateProvider = templateProvider
        this.commonlyTemplateIdList = commonlyTemplateIdList
        this.firstRequestDelay = firstRequestDelay
        Singleton.setCustomExecutor(customExecutor)
        Singleton.commonGson
        sharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        dcoCache = DcoCache(context, this.useDatabaseCache, this.templateProvider, commonlyTemplateIdList, firstRequestDelay, false)
        this.loggingProvider = loggingProvider
    }

    /**
     * Clears the pooled objects kept for this context.
     */
    fun releasePool(context: Context) {
        Singleton.classPool.clear(context)
    }

    /**
     * Each call adds one new instance of each of four component types to the class pool.
     */
    private fun preloadViews(context: Context) {
        Singleton.classPool.release(context, DcoLabel(context))
        Singleton.classPool.release(context, DcoImageView(context))
        Singleton.classPool.release(context, LinearStack(context))
        Singleton.classPool.release(context, ZStack(context))
    }
}
