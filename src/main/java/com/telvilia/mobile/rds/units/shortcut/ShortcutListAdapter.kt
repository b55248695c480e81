/*
 * Adapts a list of shortcut entries by binding each holder, optionally forcing a fixed column
 * width, and forwarding clicks and long clicks to listeners set by its owner. Each
 * RdsBaseListEntry's view type is mapped to a holder factory. Only the default shortcut factory is
 * registered here, and it also serves as the fallback. Theme tokens are applied per holder at bind
 * time, and a token rebind notifies the whole adapter through its token delegate.
 */
package com.telvilia.mobile.rds.units.shortcut

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.platform.rds.token.foundation.Themeable
import com.telvilia.mobile.platform.rds.token.foundation.TokenDelegateForAdapter
import com.telvilia.mobile.rds.units.commonlist.RdsBaseAdapter
import com.telvilia.mobile.rds.units.commonlist.RdsBaseListEntry
import com.telvilia.mobile.rds.units.commonlist.RdsBaseViewHolder

internal class ShortcutListAdapter :
    RdsBaseAdapter(),
    Themeable {

    override val tokenDelegate =
        TokenDelegateForAdapter(this)

    private val items: MutableList<RdsBaseListEntry> = mutableListOf()
    private var onItemClickListener: ShortcutUnit.OnItemClickListener? = null
    private var onItemLongClickListener: ShortcutUnit.OnItemLongClickListener? = null
    /**
     * Fixed column width applies only when fixedColumn is true and fixedColumnCount is positive; a
     * count of zero leaves item layout params untouched.
     */
    private var fixedColumn: Boolean = false
    private var fixedColumnCount: Int = 0
    /**
     * Width in pixels used for column division; 0 means the screen width is used instead.
     */
    private var containerWidth: Int = 0

    init {
        registerViewHolderFactory(
            TYPE_DEFAULT,
            ShortcutDefaultViewHolderFactory()
        )
    }

    override fun onBindDefaultToken() {
        tokenDelegate.notifyAdapterChanged()
    }

    override fun onBindViewHolder(holder: RdsBaseViewHolder, position: Int) {
        tokenDelegate.bindItemTheme(holder, position)
        holder.bind(items[position])
        // Each item gets an equal share of the width: containerWidth 1080 with 4 columns gives 270
        // px, and integer division drops any remainder.
        if (fixedColumn && fixedColumnCount > 0) {
            holder.itemView.layoutParams =
                RecyclerView.LayoutParams(
                    if (containerWidth > 0) {
                        containerWidth / fixedColumnCount
                    } else {
                        holder.itemView.resources.displayMetrics.widthPixels / fixedColumnCount
                    },
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
        }
        // Listeners are replaced on every bind and capture the position passed to this bind.
        ClickHookDispatcher.setOnClickListener(holder.itemView, View.OnClickListener { view ->
            bindClick(this@ShortcutListAdapter, position, view)
        })
        ClickHookDispatcher.setOnLongClickListener(holder.itemView, View.OnLongClickListener { view ->
            bindLongClick(this@ShortcutListAdapter, position, view)
        })
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return viewTypeManager.getViewTypeId(items[position].viewType)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RdsBaseViewHolder {
        // A view type with no registered factory falls back to the default shortcut holder.
        var vh = getViewHolderFactories()[viewType]?.createViewHolder(parent)

        if (vh == null) {
            vh = ShortcutDefaultViewHolderFactory().createViewHolder(parent)
        }

        return vh
    }

    /**
     * Replaces the contents with a copy of the given entries, and null clears the list. No change
     * notification is sent from here.
     */
    fun setItems(items: List<RdsBaseListEntry>?, fixedColumn: Boolean, fixedColumnCount: Int) {
        this.items.clear()
        if (items != null) {
            this.items.addAll(items)
        }
        this.fixedColumn = fixedColumn
        this.fixedColumnCount = fixedColumnCount
    }

    fun setOnItemClickListener(onItemClickListener: ShortcutUnit.OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    fun setOnItemLongClickListener(onItemLongClickListener: ShortcutUnit.OnItemLongClickListener?) {
        this.onItemLongClickListener = onItemLongClickListener
    }

    fun setContainerWidth(containerWidth: Int) {
        this.containerWidth = containerWidth
    }

    companion object {
        const val TYPE_DEFAULT = "SHORTCUT_DEFAULT_TYPE"

        private fun bindClick(adapter: ShortcutListAdapter, position: Int, view: View) {
            // Does nothing when no click listener is set.
            adapter.onItemClickListener.let {
                it?.onItemClick(view, position)
            }
        }

        /**
         * Always returns true, so a long press is consumed even when no listener is set.
         */
        private fun bindLongClick(adapter: ShortcutListAdapter, position: Int, view: View): Boolean {
            adapter.onItemLongClickListener?.let { listener ->
                listener.onItemLongClick(view, position)
            }
            return true
        }
    }
}
