package com.telvilia.mobile.foundation.util.view

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/**
 * The context of the holder's item view.
 */
val RecyclerView.ViewHolder.itemContext: Context
    get() = itemView.context
