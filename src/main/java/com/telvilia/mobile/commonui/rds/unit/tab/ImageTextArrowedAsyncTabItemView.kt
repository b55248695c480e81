/*
 * A ConstraintLayout tab cell that shows either an image with a title beneath it or a centered
 * title alone, plus a border and an arrow that follow the selected state. createView assigns
 * tabMode, and that setter swaps in RecyclerView layout params and requests layout. bindItem is
 * called on every bind with optional colors and falls back to the colors this view built at
 * construction.
 */
package com.telvilia.mobile.commonui.rds.unit.tab

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.mobile.commonui.databinding.ImageTextArrowedAsyncTabItemViewBinding
import com.telvilia.mobile.commonui.rds.openplatform.image.CoupangImageOptionBuilder
import com.telvilia.mobile.commonui.rds.openplatform.image.CoupangRemoteImage
import com.telvilia.mobile.commonui.rds.openplatform.image.applyImageStateOrDefault
import com.telvilia.mobile.commonui.rds.unit.tab.ImageTextArrowedAsyncTabItemCustomizer.RoundedImageTabItem
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageComponentView
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageStyleBuilder
import com.telvilia.mobile.platform.rds.openplatform.component.image.setStyleDefaults
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.parts.util.toColorStateList
import com.telvilia.mobile.rds.units.imagetab.ImageTabColors
import com.google.android.material.tabs.TabLayout

class ImageTextArrowedAsyncTabItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    companion object {
        /**
         * Fixed border size in dp, converted to pixels on each bind: 82 dp wide by 80 dp tall.
         */
        const val BORDER_HEIGHT = 80F
        const val BORDER_WIDTH = 82F
        fun createView(context: Context, tabMode: Int): ImageTextArrowedAsyncTabItemView {
            return ImageTextArrowedAsyncTabItemView(context).also {
                it.tabMode = tabMode
            }
        }
    }

    /**
     * Used whenever bindItem receives null colors.
     */
    private val tabColors = ImageTabColors(context)

    /**
     * The two-argument inflate attaches the inflated children directly to this view.
     */
    private val binding: ImageTextArrowedAsyncTabItemViewBinding = ImageTextArrowedAsyncTabItemViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The initializer does not run the setter, so layout params are applied only once tabMode is
     * assigned, as createView does.
     */
    var tabMode: Int = TabLayout.MODE_FIXED
        set(value) {
            field = value
            applyLayoutParams(value)
            requestLayout()
        }

    private fun bindImage(iv: ImageComponentView, image: ImageVO?) {

        // A null image leaves whatever the image view already showed.
        if (image == null) return

        // Requests a cropped image sized to the model's dp width and height converted to pixels
        // for this context.
        val opt = CoupangImageOptionBuilder()
            .setImageUrlAndCropFlag(image.url, true)
            .setSize(image.width.dpToPixels(iv.context), image.height.dpToPixels(iv.context))
            .build()

        iv.applyImageStateOrDefault(CoupangRemoteImage(opt))
    }

    private fun applyLayoutParams(tabMode: Int) {
        // RecyclerView params are used because this view is the item view of a RecyclerView
        // holder.
        layoutParams = if (tabMode == TabLayout.MODE_FIXED) {
            // 고정 크기 탭. 탭의 너비를 탭의 갯수만큼 고정값으로 나눈다.
            RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        } else {
            // 횡스크롤 탭. 탭의 너비를 내용들의 크기에 따라서 달라진다.
            RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * Passed to setStyleDefaults so the image component's style matches the same dp size requested
     * for loading.
     */
    private fun applyImageStyle(image: ImageVO, builder: ImageStyleBuilder) {
        builder.setWidthDp(image.width)
        builder.setHeightDp(image.height)
    }

    fun bindItem(item: RoundedImageTabItem, tabColors: ImageTabColors?) {
        // Apply Image/Text
        val usingColors = tabColors ?: this.tabColors

        // An image counts only when its URL is non-empty; a null image or an empty URL takes the
        // centered-title branch and hides the image.
        item.data.image?.takeIf { it.url.isNullOrEmpty().not() }?.let {
            binding.imageView.apply {
                bindImage(this, it)
                this.setVisible()
                setStyleDefaults { applyImageStyle(it, this) }
            }
            binding.titleView.apply {
                text = item.data.text
                this.setVisible()
            }
            binding.centerTitleView.setGone()
        } ?: run {
            binding.imageView.setGone()

            binding.centerTitleView.apply {
                text = item.data.text
            }
            binding.titleView.setGone()

            binding.centerTitleView.setVisible()
        }

        // Apply Border
        binding.borderView.apply {
            // Selected style sets the selected border width; its corner radius is overwritten
            // below if an unselected style is also present.
            item.data.selectedStyle?.let {
                borderRadius = Dp.toFloatPixels(it.cornerRadius, context)
                borderWidth = it.borderWidth
            }

            // Applied second, so with both styles present the unselected corner radius wins, e.g.
            // selected 8 and unselected 4 give a 4 dp radius in pixels.
            item.data.unSelectedStyle?.let {
                borderRadius = Dp.toFloatPixels(it.cornerRadius, context)
                unSelectedborderWidth = it.borderWidth
            }

            // Mutates the layout params the border view already has, so it relies on them being
            // non-null after inflation.
            layoutParams.width = BORDER_WIDTH.dpToPixels(context)
            layoutParams.height = BORDER_HEIGHT.dpToPixels(context)
            // Selected border uses the indicator color, unselected border uses the border color.
            borderColor = usingColors.indicatorColor
            unSelectedBorderColor = usingColors.borderColor

            // The selected state decides which of the width and color pairs set above is shown.
            isSelected = item.isSelected
        }

        // Apply Arrow
        binding.arrowView.apply {
            isSelected = item.isSelected
            // The negated attribute means not selected, so the arrow takes the indicator color
            // when selected and the transparent entry otherwise.
            color = toColorStateList(
                intArrayOf(android.R.attr.state_selected) to usingColors.indicatorColor,
                intArrayOf(-android.R.attr.state_selected) to android.R.color.transparent
            )
        }
    }


}
