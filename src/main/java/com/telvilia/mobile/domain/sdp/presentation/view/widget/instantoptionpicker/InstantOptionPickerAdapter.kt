/*
 * Supplies option rows to a RecyclerView from the info passed to bindOptionInfo, which stores the
 * items and layout settings and then refreshes every row. Every position reports the same view
 * type, so onCreateViewHolder picks the holder kind from the adapter's current settings.
 * onBindViewHolder then hands each item, which may be null, to that holder.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.instantoptionpicker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.dto.OptionPickerItem
import com.telvilia.mobile.domain.sdp.dto.OptionPickerItemInfo
import com.telvilia.mobile.domain.sdp.presentation.view.widget.instantoptionpicker.view.ImageOptionView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.instantoptionpicker.view.TextOptionView

internal class InstantOptionPickerAdapter : RecyclerView.Adapter<OptionViewHolder>() {

    /**
     * Stays null until bindOptionInfo gets non-null info, so getItemCount is zero and no bind runs
     * before then.
     */
    private var items: List<OptionPickerItem?>? = null
    private var optionType = "LINEAR"
    private var optionItemType: String = "TEXT"
    private var columnNumber: Int = 4

    override fun getItemViewType(position: Int): Int = 0

    override fun onBindViewHolder(
        holder: OptionViewHolder,
        position: Int,
    ) {
        if (holder is InstantOptionPickerItemViewHolder) {
            holder.bind(items?.get(position))
        } else {
            holder.bindItem(items?.get(position))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): OptionViewHolder {
        // Image items take priority over layout: IMAGE with LINEAR gives an ImageOptionView holder
        // with the grid flag false, and TEXT with GRID gives a grid TextOptionView holder. Only
        // TEXT with a non-grid layout inflates the XML item.
        if (optionItemType == "IMAGE") {
            return OptionViewHolder(optionType == "GRID", columnNumber, ImageOptionView(parent.context))
        }

        if (optionType == "GRID") {
            return OptionViewHolder(true, columnNumber, TextOptionView(parent.context))
        }

        return InstantOptionPickerItemViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.product_detail_view_instant_option_picker_item_view,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = items?.size ?: 0

    /**
     * Null info is ignored and the previous state is kept. Null type fields keep their last
     * values, but columnNumber is always overwritten.
     */
    fun bindOptionInfo(itemInfo: OptionPickerItemInfo?) {
        if (itemInfo != null) {
            items = itemInfo.items
            itemInfo.optionType?.let { optionType = it }
            itemInfo.optionItemType?.let { optionItemType = it }
            columnNumber = itemInfo.columnNumber
            notifyDataSetChanged()
        }
    }
}
