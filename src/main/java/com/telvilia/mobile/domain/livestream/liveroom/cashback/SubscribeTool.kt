/*
 * Drives the push-subscribe flow for a screen. checkPushSettings asks SubscribeUtil whether
 * notifications are enabled. If they are, a night-push dialog leads to requestSubscription, which
 * observes subscribeLiveData and posts the subscribe request. The result then shows a board dialog
 * or an error snackbar and detaches the observer. If notifications are off, it waits one second
 * and, when the owner is STARTED, re-checks on the next ON_RESUME with the saved pushEnabled
 * value. The host supplies the owner, LiveData, page name and scenes through SubscribeContext.
 */
package com.telvilia.mobile.domain.livestream.liveroom.cashback

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.common.module.ComponentHolder
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.internal.Result
import com.telvilia.mobile.domain.livestream.livehome.model.SubscribeManualDto
import com.telvilia.mobile.domain.livestream.liveroom.LiveRoomActivity
import com.telvilia.mobile.domain.livestream.push.SubscribeBoardDialog
import com.telvilia.mobile.domain.livestream.push.SubscribePushDialog
import com.telvilia.mobile.domain.livestream.push.SubscribeUtil
import com.telvilia.mobile.domain.livestream.store.RxPushDataStore
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.rds.units.SnackBar

internal class SubscribeTool(private val context: SubscribeContext) {

    /**
     * Last removeObserver argument given to checkPushSettings, replayed by the resume observer.
     */
    private var pushEnabled = false
    /**
     * The preferences store is built on first use, which only happens when the board dialog is
     * confirmed.
     */
    private val dataStoreLazy = lazy { createDataStore() }
    private val dataStore: RxPushDataStore
        get() = dataStoreLazy.value

    /**
     * A Fragment owner resolves to its host activity; otherwise the owner itself is used if it is
     * a FragmentActivity.
     */
    private fun findActivity(): FragmentActivity? {
        val activity = (context.lifecycleOwner as? Fragment)?.activity ?: context.lifecycleOwner as? FragmentActivity
        // a finishing or destroyed activity is treated as absent
        return activity?.takeUnless { it.isFinishing || it.isDestroyed }
    }

    private fun createDataStore(): RxPushDataStore {
        return RxPushDataStore(CoupangSharedPref.getDefaultInstance().sharedPreferences)
    }

    /**
     * Success shows the board dialog and failure shows a retry snackbar. Both then detach
     * subscribeObserver, so each requested outcome is handled once. Loading keeps the observer
     * attached.
     */
    private fun onSubscribeResult(ret: Result<SubscribeManualDto>) {
        if (ret is Result.Success) {
            showBoardDialog(ret.data)
        }

        if (ret is Result.Failure) {
            ret.code
            ret.error

            showSnackBar(getLocalizedString(R.string.notification_not_set_try_again))
        }

        if (ret is Result.Success) {
            context.subscribeLiveData.removeObserver(subscribeObserver)
        }

        if (ret is Result.Failure) {
            context.subscribeLiveData.removeObserver(subscribeObserver)
        }
    }

    /**
     * Picks the snackbar parent: the CashbackFragment's own container, otherwise
     * LiveRoomActivity's live_room_container, otherwise the content view. It returns without
     * showing when msg is empty or no live activity is found.
     */
    private fun showSnackBar(msg: CharSequence?) {
        if (msg.isNullOrEmpty()) return
        val parent: ViewGroup? =
                when (val lifecycleOwner = context.lifecycleOwner){
                    is CashbackFragment -> {
                        lifecycleOwner.binding.snackBarContainer
                    }
                    else -> {
                        val activity: Activity = findActivity() ?: return
                        if (activity is LiveRoomActivity) {
                            activity.findViewById(R.id.live_room_container)
                        } else {
                            activity.findViewById(android.R.id.content)
                        }
                    }
                }

        parent?.let {
            SnackBar.obtain(it).withText(msg).show()
        }
    }

    private fun showPushDialog(activity: FragmentActivity) {
        SubscribePushDialog.create(activity.supportFragmentManager,
                callback = object : SubscribePushDialog.SubscribePushCallback {
                    override fun onReceivePushInNight(isReceive: Boolean) {
                        requestSubscription(isReceive)
                    }
                },
                subscribeScenes = context.subscribeScenes
        )
    }

    /**
     * Nothing is shown without a live activity. Confirming saves the subscribe switch to
     * preferences and shows the already-subscribed message.
     */
    private fun showBoardDialog(data: SubscribeManualDto) {
        val activity: FragmentActivity = findActivity() ?: return
        SubscribeBoardDialog.show(
                activity.supportFragmentManager,
                9,
                object : SubscribeBoardDialog.BoardCallBack {

                    override fun onConfirm() {
                        dataStore.saveLiveSubscribeSwitch(true)
                        showSnackBar(getLocalizedString(R.string.coupang_live_subscribed_already))
                    }
                },
                data.operateSuccessTime
        )
    }

    /**
     * Enabled leads to the night-push dialog, but only while the activity is alive. Disabled
     * schedules a re-check for a later resume instead of subscribing.
     */
    private fun onPushSettingChecked(activity: FragmentActivity, enabled: Boolean) {
        if (enabled) {
            if (ActivityUtil.isActivityAlive(activity)) {
                showPushDialog(activity)
            }
        } else {
            scheduleLifecycleCheck()
        }
    }

    /**
     * Observes before requesting so the Loading and final results both reach onSubscribeResult.
     * source and liveRoomBatchId are left null, so the holder's fallbacks apply.
     */
    private fun requestSubscription(isNightPush: Boolean) {
        context.subscribeLiveData
                .also { liveData ->
                    liveData.observe(context.lifecycleOwner, subscribeObserver)
                    liveData.requestSubscribe(ComponentHolder.coupangNetwork, isNightPush, context.pageName)
                }
    }

    private val subscribeObserver = Observer<Result<SubscribeManualDto>> { ret -> onSubscribeResult(ret) }

    /**
     * Removes itself on the first ON_RESUME, so each scheduled re-check runs once, using the
     * stored pushEnabled.
     */
    private val lifecycleObserver = object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_RESUME) {
                source.lifecycle.removeObserver(this)
                checkPushSettings(pushEnabled)
            }
        }
    }

    /**
     * Posted on the main looper after 1000 ms. addLifecycleObserver then decides from the owner's
     * state at that moment.
     */
    private fun scheduleLifecycleCheck() {
        Handler(Looper.getMainLooper()).postDelayed({
            addLifecycleObserver()
        }, 1000)
    }

    /**
     * Only a STARTED owner gets the observer, which then fires on its next resume. Any other
     * state, including RESUMED, drops the re-check.
     */
    private fun addLifecycleObserver() {
        context.lifecycleOwner.lifecycle
                .run {
                    when (currentState) {
                        Lifecycle.State.STARTED -> {
                            addObserver(lifecycleObserver)
                        }
                        else -> Unit
                    }
                }
    }

    /**
     * Returns silently when no live activity exists, leaving pushEnabled unchanged. Otherwise it
     * stores the flag and forwards it to SubscribeUtil.
     */
    fun checkPushSettings(removeObserver: Boolean = true) {
        val activity: FragmentActivity = findActivity() ?: return
        pushEnabled = removeObserver
        SubscribeUtil.checkNotificationEnabled(activity, removeObserver) { enabled ->
            onPushSettingChecked(activity, enabled)
        }
    }

    /**
     * Inputs supplied by the host. lifecycleOwner must be a Fragment or FragmentActivity for
     * findActivity to return anything.
     */
    internal interface SubscribeContext {
        val lifecycleOwner: LifecycleOwner
        val subscribeLiveData: SubscribeCoupangLiveData
        val pageName: String
        val subscribeScenes: Int
    }

    companion object {

        const val EXTRA_SCENES = "extras_scenes"

        const val SCENES_CASHBACK = 1

        const val PAGE_CASHBACK = "live_cashback"
        const val PAGE_CASHBACK_DIALOG = "live_room_cashback"
    }
}
