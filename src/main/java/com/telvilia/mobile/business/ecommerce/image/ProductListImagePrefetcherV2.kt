/*
 * Network interceptor that preloads the images of a parsed deal list's leading entries, using one
 * of two strategies chosen by A/B flags. Each per-type helper starts its image loads and returns
 * the pixel height its entity is expected to take. One strategy uses these helpers for a fixed
 * pass over the first four entries. The other stops once an estimated screen height is used up.
 */
package com.telvilia.mobile.business.ecommerce.image

import android.content.Context
import com.telvilia.mobile.business.ecommerce.view.ImagePreLoader
import com.telvilia.mobile.common.data.sharedpref.DeviceInfoSharedPref
import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.BannerEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.LinkCategoryGroupEntity
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.dto.widget.LinkProductGroupEntity
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.util.DeviceInfoProvider
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.image.loader.ImageLoadBaseOptionKt
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.network.core.callback.Interceptor

class ProductListImagePrefetcherV2(
    private val context: Context,
    private val deviceInfoProvider: DeviceInfoProvider,
    private val imagePreLoader: ImagePreLoader
) : Interceptor<JsonDealList>() {

    @Throws(InterruptedException::class)
    override fun onParseFinished(list: JsonDealList?) {
        super.onParseFinished(list)
        // A null list returns early. When both flags are on, only the deal-list pass runs, and
        // when neither is on, nothing loads.
        list ?: return
        if (CommonABTestMap.isDealListPrefetchEnabled()) {
            prefetchDealList(list)
            return
        }

        if (CommonABTestMap.isScreenPrefetchEnabled()) {
            prefetchWithinScreen(list)
            return
        }
    }

    /**
     * Preloads the first four entries by type and ignores the returned heights. Link product
     * groups and other types are skipped.
     */
    private fun prefetchDealList(list: JsonDealList) {
        list.rdata?.entityList?.take(4)?.forEach {
            when (it) {
                is LinkGroupEntity -> preloadLinkGroup(it)
                is BannerEntity -> calculateBannerHeight(it)
                is ProductVitaminEntity -> preloadVitaminImage(it, list.rdata?.listViewType)
                is LinkCategoryGroupEntity -> calculateCategoryGroupHeight(it)
                is MixedProductGroupEntity -> preloadMixedGroup(it)
            }
        }
    }

    private fun prefetchWithinScreen(list: JsonDealList) {
        // The height budget is the screen height minus the status bar, the navigation bar, and
        // another 48 dp and 54 dp, in pixels.
        val deviceHeight = DeviceInfoUtil.getScreenHeight(context) -
            DeviceInfoUtil.getStatusBarHeight(context) -
            DeviceInfoUtil.getNavigationBarHeight(context) -
            48.dpToPixels(context) - 54.dpToPixels(context)
        var remainingHeight = deviceHeight

        // Subtracts each entry's estimated height from the budget. The return leaves the whole
        // method because forEach is inline. For example, with a 1500 px budget and entries of 600,
        // 600 and 400 px, the first three load and the pass stops before the fourth.
        list.rdata?.entityList?.take(10)?.forEach {
            if (remainingHeight <= 0) {
                return
            }

            // Types without a helper use up 150 dp without loading anything. A helper that returns
            // 0 uses up nothing.
            val height = when (it) {
                is LinkGroupEntity -> preloadLinkGroup(it)
                is BannerEntity -> calculateBannerHeight(it)
                is ProductVitaminEntity -> preloadVitaminImage(it, list.rdata?.listViewType)
                is LinkCategoryGroupEntity -> calculateCategoryGroupHeight(it)
                is MixedProductGroupEntity -> preloadMixedGroup(it)
                is LinkProductGroupEntity -> calculateProductGroupHeight(it)
                else -> 150.dpToPixels(context)
            }

            remainingHeight -= height
        }
    }

    /**
     * Null URLs are skipped. Otherwise one preload is sent at the given size under the given key.
     */
    private fun preloadImage(url: String?, width: Int, height: Int, key: String) {
        url ?: return
        ImageLoader.newRequester()
            .load(url)
            .isTrackingLatency(true)
            .key(key)
            .notifyWithLoadingData(true)
            .fixPreload()
            .size(width, height)
            .preload()
    }

    private fun preloadLinkGroup(entity: LinkGroupEntity): Int {
        // Only the first link's image loads, at full device width. The method returns that height,
        // or 0 when there is no image.
        val linkVO = entity.entityList?.first() as? LinkVO
        linkVO?.image?.let {
            val width = deviceInfoProvider.deviceWidth
            val height = WidgetUtil.scaleValue(width, it.width, it.height)
            // Low-memory devices decode as RGB_565 instead of ARGB_8888.
            val format =
                if (DeviceInfoSharedPref.isLowMemoryDevice()) ImageLoadBaseOptionKt.DecodeFormat.RGB_565.value
                else ImageLoadBaseOptionKt.DecodeFormat.ARGB_8888.value

            ImageLoader.newRequester()
                .load(it.url)
                .size(width, height)
                .key("rolling_banner")
                .asBitmap()
                .asIs()
                .format(format)
                .fixPreload()
                .isTrackingLatency(true)
                .notifyWithLoadingData(true)
                .preload()

            return height
        }
        return 0
    }

    private fun calculateBannerHeight(entity: BannerEntity): Int {
        // Only multi-link banners that have an image load. Any other banner adds no height.
        if (entity.commonViewType != CommonViewType.MULTI_LINK) return 0

        val imageVO = entity.image ?: return 0
        val width = deviceInfoProvider.deviceWidth
        val height = WidgetUtil.scaleValue(width, imageVO.width, imageVO.height)
        ImageLoader.newRequester()
            .load(imageVO.url, true)
            .size(width, height)
            .key("multi_link_item")
            .fixPreload()
            .isTrackingLatency(true)
            .notifyWithLoadingData(true)
            .apply { if (imageVO.shouldDoAnimate()) doAnimate() }
            .preload()

        return height
    }

    private fun preloadVitaminImage(entity: ProductVitaminEntity, listViewType: String?): Int {
        entity.displayItemVO?.thumbnailSquare?.let {
            // The large horizontal unit takes 220 dp with a 124 dp image. Every other layout takes
            // half of 430 dp, with a square image half the device width less 32 dp. For example,
            // at density 3 on a 1080 px screen, the image is (1080 - 96) / 2 = 492 px.
            val (totalHeight, imageWidth) = if (listViewType == CommonViewType.RDS_PRODUCT_UNIT_HORIZONTAL_LARGE.value()) {
                220.dpToPixels(context) to 124.dpToPixels(context)
            } else {
                (430.dpToPixels(context) / 2) to ((deviceInfoProvider.deviceWidth - 32.dpToPixels(context)) / 2)
            }

            preloadImage(it, imageWidth, imageWidth, "product_image_view_pager")
            return totalHeight
        }
        return 0
    }

    private fun calculateCategoryGroupHeight(entity: LinkCategoryGroupEntity): Int {
        val categoryList = entity.categoryList
        // An empty list or zero columns gives 0, which also keeps the division below from dividing
        // by zero.
        if (categoryList.isNullOrEmpty() || entity.columnCount == 0) {
            return 0
        }
        var hasIcon = false

        val size = 80.dpToPixels(context)
        for (category in categoryList) {
            if (category.resource?.iconUrl != null && category.resource.iconUrl.isNotEmpty()) {
                hasIcon = true
            }

            // Each category's icon is requested as an 80 dp square. Null URLs are skipped inside
            // preloadImage.
            preloadImage(category.resource?.iconUrl, size, size, "category_group_view")
        }

        // The row count is categories divided by columns, rounded up. For example, 7 categories in
        // 4 columns give (7 + 3) / 4 = 2 rows. Each row takes 132 dp if any icon exists, or 48 dp
        // otherwise, plus 35 dp once.
        val line = (categoryList.size + entity.columnCount - 1) / entity.columnCount
        return line * (if (hasIcon) 80 + 52 else 80 - 32).dpToPixels(context) + 35.dpToPixels(context)
    }

    private fun calculateProductGroupHeight(entity: LinkProductGroupEntity): Int {
        // A group with any products or entities counts as a fixed 150 dp, and no images are loaded
        // here.
        return if (entity.linkProducts.isNotEmpty() || entity.entityList.isNotEmpty()) {
            150.dpToPixels(context)
        } else {
            0
        }
    }

    private fun preloadMixedGroup(entity: MixedProductGroupEntity): Int {
        // Two carousel types preload the thumbnails of their first three product entities, at 126
        // dp or 120 dp. They report fixed heights of 600 dp or 360 dp. Any other type reports 0.
        if (entity.dataType == "PROMOTION_CURATION_CAROUSEL_V2") {
            val size = 126.dpToPixels(context)
            entity.productEntities?.take(3)?.forEach {
                (it as? ProductVitaminEntity)?.displayItemVO?.thumbnailSquare?.let { image ->
                    preloadImage(image, size, size, "promotion_item")
                }
            }
            return 600.dpToPixels(context)
        }

        if (entity.dataType == "FEED_CURATION_CAROUSEL") {
            val size = 120.dpToPixels(context)
            entity.productEntities?.take(3)?.forEach {
                (it as? ProductVitaminEntity)?.displayItemVO?.thumbnailSquare?.let { image ->
                    preloadImage(image, size, size, "curation_carousel_item")
                }
            }
            return 360.dpToPixels(context)
        }
        return 0
    }

    companion object
}
