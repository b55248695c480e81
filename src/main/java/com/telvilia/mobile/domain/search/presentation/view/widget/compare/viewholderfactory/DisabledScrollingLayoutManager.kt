/*
 * A horizontal, non-reversed LinearLayoutManager whose canScrollHorizontally returns false, so
 * items sit in a row that never scrolls.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.compare.viewholderfactory

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class DisabledScrollingLayoutManager(context: Context) : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
    override fun canScrollHorizontally(): Boolean {
        return false
    }
}
