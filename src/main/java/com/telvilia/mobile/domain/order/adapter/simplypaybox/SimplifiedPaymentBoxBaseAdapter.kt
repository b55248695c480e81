/*
 * Provides a generic single-choice list. Subclasses fill each row's text through bindItem, while
 * this base class inflates the rows and marks the row at selectedPosition with a blue circle and
 * every other row with a grey one. Taps are reported to OnItemClickListener with the bound
 * position. The adapter itself never changes selectedPosition, so the caller has to update it and
 * notify the adapter before the highlight moves.
 */
package com.telvilia.mobile.domain.order.adapter.simplypaybox

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.checkout.R

abstract class SimplifiedPaymentBoxBaseAdapter<T>(private var context: Context, itemList: List<T>) : RecyclerView.Adapter<SimplifiedPaymentBoxBaseAdapter.VH<T>>() {

    var items: List<T> = itemList
    /**
     * Starts at 0, so the first row is highlighted until the caller changes this value.
     */
    var selectedPosition = 0
    var onItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH<T> {
        val view = LayoutInflater.from(context)
                .inflate(R.layout.checkout_simply_pay_box_payment_box_item, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(holder: VH<T>, position: Int) {
        // Both the base styling and the subclass text receive the same selected flag, computed
        // from selectedPosition.
        holder.bindSelected(items[position], position == selectedPosition)
        bindItem(items[position], position == selectedPosition, holder.textView)

        // A tap only flags the tapped row's button as selected. It does not change backgrounds or
        // clear the previously selected row.
        holder.itemView.setOnClickListener {
            if (!holder.selectBtn.isSelected) {
                holder.selectBtn.isSelected = true
            }
            onItemClickListener?.onItemClick(position)
        }
    }

    override fun getItemCount() = items.size

    abstract fun bindItem(data: T, isSelected: Boolean, textView: TextView)

    class VH<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView by lazy { itemView.findViewById<TextView>(R.id.tv_item) }
        val selectBtn: Button by lazy { itemView.findViewById<Button>(R.id.btn_select_item) }
        val divider: View by lazy { itemView.findViewById<View>(R.id.divider) }

        // Keeps the row's selected state, its button's selected state and the button's background
        // circle consistent with the flag passed in.
        fun bindSelected(data: T, isSelected: Boolean) {
            itemView.isSelected = isSelected
            if (isSelected) {
                selectBtn.setBackgroundResource(R.drawable.checkout_radiobtn_blue_circle)
            } else {
                selectBtn.setBackgroundResource(R.drawable.checkout_radio_btn_grey_circle)
            }
            selectBtn.isSelected = isSelected

        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
