/*
 * Turns a RecyclerView into a fixed-column table. The constructor pads the caller's list so the
 * last row is full, then installs a grid layout manager, an adapter and an offset decoration. The
 * adapter gives each cell a background from drawableRes by its corner position, so drawableRes
 * needs at least five entries, and gives the cell's text view the row height stored in its
 * TableItem.
 */
package com.telvilia.mobile.domain.cart.presentation.view.util

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.cart.common.R
import com.telvilia.mobile.foundation.util.view.Dp

class TableHelper(
        recyclerView: RecyclerView,
        data: MutableList<TableItem>,
        drawableRes: IntArray,
        spanCount: Int
) {

    init {
        // Padding must run before the adapter is created because it mutates the same list the
        // adapter reads.
        padToFullRow(data, spanCount)
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, spanCount)
        recyclerView.adapter = TableAdapter(data, drawableRes, spanCount)
        recyclerView.addItemDecoration(TableCellDecoration(Dp.toPixels(-1, recyclerView.context), spanCount))
    }

    /**
     * Example: 7 items with spanCount 3 leave remain 1, so 2 empty cells copying the last item's
     * height are added, giving 9. An empty or already full list is left unchanged.
     */
    private fun padToFullRow(data: MutableList<TableItem>, spanCount: Int) {
        val remain = data.size % spanCount
        if (remain == 0)
            return
        val lastItemHeight = data[data.size - 1].height
        repeat(spanCount - remain) {
            data.add(TableItem(null, lastItemHeight))
        }
    }

    private class TableCellDecoration(
            private val cellSpacing: Int,
            private val spanCount: Int
    ) : RecyclerView.ItemDecoration() {
        /**
         * cellSpacing is minus one dp in pixels, so these offsets pull neighbouring cells together
         * by that amount. The bottom test uses parent.childCount, which counts attached children
         * rather than adapter items.
         */
        override fun getItemOffsets(outRect: Rect, position: Int, parent: RecyclerView) {
            outRect.run {
                right = if (position % spanCount == 0) cellSpacing else 0
                left = if ((position + 1) % spanCount == 0) cellSpacing else 0
                top = if (position > spanCount - 1) cellSpacing else 0
                bottom = if (position < parent.childCount - spanCount + 1) cellSpacing else 0
            }
        }
    }

    private class TableAdapter(
            private val items: MutableList<TableItem>,
            private val drawableRes: IntArray,
            private val columnCount: Int
    ) : RecyclerView.Adapter<TableCellItem>() {
        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TableCellItem =
                TableCellItem(LayoutInflater.from(parent.context).inflate(R.layout.table_item, parent, false))

        override fun onBindViewHolder(holder: TableCellItem, position: Int) {
            holder.bind(items[position], position, items.size, drawableRes, columnCount)
        }
    }

    private class TableCellItem(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: TableItem, position: Int, count: Int, background: IntArray, columnCount: Int) {
            itemView.findViewById<TextView>(R.id.text).setTextAttributes(item.text)
            // Branches match in order; with 9 cells in 3 columns, positions 0, 2, 6 and 8 take
            // entries 0 to 3 and all others take entry 4.
            when (position) {
                0 -> itemView.setBackgroundResource(background[0])
                columnCount - 1 -> itemView.setBackgroundResource(background[1])
                count - columnCount -> itemView.setBackgroundResource(background[2])
                count - 1 -> itemView.setBackgroundResource(background[3])
                else -> itemView.setBackgroundResource(background[4])
            }
            // Height is set on every bind because recycled holders keep the previous cell's
            // height; without params, new ones with MATCH_PARENT width are created.
            val layoutParams = itemView.findViewById<TextView>(R.id.text).layoutParams
            if (layoutParams != null) {
                layoutParams.height = item.height
            } else {
                itemView.findViewById<TextView>(R.id.text).layoutParams =
                        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, item.height)
            }
        }
    }

    /**
     * text is null for padding cells; height is a pixel value used directly as the layout height.
     */
    data class TableItem(
            val text: List<TextAttributeVO>?,
            val height: Int
    )

    companion object {
    }
}
