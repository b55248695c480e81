/*
 * Backs a horizontal list of coupon tips. setItems replaces the whole list and redraws everything,
 * and each bound view is told whether it is the list's only item. findSelectedPosition reads the
 * selection flag from each tip's local entity.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.product.CouponTipVO
import com.telvilia.mobile.domain.cart.business.interstitial.dto.toLocalEntity
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget.CouponTipItemView

class CouponTipListAdapter: RecyclerView.Adapter<CouponTipItemViewHolder>() {
    private val items: MutableList<CouponTipVO> = mutableListOf()

    fun setItems(list: List<CouponTipVO>?) {
        // A null list leaves the adapter empty, which is how clear works.
        items.clear()
        list?.let {
            items.addAll(it)
        }
        // A full refresh is used because the contents are replaced wholesale with no diff.
        notifyDataSetChanged()
    }

    fun clear() {
        setItems(null)
    }

    // Returns the last position whose item is selected, or -1 when none is
    fun findSelectedPosition(): Int {
        var position = -1
        // The scan does not stop early, so with tips 1 and 3 selected the result is 3.
        items.forEachIndexed { index, item ->
            if (item.toLocalEntity().isSelected) {
                position = index
            }
        }

        return position
    }

    override fun onBindViewHolder(holder: CouponTipItemViewHolder, position: Int) {
        // A list of one tip gets its single-item width, and any longer list gives every tip the
        // other width.
        holder.bind(items[position], itemCount == 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponTipItemViewHolder {
        // Views are built in code for every viewType, as only one kind of row exists.
        return CouponTipItemViewHolder(
            tipView = CouponTipItemView(
                context = parent.context
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
