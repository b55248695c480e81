/*
 * Shows a list of rich text attributes as one ellipsized line that a tap expands into the full
 * text. bindData resets the view and hides it when there are no attributes. Otherwise it fills a
 * folded and an expanded text view from the same items, sets up the divider, and sends taps on the
 * root and on both texts to toggleExpand. Expansion is allowed only after a posted check finds the
 * folded line cut, and at that point the arrow icon appears. Toggling swaps which text is visible
 * and flips the arrow between down and up.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.productinfo

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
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
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewExpandableAttributesFlexibleBinding
import com.telvilia.mobile.domain.sdp.dto.ExpandableAttributesDTO
import com.telvilia.mobile.domain.sdp.dto.action.SdpCommonActionVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.Divider
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.show

/**
 * Flexible style expandable attributes view.
 *
 * - Collapsed: one-line text, ellipsized, show arrow if text overflows
 * - Expanded: full text, arrow points up
 */
class FlexibleExpandableAttributesView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), BaseExpandableAttributesView {

    private val binding = ProductDetailViewExpandableAttributesFlexibleBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Current state; changed only through setExpandState so the visible text and the arrow icon
     * stay in step with it.
     */
    private var expanded = false
    /**
     * Set once the folded text is found to be cut; while it is false, taps do nothing and no click
     * log is sent.
     */
    private var canExpand = false

    override fun bindData(dto: ExpandableAttributesDTO?, theme: Theme) {
        // Resets first so a reused view starts folded, with no arrow and no text left over from
        // earlier data.
        resetViews()

        val attributes = dto?.flexAttributes
        // A missing DTO or missing attributes hides the whole view.
        if (attributes == null) {
            setGone(this)
            return
        }

        val logging = dto.logging
        bindFoldedText(attributes, logging)
        bindExpandedText(attributes, logging)
        setDivider(dto.divider)
        ClickHookDispatcher.setOnClickListener(binding.root) {
            toggleExpand(logging)
        }
        show(this)
        // Exposure for the component is logged on every bind that shows it; exposure for each item
        // is sent from bindExpandedText.
        ComponentLogFacade.sendExposureLogs(dto.logging)
    }

    private fun bindFoldedText(items: List<RichTextItemVO>, logging: LoggingVO?) {
        binding.textFolded.apply {
            // A single ellipsized line is what makes overflow detectable, since hasEllipsis reads
            // the ellipsis count from its layout.
            isSingleLine = true
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END

            // Items whose action is an SdpCommonActionVO are routed by handleFoldedAction, which
            // reports true only in that case.
            renderRichTextWithFlag(
                richTexts = items,
                actionHandler = { item, action ->
                    handleFoldedAction(this, item, action)
                }
            )

            ClickHookDispatcher.setOnClickListener(this) {
                toggleExpand(logging)
            }

            // Posted so the check runs after the text has been laid out; before that the layout is
            // null and hasEllipsis returns false.
            post { checkCanExpand() }
        }
    }

    private fun bindExpandedText(items: List<RichTextItemVO>, logging: LoggingVO?) {
        binding.textExpanded.apply {
            renderRichTextWithFlag(
                richTexts = items,
                actionHandler = { item, action ->
                    handleExpandedAction(this, item, action)
                }
            )
            ClickHookDispatcher.setOnClickListener(this) {
                toggleExpand(logging)
            }
            // Item action exposure is sent once per bind, from the expanded copy only, so items
            // are not logged twice.
            logFlexAttributes(items)
            // Starts hidden; the folded text is the one shown until a toggle.
            setVisible(binding.textExpanded, false)
        }
    }

    private fun handleFoldedAction(
        textView: EllipsizeTextView,
        item: RichTextItemVO,
        action: ActionVO?
    ): Boolean {
        // Returns true once the action is routed, marking it handled; any other action type gives
        // false.
        if (action is SdpCommonActionVO) {
            EventRouter.routeAction(textView.context, action.data)
            return true
        }
        return false
    }

    /**
     * Same routing as handleFoldedAction, for the expanded TextView.
     */
    private fun handleExpandedAction(
        textView: TextView,
        item: RichTextItemVO,
        action: ActionVO?
    ): Boolean {
        if (action is SdpCommonActionVO) {
            EventRouter.routeAction(textView.context, action.data)
            return true
        }
        return false
    }

    private fun checkCanExpand() {
        if (binding.textFolded.hasEllipsis()) {
            setCanExpand(true)
        }
    }

    /**
     * Checks only the last line; for a one-line text cut with 12 characters hidden,
     * getEllipsisCount(0) is 12 and this returns true.
     */
    private fun TextView.hasEllipsis(): Boolean {
        layout?.let {
            val lineCount = it.lineCount
            val ellipsisCount = it.getEllipsisCount(lineCount - 1)
            return lineCount > 0 && ellipsisCount > 0
        }
        return false
    }

    /**
     * Taps before canExpand is set are ignored, and a click log is sent only when the state
     * actually flips.
     */
    private fun toggleExpand(logging: LoggingVO?) {
        if (canExpand) {
            setExpandState(!expanded)
            ComponentLogFacade.sendClickLogs(logging)
        }
    }

    private fun setExpandState(expanded: Boolean) {
        this.expanded = expanded
        applyExpandState(expanded)
    }

    private fun applyExpandState(expanded: Boolean) {
        updateTextVisibility(expanded)
        updateArrowIcon(expanded)
    }

    private fun updateTextVisibility(expanded: Boolean) {
        if (expanded) {
            setVisible(binding.textFolded, false)
            setVisible(binding.textExpanded, true)
        } else {
            setVisible(binding.textFolded, true)
            setVisible(binding.textExpanded, false)
        }
    }

    private fun updateArrowIcon(expanded: Boolean) {
        val iconRes = if (expanded) {
            R.drawable.rds_ic_arrow_up_outline
        } else {
            R.drawable.rds_ic_arrow_down_outline
        }
        binding.iconArrow.setImageDrawable(ContextCompat.getDrawable(context, iconRes))
    }

    /**
     * The arrow shows exactly when expansion is possible, so a line that fits shows no arrow.
     */
    private fun setCanExpand(value: Boolean) {
        canExpand = value
        if (value) {
            setVisible(binding.iconArrow, true)
        } else {
            setVisible(binding.iconArrow, false)
        }
    }

    private fun resetViews() {
        binding.textFolded.text = null
        binding.textExpanded.text = null
        setVisible(binding.iconArrow, false)
        setCanExpand(false)
        // Forces the folded text visible, the expanded text hidden and the down arrow.
        setExpandState(false)
    }

    /**
     * A null divider or DividerType.NONE hides the bottom divider; SMALL and MEDIUM restyle it.
     */
    private fun setDivider(dividerVO: DividerVO?) {
        if (dividerVO == null) {
            setGone(binding.dividerBottom)
            return
        }

        when (dividerVO.bottom) {
            DividerType.SMALL -> binding.dividerBottom.applyStyle(Divider.Style.HORIZONTAL_SMALL)
            DividerType.MEDIUM -> binding.dividerBottom.applyStyle(Divider.Style.HORIZONTAL_MEDIUM)
            DividerType.NONE -> setGone(binding.dividerBottom)
        }
    }

    /**
     * Sends exposure logs for each item whose data is a TextVO carrying ActionInfo action data;
     * null items and other data are skipped.
     */
    private fun logFlexAttributes(items: List<RichTextItemVO?>?) {
        items?.forEach { item ->
            val data = item?.data
            if (data is TextVO) {
                val actionData = data.action?.data
                if (actionData is ActionInfo) {
                    ComponentLogFacade.sendExposureLogs(actionData.logging)
                }
            }
        }
    }
}
