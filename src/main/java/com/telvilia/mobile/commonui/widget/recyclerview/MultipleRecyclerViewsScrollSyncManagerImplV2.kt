/*
 * Keeps the RecyclerViews in a named group at the same horizontal pixel offset, read with
 * computeHorizontalScrollOffset rather than by item position. register stores the first attached
 * view's offset for a new group, or moves a later view to the stored one, and then adds layout,
 * scroll and attach listeners. When a user scrolls, the moved view's offset is saved and each
 * other attached, visible member is moved with scrollBy by the difference. Two guards stop synced
 * scrolls from spreading: isSyncing covers the loop in syncGroup, and scrollingViews marks views
 * moved by scrollBy until a posted callback clears the mark.
 */
package com.telvilia.mobile.commonui.widget.recyclerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference
import java.util.WeakHashMap

class MultipleRecyclerViewsScrollSyncManagerImplV2 : MultipleRecyclerViewsScrollSyncManager {

    /**
     * Holds the saved horizontal offset for each group id; clearing a group's member list in
     * register keeps it, and only clearAll removes it.
     */
    private val scrollStates = mutableMapOf<String, ScrollState>()
    /**
     * Members are held weakly for each group; lists stay in the map even when they are empty.
     */
    private val groupViews = mutableMapOf<String, MutableList<WeakReference<RecyclerView>>>()
    // scrollBy로 일으킨 프로그램적 스크롤 중인 뷰를 표시해 사용자 스크롤과 구분한다.
    private val scrollingViews: MutableMap<RecyclerView, Boolean> = WeakHashMap()
    /**
     * Set only during syncGroup's loop; the layout listener also checks it before posting a
     * realignment.
     */
    private var isSyncing = false
    /**
     * With a group id, the scroll listeners on its live members are removed before the list is
     * emptied. With null, lists and states are dropped without touching listeners. Layout and
     * attach listeners stay in both cases.
     */
    override fun clearAll(groupId: String?) {
        if (groupId != null) {
            groupViews[groupId]?.forEach { ref ->
                ref.get()?.clearOnScrollListeners()
            }
            groupViews[groupId]?.clear()
            scrollStates.remove(groupId)
        } else {
            groupViews.clear()
            scrollStates.clear()
        }
    }

    override fun register(recyclerView: RecyclerView, groupId: String, clear: Boolean) {
        removeClearedReferences()

        // clear 요청 시 그룹 목록을 비운다
        if (clear) {
            // The saved offset survives this clear, so the view registered next is scrolled to the
            // old offset instead of setting a new one.
            groupViews[groupId]?.clear()
        }

        // 그룹이 없을 경우 신규 추가
        if (!groupViews.containsKey(groupId)) {
            groupViews[groupId] = mutableListOf()
        }

        val views = groupViews[groupId] ?: mutableListOf()

        // 중복 방지
        if (views.any { it.get() == recyclerView }) {
            // Returning here keeps a duplicate from collecting a second layout, scroll and attach
            // listener.
            return
        }

        // scrollStates 부재 체크
        val isNewGroup = !scrollStates.containsKey(groupId)

        // 새 그룹일 경우 기준 위치 사전 저장 (첫 리스트 위치를 기준으로)
        if (isNewGroup && recyclerView.isAttachedToWindow) {
            // The baseline comes only from an attached view; otherwise the group has no state
            // until its first synced scroll.
            saveScrollState(recyclerView, groupId)
        }

        views.add(WeakReference(recyclerView))

        // 기존 그룹에 추가된 리스트는 즉시 동기화
        if (!isNewGroup && recyclerView.isAttachedToWindow) {
            scrollStates[groupId]?.let { state -> scrollToState(recyclerView, state) }
        }

        // 레이아웃 변경 시 저장된 위치로 다시 맞춘다
        recyclerView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            // currentState is the group's shared object, so each posted scroll uses whatever
            // offset is saved when it runs, not the offset at layout time.
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // 저장된 상태가 없으면 스킵
                val currentState = scrollStates[groupId] ?: return

                // attach되지 않았거나 보이지 않으면 스킵
                if (!recyclerView.isAttachedToWindow || recyclerView.visibility != View.VISIBLE) return

                // 동기화 중에는 스킵 (무한 루프 방지)
                if (isSyncing) return

                // 레이아웃이 끝난 뒤 적용되도록 post로 미룬다
                recyclerView.post {
                    // Attachment and visibility are checked again because the view can change
                    // state before the posted block runs.
                    if (recyclerView.isAttachedToWindow && recyclerView.visibility == View.VISIBLE) {
                        scrollToState(recyclerView, currentState)

                        // 한 번 더 post해 다시 맞춘다
                        recyclerView.post {
                            if (recyclerView.isAttachedToWindow && recyclerView.visibility == View.VISIBLE) {
                                scrollToState(recyclerView, currentState)
                            }
                        }
                    }
                }
            }
        })

        // Every scroll listener on the view is removed first, so a view registered again after
        // unregister keeps a single sync listener.
        recyclerView.clearOnScrollListeners()
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                view: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                // 가로 이동이 없으면 즉시 종료
                if (dx == 0) return
                // scrollBy로 일으킨 스크롤이면 다른 리스트로 전파하지 않는다.
                if (scrollingViews[view] == true) return
                if (!isSyncing) {
                    syncGroup(view, groupId)
                }
            }
        })

        // Reattaching re-adds the view if it was pruned or unregistered, then scrolls it to the
        // group's offset.
        recyclerView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                val currentViews = groupViews[groupId]
                if (currentViews?.none { it.get() == recyclerView } == true) {
                    currentViews.add(WeakReference(recyclerView))
                }
                scrollStates[groupId]?.let { state -> scrollToState(recyclerView, state) }
            }
            override fun onViewDetachedFromWindow(v: View) {}
        })
    }

    override fun unregister(recyclerView: RecyclerView, groupId: String) {
        groupViews[groupId]?.removeAll { it.isSameView(recyclerView) }
    }

    /**
     * Overwrites the group's offset in place, so closures that hold the same ScrollState see the
     * new value.
     */
    private fun saveScrollState(view: RecyclerView, groupId: String) {
        val scrollX = view.computeHorizontalScrollOffset()
        val state = scrollStates.getOrPut(groupId) { ScrollState() }
        state.setScrollX(scrollX)
    }

    /**
     * 저장된 상태의 가로 위치로 뷰를 스크롤한다.
     */
    private fun scrollToState(view: RecyclerView, state: ScrollState) {
        scrollHorizontalTo(view, state.getScrollX())
    }

    /**
     * Moves by the difference from the current offset. Example: target 300 and current 120 give
     * scrollBy(180, 0), and target 50 gives scrollBy(-70, 0).
     */
    private fun scrollHorizontalTo(view: RecyclerView, targetX: Int) {
        val currentX = view.computeHorizontalScrollOffset()
        val dx = targetX - currentX

        // 이미 목표 위치에 있으면 스크롤하지 않음
        if (dx == 0) return

        // 레이아웃이 완료된 경우에만 바로 스크롤하고, 아니면 post로 미뤄 다시 계산한다
        if (view.width > 0 && !view.isLayoutRequested) {
            // The mark lasts until the posted removal runs, so the onScrolled raised by this
            // scrollBy is not passed on to other members.
            scrollingViews[view] = true
            view.scrollBy(dx, 0)
            // post로 가드를 해제한다
            view.post { scrollingViews.remove(view) }
        } else {
            // The difference is recomputed inside the post because the layout may change the
            // current offset before it runs.
            view.post {
                if (view.isAttachedToWindow) {
                    val nowX = view.computeHorizontalScrollOffset()
                    val nowDx = targetX - nowX
                    if (nowDx != 0) {
                        scrollingViews[view] = true
                        view.scrollBy(nowDx, 0)
                        view.post { scrollingViews.remove(view) }
                    }
                }
            }
        }
    }

    private fun removeClearedReferences() {
        val keys = groupViews.keys.toList()
        keys.forEach { id ->
            groupViews[id]?.removeAll { it.isCleared() }
        }
    }

    private fun WeakReference<RecyclerView>.isCleared(): Boolean = get() == null

    private fun WeakReference<RecyclerView>.isSameView(view: RecyclerView): Boolean = get() == view

    /**
     * 스크롤한 뷰의 위치를 저장하고 같은 그룹의 다른 뷰들을 맞춘다.
     * isSyncing 플래그로 연쇄 호출을 방지한다.
     */
    private fun syncGroup(view: RecyclerView, groupId: String) {
        if (isSyncing) return

        isSyncing = true
        saveScrollState(view, groupId)
        removeClearedReferences()

        val state = scrollStates[groupId]
        if (state == null) {
            isSyncing = false
            return
        }

        // The target is read once and applied to every other live, attached, visible member;
        // skipped members are realigned by their layout or attach listeners.
        val targetScrollX = state.getScrollX()
        groupViews[groupId]?.forEach { ref ->
            val rv = ref.get() ?: return@forEach
            if (rv == view) return@forEach
            if (!rv.isAttachedToWindow || rv.visibility != View.VISIBLE) return@forEach
            scrollHorizontalTo(rv, targetScrollX)
        }
        isSyncing = false
    }

    /**
     * A mutable holder of one pixel offset, 0 by default; equality and hash use only scrollX.
     */
    class ScrollState(private var scrollX: Int = 0) {
        fun getScrollX(): Int {
            return scrollX
        }
        fun setScrollX(scrollX1: Int) {
            scrollX = scrollX1
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ScrollState) {
                return false
            }
            return scrollX == other.scrollX
        }

        override fun hashCode(): Int {
            return Integer.valueOf(scrollX).hashCode()
        }

        override fun toString(): String {
            return "ScrollState(scrollX=" + scrollX + ")"
        }
    }
}
