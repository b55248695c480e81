/*
 * A ConstraintLayout that shows a list of rich-text attribute rows in two forms: a folded form
 * with the first two rows cut to one line each, and an expanded form with every row at full
 * length. bindData clears the old rows, builds both forms from the same list, sets the bottom
 * divider and wires the root click listener, while the expanded container starts hidden. The
 * canExpand flag turns on when there are more than two rows or, after layout, when a folded row
 * was cut short. Until it does, toggleExpand does nothing; once it does, each click flips the
 * shown form and the arrow icon and sends click logs.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.productinfo

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.elements.TextVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.DividerType
import com.telvilia.mobile.common.dto.widget.DividerVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.textview.EllipsizeTextView
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewExpandableAttributesLinearBinding
import com.telvilia.mobile.domain.sdp.dto.ExpandableAttributesDTO
import com.telvilia.mobile.domain.sdp.dto.action.SdpCommonActionVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.Divider
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.show

class LinearExpandableAttributesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle), BaseExpandableAttributesView {
    /**
     * Inflated with attachToRoot true, so the layout's children are added to this view itself
     * during construction.
     */
    private val binding =
        ProductDetailViewExpandableAttributesLinearBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * canExpand gates toggleExpand and mirrors the arrow's visibility, while expanded holds the
     * current form; resetViews sets both back to false on every bind.
     */
    private var canExpand = false
    private var expanded = false

    private fun addFoldedAttributes(attributes: List<List<RichTextItemVO?>?>, logging: LoggingVO?) {
        // Null rows are skipped but still count toward take(2), so for [null, A, B] only A appears
        // in the folded form.
        attributes.take(2).forEach { item ->
            item?.let {
                // A single line with an END ellipsis cuts long rows short, and isEllipsized later
                // reads that result from the laid-out text.
                val textView = EllipsizeTextView(context).apply{
                    setSingleLine(true)
                    maxLines = 1
                    ellipsize = TextUtils.TruncateAt.END
                    renderRichTextWithFlag(
                        it,
                        onActionClick = { richTextItem, action -> handleFoldedTextAction(this, richTextItem, action) }
                    )
                    // Clicking a folded row toggles the whole view, just like the root listener
                    // set in bindData.
                    ClickHookDispatcher.setOnClickListener(this) { clickView ->
                        onFoldedTextClick(this@LinearExpandableAttributesView, this, logging, clickView)
                    }
                }
                binding.layoutFolded.addView(
                    textView,
                    LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                )
                // 텍스트 뷰가 레이아웃 된 후 확장 가능 여부를 결정
                textView.post { updateCanExpandAfterLayout(this, textView) }
            }
        }
        // 접힌 상태에서 보여지는 속성이 2개를 넘으면 확장 가능
        if (attributes.size > 2) {
            // For example, three rows make the view expandable and show the arrow even when none
            // of the two folded rows is truncated.
            setCanExpand(true)
        }
    }

    private fun addExpandedAttributes(attributes: List<List<RichTextItemVO?>?>, logging: LoggingVO?) {
        // Every non-null row, including those after the first two, is added with no line limit.
        attributes.forEach {item ->
            item?.let{
                val textView = TextView(context).apply {
                    renderRichTextWithFlag(
                        it,
                        onActionClick = { richTextItem, action -> handleTextAction(this, richTextItem, action) }
                    )
                    ClickHookDispatcher.setOnClickListener(this) { clickView ->
                        onTextClick(this@LinearExpandableAttributesView, this, logging, clickView)
                    }
                }
                binding.layoutExpanded.addView(
                    textView,
                    LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                )
            }
            // Runs for every entry at bind time, null entries included (they log nothing), even
            // though the expanded container is still hidden.
            logTextActions(item)
        }
        // Hidden so that only the folded form shows until the first successful toggle.
        setVisible(binding.layoutExpanded, false)
    }

    private fun handleFoldedTextAction(
        view: EllipsizeTextView,
        @Suppress("UNUSED_PARAMETER") item: RichTextItemVO,
        action: ActionVO?,
    ): Boolean {
        // Only SdpCommonActionVO actions are routed and reported as handled with true; any other
        // action or null returns false.
        return when (action) {
            is SdpCommonActionVO -> {
                EventRouter.routeAction(view.context, action.data)
                true
            }
            else -> false
        }
    }

    private fun handleTextAction(
        view: TextView,
        @Suppress("UNUSED_PARAMETER") item: RichTextItemVO,
        action: ActionVO?,
    ): Boolean {
        return when (action) {
            is SdpCommonActionVO -> {
                EventRouter.routeAction(view.context, action.data)
                true
            }
            else -> false
        }
    }

    private fun onFoldedTextClick(
        view: LinearExpandableAttributesView,
        textView: EllipsizeTextView,
        logging: LoggingVO?,
        @Suppress("UNUSED_PARAMETER") clickView: View,
    ) {
        // The enclosing view is passed in explicitly, and clickView is not used.
        view.toggleExpand(textView, logging)
    }

    private fun onTextClick(
        view: LinearExpandableAttributesView,
        textView: TextView,
        logging: LoggingVO?,
        @Suppress("UNUSED_PARAMETER") clickView: View,
    ) {
        view.toggleExpand(textView, logging)
    }

    /**
     * This can only turn canExpand on, never off, so a row that fits does not undo expandability
     * set by the row count or by another truncated row.
     */
    private fun updateCanExpandAfterLayout(view: LinearExpandableAttributesView, textView: EllipsizeTextView) { 
        // ellipsized가 되었다면 1줄로 접힌 상태와 확장 시 레이아웃이 달라지므로 확장 가능하게 처리
        if (view.isEllipsized(textView)) {
            view.setCanExpand(true)
        }
    }

    /**
     * Visibility and icon always change together, so the arrow points up only while the expanded
     * container is visible.
     */
    private fun applyExpandState(expand: Boolean) {
        updateLayoutVisibility(expand)
        updateArrowIcon(expand)
    }

    private fun updateLayoutVisibility(expand: Boolean) {
        if (expand) {
            setVisible(binding.layoutFolded, false)
            setVisible(binding.layoutExpanded, true)
        } else {
            setVisible(binding.layoutFolded, true)
            setVisible(binding.layoutExpanded, false)
        }
    }

    private fun updateArrowIcon(expand: Boolean) {
        val drawable = if (expand) {
            ContextCompat.getDrawable(context, R.drawable.rds_ic_arrow_up_outline)
        } else {
            ContextCompat.getDrawable(context, R.drawable.rds_ic_arrow_down_outline)
        }
        binding.iconArrow.setImageDrawable(drawable)
    }

    private fun isEllipsized(textView: TextView): Boolean {
        // Folded rows are limited to one line, so the last line is the only line and its ellipsis
        // count shows whether the text was cut.
        val layout = textView.layout ?: return false
        val lines = layout.lineCount
        val ellipsisCount = layout.getEllipsisCount(lines - 1)
        return lines > 0 && ellipsisCount > 0
    }

    private fun logTextActions(attributes: List<RichTextItemVO?>?){
        attributes?.forEach { item ->
            val textData = item?.data as? TextVO
            val data = textData?.action?.data
            when (data) {
                is ActionInfo -> {
                    ComponentLogFacade.sendExposureLogs(data.logging)
                }
            }
        }
    }

    private fun setCanExpand(canExpand: Boolean) {
        this.canExpand = canExpand
        when(this.canExpand) {
            true -> setVisible(binding.iconArrow, true)
            false -> setVisible(binding.iconArrow, false)
        }
    }

    private fun setDivider(divider: DividerVO?) {
        // A null divider or a NONE bottom hides the divider, while SMALL and MEDIUM apply the
        // matching horizontal style.
        when(divider) {
            null -> binding.dividerBottom.setGone()
            else -> when (divider.bottom) {
                DividerType.SMALL -> binding.dividerBottom.applyStyle(Divider.Style.HORIZONTAL_SMALL)
                DividerType.MEDIUM -> binding.dividerBottom.applyStyle(Divider.Style.HORIZONTAL_MEDIUM)
                DividerType.NONE -> binding.dividerBottom.setGone()
            }
        }
    }

    private fun setExpandState(expand: Boolean) {
        this.expanded = expand
        applyExpandState(expand)
    }

    private fun toggleExpand(view: View, logging: LoggingVO?) {
        // When the view is not expandable, the click neither changes state nor sends any log.
        if (!canExpand) return
        setExpandState(!expanded)
        ComponentLogFacade.sendClickLogs(logging)
        ImplicitLoggingUtil.logClick(view)
    }

    /**
     * Clearing both containers keeps a rebind from stacking new rows on top of the old ones, and
     * setExpandState(false) returns to the folded form with the down arrow.
     */
    private fun resetViews() {
        binding.layoutFolded.removeAllViews()
        binding.layoutExpanded.removeAllViews()
        setVisible(binding.iconArrow, false)
        setCanExpand(false)
        setExpandState(false)
    }

    override fun bindData(dto: ExpandableAttributesDTO?, theme: Theme) {
        resetViews()
        val linearExpandableAttributes = dto?.linearAttributes
        // A null dto or null linearAttributes hides the whole view after the reset, so no rows,
        // divider or listener from the earlier bind remain.
        if (linearExpandableAttributes == null) {
            setGone()
            return
        }
        addFoldedAttributes(linearExpandableAttributes, dto.logging)
        addExpandedAttributes(linearExpandableAttributes, dto.logging)
        setDivider(dto.divider)

        // The root click passes this whole view as the clicked view for implicit logging.
        ClickHookDispatcher.setOnClickListener(binding.root) {
            toggleExpand(this, dto.logging)
        }
        show()
        // Only the RLUX theme tints the arrow; other themes set no color filter here.
        when(theme) {
            Theme.RLUX -> binding.iconArrow.setColorFilter(ContextCompat.getColor(context, R.color.rds_bluegray_1000))
            else -> {}
        }
        // Sent once per bind, after the per-row action exposure logs from addExpandedAttributes.
        ComponentLogFacade.sendExposureLogs(dto.logging)
    }
}
