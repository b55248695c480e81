/*
 * Builds the view for "H_SCROLLABLE_STACK" items. A DcoRecyclerView comes from the inflater hook
 * or the pool, and createRecyclerView picks one of four layout helpers from the item's
 * recyclerView settings. Each helper installs a layout manager and, when settings exist, a spacing
 * decoration built from dp values converted with dpToPx. Then a pooled DcoAdapter is wired to the
 * inflation and an observer on the shared postAction forwards filter posts to it.
 */
package com.telvilia.mobile.ads.dco.core.engine.factory

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.telvilia.mobile.ads.dco.core.engine.DcoLayoutInflater
import com.telvilia.mobile.ads.dco.core.model.DcoItem
import com.telvilia.mobile.ads.dco.core.model.Divider
import com.telvilia.mobile.ads.dco.core.model.RecyclerView
import com.telvilia.mobile.ads.dco.core.model.recyclerView
import com.telvilia.mobile.ads.dco.ui.adapter.DcoAdapter
import com.telvilia.mobile.ads.dco.ui.component.CustomSystemGridLayoutManager
import com.telvilia.mobile.ads.dco.ui.component.DcoRecyclerView
import com.telvilia.mobile.ads.dco.ui.decoration.GridHorizontalDivideDecoration
import com.telvilia.mobile.ads.dco.ui.decoration.GridVerticalDivideDecoration
import com.telvilia.mobile.ads.dco.ui.decoration.HorizontalDivideDecoration
import com.telvilia.mobile.ads.dco.ui.model.isScrollRolling
import com.telvilia.mobile.ads.dco.ui.postaction.FilterDataListener
import com.telvilia.mobile.ads.dco.ui.postaction.PostAction
import com.telvilia.mobile.ads.dco.util.dpToPx

internal class RecyclerViewFactory : BaseViewFactory() {
    override fun canHandle(viewType: String): Boolean {
        return viewType == "H_SCROLLABLE_STACK"
    }

    override fun createView(
        context: Context,
        dcoItem: DcoItem,
        inflaterContext: DcoLayoutInflater.InflaterContext,
    ): View {
        return createRecyclerView(context, dcoItem, inflaterContext)
    }

    private fun applyFilterAction(recyclerView: DcoRecyclerView, postAction: PostAction) {
        // Only "FILTER_ACTION" posts count, and an adapter that is not a FilterDataListener
        // ignores them. Because `as?` binds tighter than `!=`, the user-action flag is false only
        // for an explicit Boolean false; a missing key, a null map or any other value counts as
        // true. A non-list index value reaches the adapter as null.
        if (postAction.type == "FILTER_ACTION") {
            (recyclerView.adapter as? FilterDataListener)?.filterData(
                postAction.data?.get("filteredProductIndexes") as? ArrayList<Int>,
                postAction.data?.get("isByUserAction") as? Boolean != false,
            )
        }
    }

    private fun applyLinearLayout(
        recyclerView: DcoRecyclerView,
        recyclerViewVO: RecyclerView?,
        divider: Divider?
    ) {
        // The pooled manager is forced horizontal, does not reuse cached measurements, and asks
        // for four items to be prefetched when nested in another list.
        val linearLayoutManager = createPooledView(recyclerView.context, LinearLayoutManager::class.java).apply {
            orientation = LinearLayoutManager.HORIZONTAL
            isMeasurementCacheEnabled = false
            initialPrefetchItemCount = 4
            isItemPrefetchEnabled = true
        }
        recyclerView.setLayoutManager(linearLayoutManager)

        // Without recyclerView settings the list gets no decoration, so items sit with no added
        // gap or edge padding.
        if (recyclerViewVO != null) {
            val horizontalSpacing = recyclerViewVO.itemSpacing.dpToPx(recyclerView.context)
            val horizontalPaddingOfEachLine = recyclerViewVO.horizontalPadding.dpToPx(recyclerView.context)
            recyclerView.addItemDecoration(
                HorizontalDivideDecoration(
                    horizontalSpacing,
                    horizontalPaddingOfEachLine,
                    divider,
                )
            )
        }
    }

    private fun setHorizontalGrid(
        recyclerView: DcoRecyclerView,
        line: Int,
        recyclerViewVO: RecyclerView?,
        divider: Divider?
    ) {
        val horizontalGridLayoutManager = object : GridLayoutManager(
            recyclerView.context,
            line,
            HORIZONTAL,
            false,
        ) {
            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }.apply {
            isMeasurementCacheEnabled = false
            isItemPrefetchEnabled = true
        }
        recyclerView.setLayoutManager(horizontalGridLayoutManager)

        if (recyclerViewVO != null) {
            val verticalSpacing = recyclerViewVO.lineSpacing.dpToPx(recyclerView.context)
            val horizontalSpacing = recyclerViewVO.itemSpacing.dpToPx(recyclerView.context)
            val horizontalPaddingOfEachLine = recyclerViewVO.horizontalPadding.dpToPx(recyclerView.context)
            recyclerView.addItemDecoration(
                GridHorizontalDivideDecoration(
                    verticalSpacing,
                    horizontalSpacing,
                    horizontalPaddingOfEachLine,
                    divider,
                ),
            )
        }
    }

    private fun applySystemGridLayout(
        recyclerView: DcoRecyclerView,
        line: Int,
        recyclerViewVO: RecyclerView?,
        divider: Divider?
    ) {
        // This path is reached only for an unmatched subType with line above 1. Scrolling is left
        // to CustomSystemGridLayoutManager rather than overridden, while the decoration matches
        // setHorizontalGrid's.
        val systemGridLayoutManager = CustomSystemGridLayoutManager(
            recyclerView.context,
            line,
            LinearLayoutManager.HORIZONTAL,
            false,
        ).apply {
            isMeasurementCacheEnabled = false
            isItemPrefetchEnabled = true
        }
        recyclerView.setLayoutManager(systemGridLayoutManager)

        if (recyclerViewVO != null) {
            val verticalSpacing = recyclerViewVO.lineSpacing.dpToPx(recyclerView.context)
            val horizontalSpacing = recyclerViewVO.itemSpacing.dpToPx(recyclerView.context)
            val horizontalPaddingOfEachLine = recyclerViewVO.horizontalPadding.dpToPx(recyclerView.context)
            recyclerView.addItemDecoration(
                GridHorizontalDivideDecoration(
                    verticalSpacing,
                    horizontalSpacing,
                    horizontalPaddingOfEachLine,
                    divider,
                ),
            )
        }
    }

    private fun setVerticalGrid(
        recyclerView: DcoRecyclerView,
        column: Int,
        recyclerViewVO: RecyclerView?,
        divider: Divider?
    ) {
        // `column` spans fill rows left to right; for example, 3 columns and 7 items give [0,1,2],
        // [3,4,5], [6]. Vertical scrolling is disabled, and the vertical decoration variant takes
        // the same three spacing values.
        val verticalGridLayoutManager = object : GridLayoutManager(
            recyclerView.context,
            column,
            VERTICAL,
            false,
        ) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }.apply {
            isMeasurementCacheEnabled = false
            isItemPrefetchEnabled = true
        }
        recyclerView.setLayoutManager(verticalGridLayoutManager)

        if (recyclerViewVO != null) {
            val verticalSpacing = recyclerViewVO.lineSpacing.dpToPx(recyclerView.context)
            val horizontalSpacing = recyclerViewVO.itemSpacing.dpToPx(recyclerView.context)
            val horizontalPaddingOfEachLine = recyclerViewVO.horizontalPadding.dpToPx(recyclerView.context)
            recyclerView.addItemDecoration(
                GridVerticalDivideDecoration(
                    verticalSpacing,
                    horizontalSpacing,
                    horizontalPaddingOfEachLine,
                    divider,
                ),
            )
        }

    }

    fun createRecyclerView(
        context: Context,
        dcoItem: DcoItem,
        inflaterContext: DcoLayoutInflater.InflaterContext
    ): DcoRecyclerView {
        val hook = inflaterContext.inflater.hook
        // The pool is used only when there is no hook or its onCreatingView returns null.
        val recyclerView = hook?.onCreatingView(context, inflaterContext, dcoItem, DcoRecyclerView::class.java)
            ?: createPooledView(context, DcoRecyclerView::class.java)
        val recyclerViewVO = dcoItem.recyclerView()
        val divider = recyclerViewVO?.divider
        // Missing settings fall back to 3 columns, 1 line and an empty subType, which together
        // select the plain linear list.
        val column = recyclerViewVO?.column ?: 3
        val subType = recyclerViewVO?.subType ?: ""
        val line = recyclerViewVO?.line ?: 1

        if (subType == "verticalGrid") {
            setVerticalGrid(
                recyclerView,
                column,
                recyclerViewVO,
                divider,
            )
        } else if (subType == "horizontalGrid") {
            setHorizontalGrid(
                recyclerView,
                line,
                recyclerViewVO,
                divider,
            )
        } else if (line > 1) {
            applySystemGridLayout(
                recyclerView,
                line,
                recyclerViewVO,
                divider,
            )
        } else {
            applyLinearLayout(
                recyclerView,
                recyclerViewVO,
                divider,
            )
        }

        // Retains up to six off-screen item views before they go to the recycled view pool.
        recyclerView.setItemViewCacheSize(6)
        val adapter: DcoAdapter =
            createPooledView(null, DcoAdapter::class.java).apply {
                this.dcoLayoutContext = inflaterContext
                this.recyclerView = recyclerView
                this.ttiListener = inflaterContext.inflater.ttiListener
                // The item's own property decides looping; the data's variableMap is consulted
                // only when that returns null.
                this.enableInfiniteLoop = dcoItem.property.isScrollRolling() ?: inflaterContext.data?.variableMap?.isScrollRolling()
                this.dcoFontScaleInfoProvider = inflaterContext.fontScaleInfoProvider
            }
        recyclerView.adapter = adapter

        val filterAction = inflaterContext.sharedData.postAction
        // Every recycler view built from this inflater context observes the same postAction, so
        // one post reaches each of their adapters.
        filterAction.observeForever { applyFilterAction(recyclerView, it) }

        return recyclerView
    }

}
