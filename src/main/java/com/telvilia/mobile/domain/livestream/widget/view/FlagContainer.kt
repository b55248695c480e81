/*
 * Shows a vertical list of Flag views, one per key in a SparseArray keyed by each flag's position.
 * The adapter reads flags by index, so rows appear in ascending key order. Each row is a
 * FrameLayout holder, and the view returned by flag.createView is moved into it. addFlag,
 * removeFlagById and removeFlag edit the array and then refresh the whole list.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.player.component.flag.Flag

/**
 * Flag 목록를 표시하는 컨테이너이다.
 */
internal open class FlagContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    /**
     * Keys are Flag.position, with at most one flag per key. Example: flags at positions 5 and 2
     * show as index 0 for key 2 and index 1 for key 5.
     */
    private val flags = SparseArray<Flag>()

    /**
     * FlagContainer 가 갖고 있는 Flag 를 정상적으로 표시하기 위한 Adapter 이다.
     */
    private val myAdapter = object : RecyclerView.Adapter<VH>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            return VH(FrameLayout(context))
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            // Ignores positions outside the current array size.
            if (position >= 0 && position < flags.size()) {
                val view = flags.valueAt(position).createView(holder.container)
                if (view.parent == holder.container) { // View is already added.
                    return
                }
                // A view can have only one parent, so it is detached from any earlier holder
                // before being added here.
                if (view.parent is ViewGroup) { // View is added to another View.
                    (view.parent as ViewGroup).removeView(view)
                }
                // A recycled holder may still contain another flag's view, which is cleared first.
                if (holder.container.childCount > 0) { // Holder is created, but cached one.
                    holder.container.removeAllViews()
                }
                holder.container.addView(view)
            }
        }

        override fun getItemCount(): Int {
            return flags.size()
        }
    }

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
            // The !! throws if the divider drawable cannot be loaded.
            setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_item_decoration_space)!!)
        })
        adapter = myAdapter
    }

    fun addFlag(flag: Flag) {
        // A flag equal to the one already stored under the same key is ignored, which avoids a
        // needless refresh; a missing or different entry is replaced.
        if (flags.get(flag.position)?.equals(flag) != true) {
            flags.put(flag.position, flag)
            myAdapter.notifyDataSetChanged() // TODO Optimize it - input change point instead of whole list.
        }
    }

    fun removeFlagById(id: Int) {
        // The id is a position key, not an adapter index, and unknown keys change nothing.
        if (flags.get(id) != null) {
            flags.remove(id)
            myAdapter.notifyDataSetChanged() // TODO Optimize it - delete change point instead of whole list.
        }
    }

    fun removeFlag(flag: Flag) {
        removeFlagById(flag.position)
    }

    class VH(val container: ViewGroup) : RecyclerView.ViewHolder(container)
}
