/*
 * Shows a fixed list of SimilarItem entries in a RecyclerView, with one of three holder kinds per
 * item. getItemViewType turns each item's type into an integer, onCreateViewHolder builds the
 * holder for that integer, and onBindViewHolder casts the item to the matching subclass before
 * binding. Missing items and unrecognised view types both fall back to the multi-item layout.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.similaritemswidget

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewSimilarMultiItemsBinding
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewSimilarSingleItemBinding
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SimilarItem
import com.telvilia.mobile.domain.sdp.presentation.view.widget.similaritemswidget.viewholder.SimilarFlexboxViewHolder
import com.telvilia.mobile.domain.sdp.presentation.view.widget.similaritemswidget.viewholder.SimilarMultiItemViewHolder
import com.telvilia.mobile.domain.sdp.presentation.view.widget.similaritemswidget.viewholder.SimilarSingleItemViewHolder
import com.google.android.flexbox.FlexboxLayout

class SimilarItemListAdapter(private val items: List<SimilarItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // A null item or null type yields NORMAL, so a position past the end of the list still
        // maps to the multi-item holder rather than failing.
        return items.getOrNull(position)?.type?.type ?: SimilarItem.ItemType.NORMAL.type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The safe casts below mean an item whose class does not match its holder reaches bind as
        // null instead of throwing ClassCastException.
        val model = items.getOrNull(position)

        if (holder is SimilarMultiItemViewHolder) {
            holder.bind(model as? SimilarItem.MultiSimilarItemVO)
        } else if (holder is SimilarSingleItemViewHolder) {
            holder.bind(model as? SimilarItem.SingleSimilarItemVO)
        } else if (holder is SimilarFlexboxViewHolder) {
            holder.bind(model as? SimilarItem.FlexboxSimilarItemVO)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            viewType == SimilarItem.ItemType.NORMAL.type -> {
                val binding = ProductDetailViewSimilarMultiItemsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                SimilarMultiItemViewHolder(binding)
            }
            viewType == SimilarItem.ItemType.SINGLE.type -> {
                val binding = ProductDetailViewSimilarSingleItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                SimilarSingleItemViewHolder(binding)
            }
            viewType == SimilarItem.ItemType.FLEXBOX.type-> {
                // Created in code without inflating an XML layout, so no layout params taken from
                // parent are set here.
                val flexboxLayout = FlexboxLayout(parent.context)
                SimilarFlexboxViewHolder(flexboxLayout)
            }
            else -> {
                // Any view type other than the three known values gets the same holder as NORMAL,
                // which matches the default chosen in getItemViewType.
                val binding = ProductDetailViewSimilarMultiItemsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                SimilarMultiItemViewHolder(binding)
            }
        }
    }

}
