/*
 * Shows a centred banner: an image with a line of styled text, plus an optional link image and
 * text beneath them. The view fills its parent's width at a default height of 640 dp, and bind
 * adds a 60 dp bottom margin before filling each image and text pair. Each image or text view
 * hides itself when its data is missing.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.banner

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.telvilia.mobile.common.dto.widget.BannerEntity
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.search.databinding.ItemSimpleCenterAlignedBannerBinding
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible as setViewVisible

class SimpleCenterAlignedBannerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ItemSimpleCenterAlignedBannerBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Default size, used until a parent assigns its own layout params.
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DEFAULT_HEIGHT.dpToPixels(context))
    }

    /**
     * A null image or empty URL hides the view. An explicit size is requested only when both width
     * and height are positive, e.g. 40×20 dp at density 3 loads at 120×60 px. A tint is applied
     * only for a non-empty tintColor, with rds_bluegray_900 passed as the fallback colour.
     */
    private fun loadImage(view: ImageView, image: ImageVO?) {
        image?.takeUnless { it.url.isNullOrEmpty() }
                ?.also { vo ->
                    view.setViewVisible()
                    val imageOption = ImageLoader.requesterFromContext(view.context)
                            .load(vo.url)
                    if (vo.width > 0 && vo.height > 0) {
                        imageOption.size(vo.width.dpToPixels(view.context), vo.height.dpToPixels(view.context))
                    }
                    imageOption.into(view)
                    vo.tintColor.takeUnless { it.isNullOrEmpty() }?.run {
                        view.imageTintList = ColorStateList.valueOf(
                                WidgetUtil.parseColorOrDefault(vo.tintColor, view.context.getColorSafely(
                                        R.color.rds_bluegray_900))
                        )
                    }
                } ?: view.setGone()
    }

    /**
     * Copies the list into a mutable one for SpannedUtil; the view is hidden when the list is null
     * or empty, but its text is still rebuilt.
     */
    private fun <T> setTextList(view: TextView, list: List<T>?) {
        val newList = list?.toMutableList()
        view.setVisible(!newList.isNullOrEmpty())
        view.text = SpannedUtil.buildSpannableList(view.context, newList)
    }

    fun bind(data: BannerEntity) {
        val root = binding.root
        (root.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            params.bottomMargin = DEFAULT_BOTTOM_MARGIN.dpToPixels(context)
            root.layoutParams = params
        }
        with(binding) {
            loadImage(centerImage, data.image)
            setTextList(centerTitleText, data.textList)

            // A null moreLink hides both the additional image and text.
            loadImage(additionalImage, data.moreLink?.image)
            setTextList(additionalText, data.moreLink?.attributedTitle)
        }
    }

    companion object {
        const val DEFAULT_HEIGHT = 640
        const val DEFAULT_BOTTOM_MARGIN = 60
    }
}
