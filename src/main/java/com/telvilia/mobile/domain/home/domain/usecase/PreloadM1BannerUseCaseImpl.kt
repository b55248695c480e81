/*
 * Preloads banner images through ImageLoader, each sized to the device width minus its banner's
 * horizontal spacing. invoke keeps only the BannerEntity items. For each banner it turns the
 * style's side spacing into pixels and requests every preload image at that width. The Completable
 * completes once any banner has a preload image list, and fails when there are no banners or none
 * has a list.
 */
package com.telvilia.mobile.domain.home.domain.usecase

import com.telvilia.mobile.common.dto.widget.BannerEntity
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.util.DeviceInfoProvider
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.image.loader.ImageLoader
import io.reactivex.rxjava3.core.Completable

class PreloadM1BannerUseCaseImpl(
    private val deviceInfoProvider: DeviceInfoProvider
) : PreloadM1BannerUseCase {

    private fun calculateSpaceWidth(vo: StyleVO?): Int {
        if (vo == null) return 0
        // Example: leftSpace 16 plus rightSpace 16 at density 2.5 gives 80 pixels, and toInt drops
        // any fraction.
        return ((vo.leftSpace + vo.rightSpace) * deviceInfoProvider.deviceDensity).toInt()
    }

    private fun preloadImage(vo: ImageVO, totalLeftAndRightSpace: Int) {
        // An image without a url is skipped silently.
        val url = vo.url ?: return
        val deviceWidth = deviceInfoProvider.deviceWidth - totalLeftAndRightSpace
        val width = deviceWidth
        // WidgetUtil.scaleValue derives the height from the available width and the image's own
        // width and height.
        val height = WidgetUtil.scaleValue(deviceWidth, vo.width, vo.height)
        val requester = ImageLoader.newRequester()
            .load(url, true)
            .size(width, height)

        if (vo.shouldDoAnimate()) {
            requester.doAnimate()
        } else {
            requester.dontAnimate()
        }
        requester.preload()
    }

    override fun invoke(data: List<Any?>?): Completable {
        return Completable.create { emitter ->
            val bannerEntityList = data?.filterIsInstance<BannerEntity>() ?: emptyList()
            if (bannerEntityList.isEmpty()) {
                emitter.tryOnError(IllegalStateException("Missing preload items"))
                return@create
            }

            var preloaded = false
            bannerEntityList.forEach { bannerEntity ->
                val images = bannerEntity.preloadImages
                if (images != null) {
                    val totalLeftAndRightSpace = calculateSpaceWidth(bannerEntity.style)
                    // A null entry throws at the !! below, and Completable.create turns that throw
                    // into an error.
                    images.forEach { image ->
                        preloadImage(image!!, totalLeftAndRightSpace)
                    }
                    // This is set even for an empty list, so such a banner still counts as
                    // preloaded.
                    preloaded = true
                }
            }

            if (preloaded) {
                emitter.onComplete()
            } else {
                emitter.tryOnError(IllegalStateException("No preload images"))
            }
        }
    }
}
