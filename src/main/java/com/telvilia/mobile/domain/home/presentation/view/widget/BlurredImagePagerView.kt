/*
 * Shows a group of link images in an auto-scrolling pager, with two backdrop images behind it that
 * cross-fade between the current page and the next one. setData turns a LinkGroupEntity into pager
 * content: setupIndicator picks the contents mode from the group header and inflates the indicator
 * for it, the links are then filtered for that mode, and an adapter is built with a shared
 * image-download listener. adjustStyle sizes the pager from the first link's image and the style
 * spacing. A single page-change callback drives the backdrop alpha, refreshes the backdrop
 * bitmaps, moves the indicator and logs impressions. The pager tag holds the first link, which
 * lets a repeated bind of the same data skip the rebuild.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.logging.TrackingVO
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.common.util.DisplayMetricsProvider
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.architecture.fragment.IFragmentManager
import com.telvilia.mobile.commonui.util.TTISnapshotCollector
import com.telvilia.mobile.commonui.util.ViewInfoDataSource
import com.telvilia.mobile.commonui.widget.IntuitiveBannerView
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.blurview.ScaledCenterCropDrawable
import com.telvilia.mobile.commonui.widget.commonlist.handler.C1BannerUIController
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.list.IViewActivationObserver
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.design.presentation.view.pagination.Indicator
import com.telvilia.mobile.domain.home.R
import com.telvilia.mobile.domain.home.common.presentation.view.widget.rolling.ImageGroupPagerContentsMode
import com.telvilia.mobile.domain.home.databinding.BlurredImagePagerViewBinding
import com.telvilia.mobile.domain.home.monitoring.schema.HomeBannerItemTitleViewAllBtnClick
import com.telvilia.mobile.domain.home.presentation.view.widget.rolling.ExpandRollingFragment
import com.telvilia.mobile.foundation.util.ListUtil
import com.telvilia.mobile.foundation.util.NumberUtil
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageDownLoadListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class BlurredImagePagerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : Hilt_BlurredImagePagerView(context, attrs, defStyleAttr),
    IViewHolder<LinkGroupEntity>,
    ViewInfoDataSource,
    IViewActivationObserver {

    @Inject lateinit var referrerStore: ReferrerStore
    @Inject lateinit var schemeHandler: SchemeHandler
    @Inject lateinit var crashlyticsWrapper: CrashlyticsWrapper
    /**
     * These are public and may stay null; in this class each use is null-safe or is handed on as
     * nullable, so a missing dependency just skips its step.
     */
    var lazyListItemEntityNavigator: Lazy<ListItemEntityNavigator>? = null
    var lazyImageLoadRequesterProxy: Lazy<InjectedImageLoadRequesterProxy>? = null
    var lazyTrackingLogger: Lazy<TrackingLogger>? = null
    var lazyC1BannerUIController: Lazy<C1BannerUIController>? = null

    /**
     * Inflated straight into this view (attachToParent = true), so the pager and both backdrop
     * images are children of this layout from construction on.
     */
    private val binding: BlurredImagePagerViewBinding =
        BlurredImagePagerViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var adapter: HomeImageGroupRecyclerAdapterV2? = null
    private var linkGroupEntity: LinkGroupEntity? = null
    private var links: List<LinkVO>? = null
    /**
     * Decides the indicator layout, which links are shown, and whether the pager starts at a
     * random page with auto-scroll off (RANDOM_POSITION_DOT_INDICATOR).
     */
    private var contentsMode: ImageGroupPagerContentsMode = ImageGroupPagerContentsMode.DEFAULT
    private var viewActivated: Boolean = false
    /**
     * Starts true so the first repeated bind in random mode may pick a new page; scheduleResume
     * clears it and re-sets it one second later.
     */
    private var randomItemPending = true
    /**
     * Assigned only by setRandomCurrentItem; viewInfo reads it, so outside random mode it stays 0.
     */
    private var currentIndex = 0
    private var imageHeight = 0
    private var frameIndicator: FrameIndicatorView? = null
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * Created with no looper argument, so it posts to the looper of the thread that builds the
     * view; it is used only for resumeRunnable.
     */
    private val handler = Handler()
    private val resumeRunnable = Runnable { randomItemPending = true }

    // ── ImageDownLoadListener ──

    private val firstImageDownloadListener: ImageDownLoadListener = object : ImageDownLoadListener {
        // One listener object is shared by every adapter this view creates, and the counter is
        // never reset, so it counts completions over the view's whole life.
        private var downloadCount = 0

        override fun onDownloadCompleted(success: Boolean, source: DataSource?) {
            // First completion: apply the controller's blur after 100 ms, then resize and
            // force-redraw the backdrops at 200 ms. Second completion does nothing. Third and each
            // later one releases the adapter and reloads the backdrops without forcing.
            downloadCount++
            when (downloadCount) {
                1 -> {
                    // Uses the outer view's postDelayed, so both steps run on the UI queue after
                    // the current layout pass; the 100 ms gap orders the blur before the backdrop
                    // refresh.
                    postDelayed({ applyBlurAfterBinding() }, 100)
                    postDelayed({ reloadAfterDownload() }, 200)
                }
                else -> if (downloadCount >= 3) {
                    adapter?.release()
                    post { increaseBlurAndReload() }
                }
            }
        }

        private fun applyBlurAfterBinding() {
            lazyC1BannerUIController?.value?.applyBlurViewAfterBinding()
        }

        private fun reloadAfterDownload() {
            updateImageHeights()
            // Refreshes from the pager's current item; the next page's bitmap becomes the fade-in
            // backdrop.
            updateFadeImages(binding.imagePager.getCurrentItem(), true)
        }

        private fun increaseBlurAndReload() {
            lazyC1BannerUIController?.value?.increaseBlurFrame()
            updateImageHeights()
            updateFadeImages(binding.imagePager.getCurrentItem(), false)
        }
    }

    companion object

    // ── inner classes ──

    inner class FrameIndicatorView(view: View) {
        /**
         * The lookups are nullable because the indicator layouts differ, and a layout without a
         * given button leaves that field null with no click handler.
         */
        private val leftButton: ImageView? = view.findViewById(R.id.pager_left_button)
        private val rightButton: ImageView? = view.findViewById(R.id.pager_right_button)
        private val seeAllButton: ImageView? = view.findViewById(R.id.see_all_button)
        val indicatorLayout: RelativeLayout? = view.findViewById(R.id.indicator_layout)
        val indicator: Indicator? = view.findViewById(R.id.pager_dot_indicator)

        init {
            leftButton?.let { button ->
                ClickHookDispatcher.setOnClickListener(button) {
                    onLeftButtonClick()
                }
            }
            rightButton?.let { button ->
                ClickHookDispatcher.setOnClickListener(button) {
                    onRightButtonClick()
                }
            }
            seeAllButton?.let { button ->
                ClickHookDispatcher.setOnClickListener(button) {
                    onSeeAllButtonClick()
                }
            }
        }

        private fun onLeftButtonClick() {
            binding.imagePager.moveToPrevious()
        }

        private fun onRightButtonClick() {
            binding.imagePager.moveToNext()
        }

        /**
         * A failure to open the expanded view is only logged, and the view-all click event is
         * still sent afterwards.
         */
        private fun onSeeAllButtonClick() {
            try {
                showExpandRollingFragment()
            } catch (e: Exception) {
                crashlyticsWrapper.logException(e)
            }
            val clickBuilder = HomeBannerItemTitleViewAllBtnClick.newBuilder()
                .putExtra("currentView", referrerStore.getTrackingReferrer())
            // Content type and group come from the first visible link's tracking data; when it has
            // none, the event goes out with only the referrer extra.
            getTrackingVO()?.let { vo ->
                vo.getView()?.let { dataVO ->
                    clickBuilder.setContentType(dataVO.contentType)
                    clickBuilder.setContentGroup(dataVO.contentGroup)
                }
            }
            FluentLogger.createEventBuilder().withModel(clickBuilder.build()).send()
        }
    }

    /**
     * Needs contentsMode already set by setupIndicator. In INCLUDE_ALL mode only selected links
     * are kept, falling back to all of them when none is selected (e.g. 4 links with 1 selected
     * leaves 1; 4 with 0 selected leaves 4). Every other mode keeps all LinkVO entries.
     */
    private fun setVisibleItemList(linkGroupEntity: LinkGroupEntity) {
        val linkVOs = linkGroupEntity.entityList
            ?.filterIsInstance<LinkVO>()
            ?.let { ArrayList(it) }
        links = when (contentsMode) {
            ImageGroupPagerContentsMode.INCLUDE_ALL -> {
                val selected = linkVOs?.filter { it.isSelected }?.let { ArrayList(it) }
                if (selected.isNullOrEmpty()) linkVOs else selected
            }
            else -> linkVOs
        }
    }

    /**
     * Runs only in random mode. It draws from bounds 0 and links.size − 1 of the group's links,
     * not the filtered list; e.g. 5 links gives bounds 0 and 4.
     */
    private fun setRandomCurrentItem(linkGroupEntity: LinkGroupEntity?) {
        if (isRandomPositionMode() && linkGroupEntity != null) {
            val entityList = linkGroupEntity.links
            if (entityList != null && entityList.isNotEmpty()) {
                currentIndex = NumberUtil.randomInt(
                    0, (linkGroupEntity.links?.size ?: 1) - 1
                )
                // Must run after setAdapter, since the pager needs items before it can move to the
                // page.
                binding.imagePager.setCurrentItem(currentIndex)
            }
        }
    }

    // ── setData ──

    override fun setData(data: LinkGroupEntity?) {
        // A null group returns silently, while a non-null group with no entities is also reported
        // to crash logging; in both cases the view keeps what it showed before.
        if (data == null || data.entityList.isNullOrEmpty()) {
            data?.let {
                crashlyticsWrapper.logException(
                    Exception("ImageGroupFullyRecyclerPagerView has empty entity list and not be displayed.")
                )
            }
            return
        }
        updateImageHeights()
        val current = data.links?.getOrNull(0)
        // The first link is compared with the tag from the last full bind. A match is treated as a
        // rebind of the same group: the adapter, indicator and callback are kept, and only the
        // scroll state is set again.
        if (binding.imagePager.getTag() != null && binding.imagePager.getTag() == current) {
            if (isRandomPositionMode()) {
                // Picks a new random page at most once per second of rebinds. Auto-scroll is then
                // turned off so the chosen page stays put.
                if (randomItemPending) {
                    setRandomCurrentItem(linkGroupEntity)
                }
                scheduleResume()
                binding.imagePager.setAutoScrollEnabled(false)
                binding.imagePager.stopAutoScroll()
            } else {
                binding.imagePager.startAutoScroll()
            }
            return
        }
        linkGroupEntity = data
        // This is later replaced by setVisibleItemList once setupIndicator has set the mode.
        links = data.entityList
            ?.filterIsInstance<LinkVO>()
            ?.let { ArrayList(it) }
        // The tag is set before the rebuild, so a later bind with the same first link takes the
        // short path above.
        binding.imagePager.setTag(data.links?.getOrNull(0))
        binding.imagePager.setOffScreenPageLimit(1)
        // The order matters. setupIndicator fixes contentsMode and frameIndicator, which
        // setVisibleItemList and setViewData rely on, and setRandomCurrentItem needs the adapter
        // that setViewData installs.
        setPageChangeCallback()
        setupIndicator(data)
        setVisibleItemList(data)
        setViewData(data)
        setRandomCurrentItem(data)
        setAutoScrollInterval(data)
    }

    // ── private data-binding helpers ──

    private val contentLayoutId: Int
        get() = when (contentsMode) {
            // Number and simple-dot modes use the centred-title item layout; every other mode uses
            // the plain one.
            ImageGroupPagerContentsMode.NUMBER_INDICATOR,
            ImageGroupPagerContentsMode.SIMPLE_DOT_INDICATOR -> R.layout.image_group_center_title
            else -> R.layout.image_group
        }

    private fun getTrackingVO(): TrackingVO? {
        return links?.firstOrNull()?.getTracking()
    }

    private fun setViewData(linkGroupEntity: LinkGroupEntity) {
        // Returns with no new adapter when filtering left no links, so the old adapter, if any,
        // stays on the pager.
        val links = this.links?.takeIf { it.isNotEmpty() } ?: return
        createAdapter().also { adapter ->
            adapter.attachViewPager(binding.imagePager.getViewPager(), firstImageDownloadListener)
            adapter.setLazyTrackingLogger(lazyTrackingLogger)
            adapter.setLazyListItemEntityNavigator(lazyListItemEntityNavigator)
            adapter.bindLinkGroup(linkGroupEntity)
            this.adapter = adapter
            binding.imagePager.setAdapter(adapter)
            // The pager count and dot pages use getRealCount, while indicator visibility checks
            // the filtered links size; both must be above 1 for the dots to show.
            binding.imagePager.setItemCount(adapter.getRealCount())
            setDotIndicatorVisibility(adapter.getRealCount())
            frameIndicator?.indicator?.let { indicator ->
                if ((links.size) > 1) {
                    indicator.setVisibility(VISIBLE)
                    indicator.setPageCount(adapter.getRealCount())
                    indicator.refresh()
                } else {
                    indicator.setVisibility(GONE)
                }
            }
            // Random mode keeps auto-scroll disabled from the first bind on, so it does not move
            // away from the random start page.
            if (contentsMode == ImageGroupPagerContentsMode.RANDOM_POSITION_DOT_INDICATOR) {
                binding.imagePager.stopAutoScroll()
                binding.imagePager.setAutoScrollEnabled(false)
            }
        }
    }

    private fun createAdapter(): HomeImageGroupRecyclerAdapterV2 {
        return HomeImageGroupRecyclerAdapterV2(schemeHandler, crashlyticsWrapper, lazyImageLoadRequesterProxy)
    }

    private fun setupIndicator(entity: ListItemEntity) {
        val linkGroupEntity = entity as? LinkGroupEntity
        val header = linkGroupEntity?.groupHeader
        // With a header, an unchanged mode and an existing indicator, nothing is rebuilt. Without
        // a header, the current mode is kept and the indicator is inflated again.
        if (header != null) {
            val newMode = ImageGroupPagerContentsMode.getContentsMode(header.type)
            if (newMode != contentsMode || frameIndicator == null) {
                contentsMode = newMode
            } else {
                return
            }
        }
        // removeViewInLayout detaches the old indicator without requesting a new layout pass.
        frameIndicator?.indicator?.let { indicator ->
            removeViewInLayout(indicator as View?)
        }
        // This is a when expression, so every mode must map to an indicator layout; a new mode
        // fails to compile until it is added here.
        val layoutId = when (contentsMode) {
            ImageGroupPagerContentsMode.DEFAULT -> R.layout.inc_dot_arrow_indicator
            ImageGroupPagerContentsMode.NUMBER_INDICATOR -> R.layout.inc_number_indicator
            ImageGroupPagerContentsMode.SIMPLE_DOT_INDICATOR,
            ImageGroupPagerContentsMode.RANDOM_POSITION_DOT_INDICATOR -> R.layout.inc_dot_indicator
            ImageGroupPagerContentsMode.INCLUDE_ALL -> R.layout.inc_dot_all_indicator
        }
        setCustomIndicator(layoutId)
    }

    /**
     * The inflated root becomes the new FrameIndicatorView, whose init wires its arrow and see-all
     * buttons.
     */
    private fun setCustomIndicator(layoutResId: Int) {
        binding.indicatorCustomView.setLayoutResource(layoutResId)
        val inflated = binding.indicatorCustomView.inflate()
        frameIndicator = FrameIndicatorView(inflated)
    }

    private fun setDotIndicator(position: Int) {
        val count = adapter?.getRealCount() ?: 0
        // The count guard prevents a modulo by zero. Positions past the item count wrap around;
        // e.g. position 7 with 3 items selects page 1.
        if (frameIndicator?.indicator != null && count >= 1 && position >= 0) {
            frameIndicator?.indicator?.setCurrentPage(position % count)
        }
    }

    private fun setDotIndicatorVisibility(count: Int) {
        frameIndicator?.indicatorLayout?.setVisibility(if (count > 1) VISIBLE else GONE)
    }

    private fun setAutoScrollInterval(entity: LinkGroupEntity) {
        val interval = entity.autoScrollInterval
        // A null, zero or negative interval falls back to 5000; e.g. 3000 becomes 3000L. The value
        // is passed to the pager as is.
        val millis = if (interval != null && interval > 0) interval.toLong() else 5000L
        binding.imagePager.setAutoScrollInterval(millis)
    }

    // ── adaptive-height helpers ──

    private fun updateImageHeights() {
        // With no controller the target height is 0, which collapses both backdrops.
        val contentHeight = lazyC1BannerUIController?.value?.headerViewHeight?.invoke() ?: 0
        // Layout params are rewritten only when a height actually differs, because this runs on
        // every page change and after downloads.
        if (binding.fadeInImage.height != contentHeight || binding.fadeOutImage.height != contentHeight) {
            binding.fadeOutImage.layoutParams?.let { lp ->
                lp.height = contentHeight
                binding.fadeOutImage.layoutParams = lp
            }
            binding.fadeInImage.layoutParams?.let { lp ->
                lp.height = contentHeight
                binding.fadeInImage.layoutParams = lp
            }
        }
    }

    private fun updatePageIndicator(position: Int) {
        // Auto-scroll stops once the view is off screen, but the indicator is still moved so it
        // matches the page on return.
        if (!isVisibleOnScreen(this, this)) {
            offView()
        }
        setDotIndicator(position)
    }

    // ── fade-image helpers ──

    private fun updateFadeImages(position: Int, isForce: Boolean = false) {
        // The RecyclerView is taken as the ViewPager2's first child. A view holder that is not
        // laid out leaves its backdrop unchanged.
        val rv = binding.imagePager.getViewPager().getChildAt(0) as? RecyclerView
        val currView = rv?.findViewHolderForAdapterPosition(position)?.itemView
        val nextView = rv?.findViewHolderForAdapterPosition(position + 1)?.itemView
        // The current page's drawable goes to the fade-out image and the next page's to the
        // fade-in image; with the alpha set in onPageScrolled, this cross-fades during a swipe.
        val (currDrawable, nextDrawable) = extractDrawable(currView) to extractDrawable(nextView)

        (currDrawable as? BitmapDrawable)?.bitmap?.let { bitmap ->
            setCenterCropBitmap(binding.fadeOutImage, bitmap, isForce)
        } ?: (currDrawable as? GifDrawable)?.let { gif ->
            gifToBitmap(gif)?.let { bitmap ->
                setCenterCropBitmap(binding.fadeOutImage, bitmap, isForce)
            }
        }

        (nextDrawable as? BitmapDrawable)?.bitmap?.let { bitmap ->
            setCenterCropBitmap(binding.fadeInImage, bitmap, isForce)
        } ?: (nextDrawable as? GifDrawable)?.let { gif ->
            gifToBitmap(gif)?.let { bitmap ->
                setCenterCropBitmap(binding.fadeInImage, bitmap, isForce)
            }
        }
    }

    /**
     * Only these two item view types give a drawable; any other item view leaves its backdrop
     * untouched.
     */
    private fun extractDrawable(view: View?): Drawable? {
        return when (view) {
            is ImageGroupItemView -> view.imageView.drawable
            is IntuitiveBannerView -> view.imageView.drawable
            else -> null
        }
    }

    private fun setCenterCropBitmap(imageView: ImageView, bitmap: Bitmap, isForce: Boolean) {
        imageView.setImageDrawable(
            ScaledCenterCropDrawable(
                imageView.context, imageView.width, imageView.height, bitmap, isForce
            )
        )
    }

    /**
     * This renders the GIF's current frame to a fixed ARGB_8888 bitmap at its intrinsic size, and
     * returns null when either size is zero or less.
     */
    private fun gifToBitmap(gifDrawable: GifDrawable): Bitmap? {
        val width = gifDrawable.intrinsicWidth
        val height = gifDrawable.intrinsicHeight
        if (width <= 0 || height <= 0) return null
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        gifDrawable.setBounds(0, 0, width, height)
        gifDrawable.draw(canvas)
        return bitmap
    }

    // ── display oriented helpers ──

    private fun isVisibleOnScreen(view: View?, parent: View): Boolean {
        // There are two checks. The view's horizontal offset must lie strictly within one screen
        // width (e.g. an offset of 1200 on a 1080-wide screen fails). Then the parent's global
        // rect must overlap the screen vertically.
        val screenWidth = DisplayMetricsProvider.getScreenWidth(context)
        val screenHeight = DisplayMetricsProvider.getScreenHeight(context)
        val visibleRect = Rect(0, 0, screenWidth, screenHeight)
        view?.let {
            val offset = Point()
            // visibleRect is overwritten here; only the offset is used, and the returned flag is
            // ignored.
            it.getGlobalVisibleRect(visibleRect, offset)
            val xPosition = offset.x
            if (xPosition <= -screenWidth || xPosition >= screenWidth) {
                return false
            }
        }
        val rootRect = Rect(0, 0, screenWidth, screenHeight)
        val parentRect = Rect()
        parent.getGlobalVisibleRect(parentRect)
        val parentTop = parentRect.top
        // When the parent is partly scrolled above the top, any remaining visible height counts as
        // on screen.
        return if (parentTop < 0) parentRect.height() > 0
        else rootRect.bottom > parentTop && rootRect.top < parentRect.bottom
    }

    private fun applyIndicatorMargin(imageHeight: Int) {
        // Runs only when the A/B flag is on, the mode is NUMBER_INDICATOR and the indicator has
        // margin params. The bottom margin becomes 7% of the image height; e.g. 600 px gives 42.
        if (!CommonABTestMap.isNumberIndicatorMarginEnabled()) return
        val indicatorView = frameIndicator?.indicator as? View ?: return
        if (contentsMode != ImageGroupPagerContentsMode.NUMBER_INDICATOR) return
        val params = indicatorView.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.bottomMargin = (imageHeight * 0.07).toInt()
        indicatorView.layoutParams = params
    }

    // ── auto-scroll helpers ──

    private fun scheduleResume() {
        // Each call cancels the pending reset first, so rebinds less than a second apart keep
        // pushing it back; e.g. rebinds at 0 and 0.5 s re-enable random picking at 1.5 s.
        randomItemPending = false
        cancelResume()
        handler.postDelayed(resumeRunnable, 1000)
    }

    private fun cancelResume() {
        handler.removeCallbacks(resumeRunnable)
    }

    private fun isRandomPositionMode(): Boolean {
        return contentsMode == ImageGroupPagerContentsMode.RANDOM_POSITION_DOT_INDICATOR
    }

    // ── override ──

    override fun adjustStyle(data: LinkGroupEntity?) {
        // The height comes from the first entity's image size scaled to the screen width, less the
        // left and right spacing when a style exists; missing image sizes pass 0.
        if (data == null) return
        val entityList = data.entityList
        if (entityList == null || entityList.isEmpty()) return

        val linkVO = entityList.firstOrNull() as? LinkVO
        val entityData = linkVO?.getImage()
        val style = data.style
        val imageWidth = entityData?.getWidth() ?: 0
        val sourceHeight = entityData?.getHeight() ?: 0
        if (style != null) {
            val horizontalMargin = Dp.convertToPixels(context, style.leftSpace + style.rightSpace)
            imageHeight = WidgetUtil.scaleToScreenWidthWithMargin(context, imageWidth, sourceHeight, horizontalMargin)
            // Top and bottom spacing are added to the pager height only when there is no divider;
            // applyDividerSpacing below handles the divider case.
            if (data.dividerVO == null) {
                imageHeight += Dp.convertToPixels(context, style.topSpace)
                imageHeight += Dp.convertToPixels(context, style.bottomSpace)
            }
            if (style.innerBottomSpace > 0) {
                // This applies only if an indicator already exists; otherwise the inner bottom
                // padding is skipped.
                frameIndicator?.indicator?.let { indicator ->
                    indicator.setPadding(0, 0, 0,
                        Dp.convertToPixels(context, style.innerBottomSpace))
                }
            }
        } else {
            imageHeight = WidgetUtil.scaleToScreenWidth(context, imageWidth, sourceHeight)
        }
        val layoutParams = binding.imagePager.layoutParams
        if (layoutParams != null) {
            layoutParams.width = LayoutParams.MATCH_PARENT
            layoutParams.height = imageHeight
            binding.imagePager.layoutParams = layoutParams
        }
        WidgetUtil.applyDividerSpacing(this, style, data.dividerVO)
        applyIndicatorMargin(imageHeight)
    }

    /**
     * Called by the activation contract and by updatePageIndicator when the view leaves the
     * screen.
     */
    override fun offView() {
        binding.imagePager.stopAutoScroll()
    }

    private fun showExpandRollingFragment() {
        val activity = ActivityUtil.findActivity(context)
        var fragmentManager: FragmentManager? = null
        // The dialog opens only when the host activity implements IFragmentManager and gives a
        // child fragment manager; otherwise the click shows nothing.
        if (activity is IFragmentManager) {
            fragmentManager = activity.currentChildFragmentManager
        }
        if (fragmentManager != null) {
            val fragment = ExpandRollingFragment.newInstance(linkGroupEntity)
            fragment.show(fragmentManager, "ExpandRollingFragment")
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling removes the pending reset, so randomItemPending keeps whatever value it had
        // at detach time.
        cancelResume()
    }

    private fun setPageChangeCallback() {
        // The previous callback is removed first, so a full rebind never leaves two callbacks
        // updating the backdrops.
        pageChangeCallback?.let { binding.imagePager.getViewPager().unregisterOnPageChangeCallback(it) }
        val callback = object : ViewPager2.OnPageChangeCallback() {
            // This is per callback instance, so each full bind starts over at −1.
            private var lastPage = -1

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // The offset runs from 0 to 1 across a swipe; e.g. 0.3 gives the next-page
                // backdrop alpha 0.3 and the current one 0.7.
                binding.fadeInImage.setAlpha(positionOffset)
                binding.fadeOutImage.setAlpha(1 - positionOffset)
                if (position == lastPage) return
                // The first callback after a bind skips the backdrop refresh and only records the
                // page and moves the indicator; the first backdrops come from the download
                // listener.
                if (lastPage != -1) {
                    updateFadeImages(position)
                    updateImageHeights()
                }
                lastPage = position
                updatePageIndicator(position)
            }

            override fun onPageSelected(position: Int) {
                links?.let { list ->
                    val safeList = list.takeIf { it.isNotEmpty() } ?: return@let
                    // Pager positions are wrapped onto the filtered links before logging; e.g.
                    // position 5 with 3 links logs item 2.
                    logItemImpression(position % safeList.size)
                }
            }
        }
        this.pageChangeCallback = callback
        binding.imagePager.getViewPager().registerOnPageChangeCallback(callback)
    }

    override fun onView() {
        viewActivated = true
        // Logs the impression of the page shown when the view becomes active, wrapped in the same
        // way as in onPageSelected.
        links?.takeIf { it.isNotEmpty() }?.let { list ->
            logItemImpression(binding.imagePager.getCurrentItem() % list.size)
        }
    }

    override fun setViewActivate(activate: Boolean) {
        this.viewActivated = activate
    }

    private fun logItemImpression(position: Int) {
        // Nothing is sent when the index has no link, the link has no logging data, or no tracking
        // logger is set.
        links?.getOrNull(position)?.getLoggingVO()?.let { log ->
            lazyTrackingLogger?.value?.let { logger ->
                ViewEventLogHelper.sendViewEvent(logger, this, log)
            }
        }
    }

    override fun viewInfo(): Map<*, *> {
        // This uses the link at currentIndex and returns an empty map when there is no link there
        // or collection yields nothing.
        return (ListUtil.getOrDefault(links, currentIndex, null)?.let { item ->
            TTISnapshotCollector.collectCrmParams(item.getLogging())
        }) ?: emptyMap<Any?, Any?>()
    }
}
