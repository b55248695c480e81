/*
 * Shows one review row from an inflated binding that holds two title/content pairs, a standard
 * pair and a pair inside a flexbox. The font-scale check runs once at construction, and bind uses
 * it to show one pair and point title and content at it. bind then fills both texts, switches the
 * typeface to Typeface.DEFAULT when the first text attribute's weight is "REGULAR", and sets the
 * root click handler. It ends by sending the action's exposure log.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.surveyreview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemSurveyReviewBinding
import com.telvilia.mobile.domain.sdp.dto.SurveyReviewVO
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil
import com.telvilia.mobile.rds.parts.TextButton

class SurveyReviewSummaryItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ProductDetailViewItemSurveyReviewBinding
    /**
     * Read once in init, so a font-scale change after the view is created does not reach later
     * bind calls.
     */
    private val fontScaled: Boolean
    /**
     * Starts as the standard pair; bind moves it and content to the pair in the flexbox when fonts
     * are scaled.
     */
    var title: TextView
    var content: TextButton

    init {
        binding = ProductDetailViewItemSurveyReviewBinding.inflate(LayoutInflater.from(context), this)
        fontScaled = FontScaleInfoProvider.isFontScaled(context)
        title = binding.surveyReviewSummaryItemTitle
        content = binding.surveyReviewSummaryItemContent
    }

    fun bind(item: SurveyReviewVO?, position: Int? = null) {
        // Only one pair is visible at a time, so the hidden pair's text is never shown.
        if (fontScaled) {
            binding.layoutFlexbox.visibility = View.VISIBLE
            binding.surveyReviewSummaryItemTitle.visibility = View.GONE
            binding.surveyReviewSummaryItemContent.visibility = View.GONE
            title = binding.surveyReviewSummaryItemTitleNew
            content = binding.surveyReviewSummaryItemContentNew
        } else {
            binding.layoutFlexbox.visibility = View.GONE
            binding.surveyReviewSummaryItemTitle.visibility = View.VISIBLE
            binding.surveyReviewSummaryItemContent.visibility = View.VISIBLE
        }

        item?.let {
            SdpTextUtil.setPlainText(title, item.reviewTitle)
            // Only the first attribute's weight is checked; e.g. weights ["BOLD", "REGULAR"] keep
            // the typeface set by setPlainText.
            if (it.reviewTitle?.firstOrNull()?.fontWeight == "REGULAR") {
                title.typeface = Typeface.DEFAULT
            }
            SdpTextUtil.setPlainText(content, item.review)
            if (it.review?.firstOrNull()?.fontWeight == "REGULAR") {
                content.typeface = Typeface.DEFAULT
            }
            // The root handler routes the review's action and then logs the click as "LIST_ITEM".
            ClickHookDispatcher.setOnClickListener(binding.root) {

                EventRouter.routeAction(context, item.action)
                // A null position is logged as 0.
                ImplicitLoggingUtil.logImplicitClick(it, emptyArray(), "LIST_ITEM", position ?: 0)


            }
            // Sent on every bind call that gets a non-null item; a null action passes null
            // logging.
            ComponentLogFacade.sendExposureLogs(it.action?.logging)
        }
    }
}
