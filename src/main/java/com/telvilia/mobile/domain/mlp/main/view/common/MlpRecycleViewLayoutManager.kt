/*
 * Switches a RecyclerView between a two-column grid and a two-column staggered layout, reusing one
 * lazily built layout manager of each kind. The grid asks a span lookup how wide each entity is.
 * The staggered path adds a spacing decoration and a child-attach listener that sets each child's
 * full-span flag from its entity. Each attachTo call first unregisters the listener and decoration
 * this instance added before, so repeated calls do not stack them. Both managers read
 * inTouchTransparentMode to refuse vertical scrolling.
 */
package com.telvilia.mobile.domain.mlp.main.view.common

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.extension.isDoubleGrid
import com.telvilia.mobile.domain.mlp.extension.isStaggeredGridProduct
import com.telvilia.mobile.domain.mlp.widgetplatform.OverrideMultipleLinkItemVHFactory
import com.telvilia.mobile.foundation.util.view.Dp
import java.lang.ref.WeakReference

class MlpRecycleViewLayoutManager(
    private val context: Context?,
    adapter: CommonListAdapter
) {
    companion object {
        const val SPAN_COUNT = 2
        const val VERTICAL = RecyclerView.VERTICAL
    }

    private var attachStateListener: RecyclerView.OnChildAttachStateChangeListener? = null

    private var spacingDecoration: StaggeredGridSpacingItemDecoration? = null

    var inTouchTransparentMode = false

    /**
     * The flag is read once, at construction, and the override factory is registered on the
     * adapter only when it is on.
     */
    init {
        if (MlpConfig.isOverrideMultiLinkEnabled()) {
            adapter.addLocalViewHolderFactory(CommonViewType.MULTI_LINK, OverrideMultipleLinkItemVHFactory())
        }
    }

    /**
     * Of the 2 spans, a double-grid entity takes 1, so two sit side by side in a row; any other
     * entity, or a position with no entity, takes both and fills the row.
     */
    private val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return adapter.getEntity(position)?.let { model ->
                when {
                    model.isDoubleGrid() -> 1
                    else -> SPAN_COUNT
                }
            } ?: SPAN_COUNT
        }
    }

    /**
     * Each manager is built on first use and then kept, so switching modes back and forth reuses
     * the same instances.
     */
    private val gridLayoutManagerLazy = lazy { buildGridLayoutManager() }
    private val staggeredLayoutManagerLazy = lazy { buildStaggeredLayoutManager() }

    private fun addSpacingDecoration(recyclerView: RecyclerView, spacing: Int) {
        // The old decoration is removed first, so at most one spacing decoration from this
        // instance is on the list at a time; spacing is given in dp and converted to pixels.
        removeSpacingDecoration(recyclerView)
        spacingDecoration = StaggeredGridSpacingItemDecoration(Dp.toPixels(spacing, context), true)
        spacingDecoration?.let {
            recyclerView.addItemDecoration(it)
        }
    }

    /**
     * With useStaggered false, the grid manager is installed and the staggered listener and
     * spacing are dropped. Otherwise the staggered manager is installed with horizonSpacing dp of
     * spacing (8 by default) and a listener that sets each child's span.
     */
    fun attachTo(
        recyclerView: RecyclerView,
        useStaggered: Boolean = true,
        horizonSpacing: Int = 8
    ) {
        if (!useStaggered) {
            removeAttachStateListener(recyclerView)
            // disable staggered layout
            removeSpacingDecoration(recyclerView)
            recyclerView.layoutManager = getCachedGridLayoutManager()
            return
        }
        removeAttachStateListener(recyclerView)

        // enable staggered layout
        recyclerView.layoutManager = getCachedStaggeredLayoutManager()
        addSpacingDecoration(recyclerView, horizonSpacing)

        // support staggered item
        val recyclerViewRef = WeakReference(recyclerView)
        val listener = object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                val recyclerView = recyclerViewRef.get() ?: return
                (view.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.let { lpParams ->
                    val position = recyclerView.getChildViewHolder(view).bindingAdapterPosition
                    // A child whose adapter position is not known yet keeps whatever full-span
                    // flag it already had.
                    if (position != RecyclerView.NO_POSITION) {
                        val data = (recyclerView.adapter as? CommonListAdapter)?.getEntity(position)
                        // Only staggered grid products share a row; every other entity, and a
                        // missing entity or adapter, spans the full width.
                        lpParams.isFullSpan = !(data?.isStaggeredGridProduct() ?: false)
                    }
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {}
        }

        recyclerView.addOnChildAttachStateChangeListener(listener)
        // Stored so the next attachTo call, including a switch to grid, can unregister it.
        attachStateListener = listener
    }

    private fun removeAttachStateListener(recyclerView: RecyclerView) {
        attachStateListener?.let { recyclerView.removeOnChildAttachStateChangeListener(it) }
        attachStateListener = null
    }

    private fun getCachedGridLayoutManager(): GridLayoutManager {
        return gridLayoutManagerLazy.value
    }

    fun getGridLayoutManager(): GridLayoutManager {
        return getCachedGridLayoutManager()
    }

    private fun getCachedStaggeredLayoutManager(): StaggeredGridLayoutManager {
        return staggeredLayoutManagerLazy.value
    }

    private fun buildGridLayoutManager(): GridLayoutManager {
        // Inside the anonymous subclass `this` refers to the layout manager, so the outer instance
        // is captured here.
        val manager = this
        return object : GridLayoutManager(this.context, SPAN_COUNT) {

            override fun canScrollVertically(): Boolean {
                // In touch-transparent mode, vertical scrolling is refused regardless of content.
                if (manager.inTouchTransparentMode) return false
                return super.canScrollVertically()
            }
        }.apply {
            this.spanSizeLookup = manager.spanSizeLookup
        }
    }

    private fun removeSpacingDecoration(recyclerView: RecyclerView) {
        spacingDecoration?.let {
            recyclerView.removeItemDecoration(it)
            spacingDecoration = null
        }
    }


    private fun buildStaggeredLayoutManager(): StaggeredGridLayoutManager {
        val manager = this
        return object : StaggeredGridLayoutManager(SPAN_COUNT, VERTICAL) {
            // Remove invalid span cache
            override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
                // With the flag off, span assignments are cleared before every layout. With it on,
                // they are cleared only when the adapter structure changed, such as inserts or
                // removals, so plain rebinds keep their cached spans.
                if (!MlpConfig.invalidateSpansOnStructureChangeOnly() || (state != null && state.didStructureChange())) {
                    invalidateSpanAssignments()
                }

                super.onLayoutChildren(recycler, state)
            }

            override fun canScrollVertically(): Boolean {
                if (manager.inTouchTransparentMode) return false
                return super.canScrollVertically()
            }
        }
    }
}
