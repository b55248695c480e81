/*
 * Keeps the live room's manual push subscription state and drives the subscribe and unsubscribe
 * flows through dialogs and the injected interactor. updateManualPushStatus stores the calling
 * view in a soft reference and finds its FragmentActivity. It then either checks notification
 * permission and shows the night-push dialog, or shows a turn-off confirmation. The chosen dialog
 * calls the interactor, which reports back through the Callback methods: a success clears the
 * cached query result, records the new state, updates the view and shows a board dialog, while a
 * failure only shows a snackbar. isManualPushOpened prefers a fetched SubscriptionDto over the
 * local flag, and refreshManualPushOnce guards the status query with the refreshing flag.
 */
package com.telvilia.mobile.domain.livestream.liveroom

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.commonui.architecture.mvp.BasicDummyPresenter
import com.telvilia.mobile.commonui.architecture.mvp.BasicDummyView
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.livehome.model.SubscribeManualDto
import com.telvilia.mobile.domain.livestream.livehome.model.SubscriptionDto
import com.telvilia.mobile.domain.livestream.livehome.munualpush.ManualPushContract
import com.telvilia.mobile.domain.livestream.nickname.NicknameContract
import com.telvilia.mobile.domain.livestream.push.SubscribeBoardDialog
import com.telvilia.mobile.domain.livestream.push.SubscribePushDialog
import com.telvilia.mobile.domain.livestream.push.SubscribeUtil
import com.telvilia.mobile.domain.livestream.store.SpLiveStore
import com.telvilia.mobile.domain.livestream.util.contextToActivity
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.rds.units.SnackBar
import java.lang.ref.SoftReference

/**
 * manualPushOpened answers isManualPushOpened until a status query succeeds, and again after each
 * successful subscribe or unsubscribe.
 */
class LiveRoomDummyPresenter(
    private var manualPushOpened: Boolean, private val manualPushInteractor: ManualPushContract.Interactor
) : BasicDummyPresenter(), ManualPushContract.Callback, LiveRoomPresenter<BasicDummyView> {

    /**
     * Set by updateManualPushStatus; before that call, or once the view is reclaimed, view
     * updates, board dialogs and snackbars are silently skipped.
     */
    private var viewRef: SoftReference<NicknameContract.EditView>? = null

    /**
     * Last query result; cleared on every successful subscribe or unsubscribe so the local flag is
     * used until the next query.
     */
    private var subscription: SubscriptionDto? = null

    override fun isManualPushOpened(): Boolean {
        // Example: right after a successful unsubscribe, subscription is null, so this returns
        // false from manualPushOpened even if an earlier query reported true.
        return subscription?.switchOpen ?: manualPushOpened
    }

    override fun refreshManualPushOnce(queryBff: Boolean) {
        // && binds tighter than ||, so queryBff = true always queries, even while a query is in
        // flight; otherwise a query starts only when none is running and no result is cached, so
        // repeated calls cost one request.
        if (queryBff || !refreshing && subscription == null) {
            refreshing = true
            manualPushInteractor.queryManualPushStatus(this)
        }
    }

    override fun onQueryPushStatusSuccess(subscriptionDto: SubscriptionDto) {
        subscription = subscriptionDto
        // Besides caching the result, mirrors the fetched switch into SpLiveStore.
        SpLiveStore.setLiveNotificationOpened(subscriptionDto.switchOpen)
        refreshing = false
    }

    override fun onQueryPushStatusFailed(errorStr: String) {
        // Clears the guard so a later refreshManualPushOnce can retry; the cached subscription is
        // left as it was.
        refreshing = false
    }

    private var refreshing = false

    override fun onUnsubscribeManualPushSuccess(manualDto: SubscribeManualDto) {
        onSubscriptionChanged(false, manualDto)
    }

    override fun onUnsubscribeManualPushFailed(errorStr: String) {
        // Blank messages are dropped here, and showSnackBar drops them as well.
        if (errorStr.isNotBlank()) {
            showSnackBar(errorStr)
        }
    }

    override fun onSubscribeManualPushSuccess(manualDto: SubscribeManualDto) {
        onSubscriptionChanged(true, manualDto)
    }

    override fun onSubscribeManualPushFailed(errorStr: String) {
        if (errorStr.isNotBlank()) {
            showSnackBar(errorStr)
        }
    }

    /**
     * manualDto may be null, in which case the board dialog receives a null operateSuccessTime.
     */
    private fun onSubscriptionChanged(open: Boolean, manualDto: SubscribeManualDto?) {
        subscription = null
        manualPushOpened = open
        viewRef?.get()?.let { v ->
            v.updateSubscribeStatus(open)
            val boardActivity = getActivityFromView(v)
            boardActivity?.run {
                // The board dialog's type argument depends on open, and its onConfirm shows the
                // matching set or cancelled snackbar.
                supportFragmentManager?.let { fm ->
                    SubscribeBoardDialog.show(
                        fm, if (open) 3 else 5,
                        object : SubscribeBoardDialog.BoardCallBack {
                            override fun onConfirm() {
                                showSnackBar(
                                    if (open) getLocalizedString(R.string.coupang_live_recommendation_has_been_set)
                                    else getLocalizedString(R.string.coupang_live_recommendation_has_been_cancel)
                                )
                            }
                        }, manualDto?.operateSuccessTime)
                }
            }
        }
    }

    //{{ 订阅相关
    override fun updateManualPushStatus(opened: Boolean, view: NicknameContract.EditView) {
        // Stored before the activity lookup so later interactor callbacks can reach this view even
        // if this call returns early.
        viewRef = SoftReference(view)
        val activity = getActivityFromView(view) ?: return
        // Turning on first checks system notifications; if they are disabled, no dialog is shown
        // and nothing is subscribed.
        if (opened) {
            // 打开确认
            SubscribeUtil.checkNotificationEnabled(activity) { notificationEnabled ->
                if (notificationEnabled) {
                    showNightPushDialog(activity)
                }
            }
        } else {
            showTurnOffNotificationDialog(activity)
        }
    }

    private fun showNightPushDialog(activity: Activity) {
        (activity as? FragmentActivity)?.run {
            supportFragmentManager?.let { fm ->
                SubscribePushDialog.create(fm, true,
                    object : SubscribePushDialog.SubscribePushCallback {
                        override fun onReceivePushInNight(allowed: Boolean) {
                            // Subscribes with the user's night-push choice, reporting back to this
                            // presenter's callbacks.
                            manualPushInteractor.subscribeManualPush(allowed, null, null, this@LiveRoomDummyPresenter)
                        }
                    }
                )
            }
        }
    }

    private fun showTurnOffNotificationDialog(activity: Activity) {
        // 取消确认
        TouchHookDispatcher.showDialog(
            CommonDialog.createAlert(activity,
                getLocalizedString(R.string.turn_off_notification_title), // title
                getLocalizedString(R.string.turn_off_creator_notification_desc), // content
                getLocalizedString(R.string.notification_release),
                getLocalizedString(R.string.str_close),
                "",
                { _, which ->
                    when (DialogInterface.BUTTON_POSITIVE) {
                        // Only the positive button unsubscribes; the other button just dismisses.
                        which -> manualPushInteractor.unSubscribeManualPush(this@LiveRoomDummyPresenter)
                    }
                })
        )
    }
    //}}

    //{{ 工具方法
    private fun getActivityFromView(view: NicknameContract.EditView): FragmentActivity? {
        // Dialogs and plain views resolve through their context; a Fragment with no activity, or
        // any other EditView implementation, yields null, and callers then skip their UI work.
        return when (view) {
            is FragmentActivity -> view
            is Fragment -> view.activity
            is Dialog -> view.context?.contextToActivity()
            is View -> view.context?.contextToActivity()
            else -> null
        }
    }

    private fun showSnackBar(message: String?) {
        (viewRef?.get())?.run {
            // Because run is inline, this return leaves showSnackBar itself.
            if (message.isNullOrBlank()) return
            getActivityFromView(this)?.let { act ->
                val window = act.window
                // The snackbar is attached to the activity's decor view, whatever kind of EditView
                // requested it.
                val rootView = window.decorView as ViewGroup
                SnackBar.obtain(rootView).withText(message).show()
            }
        }
    }
    //}}

}
