/*
 * Shows a looping, horizontally paged banner of image and video links over two stacked background
 * ImageViews, which cross-fade between bitmaps of the current and next page as the pager scrolls.
 * bindItems fills the adapter, sizes the pager, restores a page from an activity-scoped
 * RollingBannerViewModel recorder and rebuilds the indicator. Pager scroll callbacks drive
 * onPageProgress, which moves the indicator, counts settled page changes, tells the rolling
 * behavior and logs impressions while activated. Attaching registers with the nearest ancestor
 * ViewVisibleOwner so visibility reaches the rolling behavior, and FirstImageDownloadListener
 * refreshes the backgrounds as images finish downloading.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.commonui.widget.IntuitiveBannerView
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.blurview.ScaledCenterCropDrawable
import com.telvilia.mobile.commonui.widget.commonlist.handler.C1BannerUIController
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.util.preloadViewHolder
import com.telvilia.mobile.commonui.widget.viewpager.indicator.NumberIndicator
import com.telvilia.mobile.design.presentation.view.pagination.Indicator
import com.telvilia.mobile.design.presentation.view.pagination.PageIndicator
import com.telvilia.mobile.domain.livestream.databinding.AutoPlayBlurredBannerSectionViewBinding
import com.telvilia.mobile.domain.livestream.dto.VideoLinkEntity
import com.telvilia.mobile.domain.livestream.dto.VideoLinkGroupEntity
import com.telvilia.mobile.domain.livestream.playercore.player.IMediaPlayer
import com.telvilia.mobile.domain.livestream.util.findActivity
import com.telvilia.mobile.domain.livestream.vod.utils.numberToPx
import com.telvilia.mobile.domain.livestream.widget.adapter.C1InfiniteRecyclerViewPageAdapter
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
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageDownLoadListener
import com.telvilia.mobile.commonui.widgetplatform.ViewPreloader
import com.telvilia.mobile.commonui.widget.list.IViewActivationObserver
import java.lang.ref.WeakReference
import kotlin.Lazy

class AutoplayBlurredBannerSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    FrameLayout(context, attrs, defStyle),
    ViewBoundsOwner by ViewBoundsOwnerDelegate(),
    AutoplayStateListener,
    RollingBannerController,
    IViewActivationObserver,
    ViewPreloader {

    /**
     * Adapter position of the last page that settled (offset exactly 0), or -1 before any has
     * settled; bindItems restores it and canAutoplayChild compares children against it.
     */
    private var currentPage = -1
    /**
     * Item view cached by getSelectedView and cleared on every settled page change; the weak
     * reference lets a recycled item view be collected.
     */
    private var selectedViewRef: WeakReference<View?>? = null
    private var items: List<VideoLinkEntity>? = null
    private var indicator: Indicator? = null
    /**
     * Only ever incremented, once per settled page change; canAutoplayChild refuses after more
     * than one change and isPeekingChild accepts only one or two.
     */
    private var pageChangeCount = 0
    /**
     * The ancestor registered on attach, kept so exactly that owner is unregistered on detach or
     * on the next attach.
     */
    private var parentVisibleOwner: ViewVisibleOwner? = null
    /**
     * Gates impression logging; written by onView, offView and setViewActivate.
     */
    private var activated = false

    private val trackingLogger: TrackingLogger by inject()

    private val binding = AutoPlayBlurredBannerSectionViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Supplied by the host; gives the background image height and the blur hooks. When null, the
     * background images get height 0 and the blur calls are skipped.
     */
    var lazyC1BannerUIController: Lazy<C1BannerUIController>? = null

    /**
     * Resolved once at construction from the ViewPager2's first child; null if that child is not a
     * RecyclerView.
     */
    val recycler: RecyclerView? = binding.imagePager.viewPager.getChildAt(0) as? RecyclerView

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        // Position from the previous onPageScrolled call; -1 until the first call, so the first
        // frame does not swap background bitmaps.
        private var lastPage = -1

        override fun onPageScrollStateChanged(state: Int) {
            rollingBehavior.onPagerScrollStateChanged(state)
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            // Selection is tracked here on every scroll frame rather than in onPageSelected, which
            // is empty.
            onPageProgress(position, positionOffset)

            // Cross-fade the blurred background between the current and the next page
            binding.fadeInImage.alpha = positionOffset
            // At offset 0.25 the incoming image is at alpha 0.25 and the outgoing at 0.75; the two
            // always sum to 1.
            binding.fadeOutImage.alpha = 1 - positionOffset

            // The position reported is the page left of the visible edge, so bitmaps only need
            // swapping when it changes: dragging from page 3 toward 4 reports 3 until page 4
            // settles, and dragging back from 4 reports 3 at once with an offset near 1.
            if (lastPage == position) {
                return
            }

            // On the very first frame the backgrounds are left to FirstImageDownloadListener.
            if (lastPage != -1) {
                updateFadeImages(position)
            }
            lastPage = position
        }
        // Left empty; a selection counts only once the scroll offset reaches 0 in onPageProgress.
        override fun onPageSelected(position: Int) {
        }
    }

    private val downloadListener: ImageDownLoadListener = FirstImageDownloadListener(this)

    /**
     * Adapter positions run past realCount; toRealPosition folds them back onto the real items.
     */
    private val adapter = C1InfiniteRecyclerViewPageAdapter().apply {
        setMatchParentSize(true)
    }

    /**
     * Lazy so the view's handler is read on first use; getHandler is null before attach, in which
     * case createRollingBehavior falls back to a main-looper Handler.
     */
    private val lazyRollingBehavior = lazy { createRollingBehavior(this) }

    private val rollingBehavior: RollingBannerBehavior by lazyRollingBehavior

    private val lazyDetectorDelegate = lazy { createDetectorDelegate() }
    private val detectorDelegate: ViewBoundsDetector by lazyDetectorDelegate

    private val indicatorContainer = FrameLayout(context)

    /**
     * Value returned by applyImageSize; setIndicator uses 7% of it as the number indicator's
     * bottom margin.
     */
    private var bottomInset: Int? = null

    /**
     * Resolved on first use; null when no activity is found from the context, and every
     * recorder-based check then takes its default.
     */
    private val lazyViewModel = lazy { createViewModel(context) }
    private val viewModel: RollingBannerViewModel? by lazyViewModel

    init {
        binding.imagePager.apply {
            // Page advances come from the rolling behavior through slideToNext instead. Keeping
            // one offscreen page bound lets updateFadeImages find the view holder at position + 1.
            autoScrollEnabled = false
            offScreenPageLimit = 1
            setOnPageChangeListeners(pageChangeListener)
        }

        setEnableCalculateBounds(false)
        setEnableCalculateVisible(true)

        // Initial sizing with no items; bindItems sizes the pager again.
        bottomInset = AutoplayBannerSectionView.applyImageSize(binding.imagePager)

        adapter.setImageDownLoadListener(downloadListener)

        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
            Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
        )

        // Matches the 20-unit height the page indicator gets in setIndicator.
        minimumHeight = numberToPx(20, context)
        // Overlays the indicator host on the bottom of the pager; setIndicator replaces its
        // children on each bind.
        binding.imagePagerContainer.addView(indicatorContainer, layoutParams)
    }

    /**
     * Pushes the real item count and folded current position to the indicator and hides it unless
     * there are at least 2 items.
     */
    private fun updateIndicator() {
        run {
            val count = realListItemCount
            val realPosition = toRealPosition(currentPosition)
            indicator?.also {
                it.setPageCount(count)
                it.refresh()
                it.setCurrentPage(realPosition)
                it.setVisible(count > 1)
            }
        }
    }

    /**
     * Gives both background images the controller's header view height, or 0 without a controller;
     * reassigning layoutParams makes the view lay out again. Runs on bind and after downloads.
     */
    private fun refreshFadeImageHeights() {
        val height = lazyC1BannerUIController?.value?.headerViewHeight?.invoke() ?: 0

        with(binding.fadeOutImage) {
            layoutParams?.apply {
                this.height = height
                layoutParams = this
            }
        }

        with(binding.fadeInImage) {
            layoutParams?.apply {
                this.height = height
                layoutParams = this
            }
        }
    }

    private val realListItemCount: Int
        get() = adapter.realCount

    private val currentPosition: Int
        get() = binding.imagePager.currentItem

    /**
     * Reads the drawable a page shows: a video banner contributes its cover image. Any other view,
     * or none, gives null and leaves that background image unchanged.
     */
    private fun getDrawableOf(view: View?): Drawable? {
        val drawable = when(view) {
            is ImageView -> view.drawable
            is VideoBannerView -> view.coverView.drawable
            is IntuitiveBannerView -> view.imageView.drawable
            else -> null
        }
        return drawable
    }

    /**
     * Renders the GIF's current frame at its intrinsic size into a new ARGB_8888 bitmap; returns
     * null when either dimension is unknown (0 or less).
     */
    private fun gifToBitmap(drawable: GifDrawable): Bitmap? {
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight

        if (width <= 0 || height <= 0) return null

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)

        return bitmap
    }

    /**
     * Puts page position's bitmap into the outgoing image and page position + 1's into the
     * incoming one. A page with no bound view holder, or a drawable that is neither a bitmap nor a
     * GIF, keeps its previous image. isOnScrolled is passed as the align flag and is true only
     * from the first download pass.
     */
    private fun updateFadeImages(position: Int, isOnScrolled: Boolean = false) {
        val host = binding.imagePager.viewPager.getChildAt(0) as? RecyclerView
        val fromView = host?.findViewHolderForAdapterPosition(position)?.itemView
        val toView = host?.findViewHolderForAdapterPosition(position + 1)?.itemView

        val fromDrawable = getDrawableOf(fromView)
        val toDrawable = getDrawableOf(toView)

        if (fromDrawable is BitmapDrawable) {
            setScaledImage(binding.fadeOutImage, fromDrawable.bitmap, isOnScrolled)
        } else if (fromDrawable is GifDrawable) {
            gifToBitmap(fromDrawable)?.also { bitmap ->
                setScaledImage(binding.fadeOutImage, bitmap, isOnScrolled)
            }
        }

        if (toDrawable is BitmapDrawable) {
            setScaledImage(binding.fadeInImage, toDrawable.bitmap, isOnScrolled)
        } else if (toDrawable is GifDrawable) {
            gifToBitmap(toDrawable)?.also { bitmap ->
                setScaledImage(binding.fadeInImage, bitmap, isOnScrolled)
            }
        }
    }

    /**
     * Example with 3 real items: position 7 shows as page 1 on the indicator.
     */
    private fun onPageProgress(position: Int, positionOffset: Float) {
        val realPosition = toRealPosition(position)
        this.indicator?.setCurrentPage(realPosition)

        // Counts a change only when a scroll comes to rest exactly on a page other than
        // currentPage, so one swipe adds 1 however many frames it takes.
        if (currentPage != position && positionOffset == 0f) {
            pageChangeCount += 1
            selectedViewRef = null

            currentPage = position
            rollingBehavior.onPagerSelect(position)
            logLinkImpression(position)

            // Reports the selection to the activity-scoped recorder shared with bindItems and
            // isPeekingChild.
            viewModel?.recorder(adapter)?.onSelect(position)
        }
    }

    /**
     * Logs only items that are LinkVO with logging data, and only while activated; onView replays
     * the current page when activation turns on.
     */
    private fun logLinkImpression(position: Int) {
        (adapter.getVideoLinkAt(position) as? LinkVO)?.also {
            if (activated && it.loggingVO != null) {
                ViewEventLogHelper.logImpression(trackingLogger, this, it.loggingVO)
            }
        }
    }

    /**
     * The drawable is built for the target's current width and height, which are 0 before the
     * target has been laid out.
     */
    private fun setScaledImage(target: ImageView, bitmap: Bitmap, align: Boolean) {
        val drawable = ScaledCenterCropDrawable(target.context, target.width, target.height, bitmap, align)
        target.setImageDrawable(drawable)
    }

    /**
     * Folds an infinite-adapter position onto a real index. With 4 items, 9 gives 1 and 2 stays 2;
     * with 0 items the position is returned unchanged.
     */
    private fun toRealPosition(position: Int): Int {
        val count = realListItemCount

        return when {
            count in 1..position -> position % count
            else -> position
        }
    }

    /**
     * Replaces the indicator on each bind. A header type of "NUMBER_INDICATOR" gives a number
     * indicator at bottom end with a 12-unit right margin and a bottom margin of 7% of bottomInset
     * (200 gives 14). Any other type, or no header, gives a centred page indicator 20 units tall,
     * with style 1 when the A/B flag is on.
     */
    private fun setIndicator(group: VideoLinkGroupEntity) {

        indicatorContainer.removeAllViews()
        var newIndicator: Indicator? = null

        when(group.header?.type) {
            "NUMBER_INDICATOR" -> {
                newIndicator = NumberIndicator(context).also { numberIndicator ->
                    val layoutParams = LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM or Gravity.END
                    ).apply {
                        rightMargin = numberToPx(12, context)
                        bottomMargin = ((bottomInset ?: 0) * 0.07).toInt()
                    }
                    indicatorContainer.addView(numberIndicator, layoutParams)
                }
            }
            else -> newIndicator = PageIndicator(context).apply {
                if (CommonABTestMap.isPageIndicatorStyleEnabled()) {
                    indicatorStyle = 1
                }
                val indicatorContainerHeight = numberToPx(20, context)
                val layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    indicatorContainerHeight,
                    Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                )

                indicatorContainer.addView(this, layoutParams)
            }
        }
        newIndicator?.also {
            indicator = it
        }
    }

    /**
     * A null group returns before anything changes, including the adapter. The pager is sized
     * before the adapter is attached, the page is restored after it, and the indicator is built
     * last so it reads the final current item.
     */
    fun bindItems(group: VideoLinkGroupEntity?, items: List<VideoLinkEntity>) {
        if (group == null) {
            return
        }

        this.items = items
        adapter.setAndNotify(items)
        refreshFadeImageHeights()

        val increaseHeight = isIncreaseHeightStyle(group.style)
        if (increaseHeight) {
            // The item that becomes tallest when scaled to the screen width; video items are not measured
            val biggestItem = items.maxByOrNull { item ->
                val (width, height) = (item.image?.width ?: 0) to (item.image?.height ?: 0)
                // Video items and items without both dimensions score Int.MIN_VALUE. If every item
                // scores that, maxByOrNull returns the first item; an empty list gives null.
                if (width != 0 && height != 0 && item.video == null) {
                    WidgetUtil.scaleToScreenWidth(context, width, height)
                } else {
                    Int.MIN_VALUE
                }
            }
            bottomInset = AutoplayBannerSectionView.applyImageSize(binding.imagePager, biggestItem?.image)
        } else {
            bottomInset = AutoplayBannerSectionView.applyImageSize(binding.imagePager)
            // Outside the increase-height style the adapter's fixed item height goes back to 0.
            adapter.setFixedItemHeight(0)
        }

        binding.imagePager.adapter = adapter

        realListItemCount.let {
            // With 2 or more items the pager starts at the index equal to the item count (5 items
            // gives page 5, real page 0), leaving earlier pages to swipe back to; with fewer it
            // starts at 0.
            binding.imagePager.scrollToPage(
                if (it >= MIN_LOOPING_ITEM_COUNT) {
                    it
                } else {
                    0
                }
            )
        }

        // A page already settled in this view wins; otherwise the recorder's selectedPosition is
        // used. If neither exists, the page chosen above stays.
        var targetPosition = currentPage
        if (targetPosition == -1) {
            targetPosition = viewModel?.recorder(adapter)?.selectedPosition ?: currentPage
        }

        if (targetPosition != -1) {
            binding.imagePager.currentItem = targetPosition
        }

        setIndicator(group)
        updateIndicator()
    }

    /**
     * Walks up from the given parent to the nearest ViewVisibleOwner; returns null at once when
     * the detector delegate's subscribeParentDetector is off.
     */
    private fun findAncestorVisibleOwner(parent: ViewGroup): ViewVisibleOwner? {
        if (!detectorDelegate.subscribeParentDetector) return null

        var p: ViewGroup? = parent
        while (p != null) {
            if (p is ViewVisibleOwner) return p
            p = p.parent as? ViewGroup
        }
        return null
    }
    /**
     * Always listens for visibility. When the owner also tracks bounds, it listens for bounds too
     * and links the owner's scroller detector to this view's, which is found from the direct
     * parent. unregisterParentOwner must undo exactly these steps.
     */
    private fun registerParentOwner(owner: ViewVisibleOwner) {
        owner.registerViewVisibleListener(this)
        if (owner is ViewBoundsOwner) {
            owner.registerViewBoundsListener(this)

            val parentDetector = owner.getAncestorScrollView()?.let { ScrollerOwnerDetectorFactory.findDetector(it) }
            val myDetector = getAncestorScrollView()?.let { ScrollerOwnerDetectorFactory.findDetector(it) }
            if (parentDetector != null && myDetector != null) {
                parentDetector.addChildScrollerOwner(myDetector)
            }
        }
    }

    private fun unregisterParentOwner(owner: ViewVisibleOwner) {
        owner.unregisterViewVisibleListener(this)
        if (owner is ViewBoundsOwner) {
            owner.unregisterViewBoundsListener(this)

            val parentDetector = owner.getAncestorScrollView()?.let { ScrollerOwnerDetectorFactory.findDetector(it) }
            val myDetector = getAncestorScrollView()?.let { ScrollerOwnerDetectorFactory.findDetector(it) }
            if (parentDetector != null && myDetector != null) {
                parentDetector.removeChildScrollerOwner(myDetector)
            }
        }
    }

    /**
     * Drops any owner left from an earlier attach before registering the nearest one, so moving
     * the view under a new parent leaves no stale registration.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attachView(this)
        detectorDelegate.onViewOwnerAttached(this)
        parentVisibleOwner?.also {
            parentVisibleOwner = null
            unregisterParentOwner(it)
        }
        (parent as? ViewGroup)
            ?.let { findAncestorVisibleOwner(it) }
            ?.also {
                parentVisibleOwner = it
                registerParentOwner(it)
            }
    }

    /**
     * Unregisters before the detector and bounds delegate are told about the detach. The show
     * count bumped last is what isInitialAutoplayPending reads.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        parentVisibleOwner?.also {
            parentVisibleOwner = null
            unregisterParentOwner(it)
        }
        detectorDelegate.onViewOwnerDetached(this)
        detachView(false)

        viewModel?.recorder(adapter)?.incrementShowCount()
    }

    /**
     * Only the target and duration are forwarded; the current position is dropped.
     */
    override fun onPlayProgress(target: AutoPlayTarget, currentMs: Long, durationMs: Long) {
        rollingBehavior.onPlayProgress(target, durationMs)
    }
    override fun onPlayStateChanged(target: AutoPlayTarget, status: IMediaPlayer.PlayState) {
        rollingBehavior.onPlayStateChanged(target, status)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        detectorDelegate.onViewOwnerSizeChanged(this)
    }

    override fun onViewVisibleChanged(viewOwner: ViewVisibleOwner, isVisibleToUser: Boolean) {
        // The callback's own arguments are ignored; this view's visibility to the user is queried
        // instead.
        rollingBehavior.onVisibleToUserChanged(this.isVisibleToUser())
    }

    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        detectorDelegate.onViewOwnerVisibilityAggregated(this, isVisible)
    }

    /**
     * The scroll ancestor is taken to be the direct parent.
     */
    override fun getAncestorScrollView(): ViewGroup? {
        return parent as? ViewGroup
    }

    override fun getAttachedView(): View? {
        return this
    }

    /**
     * On a cache miss, the computed page only gates the lookup; the view is taken at the pager's
     * current item. A null result is cached too, but its reference yields null, so the next call
     * looks again.
     */
    override fun getSelectedView(): View? {
        var selectedView = selectedViewRef?.get()
        if (selectedView == null) {
            val imagePager = binding.imagePager
            val page = if (currentPage >= 0) currentPage else imagePager.currentItem
            if (toRealPosition(page) >= 0) {
                selectedView = (imagePager.viewPager.getChildAt(0) as? RecyclerView)
                    ?.findViewHolderForAdapterPosition(imagePager.currentItem)
                    ?.itemView
                selectedViewRef = WeakReference(selectedView)
            }
        }
        return selectedView
    }

    private fun isIncreaseHeightStyle(styleVO: StyleVO?): Boolean {
        val style = styleVO ?: return false
        return style.type == "INCREASE_HEIGHT"
    }

    /**
     * True without a recorder, before the first detach (show count 0), or within 500 ms of the
     * recorder's start time: with a show count of 2, a start 300 ms ago gives true and one 800 ms
     * ago gives false.
     */
    fun isInitialAutoplayPending(): Boolean {
        return viewModel?.recorder(adapter)?.let { recorder ->
            recorder.showCount == 0 || System.currentTimeMillis() - recorder.startTimeMillis < 500L
        } ?: true
    }

    /**
     * Allows autoplay only before the second settled page change, only for the child at
     * currentPage once one has settled, and only for a child that folds to real item 0: with 3
     * items, index 3 passes and 4 fails. A child without RecyclerView layout params gets index -1
     * and is refused.
     */
    fun canAutoplayChild(child: View): Boolean {
        if (pageChangeCount > 1) return false
        val index = (child.layoutParams as? RecyclerView.LayoutParams)
            ?.bindingAdapterPosition
            ?: -1
        if (index != currentPage && currentPage >= 0) return false
        if (index % realListItemCount != 0) return false
        return isInitialAutoplayPending()
    }

    /**
     * Accepts only after one or two settled page changes and only a child that folds to real item
     * 1 (4 items: index 5). The recorder's selectCount must be 1 or 2; without a recorder it
     * passes.
     */
    fun isPeekingChild(child: View): Boolean {
        if (pageChangeCount == 0 || pageChangeCount > 2) return false

        val index = (child.layoutParams as? RecyclerView.LayoutParams)
            ?.bindingAdapterPosition
            ?: -1

        if (index % realListItemCount != 1) return false

        val recorder = viewModel?.recorder(adapter)
        return recorder?.let { recorder.selectCount == 2 || recorder.selectCount == 1 } ?: true
    }

    private fun createRollingBehavior(controller: AutoplayBlurredBannerSectionView): RollingBannerBehaviorImpl {
        return RollingBannerBehaviorImpl(controller.handler ?: Handler(Looper.getMainLooper()), controller)
    }

    /**
     * One view model per activity, shared by every banner in it; the factory builds
     * RollingBannerViewModel directly and any other class by reflection. Returns null when no
     * activity is found.
     */
    private fun createViewModel(context: Context): RollingBannerViewModel? {
        val owner = context.findActivity()
        if(owner != null) {
            return ViewModelProvider(owner, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    if (modelClass == RollingBannerViewModel::class.java) {
                        return RollingBannerViewModel() as T
                    }
                    return modelClass.newInstance()
                }
            }).get(RollingBannerViewModel::class.java)
        }else{
            return null
        }
    }

    private fun createDetectorDelegate(): ViewBoundsDetectorDelegate = ViewBoundsDetectorDelegate(null, false)

    override fun offView() {
        activated = false
    }

    override fun onView() {
        activated = true
        // Turning on logs the current page at once if one has settled.
        currentPage.takeIf { currentPage >= 0 }?.let {
            logLinkImpression(it)
        }
    }

    override fun setViewActivate(activated: Boolean) {
        this.activated = activated
    }

    /**
     * The smoothScroll flag is ignored; the pager always runs showNextPage.
     */
    override fun slideToNext(smoothScroll: Boolean) {
        binding.imagePager.showNextPage()
    }

    override fun preload() {
        // Preloads view holders for a fixed list of adapter positions into the pager's
        // RecyclerView; nothing happens if its first child is not one.
        listOf(0, 1, 2, 3, 5, 6, 7).forEach { position ->
             (binding.imagePager.viewPager.getChildAt(0) as? RecyclerView)?.let { originHost ->
                preloadViewHolder(
                    originHost,
                    position,
                    adapter
                )
            }
        }
    }

    companion object {
        private const val MIN_LOOPING_ITEM_COUNT = 2
    }

    /**
     * Counts download completions whether they succeed or not. The first schedules the blur hook
     * after 100 ms and a background refresh after 200 ms, so the two run in that order. The second
     * does nothing, and from the third on every completion notifies the adapter and posts a blur
     * and background refresh.
     */
    class FirstImageDownloadListener (private val parentView: AutoplayBlurredBannerSectionView): ImageDownLoadListener {
        private var downloadCount = 0
        var position = 0

        private fun applyBlurAfterBinding(listener: FirstImageDownloadListener) {
            listener.parentView.lazyC1BannerUIController?.value?.applyBlurViewAfterBinding()
        }

        /**
         * Background refresh with align set to true; the other refresh path leaves it false.
         */
        private fun scrollToCurrentItem(listener: FirstImageDownloadListener) {
            listener.parentView.refreshFadeImageHeights()
            listener.parentView.also {
                val currentItem = it.binding.imagePager.currentItem
                it.updateFadeImages(currentItem, true)
            }
        }

        private fun increaseBlurAndScroll(listener: FirstImageDownloadListener) {
            listener.parentView.lazyC1BannerUIController?.value?.increaseBlurFrame()
            listener.parentView.refreshFadeImageHeights()
            listener.parentView.also {
                val currentItem = it.binding.imagePager.currentItem
                it.updateFadeImages(currentItem)
            }
        }

        override fun onDownloadCompleted(result: Boolean, dataSource: DataSource?) {
            downloadCount += 1
            if (downloadCount == 1) {
                parentView.postDelayed({ applyBlurAfterBinding(this) }, 100L)
                parentView.postDelayed({ scrollToCurrentItem(this) }, 100 + 100L)

            } else if (downloadCount >= 3) {
                parentView.adapter.onImagesDownloaded()
                parentView.post { increaseBlurAndScroll(this) }
            }
        }
    }
}
