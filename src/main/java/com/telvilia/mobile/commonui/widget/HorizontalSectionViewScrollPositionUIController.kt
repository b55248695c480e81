/*
 * Keeps horizontal scroll positions in memory and puts them back onto a RecyclerView, keyed by
 * section position. savePosition stores an item index plus a pixel offset. restoreScrollPosition
 * jumps to that index, then applies the offset in a later posted step and tells the listener.
 * clearPositions drops every entry.
 */
package com.telvilia.mobile.commonui.widget

import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.module.di.ScopedModule
import com.telvilia.mobile.commonui.widget.scrollcontrol.ScrollPositionKeeper

class HorizontalSectionViewScrollPositionUIController(var restoreEnabled: Boolean) :
    ScopedModule.UIController {

    private val positionMap = HashMap<Int, PositionInfo>()

    fun restoreScrollPosition(
        position: Int,
        targetView: RecyclerView,
        onRestorePositionListener: ScrollPositionKeeper.OnRestorePositionListener?,
        itemCount: Int
    ) {
        // An unsaved position falls back to a default PositionInfo, which passes through the same
        // range check as a saved one.
        val info: PositionInfo = positionMap[position] ?: PositionInfo()
        // An index outside 0 until itemCount resets to the start, and the listener is never
        // called. For example, itemIndex 5 with itemCount 5 scrolls to 0.
        if (info.itemIndex < 0 || info.itemIndex >= itemCount) {
            targetView.scrollToPosition(0)
        } else {
            targetView.scrollToPosition(info.itemIndex)
            // The offset is posted so that scrollBy runs after the jump to the item index has been
            // handled, rather than before it is laid out.
            targetView.post {
                scrollToSavedPosition(targetView, info, onRestorePositionListener)
            }
        }
    }

    fun clearPositions() {
        positionMap.clear()
    }

    fun savePosition(position: Int, positionInfo: PositionInfo) {
        positionMap[position] = positionInfo
    }

    companion object {
        private fun scrollToSavedPosition(
            view: RecyclerView,
            info: PositionInfo,
            listener: ScrollPositionKeeper.OnRestorePositionListener?
        ) {
            view.scrollBy(info.dx, info.dy)
            listener?.onRestorePositionFinish()
        }
    }
}
