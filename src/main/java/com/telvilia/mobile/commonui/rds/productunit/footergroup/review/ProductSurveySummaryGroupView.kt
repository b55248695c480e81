/*
 * Shows a product's review-survey summary as a tappable card and lays out its attributes in one of
 * two ways: a flowing inline container or a two-column table. Each container comes from a ViewStub
 * that is inflated only on first use. bindSurvey is the entry point: it wires the click, picks a
 * layout from the summary's inline flag, hides the other container if it already exists, and then
 * either tags the view for logging or hides the whole view. The click handler does nothing until
 * scopedModuleHelper and its store are available.
 */
package com.telvilia.mobile.commonui.rds.productunit.footergroup.review

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.rds.KeyAttributeVO
import com.telvilia.mobile.common.dto.rds.ProductReviewSurveyDetails
import com.telvilia.mobile.common.dto.rds.ProductReviewSurveySummary
import com.telvilia.mobile.common.dto.rds.ProductReviewSurveyVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.ProductUnitGroupReviewSurveySummaryBinding
import com.telvilia.mobile.commonui.rds.productunit.base.LogSupportedGroup
import com.telvilia.mobile.commonui.rds.productunit.base.LogSupportedGroupImpl
import com.telvilia.mobile.commonui.rds.productunit.staticgroup.KeyAttributeLayoutHelper
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.view.setVisible

/**
 * 상품 설문 요약 정보 (사용자가 선택한 설문 결과 정보)
 */
class ProductSurveySummaryGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), LogSupportedGroup by LogSupportedGroupImpl() {

    // 기본 바인딩
    private val binding by lazy {
        ProductUnitGroupReviewSurveySummaryBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * The first access inflates the stub into a LinearLayout, and later reads return that same
     * instance, since a ViewStub can be inflated only once.
     */
    private val surveyReviewContainerInline by lazy {
        binding.summaryInlineStub.inflate() as LinearLayout
    }

    /**
     * Works like the inline container, but yields the TableLayout used by renderTable.
     */
    private val surveyReviewContainerTable by lazy {
        binding.summaryTableStub.inflate() as TableLayout
    }

    init {
        background = ContextCompat.getDrawable(context, R.drawable.shape_product_survey_summary_bg)
    }

    private fun renderInline(
        list: List<KeyAttributeVO>,
        maxLines: Int?,
        showEllipsize: Boolean
    ) {
        setVisible(surveyReviewContainerInline, true)
        // A missing or non-positive limit means no limit: maxLines 3 stays 3, while null, 0 or -1
        // become Int.MAX_VALUE.
        val realMax = maxLines?.takeIf { it > 0 } ?: Int.MAX_VALUE
        KeyAttributeLayoutHelper.populate(
            layoutContainer = surveyReviewContainerInline,
            attributeList = list,
            maxLines = realMax,
            showEllipsize = showEllipsize
        )
    }

    private fun renderTable(list: List<KeyAttributeVO>) {
        setVisible(surveyReviewContainerTable, true)

        // Rows are rebuilt on every bind, so clearing first keeps earlier attributes from piling
        // up when the view is reused.
        surveyReviewContainerTable.removeAllViews()
        var row: ViewGroup? = null

        list.forEachIndexed { index, keyAttributeVO ->
            val isRowStart = index % 2 == 0
            // Even indices open a new row, so each row holds two attributes; five attributes give
            // rows [0,1], [2,3] and [4].
            if (isRowStart) {
                row = TableRow(context).apply {
                    surveyReviewContainerTable.addView(this)
                }
            }

            // A width of zero with weight 1 splits the row's width evenly among its cells.
            row?.addView(createAttributeView(keyAttributeVO), TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT , 1.0f))
        }
    }

    /**
     * Name and value are joined by one space on a single line, which is cut with an ellipsis at
     * the end when too long.
     */
    private fun createAttributeView(attribute: KeyAttributeVO): TextView {
        return TextView(context).apply {
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            text = SpannableStringBuilder()
                .append(SpannedUtil.toSpannableFromAttribute(context, attribute.name))
                .append(" ")
                .append(SpannedUtil.toSpannableFromAttribute(context, attribute.value))
        }
    }

    private fun bindClick(data: ProductReviewSurveyDetails?, loggingVO: LoggingVO?) {
        // Null details install no listener and turn off both clicking and the ripple foreground.
        val clickable = data != null

        ClickHookDispatcher.setOnClickListener(
            this,
            data?.let { detail ->
                OnClickListener { view ->
                    val helper = scopedModuleHelper ?: return@OnClickListener
                    val store = helper.store ?: return@OnClickListener
                    val entity = helper.entity
                    if (entity is ProductVitaminEntity) {
                        val handler = store.productDetailRouter?.value
                        // The route runs before the click is logged, and both calls are skipped
                        // silently when their handler is null.
                        handler?.handleSurveySummaryClick(entity, detail)
                        val logger = store.wishListHandler?.value
                        ViewEventLogHelper.logClickEvent(logger, view, loggingVO)
                    }
                }
            }
        )
        isClickable = clickable
        foreground = if (clickable) {
            ContextCompat.getDrawable(context,  R.drawable.ripple_list_item_bg)
        } else {
            null
        }
    }

    fun bindSurvey(info: ProductReviewSurveyVO?) {
        // Summary and details are cast to their concrete types, and any other type counts as
        // absent: this hides the view or disables the click.
        val summary = info?.summary as? ProductReviewSurveySummary
        val attributes = summary?.attributes
        // The click is bound before the content check, so a hidden view still gets its listener
        // reset.
        bindClick(info?.details as? ProductReviewSurveyDetails, info?.logging)
        if (summary != null && attributes != null) {
            val isInline = summary.inline == true
            val showEllipsize = summary.showEllipsize == true
            if (isInline) {
                renderInline(attributes, summary.maxLines, showEllipsize)
                // 이미 inflate된 테이블 뷰는 인라인 모드에서 숨김
                if (binding.summaryTableStub.parent == null) {
                    setVisible(surveyReviewContainerTable, false)
                }
            } else {
                renderTable(attributes)
                // 이미 inflate된 인라인 뷰는 테이블 모드에서 숨김
                if (binding.summaryInlineStub.parent == null) {
                    // This is the same parent check, applied to the inline container.
                    setVisible(surveyReviewContainerInline, false)
                }
            }
            // The logging key is set only while the view is shown and is cleared whenever it is
            // hidden.
            setTag(R.id.logging_key, "productReviewSurvey")
            setVisible(this, true)
        } else {
            setVisible(this, false)
            setTag(R.id.logging_key, null)
        }
    }
}
