/*
 * Wraps each supplied vehicle-detail entry with a flag that says whether its id matches the
 * preselected entry. It then binds the wrapped entries into rows that pass taps to the caller's
 * clickAction.
 */
package com.telvilia.mobile.commonui.filter.findingvehicle.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleByModelDetailVO
import com.telvilia.mobile.commonui.databinding.ItemRecyclerFindingVehicleDetailBinding

internal class FindingVehicleDetailAdapter(
    initialItems: List<FindingVehicleByModelDetailVO>,
    vo: FindingVehicleByModelDetailVO?,
    private val clickAction: ((FindingVehicleByModelDetailVO) -> Unit)
) : RecyclerView.Adapter<FindingVehicleDetailViewHolder>() {

    /**
     * Built once from the constructor list. A null vo marks no row as selected, and every entry
     * that shares vo's id is marked.
     */
    private val items = initialItems.map { data -> FindingVehicleDetailData(data, vo?.id == data.id) }

    init {
        setHasStableIds(true)
    }

    override fun onBindViewHolder(holder: FindingVehicleDetailViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FindingVehicleDetailViewHolder {
        val binding = ItemRecyclerFindingVehicleDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FindingVehicleDetailViewHolder(binding, clickAction)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Row ids are the entries' own ids, which setHasStableIds(true) in init relies on.
     */
    override fun getItemId(position: Int): Long = items[position].data.id
}
