/*
 * Measures the tallest product card of each cart interstitial group ahead of display, stores it in
 * CartInterstitialCacheCenter under the group's hashCode, and writes it to every product in the
 * group. startMeasurement runs measureList on a new thread per context, keyed by the context's
 * hashCode in a concurrent registry. A later start or cancelMeasurement for the same context
 * interrupts the earlier thread, which stops at its next group boundary. Cache reads and threaded
 * measurement both depend on the A/B test. applyImageVO separately sizes an ImageView from server
 * dimensions, an existing height or the loaded bitmap.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.domain.cart.abtest.CartABTest
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialDisplayItem
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialGroupEntity
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialProductEntity
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget.CartCommonLayout
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget.CartFbtLayout
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget.CartWidthFullFbtLayout
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget.InterstitialItemView
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref

/**
 * 장바구니 인터스티셜 위젯의 높이를 미리 측정하고 캐시하는 도구
 */
object UIAccelerateTool {

    private val TAG = javaClass.simpleName

    // 스레드 측정 사용 여부
    private var threadEnabled = true

    // 캐시 사용 여부
    private var cacheEnabled = true

    /**
     * Cached heights are read only when both the A/B test and the local flag are on.
     */
    private val isCacheEnabled: Boolean
        get() = isAbTestEnabled() && cacheEnabled

    /**
     * The A/B test is queried again on every read.
     */
    private val isThreadEnabled: Boolean
        get() = isAbTestEnabled() && threadEnabled

    /**
     * Maps a context's hashCode to its running measurement thread; measurement threads remove
     * their own entries while other threads add or remove them.
     */
    private val threadRegistry: Lazy<MutableMap<Int, Thread>> = lazy { initThreadRegistry() }

    private fun getThreadRegistry() = threadRegistry.value

    private val mainHandler = lazy {
        Handler(Looper.getMainLooper())
    }

    @JvmStatic
    fun isMainThread() = Looper.getMainLooper().thread == Thread.currentThread()

    /**
     * Uses the bitmap's raw pixel dimensions with no dp conversion; does nothing when the params
     * are null or the bitmap is missing or recycled.
     */
    private fun applyBitmapSize(layoutParams: ViewGroup.LayoutParams?, imageView: ImageView, bitmap: Bitmap?) {
        if (layoutParams == null || bitmap == null || bitmap.isRecycled) {
            return
        }

        layoutParams.width = bitmap.width
        layoutParams.height = bitmap.height
        imageView.layoutParams = layoutParams
    }

    /**
     * Size sources are tried in order: server dimensions, then a height already on the view, then
     * the loaded bitmap. A null VO or a null or empty URL hides the view and skips sizing.
     */
    fun ImageView.applyImageVO(imageVO: ImageVO?) {
        if (imageVO == null) {
            // 이미지 미노출 처리
            setGone()
            return
        }

        val imageVOUrl = imageVO.url
        if (imageVOUrl.isNullOrEmpty()) {
            setGone()
            return
        }

        setVisible()

        val imageVOWidth = imageVO.width
        val imageVOHeight = imageVO.height
        val layoutParams = this.layoutParams

        // A positive server height alone selects server dimensions; e.g. width 0 and height 40
        // converts only the height and keeps the current width.
        val isUseNetworkDimension = imageVOHeight > 0
        if (isUseNetworkDimension) {
            L.b(TAG,"use imageVO size width:$imageVOWidth height:$imageVOHeight")
            if (layoutParams != null) {
                if (imageVOWidth > 0) {
                    layoutParams.width = imageVOWidth.dpToPixels(context)
                }
                layoutParams.height = imageVOHeight.dpToPixels(context)
                this.layoutParams = layoutParams
                // Reached only when layout params exist; without them the later checks run and
                // also see null params.
                return
            } else { // 예외상황
                // Do Nothing, to use else
            }
        }

        // network dimension 정보가 없거나, layoutParams 가 없다면
        val isUseCacheDimension = layoutParams != null && layoutParams.height > 0
        // A positive height already on the view is kept; otherwise the image is loaded and sized
        // in the callback, which changes nothing when the params were null.
        if (isUseCacheDimension) {
            // 이미 설정된 높이를 사용
            return
        }

        // 크기 정보가 없다면 비트맵 크기로 설정
        ImageLoader
            .newRequester()
            .load(imageVOUrl)
            .into { bitmap ->
                applyBitmapSize(layoutParams, this@applyImageVO, bitmap)
            }
    }

    /**
     * A cached 0, or a group with no products, counts as a miss, so such groups are measured again
     * on every call.
     */
    fun measureGroup(context: Context, item: CartInterstitialGroupEntity, isFullFbi: Boolean = false) {
        // 누적 최대 사용 높이
        var maxHeight = 0

        // With caching off the lookup is skipped, but the result is still stored at the end.
        val cachedHeight = if (isCacheEnabled) {
            CartInterstitialCacheCenter.getOrCreateCache(context).get(item.hashCode()) ?: 0
        } else {
            0
        }

        maxHeight = cachedHeight

        val threadStatus = isMainThread()
        L.b(TAG, "[CACHE][Entity: ${item.hashCode()}][MaxHeight: $maxHeight][UI thread:$threadStatus]")

        if (maxHeight > 0) {
            return
        }

        item.productEntities?.forEach {
            if (it !is CartInterstitialProductEntity) {
                return@forEach
            }

            // Layout choice follows this order: full FBI flag, then the group's dataType, then its
            // viewType, else CartCommonLayout; the first match wins.
            if (isFullFbi) {
                measureItemView(Ref.IntRef().apply { element = maxHeight }, context, it).also {
                    maxHeight = it.element
                }
                return@forEach
            }

            val dataType = item.dataType
            if (CommonViewType.CART_ITEM_FBT.value() == dataType) {
                measureFbtLayout(Ref.IntRef().apply { element = maxHeight }, context, it).also {
                    maxHeight = it.element
                }
                return@forEach
            }

            if (CommonViewType.CART_FBT_VIEW_PAGER.value() == item.viewType) {
                measureFullFbtLayout(Ref.IntRef().apply { element = maxHeight }, context, it).also {
                    maxHeight = it.element
                }
                return@forEach
            }

            // The running maximum only rises; e.g. card heights 120, 150 and 130 leave 150.
            measureCommonLayout(Ref.IntRef().apply { element = maxHeight }, context, it).also {
                maxHeight = it.element
            }
        }

        // 측정한 최대높이를 아이템에 업데이트
        item.productEntities?.forEach {
            if (it !is CartInterstitialProductEntity) {
                return@forEach
            }
            // Every product gets the same value, so the group's cards share the tallest height.
            CartInterstitialDisplayItem.from(it).localEntity.setMaxHeight(maxHeight)
        }

        L.b(TAG, "[CALCULATE][Entity: ${item.hashCode()}][MaxHeight: $maxHeight][UI thread:$threadStatus]")

        CartInterstitialCacheCenter.getOrCreateCache(context).put(item.hashCode(), maxHeight)
    }

    /**
     * All four helpers measure with the layout's static measureHeight and return the same ref,
     * raised only when the new height is larger.
     */
    private fun measureCommonLayout(cartInterstitialMaxHeight: Ref.IntRef, context: Context, entity: CartInterstitialProductEntity): Ref.IntRef {
        val height = CartCommonLayout.measureHeight(context, entity, -1)
        if (height > cartInterstitialMaxHeight.element) {
            cartInterstitialMaxHeight.element = height
        }
        return cartInterstitialMaxHeight
    }

    private fun measureItemView(cartInterstitialMaxHeight: Ref.IntRef, context: Context, entity: CartInterstitialProductEntity): Ref.IntRef {
        val height = InterstitialItemView.measureHeight(context, entity, -1)
        if (height > cartInterstitialMaxHeight.element) {
            cartInterstitialMaxHeight.element = height
        }
        return cartInterstitialMaxHeight
    }

    private fun measureFbtLayout(cartInterstitialMaxHeight: Ref.IntRef, context: Context, entity: CartInterstitialProductEntity): Ref.IntRef {
        val height = CartFbtLayout.measureHeight(context, entity, -1)
        if (height > cartInterstitialMaxHeight.element) {
            cartInterstitialMaxHeight.element = height
        }
        return cartInterstitialMaxHeight
    }

    private fun measureFullFbtLayout(cartInterstitialMaxHeight: Ref.IntRef, context: Context, entity: CartInterstitialProductEntity): Ref.IntRef {
        val height = CartWidthFullFbtLayout.measureHeight(context, entity, -1)
        if (height > cartInterstitialMaxHeight.element) {
            cartInterstitialMaxHeight.element = height
        }
        return cartInterstitialMaxHeight
    }

    fun startMeasurement(context: Context, list: MutableList<CommonListEntity>) {

        // Without the A/B test nothing is measured in advance and no thread is created.
        if (!isThreadEnabled) {
            return
        }

        val hashCode = context.hashCode()
        val oldThread: Thread? = getThreadRegistry()[hashCode]
        // An earlier run for the same context is interrupted; it stops only between groups, so the
        // group it is on still completes.
        oldThread?.interrupt() // 캔슬

        val thread = Thread {
            runMeasurement(context, list, hashCode)
        }
        // Registered before start so a cancelMeasurement issued right after can find and interrupt
        // it.
        getThreadRegistry()[hashCode] = thread
        thread.start()
    }

    private fun measureList(context: Context, measureWidgets: MutableList<CommonListEntity>) {
        L.b(TAG, "[MEASURE][START]")

        val startTime = System.currentTimeMillis()

        measureWidgets.forEachIndexed { index, commonListEntity ->

            if (Thread.currentThread().isInterrupted) {
                // This return leaves measureList entirely, so the END timing log is skipped on
                // cancel.
                L.b(TAG, "[MEASURE][CANCEL]")
                return
            }

            val groupEntity = commonListEntity as? CartInterstitialGroupEntity ?: return@forEachIndexed
            L.b(TAG, "[MEASURE][Index:$index Type:${groupEntity.commonViewType}]")

            // Only the FBI type routes every product to InterstitialItemView; other listed types
            // go through the dataType and viewType checks.
            val isFullFbi = CommonViewType.HORIZONTAL_LIST_CART_FBI == groupEntity.commonViewType

            when (groupEntity.commonViewType) {
                CommonViewType.HORIZONTAL_LIST_CART_COMMON,
                CommonViewType.HORIZONTAL_LIST_CART_SEASON,
                CommonViewType.HORIZONTAL_LIST_CART_MEAT,
                CommonViewType.HORIZONTAL_LIST_CART_TIMER,
                CommonViewType.HORIZONTAL_LIST_CART_OOS_ALTERNATIVE,
                CommonViewType.HORIZONTAL_LIST_CART_POPULAR_ALTERNATIVE,
                CommonViewType.HORIZONTAL_LIST_CART_FBI,
                CommonViewType.HORIZONTAL_LIST_CART_FBT -> {
                    // A failing group is logged and skipped so the remaining groups are still
                    // measured.
                    try {
                        measureGroup(context, groupEntity, isFullFbi)
                    } catch (e: Exception) {
                        L.d(TAG, e)
                    }
                }
                else -> {}
            }
        }

        val endTime = System.currentTimeMillis()
        val caused = endTime - startTime
        L.b(TAG, "[MEASURE][END][Caused:${caused}ms]")
    }

    private fun initThreadRegistry(): MutableMap<Int, Thread> {
        return ConcurrentHashMap()
    }

    private fun runMeasurement(context: Context, list: MutableList<CommonListEntity>, hashCode: Int) {
        measureList(context, list)
        // Clears the registry entry once the list is done or cancelled.
        getThreadRegistry().remove(hashCode)
    }

    /**
     * Interrupts the thread unless it already is; with no registered thread nothing is logged.
     */
    fun cancelMeasurement(context: Context) {
        val interstitialContextHash = context.hashCode()
        val thread = getThreadRegistry().remove(interstitialContextHash)
        if (thread != null) {
            if (thread.isInterrupted) {
                // Do Nothing
            } else {
                thread.interrupt()
            }
            L.b(TAG, "[EXIT]")
        }
    }

    fun isAbTestEnabled(): Boolean {
        return CartABTest.isInterstitialUiAccelerate()
    }
}
