/*
 * Scroll listener that shows the floating filter shortcut once the first visible item is at or
 * past the first entry of the given view type, and hides it while the first visible item is above
 * that entry. It does nothing until entries are set through setEntries.
 */
package com.telvilia.mobile.domain.plp.widget.scrollcontroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType

class StickyFilterShortcutController(
  private val floatingView: StickyFilterShortcutView?,
  private val viewType: CommonViewType
) : RecyclerView.OnScrollListener() {

  private var entries: List<CommonListEntity>? = null

  fun hide() {
    floatingView?.hide()
  }

  fun setEntries(entries: List<CommonListEntity>?) {
    this.entries = entries
  }

  override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
    val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
    // No match gives -1, which equals NO_POSITION, so visibility stays unchanged.
    val index = entries?.indexOfFirst { it.commonViewType == viewType } ?: return

    if (firstVisibleItem != RecyclerView.NO_POSITION && index != RecyclerView.NO_POSITION) {
      // Example: with the matching entry at 3, a first visible item of 2 hides the shortcut, and 3
      // or more shows it.
      if (firstVisibleItem < index) {
        floatingView?.hide()
      } else {
        floatingView?.show()
      }
    }
  }

}
