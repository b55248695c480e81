/*
 * Shows a group of list entities as a horizontal, page-snapping carousel under an optional header,
 * and advances it on external ticks. bindData feeds the header, tick interval, spacing and
 * adapter, then setData records visible counts and makes a one-time jump to the adapter's initial
 * position. That jump sets snapPending, and the next layout pass posts a smooth snap to the
 * nearest page. onTick scrolls one item forward every tickInterval calls, or back to the initial
 * position at the end, but only while the list is idle. Scroll callbacks update the scroll state
 * and the bound group's impression counters.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.GroupBase
import com.telvilia.mobile.common.dto.product.HorizontalImpressionable
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.rds.HeaderSection
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.widget.commonlist.header.HeaderSectionViewFactory
import com.telvilia.mobile.commonui.widget.recyclerview.touchlistener.SmoothCrossTouchListener
import com.telvilia.mobile.domain.mlp.databinding.MlpCarouselBinding
import com.telvilia.mobile.domain.mlp.extension.applyStyleSpacing
import com.telvilia.mobile.foundation.util.view.dpToPixels
import dagger.hilt.android.EntryPointAccessors
import kotlin.math.min

/**
 * 페이저 효과를 가진 자동 슬라이드 Carousel View
 */
@SuppressLint("ClickableViewAccessibility", "ViewConstructor")
class PagerCarouselView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), CarouselViewContainer<CommonListEntity> {

    /**
     * Inflates the carousel layout straight into this ConstraintLayout, which supplies the header
     * container and RecyclerView exposed below.
     */
    private val binding = MlpCarouselBinding.inflate(LayoutInflater.from(context), this)
    private val headerSectionViewFactory: HeaderSectionViewFactory by lazy {
        HeaderSectionViewFactory()
    }

    /**
     * The adapter's view type store, view holder factory manager and crashlytics are looked up
     * from Hilt application entry points when the view is constructed.
     */
    private val adapter = PagerCarouselAdapter(
        EntryPointAccessors.fromApplication(
            context,
            CommonUiModuleEntryPoint::class.java
        ).commonViewTypeStore,
        EntryPointAccessors.fromApplication(
            context,
            CommonUiModuleEntryPoint::class.java
        ).dynamicCommonVHFactoryManager,
        EntryPointAccessors.fromApplication(
            context,
            CommonModuleEntryPoint::class.java
        ).crashlytics
    )

    /**
     * Subclassed only to add snapToNearestPage, which reuses PagerSnapHelper's own page lookup to
     * realign the list outside of a fling.
     */
    private val snapHelper = object : PagerSnapHelper() {
        fun snapToNearestPage(recyclerView: RecyclerView, smooth: Boolean) {
            val layoutManager = recyclerView.layoutManager ?: return
            val snapView = findSnapView(layoutManager) ?: return
            // Holds the x and y distance needed to align the snap view; 0,0 means it is already
            // aligned, so no scroll starts.
            val position = calculateDistanceToFinalSnap(layoutManager, snapView) ?: return

            if (position[0] != 0 || position[1] != 0) {
                if (smooth) recyclerView.smoothScrollBy(position[0], position[1])
                else recyclerView.scrollBy(position[0], position[1])
            }
        }
    }

    override val containerView: ViewGroup = this
    override val headerContainer: ViewGroup = binding.headerContainer
    override val recyclerView: RecyclerView = binding.recyclerView

    /**
     * tickCount counts onTick calls, a null tickInterval disables auto scroll, and group is the
     * last bound group whose impression counts are updated.
     */
    private var tickCount = 0
    private var tickInterval: Int? = null
    private var snapPending = false
    private var group: GroupBase? = null

    init {
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        recyclerView.adapter = adapter
        recyclerView.addOnItemTouchListener(SmoothCrossTouchListener())
        recyclerView.setHasFixedSize(true)
        // After every layout pass, scheduleSnap checks for a snap left pending by
        // scrollToStartPosition, so the snap works on positions the initial jump has actually laid
        // out.
        recyclerView.layoutManager = object : LinearLayoutManager(
            recyclerView.context, LinearLayoutManager.HORIZONTAL, false
        ) {
            override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
                super.onLayoutChildren(recycler, state)
                scheduleSnap()
            }
        }

        addScrollListener(recyclerView)
        snapHelper.attachToRecyclerView(recyclerView)
    }

    private fun addScrollListener(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Kept so autoScrollToNext skips its step while the user drags or a scroll is
                // still settling.
                scrollState = newState
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only forward scrolls (dx > 0) update the scrolled-to count.
                if (dx > 0) {
                    updateScrolledItemCount()
                }
            }
        })
    }

    private fun bindHeaderSection(section: HeaderSection?) {
        // Cleared on every call so rebinding never stacks headers; a null section leaves the
        // container empty.
        headerContainer.removeAllViews()

        section?.let {
            val view = headerSectionViewFactory.createView(context, section)
            headerContainer.addView(view)
        }
    }

    /*
    * 특정 간격으로 아이템 자동 스크롤, 마지막 진입시 처음으로 자동 변경
    */
    private var scrollState = RecyclerView.SCROLL_STATE_IDLE
    /**
     * Scrolls to the item after the last fully visible one, or back to the adapter's initial
     * position when the final item is fully visible. Example: with 5 items and position 2 last
     * fully visible, it scrolls to 3; with position 4, it returns to getInitialPosition().
     */
    private fun autoScrollToNext() {
        if (scrollState != RecyclerView.SCROLL_STATE_IDLE) return

        val llm = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val adapter = recyclerView.adapter ?: return

        val last = llm.findLastCompletelyVisibleItemPosition()
        // The position is -1 when no item is fully visible, and then nothing scrolls.
        if (last < 0) return
        if (last < adapter.itemCount - 1) {
            llm.smoothScrollToPosition(recyclerView, RecyclerView.State(), last + 1)
        } else if (llm.findLastCompletelyVisibleItemPosition() == adapter.itemCount - 1) {
            llm.smoothScrollToPosition(recyclerView, RecyclerView.State(), this.adapter.getInitialPosition())
        }
    }

    private fun scheduleSnap() {
        // Clearing the flag before posting means repeated layout passes post at most one snap per
        // initial jump; posting lets the current layout finish first.
        if (snapPending) {
            snapPending = false
            post {
                snapHelper.snapToNearestPage(recyclerView, true)
            }
        }
    }

    private fun updateScrolledItemCount() {
        val vh = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val model = group as? HorizontalImpressionable ?: return

        // Example: with 5 entities and last visible position 6, min(5, 7) gives 5; with no visible
        // item (-1) it gives 0 and nothing changes.
        val lastVisibleItem = min(group?.entityList?.size ?: 0, vh.findLastVisibleItemPosition() + 1)
        // The stored count only grows, keeping the furthest item reached.
        if (model.getNumScrolledToItems() < lastVisibleItem) {
            model.numScrolledToItems = lastVisibleItem
        }
    }

    private var needsInitialScroll = true
    private fun scrollToStartPosition() {
        // Runs once per view instance; the flag is used up even when the list is too short to
        // scroll, so later binds never jump back.
        if (!needsInitialScroll) return
        needsInitialScroll = false

        if (adapter.realItemCount <= 1) return
        if (recyclerView.layoutManager is LinearLayoutManager) {
            (recyclerView.layoutManager as? LinearLayoutManager)?.let {
                // The offset depends on the entity at the initial position: elvis binds tighter
                // than >, so a null width becomes -1 and gives 0, while a width of 120 gives a 20
                // dp offset.
                val entity = adapter.getEntity(adapter.getInitialPosition())
                // 너비가 지정된 상품이면 앞쪽 여백만큼 오프셋을 준다
                val adjustment = if ((entity as? ProductVitaminEntity)?.resource?.style?.width
                        ?: -1 > 0
                ) 20.dpToPixels(context) else 0
                it.scrollToPositionWithOffset(adapter.getInitialPosition(), adjustment)
                // Makes the next onLayoutChildren post a snap onto the nearest page.
                snapPending = true
            }
        }
    }

    private fun postVisibleItemUpdate() {
        // Posted so the counts are read after the new list has been laid out. Example: first
        // visible 0 and last visible 2 give 3, capped by the entity count; the stored value only
        // grows.
        recyclerView.post {
            val vh = recyclerView.layoutManager as? LinearLayoutManager ?: return@post
            val model = group as? HorizontalImpressionable ?: return@post
            val numVisibleItems =
                vh.findLastVisibleItemPosition() - vh.findFirstVisibleItemPosition() + 1

            val numVisible = min(group?.entityList?.size ?: 0, numVisibleItems)
            if (model.getNumVisibleItems() < numVisible) {
                model.numVisibleItems = numVisible
            }
        }
    }

    /**
     * A null group hides the view without clearing the adapter's previous list.
     */
    private fun setData(group: GroupBase?) {
        this.group = group
        if (group != null) {
            visibility = View.VISIBLE
            adapter.setItemList(group.entityList)
        } else {
            visibility = View.GONE
        }

        postVisibleItemUpdate()
        scrollToStartPosition()
    }

    override fun bindData(entity: CommonListEntity) {
        // Header and tick interval change only for MixedProductGroupEntity; other entities keep
        // earlier values. The interval is productInterval integer-divided by 1000, e.g. 3000 gives
        // 3.
        if (entity is MixedProductGroupEntity) {
            //해더설정
            bindHeaderSection(entity.headerSection)
            //아이템 자동스크롤 간격
            tickInterval = entity.productInterval?.toInt()?.div(1_000)
        }

        // An entity that is not a GroupBase becomes null, so setData hides the carousel.
        val data = entity as? GroupBase
        applyStyleSpacing(this, data?.groupStyle)

        setData(data)
    }

    /**
     *  틱마다 호출되며, 지정된 간격마다 다음 아이템으로 스크롤
     */
    fun onTick() {
        // Example: with tickInterval 3, calls 3, 6 and 9 try to advance; with a null interval,
        // ticks are ignored and tickCount stays unchanged.
        tickInterval?.let { tickCount++
            if (tickCount % it == 0) {
                autoScrollToNext()
            }}
    }

}
