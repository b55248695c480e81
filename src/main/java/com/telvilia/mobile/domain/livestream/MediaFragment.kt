/*
 * Hosts a live stream media view and ties it to fragment and activity view models, a floating
 * mini-player and live-room tracking. onCreate picks the player mode and registers video view
 * factories. onViewCreated copies the "media_resource" launch arguments into DataRepository, wires
 * LiveData observers and defers the first prepare and play until after layout. onResume restarts a
 * 30-second timer and reports the room, either at once or through detailObserver once the detail
 * loads; onPause undoes that. currentRoomId and the static player-active flag on DataRepository
 * carry the float-window state into syncLiveRoom, so that the resume right after the window was
 * active for the same room sends no page-view or join events.
 */
package com.telvilia.mobile.domain.livestream

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.viewmodel.CreationExtras
import com.telvilia.mobile.commonui.architecture.fragment.BackPressable
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.livestream.liveroom.LiveRoomActivity
import com.telvilia.mobile.domain.livestream.liveroom.LiveRoomGuider
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.log.bean.StreamLifeCycleReportData
import com.telvilia.mobile.domain.livestream.player.component.FloatViewGuard
import com.telvilia.mobile.domain.livestream.player.component.floatview.CoupangFloat
import com.telvilia.mobile.domain.livestream.player.component.floatview.ShowConfigs
import com.telvilia.mobile.domain.livestream.player.component.floatview.SideConfigs
import com.telvilia.mobile.domain.livestream.player.component.floatview.interfaces.FloatViewOwner
import com.telvilia.mobile.domain.livestream.player.component.floatview.permission.PermissionUtils
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.player.model.LiveDetail
import com.telvilia.mobile.domain.livestream.player.model.isFeedTypeValid
import com.telvilia.mobile.domain.livestream.player.resolver.MediaSourceContext
import com.telvilia.mobile.domain.livestream.player.swipe.SwipeController
import com.telvilia.mobile.domain.livestream.playercore.PlayerMode
import com.telvilia.mobile.domain.livestream.playercore.factory.ExoSurfaceVideoView
import com.telvilia.mobile.domain.livestream.playercore.factory.ExoSurfaceVideoViewFactory
import com.telvilia.mobile.domain.livestream.playercore.factory.TxCouldSurfaceVideoViewFactory
import com.telvilia.mobile.domain.livestream.shortvideo.model.viewmodel.ShortVideoActivityViewModel
import com.telvilia.mobile.domain.livestream.store.MemLiveStore
import com.telvilia.mobile.domain.livestream.store.SpLiveStore
import com.telvilia.mobile.domain.livestream.vod.IFragmentService
import com.telvilia.mobile.domain.livestream.vod.OnlinePlayerPreference
import com.telvilia.mobile.domain.livestream.vod.PlayerBusinessRepository
import com.telvilia.mobile.domain.livestream.vod.business.widget.FloatLayer
import com.telvilia.mobile.domain.livestream.vod.utils.numberToPx
import com.telvilia.mobile.domain.livestream.vod.utils.postValueIfChanged
import com.telvilia.mobile.domain.livestream.vod.utils.setValueIfChanged
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.livestream.media.framework.ScaleType
import com.telvilia.mobile.livestream.media.framework.VideoViewAdapter
import com.telvilia.mobile.livestream.media.framework.WidgetMediaView
import com.telvilia.mobile.livestream.videoviewimpl.VideoViewAdapterRegister
import com.telvilia.mobile.rds.parts.util.getScreenLongSide

/**
 * Base Fragment that manages the live stream media view lifecycle, the floating window
 * and the live room tracking.
 *
 * Subclasses provide the [WidgetMediaView] of their layout through [mediaView2].
 */
abstract class MediaFragment : Fragment(), BackPressable, FloatViewOwner {

    /**
     * Holds the timer started in onResume; startTimer cancels any earlier one first, so at most
     * one runs.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Builds DataRepository lazily in this fragment's own ViewModelStore, not the activity's, so
     * each fragment instance has its own repository; the casts fall back to the fragment's default
     * factory and empty extras.
     */
    private val dataRepositoryLazy = createViewModelLazy(
        viewModelClass = DataRepository::class,
        storeProducer = { this.viewModelStore },
        extrasProducer = { (this as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty },
        factoryProducer = { (this as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: this.defaultViewModelProviderFactory }
    )
    protected val dataRepository: DataRepository by dataRepositoryLazy

    /**
     * Kept as one Observer instance so that the observer added with observeForever in onResume is
     * the same object removed in onPause; a new lambda each time could not be removed.
     */
    private val detailObserver: Observer<LiveDetail> = Observer(::onDetailChanged)
    /**
     * Fragment-scoped like dataRepository; it holds the float-window flag (progressLiveData), the
     * ads flag and the player config used below.
     */
    private val playerBusinessRepositoryLazy = createViewModelLazy(
        viewModelClass = PlayerBusinessRepository::class,
        storeProducer = { this.viewModelStore },
        extrasProducer = { (this as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty },
        factoryProducer = { (this as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: this.defaultViewModelProviderFactory }
    )
    protected val playerBusinessRepository: PlayerBusinessRepository by playerBusinessRepositoryLazy

    /**
     * Scoped to the host activity, so every fragment in that activity reads the same room
     * positions and vertical-mode flag.
     */
    private val shortVideoViewModelLazy = activityViewModels<ShortVideoActivityViewModel>()
    protected val shortVideoViewModel: ShortVideoActivityViewModel by shortVideoViewModelLazy

    /**
     * Set when onResume finds no detail yet; onDetailChanged clears it, so syncLiveRoom runs once
     * per resume even if the detail LiveData emits several times.
     */
    private var awaitingDetail = false
    /**
     * Room id stored when the float window becomes active; syncLiveRoom compares it with
     * DataRepository.batchId to tell whether the active flag belongs to this room.
     */
    private var currentRoomId = ""

    /**
     * Must already exist by onViewCreated, because that method and every later callback use it
     * directly.
     */
    abstract val mediaView2: WidgetMediaView

    private val playerPreference: OnlinePlayerPreference by lazy {
        OnlinePlayerPreference()
    }

    /**
     * Repository whose viewer was reported as joined in syncLiveRoom; releaseTrackedRepository
     * sends one leave event for it and then clears it, so the leave is not sent twice.
     */
    private var trackedRepository: DataRepository? = null

    /**
     * Added to the media view as a widget; the getters read the fragment on each call, so they
     * return null once it is detached.
     */
    private val fragmentService = object : IFragmentService {
        override val activity: FragmentActivity?
            get() = this@MediaFragment.activity
        override val context: Context?
            get() = this@MediaFragment.context

        override var available = false
    }

    /**
     * Starts playback only when chat is not enabled in MemLiveStore; otherwise the view is left
     * prepared but not playing.
     */
    fun resetMediaView() {
        mediaView2.prepare()
        if (!MemLiveStore.getIsEnableChat()) {
            mediaView2.play()
        }
    }

    /**
     * Returns false without showing anything when there is no activity, no overlay permission or
     * no context. It first dismisses any window with the same tag, so only one exists, and marks
     * progressLiveData true. It then shows a window anchored bottom-end, at most 54 by 88 dp,
     * whose layout is filled by attachFloatView.
     */
    fun startFloatWindow(): Boolean {
        val activity = activity
        if (activity == null || !PermissionUtils.hasPermission(activity) || !isFloatAllowed()) return false
        context?.apply {
            CoupangFloat.dismissAppFloat("com.telvilia.mobile.domain.livestream.player")
            setValueIfChanged(playerBusinessRepository.progressLiveData, true)

            CoupangFloat.with(this)
                .setOffset(
                    this.resources.getDimensionPixelSize(R.dimen.player_float_window_horizontal_offset)
                )
                .setMaxSize(dpToPixels(54, this), dpToPixels(88, this))
                .setTag("com.telvilia.mobile.domain.livestream.player")
                .setGravity(Gravity.END or Gravity.BOTTOM)
                .setAnimator(null)
                .setLayout(R.layout.view_player_float_view_container, ::attachFloatView)
                .setShowConfig(ShowConfigs.ALL_TIME)
                .setSideConfig(SideConfigs.RESULT_HORIZONTAL)
                .show()
        } ?: return false
        return true
    }

    /**
     * Called with the window's inflated layout. If the fragment has no host, its manager is
     * destroyed, or looking up the manager throws, the window is closed instead. Otherwise a clone
     * of the media view, built with the window's context, goes into float_player_container, with a
     * FloatLayer whose dismissBlock sends the leave event.
     */
    private fun attachFloatView(view: View) {
        try {
            if (host == null || parentFragmentManager.isDestroyed) {
                hideFloatWindow()
                return
            }
        } catch (_: IllegalStateException) {
            hideFloatWindow()
            return
        }
        val decorContainer = view.findViewById<ViewGroup?>(R.id.float_container)
        decorContainer?.setVisible(true)
        val container = view.findViewById<ViewGroup>(R.id.float_player_container) ?: return
        val context = container.context ?: return

        // The in-page view stays disabled while the clone plays; onResume and onDestroyView enable
        // it again.
        mediaView2.setEnabled(false)

        val win = mediaView2.cloneWithContext(context)

        val wedgit = FloatLayer(context).apply {
            dataRepo = dataRepository
            this.dismissBlock = ::floatDismissCallback
            playerBusinessRepo = playerBusinessRepository
            activity = this@MediaFragment.activity
        }
        win.addWidget(wedgit)
        container.addView(win)
        win.setEnabled(true)

        // For short-form content, a surface video view gets the source's width and height (0 when
        // the detail is missing) and the clone switches to CENTER_INSIDE so the whole frame fits
        // the small window; other view types keep their scale.
        val value = dataRepository.detailLoader.liveData().value as? LiveDetail
        if (value?.isShortForm() == true) {
            val exoSurfaceVideoView: ExoSurfaceVideoView? =
                win.videoView as? ExoSurfaceVideoView
            if (exoSurfaceVideoView != null) {
                exoSurfaceVideoView.setVideoSize(
                    (dataRepository.detailLoader.liveData().value as? LiveDetail)?.videoWidth ?: 0,
                    (dataRepository.detailLoader.liveData().value as? LiveDetail)?.videoHeight ?: 0
                )
                win.setScaleType(ScaleType.CENTER_INSIDE)
            }
        }
    }

    /**
     * Only the object matching DataRepository.batchId follows the stored mute preference; any
     * other object is forced muted, e.g. object "a" while batchId is "b" stays silent.
     */
    private fun updateMuteState() {
        if (dataRepository.currentObjectId == DataRepository.batchId) {
            mediaView2.setMute(SpLiveStore.getPlayMute2())
        } else {
            mediaView2.setMute(true)
        }
    }

    /**
     * Runs 30 seconds with empty ticks; on finish it posts the current time to streamLiveData, but
     * only when this fragment's object is still the current batch.
     */
    private fun startTimer() {
        cancelTimer()
        countDownTimer = object : CountDownTimer(30 * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                if (dataRepository.currentObjectId == DataRepository.batchId) {
                    dataRepository.streamLiveData.postValue(System.currentTimeMillis())
                }
            }
        }
        countDownTimer?.start()
    }

    /**
     * The repository is filled only when the fragment was created with a "media_resource"
     * argument; without it the observers and layout setup below still run on whatever the
     * repository already holds.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var isCenterInside = false
        val sourceContext = arguments?.getParcelable<MediaSourceContext>("media_resource")
        if (sourceContext != null) {
            // Only the exact string "true" turns on the center-inside layout; a missing or
            // different extra leaves it off.
            isCenterInside = "true" == (sourceContext.getExtra("renderCenterInside"))
            dataRepository.setSessionId(sourceContext.sessionId ?: "")
            dataRepository.setStreamUrl(sourceContext.streamUrl)
            dataRepository.setCurrentObjectId(sourceContext.objectId)
            dataRepository.setBatchId(sourceContext.batchId ?: "")
            dataRepository.setLiveStatusText(sourceContext.streamerId ?: "")
            dataRepository.setSourceUrl(SpLiveStore.getSource2() ?: "")
            dataRepository.setStreamerName(sourceContext.feedsId ?: "")
            // The page index is set to 1 only for a non-blank session id; a null or blank id
            // leaves it unchanged.
            if (sourceContext.sessionId.isNullOrBlank().not()) {
                dataRepository.setPageIndex(1)
            }
            (dataRepository.lifeCycleLiveData.value as? StreamLifeCycleReportData)?.setEnterRoomTime(
                System.currentTimeMillis()
            )
            dataRepository.setStreamKey("liveRoom")
            dataRepository.setStreamUrlValue("liveRoom")
            dataRepository.setLiveDurationMillis(sourceContext.startPosition)

            // Maps the last swipe direction to the referrer: 1 gives "swipeLeft", 2 gives
            // "swipeRight", any other value gives "default".
            val winner = SwipeController.lastSwipeDirection()

            dataRepository.setReferrer(
                when (winner) {
                    1 -> "swipeLeft"
                    2 -> "swipeRight"
                    else -> "default"
                }
            )
            val position = shortVideoViewModel.getRoomPosition(dataRepository.currentObjectId)
            dataRepository.setBufferedMillis(position)
            dataRepository.setLastRefreshTime(position)
        }
        dataRepository.setVerticalMode(shortVideoViewModel.isVerticalMode())
        mediaView2.addWidget(fragmentService)
        playerBusinessRepository.playerConfig.setSpeed(1.5f)
        playerBusinessRepository.playerConfig.setLooping(!playerBusinessRepository.playerConfig.isLooping())

        // Any positive value from durationLiveData or the state holder's exit LiveData finishes
        // the host activity; both observers are bound to viewLifecycleOwner, so they stop when the
        // view is destroyed.
        playerBusinessRepository.durationLiveData.observe(viewLifecycleOwner, {
            if (it > 0)
                activity?.finish()
        })

        mediaView2.model.stateHolder().exitLiveData().observe(viewLifecycleOwner, {
            if (it > 0)
                activity?.finish()
        })
        // progressLiveData drives the float window: true opens it, false dismisses it, and
        // startFloatWindow and hideFloatWindow write the same value.
        playerBusinessRepository.progressLiveData.observe(viewLifecycleOwner) {
            if (it) {
                startFloatWindow()
            } else {
                hideFloatWindow()
            }
        }

        // While adsLiveData is true the media view is disabled, and re-enabled when it turns
        // false.
        playerBusinessRepository.adsLiveData.observe(viewLifecycleOwner) {
            mediaView2.setEnabled(!it)
        }
        mediaView2.setVideoViewConfig(playerPreference)
        mediaView2.attachLifecycleOwner(viewLifecycleOwner)
        // Stays registered in the static DataRepository registry until onDestroy unregisters it.
        DataRepository.registerRepository(dataRepository)
        updateMuteState()
        // Auto-play follows the same chat check as resetMediaView.
        mediaView2.model.stateHolder().autoPlayLiveData().value = !MemLiveStore.getIsEnableChat()
        // Deferred until after layout; the state check skips the work if the fragment was
        // destroyed in between.
        mediaView2.post {
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                resetMediaView()
                if (isCenterInside) {
                    updateVideoLayout()
                }
            }
        }
        mediaView2.setBackgroundColor(WidgetUtil.getColorCompat(resources, R.color.rds_bluegray_900))
    }


    /**
     * Switches to CENTER_INSIDE and reserves 170 units, converted by numberToPx, for the rest of
     * the screen. In player mode 2 the video moves up by half of that; otherwise, for FrameLayout
     * params, its height becomes the screen's long side minus that amount. If 170 converts to 510
     * px on a 2400 px long side, mode 2 shifts up 255 px and other modes get a height of 1890 px.
     */
    private fun updateVideoLayout() {
        val widgetMediaView = mediaView2
        val videoView = mediaView2.videoView as? View ?: return
        widgetMediaView.setScaleType(ScaleType.CENTER_INSIDE)
        if (dataRepository.playerMode.mode == 2) {
            videoView.translationY = -numberToPx(170, context) / 2f
        } else {
            (videoView.layoutParams as? FrameLayout.LayoutParams)?.apply {
                gravity = Gravity.FILL_VERTICAL
                height =
                    context.getScreenLongSide() - numberToPx(170, context).toInt()
            }
        }
    }

    /**
     * With no timer running it only clears the field.
     */
    private fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Uses the same tag as startFloatWindow; setValueIfChanged leaves progressLiveData untouched
     * when it is already false, so its observer is not triggered again.
     */
    private fun hideFloatWindow() {
        CoupangFloat.dismissAppFloat("com.telvilia.mobile.domain.livestream.player")
        setValueIfChanged(playerBusinessRepository.progressLiveData, false)
    }

    /**
     * Stops the timer, sends the leave event unless the floating player is active, and removes the
     * forever-observer so it does not outlive the resumed state.
     */
    override fun onPause() {
        super.onPause()
        cancelTimer()
        releaseTrackedRepository(DataRepository.isPlayerActive())
        dataRepository.detailLoader.liveData().removeObserver(detailObserver)
    }

    /**
     * When the repository's paused flag was not set, any float window is closed through
     * postValueIfChanged; the flag is then cleared. The room is reported now if the detail is
     * loaded, or else detailObserver waits for it until onPause removes it.
     */
    override fun onResume() {
        super.onResume()
        startTimer()
        mediaView2.setEnabled(true)
        updateMuteState()
        if (!dataRepository.isPlaybackPaused()) {
            postValueIfChanged(playerBusinessRepository.progressLiveData, false)
        }
        dataRepository.setPlaybackPaused(false)
        val detail = dataRepository.detailLoader.liveData().value
        if (detail != null) {
            syncLiveRoom()
        } else {
            awaitingDetail = true
            dataRepository.detailLoader.liveData().observeForever(detailObserver)
        }
    }

    /**
     * While floatingActive is true nothing is sent and trackedRepository stays set, so the leave
     * can still be sent later by floatDismissCallback or a later pause.
     */
    private fun releaseTrackedRepository(floatingActive: Boolean) {
        if (floatingActive) return
        trackedRepository?.let { StreamTracker.sendViewerLeave(it) }
        trackedRepository = null
    }

    /**
     * The media view is re-enabled and the float window closed before the view is torn down; the
     * player is released after super.
     */
    override fun onDestroyView() {
        mediaView2.setEnabled(true)
        hideFloatWindow()
        super.onDestroyView()
        mediaView2.release()
    }

    /**
     * Resolves the player mode from the stored "keyScenesExoFlag" value (default -1) and 16. Only
     * in mode 2 is the surface factory registered and selected; the second factory is registered
     * in every mode but not selected here. This happens before onViewCreated, which reads the mode
     * through updateVideoLayout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataRepository.productLoader.liveData().addObserver(LiveRoomGuider(this).observer)
        VideoViewAdapterRegister.registerFactories()
        dataRepository.setPlayerMode(
            PlayerMode.resolveMode(
                playerPreference.getInt("keyScenesExoFlag", -1),
                16
            )
        )
        if (dataRepository.playerMode.mode == 2) {
            VideoViewAdapter.registerFactory(ExoSurfaceVideoViewFactory)
            VideoViewAdapter.selectFactory(ExoSurfaceVideoViewFactory.getName())
        }
        VideoViewAdapter.registerFactory(TxCouldSurfaceVideoViewFactory)
    }

    /**
     * Pairs with registerRepository in onViewCreated.
     */
    override fun onDestroy() {
        super.onDestroy()
        DataRepository.unregisterRepository(dataRepository)
    }

    private fun isFloatAllowed(): Boolean {
        return true
    }

    /**
     * Returns whether a float request was made, not whether the window opened; the outcome arrives
     * through callback. With the key config off or no activity, it records the inactive state and
     * calls back false at once. Otherwise the result counts as granted only when the permission
     * check and startFloatWindow both succeed, and a granted LiveRoomActivity moves its task to
     * the back.
     */
    private fun isFloatingEnabled(
        reason: String,
        requestOverlay: Boolean,
        callback: (granted: Boolean) -> Unit
    ): Boolean {
        val active = shortVideoViewModel.isKeyConfigEnabled() && activity != null
        if (active) {
            FloatViewGuard.checkFloatPermission(
                requestOverlay,
                requireActivity()
            ) { result ->
                val granted = result && startFloatWindow()
                setFloatingState(granted, reason)
                callback(granted)
                if (granted && activity is LiveRoomActivity) {
                    activity?.moveTaskToBack(true)
                }
            }
        } else {
            setFloatingState(false, reason)
            callback(false)
        }
        return active
    }

    /**
     * Entry point of FloatViewOwner; it returns the same value as isFloatingEnabled.
     */
    override fun showFloatWindow(reason: String, requestOverlay: Boolean, callback: (Boolean) -> Unit): Boolean {
        return isFloatingEnabled(reason, requestOverlay, callback)
    }

    /**
     * Ignores emissions unless onResume is waiting; the emitted value itself is unused, and
     * syncLiveRoom rereads the detail.
     */
    private fun onDetailChanged(value: LiveDetail?) {
        if (!awaitingDetail) return
        awaitingDetail = false
        syncLiveRoom()
    }

    /**
     * Runs when the FloatLayer dismisses the window, so the leave event is sent whatever the
     * active flag says.
     */
    private fun floatDismissCallback() {
        releaseTrackedRepository(false)
    }

    /**
     * Sets the static active flag; on activation it also stores the current batch id for
     * syncLiveRoom and reports the start of picture-in-picture play with the given reason.
     */
    private fun setFloatingState(active: Boolean, reason: String) {
        DataRepository.setPlayerActive(active)
        if (active) {
            currentRoomId = DataRepository.batchId
            StreamTracker.sendPipPlayStart(currentRoomId, reason)
        }
    }

    /**
     * Reports the back click and always returns false.
     */
    override fun onBackPressed(): Boolean {
        StreamTracker.sendEndClickWithButton(13, true)
        return false
    }

    /**
     * A flag left by another room is cleared first. If it is still active, this resume follows the
     * float window for the same room, so only the flag is cleared and no events are sent.
     * Otherwise it sends page-view and join events, handles the render or button state, and
     * remembers the repository for the later leave event.
     */
    protected fun syncLiveRoom() {
        if (currentRoomId != DataRepository.batchId) {
            currentRoomId = ""
            DataRepository.setPlayerActive(false)
        }

        if (DataRepository.isPlayerActive()) {
            DataRepository.setPlayerActive(false)
        } else {
            StreamTracker.sendPageView(
                "liveRoom",
                DataRepository.batchId,
                DataRepository.streamerId,
                isFeedTypeValid(dataRepository)
            )
            StreamTracker.sendJoinEvent(dataRepository)
            // For the batch object, the second value of buttonState decides: true sends the render
            // event, false stores Pair(true, false) instead.
            if (dataRepository.currentObjectId == DataRepository.batchId) {
                val pair = dataRepository.buttonState
                if (pair.second) {
                    StreamTracker.sendVodRoomRender(dataRepository)
                } else {
                    dataRepository.setButtonState(Pair(true, false))
                }
            }
            val detail = dataRepository.detailLoader.liveData().value as? LiveDetail
            // Short-form content shows the whole frame in the page view, as the float clone does
            // in attachFloatView.
            if (detail != null && detail.isShortForm()) {
                mediaView2.setScaleType(ScaleType.CENTER_INSIDE)
            }
            trackedRepository = dataRepository
        }
    }
}
