/*
 * Renders one row of the benefit table: a fixed-width label on the left and a vertical stack of
 * benefit item views on the right. bind first shows or hides the label and sizes it with the width
 * the table passes in. It then rebuilds the content stack from scratch, choosing a button, a
 * consolidated-cashback view or a normal view for each benefit. Every rebind discards the item
 * views added before.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.benefit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailBenefitTableRowViewBinding
import com.telvilia.mobile.domain.sdp.dto.BenefitItemDTO
import com.telvilia.mobile.domain.sdp.dto.BenefitItemInfo
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.foundation.util.view.dpToPixel
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView
import com.telvilia.mobile.rds.extension.util.setAll
import com.telvilia.mobile.rds.openplatform.adapter.bindButton
import com.telvilia.mobile.rds.parts.util.gone
import com.telvilia.mobile.rds.parts.util.visible

class BenefitTableRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this as the parent, so the row layout sits directly under this LinearLayout.
     */
    private val binding = ProductDetailBenefitTableRowViewBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    init {
        orientation = HORIZONTAL
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    fun bind(rowData: BenefitItemDTO.BenefitGroup, headerRowHeight: Int) {
        bindLabel(rowData, headerRowHeight)
        bindContentLayout(rowData)
    }

    private fun bindLabel(rowData: BenefitItemDTO.BenefitGroup, headerRowHeight: Int) {
        // A null label hides the label view; any non-null label is shown and filled.
        rowData.label?.toList()?.apply {
            binding.label.visible()
            binding.label.setAll(this)

            // The width is applied only when the label already has layout params; reassigning them
            // makes the new width take effect on the next layout pass.
            binding.label.layoutParams?.also {
                // label의 고정 너비를 헤더와 맞춘다.
                it.width = headerRowHeight
                binding.label.layoutParams = it
            }

        } ?: binding.label.gone()
    }

    private fun bindContentLayout(rowData: BenefitItemDTO.BenefitGroup) {
        // Cleared first so rebinding a reused row does not stack old items under new ones; a null
        // benefit list leaves the content empty.
        binding.contentLayout.removeAllViews()
        val benefitList = rowData.benefitList?.toList()
        benefitList?.forEachIndexed { index, benefitItem ->
            createBenefitItemView(benefitItem, index, index == benefitList.lastIndex).also {
                // Only items after the first get a 10dp top margin, so three items get margins of
                // 0, 10dp and 10dp. Null params are replaced with new LinearLayout params;
                // existing params that are not margin params get no spacing.
                if(index > 0){
                    val params = it.layoutParams ?: LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT
                    )
                    (params as? MarginLayoutParams)?.topMargin = 10.dpToPixel(context)
                    it.layoutParams = params
                }
                binding.contentLayout.addView(it)
            }
        }
    }

    private fun createBenefitItemView(
        benefitItem: BenefitItemInfo,
        index: Int,
        isLast: Boolean
    ): View {
        // Cases are checked in order: a button wins even when the style is consolidateCashback,
        // and any other style falls through to the normal view.
        return when {
            // 클릭 기능을 수행하는 버튼 케이스
            benefitItem.button != null -> {
                ButtonComponentView(context).apply {
                    layoutParams = LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT
                    )
                    bindButton(benefitItem.button)
                    // A tap routes the item's action through EventRouter using this view's
                    // context.
                    WidgetUtil.setSafeOnClickListener(this) {
                        EventRouter.route(context, benefitItem.action)
                    }
                }
            }
            // 텍스트 형태
            benefitItem.style == "consolidateCashback" -> {
                // isLast is used only by the consolidated view; the expansion state and table
                // styling are applied before the log info and data are set.
                SimplifyConsolidateBenefitItemView(context, isLastItem = isLast).also {
                    it.setDefaultExpanded(benefitItem.defaultExpended)
                    it.applyTableStyle()
                }.apply {
                    // The log index is the item's position within this row, not within the whole
                    // table.
                    setImplicitLogInfo(index, -1, "table")
                    setData(benefitItem)
                }
            }
            else -> {
                SimplifyNormalBenefitItemView(context).also {
                    it.applyTableStyle()
                }.apply {
                    setImplicitLogInfo(index, -1, "table")
                    setData(benefitItem)
                }
            }
        }
    }
}
