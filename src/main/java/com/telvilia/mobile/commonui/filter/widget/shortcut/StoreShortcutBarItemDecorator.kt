/*
 * Sizes the shortcut items in their RecyclerView. When the item count fits on one screen (4 items
 * if the display is at least 360dp wide, 3 otherwise), each item gets an equal share of the screen
 * width minus the parent's horizontal padding. When there are more items, each item wraps its
 * content, and every item after the first gets a 4dp left gap so the row scrolls. The display
 * width is read once and cached for later calls.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

import androidx.annotation.Px
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.Dp

class StoreShortcutBarItemDecorator(): RecyclerView.ItemDecoration() {
    @Px
    private var cachedScreenWidth = 0
    private val maxItemsWide = 4 // 화면이 넓을때 아이템 갯수
    private val maxItemsNarrow = 3 // 화면이 좁을때 아이템 갯수
    private val widthThresholdDp = 360

    @Px
    private fun getScreenWidth(context: Context): Int {
        return if (cachedScreenWidth > 0)  {
            cachedScreenWidth
        } else {
            DeviceInfoUtil.getDisplayWidth(context).also { cachedScreenWidth = it }
        }
    }

    private fun isScrollable(context: Context, itemCount: Int): Boolean {
        // The threshold is converted to pixels so it can be compared with the cached pixel width.
        return if (getScreenWidth(context) >= Dp.toPx(widthThresholdDp, context)) {
            itemCount > maxItemsWide
        } else {
            itemCount > maxItemsNarrow
        }
    }

    private fun setItemWidth(itemCount: Int, view: View, parent: ViewGroup) {
        if (view.layoutParams == null) {
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // For example, a 1080px screen with 24px padding on each side and 3 items gives (1080 -
        // 48) / 3 = 344px per item.
        view.layoutParams.width = (getScreenWidth(view.context) - parent.paddingLeft - parent.paddingRight) / itemCount
    }

    private fun applyScrollOffset(position: Int, outRect: Rect, view: View) {
        // Wrap content here also undoes a fixed width that an earlier non-scrolling layout set on
        // the same recycled view.
        view.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT // width = dynamic
        if (position > 0) outRect.left = Dp.toPx(4, view.context)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        var position: Int
        // Views that have no adapter position yet get no offsets or width changes.
        if (parent.getChildAdapterPosition(view).also { position = it } == RecyclerView.NO_POSITION) return

        // state.itemCount is the adapter's whole item count, not the number of visible children.
        val itemCount = state.itemCount

        if (isScrollable(view.context, itemCount)) {
            applyScrollOffset(position, outRect, view)
        } else {
            setItemWidth(itemCount, view, parent)
        }
    }
}
