package com.telvilia.mobile.domain.livestream.widget.autoplay.vision

import android.view.View
import android.view.ViewGroup
import androidx.core.view.allViews
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.commonui.domainadapter.livestream.ViewBoundsOwnerAtCommonUi
import com.telvilia.mobile.domain.livestream.util.getVisibleRangeByRatio
import java.lang.ref.WeakReference

/**
 * RecyclerView 의 스크롤 상태를 감지하여 보이는 아이템의 [ViewBoundsOwner] bounds 를 재계산하고,
 * 등록된 하위 [ScrollerOwnerDetector] 에 '사용자 제어권' 과 스크롤 상태를 전파한다.
 */
open class RecyclerScrollerDetector(recyclerView: RecyclerView?) :
    RecyclerView.OnScrollListener(), ScrollerOwnerDetector<RecyclerView> {

    private val recalculateVisibleViewOwnerSet = mutableSetOf<ViewBoundsOwner>()
    private var firstVisiblePosition = -1
    private var lastVisiblePosition = -1

    private var isDragging = false
    private var recyclerView: RecyclerView? = recyclerView
    /**
     * Set only in release(), so getScrollView() can still return the RecyclerView afterwards
     * without holding it strongly.
     */
    private var recyclerViewWeakRef: WeakReference<RecyclerView>? = null

    /**
     * Counts how many times each child was added; a child is dropped only when removals bring its
     * count back to zero.
     */
    private val childScrollerOwnerSet = mutableMapOf<ScrollerOwnerDetector<*>, Int>()

    override val attachedViewOwners = mutableSetOf<ViewBoundsOwner>()

    override var activated: Boolean = false

    init {
        recyclerView?.addOnScrollListener(this)
        // Starts activated when built while the list is already dragging or settling.
        this.activated = recyclerView != null && recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE
    }

    private fun toViewBoundsOwner(view: View): ViewBoundsOwner? {
        return when (view) {
            is ViewBoundsOwner -> view
            is ViewBoundsOwnerAtCommonUi.View -> view.asViewBoundsOwner()
            else -> null
        }
    }

    /**
     * At rest only enableCalculateBounds matters; while scrolling enableCalculateBoundsOnScrolling
     * must also be set.
     */
    private fun isBoundsCalculable(isScrolling: Boolean, it: ViewBoundsOwner): Boolean {
        return it.enableCalculateBounds && (!isScrolling || it.enableCalculateBoundsOnScrolling)
    }

    private fun refreshVisibleItems(recyclerView: RecyclerView) {
        val result = getVisibleRangeByRatio(recyclerView, 0.25f)
            ?: return
        // 보이는 각 item view 를 리프레쉬하기 위해 requestLayout() 요청.
        for (i in result.first..result.second) {
            recyclerView.layoutManager?.findViewByPosition(i)?.requestLayout()
        }
    }

    /**
     * Only the first add syncs state, and only one way: an active parent activates an inactive
     * child. An active child under an inactive parent is left as is.
     */
    override fun addChildScrollerOwner(child: ScrollerOwnerDetector<*>) {
        val count = childScrollerOwnerSet[child]
        if (count == null) {
            childScrollerOwnerSet[child] = 1

            // PROP: 추가된 대상의 활성화 상태를 반영한다.
            if (child.activated != this.activated) {
                if (this.activated) {
                    child.onUserInteractionChanged(true, true)
                }
            }
        } else {
            childScrollerOwnerSet[child] = count + 1
        }
    }

    protected open fun collectVisibleViewOwners(
        recycler: RecyclerView,
        isScrolling: Boolean,
        receiver: MutableSet<ViewBoundsOwner>,
    ): Boolean {
        // Only LinearLayoutManager and its subclasses are handled; any other layout manager
        // returns false.
        val layoutManager = recycler.layoutManager as? LinearLayoutManager
            ?: return false

        firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        lastVisiblePosition = layoutManager.findLastVisibleItemPosition()

        // A negative first position, as with an empty list, or an inverted range gives false.
        if (firstVisiblePosition < 0 || firstVisiblePosition > lastVisiblePosition) {
            return false
        }

        for (i in firstVisiblePosition..lastVisiblePosition) {
            val itemViewHolder = recycler.findViewHolderForLayoutPosition(i)
            // allViews includes itemView itself and all its descendants, so nested owners are
            // collected too; bounds are computed for each before it is added.
            itemViewHolder?.itemView?.allViews
                ?.mapNotNull { toViewBoundsOwner(it) }
                ?.filter { isBoundsCalculable(isScrolling, it) }
                // 각 owner 의 bounds 를 계산한다.
                ?.onEach(ViewBoundsDetector.Companion::calculateViewOwnerBounds)
                ?.forEach { receiver.add(it) }
        }

        return true
    }

    override fun getScrollView(): RecyclerView? = this.recyclerView ?: this.recyclerViewWeakRef?.get()

    override fun getSize() = this.attachedViewOwners.size

    protected open fun recalculateVisibleOwners(isScrolling: Boolean, propagate: Boolean) {
        val recyclerView = getScrollView()
            ?: return

        // 기존 visible 계산 set clear.
        this.recalculateVisibleViewOwnerSet.clear()

        // RecyclerView 에 포함된 아이템을 검색하여 ViewBoundsOwner 를 활성화한다.
        collectVisibleViewOwners(recyclerView, isScrolling, this.recalculateVisibleViewOwnerSet)
    }

    override fun notifyDataSetChanged() {
        // DataSet 변경 시 전파 없이 visible 계산 set 을 다시 계산한다.
        recalculateVisibleOwners(isScrolling = false, propagate = false)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            // isDragging is read by the recalculation before it is reset, so the stop carries the
            // state of the scroll that just ended.
            RecyclerView.SCROLL_STATE_IDLE -> {
                // STOP: 스크롤 정지 상태를 반영한다.
                this.onViewOwnerAncestorScrollChanged(
                    recycler = recyclerView,
                    isScrolling = false,
                    isDragging = this.isDragging,
                    propagate = false,
                )
                this.isDragging = false

                // STOP: 자신의 제어권을 반납하고 '사용자 제어권'을 변경한다.
                if (this.activated) {
                    this.activated = false
                    this.onUserInteractionChanged(working = false, fromParent = false)
                }

                // STOP: 아이템뷰를 리프레쉬를 위해 requestLayout() 처리.
                this.refreshVisibleItems(recyclerView)
            }
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                // START (drag): 사용자가 직접 제어하는 경우.
                if (this.activated.not()) {
                    // 자신의 제어권을 획득하고 '사용자 제어권'을 변경한다.
                    this.activated = true
                    this.onUserInteractionChanged(working = true, fromParent = false)
                }
            }
            // isDragging is set only here and cleared only on idle.
            RecyclerView.SCROLL_STATE_SETTLING -> {
                // START (fling/smooth): 빠른 스크롤링이 되는 경우.
                this.isDragging = true
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // RecyclerView also reports onScrolled with zero deltas after a layout; those are skipped.
        if ((dy != 0) || (dx != 0)) {
            // 스크롤링이 되고 있으므로 변경을 반영하고 하위에 알린다.
            this.onViewOwnerAncestorScrollChanged(
                recycler = recyclerView,
                isScrolling = true,
                isDragging = this.isDragging,
                propagate = false,
            )
        }
    }

    /**
     * Returns true only when a parent changed this detector's state. Children are told on every
     * call with fromParent = true, whether or not this state changed. The keys are copied so the
     * map can change while they are called.
     */
    override fun onUserInteractionChanged(working: Boolean, fromParent: Boolean): Boolean {
        // PROP: 사용자 제어권이 상위로부터 전달되었다면 자신의 제어권을 변경한다.
        val result = fromParent && (this.activated != working)
        if (result) {
            this.activated = working
        }

        // PROP: 하위 자식 RecyclerView 의 제어권을 변경한다.
        childScrollerOwnerSet.keys.toTypedArray().forEach {
            it.onUserInteractionChanged(working, true)
        }
        return result
    }

    override fun onViewOwnerAncestorScrollChanged(
        recycler: ViewGroup,
        isScrolling: Boolean,
        isDragging: Boolean,
        propagate: Boolean,
    ) {
        // PROP: 조상 RecyclerView 의 스크롤 상태를 반영한다.
        this.recalculateVisibleOwners(isScrolling, propagate = true)

        // PROP: 하위 자식 RecyclerView 의 스크롤 상태를 반영한다.
        childScrollerOwnerSet.keys.toTypedArray().forEach {
            it.onViewOwnerAncestorScrollChanged(recycler, isScrolling, isDragging, true)
        }
    }

    override fun registerViewBoundsOwner(owner: ViewBoundsOwner) {
        this.attachedViewOwners.add(owner)
    }

    /**
     * Activation is released before the children are cleared, so they still receive working =
     * false. A second call finds recyclerView null and leaves the weak reference untouched.
     */
    override fun release() {
        // 개체 release 시 '사용자 제어권' 반납.
        if (this.activated) {
            this.activated = false
            this.onUserInteractionChanged(working = false, fromParent = false)
        }

        // RecyclerView 에의 Scroll Listener 제거.
        recyclerView?.let {
            this.recyclerViewWeakRef = WeakReference(it)
            it.removeOnScrollListener(this)
            recyclerView = null
        }

        // 등록된 하위 RecyclerView Detector 모두 제거.
        childScrollerOwnerSet.clear()

        // 등록된 ViewBoundsOwner 모두 제거.
        attachedViewOwners.clear()

        // 계산된 ViewBoundsOwner 모두 제거.
        recalculateVisibleViewOwnerSet.clear()
    }

    override fun removeChildScrollerOwner(child: ScrollerOwnerDetector<*>) {
        val count = childScrollerOwnerSet[child] ?: 0
        if (count > 0) {
            if (count == 1) {
                childScrollerOwnerSet.remove(child)
            } else {
                childScrollerOwnerSet[child] = count - 1
            }
        }
    }

    override fun unregisterViewBoundsOwner(owner: ViewBoundsOwner) {
        this.attachedViewOwners.remove(owner)
    }
}
