/*
 * Network interceptor that preloads images from deal lists fetched from a promotions path. onStart
 * records the request URL. onParseFinished checks that URL before collecting images, so both calls
 * must reach the same instance in that order.
 */
package com.telvilia.mobile.business.ecommerce.image

import com.telvilia.mobile.business.ecommerce.view.ImagePreLoader
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.dto.widget.BannerEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.util.DeviceInfoProvider
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.network.core.HttpRequest
import com.telvilia.mobile.network.core.callback.Interceptor

/**
 * 특가 페이지 이미지 미리 불러오기
 */

class ProductListImagePrefetcher(
        private val deviceInfoProvider: DeviceInfoProvider,
        private val imagePreLoader: ImagePreLoader
) : Interceptor<JsonDealList>() {

    companion object {
        const val SIZE_PREFETCH = 4
    }

    /**
     * URL from the latest onStart. It stays null until then, which makes onParseFinished skip.
     */
    private var currentUrl : String? = null

    /**
     * A link group gives its first link's image and a multi-link banner gives its own image. Every
     * other entity gives null.
     */
    private fun extractImage(entity : CommonListEntity) :
        ImageVO? {
        return when {
            entity is LinkGroupEntity -> {
                val vo = entity.entityList?.first() as? LinkVO
                vo?.image
            }
            entity.commonViewType == CommonViewType.MULTI_LINK && entity is BannerEntity -> {
                entity.image
            }
            else -> null
        }
    }

    /**
     * Only the first SIZE_PREFETCH entries are checked, and entries without an image are dropped,
     * so at most four images come back.
     */
    private fun collectImages(list: JsonDealList?) : List<ImageVO>? {
        val images =
                list?.rdata?.entityList?.take(SIZE_PREFETCH)?.mapNotNull {
                    extractImage(it)
                }
        return images
    }

    private fun isPromotionUrl(url: String?) : Boolean {
        return url?.startsWith("/products/promotions") ?: false
    }


    /**
     * ListView 의 데이터 파싱 후 이미지 pre load (n=4)
     * LinkGroup, Banner 이미지 precache 하기
     * @param list
     */
    override fun onParseFinished(list: JsonDealList?) {
        if (!isPromotionUrl(currentUrl)) {
            return
        }

        collectImages(list)?.forEach {
            val width = deviceInfoProvider.deviceWidth
            // Each image is loaded at full device width, with a height scaled from the image's own
            // width and height.
            val height = WidgetUtil.scaleValue(width, it.width, it.height)
            imagePreLoader.preLoad(it.url, width, height)
        }
    }

    override fun onStart(request: HttpRequest?) {
        currentUrl = request?.requestVO?.url
    }
}
