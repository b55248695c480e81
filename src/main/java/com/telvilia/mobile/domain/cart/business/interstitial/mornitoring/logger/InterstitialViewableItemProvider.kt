/*
 * Gathers the items currently on screen across an outer RecyclerView and the nested RecyclerViews
 * inside its rows, and publishes them for exposure logging. setRecyclerView must be called first:
 * it stores the outer view, hooks its scroll events, and adds and removes nested views as their
 * rows attach and detach. Each outer scroll, or a direct notifyViewableItems call, walks every
 * tracked view and reads its visible range. Only entities that carry a viewable LoggingVO become
 * InterstitialVisibleItemInfo entries, and each non-empty batch goes out on viewableItemSubject.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.mornitoring.logger

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.domain.cart.business.interstitial.mornitoring.dto.InterstitialVisibleItemInfo
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * 중첩된 recyclerView 구조에서 화면에 보이는 아이템을 모아서 전달해요
 */
class InterstitialViewableItemProvider {
    /**
     * Outer view given to setRecyclerView, recorded as the container in every emitted entry; while
     * it is null, collectVisibleItems returns nothing.
     */
    private var currentRecyclerView: RecyclerView? = null

    /**
     * Receives only non-empty lists; being a PublishSubject, it delivers to observers subscribed
     * at emission time and replays nothing.
     */
    val viewableItemSubject = PublishSubject.create<ArrayList<InterstitialVisibleItemInfo>>()

    /**
     * Registered only on the outer view, so nested views are rescanned when the outer list scrolls
     * or when notifyViewableItems is called directly.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            notifyViewableItems()
        }
    }

    /**
     * Holds the outer view plus nested views whose rows are currently attached; being a set, a row
     * that reattaches is not scanned twice.
     */
    private val attachedRecyclerViews = mutableSetOf<RecyclerView>()

    /**
     * Returns -1 when there is no layout manager or it is not a LinearLayoutManager, since only
     * that type exposes visible positions here.
     */
    private fun RecyclerView.findFirstVisiblePosition(): Int {
        return layoutManager?.let { lm ->
            when (lm) {
                is LinearLayoutManager -> lm.findFirstVisibleItemPosition()
                else -> -1
            }
        } ?: -1
    }

    private fun RecyclerView.findLastVisiblePosition(): Int {
        return layoutManager?.let { lm ->
            when (lm) {
                is LinearLayoutManager -> lm.findLastVisibleItemPosition()
                else -> -1
            }
        } ?: -1
    }

    /**
     * Entities are read only from CommonListAdapter; any other adapter yields null, and that
     * position is then skipped for lack of a LoggingVO.
     */
    private fun RecyclerView.Adapter<*>.getItemAt(position: Int): Any? {
        return when (this) {
            is CommonListAdapter -> getEntity(position)
            else -> null
        }
    }

    /**
     * Null for anything that is not InterstitialViewableLogging; that null is what filters an item
     * out in collectVisibleItems.
     */
    private fun Any?.getViewableLoggingVO(): LoggingVO? {
        return when (this) {
            is InterstitialViewableLogging -> viewableLoggingVO
            else -> null
        }
    }

    private fun Any?.getLoggingItemIdFrom(): String? {
        return when (this) {
            is InterstitialViewableLogging -> loggingItemId
            else -> null
        }
    }

    /**
     * Only rows implementing InterstitialRecyclerViewProvider expose a nested list; other rows are
     * ignored by the attach listener.
     */
    private fun View.toRecyclerView(): RecyclerView? {
        return when (this) {
            is InterstitialRecyclerViewProvider -> recyclerView
            else -> null
        }
    }

    /**
     * Scans one tracked view between its first and last visible positions. For example, positions
     * 3..5 with logging data on 3 and 5 give two entries, each pairing the row view with the outer
     * view.
     */
    private fun collectVisibleItems(
        currentView: RecyclerView?,
        attachedView: RecyclerView?
    ): ArrayList<InterstitialVisibleItemInfo> {
        if (currentView == null) return arrayListOf()
        attachedView ?: return arrayListOf()

        attachedView.layoutManager?.let { lm ->
            val adapter = attachedView.adapter
            adapter ?: return arrayListOf()

            val firstPos = attachedView.findFirstVisiblePosition()
            val lastPos = attachedView.findLastVisiblePosition()
            return arrayListOf<InterstitialVisibleItemInfo>().apply {
                for (i in firstPos..lastPos) {
                    // Positions with no laid-out view are skipped, so a partial or empty range
                    // adds nothing.
                    lm.findViewByPosition(i)?.let { childView ->
                        val item = adapter.getItemAt(i)
                        val itemId = item.getLoggingItemIdFrom()
                        val loggingVo = item.getViewableLoggingVO()
                        // Items without a LoggingVO are dropped, while a null itemId is kept as
                        // is.
                        if (loggingVo != null) {
                            add(
                                InterstitialVisibleItemInfo(
                                    itemId,
                                    currentView,
                                    childView,
                                    loggingVo
                                )
                            )
                        }
                    }
                }
            }
        }

        // Reached only when the tracked view has no layout manager.
        return arrayListOf()
    }

    private fun RecyclerView.attachScrollListener(
        listener: RecyclerView.OnScrollListener
    ) {
        // Removing before adding keeps one registration when the same view is passed to
        // setRecyclerView again.
        removeOnScrollListener(listener)
        addOnScrollListener(listener)
        attachedRecyclerViews.add(this)
    }

    fun notifyViewableItems() {
        // Entries are appended in the set's insertion order, so the outer view's items come before
        // those of nested views added after it.
        val list = arrayListOf<InterstitialVisibleItemInfo>()
        attachedRecyclerViews.forEach {
            list.addAll(collectVisibleItems(currentRecyclerView, it))
        }
        if (list.size > 0) {
            viewableItemSubject.onNext(list)
        }
    }

    fun setRecyclerView(recyclerView: RecyclerView) {
        currentRecyclerView = recyclerView
        recyclerView.attachScrollListener(scrollListener)
        recyclerView.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                view.toRecyclerView()?.let {
                    attachedRecyclerViews.add(it)
                }
            }

            // Detached rows leave the set, so recycled or off-screen nested lists are not scanned.
            override fun onChildViewDetachedFromWindow(view: View) {
                view.toRecyclerView()?.let {
                    attachedRecyclerViews.remove(it)
                }
            }
        })
    }
}
