/*
 * Shows the given view only while the list can still scroll up, and hides it at the top.
 */
package com.telvilia.mobile.commonui.widget

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewShadowHelper(
    private val view: View?
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(
        parent: RecyclerView,
        dx: Int,
        dy: Int
    ) {
        val canShow = parent.canScrollVertically(-1)
        view?.visibility = if (canShow) View.VISIBLE else View.GONE
    }
}
