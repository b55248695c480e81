/*
 * A horizontal two-row category grid that asks a `QuickCategoryUIController` for category views
 * covering the completely visible item range. Requests are sent after the first global layout once
 * `scheduleInitialLoad` is called, and again each time scrolling comes to rest. Starting a drag
 * cancels outstanding requests through the controller. The controller then calls
 * `requestCategoryView` to get the item view at a position. `preload` installs the grid layout
 * manager ahead of time.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.viewtype

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.commonui.widget.scrollcontrol.HorizontalScrollbar
import com.telvilia.mobile.commonui.widget.util.preloadRecyclerView
import com.telvilia.mobile.commonui.widgetplatform.ViewPreloader
import com.telvilia.mobile.domain.home.R
import com.telvilia.mobile.domain.home.presentation.scopedmodule.dialogscopedmodule.QuickCategoryUIController

class QuickCategoryGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), QuickCategoryView, ViewPreloader {
    /**
     * Lazy lookups work because `init` inflates the layout before either one is first read.
     */
    val recyclerView: RecyclerView by lazy { findViewById(R.id.recycler_category) }
    private val horizontalScrollbar: HorizontalScrollbar by lazy { findViewById(R.id.scrollbar_category) }
    /**
     * Read by the scroll and layout callbacks; while it is null, those callbacks send no request.
     */
    var entity: LinkGroupEntity? = null

    /**
     * While this is null, requests and cancels are silently skipped.
     */
    var quickCategoryUIController: Lazy<QuickCategoryUIController>? = null

    init {
        inflate(context, R.layout.item_quick_grid_category, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        horizontalScrollbar.bindRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    // When scrolling settles, the current visible range is requested again.
                    RecyclerView.SCROLL_STATE_IDLE -> requestCategories(entity)
                    RecyclerView.SCROLL_STATE_DRAGGING -> quickCategoryUIController?.value?.cancelRequestCategoryView()
                }
            }
        })
    }

    fun requestCategories(entity: LinkGroupEntity?) {
        val groupEntity = entity ?: return
        val layoutManager = recyclerView.layoutManager as? GridLayoutManager
        // Only completely visible items count. Without a GridLayoutManager, both ends of the range
        // are -1.
        val firstVisibleItemPosition = layoutManager?.findFirstCompletelyVisibleItemPosition() ?: -1
        val lastVisibleItemPosition = (recyclerView.layoutManager as? GridLayoutManager)?.findLastCompletelyVisibleItemPosition() ?: -1
        quickCategoryUIController?.value?.requestCategoryView(
            groupEntity,
            this@QuickCategoryGridView,
            firstVisibleItemPosition,
            lastVisibleItemPosition
        )
    }

    fun scheduleInitialLoad() {
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself, so the initial load fires only once per
                // `scheduleInitialLoad` call.
                recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                requestCategories(entity)
            }
        })
    }

    override fun preload() {
        // A layout manager that is already set is kept. Otherwise a 2-span horizontal grid is
        // created.
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false)
        }
        recyclerView.preloadRecyclerView()
    }

    override fun requestCategoryView(position: Int, listener: (View?) -> Unit) {
        // If the view exists, the listener runs in a posted callback after pending work. If the
        // position is not laid out, the listener gets null right away.
        val requestView = recyclerView.layoutManager?.findViewByPosition(position)
        if (requestView != null) {
            requestView.post { listener(requestView) }
        } else {
            listener(null)
        }
    }
}
