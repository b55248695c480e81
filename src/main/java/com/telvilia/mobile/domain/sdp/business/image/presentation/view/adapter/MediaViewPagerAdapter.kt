/*
 * A ViewPager adapter that builds one page per entry of imageUrlList. A page becomes a video page
 * when videoUrls holds a non-empty value at that index, and an image page otherwise. All video
 * pages share the single videoPlayer passed in: instantiateItem prepares it while a video page is
 * built, setPrimaryItem moves playback to the page that becomes primary, and destroyItem and
 * stopPlayback pause it and record the position. Playback state lives in savedPositions,
 * preparedPositions, currentIndex and fallbackPosition, and a start position is taken from
 * savedPositions first, then fallbackPosition, then 0. Outside callers drive pausing and resuming
 * through pausePlaybackAndSave, resumePlayback and setFallbackPosition.
 */
package com.telvilia.mobile.domain.sdp.business.image.presentation.view.adapter

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.Protocol
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutSized
import com.telvilia.mobile.commonui.widget.image.TouchImageView
import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.PlaybackControlWithThumbnail
import com.telvilia.mobile.domain.sdp.dto.AiVideoDetailDisclaimerVO
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.device.NetworkInfoUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.video.player.ControllerType
import com.telvilia.mobile.video.player.ExoVideoPlayer
import com.telvilia.mobile.video.player.VideoPlayer
import com.telvilia.mobile.video.player.view.VideoLoadingStyle
import com.telvilia.mobile.video.player.view.VideoPlayerView
import com.google.android.exoplayer2.Player
import com.google.android.flexbox.FlexboxLayout
import dagger.hilt.android.EntryPointAccessors
import java.util.concurrent.ConcurrentHashMap

/**
 * Every list is read by page index. Only imageUrlList is required, and the optional lists may be
 * null or shorter than it, because getOrNull turns a missing entry into null, which is then
 * treated as "no video", "no disclaimer" or false.
 */
class MediaViewPagerAdapter(
        private val context: Context,
        private val imageUrlList: List<String>,
        private val placeholderList: List<Pair<Int, Int?>?>?,
        private val videoUrls: List<String?>?,
        private val disclaimers: List<AiVideoDetailDisclaimerVO?>?,
        private val autoPlayFlags: List<Boolean>?,
        private val mobileAutoPlayFlags: List<Boolean>?,
        private val lazyImageLoadRequester: Lazy<*>,
        private val videoPlayer: VideoPlayer?,
        private val dynamicLayouts: List<UDynamicLayoutVO?>?
) : PagerAdapter() {
    // 저장된 재생 위치 (인덱스 -> 위치)
    private val savedPositions = ConcurrentHashMap<Int, Int>()

    // 준비된 플레이어 (인덱스 -> 준비 여부)
    private val preparedPositions = ConcurrentHashMap<Int, @JvmSuppressWildcards Boolean>()

    // 현재 재생 중인 비디오 URI와 인덱스
    @Volatile
    private var currentUrl: String? = null

    /**
     * -1 means no page currently owns playback; stopPlayback resets it to -1, and setPrimaryItem
     * compares against it to tell whether the primary page changed.
     */
    @Volatile
    private var currentIndex: Int = -1

    // 현재 재생 중인 PlayerView
    private var currentPlayerView: VideoPlayerView? = null

    // 폴백 재생 위치
    private var fallbackPosition: Int = 0

    companion object {
        /**
         * The smaller screen side gives a square that fits in either orientation, e.g. a 1080 x
         * 2340 screen yields 1080 for both the video and the image size.
         */
        private fun calculateMinScreenSize(adapter: MediaViewPagerAdapter): Int {
            return minOf(DeviceInfoUtil.getScreenWidth(adapter.context), DeviceInfoUtil.getScreenHeight(adapter.context))
        }
    }

    /**
     * The page count comes only from imageUrlList, so a video at an index beyond its size is never
     * shown.
     */
    override fun getCount(): Int {
        return imageUrlList.size
    }

    /**
     * instantiateItem returns the page's root view itself as the key object, so identity
     * comparison is enough here.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    /**
     * Screen metrics are read once, on the first page that needs a size, and reused for every
     * later page.
     */
    private val minScreenSizeLazy = lazy { calculateMinScreenSize(this) }

    private fun getMinScreenSize(): Int {
        return minScreenSizeLazy.value
    }

    /**
     * Stopping first stores the playing page's position in savedPositions, so returning to that
     * page resumes there. It also resets currentIndex to -1 so the next primary page starts
     * playback.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // 현재 재생 중인 뷰어가 삭제되는 경우
        if (position == currentIndex) {
            stopPlayback()
        }

        if (obj is View) {
            container.removeView(obj)
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val videoUrl = videoUrls?.getOrNull(position)
        // An empty URL counts the same as a missing one, so that index becomes an image page.
        val isVideoItem = !videoUrl.isNullOrEmpty()

        return if (isVideoItem) {
            // 비디오 자동 재생을 위해서는 비디오를 플레이어에 즉시 준비시킴
            createVideoItem(container, position)
        } else {
            createImageItem(container, position)
        }
    }

    /**
     * ViewPager can call this many times for the same page, so the position != currentIndex checks
     * turn repeat calls into no-ops while the same video keeps playing.
     */
    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        super.setPrimaryItem(container, position, obj)

        // 이전에 재생되고 있던 비디오가 있다면 플레이어 정지
        if (position != currentIndex && currentIndex >= 0) {
            stopPlayback()
        }

        // 현재 선택된 아이템이 비디오인 경우
        val videoPlayerView = findVideoPlayerView(obj as? ViewGroup)
        // obj is the root view returned by instantiateItem; image pages contain no
        // VideoPlayerView, so they never start playback.
        if (videoPlayerView != null && position != currentIndex) {
            val videoUrl = videoUrls?.getOrNull(position)
            if (!videoUrl.isNullOrEmpty()) {
                // 저장된 마지막 재생 위치 복원 (처음에는 0 또는 fallbackPosition 사용)
                val startPosition = if (savedPositions.containsKey(position)) {
                    savedPositions[position] ?: 0
                } else if (fallbackPosition > 0) {
                    fallbackPosition
                } else {
                    0
                }

                startPlayback(videoPlayerView, position, startPosition)
            }
        }
    }

    /**
     * ViewGroup 내부에서 VideoPlayerView 찾기
     */
    private fun findVideoPlayerView(viewGroup: ViewGroup?): VideoPlayerView? {
        // A depth-first search that returns the first VideoPlayerView found in child order, or
        // null.
        if (viewGroup == null) return null

        for (i in 0 until viewGroup.childCount) {
            val child = viewGroup.getChildAt(i)
            if (child is VideoPlayerView) {
                return child
            } else if (child is ViewGroup) {
                val found = findVideoPlayerView(child)
                if (found != null) return found
            }
        }
        return null
    }

    private fun createImageItem(container: ViewGroup, position: Int): View {
        val dynamicLayout = dynamicLayouts?.getOrNull(position)
        // With a dynamic layout, the image is a centred square of the minimum screen size and a
        // FlexboxLayout bound to the layout data sits below it. Without one, the image fills the
        // whole page.
        if (dynamicLayout != null) {
            // ConstraintLayout 구성
            val rootView = ConstraintLayout(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                setBackgroundColor(ContextCompat.getColor(context, R.color.rds_white))
            }

            // ImageView 설정
            val imageView = TouchImageView(context).apply {
                // A generated id is needed because the flexbox's topToBottom constraint refers to
                // this view.
                id = View.generateViewId()
                // 터치 이벤트를 부모에게 위임
                setForceDelegateTouchEventToParent(true)
            }
            val imageUrl = imageUrlList.getOrNull(position)
            ImageLoader.requesterFromContext(context)
                    .load(imageUrl)
                    .into(imageView)

            // ImageView의 LayoutParams 설정
            val imageLayoutParams = ConstraintLayout.LayoutParams(
                getMinScreenSize(),
                getMinScreenSize()
            ).apply {
                // Constraining all four sides to the parent centres the square image in the page.
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            }
            rootView.addView(imageView, imageLayoutParams)

            // FlexboxLayout 설정
            val flexboxLayout = FlexboxLayout(context).apply {
                // The flexbox is filled by bindFlexLayoutSized, using a dependencies object built
                // from the application's Hilt entry point, the unified protocol and the rich-text
                // service.
                id = View.generateViewId()
            }

            // dependencies 구성
            val dependencies = DependenciesProviderImpl(
                gsonProvider = EntryPointAccessors.fromApplication(
                    context.applicationContext,
                    CommonUiModuleEntryPoint::class.java
                ).commonGsonProvider,
                protocol = Protocol.UNIFIED_PROTOCOL,
                richTextRenderingService = RdsExtensionServiceProvider.getInstance()
            )

            // bindFlexLayoutSized 호출
            bindFlexLayoutSized(
                flexboxLayout = flexboxLayout,
                uDynamicLayoutVo = dynamicLayout,
                dependencies = dependencies
            )

            // flexboxLayout의 LayoutParams 설정
            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // MATCH_CONSTRAINT width stretches the flexbox between the parent edges, less the
                // 12dp margins, and its top hangs 12dp below the image.
                topToBottom = imageView.id
                topMargin = 12.dpToPixels(context)
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                marginStart = 12.dpToPixels(context)
                marginEnd = 12.dpToPixels(context)
            }
            rootView.addView(flexboxLayout, layoutParams)

            // As PagerAdapter requires, the page adds itself to the container and returns the same
            // view, which isViewFromObject later matches.
            container.addView(rootView)
            return rootView
        } else {
            val frameLayout = FrameLayout(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                setBackgroundColor(ContextCompat.getColor(context, R.color.rds_white))
            }

            // 이미지 뷰 생성
            val imageView = TouchImageView(context).apply {
                // 터치 이벤트를 부모에게 위임
                setForceDelegateTouchEventToParent(true)
            }
            val imageUrl = imageUrlList.getOrNull(position)
            ImageLoader.requesterFromContext(context)
                    .load(imageUrl)
                    .into(imageView)
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            // In this branch the image fills the white frame, since no text sits below it.
            frameLayout.addView(imageView, layoutParams)

            container.addView(frameLayout)
            return frameLayout
        }
    }

    private fun createVideoItem(container: ViewGroup, position: Int): View {
        // A missing flag counts as false, so the page gets the thumbnail control view instead of
        // the auto-play mode without controls.
        val autoPlay = autoPlayFlags?.getOrNull(position) ?: false

        // 비디오 플레이어 뷰 생성 및 설정
        val videoPlayerView = VideoPlayerView(context).apply {
            // ConstraintLayout params are set here so they can be cast back and given constraints
            // after the view is added.
            layoutParams = ConstraintLayout.LayoutParams(
                getMinScreenSize(),
                getMinScreenSize()
            )
            setBackgroundColor(Color.WHITE)
            // The controller hides after 3000 ms without interaction.
            setControllerShowTimeoutMs(3000)
            if(autoPlay) {
                setControllerType(ControllerType.AUTO_PLAY_NO_CONTROLLER)
            } else {
                // startPlayback later drives this control through customControlView, calling
                // notifyPlayPauseClick or show.
                setCustomControlView(PlaybackControlWithThumbnail(context))
            }
            setAlwaysShowShutter(false)
            setLoadingStyle(VideoLoadingStyle.DEFAULT)
        }

        // ConstraintLayout 생성
        val coordinatorLayout = ConstraintLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        // 비디오 플레이어 뷰 설정
        videoPlayerView.apply {
            // A generated id is needed because the disclaimer's topToBottom constraint refers to
            // the video view.
            id = View.generateViewId()
        }
        coordinatorLayout.addView(videoPlayerView)

        // The cast holds because the params were created as ConstraintLayout.LayoutParams, and
        // these constraints take effect on the next layout pass.
        val constraintLayoutParams = videoPlayerView.layoutParams as ConstraintLayout.LayoutParams
        constraintLayoutParams.apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        }

        // 디스클레이머가 있는 경우 추가
        val disclaimer = disclaimers?.getOrNull(position)
        // The disclaimer's logging is sent each time this page is instantiated, so a page that is
        // destroyed and rebuilt while swiping logs again.
        if (disclaimer != null) {
            val disclaimerView = TextView(context).apply {
                id = View.generateViewId()
                gravity = Gravity.CENTER
                renderRichTextWithFlag(disclaimer.disclaimer)
            }

            val disclaimerLayoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topToBottom = videoPlayerView.id
                topMargin = 12.dpToPixels(context)
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                marginStart = 12.dpToPixels(context)
                marginEnd = 12.dpToPixels(context)
            }
            coordinatorLayout.addView(disclaimerView, disclaimerLayoutParams)

            ComponentLogFacade.sendLogging(disclaimer.logging)
        }

        // 미디어 아이템 준비
        prepareVideo(videoPlayerView, position)

        // The video is prepared before the page is added, while it is not yet primary, so
        // setPrimaryItem can start it without preparing again when preparedPositions already marks
        // the index.
        container.addView(coordinatorLayout)
        return coordinatorLayout
    }

    /**
     * 비디오 재생 시작
     */
    private fun startPlayback(videoPlayerView: VideoPlayerView, position: Int, startPosition: Int) {
        val videoUrl = videoUrls?.getOrNull(position)

        // Pages without a video URL never change currentIndex or currentPlayerView.
        if (videoUrl.isNullOrEmpty()) return

        val autoPlay = autoPlayFlags?.getOrNull(position) ?: false
        // A missing entry means the index was never prepared; false means the last attempt threw.
        val isPrepared = preparedPositions[position] ?: false
        val player = videoPlayer

        // Without a player, only currentIndex and currentPlayerView are updated, so stopPlayback
        // still runs and records position 0.
        if (player != null) {
            if (!isPrepared) {
                prepareVideo(videoPlayerView, position)
            }

            // ExoPlayer 인스턴스 설정
            if (player is ExoVideoPlayer) {
                // The shared player is bound to this page's view again because a later
                // prepareVideo for another page may have attached it elsewhere.
                player.setVideoPlayerView(videoPlayerView)
                videoPlayerView.player?.repeatMode = Player.REPEAT_MODE_ONE
            }

            val mobileAutoPlay = mobileAutoPlayFlags?.getOrNull(position)?: false
            // Playback starts on Wi-Fi, or on other networks only when the per-index mobile flag
            // is true; otherwise only the controls are shown so the user can start it.
            if (NetworkInfoUtil.isWifiConnected(context) || mobileAutoPlay) {
                player.play()
                // For pages with the custom control, the control is told that play was pressed so
                // its play/pause state matches the player.
                if(!autoPlay) {
                    videoPlayerView.customControlView?.notifyPlayPauseClick()
                }
                videoPlayerView.setInfiniteRepeatPlay(true)
            } else {
                videoPlayerView.customControlView?.show()
            }

            currentUrl = videoUrl
        }

        // Set even when no player exists, so destroyItem and stopPlayback treat this page as the
        // current one.
        currentIndex = position
        currentPlayerView = videoPlayerView
    }

    /**
     * 비디오 준비
     */
    private fun prepareVideo(videoPlayerView: VideoPlayerView, position: Int) {
        val videoUrl = videoUrls?.getOrNull(position)

        if (videoUrl.isNullOrEmpty()) return

        // Entries are set to true only on success and are never removed, so each index is prepared
        // successfully at most once.
        if (preparedPositions[position] == true)
            return

        val player = videoPlayer ?: return

        try {
            // Order: prepare, hide the dim and shutter layers, mute with volume 0, set the URI,
            // then, for ExoVideoPlayer only, bind the view, repeat one item and seek.
            player.prepare()
            videoPlayerView.setDimmedVisible(false)
            videoPlayerView.setShutterVisible(false)
            val startPosition = if (savedPositions.containsKey(position)) {
                savedPositions[position] ?: 0
            } else if (fallbackPosition > 0) {
                fallbackPosition
            } else {
                0
            }
            player.setVolume(0.0f)
            player.setVideoURI(Uri.parse(videoUrl), null)

            // ExoPlayer 특정 설정
            if (player is ExoVideoPlayer) {
                player.setVideoPlayerView(videoPlayerView)
                videoPlayerView.player?.repeatMode = Player.REPEAT_MODE_ONE
                // A seek happens only for a positive start position; otherwise playback starts
                // from the beginning of the media.
                if(startPosition > 0) {
                    player.seekTo(startPosition)
                }
            }

            preparedPositions[position] = true
        } catch (e: Exception) {
            // Recording false keeps the index unprepared, so startPlayback calls prepareVideo
            // again when the page becomes primary.
            preparedPositions[position] = false
        }
    }

    /**
     * 재생 중지 및 위치 저장
     */
    fun stopPlayback() {
        if (currentIndex >= 0) {
            val position = getPlayerPosition()
            // The position is saved under the page that was playing before currentIndex is cleared
            // below.
            savedPositions[currentIndex] = position
        }

        // The pause happens even when currentIndex is -1, so an extra call is harmless.
        videoPlayer?.pause()

        currentPlayerView = null
        currentIndex = -1
    }

    /**
     * 재생 일시 정지 및 위치 저장
     */
    fun pausePlaybackAndSave() {
        // Unlike stopPlayback, this keeps currentIndex, so resumePlayback can continue the same
        // page.
        if (currentIndex >= 0) {
            val position = getPlayerPosition()
            savedPositions[currentIndex] = position

            videoPlayer?.pause()
        }
    }

    /**
     * 일시 정지된 재생 계속
     */
    fun resumePlayback() {
        // Resuming needs a current page and Wi-Fi; the per-index mobile flag that startPlayback
        // checks is not consulted here.
        if (currentIndex < 0 || !NetworkInfoUtil.isWifiConnected(context)) return

        videoPlayer?.play()
    }

    /**
     * 현재 플레이어의 재생 위치 획득
     */
    private fun getPlayerPosition(): Int {
        val player = videoPlayer

        // Only ExoVideoPlayer reports a position; any other player type is saved as 0.
        return if (player is ExoVideoPlayer) {
            player.currentPosition
        } else {
            0
        }
    }

    /**
     * 저장된 재생 위치가 없는 아이템에 사용할 시작 위치 설정
     */
    fun setFallbackPosition(position: Int) {
        // Used by setPrimaryItem and prepareVideo for every index without an entry in
        // savedPositions; a value of 0 or less means start at 0.
        fallbackPosition = position
    }

}
