/*
 * Renders a product's review-survey summary as either one inline text of key attributes or a
 * two-column table, and makes the whole group a clickable, logged target when survey details
 * exist. bindEntity is the entry point: it reads summary and details from the unit VO, sets up
 * click handling, then picks the inline or table branch and shows or hides the group. Logging goes
 * through logSupport, so the event and log senders exist only after setLogEntity has run, and a
 * click before that sends nothing.
 */
package com.telvilia.mobile.commonui.rds.productunit.staticgroup

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TableRow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.rds.KeyAttributeVO
import com.telvilia.mobile.common.dto.rds.ProductReviewSurveyDetails
import com.telvilia.mobile.common.dto.rds.ProductUnitVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.ProductUnitGroupReviewSurveySummaryBinding
import com.telvilia.mobile.commonui.rds.productunit.base.LogSupportedGroup
import com.telvilia.mobile.commonui.rds.productunit.base.LogSupportedGroupImpl
import com.telvilia.mobile.commonui.rds.productunit.base.ProductUnitEventSender
import com.telvilia.mobile.commonui.rds.productunit.base.ProductUnitGroup
import com.telvilia.mobile.commonui.rds.productunit.base.ProductUnitLogSender
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.version.VersionUtils
import com.telvilia.mobile.foundation.util.view.visible

class ProductSurveySummaryGroupView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), ProductUnitGroup, LogSupportedGroup {

    /**
     * Holds the senders filled by setLogEntity; the two overridden properties below read through
     * to it on every access.
     */
    private val logSupport = LogSupportedGroupImpl()
    override val eventSender: ProductUnitEventSender?
        get() = logSupport.eventSender
    override val logSender: ProductUnitLogSender?
        get() = logSupport.logSender

    /**
     * Inflated into this layout on first access, so child views are added only once a summary with
     * attributes has been bound.
     */
    private val binding: ProductUnitGroupReviewSurveySummaryBinding by lazy {
        ProductUnitGroupReviewSurveySummaryBinding.inflate(
            LayoutInflater.from(context), this
        )
    }

    init {
        background = ContextCompat.getDrawable(context, R.drawable.shape_product_survey_summary_bg)
    }

    override fun setLogEntity(
        base: ProductBaseEntity?, eventSender: ViewEventSender?, position: Int
    ) {
        logSupport.setLogEntity(base, eventSender, position)
    }

    override fun bindEntity(
        entity: ProductBaseEntity, vo: ProductUnitVO?, sender: ViewEventSender?, rootPosition: Int
    ) {
        val summary = vo?.data?.displayItemVO?.reviewSurvey?.summary
        val details = vo?.data?.displayItemVO?.reviewSurvey?.details
        // Runs before the summary check, so the click state is refreshed even when the group ends
        // up hidden.
        setDetailsListener(details)

        val attributes = summary?.attributes
        // Both the summary and its attribute list must be non-null; an empty list still passes and
        // shows the group with no attributes.
        if (summary != null && attributes != null) {
            // inline: true 또는 showSeeMore: true 이면 inlineView를 표시
            val showInline = summary.inline == true || summary.showSeeMore == true
            binding.summaryInline.visible(showInline)
            binding.summaryTableGroup.visible(!showInline)
            if (showInline) {
                showInlineAttributes(attributes, summary.showSeeMore, summary.maxLines)
            } else {
                populateTable(attributes)
            }
            visible(true)
        } else {
            visible(false)
        }
    }

    private fun populateTable(attributes: List<KeyAttributeVO>) {
        // Cleared first so that rebinding a recycled view does not append to the old rows.
        binding.tableRows.removeAllViews()
        var currentRow: TableRow? = null
        // Two attributes per row: an even index opens a new row, so 5 attributes give rows of 2, 2
        // and 1.
        attributes.forEachIndexed { index, keyAttribute ->
            if (index % 2 == 0) {
                currentRow =
                    TableRow(context).apply {
                        binding.tableRows.addView(this)
                    }
            }
            // Zero width with weight 1 lets the cells of a row split its width evenly.
            currentRow?.addView(
                createAttributeView(keyAttribute),
                TableRow.LayoutParams(
                    0, TableRow.LayoutParams.WRAP_CONTENT, 1f
                )
            )

        }
    }

    private fun createAttributeView(keyAttribute: KeyAttributeVO): TextView {
        return TextView(context).apply {
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            text = SpannableStringBuilder().append(SpannedUtil.toSpanned(keyAttribute.name)).append(" ")
                .append(SpannedUtil.toSpanned(keyAttribute.value))
        }
    }

    @SuppressLint("ResourceType")
    private fun showInlineAttributes(
        attributes: List<KeyAttributeVO>, showSeeMore: Boolean?, maxLines: Int?
    ) {
        binding.summaryInline.apply {
            // A null or non-positive maxLines becomes -1 before the helper lays out the
            // attributes.
            this.maxLines = maxLines?.takeIf { it > 0 } ?: -1
            KeyAttributeHelper.buildKeyAttributes(this, attributes, showSeeMore = showSeeMore ?: false)
        }
    }

    /**
     * When details are present, clicks are logged and a ripple foreground is set. Without them,
     * the listener, clickability and foreground are all cleared, so a recycled view keeps no stale
     * click state.
     */
    private fun setDetailsListener(details: ProductReviewSurveyDetails?) {
        val isDetailsExists = details != null
        val listener = details?.let { View.OnClickListener { view -> handleSummaryClick(view) } }
        setOnClickListener(listener)
        isClickable = isDetailsExists
        // View foreground is only available from API 23, so older devices get no ripple.
        if (VersionUtils.isAtLeastMarshmallow()) {
            foreground = if (isDetailsExists) ContextCompat.getDrawable(
                context, R.drawable.ripple_list_item_bg
            ) else null
        }
    }

    private fun handleSummaryClick(view: View) {
        eventSender?.sendEventLog(
            resources.getString(R.string.kps_survey_summary_clicked),
            view,
            true
        )
    }
}
