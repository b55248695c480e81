/*
 * Shows or hides a filter shortcut view depending on whether the list has scrolled to or past the
 * first entity whose view type is the given sticky type. On each scroll it reads the first visible
 * position from a LinearLayoutManager. If a sticky view or floating views are registered, the
 * sticky entity also counts as reached once its item view's top sits under the summed heights of
 * those overlays. Nothing is shown until setEntities supplies a list, and setSuspended(true)
 * forces a hide on every update.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.scrollcontroll

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import kotlin.jvm.internal.Ref

class StickyFilterShortcutController(
    private val shortcutView: StickyFilterShortcutView?,
    private val stickyFloatingViewType: CommonViewType
) : RecyclerView.OnScrollListener() {
    /**
     * Null until setEntities is called; while null, shouldShowShortcut returns false, so the
     * shortcut stays hidden.
     */
    private var entities: List<CommonListEntity>? = null

    private var stickyView: View? = null

    private var suspended: Boolean = false

    /**
     * Kept as a set, so registering the same view twice adds its height only once.
     */
    private val floatingViews: MutableSet<View> = mutableSetOf()

    private fun updateShortcut(recyclerView: RecyclerView, firstVisibleItem: Int) {
        if (suspended) {
            shortcutView?.hide()
            return
        }

        if (shouldShowShortcut(firstVisibleItem, recyclerView)) {
            shortcutView?.show()
        } else {
            shortcutView?.hide()
        }
    }

    private fun shouldShowShortcut(firstVisibleItem: Int, recyclerView: RecyclerView? = null): Boolean {
        val currentEntities = entities ?: return false

        // Matching uses identity (===), so only the very instance passed as stickyFloatingViewType
        // counts; -1 means no such entity, which hides the shortcut.
        val stickyPosition = currentEntities.indexOfFirst { it.commonViewType === stickyFloatingViewType }

        return if (firstVisibleItem != -1 && stickyPosition != -1) {
            when {
                // Because && binds tighter than ||, the plain index check applies when no overlays
                // are registered or no RecyclerView was passed. For example, with the sticky
                // entity at index 5, a first visible item of 5 shows the shortcut, while 4 falls
                // through to the overlay check below.
                stickyView == null && floatingViews.isEmpty() || recyclerView == null -> stickyPosition <= firstVisibleItem
                else -> stickyPosition <= firstVisibleItem || isPositionUnderSticky(stickyPosition, recyclerView!!)
            }
        } else false
    }

    /**
     * Returns true when the target item's top edge lies within the combined height of the visible
     * sticky view and visible floating views. For example, a visible 120px sticky view plus a
     * floating view 80px tall translated by -100 (clamped to 0) gives 120, so an item top of 100
     * returns true.
     */
    private fun isPositionUnderSticky(targetPosition: Int, recyclerView: RecyclerView): Boolean {
        // 고정 뷰 높이 계산
        var heightSum: Int =
            if (stickyView?.visibility == View.VISIBLE) stickyView?.measuredHeight ?: 0 else 0

        // Floating 뷰 높이 계산
        heightSum += if (floatingViews.isNotEmpty()) {
            floatingViews.filter { it.visibility == View.VISIBLE }
                .sumOf { (it.measuredHeight + it.translationY.toInt()).coerceAtLeast(0) }
        } else 0

        // If the layout manager is not a LinearLayoutManager, or the item has no laid-out view
        // (off screen), the result is false.
        return Ref.BooleanRef().apply {
            (recyclerView.layoutManager as? LinearLayoutManager)
                ?.findViewByPosition(targetPosition)?.let {
                    element = it.top <= heightSum
                } ?: clearFlag()
        }.element
    }

    private fun Ref.BooleanRef.clearFlag() {
        element = false
    }

    fun addFloatingView(floatingView: View?) {
        floatingView?.let(floatingViews::add)
    }

    fun setEntities(entities: List<CommonListEntity>?) {
        this.entities = entities
    }

    fun setStickyView(stickyView: View?) {
        this.stickyView = stickyView
    }

    fun setSuspended(suspended: Boolean) {
        this.suspended = suspended
    }

    /**
     * Same decision as a scroll update but without a RecyclerView, so only the index comparison
     * applies; keepHide forces a hide even when that check passes.
     */
    fun updateForPosition(firstVisibleItem: Int, keepHide: Boolean) {
        if (suspended) {
            shortcutView?.hide()
            return
        }

        if (shouldShowShortcut(firstVisibleItem) && !keepHide) {
            shortcutView?.show()
        } else {
            shortcutView?.hide()
        }
    }

    /**
     * Only acts for a LinearLayoutManager; with any other manager the shortcut's visibility is
     * left unchanged.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        (recyclerView.layoutManager as? LinearLayoutManager)?.also {
            updateShortcut(recyclerView, it.findFirstVisibleItemPosition())
        }
    }
}
