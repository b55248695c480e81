/*
 * Keeps the horizontal scroll of several RecyclerViews in a named group aligned, either itself or,
 * when the A/B check returns true, by passing each public call to a V2 delegate that is built
 * lazily. On its own path, registering a view either records the first visible item and its left
 * edge for a new group, or scrolls a view joining an existing group to that record. A scroll
 * listener then saves the moved view's position and replays it on the group's other attached,
 * visible members. The shared isSyncing flag keeps those replayed scrolls from starting further
 * syncs.
 */
package com.telvilia.mobile.commonui.widget.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.module.CommonABTest
import java.lang.ref.WeakReference

class MultipleRecyclerViewsScrollSyncManagerImpl: MultipleRecyclerViewsScrollSyncManager {
    companion object {
        const val TAG = "MultipleRecyclerViewsScrollSyncManager"
    }
    /**
     * True only while syncGroup replays a position, so scrolls caused by restoreScrollPosition are
     * not synced again.
     */
    private var isSyncing = false
    /**
     * Holds the last saved first-visible position and its left edge for each group id;
     * saveScrollState creates the entries and only clearAll drops them.
     */
    private val groupScrollStates = mutableMapOf<String, LegacyScrollState>()
    /**
     * Members are held weakly so a discarded RecyclerView is not kept alive; dead references are
     * pruned before each add and each sync.
     */
    private val groupViews = mutableMapOf<String, MutableList<WeakReference<RecyclerView>>>()

    /**
     * RecyclerView의 시작 패딩과 ItemDecoration의 왼쪽 offset을 합한 값을 음수로 반환한다.
     */
    private fun getItemOffsetStart(view: RecyclerView, position: Int): Int {
        // Decoration offsets are added only when the item at position is laid out. Example:
        // paddingStart 16 and two decorations with left insets 8 and 4 give -28; if the item is
        // off screen, the result is -16.
        var start = view.paddingStart
        if (view.itemDecorationCount > 0) {
            val adapter = view.adapter ?: return -start
            val itemCount = adapter.itemCount
            if (itemCount == 0 || position < 0 || position >= itemCount) {
                return -start
            }

            val childView = (view.layoutManager as? LinearLayoutManager)?.findViewByPosition(position)
            if (childView != null) {
                val rect = Rect()
                val state = RecyclerView.State()
                val decorationCount = view.itemDecorationCount

                for (i in 0 until decorationCount) {
                    val decoration = view.getItemDecorationAt(i)
                    // Resetting the rect on each pass means a decoration that leaves it untouched
                    // adds 0 instead of the previous decoration's value.
                    rect.setEmpty()
                    decoration.getItemOffsets(rect, childView, view, state)
                    val currentStart = rect.left
                    start += currentStart
                }
            }
        }
        return -start
    }

    /**
     * The saved offset is the child's raw left edge, which includes padding and decoration inset,
     * so adding the negative getItemOffsetStart converts it to the offset that
     * scrollToPositionWithOffset measures from the padded start. Example: left 40, padding 16,
     * inset 8 gives 16.
     */
    private fun restoreScrollPosition(view: RecyclerView, state: LegacyScrollState) {
        val layoutManager = view.layoutManager as? LinearLayoutManager ?: return
        if (state.getPosition() == RecyclerView.NO_POSITION) {
            return
        }

        val offset = state.getOffset() + getItemOffsetStart(view, state.getPosition())
        // With no width yet or a layout pending, the scroll is posted instead, and it is dropped
        // if the view has detached by the time it runs.
        if (view.width <= 0 || view.isLayoutRequested) {
            view.post {
                scrollWhenAttached(view, layoutManager, state, offset)
            }
            return
        }

        layoutManager.scrollToPositionWithOffset(state.getPosition(), offset)
    }

    private fun scrollWhenAttached(
        view: RecyclerView,
        layoutManager: LinearLayoutManager,
        state: LegacyScrollState,
        offset: Int
    ) {
        if (view.isAttachedToWindow) {
            // The position is read from the shared state when the post runs, while the offset was
            // fixed when the post was queued.
            layoutManager.scrollToPositionWithOffset(state.getPosition(), offset)
        }
    }

    /**
     * Emptied lists stay in the map, so a group keeps its key and saved state even after all its
     * views are gone.
     */
    private fun removeClearedReferences() {
        val keys = groupViews.keys.toList()
        keys.forEach { id ->
            groupViews[id]?.removeAll { it.isCleared() }
        }
    }

    private fun WeakReference<RecyclerView>.isCleared(): Boolean = get() == null

    /**
     * Order matters here. For a new group, the baseline comes from this view before it is added. A
     * view joining an existing group is scrolled to the stored state. A detached view joining a
     * new group saves nothing, so the group's first synced scroll sets the state.
     */
    private fun addViewToGroup(recyclerView: RecyclerView, groupId: String, clear: Boolean) {
        // 그룹 정비
        removeClearedReferences()
        // Clearing empties the member list but keeps the saved state, so the view registered next
        // counts as joining an existing group and is moved to the old position.
        if (clear) {
            groupViews[groupId]?.clear()
        }

        if (!groupViews.containsKey(groupId)) {
            groupViews[groupId] = mutableListOf()
        }

        val views = groupViews[groupId] ?: mutableListOf()
        // A view already in the group returns here, before any listener is added to it a second
        // time.
        if (views.any { it.get() == recyclerView }) {
            return
        }

        // 새 그룹이면 기준 위치를 먼저 저장
        val isNewGroup = !groupScrollStates.containsKey(groupId)
        if (isNewGroup && recyclerView.isAttachedToWindow) {
            saveScrollState(recyclerView, groupId)
        }

        views.add(WeakReference(recyclerView))

        // 기존 그룹이면 저장된 위치로 맞춘다
        if (!isNewGroup && recyclerView.isAttachedToWindow) {
            groupScrollStates[groupId]?.let { state ->
                restoreScrollPosition(recyclerView, state)
            }
        }

        // This removes every scroll listener on the view, including ones added elsewhere, before
        // the single sync listener is attached.
        recyclerView.clearOnScrollListeners()
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                view: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                if (dx != 0 && !isSyncing) {
                    syncGroup(view, groupId)
                }
            }
        })

        // On reattach, the view rejoins the list if it was pruned or unregistered, then is moved
        // to the group's saved position.
        recyclerView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewDetachedFromWindow(v: View) = Unit
            override fun onViewAttachedToWindow(v: View) {
                val currentViews = groupViews[groupId]
                if (currentViews != null && currentViews.none { it.get() == recyclerView }) {
                    currentViews.add(WeakReference(recyclerView))
                }
                groupScrollStates[groupId]?.let { state ->
                    restoreScrollPosition(recyclerView, state)
                }
            }
        })
    }

    /**
     * If no item is visible, the previous state is kept; if the item's view cannot be found, the
     * offset falls back to 0.
     */
    private fun saveScrollState(view: RecyclerView, groupId: String) {
        val layoutManager = view.layoutManager as? LinearLayoutManager ?: return
        val savedPos = layoutManager.findFirstVisibleItemPosition()
        if (savedPos == RecyclerView.NO_POSITION) {
            return
        }

        val firstChildView = layoutManager.findViewByPosition(savedPos)
        val savedLeft = firstChildView?.left ?: 0
        val state = groupScrollStates.getOrPut(groupId) { LegacyScrollState() }
        state.setPosition(savedPos)
        state.setOffset(savedLeft)
    }

    private fun WeakReference<RecyclerView>.isSameView(view: RecyclerView): Boolean = get() == view

    /**
     * The moving view's position is saved first and then replayed on every other live member that
     * is attached and visible; detached members catch up through the attach listener.
     */
    private fun syncGroup(view: RecyclerView, groupId: String) {
        if (isSyncing) return

        isSyncing = true
        saveScrollState(view, groupId)
        removeClearedReferences()
        val state = groupScrollStates[groupId]

        // The flag must be reset on this early return, or every later scroll would be ignored.
        if (state == null) {
            isSyncing = false
            return
        }

        groupViews[groupId]?.forEach { ref ->
            val rv = ref.get() ?: return@forEach
            if (rv == view) return@forEach
            if (!rv.isAttachedToWindow || rv.visibility != View.VISIBLE) return@forEach
            restoreScrollPosition(rv, state)
        }
        isSyncing = false

    }

    /**
     * A null groupId wipes every group; otherwise only that group's members and state are removed.
     * Listeners already added to views stay on them in both cases.
     */
    override fun clearAll(groupId: String?) {
        if (isNewSyncEnabled()) {
            v2Delegate.clearAll(groupId)
        } else {
            if (groupId != null) {
                groupViews[groupId]?.clear()
                groupScrollStates.remove(groupId)
            } else {
                groupViews.clear()
                groupScrollStates.clear()
            }
        }
    }

    /**
     * The A/B check is read on every call, so register, unregister and clearAll can reach
     * different implementations if its result changes between calls.
     */
    override fun register(recyclerView: RecyclerView, groupId: String, clear: Boolean) {
        if (isNewSyncEnabled()) {
            v2Delegate.register(recyclerView, groupId, clear)
        } else {
            addViewToGroup(recyclerView, groupId, clear)
        }
    }

    /**
     * Only the membership is removed. The view's listeners remain, so the attach listener adds the
     * view back the next time it is attached.
     */
    override fun unregister(recyclerView: RecyclerView, groupId: String) {
        if (isNewSyncEnabled()) {
            v2Delegate.unregister(recyclerView, groupId)
        } else {
            groupViews[groupId]?.removeAll { it.isSameView(recyclerView) }
        }
    }

    private fun isNewSyncEnabled(): Boolean {
        // A/B 테스트로 V2 사용 여부를 결정한다
        return CommonABTest.isAiReviewImageEnabled()
    }

    /**
     * Created on first use, so the legacy path never builds it.
     */
    private val v2Delegate: MultipleRecyclerViewsScrollSyncManagerImplV2 by lazy {
        MultipleRecyclerViewsScrollSyncManagerImplV2()
    }

    /**
     * A mutable pair of adapter position and child left edge in pixels, both 0 by default, updated
     * in place by saveScrollState; equality and hash use both fields.
     */
    class LegacyScrollState(private var position: Int = 0, private var offset: Int = 0) {
        fun getOffset(): Int {
            return offset
        }
        fun getPosition(): Int {
            return position
        }
        fun setOffset(offset1: Int) {
            offset = offset1
        }
        fun setPosition(position1: Int) {
            position = position1
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is LegacyScrollState) {
                return false
            }
            if (position != other.position) {
                return false
            }
            return offset == other.offset
        }

        override fun hashCode(): Int {
            return 31 * position.hashCode() + offset.hashCode()
        }

        override fun toString(): String {
            return "LegacyScrollState(position=" + position + ", offset=" + offset + ")"
        }
    }
}
