/*
 * A fragment that hosts a live room: it creates LiveNormalPlayer, fills the DataRepository with
 * room position, mode and referrer, and sends room entry and leave tracking events. Each resume
 * starts a 30-second timer and begins tracking, either at once if the live detail is loaded or on
 * the detail LiveData's first emission. Each pause cancels the timer, sends the leave event and
 * detaches the observer. Opening the float window sets the static DataRepository.isPlayerActive
 * flag and records the batchId in lastStreamId. Together these let the next resume of the same
 * stream skip duplicate entry events.
 */
package com.telvilia.mobile.domain.livestream.player.view.normal

import android.os.CountDownTimer
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.telvilia.mobile.commonui.architecture.fragment.BackPressable
import com.telvilia.mobile.domain.livestream.liveroom.LiveRoomActivity
import com.telvilia.mobile.domain.livestream.liveroom.LiveRoomGuider
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.player.component.FloatViewGuard
import com.telvilia.mobile.domain.livestream.player.component.floatview.CoupangLivePlayerFloatManager
import com.telvilia.mobile.domain.livestream.player.component.floatview.interfaces.FloatViewOwner
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.player.model.LiveDetail
import com.telvilia.mobile.domain.livestream.player.resolver.MediaSourceContext
import com.telvilia.mobile.domain.livestream.player.swipe.SwipeController
import com.telvilia.mobile.domain.livestream.playersdk.player.AbsPlayer
import com.telvilia.mobile.domain.livestream.shortvideo.model.viewmodel.ShortVideoActivityViewModel
import com.telvilia.mobile.domain.share.common.module.ShareAffiliateManager
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.SoftReference
import javax.inject.Inject

@AndroidEntryPoint
class LiveNormalPlayerFragment : NormalPlayerFragment(), BackPressable, FloatViewOwner {

    /**
     * Activity-scoped, so it is shared with the hosting activity and its other fragments.
     */
    val viewModel by activityViewModels<ShortVideoActivityViewModel>()
    @Inject
    lateinit var shareAffiliateManager: ShareAffiliateManager
    /**
     * The repository whose entry events were sent. While it is non-null, a leave event is still
     * owed.
     */
    private var trackedRepository: DataRepository? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * The batchId captured when the float window opened. startTracking compares it to tell whether
     * isPlayerActive still refers to the current stream.
     */
    private var lastStreamId = ""
    /**
     * Set while onResume waits for the detail to load, so the observer starts tracking at most
     * once per wait.
     */
    private var awaitingDetail = false

    private val detailObserver = Observer<LiveDetail?> {
        this.onDetailReceived(it)
    }

    /**
     * Returns null when the fragment is not attached. Falls back to an empty media source context
     * when none is set.
     */
    override fun createPlayer(): AbsPlayer? {
        val ctx = context ?: return null
        return LiveNormalPlayer(
            ctx,
            mediaSourceContext ?: MediaSourceContext.CREATOR.createEmpty(),
            shareAffiliateManager
        )
    }

    override fun bindRepository(dataRepository: DataRepository) {
        // The same position value from the view model is written into both bufferedMillis and
        // lastRefreshTime below.
        val batch = viewModel.getRoomPosition(dataRepository.currentObjectId)
        dataRepository.verticalMode = viewModel.verticalMode
        dataRepository.streamKey = "liveRoom"
        dataRepository.streamUrlValue = "liveRoom"
        // Maps the last swipe to a referrer name: 1 gives swipeLeft, 2 gives swipeRight, and any
        // other value gives default.
        dataRepository.referrer = this.swipeDirectionName(
            SwipeController.lastSwipeDirection()
        )
        val observer = dataRepository.productLoader.data
        val guider = LiveRoomGuider(this)
        observer.addObserver(guider.observer)
        dataRepository.bufferedMillis = batch
        dataRepository.lastRefreshTime = batch
        // A soft reference, so the repository does not keep this fragment strongly reachable.
        dataRepository.repositoryRef = SoftReference(this)
    }

    private fun swipeDirectionName(direction: Int): String {
        return when (direction) {
            1 -> "swipeLeft"
            2 -> "swipeRight"
            else -> "default"
        }
    }

    override fun onResume() {
        super.onResume()
        startCountdown()
        val detail = repository.detailLoader.data
        if (detail.value != null) {
            startTracking()
        } else {
            // Tracking starts once the live detail has arrived
            awaitingDetail = true
            // observeForever is not lifecycle-bound, which is why onPause removes this observer
            // explicitly.
            repository.detailLoader.data.observeForever(detailObserver)
        }
    }

    override fun onPause() {
        super.onPause()
        cancelCountdown()
        // Passes isPlayerActive so that no leave event is sent while the float window is showing.
        stopTracking(DataRepository.isPlayerActive)
        repository.detailLoader.data.removeObserver(detailObserver)
        // If the activity is finishing, the fragment is removed with commitAllowingStateLoss
        // because state may already be saved. Any exception from the transaction is ignored.
        activity?.let { act ->
            if (act.isFinishing) {
                try {
                    act.supportFragmentManager.beginTransaction()
                        .remove(this).commitAllowingStateLoss()
                } catch (_: Exception) {
                }
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // Returns false, so the back press is not consumed here after the end click is recorded.
        StreamTracker.sendEndClickWithButton(13, true)
        return false
    }

    override fun showFloatWindow(reason: String, force: Boolean, block: (Boolean) -> Unit): Boolean {
        // The return value says whether the permission check was started, not whether the window
        // appears. When it is not started, block(false) is called immediately.
        val canShow = viewModel.isKeyConfigEnabled && activity != null
        if (canShow) {
            FloatViewGuard.checkFloatPermission(force, requireActivity()) { granted ->
                this.onFloatResult(reason, block, granted)
            }
        } else {
            recordFloatState(false, reason)
            block(false)
        }
        return canShow
    }

    private fun onDetailReceived(detail: LiveDetail?) {
        // The detail LiveData can emit repeatedly, but tracking starts only on the first emission
        // after a resume that was waiting.
        if (awaitingDetail) {
            awaitingDetail = false
            startTracking()
        }
    }

    private fun startTracking() {
        // A stale float flag from another stream is cleared. For example, with lastStreamId "A"
        // and batchId "B", the flag is reset and full entry events are sent.
        if (lastStreamId != DataRepository.batchId) {
            lastStreamId = ""
            DataRepository.isPlayerActive = false
        }
        // Returning from the float window: skip re-tracking the room entry
        if (DataRepository.isPlayerActive) {
            DataRepository.isPlayerActive = false
            return
        }
        StreamTracker.sendPageView("liveRoom", DataRepository.batchId, DataRepository.streamerId, true)
        StreamTracker.sendJoinEvent(repository)
        // For the current room, the first pass sets buttonState to (true, false). Render success
        // is sent only when the second value is already true.
        if (repository.currentObjectId == DataRepository.batchId) {
            if (repository.buttonState.second) {
                StreamTracker.sendRoomRenderSuccess(repository)
            } else {
                repository.buttonState = Pair(true, false)
            }
        }
        trackedRepository = repository
    }

    private fun stopTracking(wasActive: Boolean) {
        // Sends the leave event once and clears the reference, so a later onPause or float close
        // does not send it again.
        if (!wasActive) {
            val repo = trackedRepository
            if (repo != null) {
                StreamTracker.sendViewerLeave(repo)
                trackedRepository = null
            }
        }
    }

    private fun onFloatResult(reason: String, block: (Boolean) -> Unit, granted: Boolean) {
        var isShowing = false
        // The permission callback may arrive after detach, so isAdded is checked. A null manager
        // instance leaves isShowing false.
        if (granted && isAdded) {
            CoupangLivePlayerFloatManager.instance?.let { manager ->
                isShowing = manager.show(requireContext()) {
                    this.onFloatClosed()
                }
            }
        }
        recordFloatState(isShowing, reason)
        block(isShowing)
        // Once the window is showing from a LiveRoomActivity, the task is moved to the back so
        // that only the float window stays visible.
        if (isShowing && activity is LiveRoomActivity) {
            activity?.moveTaskToBack(true)
        }
    }

    private fun recordFloatState(showing: Boolean, reason: String) {
        // Written for both outcomes, so a failed show also clears an earlier true flag.
        DataRepository.isPlayerActive = showing
        if (showing) {
            lastStreamId = DataRepository.batchId
            StreamTracker.sendPipPlayStart(DataRepository.batchId, reason)
        }
    }

    private fun startCountdown() {
        // Cancels any running timer first, so repeated resumes never leave two timers running.
        cancelCountdown()
        // After 30 seconds, signal the current room's stream data if it is still the active one
        countDownTimer = object : CountDownTimer(30000L, 1000L) {
            override fun onTick(ms: Long) {
            }

            override fun onFinish() {
                if (repository.currentObjectId == DataRepository.batchId) {
                    repository.streamLiveData.postValue(System.currentTimeMillis())
                }
            }
        }.start()
    }

    private fun cancelCountdown() {
        countDownTimer?.let { timer ->
            timer.cancel()
            countDownTimer = null
        }
    }

    private fun onFloatClosed() {
        // Closing the float window always sends the pending leave event, whatever isPlayerActive
        // holds.
        stopTracking(false)
    }
}
