/*
 * A plain RecyclerView holder that adds nothing to the item view.
 */
package com.telvilia.mobile.domain.sdp.interstellar.widget

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BundleAttributeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
