/*
 * Shows a titled pair of thumbs-up and thumbs-down icons for a summary. setData stores the entity
 * and reveals the container only when icons data is present. bindClickListeners routes both icons
 * to onFeedbackSelected, which logs the click and forwards the old and new selection to the proxy.
 * A click does not change the icons itself: selectedFeedback and the drawables change only through
 * updateFeedbackIcons, which the caller must invoke after handling the change.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.productsummary

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.coupanggpt.SelectedUserFeedback
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ViewProductDetailSummaryFeedbackBinding
import com.telvilia.mobile.domain.sdp.dto.ProductDetailsSummaryEntity
import com.telvilia.mobile.domain.sdp.monitoring.log.logger.ProductDetailSummaryLogger
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag

/**
 * Summary 피드백(좋아요/싫어요) 아이콘 영역
 */
internal class ProductDetailSummaryFeedbackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Both stay null until setDependencies; clicks before then are neither logged nor forwarded.
     */
    private var proxy: ProductDetailSummaryProxy? = null
    private var logger: ProductDetailSummaryLogger? = null
    private val binding = ViewProductDetailSummaryFeedbackBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    private var summaryEntity: ProductDetailsSummaryEntity? = null
    /**
     * Last state given to updateFeedbackIcons, starting at NONE; it is sent to the proxy as the
     * previous selection.
     */
    private var selectedFeedback = SelectedUserFeedback.NONE

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    fun setDependencies(proxy: ProductDetailSummaryProxy?, logger: ProductDetailSummaryLogger?) {
        this.proxy = proxy
        this.logger = logger
    }

    private fun onFeedbackSelected(newSelection: SelectedUserFeedback) {
        // The last argument is false when the tapped icon is already selected, e.g. UP tapped
        // while UP is shown. The proxy is called only after a setData call that stored an entity
        // with non-null data.
        logger?.logFeedbackIconsClick(summaryEntity, newSelection, newSelection != selectedFeedback)
        summaryEntity?.entity?.data?.let { data ->
            proxy?.onChangeInUserFeedback(selectedFeedback, newSelection, data)
        }
    }

    fun bindClickListeners() {
        ClickHookDispatcher.setOnClickListener(binding.thumbsUpIcon) {
            onFeedbackSelected(SelectedUserFeedback.UP)
        }
        ClickHookDispatcher.setOnClickListener(binding.thumbsDownIcon) {
            onFeedbackSelected(SelectedUserFeedback.DOWN)
        }
    }

    /**
     * The selected icon gets the filled drawable and the other gets the outline; NONE outlines
     * both.
     */
    fun updateFeedbackIcons(newState: SelectedUserFeedback) {
        this.selectedFeedback = newState
        when (newState) {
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


    /**
     * On any null along data, entity, data or icons the method returns without clearing
     * summaryEntity or hiding the container, so an earlier binding stays on screen.
     */
    fun setData(data: ProductDetailsSummaryEntity?) {
        data.takeUnless {
            it == null
        } ?: return
        val intergratedItem = data?.entity ?: return
        val dataModel = intergratedItem.data ?: return
        val icons = dataModel.icons ?: return
        summaryEntity = data
        binding.title.renderRichTextWithFlag(icons.title)
        binding.feedbackIconsContainer.visibility = VISIBLE
    }

}
