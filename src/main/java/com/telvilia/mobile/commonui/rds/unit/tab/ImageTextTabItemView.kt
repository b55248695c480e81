/*
 * Draws one tab cell with an optional image over a title inside a bordered frame, used as a
 * RecyclerView item. The factory path calls create, whose tabMode assignment replaces the layout
 * params set in init with RecyclerView params of full or wrapped width and a fixed 90dp height.
 * bind then reads the item's data and selection flag to set the image, the title style and the
 * border. It uses the colors passed in or, if null, the set built from this view's context.
 */
package com.telvilia.mobile.commonui.rds.unit.tab

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.mobile.commonui.databinding.ImageTextTabItemViewBinding
import com.telvilia.mobile.commonui.rds.openplatform.image.CoupangImageOptionBuilder
import com.telvilia.mobile.commonui.rds.openplatform.image.CoupangRemoteImage
import com.telvilia.mobile.commonui.rds.openplatform.image.applyImageStateOrDefault
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageComponentView
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.imagetab.ImageTabColors

class ImageTextTabItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {

    companion object {
        fun create(context: Context, tabMode: Int): ImageTextTabItemView {
            return ImageTextTabItemView(context).apply {
                this.tabMode = tabMode
            }
        }
    }

    /**
     * Fallback colors, used by bind only when the caller passes null.
     */
    private val colors = ImageTabColors(context)
    private val binding = ImageTextTabItemViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The setter runs on every assignment, even of the same value. The default 0 never runs it, so
     * a view built without create keeps the params from init.
     */
    var tabMode = 0
        set(value) {
            field = value
            updateLayoutParams(value)
            requestLayout()
        }

    init {
        // Height is 90dp converted to whole pixels for the current density; width wraps the
        // content until tabMode is assigned.
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, context.dpToPxRounded(dp = 90))
    }

    /**
     * A null image hides the view, so a recycled cell does not keep the previous item's picture.
     * Otherwise the view is shown again and loads a cropped 80x40dp image with caching disabled.
     */
    private fun bindImage(imageView: ImageComponentView, image: ImageVO?) {
        if (image == null) {
            imageView.setGone()
            return
        }

        imageView.setVisible()
        val command = CoupangImageOptionBuilder()
            .setImageUrlAndCropFlag(image.url, true)
            .setSize(80.dpToPixels(imageView.context), 40.dpToPixels(imageView.context))
            .enableNoCache()
            .build()
        imageView.applyImageStateOrDefault(CoupangRemoteImage(command))
    }

    private fun updateLayoutParams(tabMode: Int) {
        // Only mode 1 fills the parent width; any other value, such as 0 or 2, wraps the content,
        // and the height stays 90dp either way.
        layoutParams = when (tabMode) {
            // Mode 1 stretches the tab to the full width
            1 -> RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, context.dpToPxRounded(dp = 90))
            else -> RecyclerView.LayoutParams(LayoutParams.WRAP_CONTENT, context.dpToPxRounded(dp = 90))
        }
    }

    fun bind(data: ImageTextTabItemCustomizer.RoundedImageTabItem, colors: ImageTabColors?) {
        // Colors passed in win over this view's own fallback set.
        val tabColors = colors ?: this.colors
        val image = data.data.image
        bindImage(binding.imageView, image)
        val hasImage = (image != null)

        binding.titleView.run {
            text = data.data.text
            // Selection changes both color and weight, e.g. a selected tab gets selectedTextColor
            // in bold and an unselected one textColor at normal weight.
            if (data.isSelected) {
                setTextColor(tabColors.selectedTextColor)
                setTypeface(null, Typeface.BOLD)
            } else {
                setTextColor(tabColors.textColor)
                setTypeface(null, Typeface.NORMAL)
            }
            // With an image the title is 14dp, without one 16dp.
            when (hasImage) {
                true -> setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14F)
                false -> setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16F)
            }
        }

        binding.borderView.run {

            data.data.selectedStyle?.let {
                borderRadius = Dp.toFloatPixels(it.cornerRadius, context)
                borderWidth = it.borderWidth
            }

            // This block runs after the selected one, so when both styles exist the unselected
            // corner radius is the one kept. With neither style, the radius and widths from an
            // earlier bind stay.
            data.data.unSelectedStyle?.run {
                borderRadius = Dp.toFloatPixels(cornerRadius, context)
                unSelectedborderWidth = this.borderWidth
            }

            // Both border colors are set on every bind, so recycled cells always take the current
            // color set.
            borderColor = tabColors.indicatorColor
            unSelectedBorderColor = tabColors.borderColor

            isSelected = data.isSelected
        }
    }
}
