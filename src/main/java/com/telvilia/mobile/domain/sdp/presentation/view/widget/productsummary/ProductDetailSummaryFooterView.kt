/*
 * Shows a product summary footer with a rich-text title, a tappable info text that opens a guide
 * popover, and thumbs up/down feedback icons. The caller supplies the proxy and logger through
 * setListeners, attaches the icon handlers with bindClickListeners and feeds content through
 * setData. A tap does not redraw the icons. It logs the tap and passes the old and tapped states
 * to the proxy, and the icons change only when setSelectedFeedback is called.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.productsummary

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.coupanggpt.SelectedUserFeedback
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ViewProductDetailSummaryFooterBinding
import com.telvilia.mobile.domain.sdp.dto.ProductDetailsSummaryEntity
import com.telvilia.mobile.domain.sdp.monitoring.log.logger.ProductDetailSummaryLogger
import com.telvilia.mobile.domain.sdp.presentation.view.widget.MessagePopover
import com.telvilia.mobile.rds.extension.OnClickListener
import com.telvilia.mobile.rds.extension.bindClickableText
import com.telvilia.mobile.rds.extension.richtext.RichTextUtil
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag

class ProductDetailSummaryFooterView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {
    private var proxy: ProductDetailSummaryProxy? = null
    private var logger: ProductDetailSummaryLogger? = null
    private var summaryEntity: ProductDetailsSummaryEntity? = null
    /**
     * Inflated with this view as parent, so the layout's children join this ConstraintLayout when
     * it is constructed.
     */
    private val binding = ViewProductDetailSummaryFooterBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Starts as NONE and changes only in setSelectedFeedback, so taps are compared against the
     * last state pushed in from outside.
     */
    private var selectedFeedback: SelectedUserFeedback = SelectedUserFeedback.NONE

    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    // Logs the click, then hands the previous and the clicked state to the proxy.
    private fun notifyFeedbackChange(newState: SelectedUserFeedback) {
        // The last argument is false when the tapped icon is already selected. For example,
        // tapping UP while the state is UP logs false.
        logger?.logFeedbackIconsClick(
            summaryEntity, newState, (newState != selectedFeedback)
        )

        // Before setData has stored an entity with data, a tap is still logged but the proxy is
        // not called.
        summaryEntity?.entity?.data?.let { data ->
            proxy?.onChangeInUserFeedback(selectedFeedback, newState, data)
        }
    }

    fun setListeners(listener: ProductDetailSummaryProxy?, logger: ProductDetailSummaryLogger?) {
        this.proxy = listener
        this.logger = logger
    }

    fun bindClickListeners() {
        // The handlers read summaryEntity when tapped, so calling this before or after setData
        // gives the same behaviour.
        ClickHookDispatcher.setOnClickListener(binding.thumbsUpIcon) { notifyFeedbackChange(SelectedUserFeedback.UP) }
        ClickHookDispatcher.setOnClickListener(binding.thumbsDownIcon) { notifyFeedbackChange(SelectedUserFeedback.DOWN) }
    }

    fun setSelectedFeedback(newState: SelectedUserFeedback) {
        selectedFeedback = newState
        // Each branch sets both icons, so switching from UP to DOWN also clears the filled
        // thumbs-up.
        when (selectedFeedback) {
            SelectedUserFeedback.UP -> {
                binding.thumbsUpIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.thumbs_up_v2_fill))
                binding.thumbsDownIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.thumbs_down_v2_outline))
            }
            SelectedUserFeedback.DOWN -> {
                binding.thumbsUpIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.thumbs_up_v2_outline))
                binding.thumbsDownIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.thumbs_down_v2_fill))
            }
            SelectedUserFeedback.NONE -> {
                binding.thumbsUpIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.thumbs_up_v2_outline))
                binding.thumbsDownIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.thumbs_down_v2_outline))
            }
        }
    }

    fun setData(summaryEntity: ProductDetailsSummaryEntity?) {
        // If icons are missing, nothing here runs: the stored entity keeps its old value and the
        // container's visibility is left as it was.
        summaryEntity?.entity?.data?.icons?.let { icons ->
            this.summaryEntity = summaryEntity
            binding.title.renderRichTextWithFlag(icons.title)
            binding.info.bindClickableText(
                text = icons.info,
                listener = object : OnClickListener {
                    override fun onClick(view: View, vo: ActionVO?): Boolean {
                        // Without guide messages, no popover is shown and the click is reported as
                        // not handled.
                        val list = icons.guide?.message ?: return false
                        val text = RichTextUtil.buildRichText(list, context)
                        MessagePopover.Builder(context)
                            .setText(text)
                            .setAnchor(binding.info)
                            .setMargins(12, 6, 12, 6)
                            .setMaxWidth(250)
                            .setPlacement(MessagePopover.Placement.ABOVE)
                            .build()
                            .show()
                        return true
                    }
                }
            )

            // The container is only ever made visible here; no method of this view hides it again.
            binding.feedbackIconsContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Takes a View visibility constant such as View.GONE and applies it only to the divider.
     */
    fun setDividerVisibility(visibility: Int){
        binding.divider.visibility = visibility
    }
}
