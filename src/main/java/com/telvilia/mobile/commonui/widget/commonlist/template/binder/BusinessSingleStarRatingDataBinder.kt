/*
 * Binds a star-rating item onto a SingleStarRatingView. It applies alpha when the protocol
 * supports item styles, then sets logging, the rating and a fixed style, and finally renders the
 * end text as rich text. The nested adapter receives the built spannable. Before setting it as end
 * text, the adapter forces its line metrics to those of the rating number's text view, so both
 * texts share one line height.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.LineHeightSpan
import android.widget.TextView
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.StarRatingDynamicViewItemVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.SingleStarRatingView
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.BusinessSingleStarRatingViewHolder
import com.telvilia.mobile.rds.extension.richtext.container.RichTextContainerAdapter
import com.telvilia.mobile.rds.extension.util.bindRichText

/**
 * BUSINESS_SINGLE_STAR_RATING 타입의 [SingleStarRatingView]를 렌더링한다.
 */
class BusinessSingleStarRatingDataBinder(
    private val dependenciesProvider: DependenciesProvider,
) : LegoDataBinder<StarRatingDynamicViewItemVO, BusinessSingleStarRatingViewHolder>() {

    override fun bindStarRating(data: StarRatingDynamicViewItemVO, viewHolder: BusinessSingleStarRatingViewHolder) {
        val view = viewHolder.view
        if (getDependenciesProvider().protocol.supportsItemStyle()) {
            // A negative or missing alpha falls back to fully opaque 1.
            view.alpha = data.style?.alpha?.takeIf { it >= 0 } ?: 1f
        }
        view.bindLog(data.data?.logging)
        view.setShowRatingWhenZero(true)
        // A missing rating shows as 0.0, which stays visible because showing zero ratings is
        // enabled just above.
        view.rating = data.data?.rating ?: 0.0
        view.applyStyle(showEmptyStar = true, ratingTextSize = 13)
        view.context.bindRichText(
            text = data.data?.endText,
            expression = data.data?.endTextExpression,
            adapter = SingleStarRatingRichTextAdapter(view),
        )
    }

    internal class SingleStarRatingRichTextAdapter(
        private val view: SingleStarRatingView,
    ) : RichTextContainerAdapter {
        override fun onSpannableInitialized(spannable: CharSequence?) {
            view.setEndText(spannable.normalizeLineHeight())
        }

        /**
         * Refresh and clickable callbacks do nothing, so only the spannable from initialization is
         * set on the view.
         */
        override fun onSpannableRefreshed(spannable: CharSequence?) = Unit

        override fun onSpannableIsClickable() = Unit

        private fun CharSequence?.normalizeLineHeight(): CharSequence? {
            // Null, empty or unspanned text is returned as is.
            if (isNullOrEmpty() || this !is Spanned) {
                return this
            }

            val currentStarRatingView = view
            val ratingTextView = currentStarRatingView.findViewById<TextView>(R.id.rating_value) ?: return this
            val currentMetrics = ratingTextView.paint.fontMetricsInt
            // Ascent and descent both zero are treated as metrics not yet measured, and the text
            // is left unchanged.
            if (currentMetrics.ascent == 0 && currentMetrics.descent == 0) {
                return this
            }

            // The copy gets one span over its whole length. The span sets every line's ascent,
            // descent, top and bottom to the rating text's metrics captured above.
            return SpannableStringBuilder(this).apply {
                setSpan(
                    object : LineHeightSpan {
                        override fun chooseHeight(
                            text: CharSequence,
                            start: Int,
                            end: Int,
                            spanstartv: Int,
                            lineHeight: Int,
                            fm: Paint.FontMetricsInt,
                        ) {
                            fm.ascent = currentMetrics.ascent
                            fm.descent = currentMetrics.descent
                            fm.top = currentMetrics.top
                            fm.bottom = currentMetrics.bottom
                        }
                    },
                    0,
                    length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }
        }
    }

    /**
     * Returns the provider given to the constructor, which bindStarRating reads for the protocol
     * check.
     */
    override fun getDependenciesProvider(): DependenciesProvider {
        return dependenciesProvider
    }
}
