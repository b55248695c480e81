/*
 * Holds one tab label row and reports clicks to a TabClickListener as the holder's adapter
 * position.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.mlp.R

class LabelViewHolder(itemView: View, clickListener: TabClickListener) :
    RecyclerView.ViewHolder(itemView) {
    val tabText: TextView = itemView.findViewById(R.id.tab_item_text)

    init {
        // The position is read at click time, so it follows moves made after binding.
        ClickHookDispatcher.setOnClickListener(itemView, View.OnClickListener
        {clickListener.onClick(adapterPosition)})
    }
}
