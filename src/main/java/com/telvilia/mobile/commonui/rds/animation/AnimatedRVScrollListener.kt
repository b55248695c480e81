/*
 * Animates the items of a vertical LinearLayoutManager RecyclerView as each becomes the last
 * visible item during downward scrolling. onScrollStateChanged records the last visible position
 * when a drag begins. onScrolled updates that position and calls animateVisibleItems, which
 * prepares a newly last item and starts its translation-Y animator once the item's top rises far
 * enough above the list's bottom. The running animator is stored on the item view under the
 * offset-Y tag, so it is not restarted and can be cancelled when a recycled view becomes the last
 * item again.
 */
package com.telvilia.mobile.commonui.rds.animation

import android.animation.Animator
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.rds.animation.view.TranslationYAnimationVO
import com.telvilia.front.datamodel.common.definition.rds.animation.view.ViewAnimationVO
import com.telvilia.mobile.common.dto.product.WidgetAnimationVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.rds.parts.util.dpToPxRounded

fun RecyclerView.attachAnimatedScrollListener(offsetDp: Int = 0, offsetPx: Int = 0, widgetAnimation: WidgetAnimationVO? = null): RecyclerView.OnScrollListener {
    val listener = AnimatedRVScrollListener(offsetDp, offsetPx, widgetAnimation)
    addOnScrollListener(listener)
    return listener
}

private val offsetYTagKey = R.id.common_animation_recycler_view_offset_y

fun getOffsetYTagKey() = offsetYTagKey

/**
 * offsetDp: 애니메이션 시점을 조절하기 위한 오프셋
 */
class AnimatedRVScrollListener(
    private val offsetDp: Int,
    private val offsetPx: Int,
    private val widgetAnimation: WidgetAnimationVO?
) :
    RecyclerView.OnScrollListener() {
    // variable for optimization
    private val windowLocation = IntArray(2)
    private val itemLocation = IntArray(2)
    /**
     * The first noAnimatedTopCount adapter positions never animate; with the default of 3,
     * excludedPosition is 2, so positions 0 to 2 are skipped.
     */
    private val noAnimatedTopCount = widgetAnimation?.noAnimatedTopSize ?: 3 // default size : 3
    /**
     * Starts as NO_POSITION, so the first scroll always counts as a change of the last item.
     */
    private var lastVisiblePosition = RecyclerView.NO_POSITION

    /**
     * The tag check means each view starts at most one animator until cancelItemAnimation clears
     * it; if createAnimator returns null, nothing is stored and the next call tries again.
     */
    private fun applyTranslationAnimation(targetView: View, forward: Boolean, viewAnimationVO: ViewAnimationVO) {
        if (targetView.getTag(getOffsetYTagKey()) == null && forward) {
            val startAnim = targetView.createAnimator(viewAnimationVO)

            if (startAnim != null) {
                targetView.setTag(getOffsetYTagKey(), startAnim)
                startAnim.start()
            }
        }
    }

    /**
     * Clears any leftover animator, for example from a recycled view, so the view can be animated
     * afresh at its new position.
     */
    private fun cancelItemAnimation(targetView: View) {
        val animator = targetView.getTag(getOffsetYTagKey()) as? Animator
        animator?.cancel()
        targetView.setTag(getOffsetYTagKey(), null)
    }

    private fun animateVisibleItems(
        recyclerView: RecyclerView,
        prevLastPosition: Int,
        bottomOfRecyclerView: Int,
        offsetPx: Int,
        animated: List<ViewAnimationVO>?,
        excludedPosition: Int
    ) {

        // Example: with excludedPosition 2 and the last visible position 2, nothing is prepared or
        // started.
        if (lastVisiblePosition <= excludedPosition) {
            return
        }

        // make sure the previously last visible item has been animated
        if (prevLastPosition != lastVisiblePosition && prevLastPosition > excludedPosition) {
            // When the last item changed, the previous one is started forward regardless of the
            // threshold; if its holder is already gone, it is skipped.
            recyclerView.findViewHolderForAdapterPosition(prevLastPosition)?.itemView?.let { itemView ->
                animated?.forEach {
                    (it as? TranslationYAnimationVO)?.let { translationYAnimationVO ->
                        applyTranslationAnimation(itemView, true, translationYAnimationVO)
                    }
                }
            }
        }

        recyclerView.findViewHolderForAdapterPosition(lastVisiblePosition)?.itemView?.let {
            it.getLocationInWindow(itemLocation)
            val topOfCurrentItem = itemLocation[1]
            // A new last item is reset and each configured animation prepared before any
            // translation may start.
            if (prevLastPosition != lastVisiblePosition) {
                cancelItemAnimation(it)
                animated?.forEach { viewAnimationVO ->
                    it.prepareAnimation(viewAnimationVO)
                }
            }

            // The threshold adds the constructor's offsetPx to the dp offset converted to pixels;
            // e.g. bottom 2000, field 0 and 48 px means forward once top is at most 1952.
            val forward = bottomOfRecyclerView - this.offsetPx - topOfCurrentItem >= offsetPx
            animated?.forEach { viewAnimationVO ->
                if (viewAnimationVO is TranslationYAnimationVO) {
                    applyTranslationAnimation(it, forward, viewAnimationVO)
                }
            }
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        // Recording at drag start makes the first onScrolled compare against the position from
        // before the gesture.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
            layoutManager?.findLastVisibleItemPosition()?.let {
                lastVisiblePosition = it
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // This local converted value shadows the offsetPx field, which is read separately as
        // this.offsetPx.
        val offsetPx = dpToPxRounded(recyclerView.context, offsetDp)

        (recyclerView.layoutManager as? LinearLayoutManager)?.let { layoutManager ->
            recyclerView.getLocationInWindow(windowLocation)
            val bottomOfRecyclerView = windowLocation[1] + recyclerView.height

            if (layoutManager.orientation == LinearLayoutManager.VERTICAL) {
                val prevLastPosition = lastVisiblePosition
                val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()

                this.lastVisiblePosition = lastVisiblePosition

                // Upward scrolls still update lastVisiblePosition but animate nothing.
                if (dy >= 0) widgetAnimation?.let { animation ->
                    animateVisibleItems(
                            recyclerView,
                            prevLastPosition,
                            bottomOfRecyclerView,
                            offsetPx,
                            animation.animations,
                            noAnimatedTopCount - 1 // last position of the items that are not animated
                    )
                }
            }
        }
    }
}
