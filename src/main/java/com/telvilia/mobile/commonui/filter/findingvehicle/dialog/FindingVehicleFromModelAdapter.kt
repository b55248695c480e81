/*
 * Holds the dropdown rows for the model-based vehicle search. setItems replaces the whole list and
 * redraws every row. Each row reports a tap with its own row data to clickAction.
 */
package com.telvilia.mobile.commonui.filter.findingvehicle.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.commonui.databinding.ItemRecyclerFindingVehicleDropdownBinding

internal class FindingVehicleFromModelAdapter(private val clickAction: ((FindingVehicleFromModelData) -> Unit)) : RecyclerView.Adapter<FindingVehicleFromModelViewHolder>() {

    private val items = mutableListOf<FindingVehicleFromModelData>()

    init {
        setHasStableIds(true)
    }

    /**
     * Copies the entries into the adapter's list, so later edits to the passed list do not affect
     * the adapter until setItems is called again.
     */
    fun setItems(list: List<FindingVehicleFromModelData>) {
        this.items.clear()
        this.items += list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Uses stableId, which gives rows with the same key the same number across setItems calls.
     */
    override fun getItemId(position: Int): Long = items[position].stableId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FindingVehicleFromModelViewHolder {
        val binding = ItemRecyclerFindingVehicleDropdownBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FindingVehicleFromModelViewHolder(binding, clickAction)
    }

    override fun onBindViewHolder(holder: FindingVehicleFromModelViewHolder, position: Int) {
        holder.bind(items[position])
    }
}
