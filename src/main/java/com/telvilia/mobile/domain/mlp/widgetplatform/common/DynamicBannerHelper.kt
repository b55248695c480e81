/*
 * Positions a dynamic banner container over an image once the image has a real width.
 * applyBannerLayout scales the banner data to the image's current width and turns its offsets into
 * margins or centering gravity; the companion accessors let DynamicBannerLayoutListener reach the
 * private image and run this step.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.common

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.telvilia.mobile.common.dto.widget.MlpDynamicBannerEntity
import com.telvilia.mobile.domain.mlp.extension.scaleBannerToWidth
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.parts.util.setVisible

class DynamicBannerHelper {
    private lateinit var bannerImage: ImageView
    private lateinit var bannerContainer: View
    private var bannerData: MlpDynamicBannerEntity? = null

    /**
     * bannerImage 의 width 가 INIT_IMAGE_WIDTH(dp) 보다 커지면 banner 를 그 width 에 맞춰 다시 계산하고,
     * offset 이 있으면 margin 으로, 없으면 중앙 정렬로 bannerContainer 위치를 맞춘다.
     */
    private fun applyBannerLayout() {
        // Widths up to INIT_IMAGE_WIDTH dp in pixels are skipped, e.g. up to 96 px at density 3.
        if(bannerImage.width <= dpToPixels(INIT_IMAGE_WIDTH, bannerImage.context)) return

        bannerContainer.setVisible()
        bannerData?.scaleBannerToWidth(bannerImage.context, bannerImage.width)?.let { scaledBanner ->
            (bannerContainer.layoutParams as? FrameLayout.LayoutParams)?.apply {
                // Gravity is cleared first so centering flags from an earlier pass don't linger;
                // with neither offset it ends as both horizontal and vertical center.
                gravity = 0
                scaledBanner.textToImgOffsetX?.let {
                    leftMargin = dpToPixels(it.toInt(),bannerImage.context)
                } ?: run {
                    leftMargin = 0
                    gravity = gravity or Gravity.CENTER_HORIZONTAL
                }
                scaledBanner.textToImgOffsetY?.let {
                    topMargin = dpToPixels(it.toInt(),bannerImage.context)
                } ?: run {
                    topMargin = 0
                    gravity = gravity or Gravity.CENTER_VERTICAL
                }
            }

            bannerImage.requestLayout()
        }
    }

    companion object {
        fun getBannerImage(helper: DynamicBannerHelper): ImageView = helper.bannerImage
        fun requestBannerLayout(helper: DynamicBannerHelper) = helper.applyBannerLayout()

        const val INIT_IMAGE_WIDTH = 32
    }
}
