/*
 * Reuses the existing children of a FlexboxLayout as containers for dynamic view items, matching
 * them by the FlexBoxChildItemVO stored in each view's tag. The constructor records the tagged
 * item of every current child, and callers call setPositionAndItem before getView and setView for
 * each slot. getView first offers the child at the same index if its type matches; after the first
 * miss, every child from that index on is removed and cached by type, and later lookups take views
 * from that cache. setView applies layout params, tags the view and inserts it at the position
 * unless it is already placed.
 */
package com.telvilia.mobile.rds.extension.dynamiclayout

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxChildItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemVO
import com.telvilia.mobile.rds.extension.R
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemContainerAdapter
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemViewHolder
import com.telvilia.mobile.rds.extension.dynamicviewitem.getHolder
import com.google.android.flexbox.FlexboxLayout
import java.util.LinkedList

internal class FlexBoxAdapter(
        private val flexboxLayout: FlexboxLayout
) : DynamicViewItemContainerAdapter {

    private var processor: DynamicViewItemProcessor? = null

    /**
     * Serves as both the lookup index in findReusableView and the insertion index in setView.
     */
    private var position: Int = 0

    private var childItemVO: FlexBoxChildItemVO? = null

    /**
     * Once true, the constructor's snapshot no longer matches the layout's children, so
     * index-based reuse is skipped.
     */
    private var recycled: Boolean = false

    private val recycledViewsByType = HashMap<String, LinkedList<View>>()

    private val childItemVOs = ArrayList<FlexBoxChildItemVO?>()

    init {
        if (flexboxLayout.childCount > 0) {
            for (i in 0 until flexboxLayout.childCount) {
                val childView = flexboxLayout.getChildAt(i)
                // Null entries are kept for untagged children so that list indexes stay aligned
                // with child indexes.
                childItemVOs.add(childView?.let { getChildItemVO(it) })
            }
        }
    }

    /**
     * childItem 의 layout params 를 view 에 적용하고 childItem 을 tag 로 저장합니다.
     */
    private fun applyLayoutParams(view: View, childItem: FlexBoxChildItemVO?, isNewView: Boolean = false): FlexboxLayout.LayoutParams {
        val layoutParams = if (isNewView) {
            FlexboxLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        } else {
            // Existing FlexboxLayout params are reused in place, while other params are converted
            // through the FlexboxLayout.LayoutParams copy constructor.
            view.layoutParams?.let {
                (it as? FlexboxLayout.LayoutParams) ?: FlexboxLayout.LayoutParams(it)
            } ?: FlexboxLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        }

        layoutParams.applyChildLayoutParams(view.context, childItem?.childLayoutParams)

        setChildItemVO(view, childItem)

        view.layoutParams = layoutParams

        return layoutParams
    }

    /**
     * startIndex 이후의 기존 View 를 type 별로 캐시하고 {@link FlexboxLayout FlexboxLayout} 에서 제거합니다.
     * 한 번만 수행됩니다.
     */
    private fun cacheViewsFrom(startIndex: Int) {
        if (recycled) return
        recycled = true

        // Each pass removes the child at startIndex, so the next child shifts into that slot, and
        // the loop ends when childCount equals startIndex. Children without a tagged type are
        // removed but not cached.
        while (startIndex < flexboxLayout.childCount) {
            val childView = flexboxLayout.getChildAt(startIndex)
            val type = childView?.let { getChildItemVO(it) }
                    ?.childData
                    ?.type

            type?.let {
                recycledViewsByType.getOrPut(it, { LinkedList() })
                        .add(childView)
            }

            flexboxLayout.removeView(childView)
        }
    }

    private fun findReusableView(type: String, index: Int): View? {
        if (!recycled) {
            val childItemVO = childItemVOs.getOrNull(index)
            // For example, at index 2, if the recorded item's type equals the requested type,
            // child 2 is returned and stays attached.
            if (childItemVO?.childData?.type == type) {
                return flexboxLayout.getChildAt(index)
            }
        }

        cacheViewsFrom(index)

        return recycledViewsByType[type]
                ?.let {
                    if (it.isNotEmpty()) {
                        // pop takes the earliest cached view of that type, so reused views keep
                        // their original order.
                        it.pop()
                    } else null
                }
    }

    private fun getChildItemVO(view: View): FlexBoxChildItemVO? {
        return view.getTag(R.id.rds_extension_id_flexbox) as? FlexBoxChildItemVO
    }

    private fun setChildItemVO(view: View, childItemVO: FlexBoxChildItemVO?) {
        return view.setTag(R.id.rds_extension_id_flexbox, childItemVO)
    }

    /**
     * startIndex 이후의 child View 를 {@link FlexboxLayout FlexboxLayout} 에서 제거하고 holder 를 recycle 합니다.
     */
    fun removeAndRecycleViewsFrom(startIndex: Int) {
        while (startIndex < flexboxLayout.childCount) {
            val childView = flexboxLayout.getChildAt(startIndex)
            // Removing at a fixed index works the same way as in cacheViewsFrom.
            flexboxLayout.removeViewAt(startIndex)
            (childView.getHolder() as? DynamicViewItemViewHolder<*, *, *>)?.let {
                processor?.recycleHolder(it)
            }
        }
    }

    fun setPositionAndItem(position: Int, childItemVO: FlexBoxChildItemVO?) {
        this.position = position
        this.childItemVO = childItemVO
    }

    override fun getView(dataModel: DynamicViewItemVO<*>): View? {
        return dataModel.type?.let {
            findReusableView(it, position)?.apply {
                // These params are replaced again in setView by applyLayoutParams.
                layoutParams = FlexboxLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            }
        }
    }

    fun setProcessor(processor: DynamicViewItemProcessor?) {
        this.processor = processor
    }

    override fun setView(view: View) {
        val layoutParams = applyLayoutParams(view, childItemVO)

        // A view already in this layout only gets new params and a new tag and is not moved.
        if (view.parent == flexboxLayout) return

        if (view.parent != null) {
            val parentLayout = view.parent as? ViewGroup
            // A view that already sits at the same index in another parent is left there.
            if (parentLayout?.getChildAt(position) == view) {
                return
            } else {
                parentLayout?.removeView(view)
            }
        }

        flexboxLayout.addView(view, position, layoutParams)
    }

    override fun clearView() {
        /* do nothing */
    }
}
