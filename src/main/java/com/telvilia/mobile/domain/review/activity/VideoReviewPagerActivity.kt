/*
 * Shows a paged list of video reviews loaded from an API string passed in the launching intent,
 * and plays a video at the page the list snaps to. The presenter loads pages and drives this
 * activity through the view methods, which fill the adapter, update loading and error states and
 * steer playback. The scroll listener reports each snapped adapter position back to the presenter.
 * The playback delegate wraps the RecyclerView's snapping and also controls volume, auto-advance
 * and pausing. Expanding a video opens a fullscreen player for a result, and the returned volume
 * is applied here.
 */
package com.telvilia.mobile.domain.review.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.module.ActivityModuleContainer
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.HasActivityModuleContainer
import com.telvilia.mobile.common.module.ModuleLazy
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.commonui.video.deeplink.FullScreenVideoRemoteIntentBuilder
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.ReviewFullscreenPlayerCallback
import com.telvilia.mobile.domain.review.adapter.VideoPlayerAdapter
import com.telvilia.mobile.domain.review.common.model.dto.ProductVideoReviewItemVO
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider
import com.telvilia.mobile.domain.review.common.module.ReviewModule
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator
import com.telvilia.mobile.domain.review.mvp.interactor.api.VideoReviewPageLoadInteractorImpl
import com.telvilia.mobile.domain.review.mvp.interactor.logging.VideoReviewPageLogInteractorImpl
import com.telvilia.mobile.domain.review.mvp.presenter.VideoReviewPagerPresenter
import com.telvilia.mobile.domain.review.mvp.view.VideoReviewPagerView
import com.telvilia.mobile.domain.review.util.log.ReviewBaseLogInteractor
import com.telvilia.mobile.domain.review.util.video.GravitySnapRecyclerViewVideoPlayerDelegate
import com.telvilia.mobile.domain.review.widget.DarkThemeProgressRetryView
import com.telvilia.mobile.domain.review.widget.ProductVideoReviewDetailView
import com.telvilia.mobile.domain.review.widget.pagersnap.NewGravityPagerSnapHelper
import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilder
import com.telvilia.mobile.foundation.mvp.MvpActivity

class VideoReviewPagerActivity :
        MvpActivity<VideoReviewPagerView, VideoReviewPagerPresenter>(),
        VideoReviewPagerView,
        ProductVideoReviewDetailView.UserActionCallback,
        NewGravityPagerSnapHelper.SnapListener,
        HasActivityModuleContainer {

    companion object

    /**
     * Assigned in initViews, so the loading and error methods work only after onCreate.
     */
    private lateinit var progressRetryView: DarkThemeProgressRetryView

    private val reviewModelProvider = ModuleLazy<ReviewModelProvider>(ReviewModule.REVIEW_MODEL_PROVIDER)
    /**
     * Built when the activity is constructed, so the provider lazy is resolved at that point
     * rather than in onCreate.
     */
    private val navigator: ReviewNavigator = reviewModelProvider.get().newReviewNavigator(this)

    private val deviceUser = ModuleLazy<DeviceUser>(CommonModule.DEVICE_USER)

    /**
     * Assigned at the end of initViews; the lifecycle, volume and scroll code all use it and need
     * onCreate to have run first.
     */
    private lateinit var videoPlayerDelegate: GravitySnapRecyclerViewVideoPlayerDelegate
    private val moduleContainer = lazy { ActivityModuleContainer(this) }

    override fun onPause() {
        super.onPause()
        // Stops playback while the activity is not in the foreground.
        videoPlayerDelegate.stopCurrentVideo()
    }

    override fun onResume() {
        super.onResume()
        videoPlayerDelegate.release()
        // Called after the delegate releases its player.
        presenter.onResume()
    }

    override fun onVolumeChanged(volume: Float) {
        videoPlayerDelegate.setVolume2(volume)
    }

    /**
     * Carries the review list API string as an extra under REVIEW_LIST_API; initialize reads it
     * back. With the default, the extra holds null.
     */
    class IntentBuilder(private val reviewListApi: String? = null) : ActivityIntentBuilder<IntentBuilder>() {
        companion object {
            const val REVIEW_LIST_API = "REVIEW_LIST_API"
        }

        override fun getActivityClass(): Class<*> = VideoReviewPagerActivity::class.java
        override fun putExtras(intent: Intent) {
            intent.putExtra(REVIEW_LIST_API, reviewListApi)
        }
    }

	override fun getMvpView(): VideoReviewPagerView {
		return this
	}

    private val videoAdapter = lazy { VideoPlayerAdapter(this) }

    private fun getVideoAdapter() = videoAdapter.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_video_review_list)
        NewGnbUtils.setupGnb(this)
        // Must follow setContentView because it looks up views in the layout.
        initialize()
        ReviewBaseLogInteractor.logPageUsage("VideoReviewPagerActivity")
    }

    private fun initialize() {
        // Null when the intent has no extra; it is passed to the presenter unchanged.
        val list = intent.getStringExtra(IntentBuilder.REVIEW_LIST_API)
        // Views and the delegate must exist before loading starts, because the presenter's
        // callbacks touch the adapter and the delegate.
        initViews()
        presenter.setApiAndLoad(list)
    }

    override fun setTitle(title: List<TextAttributeVO>?) {
        // A null title leaves the current text in place.
        title?.let {
            findViewById<TextView>(R.id.tv_title).text = SpannedUtil.toSpannedText(it)
        }
    }

    private lateinit var recyclerView: RecyclerView

    private fun initViews() {

        findViewById<View>(R.id.iv_close).setOnClickListener { onBackPressed() }

        recyclerView = findViewById(R.id.video_review_recyclerview)
        progressRetryView = findViewById(R.id.view_retry)
        progressRetryView.setOnRefreshButtonClicked { presenter.reloadPage() }

        // adapter
        recyclerView.adapter = getVideoAdapter()
        // change animation 은 제거
        (recyclerView.itemAnimator as? SimpleItemAnimator)?.also {
            // Turns off change animations, so items updated through notify calls are not
            // cross-faded.
            it.supportsChangeAnimations = false
        }

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Runs on every scroll step and returns quietly when there is no layout manager or
                // no view to snap to.
                val layoutManager = recyclerView.layoutManager ?: return

                val snapView =
                    videoPlayerDelegate.snapHelper.findSnapView(layoutManager) ?: return
                val adapterPosition = layoutManager.getPosition(snapView)
                // Reports the position the snap helper would settle on; the same position can be
                // reported many times during one scroll.
                presenter.onPageSnapped(adapterPosition)
            }
        })

        // 자동재생
        videoPlayerDelegate = GravitySnapRecyclerViewVideoPlayerDelegate(
            this,
            recyclerView,
            this
        ).also {
            it.isAutoPlayEnabled = true
            // The listener above reads snapHelper, but it only fires on later scrolls, after this
            // assignment.
            it.attachSnapHelper()
        }
    }

    override fun createPresenter(): VideoReviewPagerPresenter {
        // The presenter gets the navigator, the lazy device user and fresh load and logging
        // interactors.
        return VideoReviewPagerPresenter(
                navigator,
                deviceUser,
                VideoReviewPageLoadInteractorImpl(),
                VideoReviewPageLogInteractorImpl(ModuleManager.get(CommonModule.REFERRER_STORE))
        )
    }

    override fun setPageData(pageDataList: List<ProductVideoReviewItemVO>?) {
        // A null or empty list leaves the adapter unchanged.
        if (pageDataList.isNullOrEmpty()) {
            return
        }
        // The current size is where the new items start: with 10 items and 5 new ones, positions
        // 10 to 14 are notified. If the adapter has no list, nothing is added.
        val currentSize = getVideoAdapter().getReviewItems()?.size ?: 0
        val addCount = pageDataList.size
        getVideoAdapter().getReviewItems()?.let {
            it.addAll(pageDataList)
            getVideoAdapter().notifyItemRangeChanged(currentSize, addCount)
        }
    }

    override fun addPageData(pageDataList: List<ProductVideoReviewItemVO>?) {
        // Copies the pages into a new list that replaces the adapter's items and refreshes
        // everything; null gives an empty list.
        val addList = arrayListOf<ProductVideoReviewItemVO>()
        pageDataList?.forEach {
            addList.add(it)
        }
        getVideoAdapter().setReviewItems(addList)
        getVideoAdapter().notifyDataSetChanged()
    }

    override fun setHasMore(hasMore: Boolean) {
        getVideoAdapter().setHasNextPage(hasMore)
    }

    override fun setMaxAutoPlayCount(maxAutoPlayCount: Int) {
        // Caps how many times the delegate advances to the next video on its own.
        videoPlayerDelegate.maxAdvanceCount = maxAutoPlayCount
    }

    override fun showLoading() {
        progressRetryView.showLoading()
    }

    override fun hideLoading() {
        getVideoAdapter().setFooterLoading(true)
    }

    override fun showEmpty() {
        videoPlayerDelegate.resetAdvanceCount()
    }

    override fun hideEmpty() {
        getVideoAdapter().setFooterLoading(false)
    }

    override fun scrollToPosition(itemPosition: Int) {
        // A negative position plays at the delegate's default position instead of scrolling.
        if (itemPosition < 0) {
            videoPlayerDelegate.playAt()
            return
        }

        // Posted so the check and the snap run after pending layout. The position must be below
        // itemCount, so with 5 items position 5 is ignored.
        recyclerView.post {
            if (getVideoAdapter().itemCount <= itemPosition) {
                return@post
            }

            videoPlayerDelegate.snapToPosition(itemPosition)
        }
    }

    override fun setErrorVisible(hasError: Boolean) {
        // The error state shows the retry view, whose refresh button reloads the page.
        if (hasError) {
            progressRetryView.showError()
            return
        }
        progressRetryView.hide()
    }

    override fun onReviewerClicked(reviewerId: Long, reviewerNickName: String) {
        presenter.onReviewerClick(reviewerId, reviewerNickName)
    }

    override fun onProductClicked(sdpUrl: String?, sdpLogging: LoggingVO?) {
        onGotoSdpClicked(sdpUrl, sdpLogging)
    }

    override fun onVideoExpandClicked(
        videoUrl: String?,
        videoHeight: Int,
        videoWidth: Int,
        reviewId: Long,
        videoDuration: Int,
        playerPosition: Int,
        volume: Float
    ) {
        // A null or empty URL opens nothing.
        if (TextUtils.isEmpty(videoUrl)) {
            return
        }

        FullScreenVideoRemoteIntentBuilder.create()
            .videoUri(Uri.parse(videoUrl))
            .autoPlay(true)
            .portrait(videoHeight > videoWidth)
            .startPosition(playerPosition)
            .volume(volume)
            .playerCallback(ReviewFullscreenPlayerCallback(reviewId, videoDuration))
            .startForResult(this,17)
        // Resets the delegate's advance count after the fullscreen player is launched.
        showEmpty()
    }

    override fun onGotoSdpClicked(sdpUrl: String?, sdpLogging: LoggingVO?) {
        // An empty URL causes neither navigation nor logging.
        if (!TextUtils.isEmpty(sdpUrl)) {
            ModuleManager.get(CommonModule.SCHEME_HANDLER).handleUrl(this, sdpUrl)
            presenter.logSdpClick(sdpLogging)
        }
    }

    override fun onReviewExpandChanged(
        reviewId: Long,
        position: Int,
        isExpanded: Boolean,
        logging: LoggingVO?
    ) {
        presenter.logExpand(isExpanded, logging)
        // Scrolls first so playback starts at the position just brought into view.
        recyclerView.scrollToPosition(position)
        videoPlayerDelegate.playAt(position = position)
    }


    /**
     * Scroll offsets need no action; the list's own scroll listener reports snapped pages.
     */
    override fun onScrolled(
        position: Int,
        xOffset: Int,
        yOffset: Int,
        isUserTriggered: Boolean
    ) {
    }

    override fun onSnapPositionChanged(position: Int, isUserTriggered: Boolean) {
        // Only logs here; the delegate handles playback on snap.
        presenter.logPageSelected(position)
    }

    override fun onScrollStateChanged(state: Int, isUserTriggered: Boolean) {
    }

    override fun getModuleContainer(): ActivityModuleContainer = moduleContainer.value

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Acts only on a successful result with data for request 17. The volume defaults to 0 when
        // the extra is absent.
        if (data != null && requestCode == 17 && resultCode == Activity.RESULT_OK) {
            val videoVolume = data.getFloatExtra("VIDEO_VOLUME_EXTRA", 0f)
            // The presenter is given the delegate's selected position before the returned volume
            // is applied to the delegate.
            presenter.resetVideoPosition(videoPlayerDelegate.selectedPosition)
            videoPlayerDelegate.onVolumeChanged(videoVolume)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Logging stops before the activity finishes.
        presenter.stopLogging()
        super.onBackPressed()
    }
}
