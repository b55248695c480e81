/*
 * Draws one dropdown row in one of four states and passes taps on the row, with its current data,
 * to clickAction.
 */
package com.telvilia.mobile.commonui.filter.findingvehicle.dialog

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.ItemRecyclerFindingVehicleDropdownBinding

internal class FindingVehicleFromModelViewHolder(private val binding: ItemRecyclerFindingVehicleDropdownBinding, private val clickAction: ((FindingVehicleFromModelData) -> Unit)) : RecyclerView.ViewHolder(binding.root) {

    private var data: FindingVehicleFromModelData? = null

    /**
     * data stays null until the first bind, so a tap before then is dropped.
     */
    init {
        ClickHookDispatcher.setOnClickListener(binding.dropdownItem) {
            data?.let(clickAction)
        }
    }

    /**
     * Loading takes priority over error, so a row with both flags set shows loadingText with no
     * icon. Every state is disabled except a loaded, error-free row with children. For example,
     * with both flags false, three children and a null selectedItemName, the row shows defaultText
     * and is enabled.
     */
    fun bind(data: FindingVehicleFromModelData) {
        this.data = data
        binding.dropdownItem.apply {
            if (data.isLoading) {
                isEnabled = false
                setStartIcon(null)
                text = data.data.loadingText
            } else if (data.isError) {
                isEnabled = false
                val startIcon = ContextCompat.getDrawable(context, R.drawable.rds_ic_attention_fill)
                setStartIcon(startIcon)
                text = data.data.errorText
            } else {
                if (data.children.isNotEmpty()) {
                    isEnabled = true
                    setStartIcon(null)
                    text = data.selectedItemName ?: data.data.defaultText
                } else {
                    isEnabled = false
                    setStartIcon(null)
                    text = data.data.defaultText
                }
            }
        }
    }
}
