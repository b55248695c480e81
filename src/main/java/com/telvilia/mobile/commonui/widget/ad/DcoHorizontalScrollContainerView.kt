/*
 * Hosts one view rendered by DCO inside the inflated container frame, between a top and a bottom
 * divider whose heights callers can set. Lookups start from the container's first child:
 * `topDcoView` returns it, `recyclerViewList` walks its descendants breadth-first for
 * `DcoRecyclerView` instances, and `getHeader` digs one level into it for a header stack. Carousel
 * status comes from `setCarousel` when that has been called. Otherwise it is worked out on each
 * call from whether any recycler view exists under the top view.
 */
package com.telvilia.mobile.commonui.widget.ad

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.telvilia.mobile.ads.dco.ui.component.DcoRecyclerView
import com.telvilia.mobile.ads.dco.ui.component.LinearStack
import com.telvilia.mobile.commonui.databinding.AdvertisingCommonViewDynamicCarouselContainerBinding
import com.telvilia.mobile.foundation.util.view.Dp
import java.util.LinkedList
import java.util.Queue

class DcoHorizontalScrollContainerView @JvmOverloads constructor(context: Context
                                                                 , attributeSet: AttributeSet? = null
                                                                 , defStyleAttr: Int = 0) : LinearLayout(context, attributeSet, defStyleAttr) {

    /**
     * Inflating with attachToRoot true adds the layout's views straight into this LinearLayout.
     */
    private val binding: AdvertisingCommonViewDynamicCarouselContainerBinding = AdvertisingCommonViewDynamicCarouselContainerBinding.inflate(LayoutInflater.from(getContext()), this, true)

    /**
     * Null means no one has called `setCarousel`, so `isCarousel` falls back to searching the view
     * tree.
     */
    private var carousel: Boolean? = null

    init {
        setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    fun getContainer(): FrameLayout {
        return binding.dcoContainer
    }

    fun setBottomDividerHeight(height: Float) {
        // Takes dp and converts it with `Dp.toPixels`; the `Px` setters take pixels unchanged.
        binding.bottomDivider.getLayoutParams().height = Dp.toPixels(height, getContext())
    }

    fun setBottomDividerHeightPx(height: Int) {
        binding.bottomDivider.getLayoutParams().height = height
    }

    fun setCarousel(carousel: Boolean) {
        this.carousel = carousel
    }

    fun setTopDividerHeightPx(height: Int) {
        binding.topDivider.getLayoutParams().height = height
    }

    /**
     * The header is found only when the top view is a `LinearStack` whose first child is also a
     * `LinearStack`, and it is returned only for carousels. If any of these checks fails, the
     * result is null.
     */
    fun getHeader(): LinearStack? {
        val topDcoView: View? = topDcoView
        val result: LinearStack? = if ((topDcoView is LinearStack)) (topDcoView as LinearStack?) else null
        if (result == null) {
            return null
        }

        // `getChildAt` returns null when the stack has no children, and the type check below then
        // yields null.
        val headerView: View? = result.getChildAt(0)
        val header: LinearStack? = if ((headerView is LinearStack)) (headerView as LinearStack?) else null
        return if (isCarousel()) header else null
    }

    /**
     * The top view itself is not a candidate. Once a `DcoRecyclerView` is collected, the callback
     * returns false, so its own children are never searched and nested recycler views are not
     * collected.
     */
    val recyclerViewList: List<DcoRecyclerView>
        /**
         * @return Carousel 인 DCO Module 에 사용될 DCO Recycler View
         */
        get() {
            val result: MutableList<DcoRecyclerView> = ArrayList<DcoRecyclerView>()
            val topDcoView: View? = topDcoView
            // With no top view, or a top view that isn't a ViewGroup, the result is an empty list,
            // which makes `isCarousel` false unless the flag is set.
            val target: ViewGroup? = if ((topDcoView is ViewGroup)) (topDcoView as ViewGroup?) else null
            if (target == null) {
                return result
            }

            traverseViews(target, false) { v ->
                if (v is DcoRecyclerView) {
                    result.add(v)
                    false
                } else {
                    true
                }
            }
            return result
        }

    val topDcoView: View?
        /**
         * @return DCO 에서 Rendering 된 View
         */
        get() {
            // The DCO output is taken to be child 0 of the container; this is null while the
            // container is empty.
            return getContainer().getChildAt(0)
        }

    fun isCarousel(): Boolean {
        // An explicit flag always wins. Without one, the tree is walked again on every call, so
        // the answer follows whatever the container holds at that moment.
        return if (carousel == null) !recyclerViewList.isEmpty() else carousel!!
    }

    /**
     * Breadth-first walk with a FIFO queue; the callback's return value decides whether that
     * node's children are queued. With includeRootView false, the queue starts with the root's
     * direct children, so the root never reaches the callback. Example: a root holding a
     * FrameLayout and a TextView passes only the FrameLayout to the callback.
     */
    private fun traverseViews(rootView: ViewGroup, includeRootView: Boolean, function: (ViewGroup) -> Boolean) {
        val viewQueue: Queue<View?> = LinkedList<View?>()
        if (includeRootView) {
            viewQueue.add(rootView)
        } else {
            for (index in 0..<rootView.getChildCount()) {
                viewQueue.add(rootView.getChildAt(index))
            }
        }

        while (!viewQueue.isEmpty()) {
            val targetView: View? = viewQueue.poll()
            // Null entries and plain Views fail this check, so they are dropped without reaching
            // the callback.
            if (targetView !is ViewGroup) {
                continue
            }

            if (function(targetView)) {
                for (index in 0..<targetView.getChildCount()) {
                    viewQueue.add(targetView.getChildAt(index))
                }
            }
        }
    }
}
