/*
 * A vertical row of three alternative product images plus a square "more" tile. Each tile is sized
 * to a quarter of the screen width after gaps and side padding. bindImages hides the whole view
 * when fewer than three images are given; otherwise it resizes and binds the first three.
 * bindAlternatives adds a rich-text title and plain image click handling, while
 * setOnPositionImageClickListener reports which image (0 to 2) was tapped.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.domain.cart.databinding.MiveLioAlternativeWidgetsBinding
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.domain.cart.presentation.view.util.DisplayUtil
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.ListUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.Px
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class CartAlternativeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    val binding: MiveLioAlternativeWidgetsBinding = MiveLioAlternativeWidgetsBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    private val fontScaled: Boolean
    /**
     * Gap in pixels (8 dp) between tiles, set as the left margin of the second, third and more
     * tiles.
     */
    val space: Int
    /**
     * Horizontal padding in pixels (16 dp) assumed on each side when sizing tiles.
     */
    val padding: Int

    init {
        orientation = VERTICAL
        space = Dp.toPixels(8, context)
        padding = Dp.toPixels(16, context)
        (binding.img2.layoutParams as? MarginLayoutParams)?.leftMargin = space
        (binding.img3.layoutParams as? MarginLayoutParams)?.leftMargin = space
        (binding.moreLayout.layoutParams as? MarginLayoutParams)?.leftMargin = space

        fontScaled = FontScaleInfoProvider.isFontScaled(context)
        // With enlarged system fonts the more button text is scaled and left-aligned, and its tile
        // gets an 8 dp start padding.
        if (fontScaled) {
            binding.moreButton.setFontScale(true)
            binding.moreButton.gravity = Gravity.START
            binding.moreLayout.setPadding(8.dpToPixels(context), 0, 0, 0)
        }
    }

    fun bindImages(images: List<ImageVO>, callback: Callback) {
        // Fewer than three images hides the view and skips all binding, so indexes 0 to 2 below
        // always exist.
        if (images.size < 3) {
            setGone()
            return
        }

        setVisible()

        val screenWidth = DisplayUtil.getScreenWidth(context)
        // Four tiles share the width left after three gaps and two paddings, for example 1080 px
        // at density 3 gives (1080 - 72 - 96) / 4 = 228 px, truncated by integer division.
        val measuredWidth = (screenWidth - space * 3 - padding * 2) / 4

        binding.moreLayout.layoutParams.apply {
            width = measuredWidth
            height = measuredWidth
        }

        // The tile size in dp is written into every passed ImageVO, so the caller's objects are
        // changed, including any beyond the third.
        val dp = Px.toDp(measuredWidth, context)
        L.log("jordan", "sw = $screenWidth" + "  measuredWidth = $dp")

        images.forEach {
            it.width = dp
            it.height = dp
        }

        CartUtil.bindImage(binding.img1, ListUtil.getOrDefault(images, 0, null) as ImageVO?)
        CartUtil.bindImage(binding.img2, ListUtil.getOrDefault(images, 1, null) as ImageVO?)
        CartUtil.bindImage(binding.img3, ListUtil.getOrDefault(images, 2, null) as ImageVO?)

        ClickHookDispatcher.setOnClickListener(binding.moreLayout) {
            callback.onMoreClick()
        }
    }

    /**
     * The title is only re-rendered when non-null, and the image click listeners are set even when
     * bindImages hid the view.
     */
    fun bindAlternatives(
        images: List<ImageVO>, callback: Callback, title: List<RichTextItemVO>?, listener: OnImageClickListener?,
    ) {
        bindImages(images, callback)
        if (title != null) {
            binding.title.renderRichTextWithFlag(title)
        }

        ClickHookDispatcher.setOnClickListener(binding.img1) {
            listener?.onClick()
        }
        ClickHookDispatcher.setOnClickListener(binding.img2) {
            listener?.onClick()
        }
        ClickHookDispatcher.setOnClickListener(binding.img3) {
            listener?.onClick()
        }
    }

    /**
     * Positions 0, 1 and 2 match the image order bound in bindImages, and each call also passes
     * the tapped view.
     */
    fun setOnPositionImageClickListener(listener: OnPositionImageClickListener?) {
        CartUtil.bindClick(binding.img1) {
            listener?.onClick(0, context, binding.img1)
        }
        CartUtil.bindClick(binding.img2) {
            listener?.onClick(1, context, binding.img2)
        }
        CartUtil.bindClick(binding.img3) {
            listener?.onClick(2, context, binding.img3)
        }
    }

    fun interface Callback {
        fun onMoreClick()
    }

    fun interface OnImageClickListener {
        fun onClick()
    }

    fun interface OnPositionImageClickListener {
        fun onClick(position: Int, context: Context?, view: View)
    }
}
