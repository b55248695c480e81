/*
 * Defines the contract for a typed row delegate: getViewHolder creates the holder from the parent
 * and inflater, and bind fills it with DATA.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.template

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.domain.checkout.dto.Data

interface IDelegator<VIEW_HOLDER: RecyclerView.ViewHolder, DATA: Data> {

    val context: Context

    fun getViewHolder(parent: ViewGroup, inflater: LayoutInflater): VIEW_HOLDER

    fun bind(viewHolder: VIEW_HOLDER, data: DATA)

    /**
     * This defaults to a no-op, so a holder whose data is missing keeps whatever the previous bind
     * left unless the method is overridden.
     */
    fun onDataNull(viewHolder: VIEW_HOLDER) {}
}
