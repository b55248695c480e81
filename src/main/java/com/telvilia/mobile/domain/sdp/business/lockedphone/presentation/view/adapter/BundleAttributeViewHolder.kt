/*
 * View holder that only wraps an item view, with no binding of its own.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.view.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BundleAttributeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
