/*
 * Shows a titled, three-column grid of selectable period options as a list item view. setData puts
 * the entity title in the header, gives the period list to the nested adapter and installs a
 * listener. The listener moves the selected flag to the tapped position, logs that item's action
 * and redraws the grid. The adapter binds each cell's title, selected state and click handler. A
 * selected cell posts a tooltip above itself, aligned to its column, and any cell click first
 * removes every tooltip for the context before reporting its position.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.periodinfo

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.common.model.dto.ToolTip
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.common.util.ViewUtils
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemPeriodBinding
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewPeriodInfoBinding
import com.telvilia.mobile.domain.sdp.redesign.dto.PeriodInfo
import com.telvilia.mobile.domain.sdp.redesign.dto.PeriodInfoEntity
import com.telvilia.mobile.domain.sdp.redesign.widget.tooltipmanager.Align
import com.telvilia.mobile.domain.sdp.redesign.widget.tooltipmanager.ToolTipManager
import com.telvilia.mobile.domain.sdp.redesign.widget.tooltipmanager.TooltipWrapper
import com.telvilia.mobile.domain.sdp.widget.GreyDividerDecoration
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.rds.elements.R
import com.telvilia.mobile.rds.parts.TooltipV2
import com.telvilia.mobile.rds.parts.util.getDrawableCompat

import kotlin.jvm.JvmOverloads

/**
 * 설명 : 주기 정보 아이템뷰
 */
class PeriodInfoView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IViewHolder<PeriodInfoEntity> {
    /**
     * Inflates the layout straight into this LinearLayout, so the title and grid are its children.
     */
    private val binding = ProductDetailViewPeriodInfoBinding.inflate(LayoutInflater.from(context), this)
    /**
     * One adapter lives for the life of this view and is reused across setData calls; only its
     * list and listener are replaced.
     */
    private val adapter = ProductDetailPeriodListAdapter()

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL

        binding.periodList.adapter = adapter
        // The span count of 3 must match the position % 3 column math in bindTooltip, or tooltip
        // arrows would sit over the wrong column.
        binding.periodList.layoutManager = GridLayoutManager(context, 3)
        val colorId = R.color.rds_transparent
        val dimenId = com.telvilia.mobile.domain.sdp.R.dimen.product_detail_divider_6
        // The same transparent spacer is added once per orientation, so gaps appear both between
        // rows and between columns.
        binding.periodList.addItemDecoration(GreyDividerDecoration(resources, colorId, dimenId, LinearLayout.VERTICAL))
        binding.periodList.addItemDecoration(GreyDividerDecoration(resources, colorId, dimenId, LinearLayout.HORIZONTAL))
        binding.periodList.setHasFixedSize(true)
    }

    /**
     * The entity is ignored; the padding is always 16dp left, 10dp top and bottom, and a narrower
     * 8dp right.
     */
    override fun applyPadding(entity: PeriodInfoEntity?) {
        val horizontal = dpToPx(16, context)
        val vertical = dpToPx(10, context)
        setPadding(horizontal, vertical, dpToPx(8, context), vertical)
    }

    override fun setData(entity: PeriodInfoEntity?, sender: ViewEventSender?) {
        // A null entity or inner model returns early, so the view keeps whatever title and periods
        // it showed before.
        val listModel = entity?.entity ?: return
        SdpTextUtil.setTextAttributes(binding.titleText, listModel.title)

        val periods = listModel.periods
        // With null periods the adapter keeps its previous list and listener.
        if (periods != null) {
            adapter.setPeriods(periods)
            adapter.notifyDataSetChanged()
            adapter.setOnItemSelectedListener(object : ProductDetailPeriodListAdapter.OnItemSelectedListener {
                override fun onItemSelected(position: Int) {
                    // Only the last flagged item is cleared. For example, with index 2 selected, a
                    // tap on 0 clears 2 and sets 0. A tap on the selected item clears it, sets it
                    // again and logs again.
                    periods.lastOrNull { it?.selected == true }?.selected = false
                    // An out-of-range position sets nothing, but the clear above has already run,
                    // leaving no item selected.
                    periods.getOrNull(position)?.apply {
                        selected = true
                        ComponentLogFacade.sendLog(action?.logging)
                    }
                    // A full redraw rebinds every cell, which posts a fresh tooltip for the newly
                    // selected one.
                    adapter.notifyDataSetChanged()
                }
            })
        }
    }

    class ProductDetailPeriodListAdapter :
            RecyclerView.Adapter<ProductDetailPeriodListAdapter.ProductDetailPeriodListViewHolder>() {

        class ProductDetailPeriodListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

        class ProductDetailPeriodListItemView @JvmOverloads constructor(
                context: Context,
                attrs: AttributeSet? = null,
                defStyleAttr: Int = 0
        ) : LinearLayout(context, attrs, defStyleAttr) {
            private val binding = ProductDetailViewItemPeriodBinding.inflate(LayoutInflater.from(context), this)

            init {
                this.orientation = VERTICAL
                this.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                this.gravity = Gravity.CENTER
                // The selector drawable follows isSelected, which bindSelected sets.
                this.background = context.getDrawableCompat(
                        com.telvilia.mobile.domain.sdp.R.drawable.sdp_selector_bundle_product_attribute_bg)
                val tenDp = 10
                setPadding(0, dpToPx(tenDp, context), 0, dpToPx(tenDp, context))
            }

            fun bindTooltip(toolTip: ToolTip?, position: Int) {
                if (toolTip == null) return
                val tooltipV2 = TooltipV2(context).apply {
                    setText(SdpTextUtil.buildText(toolTip.title))
                    setStyle(TooltipV2.Style.LARGE_SINGLE_LINE)
                    setArrowPosition(TooltipV2.ArrowPosition.BOTTOM)
                    setDuration(5000L)
                    // A tooltip that has not been measured yet reports 0 by 0, so the anchor is
                    // set only after its first layout.
                    if (width == 0 && height == 0) {
                        ViewUtils.runOnLayout(this) { setAnchorView(this@ProductDetailPeriodListItemView) }
                    }
                }
                // 3열 그리드이므로 3으로 모듈러 연산하여 각 셀의 열 위치에 따라 화살표를 적절한 위치에 배치
                val horizontalAlign = when (position % 3) {
                    // For example, position 4 gives 4 % 3 = 1, which centres the tooltip. The else
                    // branch is reached only for negative positions.
                    0 -> Align.Horizontal.ALIGN_LEFT
                    1 -> Align.Horizontal.CENTER
                    2 -> Align.Horizontal.ALIGN_RIGHT
                    else -> Align.Horizontal.CENTER
                }

                // Places the full-width tooltip above this cell; a tap on the tooltip removes only
                // this wrapper.
                val tooltipWrapper = ToolTipManager.createTooltip(context)
                        .setContentFullWidth(tooltipV2)
                        .align(horizontalAlign, Align.Vertical.ABOVE)
                        .attachTarget(this@ProductDetailPeriodListItemView)
                tooltipV2.setOnClickListener { onTooltipClick(tooltipWrapper) }
            }

            private fun onTooltipClick(tooltipWrapper: TooltipWrapper) {
                ToolTipManager.removeTooltip(context, tooltipWrapper)
            }

            fun bindClick(onItemSelectedListener: OnItemSelectedListener?, position: Int) {
                this@ProductDetailPeriodListItemView.setOnClickListener {
                    onItemClick(onItemSelectedListener, position)
                }
            }

            private fun onItemClick(onItemSelectedListener: OnItemSelectedListener?, position: Int) {
                // Clearing tooltips before notifying keeps the old selection's tooltip from
                // staying up when the redraw posts the new one.
                ToolTipManager.removeAllTooltips(context)
                onItemSelectedListener?.onItemSelected(position)
            }

            private fun showTooltipDeferred(toolTip: ToolTip?, position: Int) {
                bindTooltip(toolTip, position)
            }

            fun bindSelected(selected: Boolean?, toolTip: ToolTip?, position: Int) {
                // A null selected value counts as not selected.
                this.isSelected = selected == true
                // post runs the tooltip after the current bind and layout pass, once this cell is
                // attached and can serve as the anchor.
                if (selected == true) post { showTooltipDeferred(toolTip, position) }
            }

            fun bindTitle(title: String?) {
                binding.titleText.setText(StringUtil.nullToEmpty(title))
            }

        }

        private var periods: List<PeriodInfo?>? = null
        private var listener: OnItemSelectedListener? = null

        override fun getItemCount(): Int = CollectionUtil.size(periods)

        interface OnItemSelectedListener {
            fun onItemSelected(position: Int)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductDetailPeriodListViewHolder {
            return ProductDetailPeriodListViewHolder(ProductDetailPeriodListItemView(parent.context))
        }

        /**
         * The cast holds because onCreateViewHolder only ever creates
         * ProductDetailPeriodListItemView. A null entry skips binding, so a recycled cell keeps
         * its old title, state and click.
         */
        override fun onBindViewHolder(holder: ProductDetailPeriodListViewHolder, position: Int) {
            holder.itemView.run {
                with(this as ProductDetailPeriodListItemView) {
                    periods?.get(position)?.apply {
                        bindTitle(title)
                        bindSelected(selected, tooltip, position)
                        // The listener is read at bind time, so a cell bound before
                        // setOnItemSelectedListener keeps the older listener until it is rebound.
                        bindClick(listener, position)
                    }
                }
            }
        }

        /**
         * Stores the caller's list reference, the same list that setData's listener mutates. The
         * caller must call notifyDataSetChanged itself.
         */
        fun setPeriods(periods: List<PeriodInfo?>?) {
            this.periods = periods
        }

        fun setOnItemSelectedListener(onItemSelectedListener: OnItemSelectedListener) {
            this.listener = onItemSelectedListener
        }
    }
}
