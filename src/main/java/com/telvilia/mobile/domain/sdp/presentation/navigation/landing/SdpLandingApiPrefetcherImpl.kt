/*
 * Prepares the product detail screen's data before that screen opens. setIntent tags the outgoing
 * intent with a fresh UUID and starts the detail request right away. It stores the replaying
 * request observable, the landing params and a latency tracker under that UUID, and the screen
 * later reads them back through the getters. Each call checks SdpABTestMap.isLruCacheEnabled() to
 * choose between three-entry LRU caches and maps of weak references. setIntent may also preload a
 * thumbnail, and clearCache drops one UUID's entries and cancels the extractor preload job.
 */
package com.telvilia.mobile.domain.sdp.presentation.navigation.landing

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import androidx.collection.LruCache
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.tti.TTILoggerProvider
import com.telvilia.mobile.domain.sdp.abtest.SdpABTestMap
import com.telvilia.mobile.domain.sdp.data.model.ProductDetailRequest
import com.telvilia.mobile.domain.sdp.data.repository.ProductDetailRepository
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.PreloadUrlDetail
import com.telvilia.mobile.domain.sdp.interfaces.module.ProductDetailExtractorPreloader
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailLatencyTracker
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailLatencyTrackerInteractorImpl
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailLandingParam
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailLandingParamBuilder
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpImageUtil
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.image.loader.ImageLoadRequester
import dagger.Lazy
import io.reactivex.rxjava3.core.Observable
import java.lang.ref.WeakReference
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SdpLandingApiPrefetcherImpl (
    private val ttiLoggerProvider: TTILoggerProvider,
    private val productDetailRepository: ProductDetailRepository,
    private val paramBuilder: ProductDetailLandingParamBuilder,
    private val productDetailExtractorPreloader: ProductDetailExtractorPreloader,
    private val lazyImageLoadRequester: Lazy<ImageLoadRequester>,
): SdpLandingApiPrefetcher {
    /**
     * Only one preload job is kept, so each setIntent or clearCache cancels whatever preload is
     * still running.
     */
    private var prefetchJob : Job? = null
    /**
     * Used when the LRU flag is off; a lookup returns null once the referent is collected,
     * although the key stays until clearCache removes it.
     */
    private val observableRefCache = mutableMapOf<String, WeakReference<Observable<*>>>()
    private val latencyTrackerRefCache = mutableMapOf<String, WeakReference<ProductDetailLatencyTracker>>()
    private val landingParamRefCache = mutableMapOf<String, WeakReference<ProductDetailLandingParam>>()

    /**
     * Each LRU cache holds at most 3 entries, so a fourth setIntent evicts the least recently used
     * UUID and its getters then return null.
     */
    private val observableLruCache = LruCache<String, Observable<*>>(3)
    private val latencyTrackerLruCache = LruCache<String, ProductDetailLatencyTracker>(3)
    private val landingParamLruCache = LruCache<String, ProductDetailLandingParam>(3)

    /**
     * This cache is used whatever the flag says, but it is filled only when the landing param had
     * no image of its own.
     */
    private val preloadImageLruCache = LruCache<String, Observable<*>>(3)

    /**
     * The tracker needs initTTILogger before it is handed to the repository, as setIntent does.
     */
    fun createLatencyTracker(): ProductDetailLatencyTracker = ProductDetailLatencyTrackerInteractorImpl(0, ttiLoggerProvider)

    /**
     * Decimal identity hash of a throwaway object, sent as the page view id extra.
     */
    fun createPageViewId(): String = Any().hashCode().toString()

    override fun clearCache(uuid: String) {
        L.d(TAG, "clearCache, $uuid")
        // The job is not keyed by UUID, so clearing any UUID stops the current extractor preload.
        prefetchJob?.cancel()
        prefetchJob = null
        // The flag is read again here, so it has to match the value setIntent saw or the entries
        // stay in the other store.
        if (SdpABTestMap.isLruCacheEnabled()) {
            observableLruCache.remove(uuid)
            latencyTrackerLruCache.remove(uuid)
            landingParamLruCache.remove(uuid)
        } else {
            observableRefCache.remove(uuid)
            latencyTrackerRefCache.remove(uuid)
            landingParamRefCache.remove(uuid)
        }
        preloadImageLruCache.remove(uuid)
        L.d(TAG, "cache size: ${observableRefCache.size}, ${observableLruCache.size()}")
    }

    fun createUuid(): String = UUID.randomUUID().toString()

    /**
     * Returns null if the UUID was never stored, was evicted or its weak referent was collected.
     */
    override fun getApiCallObservable(uuid: String): Observable<*>? {
        L.d(TAG, "getApiCallObservable, $uuid")
        return if (SdpABTestMap.isLruCacheEnabled()) observableLruCache[uuid] else {
            observableRefCache[uuid]?.get()
        }
    }

    override fun getLandingParam(uuid: String): ProductDetailLandingParam? {
        return if (SdpABTestMap.isLruCacheEnabled()) landingParamLruCache[uuid] else landingParamRefCache[uuid]?.get()
    }

    override fun getLatencyTracker(uuid: String): ProductDetailLatencyTracker? {
        return if (SdpABTestMap.isLruCacheEnabled()) latencyTrackerLruCache[uuid] else latencyTrackerRefCache[uuid]?.get()
    }

    /**
     * Null unless setIntent had to fetch the preload image URL for this UUID.
     */
    override fun getPreloadImageObservable(uuid: String): Observable<*>? {
        val preloadImageObservable = preloadImageLruCache[uuid]
        return if (preloadImageObservable == null) null else preloadImageObservable
    }

    override fun setIntent(context: Context?, intent: Intent): Intent {
        // prefetch extractor
        if (CommonABTestMap.isPrefetchEnabled()) {
            prefetchJob?.cancel() // 이전 요청 캔슬
            // Runs in a new scope on the Default dispatcher, so only the cancel calls in this
            // class stop it.
            prefetchJob = CoroutineScope(Dispatchers.Default).launch {
                productDetailExtractorPreloader.preload()
            }
        }

        // The screen reads this UUID from the intent extra and uses it as the key for every
        // getter.
        val uuid = createUuid()
        intent.putExtra("LANDING_API_PRE_FETCH_UUID_KEY", uuid)
        intent.putExtra("IMPLICIT_LOGGING_INTENT_PARAM_PAGE_VIEW_ID", createPageViewId())

        // Created here so latency tracking starts with the early request rather than when the
        // screen opens.
        val latencyTrackerForPrefetch = createLatencyTracker().also {
            it.initTTILogger()
        }

        val param = paramBuilder.buildLandingParams(context, intent)
        L.d(TAG, "landing prefetch, pId: ${param.productId}")
        // cache() makes the request run once and replay its result or error to later subscribers,
        // so the screen reuses this response. The empty subscribe is what starts the request now.
        val apiCall = productDetailRepository.getProductDetail(param, latencyTrackerForPrefetch).cache()
        apiCall.subscribe({
            // 무시
        }, {
            // 무시
        })

        if (CommonABTestMap.isPreloadImageEnabled()) {
            val image = param.image
            if (image != null) {
                // 가지고 있으면 바로 프리로드
                val scaleType = param.productImageScaleType ?: ImageView.ScaleType.CENTER_CROP.toString()
                val loadOption = SdpImageUtil.buildThumbnailImageOption(
                    lazyImageLoadRequester.get(), image, scaleType, TAG,
                )
                // Bitmap decoding is chosen per image by its own isUseBitmap flag.
                if (image.isUseBitmap()) loadOption.asBitmap()
                loadOption.fixPreload()
                loadOption.preload()
            } else {
                // 이미지가 없으면 이미지 responseBody 얻으러 가서 url 얻어와서 프리로드
                val preloadImageCall = productDetailRepository.getPreloadImageUrl(ProductDetailRequest(buildPreloadUrl = param.buildPreloadUrl(), entries = param.nonEmptyProductEntries)).cache()
                preloadImageCall.subscribe({
                    L.d(TAG, "on preloadImageCall success")
                    val preloadUrlDetail = it as PreloadUrlDetail
                    // A 164 dp square image is built from the fetched URL, using the context's
                    // density for pixel size.
                    val imageForPreload = ImageVO().apply {
                        val defaultImageSize = 164
                        url = preloadUrlDetail.getPreloadImageUrl()
                        width = defaultImageSize.dpToPixels(context)
                        height = defaultImageSize.dpToPixels(context)
                    }
                    // This writes into the same param object that is cached below, so the screen
                    // reads the fetched image from it.
                    param.applyImage(imageForPreload) // 가져온 이미지 정보를 전달
                }, {
                    // 무시
                })
                preloadImageLruCache.put(uuid, preloadImageCall)
                L.d(TAG, "preload image prefetch started, pId: ${param.productId}")
            }
        }

        // The stores are filled only after both requests have started, keyed by the UUID already
        // put in the intent.
        if (SdpABTestMap.isLruCacheEnabled()) {
            landingParamLruCache.put(uuid, param)
            observableLruCache.put(uuid, apiCall)
            latencyTrackerLruCache.put(uuid, latencyTrackerForPrefetch)
        } else {
            // These entries last only while other code still holds the objects strongly.
            landingParamRefCache[uuid] = WeakReference(param)
            observableRefCache[uuid] = WeakReference(apiCall)
            latencyTrackerRefCache[uuid] = WeakReference(latencyTrackerForPrefetch)
        }

        // The same intent instance is returned with the UUID and page view id extras added.
        return intent
    }

    companion object {
        const val TAG = "SdpLandingApiPrefetcher"
    }
}
