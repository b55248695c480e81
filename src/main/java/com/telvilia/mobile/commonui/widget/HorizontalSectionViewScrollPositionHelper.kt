/*
 * Keeps one PositionInfo per adapter position and reapplies it to a horizontal RecyclerView.
 * savePosition stores or replaces an entry, restoreScrollPosition jumps to the saved item and then
 * applies its pixel offset, and clear drops all entries. enabledHelper is only reported by
 * isEnabled; no other method here checks it.
 */
package com.telvilia.mobile.commonui.widget

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.commonui.widget.scrollcontrol.ScrollPositionKeeper

import java.util.HashMap

class HorizontalSectionViewScrollPositionHelper(private val enabledHelper: Boolean = false) {
    private val positions = HashMap<Int, PositionInfo>()

    /**
     * 저장된 스크롤 위치 복원
     */
    fun restoreScrollPosition(adapterPosition: Int, recyclerView: RecyclerView,
                              onRestorePositionListener: ScrollPositionKeeper.OnRestorePositionListener?, maxItemCount: Int) {
        val positionInfo = positions[adapterPosition] ?: PositionInfo()
        // An unsaved key falls back to a fresh PositionInfo. Any position outside 0 until
        // maxItemCount resets the list to the start without calling the listener: a saved position
        // of 10 with maxItemCount 10 scrolls to 0.
        if (positionInfo.position < 0 || positionInfo.position >= maxItemCount) {
            recyclerView.scrollToPosition(0)
            return
        }

        recyclerView.scrollToPosition(positionInfo.position)
        // Posting defers scrollBy until after the layout that scrollToPosition requests, so the
        // offset is added to the restored item.
        recyclerView.post {
            applyScrollOffset(recyclerView, positionInfo, onRestorePositionListener)
        }
    }

    fun clear() {
        positions.clear()
    }

    fun isEnabled() = enabledHelper

    fun savePosition(adapterPosition: Int, positionInfo: PositionInfo) {
        positions[adapterPosition] = positionInfo
    }

    companion object {
        /**
         * 저장된 오프셋만큼 추가로 스크롤한 뒤 리스너에 알림
         */
        private fun applyScrollOffset(recyclerView: RecyclerView, positionInfo: PositionInfo,
                                      listener: ScrollPositionKeeper.OnRestorePositionListener?) {
            recyclerView.scrollBy(positionInfo.offsetX, positionInfo.offsetY)
            listener?.onRestorePosition()
        }
    }
}
