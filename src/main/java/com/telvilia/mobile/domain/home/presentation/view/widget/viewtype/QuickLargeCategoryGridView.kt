/*
 * A category grid that holds category-view requests until it is marked as drawn, then answers each
 * one with the item view at its position. `ResetDrawnStateListener`, on a global layout, removes
 * itself, sets `drawn`, and replays the queued requests in the order they arrived.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.viewtype

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import com.telvilia.mobile.domain.home.databinding.ItemQuickLargeGridCategoryBinding

@Deprecated("will be removed after 48335 closed to B")
class QuickLargeCategoryGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), QuickCategoryView {
    private val binding: ItemQuickLargeGridCategoryBinding
    /**
     * Pairs of position and listener, kept in arrival order until the view is drawn.
     */
    private val pendingRequests: MutableList<Pair<Int, (View?) -> Unit>> = mutableListOf()
    private var drawn = false

    init {
        binding = ItemQuickLargeGridCategoryBinding.inflate(LayoutInflater.from(context), this, true)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        binding.scrollbarCategory.bindRecyclerView(binding.recyclerCategory)
    }

    override fun requestCategoryView(position: Int, listener: (View?) -> Unit) {
        // Once drawn, the listener gets the view at that position, or null if that position is not
        // laid out.
        when (drawn) {
            true -> listener.invoke(binding.recyclerCategory.layoutManager?.findViewByPosition(position))
            false -> pendingRequests.add(Pair(position, listener))
        }
    }

    private class ResetDrawnStateListener: ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Must be assigned before the first `onGlobalLayout`, or the lateinit access throws.
         */
        lateinit var gridView: QuickLargeCategoryGridView
        override fun onGlobalLayout() {
            gridView.binding.recyclerCategory.viewTreeObserver.removeOnGlobalLayoutListener(this)
            gridView.drawn = true
            gridView.pendingRequests.forEach { pair ->
                gridView.requestCategoryView(pair.first, pair.second)
            }
            // Replayed calls go straight to the listener because `drawn` is already true, so none
            // are queued again before the list is cleared.
            gridView.pendingRequests.clear()
        }
    }
}
