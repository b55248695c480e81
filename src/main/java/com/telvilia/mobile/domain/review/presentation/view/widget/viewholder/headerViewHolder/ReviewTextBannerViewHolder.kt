/*
 * Binds a review header banner into one TextView, setting its message text, its background colour
 * and its size from the banner's style. A positive style height gives a fixed-height row with side
 * padding. Otherwise the row wraps its content and takes its padding from the style.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder

import android.view.Gravity
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.review.common.model.dto.ReviewTextBannerVO
import com.telvilia.mobile.foundation.util.view.Dp
import android.widget.TextView

class ReviewTextBannerViewHolder(
        view: TextView
) : ReviewHeaderViewHolder<TextView, ReviewTextBannerVO>(view) {

    private val textView = view

    override fun setVerticalCenter(view: TextView?) {
        view?.gravity = Gravity.CENTER_VERTICAL
    }

    override fun bind(vo: ReviewTextBannerVO?) {
        // Background used when vo or its style is null; it is also passed as the default to the
        // colour parser.
        val defaultColor = WidgetUtil.getColorCompat(textView.resources, R.color.rds_gray_200)

        textView.run {
            if (vo?.style != null) {
                // Height wins over the spaces: a height of 48 gives a 48dp row and ignores
                // leftSpace and the other sides.
                if (vo.style.height > 0) {
                    setFixedHeight(this, vo.style.height)
                } else {
                    applyStylePadding(this, vo.style)
                }
            } else {
                // With no style, only the layout params are set: full width and wrap-content
                // height. Padding is left unchanged.
                layoutParams =
                        RecyclerView.LayoutParams(
                                RecyclerView.LayoutParams.MATCH_PARENT,
                                RecyclerView.LayoutParams.WRAP_CONTENT
                        )
            }
            text = SpannedUtil.buildSpannableList(context, vo?.message)
            setBackgroundColor(WidgetUtil.parseColorOrDefault(vo?.style?.background, defaultColor))
        }
    }

    private fun setFixedHeight(view: TextView, height: Int) {
        view.layoutParams =
                RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        Dp.toPixels(height, view.context)
                )
        // Only side padding of DEFAULT_MARGIN dp; top and bottom are zero.
        view.setPadding(
                Dp.toPixels(DEFAULT_MARGIN, view.context),
                0,
                Dp.toPixels(DEFAULT_MARGIN, view.context),
                0
        )
    }

    private fun applyStylePadding(
            view: TextView,
            vo: StyleVO
    ) {
        view.layoutParams =
                RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT
                )
        // Each side is converted from dp separately, so a zero space gives no padding on that
        // side.
        view.setPadding(
                Dp.toPixels(vo.leftSpace, view.context),
                Dp.toPixels(vo.topSpace, view.context),
                Dp.toPixels(vo.rightSpace, view.context),
                Dp.toPixels(vo.bottomSpace, view.context)
        )
    }

    override fun getViewController(): Nothing? = null

    companion object {
        const val DEFAULT_MARGIN = 16
    }
}
