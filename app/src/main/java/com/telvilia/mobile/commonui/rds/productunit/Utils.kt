/*
 * Sets a product image's aspect ratio and scale type from a ratio name, but only for vertical
 * product units; any other orientation leaves the image unchanged.
 */
package com.telvilia.mobile.commonui.rds.productunit

import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.telvilia.mobile.common.dto.rds.base.ProductUnitOrientation

object Utils {
    private const val SQUARE_RATIO = "1:1"
    private const val THREE_BY_FOUR_RATIO = "3:4"
    private fun applySquareRatio(imageView: ImageView?) {
        (imageView?.layoutParams as? ConstraintLayout.LayoutParams)?.dimensionRatio = SQUARE_RATIO
        imageView?.scaleType = ImageView.ScaleType.FIT_CENTER
    }

    private fun applyThreeByFourRatio(imageView: ImageView?) {
        (imageView?.layoutParams as? ConstraintLayout.LayoutParams)?.dimensionRatio = THREE_BY_FOUR_RATIO
        imageView?.scaleType = ImageView.ScaleType.CENTER_CROP
    }

    @JvmStatic
    fun applyImageRatio(ratio: String?, imageView: ImageView?, orientation: ProductUnitOrientation) {
        if (orientation == ProductUnitOrientation.VERTICAL) {
            // Any ratio other than THREE_BY_FOUR, including null, gets a square ratio with
            // FIT_CENTER.
            when (ratio) {
                "THREE_BY_FOUR" -> applyThreeByFourRatio(imageView)
                "SQUARE" -> applySquareRatio(imageView)
                else -> applySquareRatio(imageView)
            }
        }
    }
}
