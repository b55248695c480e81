/*
 * Member-less supertype for horizontal exposed filter view holders, adding nothing to
 * RecyclerView.ViewHolder.
 */
package com.telvilia.mobile.domain.search.presentation.view.filter.horizontalfilter.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class BaseHorizontalExposedFilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
