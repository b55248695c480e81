/*
 * A horizontal linear layout manager that never reports horizontal scrolling, so its RecyclerView
 * cannot scroll sideways.
 */
package com.telvilia.mobile.domain.search.commonviewtype

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class DisabledScrollingLayoutManager(context: Context) : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
    override fun canScrollHorizontally(): Boolean = false
}
