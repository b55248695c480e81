/*
 * Adapts lego data for a pager, with optional endless looping. The current count provider first
 * maps each adapter position to a real data position. That real position is then passed to the
 * inherited processor to get the view type, the data and the data index. Looping stays off until
 * setLoopEnabled(true) swaps in the looping provider.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder.lazy

import android.content.Context

import com.telvilia.mobile.commonui.template.LegoDOMConfig

class ViewPagerLegoPieceAdapter(
    context: Context,
    legoDOMConfig: LegoDOMConfig
) : LegoPieceAdapter(context, legoDOMConfig) {
    /**
     * Starts as non-looping and is never set to null here, so the null fallbacks below only guard
     * the declared type.
     */
    private var itemCountProvider: ViewPagerItemCountProvider? = NonLoopItemCountProvider(processor)

    override fun onBindViewHolder(holder: TemplateNodeViewHolder, position: Int) {
        val actualPosition = itemCountProvider?.getRealItemPosition(position) ?: 0
        val dataIndex = processor.calculateDataIndexForViewType(actualPosition)
        // The holder receives the computed data index, not the adapter position, as its position
        // argument.
        holder.bind(
            processor.getLegoData(actualPosition),
            dataIndex
        )
    }

    override fun getItemCount(): Int {
        return itemCountProvider?.getItemCount() ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        val actualPosition = itemCountProvider?.getRealItemPosition(position) ?: 0
        return processor.getItemViewType(actualPosition)
    }

    fun setLoopEnabled(enabled: Boolean) {
        this.itemCountProvider = if (enabled) LoopItemCountProvider(processor) else NonLoopItemCountProvider(processor)
    }

    /**
     * Returns the real data count, without the Int.MAX_VALUE inflation of loop mode.
     */
    fun getRealItemCount2(): Int {
        return itemCountProvider?.getRealItemCount() ?: 0
    }

    private class LoopItemCountProvider(
        private val lazyNodeProcessor: LazyNodeForAdapterProcessor
    ) : ViewPagerItemCountProvider {
        /**
         * With more than one real item the pager reports Int.MAX_VALUE pages so it can keep
         * scrolling; one or zero items are reported as they are.
         */
        override fun getItemCount() = getRealItemCount().let { if (it > 1) Int.MAX_VALUE else it }
        override fun getRealItemCount() = lazyNodeProcessor.getItemCount()
        /**
         * Wraps positions onto the data: with 3 items, position 7 maps to 7 % 3 = 1. With zero
         * items the reported count is 0, so RecyclerView requests no position.
         */
        override fun getRealItemPosition(position: Int) = position % getRealItemCount()
    }

    private class NonLoopItemCountProvider(
        private val lazyNodeProcessor: LazyNodeForAdapterProcessor
    ) : ViewPagerItemCountProvider {
        override fun getItemCount() = getRealItemCount()
        override fun getRealItemCount() = lazyNodeProcessor.getItemCount()
        override fun getRealItemPosition(position: Int) = position
    }
}
