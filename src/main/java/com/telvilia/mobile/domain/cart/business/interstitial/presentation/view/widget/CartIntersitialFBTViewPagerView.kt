/*
 * Shows a cart interstitial product group as a horizontal pager with a page indicator, plus
 * replaceable header and custom top slots. With three or more products it pages in a loop: the
 * list is padded with a copy of the last product in front and of the first at the end, and the
 * pager jumps off those copies once a scroll settles. The page callback keeps currentItem (adapter
 * position) and currentPage (real product index) in step. The list is built only on the first
 * setData, and behind an A/B flag the group records visible and scrolled-to counts.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.viewpager2.widget.ViewPager2
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.HorizontalImpressionable
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.ObtainRecyclerViewListener
import com.telvilia.mobile.design.presentation.view.pagination.PageIndicator
import com.telvilia.mobile.domain.cart.abtest.CartABTest
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialGroupEntity
import com.telvilia.mobile.domain.cart.databinding.CartIntersitialFbtViewPagerBinding
import dagger.hilt.android.EntryPointAccessors
import kotlin.math.min

class CartIntersitialFBTViewPagerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    
    private val binding: CartIntersitialFbtViewPagerBinding =
        CartIntersitialFbtViewPagerBinding.inflate(LayoutInflater.from(context), this, true)
    private val viewPager: ViewPager2 = binding.fbtViewPager
    
    private val headerContainer: ViewGroup = binding.headerContainer
    private val pageIndicator: PageIndicator = binding.indicator

    private val adapter: CommonListAdapter = EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint::class.java).getCommonListAdapterFactory().create()

    private val items: ArrayList<CommonListEntity> = ArrayList()
    private var currentPage: Int = 0
    /**
     * This is the adapter position, starting at 1 so the first real product shows when the list is
     * padded.
     */
    private var currentItem: Int = 1
    private var isLooping: Boolean = false
    /**
     * Set by the first setData that has products; after that, later calls no longer rebuild the
     * list.
     */
    private var isDataLoaded: Boolean = false
    private var lastEntity: CartInterstitialGroupEntity? = null

    init {
        setUpViewPager()
    }

    private fun setUpViewPager() {
        viewPager.adapter = adapter

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                if (isLooping) {
                    if (state == ViewPager2.SCROLL_STATE_IDLE) {
                        // "Fake" 이벤트를 이 방식으로 처리
                        when (currentItem) {
                            // Settled on the leading copy of the last product. With 3 products the
                            // items are [p2, p0, p1, p2, p0], so this jumps from 0 to position 3,
                            // the real p2.
                            0 -> {
                                // 마지막 아이템으로 전환
                                viewPager.setCurrentItem(items.size - 2, false)
                            }
        
                            // Settled on the trailing copy of the first product, which is position
                            // 4 in that example, so the pager jumps to position 1, the real p0.
                            items.size - 1 -> {
                                // 첫 번째 아이템으로 전환
                                viewPager.setCurrentItem(1, false)
                            }
        
                            else -> super.onPageScrollStateChanged(state)
                        }
                    }
                } else {
                    super.onPageScrollStateChanged(state)
                }
            }

            override fun onPageSelected(position: Int) {
                currentItem = position
                if (isLooping) {
                    // Copies map to the product they duplicate, and any other position p maps to p
                    // - 1. So with 3 products, positions 0..4 give pages 2, 0, 1, 2, 0.
                    when (currentItem) {
                        0 -> {
                            // "Fake" 아이템 위치 판단
                            currentPage = items.size - 2
                            pageIndicator.setCurrentPage(currentPage)
                        }
                        items.size - 1 -> {
                            // "Fake" 아이템 위치 판단
                            currentPage = 0
                            pageIndicator.setCurrentPage(currentPage)
                        }
                        else -> {
                            currentPage = currentItem - 1
                            pageIndicator.setCurrentPage(currentPage)
                        }
                    }
                } else super.onPageSelected(position)
                // Passes the adapter position, which in loop mode counts the leading copy, so
                // reaching position 2 records two items scrolled to.
                if (CartABTest.isFixLoggingFeedWidgetImpressionOnInterstitial()) {
                    markScrolledItems(lastEntity, currentItem)
                }
            }
        })
        pageIndicator.isClickable = true
        // Each click moves one position forward with animation. In loop mode, reaching the
        // trailing copy wraps back to position 1 once the scroll settles.
        ClickHookDispatcher.setOnClickListener(pageIndicator) {
            viewPager.setCurrentItem(currentItem + 1, true)
        }
    }

    /**
     * Raises numScrolledToItems to min(entityList size, position) and never lowers it, so
     * scrolling back keeps the highest count. Nothing is recorded for a null entity or one that is
     * not HorizontalImpressionable. A null entityList gives 0, which changes nothing.
     */
    private fun markScrolledItems(entity: CartInterstitialGroupEntity?, position: Int) {
        val horizontalImpressionEntity = entity as? HorizontalImpressionable ?: return
        val numScrolledItems = min(entity?.entityList?.size ?: 0, position)
        if (horizontalImpressionEntity.numScrolledToItems < numScrolledItems) {
            horizontalImpressionEntity.numScrolledToItems = numScrolledItems
        }
    }

    /**
     * Any non-empty product list raises numVisibleItems to at least 1, while an empty or null list
     * changes nothing.
     */
    private fun applyVisibleItemLimit(entity: CartInterstitialGroupEntity) {
        val horizontalImpressionEntity = entity as? HorizontalImpressionable ?: return
        val productEntityList = entity.productEntities ?: return
        val maxVisibleItems = minOf(productEntityList.size, 1)
        if (horizontalImpressionEntity.numVisibleItems < maxVisibleItems) {
            horizontalImpressionEntity.numVisibleItems = maxVisibleItems
        }
    }

    fun setHeaderView(view: View?) {
        view ?: return
        headerContainer.removeAllViews()
        headerContainer.addView(view)
        view.layoutParams.width = LayoutParams.MATCH_PARENT
    }

    fun setObtainRecyclerViewListener(anchor: Int, listenerImpl: ObtainRecyclerViewListener?) {
        adapter.setAnchorPositionAndListener(anchor, listenerImpl)
    }

    fun setBottomMargin(bottomMargin: Int) {
        (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            this.bottomMargin = bottomMargin
        }
    }

    fun setCustomTopView(view: View?) {
        binding.customTopContainer.removeAllViews()
        if (view != null) {
            binding.customTopContainer.addView(view)
        }
    }

    fun setData(data: CartInterstitialGroupEntity) {
        data.productEntities?.let {
            viewPager.visibility = VISIBLE
            pageIndicator.visibility = VISIBLE

            // Later calls keep the adapter list from the first load and only restore the saved
            // position and rebind that page. items is filled only in loop mode, so the indicator
            // is restored only then.
            if (isDataLoaded) {
                if (items.size > 0) {
                    viewPager.setCurrentItem(currentItem, false)
                    pageIndicator.setCurrentPage(currentPage)
                    adapter.notifyItemChanged(currentItem)
                } else {
                    viewPager.setCurrentItem(currentItem, false)
                    adapter.notifyItemChanged(currentItem)
                }
            } else {
                // With n products, items holds n + 2 entries while the indicator shows n pages.
                if (it.size >= 3) {
                    isLooping = true
                    items.clear()
                    items.add(it[it.size - 1])
                    items.addAll(it)
                    items.add(it[0])
                    adapter.setItemList(items)
    
                    viewPager.setCurrentItem(currentItem, false)
                    pageIndicator.setPageCount(it.size)
                    pageIndicator.refresh()
                    pageIndicator.setCurrentPage(currentPage)
                } else {
                    // With fewer than three products the adapter gets the products directly, and
                    // the indicator's count and position are not set here.
                    isLooping = false
                    adapter.setItemList(it)
                    viewPager.setCurrentItem(currentItem, false)
                }
                isDataLoaded = true
                adapter.notifyDataSetChanged()
            }

        } ?: run {
            viewPager.visibility = GONE
            pageIndicator.visibility = GONE
        }
        if (CartABTest.isFixLoggingFeedWidgetImpressionOnInterstitial()) {
            applyVisibleItemLimit(data)
            // Stored only while the flag is on, so page changes can update scrolled counts on the
            // most recent group.
            lastEntity = data
        }
    }
}
