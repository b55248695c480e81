/*
 * A GridLayoutManager that reports each finished layout pass to an optional listener.
 */
package com.telvilia.mobile.ads.dco.ui.component

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CustomSystemGridLayoutManager(val context: Context, numberOfRows: Int, orientation: Int, reverseLayout: Boolean = false, var layoutListener: LayoutListener? = null) : GridLayoutManager(context, numberOfRows, orientation, reverseLayout) {

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        // Runs after super so the listener sees children already placed; a null listener means no
        // callback.
        layoutListener?.onViewLayoutCompleted()
    }
}
