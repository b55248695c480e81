/*
 * Binds the review translation toggle row, which shows a description and a toggle and sends click
 * and impression logs. Rich text is preferred for the description. A change of the toggle is
 * reported as a REVIEW_TRANSLATION_TOGGLE_CLICK item click that carries the requested language
 * code and the new state. After each bind, margins and toggle styling are adjusted for the RLUX
 * theme.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.common.model.dto.ReviewTranslationToggleVO
import com.telvilia.mobile.domain.review.dto.ReviewTranslationToggleData
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.itemContext
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.util.renderRichText
import com.telvilia.mobile.rds.parts.Toggle

class ReviewTranslationToggleViewHolder(
        view: View
) : ReviewHeaderViewHolder<View, ReviewTranslationToggleVO>(view) {
    private val itemView = view
    /**
     * Child views are looked up on first use and then cached for the holder's lifetime.
     */
    private val bottomDivider by lazy { itemView.findViewById<View>(R.id.bottom_divider) }
    private val descriptionView by lazy { itemView.findViewById<TextView>(R.id.description) }
    private val toggle by lazy { itemView.findViewById<Toggle>(R.id.toggle) }
    /**
     * The logger is resolved through lazyInject and read via value at each log call.
     */
    private val loggerLazy: Lazy<TrackingLogger> by lazyInject<TrackingLogger>()

    override fun getViewController(): Nothing? {
        return null
    }

    override fun bind(data: ReviewTranslationToggleVO) {
        // The plain description is used only when descriptionRichText is null or empty.
        if (!data.descriptionRichText.isNullOrEmpty()) {
            descriptionView.renderRichText(data.descriptionRichText)
        } else {
            descriptionView.text = SpannedUtil.buildSpannableList(itemContext, data.description)
        }

        toggle.apply {
            // A null status shows the toggle as off.
            isSelected = data.status ?: false
            isClickable = true
            onToggleStatusChanged = { isChecked ->
                if (isChecked != data.status) {
                    // Blocks further toggling until the next bind sets isClickable back to true.
                    this.isClickable = false
                    itemClickListener.onItemClick(
                            this@ReviewTranslationToggleViewHolder.itemView,
                            ReviewTranslationToggleData(
                                    data.requestLanguageCodeByToggleEvent,
                                    isChecked
                            ),
                            ReviewHeaderClickType.REVIEW_TRANSLATION_TOGGLE_CLICK
                    )
                    // The click log is sent after the item click, with the toggle as the logged
                    // view.
                    ViewEventLogHelper.sendClickLog(loggerLazy.value, this, data.logging)
                }
            }
        }

        // An impression log is sent on every bind, including rebinds of the same data.
        ViewEventLogHelper.sendImpressionLog(loggerLazy.value, itemView, data.logging)
        applyMargins()
    }

    // Only the RLUX theme adjusts margins and restyles the toggle
    private fun applyMargins() {
        if (theme == Theme.RLUX) {
            (bottomDivider.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                val margin = 16.dpToPixels(itemContext)
                params.marginStart = margin
                params.marginEnd = margin
                bottomDivider.layoutParams = params
            }
            (descriptionView.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                val margin = 16.dpToPixels(itemContext)
                params.topMargin = margin
                params.bottomMargin = margin
                descriptionView.layoutParams = params
            }
            toggle.applyTheme(theme)
        }
    }
}
