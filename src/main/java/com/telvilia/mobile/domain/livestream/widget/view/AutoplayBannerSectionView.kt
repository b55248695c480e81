/*
 * Hosts a horizontally looping pager of video and image links with a page indicator laid over its
 * bottom edge, and sizes itself from the screen width or from the tallest image. The pager reports
 * loop positions to onSelected, which maps them to real indexes for the indicator, counts
 * selections, logs impressions, stores the position in an activity-scoped recorder and tells
 * RollingBannerBehavior. That behavior also receives playback progress, play state, scroll state
 * and visibility changes, and it drives the pager back through slideToNext and selectedView.
 * Attach and detach link the view to its nearest ancestor ViewVisibleOwner and to the ancestor's
 * scroll detector. The recorder keeps the selected position and a show count across rebinds, and
 * the autoplay checks read both. The companion object holds the image loading and sizing helpers
 * that this view and its items use.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.data.sharedpref.DeviceInfoSharedPref
import com.telvilia.mobile.common.dto.widget.ImageScaleType
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.module.CommonFeatureControl
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.common.tti.wrapWithGifReset
import com.telvilia.mobile.common.util.DisplayMetricsProvider
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.list.IViewActivationObserver
import com.telvilia.mobile.commonui.widget.util.preloadViewHolder
import com.telvilia.mobile.commonui.widget.viewpager.AutoScrollRecyclerViewPager
import com.telvilia.mobile.commonui.widget.viewpager.ScrollRecyclerViewPagerListener
import com.telvilia.mobile.commonui.widget.viewpager.indicator.NumberIndicator
import com.telvilia.mobile.commonui.widgetplatform.ViewPreloader
import com.telvilia.mobile.design.presentation.view.pagination.Indicator
import com.telvilia.mobile.design.presentation.view.pagination.PageIndicator
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.dto.VideoLinkGroupEntity
import com.telvilia.mobile.domain.livestream.playercore.player.IMediaPlayer
import com.telvilia.mobile.domain.livestream.util.findActivity
import com.telvilia.mobile.domain.livestream.vod.utils.numberToPx
import com.telvilia.mobile.domain.livestream.widget.adapter.InfiniteRecyclerViewPageAdapter
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.AutoPlayTarget
import com.telvilia.mobile.domain.livestream.widget.autoplay.vision.ScrollerOwnerDetectorFactory
import com.telvilia.mobile.domain.livestream.widget.autoplay.vision.ViewBoundsDetector
import com.telvilia.mobile.domain.livestream.widget.autoplay.vision.ViewBoundsDetectorDelegate
import com.telvilia.mobile.domain.livestream.widget.autoplay.vision.ViewBoundsOwner
import com.telvilia.mobile.domain.livestream.widget.autoplay.vision.ViewBoundsOwnerDelegate
import com.telvilia.mobile.domain.livestream.widget.autoplay.vision.ViewVisibleOwner
import com.telvilia.mobile.domain.livestream.widget.view.rollingbanner.AutoplayStateListener
import com.telvilia.mobile.domain.livestream.widget.view.rollingbanner.RollingBannerBehavior
import com.telvilia.mobile.domain.livestream.widget.view.rollingbanner.RollingBannerBehaviorImpl
import com.telvilia.mobile.domain.livestream.widget.view.rollingbanner.RollingBannerController
import com.telvilia.mobile.domain.livestream.widget.viewtype.RollingBannerViewModel
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.CompositeImageDownLoadListener
import com.telvilia.mobile.image.loader.ImageDownLoadListener
import com.telvilia.mobile.image.loader.ImageLoader
import java.lang.ref.WeakReference

/**
 * 라이브 자동재생 배너 섹션에서 쓰이는 무한 스크롤 배너.
 *
 * "이 경우는 재생/일시정지" 같은 정책은 RollingBannerBehavior 가 담당하고,
 * 이 클래스는 선택된 뷰 찾기 · 페이지 선택 처리를 수행한다.
 */
class AutoplayBannerSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    IViewActivationObserver, ViewPreloader, ScrollRecyclerViewPagerListener,
    AutoplayStateListener, ViewBoundsOwner by ViewBoundsOwnerDelegate(), RollingBannerController {

    /**
     * Nearest ancestor ViewVisibleOwner found in onAttachedToWindow. It is kept so that exactly
     * this owner can be unregistered on a later reattach or on detach.
     */
    private var visibleOwner: ViewVisibleOwner? = null
    /**
     * Built on first access. Its subscribeParentDetector flag decides whether findVisibleAncestor
     * searches ancestors at all.
     */
    private val detectorDelegateLazy = lazy { ViewBoundsDetectorDelegate(null, false) }
    private val detectorDelegate: ViewBoundsDetector by detectorDelegateLazy

    /**
     * The pager works in loop positions, while realCount is the number of distinct links.
     * toRealPosition converts a loop position to an index below realCount.
     */
    private val pageAdapter = InfiniteRecyclerViewPageAdapter()
    private var indicator: Indicator? = null
    /**
     * Bottom overlay that holds the indicator. setIndicator empties it and refills it on every
     * bind.
     */
    private val indicatorContainer: FrameLayout = FrameLayout(context)
    /**
     * Last height returned by applyImageSize for this banner. setIndicator sets the
     * NumberIndicator bottom margin to 7% of it, so a 510 px banner gets a 35 px margin.
     */
    private var bannerHeight: Int? = null
    private val pager = AutoScrollRecyclerViewPager(context)
    /**
     * Resolves a RollingBannerViewModel scoped to the hosting activity, and yields null when the
     * context has no activity. Every use of viewModel therefore goes through a null-safe call.
     */
    private val viewModelLazy = lazy {
        val activity = context.findActivity() ?: return@lazy null
        // The factory builds RollingBannerViewModel directly and creates any other class through
        // its no-argument constructor by reflection.
        ViewModelProvider(activity, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return (if (modelClass == RollingBannerViewModel::class.java) {
                    RollingBannerViewModel()
                } else {
                    modelClass.newInstance()!!
                }) as T
            }
        }).get<RollingBannerViewModel>(RollingBannerViewModel::class.java)
    }

    private val viewModel by viewModelLazy

    /**
     * Holds a loop position, not a real index. It stays NO_POSITION until the first onSelected and
     * is never reset afterwards.
     */
    private var selectedPosition: Int = RecyclerView.NO_POSITION
    /**
     * Weak cache of the child view for the current selection. onSelected clears it, and the
     * selectedView getter fills it again lazily.
     */
    private var selectedViewRef: WeakReference<View>? = null
    /**
     * True between onView or setViewActivate(true) and offView. logImpression returns without
     * logging while this is false.
     */
    private var viewActivated = false

    // 페이지 선택 횟수
    private var selectCount = 0

    /**
     * The TrackingLogger is resolved lazily from the module container that findModuleContainer
     * locates for this view.
     */
    private val trackingLoggerLazy: Lazy<TrackingLogger> = createLazy(
        TrackingLogger::class,
        moduleContainer = { findModuleContainer(this) }
    )
    private val trackingLogger: TrackingLogger by trackingLoggerLazy
    /**
     * Lazy, so the behavior is built on first use. By then view.handler may exist if the view is
     * attached; if not, a main-looper Handler is used instead.
     */
    private val rollingBehaviorLazy = lazy { createRollingBehavior(this) }
    private val rollingBehavior: RollingBannerBehavior by rollingBehaviorLazy

    init {
        // Tells the delegated ViewBoundsOwner to compute visibility but not bounds for this view.
        enableCalculateBounds = false
        enableCalculateVisible = true

        addView(pager)
        // With auto rolling off, the pager only advances when slideToNext is called.
        pager.setUseAutoRolling(false)
        // No image is passed, so the default ratio applies: 170/360 of the real screen width, for
        // example 510 px on a 1080 px screen.
        bannerHeight = applyImageSize(pager)
        pager.setSwipeEventSender(false, null)
        // Routes the pager's onSelected, onPageScrolled and onScrollStateChanged events to this
        // view.
        pager.setScrollRecyclerViewPagerListener(this)

        // In the A/B variant the container wraps its content and this FrameLayout gets a 20dp
        // minimum height. Otherwise the container itself is a fixed 20dp tall. Both variants pin
        // the container to the bottom center.
        if (CommonABTestMap.isIndicatorContainerWrapContent()) {
            val layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            )
            setMinimumHeight(20.numberToPx(context))
            addView(indicatorContainer, layoutParams)
        } else {
            addView(
                indicatorContainer,
                LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    20.numberToPx(context),
                    Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                )
            )
        }
    }

    /**
     * Returns position % count only when count > 0 and position >= count; other positions pass
     * through unchanged. With 3 links, 7 becomes 1 and 2 stays 2; NO_POSITION (-1) stays -1, and
     * with 0 links nothing changes.
     */
    private fun toRealPosition(position: Int): Int {
        val count = realListItemCount
        return if (count in 1..position) position % count else position
    }

    private val realListItemCount: Int
        get() = pageAdapter.realCount

    val recycler: AutoScrollRecyclerViewPager
        get() = pager

    /**
     * Real index of the first fully visible page. If no page is fully visible, or there is no
     * LinearLayoutManager, loop position 0 is used.
     */
    val currentPosition: Int
        get() {
            val firstCompleteVisibleIndex =
                (pager.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition() ?: -1
            val position = if (firstCompleteVisibleIndex == -1) 0 else firstCompleteVisibleIndex
            return toRealPosition(position)
        }

    /** 스타일이 INCREASE_HEIGHT 인지 여부. */
    private fun isIncreaseHeightStyle(style: StyleVO?): Boolean {
        // Exact string match, so a null style or any other type yields false.
        return style?.type == "INCREASE_HEIGHT"
    }

    /**
     * Registers this view as a visibility listener on the owner. If the owner also tracks bounds,
     * this view becomes its bounds listener too, and the scroll detector of this view's parent is
     * added as a child of the owner's scroll detector. Nothing is linked when either detector
     * cannot be found.
     */
    private fun attachScrollDetectors(viewOwner: ViewVisibleOwner) {
        viewOwner.registerViewVisibleListener(this)
        if (viewOwner is ViewBoundsOwner) {
            viewOwner.registerViewBoundsListener(this)

            val parentDelegate =
                viewOwner.ancestorScrollView?.let { ScrollerOwnerDetectorFactory.findDetector(it) }
            val parent = ancestorScrollView?.let { ScrollerOwnerDetectorFactory.findDetector(it) }

            if (parentDelegate != null && parent != null) {
                parentDelegate.addChildScrollerOwner(parent)
            }
        }
    }

    /**
     * Undoes attachScrollDetectors step by step. It must receive the same owner, so that the same
     * child detector link is removed.
     */
    private fun detachScrollDetectors(viewOwner: ViewVisibleOwner) {
        viewOwner.unregisterViewVisibleListener(this)
        if (viewOwner is ViewBoundsOwner) {
            viewOwner.unregisterViewBoundsListener(this)

            val parentDelegate =
                viewOwner.ancestorScrollView?.let { ScrollerOwnerDetectorFactory.findDetector(it) }
            val parent = ancestorScrollView?.let { ScrollerOwnerDetectorFactory.findDetector(it) }

            if (parentDelegate != null && parent != null) {
                parentDelegate.removeChildScrollerOwner(parent)
            }
        }
    }

    /**
     * view.handler is only non-null while the view is attached, so the main looper Handler covers
     * creation before attach.
     */
    private fun createRollingBehavior(view: AutoplayBannerSectionView): RollingBannerBehaviorImpl {
        return RollingBannerBehaviorImpl(
            view.handler ?: Handler(Looper.getMainLooper()),
            view
        )
    }

    /**
     * Sets the page count before refresh and the current page after it. The indicator is shown
     * only when there are two or more links; it is hidden when there is exactly one or none.
     */
    private fun updateIndicator() {
        val count = realListItemCount
        indicator?.let {
            it.pageCount = count
            it.refresh()
            it.currentPage = currentPosition
            it.setVisible(count > 1)
        }
    }

    /**
     * A header type of "NUMBER_INDICATOR" selects a NumberIndicator placed at the bottom end, with
     * a 12dp right margin and a bottom margin of 7% of bannerHeight. Any other type selects a
     * PageIndicator 20dp tall, centered at the bottom. bind calls this after updating
     * bannerHeight, so the margin uses the new height.
     */
    private fun setIndicator(videoLinkGroupEntity: VideoLinkGroupEntity) {
        indicatorContainer.removeAllViews()
        val indicator = if ("NUMBER_INDICATOR" == videoLinkGroupEntity.header?.type) {
            NumberIndicator(context).apply {
                val layoutParams = LayoutParams(
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.END or Gravity.BOTTOM
                )
                layoutParams.rightMargin = 12.numberToPx(context)
                layoutParams.bottomMargin = ((bannerHeight ?: 0) * 0.07).toInt()
                indicatorContainer.addView(this, layoutParams)
            }
        } else {
            PageIndicator(context).apply {
                if (CommonABTestMap.isIndicatorStyleEnabled()) {
                    setIndicatorStyle(1)
                }
                val layoutParams = LayoutParams(
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                    20.numberToPx(context),
                    Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                )
                indicatorContainer.addView(this, layoutParams)
            }
        }
        this.indicator = indicator
    }

    /**
     * A null group leaves the current state unchanged. Otherwise it loads the links, sizes the
     * banner, attaches the adapter once, restores the last selection and rebuilds the indicator.
     */
    fun bind(videoLinkGroupEntity: VideoLinkGroupEntity?) {
        if (videoLinkGroupEntity == null) {
            return
        }
        val items = videoLinkGroupEntity.links
        pageAdapter.setAndNotify(items)
        // Every page shares one height, taken from the item whose image scales to the greatest
        // height at screen width. That same height is applied to this view, to the pager and as
        // the adapter's fixed item height.
        if (isIncreaseHeightStyle(videoLinkGroupEntity.style)) {
            // 무한스크롤 배너 전체가 같은 높이를 쓰므로 가장 큰 자연 세로 이미지 기준으로 고정한다.
            val largest = items.maxByOrNull { item ->
                val image = item.image
                val imageWidth = image?.width ?: 0
                val imageHeight = image?.height ?: 0
                // Items that have a video, or whose image lacks a positive width or height, score
                // Int.MIN_VALUE so that any sized image beats them. If every item scores that, the
                // first one is picked; with an empty list, largest is null and the default 170/360
                // height is used.
                if (imageWidth == 0 || imageHeight == 0 || item.video != null) {
                    Int.MIN_VALUE
                } else {
                    WidgetUtil.scaleToScreenWidth(
                        context,
                        imageWidth,
                        imageHeight
                    )
                }
            }
            val increasedMaxHeight = applyImageSize(this, largest?.image)
            bannerHeight = increasedMaxHeight

            applyImageSize(pager, largest?.image)
            // 전 아이템 동일 높이 고정
            pageAdapter.setFixedItemHeight(increasedMaxHeight)
        } else {
            // Only this view is reset to the default height here. The pager keeps whatever height
            // it was given last.
            bannerHeight = applyImageSize(this)
            pageAdapter.setFixedItemHeight(0)
        }
        val pager = recycler
        // The adapter is attached only once. The layout manager is created only if there is none
        // yet.
        if (pager.adapter != pageAdapter) {
            if (pager.layoutManager == null) {
                pager.layoutManager = LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false)
            }
            pager.adapter = pageAdapter
            val count = realListItemCount
            // With 4 links the pager starts at loop position 4, which toRealPosition maps to index
            // 0. With fewer than 2 links it starts at 0.
            pager.scrollToLoopPosition(if (count < 2) 0 else count)
        }
        // The in-memory selection wins. When there is none, as in a freshly created view, the
        // selection saved in the activity-scoped recorder for this adapter is used instead.
        var recoverPosition = selectedPosition
        if (recoverPosition == RecyclerView.NO_POSITION) {
            val recorder = viewModel?.getRecorder(pageAdapter)
            recoverPosition = recorder?.selectedPosition ?: selectedPosition
        }
        if (recoverPosition != RecyclerView.NO_POSITION) {
            recycler.scrollToPage(false, recoverPosition)
        }

        // The indicator is rebuilt on each bind because the header type or bannerHeight may have
        // changed. updateIndicator then applies the new page count.
        setIndicator(videoLinkGroupEntity)
        updateIndicator()
    }

    /**
     * Logs through logClickWithOptionalEntity only when the item at the position is a LinkVO with
     * a loggingVO and the view is activated. It returns silently in every other case.
     */
    private fun logImpression(position: Int) {
        val linkVO = pageAdapter.getVideoLinkAt(position) as? LinkVO ?: return
        val loggingVO = linkVO.loggingVO ?: return
        if (!viewActivated) return

        ViewEventLogHelper.logClickWithOptionalEntity(
            trackingLogger,
            this,
            loggingVO
        )
    }

    // 마지막 선택 이후 500ms 가 지나지 않았거나 기록이 없을 때만 자동재생 시작 가능
    fun canStartAutoplay(): Boolean {
        // Returns true when there is no recorder or its showCount is still 0, meaning no detach
        // has been counted. Otherwise it is true only within 500 ms of the recorder's
        // startTimeMillis: with a start at 10000, a call at 10300 passes and one at 10600 fails.
        val recorder = viewModel?.getRecorder(pageAdapter)
        if (recorder == null || recorder.showCount == 0) {
            return true
        }
        return System.currentTimeMillis() - recorder.startTimeMillis < 500
    }

    // 첫 번째 엔트리는 선택 횟수가 1회 이하이고 현재 선택된 위치일 때만 재생 가능
    fun canPlayChild(child: View): Boolean {
        // Playback is rejected once more than one selection has happened. After that, the child
        // must be the selected page, or nothing must be selected yet.
        if (selectCount > 1) return false

        val position = (child.layoutParams as? RecyclerView.LayoutParams)?.bindingAdapterPosition
            ?: RecyclerView.NO_POSITION
        if (position != selectedPosition && selectedPosition >= 0) return false

        // Only loop positions that map to real index 0 pass. With 3 links, positions 0, 3 and 6
        // do, while an unbound child at NO_POSITION (-1 % 3 = -1) does not.
        if (position % realListItemCount != 0) return false
        return canStartAutoplay()
    }

    // 두 번째 엔트리는 선택 횟수가 1~2회일 때만 재생 가능
    fun canResumeChild(child: View): Boolean {
        // Allowed only after one or two selections. The child must map to real index 1, such as
        // position 4 with 3 links, and the selected position is not checked.
        if (selectCount == 0 || selectCount > 2) return false

        val position = (child.layoutParams as? RecyclerView.LayoutParams)?.bindingAdapterPosition
            ?: RecyclerView.NO_POSITION
        if (1 != position % realListItemCount) return false

        // If there is no recorder, the recorder check counts as passed.
        return viewModel?.getRecorder(pageAdapter)?.let {
            (it.selectCount == 2 || it.selectCount == 1)
        } ?: true
    }

    /**
     * Starts at the given group and walks up the parents, returning the first ViewVisibleOwner it
     * meets. It returns null when the delegate does not subscribe to a parent detector or when no
     * ancestor qualifies.
     */
    private fun findVisibleAncestor(viewGroup: ViewGroup): ViewVisibleOwner? {
        if (!detectorDelegate.subscribeParentDetector) {
            return null
        }
        var current: ViewGroup? = viewGroup
        while (current != null) {
            if (current is ViewVisibleOwner) {
                return current
            }
            current = current.parent as? ViewGroup
        }
        return null
    }

    /**
     * The immediate parent. attachScrollDetectors and detachScrollDetectors look up this view's
     * scroll detector from it.
     */
    override val ancestorScrollView: ViewGroup?
        get() = parent as? ViewGroup

    override val attachedView: View?
        get() = this

    /**
     * Later impressions are suppressed until onView or setViewActivate(true) is called again.
     */
    override fun offView() {
        viewActivated = false
    }

    // ScrollRecyclerViewPagerListener - 무한 루프 좌표 → 실제 인덱스 환산
    override fun onSelected(position: Int) {
        // The indicator is updated on every callback, while the remaining steps run only when the
        // loop position changes. Reaching the same link through a different loop copy still counts
        // as a new selection.
        val realPosition = toRealPosition(position)
        indicator?.currentPage = realPosition

        if (selectedPosition != position) {
            selectCount++
            selectedViewRef = null
            selectedPosition = position
            rollingBehavior.onPagerSelect(position)
            logImpression(position)
            // The recorder stores the loop position, and bind later scrolls straight back to it.
            viewModel?.getRecorder(pageAdapter)?.onSelect(position)
        }
    }

    override fun onPageScrolled(position: Int) {
    }

    override fun onScrollStateChanged(newState: Int) {
        // Scroll state changes go only to the rolling behavior, which decides whether to pause or
        // resume.
        rollingBehavior.onPagerScrollStateChanged(newState)
    }

    override fun setViewActivate(activate: Boolean) {
        viewActivated = activate
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Order matters here: the delegated owner and the detector are attached first. Any stale
        // ancestor owner is then released before a new one is found from the current parent.
        attachView(this)
        detectorDelegate.onViewOwnerAttached(this)
        val prevOwner = visibleOwner
        if (prevOwner != null) {
            visibleOwner = null
            detachScrollDetectors(prevOwner)
        }

        val newOwner = (parent as? ViewGroup)?.let { findVisibleAncestor(it) }
        if (newOwner != null) {
            visibleOwner = newOwner
            attachScrollDetectors(newOwner)
        }
        // Resets the indicator after reattach, mirroring the clear called in onDetachedFromWindow.
        indicator?.reset()
    }

    override fun onDetachedFromWindow() {
        // The indicator is cleared before super so it is released while the view is still
        // attached.
        indicator?.clear()
        super.onDetachedFromWindow()

        val prevOwner = visibleOwner
        if (prevOwner != null) {
            visibleOwner = null
            detachScrollDetectors(prevOwner)
        }
        detectorDelegate.onViewOwnerDetached(this)
        detachView(false)

        // Counting this detach makes showCount non-zero. After that, canStartAutoplay passes only
        // within its 500 ms window.
        viewModel?.getRecorder(pageAdapter)?.incrementShowCount()
    }

    override fun onPlayProgress(target: AutoPlayTarget, currentTimeMillis: Long, durationMillis: Long) {
        // Only the duration is forwarded; the current playback time is dropped.
        rollingBehavior.onPlayProgress(target, durationMillis)
    }

    override fun onPlayStateChanged(target: AutoPlayTarget, status: IMediaPlayer.PlayState) {
        rollingBehavior.onPlayStateChanged(target, status)
    }

    override fun slideToNext(isAuto: Boolean) {
        // The rolling behavior calls this to advance the pager, since the pager's own auto rolling
        // is off.
        recycler.moveToNext(isAuto)
    }

    override val selectedView: View?
        get() {
            // Uses the cached view while it is alive. Otherwise it takes the real index of
            // selectedPosition, or of the pager's current item before any selection, and scans the
            // attached children for a match.
            var childView = selectedViewRef?.get()
            if (childView == null) {
                val current = if (selectedPosition < 0) recycler.getCurrentItem() else selectedPosition
                val realSelectIndex = toRealPosition(current)
                if (realSelectIndex < 0) return childView
                for (i in 0 until recycler.childCount) {
                    val child = recycler.getChildAt(i)
                    val position = (child.layoutParams as? RecyclerView.LayoutParams)?.bindingAdapterPosition
                        ?: RecyclerView.NO_POSITION
                    val realPosition = toRealPosition(position)
                    // Matching is by real index, so several loop copies of one link can qualify,
                    // and the first in child order wins. With 3 links and selection 4, children at
                    // loop positions 1 and 4 both map to 1.
                    if (realSelectIndex == realPosition) {
                        selectedViewRef = WeakReference(child)
                        childView = child
                        break
                    }
                }
            }
            return childView
        }

    override fun preload() {
        // Preloads view holders for loop positions 0 to 3 and 5 to 7; position 4 is not in the
        // list.
        for (position in listOf(0, 1, 2, 3, 5, 6, 7)) {
            preloadViewHolder(recycler, position, pageAdapter)
        }
    }

    override fun onViewVisibleChanged(viewOwner: ViewVisibleOwner, isVisible: Boolean) {
        // The isVisible argument is ignored, and this view's own isVisibleToUser value is
        // forwarded instead.
        rollingBehavior.onVisibleToUserChanged(isVisibleToUser)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The detector is told about size changes so it can recompute visibility for this view.
        detectorDelegate.onViewOwnerSizeChanged(this)
    }

    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        // Aggregated visibility is forwarded so that hiding an ancestor also updates the detector.
        detectorDelegate.onViewOwnerVisibilityAggregated(this, isVisible)
    }

    override fun onView() {
        // Activation is set first, because the impression for the current selection was skipped
        // while inactive and is logged here.
        viewActivated = true
        if (selectedPosition >= 0) {
            logImpression(selectedPosition)
        }
    }

    companion object {
        /**
         * Uses the listener's position as a counter of calls. The first call (position 0) loads at
         * once and adds latency tracking and profile parameters. Each later call posts a load 1000
         * ms later on the ImageView, reporting only to the listener. The counter is incremented on
         * every call.
         */
        private fun loadFirstImage(
            firstImageDownloadListener: AutoplayBlurredBannerSectionView.FirstImageDownloadListener,
            itemImage: ImageView,
            imageVO: ImageVO,
            placeholder: Int,
            pageName: String?
        ) {
            if (firstImageDownloadListener.position == 0) {
                val imageOption = ImageLoader.toRequester(itemImage.context)
                    .load(imageVO.url)
                    .placeholder(placeholder)
                    .notifyWithLoadingData(true)
                if (imageVO.shouldDoAnimate()) {
                    // Animated images report both to the GIF reset wrapper and to the first-image
                    // listener through one composite listener.
                    val compositeImageDownLoadListener = CompositeImageDownLoadListener()
                    compositeImageDownLoadListener.addListener(
                        wrapWithGifReset(
                            pageName,
                            imageVO.url,
                            itemImage,
                            true
                        )
                    )
                    compositeImageDownLoadListener.addListener(firstImageDownloadListener)
                    imageOption
                        .doAnimate()
                        .into(itemImage, compositeImageDownLoadListener)
                } else {
                    val compositeImageDownLoadListener = CompositeImageDownLoadListener()
                    compositeImageDownLoadListener.addListener(
                        LatencyManager.getInstance().wrapListenerForImage(
                            pageName,
                            imageVO.url,
                            itemImage
                        )
                    )
                    compositeImageDownLoadListener.addListener(firstImageDownloadListener)
                    // Static images are decoded as bitmaps in RGB_565 on low-memory devices and
                    // ARGB_8888 otherwise, and the format is passed as the enum ordinal.
                    imageOption
                        .asBitmap()
                        .asIs()
                        .format(
                            (if (DeviceInfoSharedPref.isLowMemoryDevice()) {
                                Bitmap.Config.RGB_565
                            } else {
                                Bitmap.Config.ARGB_8888
                            }).ordinal
                        )
                        .into(itemImage, compositeImageDownLoadListener)
                }

                // For the first image, profile parameters are always added, while loadImage adds
                // them only when its feature flag is enabled.
                LatencyManager.getInstance().addProfileParams(
                    pageName, imageVO.url,
                    itemImage,
                    mapOf("doAnimate" to imageVO.shouldDoAnimate().toString())
                )
            } else {
                // Images after the first are delayed 1000 ms, and they skip the GIF reset and
                // latency wrappers.
                itemImage.postDelayed({
                    val imageOption = ImageLoader.toRequester(itemImage.context)
                        .load(imageVO.url).placeholder(placeholder).notifyWithLoadingData(true)
                    if (imageVO.shouldDoAnimate()) {
                        imageOption.doAnimate().into(itemImage, firstImageDownloadListener)
                    } else {
                        imageOption.asBitmap().asIs()
                            .format(
                                (if (DeviceInfoSharedPref.isLowMemoryDevice()) {
                                    Bitmap.Config.RGB_565
                                } else {
                                    Bitmap.Config.ARGB_8888
                                }).ordinal
                            ).into(
                                itemImage,
                                firstImageDownloadListener
                            )
                    }
                }, 1000L)
            }
            firstImageDownloadListener.position++
        }

        /**
         * When resizeToImage is false, the view is set to full width and to the image's height
         * scaled to screen width, but only if both dimensions are positive. Its scale type comes
         * from the image, with FIT_XY used for NONE. When it is true, neither size nor scale type
         * is changed.
         */
        fun loadImage(
            itemImage: ImageView,
            imageVO: ImageVO,
            pageName: String? = null,
            resizeToImage: Boolean = true,
            firstImageDownloadListener: ImageDownLoadListener? = null
        ) {
            val placeholder = R.drawable.todayhot_loading_horizontal
            if (!resizeToImage) {
                val scaleType = ImageScaleType.find(imageVO.scaleType)
                if (imageVO.width > 0 && imageVO.height > 0) {
                    itemImage.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    itemImage.layoutParams.height =
                        WidgetUtil.scaleToScreenWidth(
                            itemImage.context,
                            imageVO.width,
                            imageVO.height
                        )
                }
                itemImage.scaleType = if (scaleType != ImageScaleType.NONE) {
                    scaleType.value()
                } else {
                    ImageView.ScaleType.FIT_XY
                }
            }
            // The placeholder is shown at once, before any request is made, so recycled views do
            // not show a stale image.
            itemImage.setImageResource(placeholder)
            // Only a FirstImageDownloadListener triggers the staged first-image loading. Any other
            // listener type is ignored, and the plain load below runs instead.
            if (firstImageDownloadListener is AutoplayBlurredBannerSectionView.FirstImageDownloadListener) {
                loadFirstImage(
                    firstImageDownloadListener,
                    itemImage,
                    imageVO,
                    placeholder,
                    pageName
                )
            } else {
                val imageOption = ImageLoader.toRequester(itemImage.context)
                    .load(imageVO.url).placeholder(placeholder).notifyWithLoadingData(true)
                if (imageVO.shouldDoAnimate()) {
                    imageOption.doAnimate()
                        .into(itemImage, wrapWithGifReset(pageName, imageVO.url, itemImage, true))
                } else {
                    imageOption
                        .asBitmap().asIs()
                        .format(
                            (if (DeviceInfoSharedPref.isLowMemoryDevice()) {
                                Bitmap.Config.RGB_565
                            } else {
                                Bitmap.Config.ARGB_8888
                            }).ordinal
                        )
                        .into(
                            itemImage,
                            LatencyManager.getInstance()
                                .wrapListenerForImage(pageName, imageVO.url, itemImage)
                        )
                }
                // Here profile parameters are attached only when the GW TTI extra-info feature is
                // enabled.
                FeatureControl.createFeature(
                    CommonFeatureControl.ADD_EXTRA_INFO_FOR_GW_TTI.featureId
                ) {
                    LatencyManager.getInstance().addProfileParams(
                        pageName, imageVO.url,
                        itemImage,
                        mapOf("doAnimate" to imageVO.shouldDoAnimate().toString())
                    )
                }
            }

        }

        /**
         * Returns the height it applies. Without an image that has both a positive width and
         * height, it uses the real screen width and 170/360 of it. Otherwise it uses the screen
         * width and the image's height scaled to that width. Missing layout params are created;
         * existing ones are changed in place.
         */
        fun applyImageSize(view: View, imageVO: ImageVO? = null): Int {
            val imageHeight = imageVO?.height?.takeIf { it > 0 }
            val imageWidth = imageVO?.width?.takeIf { it > 0 }
            val targetWidth: Int
            val targetHeight: Int
            if (imageHeight == null || imageWidth == null) {
                targetWidth = DisplayMetricsProvider.getRealScreenWidth(view.context)
                // The integer product is divided as a float and then truncated: with 1080 px, 170
                // * 1080 / 360f gives 510.0, so 510.
                targetHeight = (170 * targetWidth / 360f).toInt()
            } else {
                targetWidth = DeviceInfoUtil.getScreenWidth(view.context)
                targetHeight =
                    WidgetUtil.scaleToScreenWidth(view.context, imageWidth, imageHeight)
            }

            with(view.layoutParams) {
                if (this == null) {
                    view.layoutParams = ViewGroup.LayoutParams(targetWidth, targetHeight)
                } else {
                    width = targetWidth
                    height = targetHeight
                }
            }
            return targetHeight
        }
    }
}
