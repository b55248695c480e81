/*
 * Pulls the first few product and widget images out of a parsed deal-list response, works out a
 * target size for each, asks the image preloader to fetch them and logs each batch of requests.
 * onParseFinished drives the flow: lego entities first, then widget entities, each collected into
 * ImagePreloadArgs and passed to preloadImagesAndLog, then a banner preload that runs only when an
 * A/B flag is on. Sizes come from a width cached in UISharedPreferences under a view type or
 * layout key. When such a width is found, the image model inside the response is also given that
 * width and height, so the parsed data is changed in place.
 */
package com.telvilia.mobile.business.ecommerce.image

import android.content.Context
import com.telvilia.front.datamodel.common.definition.rds.business.SquareImageViewDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.elements.AnimatedImageVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.mobile.business.ecommerce.view.ImagePreLoader
import com.telvilia.mobile.common.data.sharedpref.UISharedPreferences
import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor
import com.telvilia.mobile.common.dto.lego.LegoProductEntity
import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity
import com.telvilia.mobile.common.dto.widget.BannerEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.foundation.arch.SchedulerProvider
import com.telvilia.mobile.foundation.util.net.RelativeTimeProvider
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.network.core.callback.Interceptor
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import dagger.Lazy
import kotlin.math.roundToInt

class SearchResultImagePrefetcher(
    private val context: Context,
    private val imagePreLoader: ImagePreLoader,
    private val uiSharedPreferences: Lazy<UISharedPreferences>,
    private val latencyTrackerInteractor: LatencyTrackerInteractor,
    private val relativeTimeProvider: Lazy<RelativeTimeProvider>,
    private val schedulerProvider: SchedulerProvider,
)  : Interceptor<JsonDealList>() {

    /**
     * Builds preload requests for at most the first three LegoProductEntity items; entities with
     * no square image or no image URL are skipped, so the result may hold fewer than three.
     */
    private fun collectLegoPreloadArgs(list: JsonDealList?): List<ImagePreloadArgs> {
        // 레고 이미지 구하기
        val entityList = list?.rdata?.entityList ?: return emptyList()
        val imagePreloadArgs = mutableListOf<ImagePreloadArgs>()
        entityList.filterIsInstance<LegoProductEntity>().take(3).forEach { legoProductEntity ->
            val legoProductImage = findLegoProductImage(legoProductEntity)
            val url = legoProductImage?.url
            if (legoProductImage != null && url != null) {
                // Image maxHeight in dp, rounded and converted to pixels: 150.4 dp rounds to 150
                // and then becomes Dp.toPixels(150). It is null when the entity has no square
                // image item.
                var height: Int? = getLegoProductImageHeight(legoProductEntity)

                // The first view toggle picks the viewType key through the entity's own map. An
                // empty string is used when there is no toggle or no mapping.
                val viewToggleType = list.rdata?.viewToggleList?.firstOrNull()?.type ?: ""
                var viewType = ""
                legoProductEntity.resource?.viewToggleToViewTypeMap?.get(viewToggleType)?.let { it ->
                    viewType = it
                }

                // UISharedPreference 에 저장된 데이터가 있다면 캐싱된 사이즈로 로드, 없다면 하드코딩된 사이즈 사용
                if(height == null || height <= 0 || viewToggleType == CommonViewType.GRID_2.value()) height = null
                // Only a cached width above zero counts as found. Zero or a negative value falls
                // to the else branch.
                val storedWidth = uiSharedPreferences.get().getPortraitImageViewWidth(viewType)
                if (storedWidth > 0) {
                    val fixedWidth = storedWidth
                    // With a cached width of 540 in GRID_2, height was cleared above, so the
                    // request is 540 by the pixel value of 225 dp, with a null maxHeight.
                    val fixedHeight = height ?: Dp.toPixels(225, context)

                    // Writes the chosen size back onto the response's image model, so later users
                    // of the same model see these values.
                    legoProductImage.setWidth(fixedWidth)
                    legoProductImage.setHeight(fixedHeight)
                    imagePreloadArgs.add(
                        ImagePreloadArgs(
                            url = url,
                            width = fixedWidth,
                            height = fixedHeight,
                            maxHeight = height,
                        )
                    )
                } else {
                    // With no cached width, Int.MIN_VALUE is sent as both width and height.
                    // maxHeight may still carry the converted height.
                    imagePreloadArgs.add(
                        ImagePreloadArgs(
                            url = url,
                            width = Int.MIN_VALUE,
                            height = Int.MIN_VALUE,
                            maxHeight = height,
                        )
                    )
                }
            }
        }
        return imagePreloadArgs
    }

    private fun collectWidgetPreloadArgs(list: JsonDealList?): List<ImagePreloadArgs> {
        // Read before the entity list is checked, so a missing list still resolves to the view
        // type for an empty toggle string.
        val viewToggleType = list?.rdata?.viewToggleList?.firstOrNull()?.type ?: ""
        val viewType = CommonViewType.findCommonViewType(viewToggleType)
        // A two-column grid preloads four widgets and any other layout preloads three.
        val preloadLimit = if (viewType == CommonViewType.GRID_2) 4 else 3

        // 위젯 이미지 구하기
        val entityList = list?.rdata?.entityList ?: return emptyList()
        val imagePreloadArgs = mutableListOf<ImagePreloadArgs>()
        entityList.filterIsInstance<UWidgetEntity>().take(preloadLimit).forEach { widgetEntity ->
            val legoProductImage = getWidgetImage(widgetEntity)
            val url = legoProductImage?.url
            if (legoProductImage != null && url != null) {
                var height: Int? = getWidgetImageHeight(widgetEntity)

                // Widgets use their generated layout key, not a toggle-mapped view type, as the
                // key for the cached width.
                val layoutKey = widgetEntity.generateLayoutKey

                // UISharedPreference 에 저장된 데이터가 있다면 캐싱된 사이즈로 로드, 없다면 하드코딩된 사이즈 사용
                if(height == null || height <= 0 || viewType == CommonViewType.GRID_2) height = null
                val storedWidth = uiSharedPreferences.get().getPortraitImageViewWidth(layoutKey)
                if (storedWidth > 0) {
                    val fixedWidth = storedWidth
                    val fixedHeight = height ?: Dp.toPixels(225, context)

                    legoProductImage.setWidth(fixedWidth)
                    legoProductImage.setHeight(fixedHeight)
                    imagePreloadArgs.add(
                        ImagePreloadArgs(
                            url = url,
                            width = fixedWidth,
                            height = fixedHeight,
                            maxHeight = height,
                        )
                    )
                } else {
                    imagePreloadArgs.add(
                        ImagePreloadArgs(
                            url = url,
                            width = Int.MIN_VALUE,
                            height = Int.MIN_VALUE,
                            maxHeight = height,
                        )
                    )
                }
            }
        }
        return imagePreloadArgs
    }

    /**
     * Fires one loader call per entry, then logs a single JSON array under
     * "preload_image_request". An empty list still logs an empty array.
     */
    private fun preloadImagesAndLog(imagePreloadArgs: List<ImagePreloadArgs>) {
        // 수집된 이미지 리스트를 프리로드 요청
        val jsonArray = JsonArray()
        imagePreloadArgs.map { args ->
            val calculatedHeight = args.maxHeight ?: args.height
            imagePreLoader.loadFitCenterBitmap(
                url = args.url,
                width = args.width,
                height = calculatedHeight,
            )
            // The start time is read after loadFitCenterBitmap returns. The resolution is logged
            // as "widthxheight", e.g. "540x450".
            Triple(args.url, relativeTimeProvider.get().getTime(), "${args.width}x$calculatedHeight")
        }.map { (url, startTime, requestedResolution) ->
            JsonObject().apply {
                addProperty("url", url)
                addProperty("image_loading_start", startTime)
                addProperty("requested_resolution", requestedResolution)
            }
        }.forEach {
            jsonArray.add(it)
        }
        latencyTrackerInteractor.ttiLogger.log("preload_image_request", jsonArray.toString())
    }

    private fun findLegoProductImage(legoProductEntity: LegoProductEntity): ImageVO? {
        // Takes the image of the first SquareImageViewDynamicViewItemVO among the entity's data
        // values, in whatever order those values come.
        return legoProductEntity.data?.values?.filterIsInstance<SquareImageViewDynamicViewItemVO>()?.firstOrNull()?.data?.image
    }

    private fun getLegoProductImageHeight(legoProductEntity: LegoProductEntity): Int?{
        return legoProductEntity.data?.values
            ?.filterIsInstance<SquareImageViewDynamicViewItemVO>()
            ?.firstOrNull()?.data?.image?.let {
                // The same first square item as findLegoProductImage, so the height always belongs
                // to the image whose URL is preloaded.
                Dp.toPixels(it.maxHeight.roundToInt(), context)
            }
    }

    private fun getWidgetImageHeight(widgetEntity: UWidgetEntity): Int?{
        return widgetEntity.widget?.data?.values
            ?.filterIsInstance<SquareImageViewDynamicViewItemVO>()
            ?.firstOrNull()?.data?.image?.let {
                // This mirrors getLegoProductImageHeight but reads through the widget's data,
                // matching the image getWidgetImage returns.
                Dp.toPixels(it.maxHeight.roundToInt(), context)
            }
    }

    private fun getWidgetImage(widgetEntity: UWidgetEntity): AnimatedImageVO?{
        return widgetEntity.widget?.data?.values
            ?.filterIsInstance<SquareImageViewDynamicViewItemVO>()
            ?.firstOrNull()?.data?.image
    }

    /**
     * Returns the first entity that is both of LIST_BANNER view type and a BannerEntity, or null
     * when the list is missing or holds no such entity.
     */
    fun findBannerEntity(list: JsonDealList?): BannerEntity? {
        val entityList = list?.rdata?.entityList ?: return null
        return entityList.firstOrNull {
            it.commonViewType == CommonViewType.LIST_BANNER && it is BannerEntity
        } as? BannerEntity
    }

    /**
     * Lego and widget batches are preloaded and logged as two separate log entries, in that order.
     */
    override fun onParseFinished(originResponse: JsonDealList?) {
        // 레고 상품 3개 프리로드
        val legoArgs = collectLegoPreloadArgs(originResponse)
        preloadImagesAndLog(legoArgs)

        // 위젯 4개(그리드2단뷰) 프리로드
        val widgetArgs = collectWidgetPreloadArgs(originResponse)
        preloadImagesAndLog(widgetArgs)

        // 배너도 프리로드
        if (CommonABTestMap.isBannerPreloadEnabled()) {
            // The banner's image goes straight to preloadBanner, without the size lookup or the
            // latency log used for the other images.
            findBannerEntity(originResponse)?.let { bannerEntity ->
                imagePreLoader.preloadBanner(image = bannerEntity.image)
            }
        }
    }

    companion object
}
