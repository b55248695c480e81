/*
 * Shows a TagSortView as a header row of a CommonListAdapter list and passes sort selections on to
 * a caller. attachHeader must run before the adapter asks for the header, because createViewHolder
 * reads the index and callback that it stores.
 */
package com.telvilia.mobile.domain.livestream.widget.viewtype

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.DefaultCommonViewHolder
import com.telvilia.mobile.domain.livestream.livehome.widget.TagSortView

/**
 * RecyclerView 의 헤더 아이템으로 정렬 태그를 노출한다.
 */
class SortVHFactory : CommonViewHolderFactory<CommonListEntity> {

    private var sortView: TagSortView? = null
    private var sortCallback: ((Int) -> Unit)? = null
    /**
     * This is read only when a view is created, so a later change does not reselect a view that
     * already exists.
     */
    private var selectedTabIndex: Int? = null
    private var headerAdded = false

    fun attachHeader(adapter: CommonListAdapter, selectedIndex: Int, onSortChanged: ((Int) -> Unit)?) {
        sortCallback = onSortChanged
        selectedTabIndex = selectedIndex
        // 헤더 팩토리는 어댑터에 한 번만 등록한다
        if (!headerAdded) {
            // headerAdded stops repeat calls from registering the factory twice, while each call
            // still updates the index and the callback.
            adapter.addHeaderViewFactory(this, true)
            headerAdded = true
        }
    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        val view = TagSortView(parent.context).also { sortView = it }
        selectedTabIndex?.let { sortView?.selectSort(it) }
        // The lambda reads sortCallback when it fires, so a later attachHeader call sends events
        // to the new callback without a new view.
        sortView?.setSortCallback { index -> sortCallback?.invoke(index) }
        return DefaultCommonViewHolder.create(view)
    }
}
