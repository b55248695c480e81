/*
 * A LinearLayout that keeps a list of holders and asks them to update their visibility against the
 * screen size. It does this on every scroll change and global layout. While attached, it registers
 * itself with the view tree observer and loads the first holder's image. Its own on-screen
 * position is recorded only when a scroll change is reported.
 */
package com.telvilia.mobile.domain.advertising.minisdp.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import com.telvilia.mobile.rds.parts.util.getScreenLongSide
import com.telvilia.mobile.rds.parts.util.getScreenShortSide

class MyImageRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), ViewTreeObserver.OnScrollChangedListener, ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * This list is filled from outside; the layout only reads it.
     */
    val holders = ArrayList<VH>()
    private val screenLocation = IntArray(2)
    private var screenHeight = 0
    private var screenWidth = 0

    init {
        // Both sizes are read once, with the short side as width and the long side as height, and
        // are not refreshed afterwards.
        screenWidth = context.getScreenShortSide()
        screenHeight = context.getScreenLongSide()
    }

    private fun updateHolders() {
        val size = holders.size
        var i = 0

        var holder: VH
        // The first pass calls updateVisibility on each holder in order and stops at the first one
        // that returns true. For holders A, B and C, where B returns true, C is skipped.
        while (i < size && !holders[i].let(fun(holder: VH?): Boolean {
                val b = holder!!.updateVisibility(screenLocation, screenWidth, screenHeight)
                return b
            })) {
            ++i
        }

        // The second pass updates again every holder whose isVisible is true, so a holder may be
        // updated twice in one call.
        for (anyHolder in holders) {
            holder = anyHolder
            if (holder.isVisible) {
                holder.updateVisibility(screenLocation, screenWidth, screenHeight)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing before adding keeps a single registration when the view is attached again.
        viewTreeObserver.removeOnScrollChangedListener(this)
        viewTreeObserver.addOnScrollChangedListener(this)
        viewTreeObserver.removeOnGlobalLayoutListener(this)
        viewTreeObserver.addOnGlobalLayoutListener(this)
        // Nothing is loaded when holders is empty.
        val topHolder = holders.getOrNull(0)
        topHolder?.loadImage()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewTreeObserver.removeOnScrollChangedListener(this)
        viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        updateHolders()
    }

    override fun onScrollChanged() {
        // A global layout reuses the last position stored here, which is (0, 0) until the first
        // scroll.
        getLocationOnScreen(screenLocation)
        updateHolders()
    }
}
