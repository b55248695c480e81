/*
 * Draws one rounded image tab made of a remote image, a border view that marks selection and an
 * arrow view. create sets tabMode, which swaps the view's RecyclerView layout params: full width
 * for mode 1 and wrap content otherwise. bind loads the image and styles its unselected border and
 * size. It then sizes the selection border to the same dp box and colors the border and arrow from
 * the given colors, falling back to this view's own ImageTabColors.
 */
package com.telvilia.mobile.commonui.rds.unit.tab

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.mobile.commonui.databinding.RoundedImageTabItemViewBinding
import com.telvilia.mobile.commonui.rds.openplatform.image.CoupangImageOptionBuilder
import com.telvilia.mobile.commonui.rds.openplatform.image.CoupangRemoteImage
import com.telvilia.mobile.commonui.rds.openplatform.image.applyImageStateOrDefault
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageComponentView
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageStyleBuilder
import com.telvilia.mobile.platform.rds.openplatform.component.image.updateStyle
import com.telvilia.mobile.rds.parts.util.toColorStateList
import com.telvilia.mobile.rds.units.imagetab.ImageTabColors

class RoundedImageTabItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {

    companion object {
        fun create(context: Context, tabMode: Int): RoundedImageTabItemView {
            return RoundedImageTabItemView(context).apply {
                this.tabMode = tabMode
            }
        }
    }

    /**
     * Fallback palette used by bind when the holder passes null colors.
     */
    private val colors = ImageTabColors(context)
    private val binding = RoundedImageTabItemViewBinding.inflate(LayoutInflater.from(context), this)

    var tabMode = 0
        set(value) {
            field = value
            // Each assignment builds new layout params, replacing any set earlier, and then asks
            // for a new layout.
            updateLayoutParams(value)
            requestLayout()
        }

    private fun bindImage(imageView: ImageComponentView, imageVO: ImageVO?) {
        // With a null image the method returns before starting any load, so the image view keeps
        // whatever it showed before.
        if (imageVO == null) return
        // The request crops the image and sizes it from the model's dp width and height, converted
        // to pixels for this view's density.
        val command = CoupangImageOptionBuilder()
            .setImageUrlAndCropFlag(imageVO.url, true)
            .setSize(
                imageVO.width.dpToPixels(imageView.context),
                imageVO.height.dpToPixels(imageView.context)
            )
            .build()

        imageView.applyImageStateOrDefault(CoupangRemoteImage(command))
    }

    private fun updateLayoutParams(tabMode: Int) {
        layoutParams = when (tabMode) {
            // Mode 1 stretches the tab to the full width
            1 -> RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            else -> RecyclerView.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * Border width, radius and color are set only when the model has an unselected style. Width
     * and height are always set, 66 dp each when there is no image.
     */
    private fun applyStyle(item: RoundedImageTabItemCustomizer.RoundedImageTabItem, imageVO: ImageVO?, colors: ImageTabColors, targetBuilder: ImageStyleBuilder) {
        item.data.unSelectedStyle?.run {
            targetBuilder.setBorderWidthDp(borderWidth)
            targetBuilder.setRadiusDp(cornerRadius)
            targetBuilder.setBorderColor(colors.borderColor)
        }
        targetBuilder.setWidthDp(imageVO?.width?: 66F)
        targetBuilder.setHeightDp(imageVO?.height?: 66F)
    }

    fun bind(data: RoundedImageTabItemCustomizer.RoundedImageTabItem, colors: ImageTabColors?) {
        val tabColors = colors ?: this.colors

        val image = data.data.image
        bindImage(binding.imageView, image)

        binding.imageView.component.updateStyle {
            applyStyle(data, image, tabColors, this)
        }
        // The selection border takes its radius and width from the selected style when one is
        // present. It is sized to the image, 66 dp by default, so it lines up with the image box
        // styled above.
        binding.borderView.run {
            data.data.selectedStyle?.let {
                borderRadius = Dp.toFloatPixels(it.cornerRadius, context)
                borderWidth = it.borderWidth
            }
            layoutParams.width = (image?.width?: 66).dpToPixels(context)
            layoutParams.height = (image?.height?: 66).dpToPixels(context)

            borderColor = tabColors.indicatorColor
            isSelected = data.isSelected
        }

        binding.arrowView.run {
            isSelected = data.isSelected
            // The selected state maps to the indicator color and the unselected state to the
            // transparent entry, so the arrow shows only on the selected tab.
            color = toColorStateList(
                intArrayOf(android.R.attr.state_selected) to tabColors.indicatorColor,
                intArrayOf(-android.R.attr.state_selected) to android.R.color.transparent
            )
        }
    }
}
