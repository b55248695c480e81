/*
 * Shows an EatsProductGroupEntity's stores as a horizontally paged ViewPager2 with a dot
 * indicator. setItem filters the group's entities down to store widgets, sizes the indicator and
 * fills the adapter. When no store widgets remain, it hides the indicator and empties the adapter.
 * A page-change callback moves the indicator and records, in the held group, the highest page
 * count the user has reached. Clicks go to the adapter's listener, which is exposed through
 * clickListener.
 */
package com.telvilia.mobile.domain.eats.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.telvilia.mobile.commonui.widget.DotPageIndicator
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.recyclerview.touchlistener.SmoothCrossTouchListener
import com.telvilia.mobile.domain.eats.R
import com.telvilia.mobile.domain.eats.dto.entity.EatsProductGroupEntity
import com.telvilia.mobile.domain.eats.dto.entity.EatsStoreWidgetEntity
import com.telvilia.mobile.domain.eats.utils.addItemTouchListenerToRecyclerViews
import com.telvilia.mobile.domain.eats.utils.setScrollingTouchSlopForRecyclerViews
import com.telvilia.mobile.foundation.util.view.Dp

class EatsRecommendStoreListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private val storeAdapter = EatsRecommendStoreAdapter()
    private val storeListLayout: LinearLayout
    private val pageIndicator: DotPageIndicator
    private val viewPager: ViewPager2
    private var productGroup: EatsProductGroupEntity? = null

    /**
     * Has no field of its own; reads and writes go straight to storeAdapter.
     */
    var clickListener: OnEatsWidgetClickListener?
        get() = storeAdapter.clickListener
        set(value) {
            storeAdapter.clickListener = value
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.item_eats_recommend_store_list, this, true)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        storeListLayout = findViewById(R.id.eats_recommend_store_list_layout)
        viewPager = findViewById(R.id.view_pager)
        pageIndicator = findViewById(R.id.dot_page_indicator)
        viewPager.adapter = storeAdapter
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                pageIndicator.setCurrentPage(position)
                // Positions are zero-based, so selecting position 2 counts as 3 stores viewed.
                applyViewCount(position + 1)
            }
        })
        viewPager.setScrollingTouchSlopForRecyclerViews(0)
        viewPager.addItemTouchListenerToRecyclerViews(SmoothCrossTouchListener())
        // Keeps up to three pages on each side of the current one attached.
        viewPager.offscreenPageLimit = 3
        // Dp.viewToPixels converts 15 and 27 dp for the left and right padding, and 2 dp for the
        // gap between pages.
        viewPager.setPadding(Dp.viewToPixels(this, 15), 0, Dp.viewToPixels(this, 27), 0)
        viewPager.setPageTransformer(MarginPageTransformer(Dp.viewToPixels(this, 2)))
    }

    fun setItem(item: EatsProductGroupEntity) {
        productGroup = item
        // When style or background is null, the current background color is left as it is.
        // Color.WHITE is passed as the default for parsing.
        item.style
                ?.background
                ?.let {
                    storeListLayout.setBackgroundColor(WidgetUtil.parseColorOrDefault(it, Color.WHITE))
                }
        // filterIsInstance drops entries of any other type, so a group holding only other entities
        // is treated as empty.
        val storeItems: List<EatsStoreWidgetEntity>? = item.storeEntities?.filterIsInstance<EatsStoreWidgetEntity>()
        // A null or empty list hides the indicator and clears the adapter.
        if (storeItems.isNullOrEmpty()) {
            pageIndicator.visibility = View.GONE
            storeAdapter.clearItems()
        } else {
            val viewCount = storeItems.size
            pageIndicator.setPageCount(viewCount)
            pageIndicator.visibility = View.VISIBLE
            storeAdapter.setItems(storeItems)
        }
    }

    private fun applyViewCount(viewCount: Int) {
        productGroup?.let {
            // Keeps the maximum. With storeViewCount 2, reaching position 4 sets it to 5, and
            // going back to position 0 leaves it at 5. With no group held, nothing is recorded.
            if (it.storeViewCount < viewCount) {
                it.storeViewCount = viewCount
            }
        }
    }
}
