/*
 * Shows one survey review entry as a title text and a content text taken from a SurveyReviewVO.
 * setData skips null input; otherwise bindData writes both texts, sets a root click listener that
 * passes the item's action to EventRouter, and sends the action's logging payload through
 * ComponentLogFacade when the data is bound, not on click.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.surveyreview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemSurveyReviewBinding
import com.telvilia.mobile.domain.sdp.redesign.dto.SurveyReviewVO
import com.telvilia.mobile.domain.sdp.redesign.eventrouter.EventRouter
import com.telvilia.mobile.rds.parts.TextButton

class SurveyReviewSummaryItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this view as the parent puts the layout's views inside this LinearLayout.
     */
    private val binding = ProductDetailViewItemSurveyReviewBinding.inflate(LayoutInflater.from(context), this)
    val title: TextView = binding.surveyReviewSummaryItemTitle
    val content: TextButton = binding.surveyReviewSummaryItemContent

    private fun bindData(surveyReviewVO: SurveyReviewVO) {
        SdpTextUtil.setText(title, surveyReviewVO.reviewTitle)
        SdpTextUtil.setText(content, surveyReviewVO.review)

        // The listener is replaced on every bind, so a reused view routes the most recently bound
        // item's action.
        binding.root.setOnClickListener { view -> routeItemClick(surveyReviewVO, view) }

        // The log is sent again on each bind; a missing action sends null.
        ComponentLogFacade.sendLog(surveyReviewVO.action?.logging)
    }

    private fun routeItemClick(surveyReviewVO: SurveyReviewVO, view: View) {
        EventRouter.route(context, surveyReviewVO.action)
    }

    /**
     * Null input leaves the earlier texts and click listener in place.
     */
    fun setData(surveyReviewVO: SurveyReviewVO?) {
        if(surveyReviewVO != null) {
            bindData(surveyReviewVO)
        }
    }
}
