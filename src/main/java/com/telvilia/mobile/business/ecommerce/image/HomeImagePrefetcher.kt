/*
 * Warms the image cache for the home screen once a deal list has been parsed, covering the top
 * pager image (C1), list banners, the first four M1 carousel links and up to ten quick-grid
 * category icons. onParseFinished drives every step. It first tries a server-driven UWidget
 * none-click pager and falls back to preloadC1, which handles LinkGroupEntity and
 * VideoLinkGroupEntity pagers. Each other preload runs behind its own CommonABTestMap flag. The
 * public getters only read the deal list, ImagePreLoader does the loading, and the chosen C1 URL
 * is saved to UI shared preferences under the key "C1".
 */
package com.telvilia.mobile.business.ecommerce.image

import com.telvilia.front.datamodel.common.definition.business.CmgVideoDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.business.CmgVideoInnerParamsVO
import com.telvilia.front.datamodel.common.definition.lego.HStackInnerParamsVO
import com.telvilia.front.datamodel.common.definition.lego.ImageInnerParamsVO
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.lego.MultiUDynamicViewsLegoPieceVO
import com.telvilia.front.datamodel.common.definition.lego.ZStackInnerParamsVO
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.MultiUDynamicViewsDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.RdsImageDynamicViewItemVO
import com.telvilia.mobile.business.ecommerce.view.ImagePreLoader
import com.telvilia.mobile.common.data.sharedpref.UISharedPreferences
import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity
import com.telvilia.mobile.common.dto.uwidget.extractLegoPieceVO
import com.telvilia.mobile.common.dto.uwidget.getCurrentTemplateVO
import com.telvilia.mobile.common.dto.widget.BannerEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.util.DeviceInfoProvider
import com.telvilia.mobile.commonui.template.ViewType
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.template.extra.SduiLayoutUtils
import com.telvilia.mobile.domain.livestream.dto.VideoLinkGroupEntity
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.network.core.callback.Interceptor

import dagger.Lazy

import kotlin.math.roundToInt

/**
 * UISharedPreferences is injected as a dagger Lazy, so it is only obtained through get() at the
 * moment a C1 URL is saved.
 */
class HomeImagePrefetcher(
    private val deviceInfoProvider: DeviceInfoProvider,
    private val imagePreLoader: ImagePreLoader,
    private val uiSharedPreferences: Lazy<UISharedPreferences>
) : Interceptor<JsonDealList>() {

    /**
     * 첫번째 펙터의 imageVO 를 조회합니다.
     */
    private fun findPagerImage(jsonDealList: JsonDealList?): ImageVO? {
        // Only the first entity of the list is inspected. If it is a LinkGroupEntity that yields
        // nothing, the same first entity is then tried as a VideoLinkGroupEntity.
        return (jsonDealList
            ?.rdata
            ?.entityList
            ?.firstOrNull() as? LinkGroupEntity)
            ?.let { linkGroupEntity ->
                if (linkGroupEntity.commonViewType == CommonViewType.NONE_CLICK_IMAGE_PAGER
                    || linkGroupEntity.commonViewType == CommonViewType.BLURRED_BACKGROUND_IMAGE_PAGER
                ) {
                    // This bare return exits findPagerImage itself, so a matching pager whose
                    // first child is not a LinkVO gives null without trying the video branch.
                    return (linkGroupEntity
                        .entityList
                        ?.firstOrNull() as? LinkVO)
                        ?.image
                }
                // Returning null from the let makes the elvis below try the video pager types.
                return@let null
            }
            // 펙터형(영상+이미지)
            ?: (jsonDealList
                ?.rdata
                ?.entityList
                ?.firstOrNull() as? VideoLinkGroupEntity)
                ?.let { videoLinkGroupEntity ->
                    if (videoLinkGroupEntity.commonViewType == CommonViewType.IMAGE_VIDEO_BANNER_PAGER
                        || videoLinkGroupEntity.commonViewType == CommonViewType.BLURRED_IMAGE_VIDEO_BANNER_PAGER
                    ) {
                        // Returns the first link's image for image/video pagers, whether that
                        // image is a still image or not.
                        return videoLinkGroupEntity
                            .links
                            .firstOrNull()
                            ?.image
                    }
                    return@let null
                }
    }

    /**
     * Legacy C1 path, used only when onParseFinished found no server-driven none-click pager.
     */
    private fun preloadC1(jsonDealList: JsonDealList?) {
        // 1. None Click Image 영역이 서버에서 전달된 경우(C1)
        val noneClickImage = getNoneClickImage(jsonDealList)
        // The none-click image only gets the dedicated C1 preload when the flag is on. With the
        // flag off, a NONE_CLICK_IMAGE_PAGER still matches findPagerImage and is preloaded by the
        // generic path below.
        if (noneClickImage != null && CommonABTestMap.isC1ImagePreloadEnabled()) {
            L.log("HomeImagePrefetcher", "preloadC1Image, ${noneClickImage.url}")
            imagePreLoader.preloadC1Image(noneClickImage)
            uiSharedPreferences.get().saveProductImageUrl("C1", noneClickImage.url)
        } else {
            // 2. 그 외에는 첫번째 펙터 이미지를 디바이스 너비 기준으로 프리로딩
            findPagerImage(jsonDealList)?.let { imageVO ->
                val width = deviceInfoProvider.deviceWidth
                // Height comes from WidgetUtil.scaleValue, given the device width and the image's
                // own width and height.
                val height = WidgetUtil.scaleValue(width, imageVO.width, imageVO.height)

                imagePreLoader.preLoad(imageVO.url, width, height)

                uiSharedPreferences.get().saveProductImageUrl("C1", imageVO.url)
            }
        }
    }

    /**
     * Requires the current template's root piece to be an RDS view pager with exactly one
     * MULTI_UDYNAMIC_VIEWS child. Zero or several such children return null. That child's dataKey
     * selects its data from widget.data, and the first item serves as the sample for sizing.
     */
    private fun buildPagerPreloadInfo(widget: UWidgetVO): PreloadImageInfo? {
        val pagerLego = widget.getCurrentTemplateVO().extractLegoPieceVO()
            ?: return null
        if (pagerLego.type != ViewType.RDS_VIEW_PAGER.viewTypeString) return null

        val multiUDynamicViewsPieces = pagerLego.children
            .orEmpty()
            .filterIsInstance<MultiUDynamicViewsLegoPieceVO>()
            .filter { it.type == ViewType.MULTI_UDYNAMIC_VIEWS.viewTypeString }
        val multiUDynamicViewsLego = multiUDynamicViewsPieces
            .takeIf { it.size == 1 }
            ?.first()
            ?: return null

        val multiUDynamicViewsDvi = widget.data
            ?.get(multiUDynamicViewsLego.dataKey) as? MultiUDynamicViewsDynamicViewItemVO
            ?: return null

        val itemSample = multiUDynamicViewsDvi.data
            ?.items
            ?.firstOrNull()
            ?: return null

        // Uses the template registered for the sample item's dynamicViewType, or the default
        // template if none is registered.
        val defaultTemplate = multiUDynamicViewsLego.innerParams
            ?.componentTemplates
            ?.get(itemSample.dynamicViewType)
            ?: multiUDynamicViewsLego.innerParams?.defaultComponentTemplate
        val lego = defaultTemplate.extractLegoPieceVO() ?: return null
        // The fixed ratio applies when the template gives no parseable ratio. For example, a width
        // of 1080 gives a height of 1080 / 2.1176470588 = 510.
        val aspectRatio = lego.getAspectRatio() ?: 2.1176470588235294f

        // The metadata key "mainImageDataKey" names the content entry holding an RDS image. If
        // that key is missing or the entry is not an image, "mainVideoDataKey" is tried and the
        // video's cover is used instead. If neither resolves, no info is built.
        val preLoadImageVO = widget.metadata?.get("mainImageDataKey")?.let { mainImageDataKey ->
            val mainImageDiv = itemSample.content
                ?.get(mainImageDataKey) as? RdsImageDynamicViewItemVO
            mainImageDiv?.data
        } ?: widget.metadata?.get("mainVideoDataKey")?.let { mainVideoDataKey ->
            val mainVideoDvi = itemSample.content
                ?.get(mainVideoDataKey) as? CmgVideoDynamicViewItemVO
            mainVideoDvi?.data?.cover
        } ?: return null


        // The image's own rounded width is kept only if it is positive. Otherwise the device width
        // is used.
        val width = preLoadImageVO.width
            .roundToInt()
            .takeIf { it > 0 }
            ?: deviceInfoProvider.deviceWidth

        // With no positive height, the height is derived from the ratio. For example, width 1080
        // and ratio 2.0 give 540.
        val height = preLoadImageVO.height
            .roundToInt()
            .takeIf { it > 0 }
            ?: (width / aspectRatio).roundToInt()

        return PreloadImageInfo(
            image = preLoadImageVO,
            width = width,
            height = height,
        )
    }

    /**
     * Returns null when the entity carries no widget.
     */
    private fun buildWidgetPreloadInfo(entity: UWidgetEntity): PreloadImageInfo? {
        return entity.widget?.let { buildPagerPreloadInfo(it) }
    }

    /**
     * Takes only the first QUICK_GRID_CATEGORY group and at most its first ten links. Links
     * without an icon URL are dropped, so fewer than ten URLs can come back.
     */
    fun getQuickGridIconUrls(jsonDealList: JsonDealList?): List<String>? {
        return jsonDealList
            ?.rdata
            ?.entityList
            ?.filterIsInstance<LinkGroupEntity>()
            ?.firstOrNull { it.commonViewType == CommonViewType.QUICK_GRID_CATEGORY }
            ?.links
            ?.take(10)
            ?.mapNotNull { it.resource?.iconUrl }
    }

    /**
     * The filter checks both the view type and the BannerEntity type, so the cast in map cannot
     * fail.
     */
    fun getBannerEntities(jsonDealList: JsonDealList?): List<BannerEntity>? {
        return jsonDealList
            ?.rdata
            ?.entityList
            ?.filter { it.commonViewType == CommonViewType.LIST_BANNER && it is BannerEntity }
            ?.map { it as BannerEntity }
    }

    /**
     * Links from every CAROUSEL_M1_BANNER group are joined in order before offset and count apply.
     * For example, two groups of three links with count 4 give all three links from the first
     * group and one from the second.
     */
    fun getCarouselLinks(jsonDealList: JsonDealList?, offset: Int = 0, count: Int = Int.MAX_VALUE): List<LinkVO>? {
        return jsonDealList
            ?.rdata
            ?.entityList
            ?.filterIsInstance<LinkGroupEntity>()
            ?.filter { it.commonViewType == CommonViewType.CAROUSEL_M1_BANNER }
            ?.flatMap { it.links.orEmpty() }
            ?.drop(offset)
            ?.take(count)
    }

    /**
     * Only the first entity is considered. It must be a UWidgetEntity whose metadata linkViewType
     * equals the NONE_CLICK_IMAGE_PAGER value, and the C1 preload flag must be on.
     */
    fun getNoneClickPagerPreloadInfo(jsonDealList: JsonDealList?): PreloadImageInfo? {
        val entity = jsonDealList
                    ?.rdata
                    ?.entityList?.firstOrNull() as? UWidgetEntity
                    ?: return null
        entity.getLinkViewType()
                    ?.takeIf { it == CommonViewType.NONE_CLICK_IMAGE_PAGER.value() }
                    ?.takeIf { CommonABTestMap.isC1ImagePreloadEnabled() }
                    ?: return null

        return buildWidgetPreloadInfo(entity)
    }

    /**
     * Narrower than findPagerImage: it accepts only NONE_CLICK_IMAGE_PAGER, with no blurred or
     * video pagers.
     */
    fun getNoneClickImage(jsonDealList: JsonDealList?): ImageVO? =
        (jsonDealList
            ?.rdata
            ?.entityList
            ?.firstOrNull() as? LinkGroupEntity)
            ?.let { linkGroupEntity ->
                if (linkGroupEntity.commonViewType == CommonViewType.NONE_CLICK_IMAGE_PAGER) {
                    return@let (linkGroupEntity
                        .entityList
                        ?.firstOrNull() as? LinkVO)
                        ?.image
                }
                return@let null
            }

    /**
     * A null list makes every helper return null, so nothing is preloaded or saved. The
     * server-driven pager is checked first, so the legacy C1 path runs only when it yields
     * nothing.
     */
    override fun onParseFinished(jsonDealList: JsonDealList?) {
        // 1. None Click Image 영역이 서버에서 전달된 경우(C1)
        val pagerPreloadInfo = getNoneClickPagerPreloadInfo(jsonDealList)
        if (pagerPreloadInfo != null) {
            imagePreLoader.preloadSduiC1Image(pagerPreloadInfo)
            // The saved URL can be null, because the image inside the preload info is nullable.
            uiSharedPreferences.get().saveProductImageUrl("C1", pagerPreloadInfo.image?.url)
        } else {
            preloadC1(jsonDealList)
        }

        // 2. Banner Image
        if (CommonABTestMap.isBannerPreloadEnabled()) {
            getBannerEntities(jsonDealList)?.forEach {
                L.log("HomeImagePrefetcher", "preloadBannerImage, ${it.image?.url}")
                imagePreLoader.preloadBanner(it.image)
            }
        }

        // 멀티 M1 배너 이미지 프리로딩 (상위 4개 배너)
        if (CommonABTestMap.isMultiM1BannerPreloadEnabled()) {
            // Passing count = 4 limits the preload to the first four links across all carousel
            // groups combined.
            getCarouselLinks(jsonDealList, count = 4)?.forEach {
                L.log("HomeImagePrefetcher", "preloadMultiM1BannerImage, ${it.image?.url}")
                imagePreLoader.preloadBanner(it.image)
            }
        }

        // 카테고리 영역 아이콘 프리로딩
        if (CommonABTestMap.isCategoryIconPreloadEnabled()) {
            getQuickGridIconUrls(jsonDealList)?.forEach {
                L.log("HomeImagePrefetcher", "preloadCategoryIcon, $it")
                imagePreLoader.preloadCategoryIcon(it)
            }
        }
    }

    /**
     * Private extension helpers that read values for the widget and template handling above.
     */
    companion object {
        /**
         * UWidgetEntity Metadata 에서 linkViewType 값을 읽어옵니다.
         */
        private fun UWidgetEntity.getLinkViewType(): String? {
            // A linkViewType that is missing or not a String gives null, which
            // getNoneClickPagerPreloadInfo treats as no match.
            return widget?.metadata?.get("linkViewType") as? String
        }

        /**
         * LegoPieceVO InnerParams 에서 WidthHeightRatio 값을 읽어옵니다.
         */
        private fun LegoPieceVO<*>.getAspectRatio(): Float? {
            // The inner params are checked as image, then video, then ZStack, then HStack, and the
            // first non-null ratio string is used.
            val widthHeightRatio = innerParams.let { params ->
                (params as? ImageInnerParamsVO)?.style?.widthHeightRatio
                    ?: (params as? CmgVideoInnerParamsVO)?.style?.widthHeightRatio
                    ?: (params as? ZStackInnerParamsVO)?.style?.widthHeightRatio
                    ?: (params as? HStackInnerParamsVO)?.style?.widthHeightRatio
            }
            // A null result here makes buildPagerPreloadInfo fall back to its fixed ratio.
            return SduiLayoutUtils.parseRatio(widthHeightRatio)
        }
    }
}
