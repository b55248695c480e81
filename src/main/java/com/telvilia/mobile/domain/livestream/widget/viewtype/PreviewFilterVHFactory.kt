/*
 * Supplies a header row that shows a FilterListView wired to the given callback. The filter groups
 * and the expanded flag are cached, so a view created later starts in the current state, and a
 * view that already exists is updated at once.
 */
package com.telvilia.mobile.domain.livestream.widget.viewtype

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.DefaultCommonViewHolder
import com.telvilia.mobile.domain.livestream.livehome.widget.FilterListView
import com.telvilia.mobile.domain.livestream.vod.utils.numberToPx

internal class PreviewFilterVHFactory(
    private val callback: FilterListView.Callback
) : CommonViewHolderFactory<CommonListEntity> {

    private var filterData: List<*>? = null
    private var filterView: FilterListView? = null
    /**
     * Defaults to true, so a new view shows its divider until setExpanded(false) is called.
     */
    private var expanded: Boolean = true

    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
        filterView?.setDividerVisible(expanded)
    }

    /**
     * An empty list is still passed on to an existing view, but at creation an empty cache is
     * skipped.
     */
    fun setFilterData(groups: List<*>) {
        filterData = groups
        filterView?.setFilterData(groups)
    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        filterView = FilterListView(
            parent.context, callback = callback
        ).also {
            // Width -1 is MATCH_PARENT; the height is 62 converted by numberToPx.
            it.layoutParams = RecyclerView.LayoutParams(-1, numberToPx(62, parent.context))
            // Only a non-null, non-empty cached list is pushed into the fresh view.
            filterData?.takeIf { !it.isEmpty() }?.let { groups ->
                it.setFilterData(groups)
            }
            it.setDividerVisible(expanded)
        }
        return DefaultCommonViewHolder.create(filterView)
    }
}
