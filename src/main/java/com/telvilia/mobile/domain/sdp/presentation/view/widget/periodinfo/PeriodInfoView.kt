/*
 * Shows a subscription-period picker: a title plus a three-column grid of selectable period cells,
 * bound from a PeriodInfoEntity. setData writes the title, then hands the periods list and the
 * scoped module store to the nested adapter. It also installs a listener that moves the selected
 * flag to the tapped item, sends click and implicit logs, and rebinds the whole grid. Each
 * selected cell posts a tooltip above itself through the store's tooltip manager, and tapping any
 * cell first removes all tooltips. bindScopedModuleStore must run before setData, because setData
 * passes the adapter only the store held at that moment.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.periodinfo

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemPeriodBinding
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewPeriodInfoBinding
import com.telvilia.mobile.domain.sdp.dto.PeriodInfo
import com.telvilia.mobile.domain.sdp.dto.PeriodInfoEntity
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ToolTip
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStore
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStoreBinder
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.ViewUtils
import com.telvilia.mobile.domain.sdp.presentation.view.widget.GreyDividerDecoration
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tooltipmanager.Align
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil
import com.telvilia.mobile.rds.elements.R
import com.telvilia.mobile.rds.parts.TooltipV2
import com.telvilia.mobile.rds.parts.util.getDrawableSafely

@CommonViewTypeInList(type = "PRODUCT_DETAIL_SUBSCRIBE_PERIOD_INFO")
class PeriodInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), IViewHolder<PeriodInfoEntity>, ProductDetailScopedModuleStoreBinder {
    /**
     * Passing this as the parent attaches the inflated layout directly to this LinearLayout.
     */
    private val binding: ProductDetailViewPeriodInfoBinding = ProductDetailViewPeriodInfoBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * A single adapter lives as long as the view; setData swaps its items instead of replacing it.
     */
    private val adapter: ProductDetailPeriodListAdapter = ProductDetailPeriodListAdapter()
    /**
     * Stays null until bindScopedModuleStore runs; the adapter receives it only inside setData.
     */
    private var scopedModuleStore: ProductDetailScopedModuleStore? = null

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL

        binding.periodContainer.adapter = adapter
        // Three columns; showTooltip relies on this count when it picks an alignment from position
        // % 3.
        binding.periodContainer.layoutManager = GridLayoutManager(context, 3)
        // The two decorations below differ only in their last argument.
        binding.periodContainer.addItemDecoration(
            GreyDividerDecoration(
                resources,
                R.color.rds_transparent,
                com.telvilia.mobile.domain.sdp.R.dimen.product_detail_divider_6,
                1
            )
        )
        binding.periodContainer.addItemDecoration(
            GreyDividerDecoration(
                resources,
                R.color.rds_transparent,
                com.telvilia.mobile.domain.sdp.R.dimen.product_detail_divider_6,
                0
            )
        )
        binding.periodContainer.setHasFixedSize(true)
    }

    /**
     * The entity is ignored, so the padding is fixed. setPadding takes left, top, right, bottom,
     * so horizontalPadding (16dp) applies only on the left, 8dp on the right and 10dp top and
     * bottom.
     */
    override fun adjustStyle(entity: PeriodInfoEntity?) {
        val horizontalPadding= 16.dpToPixels(context)
        val verticalPadding = 10.dpToPixels(context)
        val endPadding= 8.dpToPixels(context)
        setPadding(horizontalPadding, verticalPadding, endPadding, verticalPadding)
    }

    override fun bindScopedModuleStore(scopedModuleStore: ProductDetailScopedModuleStore) {
        this.scopedModuleStore = scopedModuleStore
    }

    /**
     * A null entity or null inner entity leaves the view unchanged, keeping the previous title,
     * items and listener.
     */
    override fun setData(entity: PeriodInfoEntity?) {
        entity?.entity?.let {
            SdpTextUtil.setPlainText(binding.deliveryPeriod, it.title)
            // Returns from the let block only, so the title is already set while the adapter keeps
            // its old items and listener.
            val periods = it.periods ?: return@let
            adapter.setItems(periods)
            adapter.setScopedModuleStore(scopedModuleStore)
            adapter.notifyDataSetChanged()
            // The listener captures the same list the adapter shows. Selection therefore lives in
            // the PeriodInfo objects themselves, and the rebind below reads the flags back from
            // them.
            adapter.setOnItemSelectedListener(object : ProductDetailPeriodListAdapter.OnItemSelectedListener {
                override fun onItemSelected(position: Int) {
                    // findLast clears only the last selected item. For example, with items 0 and 2
                    // selected, tapping 1 clears 2, leaves 0 selected and selects 1.
                    val previousItem = it.periods.findLast { info -> info?.selected == true }
                    previousItem?.selected = false
                    // getOrNull covers an out-of-range position; the old selection is still
                    // cleared and no click log is sent.
                    val item = it.periods.getOrNull(position)
                    if (item != null) {
                        item.selected = true
                        ComponentLogFacade.sendClickLogs(item.action?.logging)
                    }
                    // Sent for every tap, even when no item was found at position.
                    ImplicitLoggingUtil.sendImplicitLog(this@PeriodInfoView, emptyArray(), "LIST_ITEM", position)
                    // This rebinds every cell, so the newly selected cell posts a fresh tooltip in
                    // bindSelected.
                    adapter.notifyDataSetChanged()
                }
            })
        }
    }

    private class ProductDetailPeriodListAdapter : RecyclerView.Adapter<ProductDetailPeriodListAdapter.ProductDetailPeriodListViewHolder>() {
        private var scopedModuleStore: ProductDetailScopedModuleStore? = null
        private var items: List<PeriodInfo?>? = null
        private var listener: OnItemSelectedListener? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductDetailPeriodListViewHolder {
            return ProductDetailPeriodListViewHolder(ProductDetailPeriodListItemView(parent.context))
        }

        /**
         * The cast holds because onCreateViewHolder only ever creates
         * ProductDetailPeriodListItemView. For a null item, a recycled cell keeps the title,
         * selection and click listener from its previous binding.
         */
        override fun onBindViewHolder(holder: ProductDetailPeriodListViewHolder, position: Int) {
            val itemView = holder.itemView as ProductDetailPeriodListItemView
            itemView.setScopedModuleStore(scopedModuleStore)
            items?.get(position)?.let { item ->
                itemView.apply {
                    setTitle(item.title)
                    bindSelected(item.selected, item.tooltip, position)
                    setOnRowClickListener(listener = listener, position = position)
                }
            }
        }

        override fun getItemCount(): Int {
            return CollectionUtil.size(items)
        }

        /**
         * Keeps the caller's list reference, so edits made by the selection listener appear on the
         * next bind.
         */
        fun setItems(items: List<PeriodInfo?>?) {
            this.items = items
        }

        fun setOnItemSelectedListener(listener: OnItemSelectedListener) {
            this.listener = listener
        }

        fun setScopedModuleStore(scopedModuleStore: ProductDetailScopedModuleStore?) {
            this.scopedModuleStore = scopedModuleStore
        }

        interface OnItemSelectedListener {
            fun onItemSelected(position: Int)
        }

        private class ProductDetailPeriodListViewHolder(v: View) :
            RecyclerView.ViewHolder(v)

        private class ProductDetailPeriodListItemView @JvmOverloads constructor(
            context: Context, 
            attrs: AttributeSet? = null,
            defStyleAttr: Int = 0
        ) :
            LinearLayout(context, attrs, defStyleAttr) {
            private val binding: ProductDetailViewItemPeriodBinding = ProductDetailViewItemPeriodBinding.inflate(
                LayoutInflater.from(context),
                this
            )
            private var scopedModuleStore: ProductDetailScopedModuleStore? = null

            init {
                orientation = VERTICAL
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                gravity = Gravity.CENTER

                background = context.getDrawableSafely(com.telvilia.mobile.domain.sdp.R.drawable.sdp_selector_bundle_product_attribute_bg)
                setPadding(0, 10.dpToPixels(context), 0, 10.dpToPixels(context))
            }

            fun setScopedModuleStore(scopedModuleStore: ProductDetailScopedModuleStore?) {
                this.scopedModuleStore = scopedModuleStore
            }

            /**
             * A null flag counts as unselected. The tooltip is posted to run after this cell is
             * laid out, and each bind of a selected cell posts another tooltip.
             */
            fun bindSelected(selected: Boolean?, tip: ToolTip?, position: Int) {
                isSelected = selected == true
                if (selected == true) post { showTooltip(tip, position) }
            }

            /**
             * A null tip shows nothing.
             */
            fun showTooltip(tip: ToolTip?, position: Int) {
                tip?.let {
                    val tooltip = TooltipV2(context)
                    tooltip.text = SdpTextUtil.buildSpannable(tooltip.context, it.title)
                    tooltip.style = TooltipV2.Style.LARGE_SINGLE_LINE
                    tooltip.arrowPosition = TooltipV2.ArrowPosition.BOTTOM
                    tooltip.show(5_000L)
                    // Not measured yet: align the arrow once the tooltip has been laid out
                    if (tooltip.width == 0 && tooltip.height == 0) {
                        ViewUtils.onViewLayout(tooltip) { tooltip.alignArrowXWithAnchor(this@ProductDetailPeriodListItemView) }
                    }
                    // Align by the item's column in the three-column grid
                    val horizontal = when (position % 3) {
                        0 -> Align.Horizontal.ALIGN_LEFT
                        1 -> Align.Horizontal.CENTER
                        2 -> Align.Horizontal.ALIGN_RIGHT
                        else -> Align.Horizontal.CENTER
                    }
                    // When the store or its manager is null, wrapper stays null and the manager
                    // never attaches the tooltip, although show has already been called.
                    val wrapper = scopedModuleStore?.lazyToolTipManagerV2?.value?.createTooltip(context)?.also { 
                        it.setContent(tooltip)
                        it.setAlignment(horizontal, Align.Vertical.ABOVE)
                        it.attachTo(this@ProductDetailPeriodListItemView)
                    }
                    // Tapping the tooltip asks the manager to remove it; wrapper may be null here.
                    ClickHookDispatcher.setOnClickListener(tooltip) { scopedModuleStore?.lazyToolTipManagerV2?.value?.removeTooltip(wrapper) }
                }
            }

            /**
             * Existing tooltips are removed before the listener rebinds, so only the new
             * selection's tooltip stays. position is the value captured at bind time.
             */
            fun setOnRowClickListener(listener: OnItemSelectedListener?, position: Int) {
                ClickHookDispatcher.setOnClickListener(this) { 
                    scopedModuleStore?.lazyToolTipManagerV2?.value?.removeAll()
                    listener?.onItemSelected(position)
                }
            }

            /**
             * A null title is shown as the result of nullToEmpty.
             */
            fun setTitle(title: String?) {
                binding.optionTitle.text = StringUtil.nullToEmpty(title)
            }
        }
    }
}
