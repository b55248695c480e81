/*
 * Abstract horizontal carousel frame: a subclass supplies the adapter, and bind feeds a
 * MlpGenericCarousel's item list into it. The RecyclerView is set up only once, on the first bind
 * or setContentPadding. A scroll listener saves the scroll position to uiControllerProvider under
 * a per-widget tag, and bind reads that tag back to restore the position after a refresh. Async
 * loading relies on one loadMoreRequested flag: bind clears it and loadMore sets it, so
 * loadMoreListener is called at most once per bind, either at once, on a rightward scroll or on
 * reaching the last item, depending on asyncTriggerType.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.thumbnailcarousel.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.commonui.widget.PositionInfo
import com.telvilia.mobile.domain.mlp.databinding.MlpCarouselImageGroupBinding
import com.telvilia.mobile.domain.mlp.entity.local.AsyncLoadTriggerType
import com.telvilia.mobile.domain.mlp.entity.local.MlpGenericCarousel
import com.telvilia.mobile.domain.mlp.entity.local.MlpProductThumbnailCarouselEntity
import com.telvilia.mobile.domain.mlp.extension.getWidgetUniqueId
import com.telvilia.mobile.domain.mlp.interfaces.widget.UIControllerProvider
import com.telvilia.mobile.domain.mlp.widgetplatform.thumbnailcarousel.item.MlpCarouselItemDecoration
import com.telvilia.mobile.foundation.util.view.toPixels

abstract class MlpGenericCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object;

    /**
     * The lazy inflate attaches the layout to this frame the first time binding or recyclerView is
     * accessed.
     */
    private val binding: MlpCarouselImageGroupBinding by lazy {
        MlpCarouselImageGroupBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private val recyclerView: RecyclerView by lazy {
        binding.carouselRecyclerView
    }

    /**
     * This is a var so setItemSpacing can swap it, and the old instance must be removed before the
     * new one is added.
     */
    private var itemDecoration = MlpCarouselItemDecoration()

    /**
     * Ensures the layout manager, adapter, decoration and scroll listener are attached only once,
     * since attaching the listener again would double every callback.
     */
    private var layoutInitialized = false

    private var carousel: MlpGenericCarousel? = null

    private var entity: MlpProductThumbnailCarouselEntity? = null

    private var singleImageCentered = false

    // 비동기 추천 관련
    private var loadMoreListener: LoadMoreListener? = null
    /**
     * bind overwrites this only when async recommend is enabled, so otherwise it keeps its value
     * from an earlier bind.
     */
    private var asyncTriggerType = AsyncLoadTriggerType.ON_REACH_END
    private var loadMoreRequested = false

    // 위치 복원용
    private var uiControllerProvider: UIControllerProvider? = null

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        // Runs on every scroll, including the scrolls caused by restorePosition, and stores the
        // position under the same key that bind reads. Nothing is saved when entity, its widget id
        // or the provider is null.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // 스크롤 위치 저장
            entity?.getWidgetUniqueId()?.let { widgetKey ->
                uiControllerProvider?.setTag(
                    "carousel_position_$widgetKey",
                    CarouselScrollPositionHelper.getPositionInfo(recyclerView)
                )
            }
            // Once a load has been requested, the trigger checks stop until the next bind clears
            // the flag.
            if (loadMoreRequested) return

            // The trigger runs whether or not async recommend is enabled, and it is loadMore's URL
            // check that stops it for entities with no URL.
            when (asyncTriggerType) {
                AsyncLoadTriggerType.ON_SCROLL -> {
                    // Only a positive dx counts, meaning a scroll toward later items, and the
                    // first such scroll fires the load.
                    if (dx > 0) {
                        loadMore()
                    }
                }
                AsyncLoadTriggerType.ON_REACH_END -> {
                    checkLoadMoreAtEnd()
                }
                else -> {}
            }
        }
    }

    /**
     * This is read on every access, so a subclass should return the same instance each time.
     */
    abstract val adapter: MlpGenericCarouselViewAdapter

    /**
     * This can return NO_POSITION (-1) when nothing is laid out, and it falls back to 0 only when
     * the layout manager is not a LinearLayoutManager.
     */
    val currentPosition: Int
        get() = (recyclerView.layoutManager as? LinearLayoutManager)
            ?.findFirstVisibleItemPosition()
            ?: 0

    val itemCount: Int
        get() = adapter.itemCount

    /**
     * 스크롤 끝 도달 시 추천 더보기 로드
     */
    private fun checkLoadMoreAtEnd() {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
        layoutManager ?: return
        
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
        val allItemsCount = adapter.itemCount
        
        // For example, with 5 items and a last visible position of 4, 4 >= 4 fires the load. An
        // empty list never fires it.
        if (allItemsCount > 0 && lastVisibleItem >= allItemsCount - 1) {
            loadMore()
        }
    }

    /**
     * 마지막 아이템 노출 시 추천 더보기 로드
     */
    private fun checkLoadMoreIfVisible() {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
        val allItemsCount = adapter.itemCount
        if (allItemsCount > 0 && lastVisibleItem >= allItemsCount - 1) {
            loadMore()
        }
    }

    private fun initRecyclerView() {
        if (layoutInitialized) return
        layoutInitialized = true

        // Horizontal and not reversed, so position 0 sits at the start edge.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(itemDecoration)
        // Fixed size is off because each item's width and height come from its own style.
        recyclerView.setHasFixedSize(false)
        recyclerView.isNestedScrollingEnabled = false

        // Overscroll 스트레치 효과 설정
        recyclerView.edgeEffectFactory = StretchEdgeEffectFactory()

        recyclerView.addOnScrollListener(scrollListener)
    }

    /**
     * 추천 더보기 로드 실행
     */
    private fun loadMore() {
        // The flag is set before the URL check, so an entity with no URL still uses up the attempt
        // until the next bind.
        if (loadMoreRequested) return
        loadMoreRequested = true

        entity?.let {
            val url = it.asyncApiUrl
            if (url.isNullOrEmpty()) return

            loadMoreListener?.onLoadMore(it, recyclerView)
        }
    }

    /**
     * 단일 이미지 중앙 정렬 설정
     */
    private fun applySingleImageLayout(shouldCenter: Boolean) {
        // Returns without change if the RecyclerView's params are not FrameLayout.LayoutParams.
        val params = recyclerView.layoutParams as? FrameLayout.LayoutParams ?: return

        if (shouldCenter) {
            // WRAP_CONTENT together with CENTER shrinks the strip to its content and centers it in
            // the frame.
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.CENTER
            recyclerView.isNestedScrollingEnabled = false
        } else {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        }

        recyclerView.layoutParams = params
    }

    fun bind(carousel: MlpGenericCarousel) {
        initRecyclerView()

        this.carousel = carousel
        // Clearing the flag lets each new bind make one new load request.
        loadMoreRequested = false 

        // A carousel that is not an entity leaves entity null, which turns off position saving and
        // restoring, async loading and centering.
        val newEntity = carousel as? MlpProductThumbnailCarouselEntity
        this.entity = newEntity
        this.singleImageCentered = newEntity?.isSingleImageCentered == true
        applySingleImageLayout(this.singleImageCentered)

        // 비동기 추천 설정
        if (newEntity?.isAsyncRecommendEnabled() == true) {
            this.asyncTriggerType = newEntity.asyncTriggerType
        }

        // A null itemList returns here, so the previous items stay on screen and the restore and
        // load checks are skipped.
        val itemList = carousel.itemList ?: return
        adapter.setItems(itemList, context)

        // 스크롤 위치 복원
        newEntity?.getWidgetUniqueId()?.let { widgetKey ->
            val savedPosition = uiControllerProvider?.getTag("carousel_position_$widgetKey") as? PositionInfo
                ?: PositionInfo()

            // When no tag has been saved, a default PositionInfo() is passed, and restorePosition
            // ignores any negative itemIndex.
            CarouselScrollPositionHelper.restorePosition(savedPosition, recyclerView)
        }

        // 데이터 바인딩 후 마지막 아이템이 이미 보이는 경우 추천 로드 가능하도록 체크
        // (첫 페이지에서 모든 아이템이 한 화면에 들어오는 경우 대응)
        if (newEntity?.isAsyncRecommendEnabled() == true) {
            // INSTANT 타입인 경우 렌더링 즉시 호출
            if (asyncTriggerType == AsyncLoadTriggerType.INSTANT) {
                // With INSTANT, the load fires as soon as the items are set. Other types use post
                // so that layout has finished before the last visible position is read.
                loadMore()
            } else {
                // 그 외의 경우 (첫 페이지에서 이미 끝까지 보일 때 대응)
                post { checkLoadMoreIfVisible() }
            }
        }
    }

    /**
     * 외곽 패딩 값 설정 (dp 단위)
     * RecyclerView의 좌우 패딩을 변경하여 아이템이 시작 지점부터 첫 카드가 오도록 조정
     * 
     * @param startDp 왼쪽 외곽 여백 (dp)
     * @param endDp 오른쪽 외곽 여백 (dp)
     */
    fun setContentPadding(startDp: Int, endDp: Int) {
        // Padding needs the RecyclerView to be set up, and the dp values are converted to pixels
        // before they are applied.
        initRecyclerView()
        
        val paddingStartPx = startDp.toPixels(context)
        val paddingEndPx = endDp.toPixels(context)
        
        recyclerView.setPadding(
            paddingStartPx,
            recyclerView.paddingTop,
            paddingEndPx,
            recyclerView.paddingBottom
        )
        
        // Padding 변경 시 자식 뷰가 잘리는 것을 방지
        recyclerView.clipToPadding = false
    }

    /**
     * 아이템 간 간격 설정
     *
     * @param spacingDp 아이템 간 간격
     */
    fun setItemSpacing(spacingDp: Int) {
        // Removing the old decoration first keeps the spacing from being applied twice.
        recyclerView.removeItemDecoration(itemDecoration)
        itemDecoration = MlpCarouselItemDecoration(spacingDp)
        recyclerView.addItemDecoration(itemDecoration)
    }

    /**
     * LoadMoreListener 설정
     */
    fun setLoadMoreListener(listener: LoadMoreListener?) {
        this.loadMoreListener = listener
    }

    /**
     * UIControllerProvider 설정 (위치 복원용)
     */
    fun setUiControllerProvider(provider: UIControllerProvider?) {
        // Only the reference is stored here; it is read by the scroll listener and by bind.
        this.uiControllerProvider = provider
    }
}
