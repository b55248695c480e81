/*
 * Looks up the three views a divider row uses once, when the holder is created: the line, its
 * container, and the root LinearLayout whose params CheckoutDividerDelegator edits.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.checkout.R

class CheckoutDividerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val divider: View = itemView.findViewById(R.id.divider_line)
    val dividerLineContainer: View = itemView.findViewById(R.id.divider_line_container)
    val dividerRootContainer: LinearLayout = itemView.findViewById(R.id.divider_root_container)
}
