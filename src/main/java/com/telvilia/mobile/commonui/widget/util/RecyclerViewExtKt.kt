/*
 * Collects on-screen list items with how much of each is visible, preloads view holders, and
 * scrolls a position to the center. The grid scan checks every adapter position and hands off to
 * the linear scan for other layouts or when no adapter is given. The linear scan walks only the
 * first-to-last visible range. Both scans skip positions lacking a view or entity, shift positions
 * past headers and attach the ratio from getVisibleRatio. Centered scrolling either smooth-scrolls
 * with a center-aligning scroller or jumps and then corrects over pre-draw passes.
 */
package com.telvilia.mobile.commonui.widget.util

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widgetplatform.ViewPreloader

fun RecyclerView.getGridVisibleEntities(
  adapter: CommonListAdapter? = null,
  sectionId: String? = "",
): List<VisibleEntityInfo> {
  // The linear fallback reads the RecyclerView's own adapter, not the one passed here.
  if (layoutManager !is GridLayoutManager || adapter == null) {
    return getLinearVisibleEntities(sectionId = sectionId ?: "")
  }

  val result = mutableListOf<VisibleEntityInfo>()

  // Positions without a laid-out view get a null from findViewByPosition and are dropped, so only
  // attached items survive.
  for (position in 0 until adapter.itemCount) {
    val itemView = (layoutManager as GridLayoutManager).findViewByPosition(position)
    val entity = adapter.getEntity(position)

    val item =
      if (itemView == null || entity == null) {
        null
      } else {
        VisibleEntityInfo(
          itemView,
          entity,
          position = position - adapter.getHeaderCount(),
          sectionId ?: "",
          getVisibleRatio(itemView)
        )
      }
    item?.let { result.add(it) }
  }

  return result
}

fun RecyclerView?.getLinearVisibleEntities(sectionId: String? = ""): List<VisibleEntityInfo> {
  val manager = this?.layoutManager as? LinearLayoutManager
  val adapter = this?.adapter as? CommonListAdapter

  if (manager == null || adapter == null) {
    return emptyList()
  }

  val (start, end) =
    manager.findFirstVisibleItemPosition() to manager.findLastVisibleItemPosition()

  val result = mutableListOf<VisibleEntityInfo>()

  for (position in start..end) {
    val itemView = manager.findViewByPosition(position)
    val entity = adapter.getEntity(position)

    val item =
      if (itemView == null || entity == null) {
        null
      } else {
        VisibleEntityInfo(
          itemView,
          entity,
          position = position - adapter.getHeaderCount(),
          sectionId,
          getVisibleRatio(itemView)
        )
      }

    item?.let { result.add(it) }
  }

  return result
}

fun getVisibleRatio(view: View): Double? {
  if (view.visibility != View.VISIBLE) return null

  val (width, height) = view.width to view.height
  // Guards the division below against a zero area.
  if (width <= 0 || height <= 0) return null

  val rect = Rect()
  // Visible area over full area; a 100x200 view showing 100x50 gives 5000 / 20000.0 = 0.25.
  return if (view.getGlobalVisibleRect(rect)) {
    ((rect.height() * rect.width()) / (width * height).toDouble())
  } else {
    null
  }
}

/**
 * adapter, layout 생성을 미리 처리하여 스크롤 시 필요한 layout 생성 위해 무거운 작업을 미리한다.
 */
@Suppress("UNCHECKED_CAST")
fun RecyclerView.preloadViewHolder(viewType: Int = 0, adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = null) {
  // The RecyclerView's own adapter wins over the argument; with neither, nothing is created.
  val parentAdapter = (this.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>?) ?: adapter ?: return
  val viewHolder = parentAdapter.createViewHolder(this, viewType)
  (viewHolder.itemView as? ViewPreloader)?.preload()
  // Parking the holder in the pool lets the next item of this viewType reuse it instead of
  // inflating it during scroll.
  recycledViewPool.putRecycledView(viewHolder)
}

fun RecyclerView.scrollToPositionCentered(position: Int, isSmoothScroll: Boolean) {
  if (position == RecyclerView.NO_POSITION) return
  val manager = layoutManager ?: return

  val recyclerView = this

  val smoothScroller =
    object : LinearSmoothScroller(context) {
      override fun calculateDtToFit(
        viewStart: Int,
        viewEnd: Int,
        boxStart: Int,
        boxEnd: Int,
        snapPreference: Int
      ): Int {
        // Moves the child's center onto the box's center; a view at 100..300 in a 0..1000 box
        // yields 500 - 200 = 300.
        val childCenter = (viewStart + viewEnd) / 2
        val parentCenter = (boxStart + boxEnd) / 2
        return parentCenter - childCenter
      }

      override fun getHorizontalSnapPreference(): Int = SNAP_TO_START
      override fun getVerticalSnapPreference(): Int = SNAP_TO_START
    }
  smoothScroller.targetPosition = position

  if (isSmoothScroll) {
    manager.startSmoothScroll(smoothScroller)
    return
  }
  // Layout managers that are not linear only get a plain jump, with no centering.
  val lm = manager as? LinearLayoutManager ?: run { scrollToPosition(position); return }
  // Re-centers the item over a limited number of pre-draw passes
  var attempts = 0
  recyclerView.viewTreeObserver.addOnPreDrawListener(
    object : android.view.ViewTreeObserver.OnPreDrawListener {
      override fun onPreDraw(): Boolean {
        if (!recyclerView.isAttachedToWindow) {
          recyclerView.viewTreeObserver.removeOnPreDrawListener(this)
          return true
        }
        // Stops after four passes so the listener is removed even if centering never settles.
        if (++attempts > 4) {
          recyclerView.viewTreeObserver.removeOnPreDrawListener(this)
          return true
        }
        // If the item isn't laid out yet, jump to it and cancel this frame so the next pass can
        // measure it.
        val view = lm.findViewByPosition(position) ?: run {
          recyclerView.scrollToPosition(position)
          return false
        }
        val (dx, dy) = if (lm.orientation == RecyclerView.HORIZONTAL) {
          // Center of the area between the paddings; width 1080 with 20 padding on each side gives
          // (20 + 1060) / 2 = 540.
          val recyclerCenter = (recyclerView.paddingLeft + (recyclerView.width - recyclerView.paddingRight)) / 2
          val viewCenter = (view.left + view.right) / 2

          (viewCenter - recyclerCenter) to 0
        } else {
          val recyclerCenter = (recyclerView.paddingTop + (recyclerView.height - recyclerView.paddingBottom)) / 2
          val viewCenter = (view.top + view.bottom) / 2

          0 to (viewCenter - recyclerCenter)
        }

        if (dx == 0 && dy == 0) {
          recyclerView.viewTreeObserver.removeOnPreDrawListener(this)
          return true
        }

        // Returning false cancels this frame, so the next pre-draw checks the offset again until
        // it reaches zero.
        recyclerView.scrollBy(dx, dy)
        return false
      }
    }
  )
}
