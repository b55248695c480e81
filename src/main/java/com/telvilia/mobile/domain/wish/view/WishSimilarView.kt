/*
 * Shows a strip of up to three similar-item images followed by a "more" cell, but only when at
 * least two images are given. bindImages sizes every cell to a quarter of the screen width left
 * after gaps and side padding. It writes that size back into each ImageVO in dp and loads the
 * first three images, and empty slots collapse to GONE. Tapping the more cell calls the Callback.
 */
package com.telvilia.mobile.domain.wish.view

import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.commonui.util.DisplayUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.wish.databinding.WishSimilarWidgetBinding
import com.telvilia.mobile.foundation.util.ListUtil
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.Px
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class WishSimilarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {
    val binding: WishSimilarWidgetBinding = WishSimilarWidgetBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Both values are pixels: an 8dp gap between cells and 16dp padding on each side, used in the
     * cell width formula in bindImages.
     */
    val space = Dp.toPixels(8, context)
    val padding = Dp.toPixels(16, context)

    interface Callback {
        fun onMoreClick()
    }
    /**
     * Only the cells after the first get a left margin, which gives three gaps across the four
     * cells.
     */
    init {
        orientation = VERTICAL
        (binding.img2.layoutParams as? MarginLayoutParams)?.let { it.leftMargin = space }
        (binding.img3.layoutParams as? MarginLayoutParams)?.let { it.leftMargin = space }
        (binding.moreLayout.layoutParams as? MarginLayoutParams)?.let { it.leftMargin = space }
    }

    private fun bindImage(imageView: ImageView, image: ImageVO?) {
        if (image != null) {
            loadImage(imageView, image.url, image.width, image.height)
            // With no tintColor, the view's existing tint list is left unchanged.
            if (!TextUtils.isEmpty(image.tintColor)) {
                imageView.imageTintList = ColorStateList.valueOf(WidgetUtil.parseColor(image.tintColor))
            }
        } else {
            imageView.visibility = View.GONE
        }
    }

    private fun loadImage(imageView: ImageView, url: String?, width: Int, height: Int) {
        if (StringUtil.isEmpty(url)) {
            imageView.visibility = View.GONE
            return
        }
        // Non-positive sizes keep the layout's own dimensions.
        if (width > 0 && height > 0) {
            val imgParams = imageView.layoutParams
            if (imgParams != null) {
                imgParams.width = WidgetUtil.pxToDp(width)
                imgParams.height = WidgetUtil.pxToDp(height)
                imageView.layoutParams = imgParams
            }
        }
        ImageLoader.newRequester().load(url).into(imageView)
        imageView.visibility = View.VISIBLE
    }

    fun bindImages(images: List<ImageVO>, callback: Callback) {
        // Zero or one image hides the whole view instead of showing a near-empty row.
        if (images.size < 2) {
            setGone()
        } else {
            setVisible()
            // Four equal cells across the screen, minus the gaps between them and the side paddings
            val moreItemSize = (DisplayUtil.getScreenWidth(context) - space * 3 - padding * 2) / 4
            binding.moreLayout.layoutParams.apply {
                width = moreItemSize
                height = moreItemSize
            }

            val moreItemSizeDp = Px.toDp(moreItemSize, context)
            // Overwrites width and height on the caller's ImageVO objects, so these values reach
            // loadImage and remain on the list afterwards.
            images.forEach {
                it.width = moreItemSizeDp
                it.height = moreItemSizeDp
            }
            // ListUtil.get with null as the fallback turns a missing index into null, which
            // bindImage turns into GONE.
            bindImage(binding.img1, ListUtil.get(images, 0, null))
            bindImage(binding.img2, ListUtil.get(images, 1, null))
            bindImage(binding.img3, ListUtil.get(images, 2, null))
            ClickHookDispatcher.setOnClickListener(binding.moreLayout) {
                callback.onMoreClick()
            }
        }
    }
}
