/*
 * Hosts a category RecyclerView paired with a HorizontalScrollbar bound to it, both inflated from
 * one layout. Callers request an item view by index through whenItemReady. Until layout is ready,
 * requests are queued in pendingListeners; awaitLayout clears the ready flag and drains the queue
 * on the next global layout pass. Requests made before the first awaitLayout are only queued.
 */
package com.telvilia.mobile.domain.home.main.widget.viewtype

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.gridlayout.widget.GridLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.home.R

class QuickCategoryGridView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    QuickCategoryView {
    /**
     * Both lookups are lazy but are forced in init right after inflate, so they always resolve
     * against the inflated layout.
     */
    private val recyclerViewLazy = lazy { findViewById<RecyclerView>(R.id.recycler_category) }
    private val horizontalScrollbarLazy = lazy { findViewById<HorizontalScrollbar>(R.id.scrollbar_category) }

    private val horizontalScrollbar by horizontalScrollbarLazy
    private val recyclerView by recyclerViewLazy

    /**
     * Pending (index, listener) pairs, replayed in order and then cleared by awaitLayout's layout
     * callback.
     */
    private val pendingListeners = mutableListOf<Pair<Int, (View?) -> Unit>>()
    private var layoutReady = false

    init {
        inflate(context, R.layout.item_quick_grid_category, this)
        // The view takes full width and wraps its height, whatever parameters a parent might
        // otherwise assign.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        horizontalScrollbar.bindRecyclerView(recyclerView)
    }

    override fun whenItemReady(index: Int, listener: (View?) -> Unit) {
        if (layoutReady) {
            // The view is null when no layout manager is set or the index is not laid out, and the
            // listener is still invoked with that null.
            val view = recyclerView.layoutManager?.findViewByPosition(index)
            listener.invoke(view)
        } else {
            pendingListeners += index to listener
        }
    }

    /**
     * Takes the item at adapter position 0, casts it to a GridLayout and returns that grid's child
     * at the given position. The result is null when that item is absent or is not a GridLayout.
     */
    @Deprecated("일부 클래스에서 주소로 접근해야 해서...")
    override fun getChildAtPosition(position: Int): View? =
        recyclerView.layoutManager?.findViewByPosition(0)?.run {
            (this as? GridLayout)?.getChildAt(position)
        }

    fun awaitLayout() {
        layoutReady = false
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first, so each awaitLayout call drains the queue exactly once.
                recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                layoutReady = true
                // Setting layoutReady first makes each replayed request run immediately, instead
                // of appending to the list being iterated.
                pendingListeners.forEach { (index, listener) -> whenItemReady(index, listener) }
                pendingListeners.clear()
            }
        })
    }
}
