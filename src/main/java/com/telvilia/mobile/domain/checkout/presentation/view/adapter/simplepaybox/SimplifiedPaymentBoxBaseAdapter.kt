/*
 * Base RecyclerView adapter for single-choice lists in the simplified pay box; subclasses only
 * supply how an item's text is bound. selectedPosition decides which row draws as selected, and a
 * tap is forwarded as the row's position to itemClickListener. The adapter never changes
 * selectedPosition or calls notify itself, so the caller must update it and refresh the list.
 * getItemCount reads the mutable itemList directly.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.simplepaybox

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.checkout.R

abstract class SimplifiedPaymentBoxBaseAdapter<T>(private val context: Context, var itemList: List<T>)
    : RecyclerView.Adapter<SimplifiedPaymentBoxBaseAdapter.VH<T>>() {

    /**
     * Defaults to 0, so the first row starts selected; a value outside 0 until itemList.size
     * leaves no row selected.
     */
    var selectedPosition = 0
    var itemClickListener: OnItemClickListener? = null

    class VH<T> constructor(
            itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        val titleView: TextView by lazy {
            findTitleView(itemView)
        }

        val selectButton: Button by lazy {
            findSelectButton(itemView)
        }

        private val divider: View by lazy {
            findDivider(itemView)
        }


        private fun findDivider(itemView: View): View {
            return itemView.findViewById(R.id.divider)
        }

        private fun findSelectButton(itemView: View): Button {
            return itemView.findViewById(R.id.btn_select_item)
        }

        private fun findTitleView(itemView: View): TextView {
            return itemView.findViewById(R.id.tv_item)
        }

        fun updateSelection(data: T, isSelect: Boolean) {
            // Sets isSelected on the row and the button, and picks a blue or grey radio circle as
            // the button background.
            itemView.isSelected = isSelect

            if (isSelect)
                selectButton.setBackgroundResource(R.drawable.checkout_radiobtn_blue_circle)
            else
                selectButton.setBackgroundResource(R.drawable.checkout_radio_btn_grey_circle)

            selectButton.isSelected = isSelect
        }
    }

    abstract fun bindItemText(data: T, isSelect: Boolean, textView: TextView)

    override fun onBindViewHolder(holder: VH<T>, position: Int) {
        // Both calls receive the same selected flag, which is computed from selectedPosition.
        holder.updateSelection(itemList[position], (position == selectedPosition))
        bindItemText(itemList[position], (position == selectedPosition), holder.titleView)
        ClickHookDispatcher.setOnClickListener(holder.itemView) {
            // Only this row's button is marked immediately; the other rows keep their look until
            // they are rebound.
            if (!holder.selectButton.isSelected) {
                holder.selectButton.isSelected = true
            }

            // Reports the position the row was bound at.
            itemClickListener?.onItemClick(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH<T> {
        val view = LayoutInflater.from(context)
                .inflate(R.layout.checkout_simply_pay_box_payment_box_item, parent, false)
        return VH(view)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
