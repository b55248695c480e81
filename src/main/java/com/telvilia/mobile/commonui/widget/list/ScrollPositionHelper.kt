/*
 * Tracks how far a horizontal list has been scrolled and how many of its items fit on screen, and
 * writes both counts into the HorizontalImpressionable that the listener returns.
 * attachScrollListener registers a callback that updates the furthest-reached count on each
 * rightward scroll. postVisibleItemsUpdate queues the visible-count update with post, so it runs
 * later on the view's thread. Both counts only ever grow and are capped at the listener's item
 * size. Nothing is recorded unless the list uses a LinearLayoutManager and the listener returns a
 * non-null impressionable.
 */
package com.telvilia.mobile.commonui.widget.list

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.product.HorizontalImpressionable
import kotlin.math.min

/**
 * RecyclerView 스크롤 위치 추적 헬퍼
 * 수평 스크롤 가능한 아이템의 impression 데이터 계산용
 */
class ScrollPositionHelper(
  val listener: ScrollPositionHelperListener
) {

  interface ScrollPositionHelperListener {
    /** 전체 아이템 수 */
    fun getItemSize(): Int

    /** Impression 추적 가능 객체 */
    fun getHorizontalImpressionable(): HorizontalImpressionable?
  }

  /**
   * RecyclerView에 스크롤 리스너 추가
   */
  fun attachScrollListener(recyclerView: RecyclerView) {
    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Only a positive dx (a rightward scroll) triggers an update, so scrolling back or
        // vertical movement never changes the count.
        if (dx > 0) {
          updateNumScrolledToItems(recyclerView, listener)
        }
      }
    })
  }

  /**
   * 스크롤된 아이템 수 업데이트
   */
  private fun updateNumScrolledToItems(
    recyclerView: RecyclerView,
    listener: ScrollPositionHelperListener
  ) {
    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
    val impressionable = listener.getHorizontalImpressionable() ?: return

    // The last visible index plus one is the number of items reached, capped by the item count:
    // last visible 4 with 10 items gives 5. A NO_POSITION result of -1 gives 0, which never passes
    // the check below.
    val numScrolledToItems = min(listener.getItemSize(), layoutManager.findLastVisibleItemPosition() + 1)
    // Keeps the stored value monotonic, so a smaller count after scrolling back never overwrites a
    // larger one.
    if (impressionable.getNumScrolledToItems() < numScrolledToItems) {
      impressionable.setNumScrolledToItems(numScrolledToItems)
    }
  }

  /**
   * 보이는 아이템 수 업데이트 (post로 지연 실행)
   */
  fun postVisibleItemsUpdate(recyclerView: RecyclerView) {
    recyclerView.post(Runnable { updateNumVisibleItems(recyclerView, this) })
  }

  /**
   * 보이는 아이템 수 업데이트
   */
  private fun updateNumVisibleItems(
    recyclerView: RecyclerView,
    scrollPositionHelper: ScrollPositionHelper
  ) {
    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
    val impressionable = scrollPositionHelper.listener.getHorizontalImpressionable() ?: return

    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
    // The span from first to last visible position, inclusive: first 2 and last 5 give 4, capped
    // by the item size.
    val numVisibleItems = min(
      scrollPositionHelper.listener.getItemSize(),
      lastVisibleItemPosition - firstVisibleItemPosition + 1
    )

    // Uses the same only-increase rule as the scrolled count.
    if (impressionable.getNumVisibleItems() < numVisibleItems) {
      impressionable.setNumVisibleItems(numVisibleItems)
    }
  }
}
