/*
 * Shows a list of bundle options as rows, each built in code as a BundleSetOptionItemView.
 * setItems replaces the whole backing list and rebinds every row. onBindViewHolder hands each row
 * its item, the bundle set id and the one shared click listener, and the view holder binds the
 * view and sets two click handlers. A tap on a sold-out row is ignored, but its restock button
 * still reports to the listener.
 */
package com.telvilia.mobile.domain.sdp.business.interstellar.presentation.view.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.sdp.business.interstellar.presentation.view.widget.BundleSetOptionItemView
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSetListItem

internal class BundleSetOptionListAdapter(
    private val bundleSetId: Long,
    private val clickListener: OnBundleOptionItemClickListener
) : RecyclerView.Adapter<BundleSetOptionListAdapter.BundleSetOptionViewHolder>() {

    /**
     * Only setItems changes this list, so getItemCount and the bind positions always read the same
     * contents.
     */
    private val items = mutableListOf<BundleSetListItem.BundleListItemVO>()

    override fun onBindViewHolder(holder: BundleSetOptionViewHolder, position: Int) {
        holder.bind(items[position], bundleSetId, clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BundleSetOptionViewHolder =
        BundleSetOptionViewHolder(
            BundleSetOptionItemView(parent.context)
        ).apply {
            // A view built in code starts with no layout params, so the row is given full width
            // and wrap-content height here.
            itemView.layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

    /**
     * Replaces the contents wholesale, and notifyDataSetChanged rebinds every row because no diff
     * is computed. An empty list clears the rows.
     */
    fun setItems(bundleListItems: List<BundleSetListItem.BundleListItemVO>) {
        items.clear()
        items.addAll(bundleListItems)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    class BundleSetOptionViewHolder(
        private val optionView: BundleSetOptionItemView
    ) :
        RecyclerView.ViewHolder(optionView) {

        fun bind(
            bundleListItemVO: BundleSetListItem.BundleListItemVO,
            bundleSetId: Long,
            bundleSetOptionClickListener: OnBundleOptionItemClickListener
        ) {
            optionView.bindOptionItem(bundleListItemVO, bundleSetId)
            // The listeners are set again on every bind, so a recycled row always acts on the item
            // it now shows, not on the one it showed before.
            ClickHookDispatcher.setOnClickListener(optionView) {
                // A sold-out item ignores the tap. The restock button below still forwards its own
                // taps.
                if (!bundleListItemVO.soldOut) {
                    bundleSetOptionClickListener.onClickItem(bundleListItemVO)
                }
            }
            ClickHookDispatcher.setOnClickListener(optionView.restockButton) {
                bundleSetOptionClickListener.onClickRestockAlert(bundleListItemVO)
            }
        }
    }
}
