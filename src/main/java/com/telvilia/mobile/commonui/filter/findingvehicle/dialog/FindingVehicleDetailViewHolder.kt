/*
 * Holds one row of the detail list. bind stores the wrapped entry and shows its name. A selected
 * entry shows the name in blue with the check icon visible. Any other entry shows the name in gray
 * with the icon gone.
 */
package com.telvilia.mobile.commonui.filter.findingvehicle.dialog

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleByModelDetailVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.ItemRecyclerFindingVehicleDetailBinding

internal class FindingVehicleDetailViewHolder(
    private val binding: ItemRecyclerFindingVehicleDetailBinding,
    private val clickAction: (FindingVehicleByModelDetailVO) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private var data: FindingVehicleDetailData? = null

    /**
     * The listener is set once per holder and reads whichever entry was bound last, so a recycled
     * holder reports its current row. A tap before the first bind does nothing.
     */
    init {
        ClickHookDispatcher.setOnClickListener(itemView) {
            data?.let {
                clickAction.invoke(it.data)
            }
        }
    }

    fun bind(data: FindingVehicleDetailData) {
        this.data = data
        binding.textView.text = data.data.name
        if (data.isSelectedItem) {
            binding.textView.setTextColor(ContextCompat.getColor(itemView.context, R.color.rds_blue_600))
            binding.checkedIconView.visibility = View.VISIBLE
        } else {
            binding.textView.setTextColor(ContextCompat.getColor(itemView.context, R.color.rds_gray_900))
            binding.checkedIconView.visibility = View.GONE
        }
    }
}
