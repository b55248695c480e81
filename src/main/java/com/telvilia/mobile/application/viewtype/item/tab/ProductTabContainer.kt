/*
 * Shows a horizontal tab strip backed by a TabListAdapter and relays its selections. The adapter
 * calls onTabSelected2 whenever its selection changes; the container scrolls to that tab and
 * forwards the call to tabSelectionListener. setData hides the strip when there are no labels;
 * otherwise it loads them and, after the next layout pass, brings the selected tab into view.
 */
package com.telvilia.mobile.application.viewtype.item.tab

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.product.LabelDataVO
import com.telvilia.mobile.commonui.widget.recyclerview.touchlistener.SmoothCrossTouchListener
import com.telvilia.mobile.domain.plp.common.widget.ConfigurableCenterLayoutManager
import com.telvilia.mobile.foundation.util.view.CompatUtils

class ProductTabContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    RecyclerView(context, attrs, defStyle), TabSelectionListener{

    /**
     * Reads the adapter's selection, which is -1 until a tab is selected.
     */
    val curTabIndex: Int
        get() = tabListAdapter.selectedPosition

    private val tabListAdapter: TabListAdapter = TabListAdapter(context, this)

    var tabSelectionListener: TabSelectionListener? = null

    /**
     * Scrolls only when the selected tab lies past the last visible item, e.g. tab 7 selected
     * while items 0 to 4 are visible; a selected tab before or inside the visible range causes no
     * scroll.
     */
    private fun scrollToCurrentTab() {
        val layoutManager = layoutManager
        //  LayoutManager scroll 인 경우에만 동작하게끔 처리
        if ((layoutManager is LinearLayoutManager) &&
            layoutManager.findLastVisibleItemPosition() < tabListAdapter.selectedPosition
        ) {
            scrollToPosition(tabListAdapter.selectedPosition)
        }
    }

    /**
     * Kotlin runs property initialisers and init blocks in declaration order, so tabListAdapter is
     * already set here; moving this block above that property would install an adapter that is not
     * yet initialised.
     */
    init {
        val smoothLayoutManager = ConfigurableCenterLayoutManager(context, LinearLayoutManager.HORIZONTAL)
        smoothLayoutManager.setMsPerInch(100f)
        layoutManager = smoothLayoutManager
        adapter = tabListAdapter
        addOnItemTouchListener(SmoothCrossTouchListener())
        setHasFixedSize(true)
    }

    /**
     * A tap scrolls smoothly; a selection made by setLabelData is posted, so the jump runs later
     * on the UI thread instead of during the adapter update.
     */
    override fun onTabSelected2(position: Int, isUserClick: Boolean) {
        if (isUserClick) {
            smoothScrollToPosition(position)
        } else {
            post { scrollToPosition(position) }
        }
        tabSelectionListener?.onTabSelected2(position, isUserClick)
    }

    fun setData(labelData: LabelDataVO?) {
        if (labelData == null || labelData.labelList.isNullOrEmpty()) {
            visibility = GONE
        } else {
            tabListAdapter.setLabelData(labelData)
            // One-shot listener: it removes itself on the first layout, then checks whether the
            // selected tab needs scrolling into view.
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    CompatUtils.removeOnGlobalLayoutListener(this@ProductTabContainer, this)
                    scrollToCurrentTab()
                }
            })
            visibility = View.VISIBLE
        }
    }

}
