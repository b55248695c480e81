/*
 * Pauses and resumes a live player from the resume and pause events of its own fragment and of
 * that fragment's parent, as with a pager nested inside another fragment. onViewCreated subscribes
 * to both lifecycles, and onStateChanged records which of the two changed. updateFragVisible folds
 * bursts of changes into a single main-thread post. That post compares the recorded visibility
 * with the last applied snapshot, and only then pauses or resumes the player or toggles the
 * auto-subscribe checker. onFragmentDestroy detaches both observers again.
 */
package com.telvilia.mobile.domain.livestream.player.processor

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.telvilia.mobile.domain.livestream.liveroom.LiveRoomActivity
import com.telvilia.mobile.domain.livestream.player.AppManager
import com.telvilia.mobile.domain.livestream.player.component.floatview.permission.PermissionUtils
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.playersdk.framework.processor.AbsBusinessProcessor
import com.telvilia.mobile.domain.livestream.push.AutoSubscribeChecker

class ViewPagerPlayerProcessor : AbsBusinessProcessor(), LifecycleEventObserver {
    private var mFragment: Fragment? = null

    /**
     * Latest visibility reported by lifecycle events, for the parent fragment and for the own
     * fragment.
     */
    private var mParentFragVisible = false
    private var mCurrentFragVisible = false
    /**
     * Visibility last acted upon; tryChangePlayStatusIfNeed compares these with the two flags
     * above, so only real transitions lead to player calls.
     */
    private var mParentFragVisibleChanged: Boolean = false
    private var mCurrentFragVisibleChanged: Boolean = false

    /**
     * True while a tryChangePlayStatusIfNeed post is queued, so several events in one main-loop
     * turn cause one evaluation.
     */
    private var mPendingJob: Boolean = false

    private val mMainHandler: Handler = Handler(Looper.getMainLooper())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The fragment hosting the view becomes the "current" fragment, and its parent, if any,
        // becomes the "parent" one.
        mFragment = FragmentManager.findFragment(view)
        val currentFargLifecycle = mFragment?.let { it.lifecycle } ?: return
        val parentFragLifecycle = mFragment?.parentFragment?.let { it.lifecycle }
        currentFargLifecycle.addObserver(this)
        parentFragLifecycle?.addObserver(this)
    }

    override fun start2() {
        // Registers this processor with the dispatcher as a lifecycle monitor.
        dispatcher?.addLiveCycleMonitor(this)
    }

    override fun release() {
    }

    override fun onFragmentDestroy() {
        val currentFargLifecycle = mFragment?.let { it.lifecycle } ?: return
        currentFargLifecycle.removeObserver(this)
        val parentFragLifecycle = mFragment?.parentFragment?.let { it.lifecycle }
        parentFragLifecycle?.removeObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_PAUSE) {
            // Events whose source is mFragment update the current flag; any other source updates
            // the parent flag, and only the parent's lifecycle is also observed.
            updateFragVisible(false, source == mFragment)
        } else if (event == Lifecycle.Event.ON_RESUME) {
            updateFragVisible(true, source == mFragment)
        }
    }

    //会监听两个，但是处于可见性逻辑，可见性的修改取决于两者的最后状态
    private fun updateFragVisible(target: Boolean, current: Boolean) {
        val lifecycle = mFragment?.let { it.lifecycle }
        // Once the own fragment is gone or destroyed, it is marked invisible and no player change
        // is scheduled.
        if (lifecycle == null || lifecycle.currentState === Lifecycle.State.DESTROYED) {
            mCurrentFragVisible = false
            return
        }
        var changed = false
        if (current && mCurrentFragVisible != target) {
            changed = true
            mCurrentFragVisible = target
        }

        if (!current && mParentFragVisible != target) {
            changed = true
            mParentFragVisible = target
        }
        // Example: the parent pauses and then resumes before the post runs; mParentFragVisible
        // goes false and then true, one post is queued, and when it runs the parent value equals
        // its snapshot, so nothing is done.
        if (changed && !mPendingJob) {
            mPendingJob = true
            mMainHandler.post {
                mPendingJob = false
                tryChangePlayStatusIfNeed()
            }
        }
    }

    private fun tryChangePlayStatusIfNeed() {
        val parentChanged = mParentFragVisibleChanged != mParentFragVisible
        val currentChanged = mCurrentFragVisibleChanged != mCurrentFragVisible
        if (parentChanged) {
            mParentFragVisibleChanged = mParentFragVisible
            // Only the parent becoming hidden is acted on here; the parent becoming visible again
            // does not resume playback by itself.
            if (!mParentFragVisible) {
                tryResumePlayback()
            }
        }

        if (currentChanged) {
            mCurrentFragVisibleChanged = mCurrentFragVisible
            // The player follows the own fragment's visibility only while the parent is visible.
            if (mParentFragVisible) {
                setPlayerPlaying(mCurrentFragVisibleChanged)
            }

            // The checker is created lazily on the first change of the own fragment, and only if a
            // data repository is available.
            if (mSubChecker == null) {
                mSubChecker = dataRepository?.let { AutoSubscribeChecker(it) }
            }
            mSubChecker?.setActive(mCurrentFragVisibleChanged)
        }
    }

    private fun tryResumePlayback() {
        val liveRoomActivity = mFragment?.activity as? LiveRoomActivity
        // Pauses at once unless this player's key matches the current room and the host is a live
        // room activity with the key config enabled, not destroyed and allowed to show a floating
        // view.
        if (DataRepository.currentRoomId != playerKey
                || liveRoomActivity == null
                || !(liveRoomActivity.shortVideoViewModel?.isKeyConfigEnabled ?: false)
                || liveRoomActivity.isDestroyed
                || !PermissionUtils.canShowFloatingView(liveRoomActivity)) {
            setPlayerPlaying(false)
        } else {
            // pause only when the live room is no longer resumed but is still the current activity
            dispatcher?.mainHandler?.post {
                // Reads the activity again when the post runs, since the fragment may have lost
                // its activity by then.
                val liveRoomActivity2 = (mFragment?.activity as? LiveRoomActivity).let { it } ?: return@post
                val lifecycle = liveRoomActivity2.lifecycle
                if (!liveRoomActivity2.isDestroyed
                        && !lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
                        && AppManager.getCurrentActivity() is LiveRoomActivity)
                        {
                    setPlayerPlaying(false)
                }
            }
        }
    }

    private fun setPlayerPlaying(isPlaying: Boolean) {
        if (!isPlaying) controllerService?.pausePlayer(false)
        else controllerService?.resumePlayer(false)
    }

    private var mSubChecker: AutoSubscribeChecker? = null

}
