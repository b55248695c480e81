/*
 * Listens to one RecyclerView's scroll callbacks and recomputes on-screen bounds for the visible
 * rows whose holder or item view is a ViewBoundsOwner. It does this on every scroll step and once
 * more when scrolling stops, then forwards the same event to any child detectors. It also keeps an
 * interaction flag: a drag turns it on, going idle turns it off, and each change is passed down
 * the child detector tree through dispatchInteraction. The owner set works as a count that the
 * factory reads to decide when to call release. release ends any interaction, drops the scroll
 * listener, keeps only a weak reference to the RecyclerView and empties every set.
 */
package com.telvilia.mobile.domain.livestream.widget.vision

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

open class RecyclerScrollerDetector : RecyclerView.OnScrollListener, ScrollerOwnerDetector<RecyclerView> {

    /**
     * Owners registered through addOwner; in this class the set is only counted by getSize and
     * cleared by release.
     */
    private val boundsOwners: MutableSet<ViewBoundsOwner> = mutableSetOf()
    /**
     * Strong reference kept while the scroll listener is registered; release moves it into
     * weakRecycler.
     */
    private var attachedRecycler: RecyclerView? = null
    private var weakRecycler: WeakReference<RecyclerView>? = null
    /**
     * True from SCROLL_STATE_SETTLING until the next idle state, and passed on as the flying
     * argument of dispatchScroll.
     */
    private var settling = false
    /**
     * Interaction flag read by isEnabled. It is true from a drag until scrolling goes idle or
     * release runs, and a parent can also set it through dispatchInteraction.
     */
    private var enabled = false
    /**
     * Scratch set reused by every bounds pass; it is cleared before each collectBounds, so it only
     * holds the owners measured in the latest pass.
     */
    private val pendingOwners: MutableSet<ViewBoundsOwner> = mutableSetOf()
    /**
     * Cached by collectBounds and exposed as firstVisiblePosition; it stays NO_POSITION until a
     * LinearLayoutManager has been queried.
     */
    private var firstPosition = RecyclerView.NO_POSITION
    private var lastPosition = RecyclerView.NO_POSITION
    /**
     * Nested detectors that receive every scroll and interaction event this detector handles,
     * always with byNestParent set to true.
     */
    private val childDetectors: MutableSet<ScrollerOwnerDetector<*>> = mutableSetOf()

    /**
     * A null scroller leaves nothing to listen to, so findRecyclerView returns null and bounds
     * passes do nothing.
     */
    constructor(scroller: RecyclerView? = null) : super() {
        attachedRecycler = scroller
        scroller?.addOnScrollListener(this)
        // scroller != null 이고 scroller?.scrollState != 0 은 즉 scroller가 정지되지 않았다는 상태이므로
        setEnabled(scroller != null && scroller.scrollState != 0)
    }

    /**
     * If this detector is already in an interaction when the child joins, the child is told at
     * once with byNestParent true instead of waiting for the next drag; a disabled parent sends
     * nothing.
     */
    override fun addChildDetector(child: ScrollerOwnerDetector<*>) {
        childDetectors += child
        if (child.isEnabled() != isEnabled() && isEnabled()) {
            child.dispatchInteraction(true, true)
        }
    }

    /**
     * 이 detector 를 사용하는 [ViewBoundsOwner] 를 등록함 (등록된 수는 [getSize] 로 확인)
     */
    override fun addOwner(owner: ViewBoundsOwner) {
        boundsOwners += owner
    }

    /**
     * The scrolling flag reaches collectBounds, so owners that opt out of measuring while
     * scrolling are skipped during onScrolled but measured on the idle pass.
     */
    override fun dispatchScroll(recycler: ViewGroup, scrolling: Boolean, flying: Boolean, byNestParent: Boolean) {
        updateBoundsOwners(scrolling, true)
        // Iterates over a copy, so a child that adds or removes detectors during the callback does
        // not change the set while the loop runs.
        childDetectors
                .toList()
                .forEach {
                    it.dispatchScroll(recycler, scrolling, flying, true)
                }
    }

    /**
     * 등록된 [ViewBoundsOwner] 를 삭제함
     */
    override fun removeOwner(owner: ViewBoundsOwner) {
        boundsOwners.remove(owner)
    }

    /**
     * byNestParent 로 전달되었고 현재 [isEnabled] 와 다른 경우에만 상태를 변경하며,
     * 하위 detector 에는 항상 전달함. 상태가 변경되었는지를 반환함
     */
    override fun dispatchInteraction(interaction: Boolean, byNestParent: Boolean): Boolean {
        // Calls from onScrollStateChanged pass byNestParent false after already setting the flag,
        // so only a parent's call can flip the state here. For example, a parent sends true while
        // enabled is false: enabled becomes true and true is returned.
        val dispatchable = byNestParent && interaction != isEnabled()
        if (dispatchable) {
            setEnabled(interaction)
        }
        childDetectors
                .toList()
                .forEach {
                    it.dispatchInteraction(interaction, true)
                }
        return dispatchable
    }

    override fun getSize(): Int = boundsOwners.size

    override fun removeChildDetector(child: ScrollerOwnerDetector<*>) {
        childDetectors.remove(child)
    }

    override fun isEnabled(): Boolean = enabled

    /**
     * Only works with a LinearLayoutManager or a subclass of it; any other layout manager makes it
     * return false without measuring anything.
     */
    protected open fun collectBounds(recycler: RecyclerView, scrolling: Boolean, receiver: MutableSet<ViewBoundsOwner>): Boolean {
        (recycler.layoutManager as? LinearLayoutManager)?.let { lm ->
            firstPosition = lm.findFirstVisibleItemPosition()
            lastPosition = lm.findLastVisibleItemPosition()
            // Example: first 3 and last 7 gives true, and positions 3 to 7 are visited; an empty
            // list reports NO_POSITION (-1) and gives false.
            val visible = firstPosition in 0..lastPosition
            if (visible) {
                for (i in firstPosition..lastPosition) {
                    val holder = recycler.findViewHolderForLayoutPosition(i)
                    // Either the ViewHolder itself or its item view may be the owner; a position
                    // with no laid-out holder gives null and is skipped.
                    val owner = holder as? ViewBoundsOwner ?: holder?.itemView as? ViewBoundsOwner
                    owner?.let {
                        // While scrolling, only owners that also allow on-scroll calculation are
                        // measured; on an idle pass every owner with calculation enabled is
                        // measured.
                        if (it.getEnableCalculateBounds() && (!scrolling || it.getEnableCalculateBoundsOnScrolling())) {
                            // calculateBounds also hands the new rect to the owner through
                            // dispatchViewBoundsChanged.
                            ViewBoundsDetector.calculateBounds(it)
                            receiver.add(it)
                        }
                    }
                }
            }
            return visible
        }
        return false
    }

    protected val firstVisiblePosition: Int
        get() = firstPosition

    protected val lastVisiblePosition: Int
        get() = lastPosition

    /**
     * Before release this returns the strong reference; after release it returns the weak one,
     * which becomes null once the view has been collected.
     */
    open fun findRecyclerView(): RecyclerView? = attachedRecycler ?: weakRecycler?.let { it.get() }

    /**
     * Overridable hook; byScrollListener is not read in this implementation.
     */
    protected open fun updateBoundsOwners(scrolling: Boolean, byScrollListener: Boolean) {
        findRecyclerView()?.let { recycler ->
            pendingOwners.also { pending ->
                pending.clear()
                collectBounds(recycler, scrolling, pending)
            }
        }
    }

    /**
     * Re-measures the visible rows as an idle pass, so the on-scrolling opt-out does not apply
     * here.
     */
    override fun notifyDataSetChanged() {
        updateBoundsOwners(false, false)
    }

    /**
     * Plain setter with no dispatch; callers in this class pair it with dispatchInteraction when
     * the children must be told.
     */
    open fun setEnabled(value: Boolean) {
        enabled = value
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            // Remembered so that the final idle pass can report that the scroll ended after a
            // fling.
            RecyclerView.SCROLL_STATE_SETTLING -> {  // 2: RecyclerView is settling after dragging
                settling = true
            }

            RecyclerView.SCROLL_STATE_DRAGGING -> { // 1: recyclerView is currently being dragged by the user.
                // The flag is set first, so the following dispatchInteraction(true, false) does
                // not toggle it again and only reaches the children.
                if (!isEnabled()) { // 즉 인터렉션이 시작되었다
                    setEnabled(true)
                    dispatchInteraction(true, false)
                }
            }

            // The last dispatchScroll runs before settling is reset and before the interaction
            // ends, so children still get the fling value and a non-scrolling pass.
            RecyclerView.SCROLL_STATE_IDLE -> { // 0: 스크롤 상태가 종료된 상태 (여기서 가시성 체크를 시작한다)
                dispatchScroll(recyclerView, false, settling, false)
                settling = false
                if (isEnabled()) {
                    setEnabled(false)
                    dispatchInteraction(false, false)
                }
            }
        }
    }

    /**
     * Each scroll step starts a full bounds pass over the visible rows with scrolling set to true.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        dispatchScroll(recyclerView, true, settling, false)
    }

    /**
     * Ends an ongoing interaction first, so the children get false before they are dropped from
     * childDetectors.
     */
    override fun release() {
        if (isEnabled()) {
            setEnabled(false)
            dispatchInteraction(false, false)
        }
        attachedRecycler?.let {
            weakRecycler = WeakReference(it) // release 이후에도 findRecyclerView 에서 참조할 수 있도록 weak reference 로 보관
            it.removeOnScrollListener(this)
            attachedRecycler = null
        }
        childDetectors.clear()
        boundsOwners.clear()
        pendingOwners.clear()
    }
}
