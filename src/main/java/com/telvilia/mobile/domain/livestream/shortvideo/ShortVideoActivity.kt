/*
 * Hosts the short-video player screen: it builds a VideoSource from launch extras, copies the room
 * id and navigation flag into the view model, and picks which room fragment to show while autoplay
 * is on. Exit events observed from the view model become navigation to the live home, finishing,
 * or the floating-window path. MemLiveStore and AutoPlayManager hold global switches that are read
 * and set here. The cart count is refreshed on every resume, and the screen finishes itself on
 * stop while autoplay is set.
 */
package com.telvilia.mobile.domain.livestream.shortvideo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.livestream.internal.observeWindowType
import com.telvilia.mobile.domain.livestream.livehome.LiveHomeActivity
import com.telvilia.mobile.domain.livestream.liveroom.LiveRoomActivity
import com.telvilia.mobile.domain.livestream.liveroom.LiveRoomAdapterListenerImpl
import com.telvilia.mobile.domain.livestream.player.AppManager
import com.telvilia.mobile.domain.livestream.player.component.floatview.interfaces.FloatViewOwner
import com.telvilia.mobile.domain.livestream.shortvideo.model.ExitType
import com.telvilia.mobile.domain.livestream.shortvideo.model.WindowType
import com.telvilia.mobile.domain.livestream.shortvideo.model.entity.VideoSource
import com.telvilia.mobile.domain.livestream.shortvideo.model.viewmodel.ShortVideoActivityViewModel
import com.telvilia.mobile.domain.livestream.simplevideo.VideoActivityViewModel
import com.telvilia.mobile.domain.livestream.store.MemLiveStore
import com.telvilia.mobile.domain.livestream.util.isTypeTwo
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.AutoPlayManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
open class ShortVideoActivity : Hilt_ShortVideoActivity(), FloatViewOwner {

    @Inject
    lateinit var coupangNetwork: CoupangNetwork

    val shortVideoViewModel: ShortVideoActivityViewModel by viewModels()

    /**
     * Returns the same activity-scoped instance as shortVideoViewModel, resolved on first use.
     */
    private val viewModelLazy by lazy { createShortVideoViewModel() }

    private fun createShortVideoViewModel(): ShortVideoActivityViewModel = shortVideoViewModel

    /**
     * Returns the short-video view model, so the casts to ShortVideoActivityViewModel in the hooks
     * below succeed for this activity.
     */
    override fun getViewModel(): VideoActivityViewModel {
        return viewModelLazy
    }

    /**
     * View models of any other type are ignored, and the exit observer follows this activity's
     * lifecycle.
     */
    override fun observeExitEvents(vm: VideoActivityViewModel) {
        (vm as? ShortVideoActivityViewModel)?.apply {
            sourceData.observeWindowType(WindowType.FULL)
            exitEvent.observe(this@ShortVideoActivity) {
                when (it) {
                    ExitType.NAVI -> {
                        AppManager.navigateToLiveHome(this@ShortVideoActivity, false)
                    }
                    ExitType.PIP -> {
                        showFloatWindow("pipButton", false) {}
                    }
                    ExitType.EXIT -> {
                        finish()
                    }
                    ExitType.NAVI_EXIT -> {
                        AppManager.navigateToLiveHome(this@ShortVideoActivity, true)
                    }
                    ExitType.NAVI_PIP -> {
                        // In this class showFloatWindow calls the callback with false at once, so
                        // this branch runs onFloatWindowClosed(false), finishes, then opens the
                        // live home with the main page extra.
                        showFloatWindow("pipButton", true) {
                            onFloatWindowClosed(it)
                            if (it.not()) {
                                finish()
                            }
                            startLiveHome(true)
                        }
                    }
                }
            }
            // Asks AppManager to finish the other player screen class, so a LiveRoomActivity
            // closes short-video screens and any other instance closes live-room screens.
            if (this@ShortVideoActivity is LiveRoomActivity) {
                AppManager.finishActivityOfClass(ShortVideoActivity::class.java)
            } else {
                AppManager.finishActivityOfClass(LiveRoomActivity::class.java)
            }
        }
    }

    /**
     * Hook for subclasses, given the float window's close flag before the NAVI_PIP branch finishes
     * or navigates; it does nothing here.
     */
    protected open fun onFloatWindowClosed(closeAll: Boolean) {}

    private fun startLiveHome(isMain: Boolean) {
        val intent = Intent(this, LiveHomeActivity::class.java)
        if (isMain) {
            intent.putExtra("EXTRA_PAGE_TYPE", "main")
        }
        // CLEAR_TOP with SINGLE_TOP reuses an existing LiveHomeActivity in the task and drops the
        // screens above it, instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION)
        startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 120 is handled here: RESULT_OK posts finish_purchase to observers, and
        // any other result code is dropped.
        if (requestCode == 120) {
            if (resultCode == Activity.RESULT_OK) {
                shortVideoViewModel.fragmentLiveData.value = "finish_purchase"
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun createRoomFragment(
        arguments: Bundle,
        video: VideoSource,
        normalVideo: Boolean,
        multiVideo: Boolean
    ): Fragment? {
        // With autoplay off, no fragment is built and null is returned. With it on, PiP is turned
        // off, chat follows normalVideo, and switchData observers are notified before the fragment
        // is chosen.
        if (AutoPlayManager.isAutoPlayEnabled) {
            MemLiveStore.isPipEnabled = false
            MemLiveStore.isChatEnabled = normalVideo
            getViewModel().switchData.notifyObservers()
            return if (normalVideo) {
                ShortVideoSwipeFragment()
            } else
                LiveRoomAdapterListenerImpl(shortVideoViewModel).createAdapterFragment(video)

        }
        return null
    }

    override fun copyExtrasToViewModel(viewModel: VideoActivityViewModel, extras: Bundle) {
        super.copyExtrasToViewModel(viewModel, extras)
        (viewModel as? ShortVideoActivityViewModel)?.apply {
            // A missing feedId becomes an empty room id rather than null.
            currentRoomId = extras.getString("feedId").orEmpty()
            isNaviHome = extras.getBoolean("extra_navi_home", false)
        }
    }

    override fun shouldSkipFragmentReuse(extras: Bundle, video: VideoSource): Boolean {
        // A closed live always forces a new fragment. Otherwise reuse is skipped only when the
        // priority is nonzero and the launch is a swipe or the title is missing. For example,
        // priority 2 with no swipe and a title set gives false.
        return if (extras.getBoolean("live_closed")) {
            true
        } else {
            val swipeVideo = extras.getBoolean("extra_swipe", false)
            video.priority != 0 && (swipeVideo || video.title.isNullOrEmpty())
        }
    }

    override fun createVideoSource(extras: Bundle): VideoSource {
        // extra_id is read untyped, so any stored type becomes a string id, and an absent value
        // becomes an empty string.
        val feedId = extras.get("extra_id")
        val priority = extras.getInt("extra_type")
        val videoUrl = extras.getString("extra_video_url")
        val coverUrl = extras.getString("extra_cover_url")
        val videoSource = VideoSource()
        videoSource.sourceId = feedId?.toString().orEmpty()
        videoSource.priority = priority
        // Priorities that pass isTypeTwo get 32 retries, and all others get 16.
        videoSource.setRetryCount(if (priority.isTypeTwo) 32 else 16)
        videoSource.title = videoUrl
        videoSource.url = coverUrl

        return videoSource
    }

    override fun onResume() {
        super.onResume()
        // Uses the injected network client each time the screen returns to the foreground.
        shortVideoViewModel.cartCountData.refresh(coupangNetwork, true)
    }

    override fun onStop() {
        super.onStop()
        // Leaving the foreground while autoplay is set closes the screen, unless the activity is
        // already finishing.
        if (isFinishing || !shortVideoViewModel.isAutoPlay) {
            return
        }
        finish()
    }

    /**
     * No floating window is shown here: the callback receives false at once and the call returns
     * false.
     */
    override fun showFloatWindow(reason: String, fullScreen: Boolean, result: (Boolean) -> Unit): Boolean {
        result.invoke(false)
        return false
    }
}
