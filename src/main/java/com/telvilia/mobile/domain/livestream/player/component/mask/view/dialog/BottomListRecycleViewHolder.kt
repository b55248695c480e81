/*
 * Wraps a RecyclerView with an inner adapter and hands item creation, binding and view-type choice
 * to abstract methods that subclasses implement. The init block sets up the adapter, a vertical
 * LinearLayoutManager and this object as the click, child-click and load-more listener, so
 * subclasses must supply those callbacks. Data enters through updateDataSet, which replaces the
 * adapter's data and, when the result is empty, installs the subclass's empty view. items,
 * dataCount, findItem and getItemAt all read the adapter's current data.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.widget.adapter.RecyclerAdapter
import com.telvilia.mobile.domain.livestream.widget.adapter.RecyclerViewHolder

abstract class BottomListRecycleViewHolder<DATA>(
    val repository: DataRepository?,
    private val recyclerView: RecyclerView
) :
    RecyclerAdapter.OnItemClickListener,
    RecyclerAdapter.OnItemChildClickListener,
    RecyclerAdapter.RequestLoadMoreListener {

    val adapter = RoomBottomListAdapter()
    var tag: String = ""

    init {
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        adapter.setOnItemClickListener(this)
        adapter.setOnItemChildClickListener(this)
        adapter.setPreLoadNumber(2)
        adapter.setOnLoadMoreListener(this)
    }

    val items: List<DATA>
        get() = adapter.getData()

    fun findItem(block: (DATA) -> Boolean): DATA? {
        return items.find(block)
    }

    val dataCount: Int
        get() = adapter.getData().size

    /**
     * An out-of-range index returns null instead of throwing; for example, index 3 on a three-item
     * list gives null.
     */
    fun getItemAt(index: Int): DATA? {
        if (index >= 0 && index < items.size) {
            return items[index]
        }
        return null
    }

    fun notifyDataChanged() {
        adapter.notifyDataSetChanged()
    }

    fun removeEmptyView() {
        adapter.getEmptyLayout()?.let {
            if (it.childCount > 0) {
                it.removeAllViews()
                adapter.notifyDataSetChanged()
            }
        }
    }

    fun setLoadMoreEnabled(enabled: Boolean) {
        // The flag is set only when it differs from the adapter's current state, so repeated calls
        // with the same value leave the adapter untouched.
        if (adapter.isLoadMoreEnabled() != enabled) {
            adapter.setLoadMoreEnabled(enabled)
        }
    }

    fun updateDataSet(list: List<DATA>?, showEmptyView: Boolean = true) {
        adapter.setNewData(list)
        if (showEmptyView) {
            val isEmpty = adapter.getData().isEmpty()
            // The child-count check means a second empty update does not add another empty view. A
            // null from createEmptyView leaves the list with no empty view.
            if (isEmpty && (adapter.getEmptyLayout()?.childCount ?: 0) == 0) {
                createEmptyView(recyclerView)?.let { adapter.setEmptyView(it) }
            }
        }
    }

    abstract fun createEmptyView(parent: ViewGroup): View?

    abstract fun createItemView(parent: ViewGroup, viewType: Int): View

    abstract fun bindItem(holder: RecyclerViewHolder, item: DATA)

    abstract fun getDataItemViewType(item: DATA): Int

    /**
     * The adapter is an inner class so it can call the outer abstract methods that build and bind
     * each row.
     */
    inner class RoomBottomListAdapter : RecyclerAdapter<DATA, RecyclerViewHolder>(0, ArrayList()) {

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
            return RecyclerViewHolder(createItemView(parent, viewType))
        }

        override fun convert(helper: RecyclerViewHolder, item: DATA) {
            bindItem(helper, item)
        }

        override fun getDefItemViewType(position: Int): Int {
            getDataItemViewType(getItem(position)).apply {
                // A type of 0 or below falls back to the base adapter's default type, so
                // subclasses return positive numbers for their own layouts.
                return if (this <= 0) {
                    super.getDefItemViewType(position)
                } else {
                    this
                }
            }
        }
    }
}
