/*
 * Shows a header text banner whose message, height and background come from a ReviewTextBannerVO.
 * initView sets horizontal padding and vertical centring once, and bindData resizes and fills the
 * view on each bind. No controller is supplied.
 */
package com.telvilia.mobile.domain.review.widget.viewholder.headerViewHolder

import android.view.Gravity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.review.model.dto.ReviewTextBannerVO
import com.telvilia.mobile.foundation.util.view.Dp

class ReviewTextBannerViewHolder(view: TextView) : ReviewHeaderViewHolder<TextView, ReviewTextBannerVO>(view) {

    private val textView: TextView

    init {
        this.textView = view
    }

    override fun initView(itemView: TextView?) {
        itemView?.run {
            setPadding(Dp.toPx(DEFAULT_MARGIN, context), 0, Dp.toPx(DEFAULT_MARGIN, context), 0)
            gravity = Gravity.CENTER_VERTICAL
        }
    }

    override fun bindData(data: ReviewTextBannerVO?) {
        val defaultColor = WidgetUtil.getColor(textView.resources, R.color.rds_gray_200)

        // The style height is in dp and is converted to pixels. With no data or no style, the
        // height is 0, so the banner takes no vertical space.
        val height = data?.style?.height?.let { Dp.toPx(it, textView.context) } ?: 0

        textView.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, height)
        textView.text = SpannedUtil.toSpanned(data?.message)
        // The gray 200 color is passed to parseColor as the fallback for the style background.
        textView.setBackgroundColor(WidgetUtil.parseColor(data?.style?.background, defaultColor))
    }

    override fun getController(): Nothing? {
        return null
    }

    companion object {
        /**
         * Horizontal padding in dp, converted to pixels for each device in initView.
         */
        const val DEFAULT_MARGIN = 16
    }
}
