/*
 * Shows one or two images, plus an optional dimmed color layer and rich text, from a
 * BusinessMultipleItemImagesVO. setData sizes each image from its VO's width and height in dp,
 * loads it, and then applies corner radius and border through applyImageStyle. Only the first two
 * entries of the image list are used. The dim layer and dim text can only appear when a second
 * image exists, and all second-slot views are hidden otherwise.
 */
package com.telvilia.mobile.commonui.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.mobile.common.dto.widget.dynamicview.BusinessMultipleItemImagesVO
import com.telvilia.mobile.common.util.ColorUtil
import com.telvilia.mobile.commonui.databinding.ViewBusinessMultipleItemImageBinding
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.loadOrGone
import com.telvilia.mobile.rds.extension.util.renderRichText
import com.telvilia.mobile.rds.foundation.view.RoundedImageView
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class BusinessMultipleItemImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
): RelativeLayout(context, attrs, defStyleAttr) {
    private val binding = ViewBusinessMultipleItemImageBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Corner radius and border width are dp values converted to pixels, and the border color is
     * parsed from the VO by ColorUtil.
     */
    private fun applyImageStyle(imageView: RoundedImageView?, imageVO: ImageVO) {
        imageView?.setCornerRadius(imageVO.cornerRadius.dpToPixels(context))
        imageView?.setBorderColor(ColorUtil.parseColor(imageVO.borderColor))
        imageView?.setBorderWidth(imageVO.borderWidth.dpToPixels(context).toFloat())
    }

    /**
     * Null data or an empty image list hides the view and returns before any child is touched.
     */
    fun setData(data: BusinessMultipleItemImagesVO?) {
        val imagesVO = data?.images
        if(imagesVO.isNullOrEmpty()) {
            setGone()
            return
        }

        data?.images?.let { images ->
            WidgetUtil.setLayoutSize(binding.imageFirst, images[0].width.toInt().dpToPixels(context), images[0].height.toInt().dpToPixels(context) )
            binding.imageFirst.loadOrGone(images[0])
            applyImageStyle(binding.imageFirst, images[0])

            // A second entry turns on the second slot, and entries past index 1 are ignored.
            if (images.size > 1) {
                binding.imageSecond.setVisible()
                WidgetUtil.setLayoutSize(binding.imageSecond, images[1].width.toInt().dpToPixels(context), images[1].height.toInt().dpToPixels(context) )
                binding.imageSecond.loadOrGone(images[1])
                applyImageStyle(binding.imageSecond, images[1])

                // dimmed image
                data?.dimmedText?.image?.let { imageDim ->
                    binding.imageDim.setVisible()
                    applyImageStyle(binding.imageDim, imageDim)
                    // The dim layer is a solid ColorDrawable in the dim VO's background color,
                    // sized and styled with the same corner and border rules as the images.
                    binding.imageDim.setImageDrawable(ColorDrawable(ColorUtil.parseColor(imageDim.backgroundColor)))
                    WidgetUtil.setLayoutSize(binding.imageDim, imageDim.width.toInt().dpToPixels(context), imageDim.height.toInt().dpToPixels(context) )
                } ?: binding.imageDim.setGone()

                // dimmed text
                data?.dimmedText?.text?.let {
                    binding.businessDim.setVisible()
                    binding.businessDim.renderRichText(it)
                } ?: binding.businessDim.setGone()

                // Margins are applied even when the dim text is absent, using dimmedText's margin,
                // which may be null.
                WidgetUtil.setMarginsFromVo(binding.businessDim, data?.dimmedText?.margin)
            } else {
                // With one image, every second-slot view is hidden, so a view set earlier with two
                // images doesn't keep showing them.
                binding.imageSecond.setGone()
                binding.businessDim.setGone()
                binding.imageDim.setGone()
            }
        }
    }
}
