/*
 * Displays one option row and forwards taps on it. The click listener is set once in init and
 * reads the data field. bind overwrites that field each time the holder is reused, so a tap
 * reports the return value of the option currently bound.
 */
package com.telvilia.mobile.commonui.widget.dialog

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.ItemRecyclerSimpleSingleSelectBinding
import com.telvilia.mobile.foundation.util.view.setVisible

internal class SimpleSingleSelectViewHolder<T>(private val binding: ItemRecyclerSimpleSingleSelectBinding,
                                               private val onItemClickAction: (Any?) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private var data: Any? = null

    init {
        with(binding) {
            ClickHookDispatcher.setOnClickListener(root) {
                // An option whose return value is null ignores taps.
                this@SimpleSingleSelectViewHolder.data?.run {
                    onItemClickAction(this)
                }
            }
        }
    }

    fun bind(data: SimpleSingSelectData<*>) {
        this.data = data.returnData
        binding.nameView.text = data.name
        // Selected rows get blue text and a visible check icon, and other rows get gray text with
        // the icon hidden.
        binding.nameView.setTextColor(ContextCompat.getColor(itemView.context, if (data.isSelected) R.color.rds_blue_600 else R.color.rds_gray_900))
        binding.checkedIconView.setVisible(data.isSelected)
    }
}
