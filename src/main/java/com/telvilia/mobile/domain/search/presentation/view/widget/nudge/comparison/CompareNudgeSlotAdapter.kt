/*
 * Feeds a RecyclerView with comparison slots, where a null entry stands for an empty slot. Each
 * bind hands that slot's model to its view holder. The listener is passed to each holder when it
 * is created, so setListener should be called before the list is first laid out; holders that
 * already exist keep the listener they were given.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.nudge.comparison

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.domain.search.databinding.ItemSrpCompareNudgeSlotBinding
import com.telvilia.mobile.domain.search.presentation.model.ComparisonProductUiModel

class CompareNudgeSlotAdapter : RecyclerView.Adapter<CompareNudgeSlotViewHolder>() {

    private var listener: ComparisonNudgeListener? = null
    private val items = mutableListOf<ComparisonProductUiModel?>()

    fun setListener(listener: ComparisonNudgeListener?) {
        this.listener = listener
    }

    /**
     * Clearing first makes the list match newItems exactly, nulls included. notifyDataSetChanged
     * then rebinds every row, since no diff is computed.
     */
    fun replaceItems(newItems: List<ComparisonProductUiModel?>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompareNudgeSlotViewHolder {
        val binding = ItemSrpCompareNudgeSlotBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CompareNudgeSlotViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: CompareNudgeSlotViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size
}
