/*
 * Shows a header (an optional badge image and title), a horizontally swiping ViewPager2 of list
 * items, and a page indicator, and it wraps around at both ends so swiping never stops at an edge.
 * setItemList gives the entities to the adapter and jumps to page 1. The page callback registered
 * in init turns each selected adapter position into a real item index for the indicator and the
 * impression handler. Once scrolling settles on either end page, it jumps without animation to the
 * matching page on the other side. The header setters change only the badge and title, so
 * updateHeaderContainerVisibility must be called afterwards to bring the container in line.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.design.presentation.view.pagination.PageIndicator
import com.telvilia.mobile.domain.cart.databinding.CartFreeFruitPagerBinding
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import dagger.hilt.android.EntryPointAccessors

/**
 * CartFreeFruitRecoPagerView는 아이템 리스트의 가로 무한 슬라이드를 담당한다
 */
class CartFreeFruitRecoPagerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: CartFreeFruitPagerBinding
    private val adapter: InfiniteCommonListAdapter

    private val viewPager: ViewPager2
    private val headerContainer: ViewGroup
    private val headerBadge: AppCompatImageView
    private val headerTitle: AppCompatTextView
    private val indicator: PageIndicator

    /**
     * Real item index last reported to the indicator; it is clamped so it is never negative.
     */
    private var currentPage = 0

    /**
     * Receives the real item index on every page selection; when it is null, nothing is logged.
     */
    var impressionLoggingHandler: ViewPagerItemImpressionLoggingHandler? = null

    init {
        // Full width, with height following content; setContentVisibility later edits this same
        // height.
        val layoutParams = ViewGroup.MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setLayoutParams(layoutParams)

        // Inflates straight into this layout as parent, so the binding's views become children of
        // this view.
        binding = CartFreeFruitPagerBinding.inflate(LayoutInflater.from(context), this)

        viewPager = binding.cardViewPager

        headerContainer = binding.headerContainer
        headerBadge = binding.headerBadge
        headerTitle = binding.headerTitle

        indicator = binding.indicator

        // Its three dependencies are looked up through Hilt entry points from the application
        // context rather than injected into the view.
        adapter = InfiniteCommonListAdapter(
            EntryPointAccessors.fromApplication(
                context,
                CommonModuleEntryPoint::class.java
            ).getCrashlytics(),
            EntryPointAccessors.fromApplication(
                context,
                CommonUiModuleEntryPoint::class.java
            ).getCommonViewTypeStore(),
            EntryPointAccessors.fromApplication(
                context,
                CommonUiModuleEntryPoint::class.java
            ).getDynamicCommonVHFactoryManager()
        )

        // Must run after the adapter is created, because it attaches that adapter to the pager.
        initViewPager()
    }

    private fun initViewPager() {
        viewPager.adapter = adapter

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)

                // 스크롤이 멈추면 양 끝의 복제 페이지에서 반대편 실제 페이지로 이동한다
                if (state == 0) {
                    // Reached only for state 0, the idle state, so a jump happens only after a
                    // drag or fling has fully settled.
                    val pageOffsetCount = 2
                    var totalItemCount = viewPager.adapter?.itemCount ?: 0
                    val currentPosition = viewPager.currentItem

                    // With itemCount 5, landing on 4 jumps to 1 and landing on 0 jumps to 3.
                    // Because smoothScroll is false the swap is not animated, and the
                    // onPageSelected that follows maps 1 and 3 to the same indexes, 0 and 2, that
                    // the end pages gave.
                    if (currentPosition == totalItemCount - 1) {
                        viewPager.setCurrentItem(1, false)
                    } else if (currentPosition == 0) {
                        totalItemCount -= pageOffsetCount
                        // coerceAtLeast keeps the target at 0 when the adapter has fewer than two
                        // items.
                        viewPager.setCurrentItem(totalItemCount.coerceAtLeast(0), false)
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // 양 끝의 복제 페이지 위치를 실제 아이템 인덱스로 변환한다
                val pageOffsetCount = 1
                val itemCount = viewPager.adapter?.itemCount ?: 0
                // With itemCount 5, position 0 gives 5 - 3 = 2, position 4 gives 0, and position 2
                // gives 1.
                val nextPosition = if (position == 0) {
                    itemCount - pageOffsetCount * 3
                } else {
                    val maxIndex = itemCount - pageOffsetCount
                    if (position == maxIndex) 0 else position - pageOffsetCount
                }

                // Clamping keeps the index at 0 when itemCount is below 3 and position 0 is
                // selected.
                currentPage = nextPosition.coerceAtLeast(0)
                indicator.setCurrentPage(currentPage)
                impressionLoggingHandler?.updateScrolledItemCount(currentPage)
            }
        })
    }

    /**
     * 컨텐츠(헤더&뷰페이저) 숨김 여부에 따라 containerView의 크기 변형을 취한다
     *
     * @param visible visibility
     */
    fun setContentVisibility(visible: Boolean) {
        val visibility = if (visible) VISIBLE else GONE
        // Height drops to 0 along with GONE so the view takes no space; WRAP_CONTENT restores the
        // content height.
        val paramsHeight = if (visibility == VISIBLE) LayoutParams.WRAP_CONTENT else 0
        // The same params object is changed and set again so that the new height takes effect.
        layoutParams.apply {
            height = paramsHeight
            setLayoutParams(this)
        }
        setVisibility(visibility)
        // Children are set as well, so passing true also makes the badge and title visible even if
        // setHeaderBadge or setHeaderTitle had hidden them.
        viewPager.setVisibility(visibility)
        headerContainer.setVisibility(visibility)
        headerBadge.setVisibility(visibility)
        headerTitle.setVisibility(visibility)
        indicator.setVisibility(visibility)
    }

    /**
     * Shows the container if either the title or the badge is visible and hides it otherwise; call
     * it after setHeaderBadge and setHeaderTitle, which leave the container untouched.
     */
    fun updateHeaderContainerVisibility() {
        val visibility =
            if (headerTitle.getVisibility() == VISIBLE || headerBadge.getVisibility() == VISIBLE) {
                VISIBLE
            } else {
                GONE
            }
        headerContainer.setVisibility(visibility)
    }

    fun setHeaderBadge(badge: ImageVO?) {
        // A missing badge, or one with a null or empty URL, hides the badge and skips loading.
        if (badge == null || badge.getUrl().isNullOrEmpty()) {
            headerBadge.setVisibility(GONE)
            return
        }

        headerBadge.setVisibility(VISIBLE)
        headerBadge.getLayoutParams()?.run {
            // Positive dp sizes become rounded pixels, and 0 or less falls back to WRAP_CONTENT;
            // for example, width 0 and height 16 give a wrapping width and a 16dp height in
            // pixels.
            width = if (badge.getWidth() > 0) dpToPxRounded(
                getContext(),
                badge.getWidth()
            ) else LayoutParams.WRAP_CONTENT
            height = if (badge.getHeight() > 0) dpToPxRounded(
                getContext(),
                badge.getHeight()
            ) else LayoutParams.WRAP_CONTENT
        }
        // Needed because the params were changed in place rather than set again.
        headerBadge.requestLayout()

        ImageLoader.requesterFromContext(getContext())
            .load(badge.getUrl())
            .into(headerBadge)
    }

    fun setHeaderTitle(title: CharSequence?) {
        // Only null hides the title; an empty string leaves it visible with no text.
        if (title == null) {
            headerTitle.setVisibility(GONE)
        } else {
            headerTitle.setVisibility(VISIBLE)
            headerTitle.setText(title)
        }
    }

    /**
     * 필요한 만큼의 상품 데이터를 리스트에 담아 전달한다
     *
     * @param entities         아이템 리스트
     */
    fun setItemList(entities: List<CommonListEntity>) {
        // An empty list hides this whole view and returns before the adapter is touched, so the
        // previous items stay in it.
        if (entities.isNullOrEmpty()) {
            setVisibility(GONE)
            return
        }

        setVisibility(VISIBLE)
        // With a single entity there is nothing to page through, so the indicator is hidden.
        indicator.setVisibility(if (entities.size > 1) VISIBLE else GONE)

        adapter.setItemList(entities)
        // Reloads everything, since the adapter receives a whole new list.
        adapter.notifyDataSetChanged()

        val initialPage = 1
        // The indicator counts the entities, not the adapter's positions.
        indicator.setPageCount(entities.size)
        indicator.refresh()
        // Runs after the data change so that the new item count is in place; position 1 is the
        // page that onPageSelected maps to index 0, shown without animation.
        viewPager.setCurrentItem(initialPage, false)
    }
}
