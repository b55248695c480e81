/*
 * Tracks which items of a RecyclerView with a LinearLayoutManager are on screen, and which of each
 * item's target views are, and calls the view holder's appear and disappear callbacks on each
 * change. The constructor hooks a scroll listener and an adapter observer. Both lead to
 * dispatchVisibilityChanges, which walks the visible position range, starts tracking new
 * positions, updates their target views, and then releases positions that left the range. The
 * adapter must be set before construction, because the observer is registered only if an adapter
 * exists at that moment.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ViewHolderVisibilityTracker(private val recyclerView: RecyclerView) {

    /**
     * Keyed by adapter position; an entry exists while that position is tracked as visible and is
     * removed once the position leaves the visible range.
     */
    private val trackedItems = mutableMapOf<Int, TrackedItem>()

    /**
     * targetViewVisibility holds the last visibility seen for each target view;
     * hasTargetViewAppeared is the flag consulted when countAppearOnlyOne is true.
     */
    data class TrackedItem(
        val viewHolder: VisibilityTrackableViewHolder,
        val targetViewVisibility: MutableMap<View, Boolean> = mutableMapOf(),
        val hasTargetViewAppeared: MutableMap<View, Boolean> = mutableMapOf()
    )

    init {
        registerScrollListener()
        registerAdapterObserver()
    }

    private fun refreshVisibility() {
        dispatchVisibilityChanges()
    }

    private fun dispatchVisibilityChanges() {
        // With nothing visible, both finders return -1, so no holder is found for -1..-1 and every
        // tracked item is released below.
        val firstVisible = getLinearLayoutManager().findFirstVisibleItemPosition()
        val lastVisible = getLinearLayoutManager().findLastVisibleItemPosition()

        // 현재 화면에 보이는 ViewHolder만 순회
        for (position in firstVisible..lastVisible) {
            val viewHolder =
                recyclerView.findViewHolderForAdapterPosition(position) as? VisibilityTrackableViewHolder ?: continue

            // onAppear fires once per position until that entry is removed, not on every scroll.
            if (!trackedItems.containsKey(position)) {
                trackItem(position, viewHolder)
            }
            updateTargetViews(position, viewHolder)
        }

        // 화면에서 벗어난 ViewHolder 처리
        val iterator = trackedItems.entries.iterator()
        while (iterator.hasNext()) {
            val (position, item) = iterator.next()
            // Leaving items get onDisappear and, for each target view last recorded visible,
            // onTargetViewDisappear before the entry is dropped.
            if (position !in firstVisible..lastVisible) {
                item.viewHolder.onDisappear()
                item.viewHolder.trackingTargetViewList.forEach { targetView ->
                    if (item.targetViewVisibility[targetView] == true) {
                        item.viewHolder.onTargetViewDisappear(targetView)
                    }
                }
                iterator.remove()
            }
        }
    }

    /**
     * 타겟 뷰의 가시성을 업데이트하고 상태 변화를 처리
     * - 뷰 등장: [VisibilityTrackableViewHolder.onTargetViewAppear] 호출
     * - 뷰 퇴장: [VisibilityTrackableViewHolder.onTargetViewDisappear] 호출
     */
    private fun updateTargetViews(position: Int, viewHolder: VisibilityTrackableViewHolder) {
        val item = trackedItems[position] ?: return

        viewHolder.trackingTargetViewList.forEach { targetView ->
            val isCurrentlyVisible = isViewVisible(targetView)
            val isAppearOnlyOneEvent = viewHolder.countAppearOnlyOne()
            val wasVisible = item.targetViewVisibility[targetView] ?: false
            // Callbacks fire only on a change; a view with no record counts as hidden, so the
            // first sighting as visible is a change.
            if (isCurrentlyVisible != wasVisible) {
                item.targetViewVisibility[targetView] = isCurrentlyVisible
                if (isCurrentlyVisible) {
                    // When countAppearOnlyOne returns false, every change from hidden to visible
                    // calls onTargetViewAppear; otherwise the call also needs a recorded false
                    // flag for that view.
                    if (!isAppearOnlyOneEvent || item.hasTargetViewAppeared[targetView] == false) {
                        viewHolder.onTargetViewAppear(targetView)
                        item.hasTargetViewAppeared[targetView] = true
                    }
                } else {
                    viewHolder.onTargetViewDisappear(targetView)
                    if (isAppearOnlyOneEvent) {
                        item.hasTargetViewAppeared[targetView] = false
                    }
                }
            }
        }
    }

    /**
     * The cast fails if the layout manager is null or is not a LinearLayoutManager.
     */
    private fun getLinearLayoutManager() = recyclerView.layoutManager as LinearLayoutManager

    /**
     * A detached view counts as hidden; otherwise the result is getGlobalVisibleRect's boolean,
     * true when any part is visible on screen. The rect is discarded.
     */
    private fun isViewVisible(targetView: View): Boolean =
        if (targetView.isAttachedToWindow) {
            val offsetRect = Rect()
            targetView.getGlobalVisibleRect(offsetRect)
        } else {
            false
        }

    private fun registerScrollListener() {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                refreshVisibility()
            }
        })
    }

    private fun registerAdapterObserver() {
        recyclerView.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                // Only onChanged is handled, so range insertions or removals leave keys at old
                // positions. A full change drops all state without disappear callbacks, and post
                // defers the recount until after this notification.
                trackedItems.clear()
                recyclerView.post {
                    refreshVisibility()
                }
            }
        })
    }

    private fun trackItem(position: Int, viewHolder: VisibilityTrackableViewHolder) {
        trackedItems[position] = TrackedItem(viewHolder)
        viewHolder.onAppear()
    }
}
