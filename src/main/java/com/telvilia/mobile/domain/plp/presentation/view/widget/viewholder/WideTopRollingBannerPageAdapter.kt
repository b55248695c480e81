/*
 * Supplies pages for an endlessly scrolling top banner pager. Each adapter position maps onto a
 * list of LinkVO items, and each page binds an image, an optional video, a gradient overlay and a
 * description. The owning pager moves each page through pauseHolder, selectHolder, unselectHolder
 * and resumeHolder, which forward to the matching ViewHolderV3 methods and skip any holder of
 * another type. Paused video positions are kept in an adapter-wide map keyed by video id, so a
 * page can continue where it stopped even after its holder is rebound. Behaviour splits on
 * pageType: "RLUX" uses zooms, seeks and visibility toggles, while any other value fades the
 * description in and out.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation

import androidx.core.view.doOnDetach
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.LinkEntity
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.logger.video.VideoPerformanceLogger
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.handler.AdzerkTrackingLinkNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.applyGradientBackground
import com.telvilia.mobile.commonui.widget.viewpager.InfiniteRecyclerViewPagerAdapter
import com.telvilia.mobile.domain.plp.databinding.ItemWideBannerPagerItemV3Binding
import com.telvilia.mobile.foundation.util.view.itemContext
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.extension.dynamiclayout.playChildAnimations
import com.telvilia.mobile.rds.parts.util.getScreenShortSide
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class WideTopRollingBannerPageAdapter : InfiniteRecyclerViewPagerAdapter<WideTopRollingBannerPageAdapter.ViewHolderV3>() {
    companion object

    /**
     * Backing list, replaced only through setItems, which also triggers a full rebind.
     */
    private var items: List<LinkVO> = emptyList()
    /**
     * Last playback position per video id, written by pause and read by select and resume. It
     * lives on the adapter rather than the holder, so it outlasts recycling, and it is emptied
     * only when setItems is called with clearSeekPositions = true.
     */
    private val seekPositions = mutableMapOf<String, Int>()
    /**
     * Helpers are held as Lazy so each is created only on first .value access. Each stays null
     * until its setter runs, and every use goes through ?., so navigation and logging are skipped
     * silently when it is missing.
     */
    private var linkNavigatorLazy: Lazy<AdzerkTrackingLinkNavigator>? = null
    private var trackingLoggerLazy: Lazy<TrackingLogger>? = null
    private var videoPerformanceLoggerLazy: Lazy<VideoPerformanceLogger>? = null
    /**
     * Compared against "RLUX" in every state method of ViewHolderV3 and read at call time, so a
     * change also affects pages that are already bound.
     */
    var pageType: String? = null
    /**
     * Read only in onCreateViewHolder, so a change reaches newly created holders but not ones
     * already built.
     */
    var itemHeightRatio = 1.0f

    override fun getRealCount(): Int {
        return items.size
    }

    /**
     * Positions past the real count wrap with modulo, so with 3 items position 7 binds item 1.
     * getOrNull leaves the holder untouched if the index falls outside the list.
     */
    override fun onBindViewHolder(holder: ViewHolderV3, position: Int) {
        items.getOrNull(position % getRealCount())?.also { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderV3 {
        return ViewHolderV3(ItemWideBannerPagerItemV3Binding.inflate(LayoutInflater.from(parent.context), parent, false), itemHeightRatio)
    }

    /**
     * Each forwarding method ignores holders that are not ViewHolderV3, so the pager can pass
     * whatever holder it has.
     */
    fun pauseHolder(holder: RecyclerView.ViewHolder) {
        (holder as? ViewHolderV3)?.pause()
    }

    fun selectHolder(holder: RecyclerView.ViewHolder, resetPosition: Boolean) {
        (holder as? ViewHolderV3)?.select(resetPosition)
    }

    fun unselectHolder(holder: RecyclerView.ViewHolder, onEnd: (() -> Unit)?) {
        (holder as? ViewHolderV3)?.unselect(onEnd)
    }

    fun resumeHolder(holder: RecyclerView.ViewHolder) {
        (holder as? ViewHolderV3)?.resume()
    }

    /**
     * notifyDataSetChanged rebinds every page. Stored seek positions survive by default, so a
     * refreshed list with the same video ids resumes playback where it was.
     */
    fun setItems(list: List<LinkVO>, clearSeekPositions: Boolean = false) {
        this.items = list
        if (clearSeekPositions) {
            seekPositions.clear()
        }
        notifyDataSetChanged()
    }

    fun setLazyLinkNavigator(lazyLinkNavigator: Lazy<AdzerkTrackingLinkNavigator>) {
        this.linkNavigatorLazy = lazyLinkNavigator
    }

    fun setLazyTrackingLogger(lazyTrackingLogger: Lazy<TrackingLogger>) {
        this.trackingLoggerLazy = lazyTrackingLogger
    }

    fun setLazyVideoPerformanceLogger(lazyVideoPerformanceLogger: Lazy<VideoPerformanceLogger>) {
        this.videoPerformanceLoggerLazy = lazyVideoPerformanceLogger
    }

    // item states
    // # for RLUX
    // 1. unselected
    //   - gone desc
    // 2. selected
    //   - video: set seek time or reset 0
    //   - image: start zoom in
    //   - start desc animation
    // 3. unselect
    //   - pause, keep seek time (no cancel anim)
    // 4. resume
    //   - video: seek time
    //   - image: (continue zoom in)
    //   - show desc
    // # for the others
    // 1. unselected
    //   - hide desc (0 alpha)
    // 2. selected
    //   - start desc fade in animation including 100 alpha
    // 3. unselect
    //   - cancel the previous desc animation on detach
    //   - 0.5s, 0 alpha desc fade out animation
    // 4. no resume
    inner class ViewHolderV3(
        private val binding: ItemWideBannerPagerItemV3Binding,
        imageHeightRatio: Float
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Set only when the bound item has a video source. It is read only while hasVideo is true,
         * so a value left over from an earlier item is not used.
         */
        private var videoId: String? = null
        private var hasVideo = false
        /**
         * Holds the last fade-out started by unselect, so a detach of the description can cancel
         * it.
         */
        private var animation: Animation? = null

        /**
         * Sizes the image, video and fallback background to the same height: the screen's short
         * side times the ratio. For example, a 1080 px short side with ratio 0.75 gives 810 px.
         * layoutParams is assigned back so the view picks up the new height.
         */
        init {
            binding.itemImage.layoutParams?.also {
                it.height = (itemContext.getScreenShortSide() * imageHeightRatio).toInt()
                binding.itemImage.layoutParams = it
            }
            binding.itemVideo.layoutParams?.also {
                it.height = (itemContext.getScreenShortSide() * imageHeightRatio).toInt()
                binding.itemVideo.layoutParams = it
            }
            binding.fallbackBg.layoutParams?.also {
                it.height = (itemContext.getScreenShortSide() * imageHeightRatio).toInt()
                binding.fallbackBg.layoutParams = it
            }
        }

        /**
         * applyBackground must run first because it sets hasVideo, which decides whether the video
         * view is set up or hidden.
         */
        fun bind(link: LinkVO) {
            applyBackground(link)
            loadImage(link)
            if (hasVideo) {
                setupVideo(link)
            } else {
                binding.itemVideo.setGone()
            }
            applyGradientOverlay(link)
            applyDescription(link)
        }

        private fun setClickHandler(view: View, item: LinkVO) {
            ClickHookDispatcher.setOnClickListener(view) { v -> onLinkClick(item, v) }
        }

        /**
         * RLUX applies the content without playing its animations, leaving them for select. Other
         * page types start at alpha 0, so the fade-in in select begins from hidden.
         */
        private fun applyDescription(item: LinkVO) {
            if (pageType == "RLUX") {
                binding.descriptionContainer.applyDataModel(item.flexBoxItems, playAnimation = false)
            } else {
                binding.descriptionContainer.applyDataModel(item.flexBoxItems)
                binding.descriptionContainer.alpha = 0f
            }
        }

        /**
         * The fallback color comes from the video source when there is one, otherwise from the
         * image. With no color, the background set by an earlier bind stays.
         */
        private fun applyBackground(item: LinkVO) {
            if (item.videoSource != null) {
                videoId = item.videoSource?.id
                hasVideo = true
            } else {
                hasVideo = false
            }
            val bgColor = if (hasVideo) {
                item.videoSource?.background
            } else {
                item.image?.background
            }
            if (bgColor != null) {
                binding.fallbackBg.setBackgroundColor(WidgetUtil.parseColor(bgColor))
            }
        }

        private fun applyGradientOverlay(item: LinkVO) {
            binding.gradientOverlay.applyGradientBackground(
                item.gradientBackground,
                floatArrayOf(0f, 0.6486486f, 1f),
                Color.BLACK
            )
        }

        /**
         * The image is loaded and the page made clickable only for a non-empty URL. The latency
         * wrapper reports load time under the wide_top_rolling_banner key. For video items the
         * image stays visible as a cover until the video reports ready.
         */
        private fun loadImage(item: LinkVO) {
            val url = item.image?.url
            if (!url.isNullOrEmpty()) {
                binding.itemImage.setVisible()
                ImageLoader.requesterFromContext(binding.itemImage.context)
                    .load(url)
                    .into(
                        binding.itemImage,
                        LatencyManager.create()
                            .wrapListenerForImage(
                                "wide_top_rolling_banner",
                                url,
                                binding.itemImage
                            )
                    )
                setClickHandler(binding.root, item)
            }
        }

        /**
         * The click handler is attached before the URL check, so the page stays clickable even
         * when the video source has no URL.
         */
        private fun setupVideo(item: LinkVO) {
            setClickHandler(binding.root, item)
            val videoUrl = item.videoSource?.url ?: return
            binding.itemVideo.also {
                // Once playback is ready, the video replaces the image, and the start time, total
                // length and start offset are logged against the URL.
                it.setOnVideoReadyListener { offset, total ->
                    it.setVisible()
                    binding.itemImage.setGone()
                    videoPerformanceLoggerLazy?.value
                        ?.logStartTime(videoUrl, System.currentTimeMillis())
                    videoPerformanceLoggerLazy?.value
                        ?.logTotalTime(videoUrl, total.toLong())
                    videoPerformanceLoggerLazy?.value
                        ?.logOffsetTime(videoUrl, offset.toLong())
                }
                it.setOnVideoEndListener { pos ->
                    videoPerformanceLoggerLazy?.value
                        ?.logOffsetTime(videoUrl, pos.toLong())
                }
                it.setOnVideoEndListener { pos ->
                    videoPerformanceLoggerLazy?.value
                        ?.logError(videoUrl)
                }
                it.setCacheListener { cached ->
                    videoPerformanceLoggerLazy?.value
                        ?.useCache(videoUrl, cached)
                }
                it.setSource(videoUrl)
                // Init time is logged as the moment the source was handed to the player, tagged
                // with fixed "plp" and "RLUX_HOME" values whatever pageType is.
                videoPerformanceLoggerLazy?.value
                    ?.logInitTime2(videoUrl, System.currentTimeMillis(), "plp", "RLUX_HOME")
            }
        }

        /**
         * Saves the video position under its id so select or resume can return to it, and shows
         * the image again over the paused video. RLUX also hides the description.
         */
        fun pause() {
            if (pageType == "RLUX") {
                binding.descriptionContainer.setGone()
            }
            if (hasVideo) {
                videoId?.let { seekPositions[it] = binding.itemVideo.pauseAndGetPosition() }
                binding.itemImage.setVisible()
            }
        }

        /**
         * For RLUX, a video restarts at 0 when resetPosition is set, otherwise at the stored
         * position, which is null if the video was never paused; images zoom instead. Other types
         * set alpha back to 1, since applyDescription and unselect leave it at 0, then fade in for
         * 500 ms after a 250 ms delay.
         */
        fun select(resetPosition: Boolean) {
            if (pageType == "RLUX") {
                if (hasVideo) {
                    binding.itemVideo.seekAndPlay(if (resetPosition) 0 else videoId?.let { seekPositions[it] })
                } else {
                    binding.itemImage.startZoom()
                }
                binding.descriptionContainer.setVisible()
                binding.descriptionContainer.playChildAnimations()
            } else {
                binding.descriptionContainer.alpha = 1.0f
                val animation = AnimationUtils.loadAnimation(itemContext, android.R.anim.fade_in)
                animation.apply {
                    startOffset = 250
                    duration = 500
                }
                binding.descriptionContainer.startAnimation(animation)
            }
        }

        // For RLUX onEnd runs at once, otherwise after the fade-out animation ends
        fun unselect(onEnd: (() -> Unit)?) {
            if (pageType == "RLUX") {
                onEnd?.invoke()
            } else {
                binding.descriptionContainer.doOnDetach { animation?.cancel() }
                val fadeOut = AnimationUtils.loadAnimation(itemContext, android.R.anim.fade_out)
                fadeOut.apply {
                    duration = 500
                    setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationRepeat(animation: Animation?) {
                        }

                        override fun onAnimationEnd(animation: Animation?) {
                            // A view Animation does not change the alpha property, so alpha is set
                            // to 0 here to keep the description hidden once the 500 ms fade ends.
                            binding.descriptionContainer.alpha = 0f
                            onEnd?.invoke()
                        }

                        override fun onAnimationStart(animation: Animation?) {
                        }
                    })
                }
                binding.descriptionContainer.startAnimation(fadeOut)
                // Stored so the doOnDetach callback registered above can cancel this fade-out.
                animation = fadeOut
            }
        }

        /**
         * Unlike select there is no reset option: a video always continues from its stored
         * position, and non-RLUX descriptions are left as they are.
         */
        fun resume() {
            if (pageType == "RLUX") {
                binding.descriptionContainer.setVisible()
            }
            if (hasVideo) {
                videoId?.let { binding.itemVideo.seekAndPlay(seekPositions[it]) }
            }
        }

        /**
         * Only app scheme URIs navigate and log a click; any other requestUri does nothing. The
         * item is copied into a LinkEntity because the navigator's landing takes that type.
         */
        private fun onLinkClick(item: LinkVO, view: View) {
            if (SchemeUtil.isAppSchemeUrl(item.requestUri)) {
                linkNavigatorLazy?.value?.also {
                    val linkEntity = LinkEntity()
                    linkEntity.setLink(item)
                    it.landing(linkEntity)
                }
                trackingLoggerLazy?.value?.also {
                    ViewEventLogHelper
                        .logClickAction(it, view, item.loggingVO)
                }
            }
        }

        /**
         * Scales from 100% to 110% around the view's centre over 5 seconds. fillAfter keeps the
         * final scale, so a 1000 px wide image stays drawn at 1100 px after the zoom.
         */
        private fun View.startZoom() {
            val zoomAnim = ScaleAnimation(
                1f, 1.1f, 1f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
            zoomAnim.fillAfter = true
            zoomAnim.duration = 5000
            startAnimation(zoomAnim)
        }
    }
}
