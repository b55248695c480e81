/*
 * Builds a collapsible benefit table: a rounded container with two optional header labels, one
 * BenefitTableRowView per benefit group, and an optional icon. The icon toggles between showing
 * every row and only the first few. bind runs header, rows, then expand/collapse setup in that
 * order, because the visibility update walks rowViews, which bindRows fills. The expanded flag is
 * the state shared between the click handler and updateRowVisibility.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.benefit

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailBenefitTableViewBinding
import com.telvilia.mobile.domain.sdp.dto.BenefitItemDTO
import com.telvilia.mobile.foundation.util.view.dpToPixel
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.RemoteImage
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageState
import com.telvilia.mobile.rds.extension.util.setAll
import com.telvilia.mobile.rds.parts.util.gone
import com.telvilia.mobile.rds.parts.util.visible

class BenefitTableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = ProductDetailBenefitTableViewBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * Starts true and is replaced by initialExpanded only when both icons are present.
     */
    private var expanded = true
    /**
     * Mirrors the children of rowsContainer in the same order, so a list index equals the row's
     * position when the always-visible cut-off is applied.
     */
    private val rowViews = mutableListOf<BenefitTableRowView>()

    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * The whole table is hidden when the table data is null or there are no groups to show.
     */
    fun bind(tableVO: BenefitItemDTO.BenefitTableVO?, groupedBenefits: List<BenefitItemDTO.BenefitGroup>?) {
        if (tableVO == null) {
            gone()
            return
        }

        val benefitList = groupedBenefits?.toList()
        if (benefitList.isNullOrEmpty()) {
            gone()
            return
        }

        visible()
        binding.tableBorderContainer.background = GradientDrawable().apply {
            cornerRadius = resources.getDimension(R.dimen.benefit_table_corner_radius)
            setColor(ContextCompat.getColor(context, R.color.rds_bluegray_50))
        }

        // Clipping to the outline of the rounded background keeps row content inside the corners.
        binding.tableBorderContainer.clipToOutline = true

        // 80dp serves both as the header type label width and as each row's label width, so the
        // label column lines up across header and rows.
        val headerRowHeight = 80.dpToPixel(context)
        bindHeader(tableVO, headerRowHeight)
        bindRows(benefitList, headerRowHeight)
        bindExpandCollapse(tableVO)
    }

    private fun bindHeader(tableVO: BenefitItemDTO.BenefitTableVO, headerRowHeight: Int) {
        tableVO.headerTypeLabel?.apply {
            binding.headerTypeLabel.visible()
            binding.headerTypeLabel.setAll(this)
            binding.headerTypeLabel.layoutParams?.also {
                it.width = headerRowHeight
                binding.headerTypeLabel.layoutParams = it
            }
        } ?: binding.headerTypeLabel.gone()

        tableVO.headerDetailLabel?.apply {
            binding.headerDetailLabel.visible()
            binding.headerDetailLabel.setAll(this)
        } ?: binding.headerDetailLabel.gone()
    }

    private fun bindRows(benefitList: List<BenefitItemDTO.BenefitGroup>, headerRowHeight: Int) {
        // Both the child views and the tracking list are reset, so a rebind never leaves stale
        // rows to be toggled.
        binding.rowsContainer.removeAllViews()
        rowViews.clear()

        benefitList.forEach { rowData ->
            BenefitTableRowView(context).apply {
                bind(rowData, headerRowHeight)
                binding.rowsContainer.addView(this)
                rowViews.add(this)
            }
        }
    }

    private fun bindExpandCollapse(tableVO: BenefitItemDTO.BenefitTableVO) {
        // Without both icons there is no toggle, and the rows created in bindRows keep their
        // default visibility, so all of them show.
        if (tableVO.expandIcon == null || tableVO.collapseIcon == null) {
            binding.tableExpandCollapseIcon.gone()
            return
        }

        binding.tableExpandCollapseIcon.visible()
        expanded = tableVO.initialExpanded
        updateRowVisibility(tableVO)
        ClickHookDispatcher.setOnClickListener(binding.tableExpandCollapseIcon) {
            // The state is flipped before the update and the log, so expand logging is sent when
            // the table opens and collapse logging when it closes.
            expanded = !expanded
            updateRowVisibility(tableVO)
            ComponentLogFacade.sendLog(if(expanded) tableVO.expandLogging else tableVO.collapseLogging)
        }
    }

    private fun updateRowVisibility(tableVO: BenefitItemDTO.BenefitTableVO) {
        // A missing count defaults to one row. With four rows and a count of 2, collapsing leaves
        // rows 0 and 1 visible and hides 2 and 3, and expanding shows all four.
        val alwaysVisibleCount = tableVO.alwaysVisibleRowCount ?: 1

        rowViews.forEachIndexed { index, rowView ->
            rowView.visibility = if (expanded || index < alwaysVisibleCount) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        // The icon shows the next action: the collapse icon while expanded and the expand icon
        // while collapsed. An icon without a url leaves the current image in place.
        val icon = if (expanded) tableVO.collapseIcon else tableVO.expandIcon
        icon?.url?.let {
            binding.tableExpandCollapseIcon.component.setState(
                ImageState(
                    img = RemoteImage(it)
                )
            )
        }
    }
}
