/*
 * A horizontal RecyclerView of tab labels backed by TabListAdapter, which reports each selection
 * change back to this view. A touched change scrolls smoothly to center the tab, while a
 * programmatic one jumps there after a post, and both are then passed on to tabSelectionListener.
 * setData hides the strip for a null or empty label list; otherwise it loads the labels and, after
 * the next layout, jumps to the selected tab if it sits past the last visible item.
 */
package com.telvilia.mobile.business.ecommerce.view.widget.tab

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.product.LabelDataVO
import com.telvilia.mobile.foundation.util.view.CompatUtils

class ProductTabContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr), TabSelectionListener {

    private val adapter: TabListAdapter

    var tabSelectionListener: TabSelectionListener? = null

    init {
        adapter = TabListAdapter(context, this)
        // 100 ms per inch doubles the layout manager's default scroll time.
        layoutManager = ConfigurableCenterLayoutManager(getContext(), RecyclerView.HORIZONTAL, false).let { it.apply { millisecondsPerInch = 100f } }
        setAdapter(adapter)
        setHasFixedSize(true)
    }

    private fun ensureCurrentTabVisible() {
        layoutManager?.let { layoutManager ->
            if (layoutManager is LinearLayoutManager && (layoutManager as LinearLayoutManager).findLastVisibleItemPosition() < adapter.selectedIndex) {
                scrollToPosition(adapter.selectedIndex)
            }
        }
    }

    override fun onSelectionChanged(index: Int, touched: Boolean) {
        if (touched) {
            smoothScrollToPosition(index)
        } else {
            // Posted so the jump runs after the pending layout, since setLabelData selects the
            // initial tab before the new items are laid out.
            post { scrollToPosition(index) }
        }
        tabSelectionListener?.onSelectionChanged(index, touched)
    }

    fun setData(vo: LabelDataVO?) {
        val labelList = vo?.labelList
        if (vo == null || labelList.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }
        adapter.setLabelData(vo)
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removes itself on its first call, so each setData checks visibility exactly
                // once.
                CompatUtils.removeLayoutListener(this@ProductTabContainer, this)
                ensureCurrentTabVisible()
            }
        })
        visibility = View.VISIBLE
    }

    fun getCurTabIndex() = adapter.selectedIndex
}
