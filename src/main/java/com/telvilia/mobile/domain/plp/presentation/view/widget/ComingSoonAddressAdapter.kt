/*
 * Adapter for a list of TextAttributeVO rows. It creates a ComingSoonAddressItemViewHolder for
 * each row and gives it that row's item and the shared click callback to bind.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.plp.databinding.ItemComingSoonAddressBinding

class ComingSoonAddressAdapter : RecyclerView.Adapter<ComingSoonAddressItemViewHolder>() {

    /**
     * Starts empty, so getItemCount returns 0 and no rows are shown.
     */
    private var items: List<TextAttributeVO> = emptyList()
    /**
     * Passed unchanged to every holder; while it is null, taps on rows do nothing.
     */
    private var onItemClick: ((CharSequence) -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ) = ComingSoonAddressItemViewHolder(
        binding = ItemComingSoonAddressBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ),
    )

    override fun onBindViewHolder(
        holder: ComingSoonAddressItemViewHolder,
        position: Int,
    ) {
        holder.bind(item = items[position], onItemClick = onItemClick)
    }

    override fun getItemCount() = items.size

}
