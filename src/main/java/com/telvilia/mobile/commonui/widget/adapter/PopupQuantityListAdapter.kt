/*
 * Lists quantities from a maximum down to 1 for a popup picker and highlights the row equal to the
 * selected quantity. updateQuantities fills the list and sets the selection. onBindViewHolder
 * compares each row with the selection and passes the colors to the holder's bind. A tap on a
 * different quantity moves the selection, rebinds every row and reports it with true. A tap on the
 * current quantity only reports it with false.
 */
package com.telvilia.mobile.commonui.widget.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.WidgetUtil

class PopupQuantityListAdapter(private val itemClickListener: OnItemClickListener?) : RecyclerView.Adapter<PopupQuantityListAdapter.QuantityItemViewHolder>() {

    private val quantities: MutableList<Int> = ArrayList()
    private var selectedQuantity = 0
    private var textColor: Int? = null
    private var selectedColorHex: String? = null

    class QuantityItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val quantityTextView: TextView = itemView.findViewById(R.id.quantity_text_view)
        val itemContainer: View = itemView.findViewById(R.id.item_container)

        /**
         * A non-null text color overrides the layout's color. A selected row gets a background
         * chosen from the uppercased selectedColorHex, so "#ffffff" also matches, and null falls
         * to the default branch. Unselected rows become transparent.
         */
        fun bind(quantity: Int, isSelected: Boolean, textColor: Int?, selectedColorHex: String?) {
            quantityTextView.text = quantity.toString()

            // Set text color if available
            textColor?.let { quantityTextView.setTextColor(it) }

            // Update item background based on selection
            itemContainer.setBackgroundColor(if (isSelected) {
                when (selectedColorHex?.uppercase()) {
                    "#FFFFFF" -> ContextCompat.getColor(itemView.context, R.color.rds_bluegray_150)
                    "#000000" -> ContextCompat.getColor(itemView.context, R.color.rds_bluegray_800)
                    else -> WidgetUtil.parseColor("#eaedf0")
                }
            } else {
                WidgetUtil.parseColor("#00000000")
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuantityItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.popup_sdp_bottom_quantity_item, parent, false)
        view.isFocusable = false
        return QuantityItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: QuantityItemViewHolder, position: Int) {
        val quantity = quantities[position]
        val isSelected = quantity == selectedQuantity

        // Pass all parameters including selectedColorHex to bind method
        holder.bind(quantity, isSelected, textColor, selectedColorHex)

        ClickHookDispatcher.setOnClickListener(holder.itemView, View.OnClickListener {
            // Reads the quantity for the position captured at bind time. notifyDataSetChanged
            // rebinds every row, so the old highlight is cleared and the new one is drawn.
            val clickedQuantity = quantities[position]
            if (clickedQuantity != selectedQuantity) {
                selectedQuantity = clickedQuantity
                notifyDataSetChanged()
                itemClickListener?.onItemClick(clickedQuantity, true)
            } else {
                itemClickListener?.onItemClick(clickedQuantity, false)
            }
        })
    }

    /**
     * Does not notify the adapter, so rows change on screen only at the next rebind. With
     * maxQuantity 3 the list is 3, 2, 1; zero or less leaves it empty. The selection may be a
     * value that is not in the list, and then no row is highlighted.
     */
    fun updateQuantities(maxQuantity: Int, selectedQuantity: Int) {
        this.quantities.clear()
        // 감소하는 순서로 추가
        for (i in maxQuantity downTo 1) {
            this.quantities.add(i)
        }
        this.selectedQuantity = selectedQuantity
    }


    override fun getItemCount(): Int {
        return quantities.size
    }
}
