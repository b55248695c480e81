package com.telvilia.mobile.ads.dco.uiparts

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.HorizontalScrollView

import com.telvilia.mobile.ads.dco.DcoView

class DcoHorizontalScrollView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr), DcoHorizontalScrollContainer {

    private val products: ArrayList<DcoView> = arrayListOf()
    /**
     * A set, so adding the same listener twice still notifies it only once.
     */
    private var scrollEventListeners: MutableSet<DcoHorizontalScrollEvent> = mutableSetOf()

    /**
     * when onScrollChangedEvent triggered,
     * pass scroll x, y position to registered observers
     */
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Listeners get both the new (l, t) and the previous (oldl, oldt) scroll offsets.
        scrollEventListeners.forEach { it.onScrollChanged(l, t, oldl, oldt) }
    }

    /**
     * add products to visible detection
     */
    fun addProductView(view: DcoView) {
        // Only views flagged as products are tracked; other views are dropped without notice.
        if (view.isProduct()) {
            products.add(view)
        }
    }

    /**
     * get the position of the last visible item
     */
    fun getLastVisibleItemPosition(): Int {
        // Needs at least one visible product, since last() throws on an empty list.
        return products.lastIndexOf(getVisibleViewList().last())
    }

    /**
     * get the products that carry logging map info
     */
    fun getViewableLogViewList(): List<DcoView> {
        return products
                .filter { it.logging != null }
    }

    /**
     * get the list of products whose view is at least partly visible on screen
     */
    fun getVisibleViewList(): List<DcoView> {
        val visibleViewList = mutableListOf<DcoView>()
        // One Rect is reused for every product; only the boolean result is used here.
        val rect = Rect()
        products.forEach {
            if (it.getView().getGlobalVisibleRect(rect)) {
                visibleViewList.add(it)
            }
        }
        return visibleViewList
    }

    /**
     * get the number of initial visible items
     */
    fun numInitialVisibleItem(): Int {
        val rect = Rect()
        return products.count {
            it.getView().getGlobalVisibleRect(rect)
            // Counts a product when either horizontal edge of its global visible rect lies between
            // this view's left and right.
            left <= rect.left && right >= rect.left ||
                    left <= rect.right && right >= rect.right
        }
    }

    /**
     * add new scroll listener
     */
    fun addDcoHorizontalScrollEvent(scrollEventListener: DcoHorizontalScrollEvent) {
        scrollEventListeners.add(scrollEventListener)
    }

    /**
     * remove scroll listener
     */
    fun removeDcoHorizontalScrollEvent(scrollEventListener: DcoHorizontalScrollEvent) {
        scrollEventListeners.remove(scrollEventListener)
    }
}
