/*
 * Pauses and resumes the attached media view according to the lifecycles of a fragment owner and
 * its parent fragment. Lifecycle events update recorded flags, and one main-thread post per batch
 * compares them with the last applied flags. Parent pauses go through an overlay-permission and
 * background check. Owner changes play or pause only while the parent is resumed.
 */
package com.telvilia.mobile.domain.livestream.vod.business.widget

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.telvilia.mobile.domain.livestream.liveroom.LiveRoomActivity
import com.telvilia.mobile.domain.livestream.player.AppManager
import com.telvilia.mobile.domain.livestream.player.component.floatview.permission.PermissionUtils
import com.telvilia.mobile.domain.livestream.vod.PlayerBusinessRepository
import com.telvilia.mobile.livestream.media.framework.AbstractMediaWidget
import com.telvilia.mobile.livestream.media.framework.WidgetMediaView

/**
 * ViewPager 전용 플레이어 컨트롤러
 */
class ViewPagerPlayerController(
        private val owner: LifecycleOwner,
        private val viewModel: ViewModel?
) : AbstractMediaWidget(), LifecycleEventObserver {
    private val handler = Handler(Looper.getMainLooper())
    private var ownerResumed = false
    private var parentResumed  = false
    /**
     * These are the flags last acted on; applyResumeState compares them with the recorded ones, so
     * each change is handled once.
     */
    private var appliedOwnerResumed = false
    private var appliedParentResumed = false
    /**
     * Stays true while an apply is posted, so several events before it runs share one
     * applyResumeState call.
     */
    private var callableBackPending = false

    override fun onAttachMediaView(widgetMediaView: WidgetMediaView) {
        super.onAttachMediaView(widgetMediaView)
        // The parent fragment gets the same observer, and its events arrive with a source other
        // than owner.
        owner.lifecycle.addObserver(this)
        (owner as? Fragment)?.parentFragment?.lifecycle?.addObserver(this)
    }

    override fun onDetachMediaView(widgetMediaView: WidgetMediaView) {
        super.onDetachMediaView(widgetMediaView)
        owner.lifecycle.removeObserver(this)
        (owner as? Fragment)?.parentFragment?.lifecycle?.removeObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (Lifecycle.Event.ON_PAUSE == event) {
            updateResumeState(false, (source == owner))
        } else if (Lifecycle.Event.ON_RESUME == event) {
            updateResumeState(true,  (source == owner))
        }
    }

    /**
     * owner 또는 부모 Fragment의 Resume/Pause 상태를 기록하고,
     * 변경이 있으면 메인 스레드에서 한 번만 반영하도록 예약한다
     */
    private fun updateResumeState(resumed: Boolean, isOwner: Boolean) {
        val state = owner.lifecycle.currentState
        var needToSchedule = false

        // Once the owner is destroyed, its flag is cleared without scheduling, so no playback
        // change follows.
        if (state == Lifecycle.State.DESTROYED) {
            ownerResumed = false
            return
        }

        if (isOwner && ownerResumed != resumed) {
            ownerResumed = resumed
            needToSchedule = true
        }

        if (!isOwner && parentResumed != resumed) {
            parentResumed = resumed
            needToSchedule = true
        }

        if (needToSchedule && !callableBackPending) {
            callableBackPending = true

            handler.post {
                callableBackPending = false

                applyResumeState()
            }
        }
    }

    /**
     * 기록된 Resume 상태를 반영하여 재생 또는 일시 정지한다
     */
    private fun applyResumeState() {
        // The parent is handled first so the owner branch can tell whether both changed in this
        // batch.
        val isParentResumedChanged = (appliedParentResumed != parentResumed)
        val isOwnerResumedChanged = (appliedOwnerResumed != ownerResumed)

        if (isParentResumedChanged) {
            appliedParentResumed = parentResumed
            // A parent pause never resumes playback: it either pauses now or schedules the
            // background check.
            if (!parentResumed) {
                startPlaybackIfPermitted()
            }
        }

        if (isOwnerResumedChanged) {
            appliedOwnerResumed = ownerResumed

            // This needs the parent resumed. If both resumed in one batch while full screen,
            // playback is left alone. If the owner resumes alone while the parent is already
            // resumed, full screen is cleared and the media resumes.
            if (parentResumed && (!isParentResumedChanged || !appliedOwnerResumed || !isBusinessActive(viewModel))) {
                if (!isParentResumedChanged && appliedOwnerResumed) {
                    (viewModel as? PlayerBusinessRepository)?.isFullScreen = false
                }

                setMediaPlaying(appliedOwnerResumed)
            }
        }
    }

    /**
     * Returns false when the view model is null or not a PlayerBusinessRepository.
     */
    private fun isBusinessActive(viewModel: ViewModel?): Boolean {
        return  (viewModel as? PlayerBusinessRepository)?.isFullScreen ?: false
    }

    private fun setMediaPlaying(isPlaying: Boolean) {
        // Does nothing while mediaView is null.
        mediaView?.let { if (isPlaying) it.resume() else it.pause() }
    }

    // 오버레이 권한이 있으면 백그라운드 여부를 확인하고, 없으면 일시 정지한다
    private fun startPlaybackIfPermitted() {
        val activity = (owner as? Fragment)?.activity as? LiveRoomActivity

        // All four must hold: a LiveRoomActivity host, key config enabled, an activity that is not
        // destroyed, and overlay permission granted.
        val hasPermission = activity != null
                && activity.getShortVideoViewModel()?.isKeyConfigEnabled() == true
                && !activity.isDestroyed
                && PermissionUtils.canDrawOverlay(activity)

        if (hasPermission) {
            // This is deferred to the view's queue, so the activity state is read after this pass.
            mediaView?.post {
                pauseIfBackgrounded()
            }
        } else {
            setMediaPlaying(false)
        }
    }

    private fun pauseIfBackgrounded() {
        // LiveRoomActivity가 아직 RESUMED 상태가 아니면 일시 정지
        val activity = (owner as? Fragment)?.activity as? LiveRoomActivity
        // A null activity makes the first test false, so nothing pauses.
        if (activity?.isFinishing == false
                && activity.lifecycle.currentState < Lifecycle.State.RESUMED
                && (AppManager.getCurrentActivity() is LiveRoomActivity)
        ) {
            setMediaPlaying(false)
        }
    }
}
