/*
 * Drives the notification center screen, which shows its list as a web page. Attaching a view logs
 * a page view, clears the badge and, for a logged-in user, loads a URL carrying push state. As a
 * lifecycle observer it records the push setting on pause. On resume it resyncs only if
 * requestRefresh had flagged a trip to system settings. The model keeps the last known push state
 * and that flag, so the flag must be set before settings open and reset after the next resume.
 */
package com.telvilia.mobile.domain.notification.presenter

import android.content.res.Resources
import android.net.Uri
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.domain.notification.R
import com.telvilia.mobile.domain.notification.common.badge.CountBadgeHandler
import com.telvilia.mobile.domain.notification.common.module.INotificationInteractor
import com.telvilia.mobile.domain.notification.common.push.PushBehavior
import com.telvilia.mobile.domain.notification.model.NotificationCenterFragmentModel
import com.telvilia.mobile.domain.notification.model.interactor.INotificationLogInteractor
import com.telvilia.mobile.domain.notification.model.preference.NotificationCenterSharedPref
import com.telvilia.mobile.domain.notification.view.NotificationCenterFragmentView
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel

import kotlin.jvm.JvmStatic

class NotificationCenterFragmentPresenter(
    private val notificationLogInteractor: INotificationLogInteractor,
    private val deviceUser: DeviceUser,
    private val resources: Resources,
    private val pushBehavior: PushBehavior,
    private val notificationInteractor: INotificationInteractor
) : MvpBasePresenterModel<NotificationCenterFragmentView, NotificationCenterFragmentModel>(), View.OnClickListener, LifecycleObserver {

    /**
     * The initial model takes the push state at creation, which is the baseline that clearAndSync
     * compares against.
     */
    override fun createModel(): NotificationCenterFragmentModel =
        NotificationCenterFragmentModel(isNotificationEnabled = isPushEnabled())

    override fun isLoadMoreEnabled(): Boolean = false

    override fun attachView(view: NotificationCenterFragmentView) {
        super.attachView(view)

        notificationLogInteractor.logPageView(resources.getString(R.string.nc_view_notification))
        refreshBadgeAndList()
    }

    fun isPushEnabled(): Boolean = pushBehavior.isPushEnabled()

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        // Snapshot at pause, so the resume check compares against the state the user left the
        // screen with.
        updateModel(model().copy(isNotificationEnabled = pushBehavior.isPushEnabled()))
        view().onViewPaused()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        if (deviceUser.isLoggedIn) {
            view().hideLoginView()
            // True only after requestRefresh, so ordinary resumes skip the resync.
            if (model().isNotificationSystemToggled) {
                clearAndSync()
            }
            // The flag is reset on every logged-in resume so each settings trip is handled once. A
            // logged-out resume leaves it set.
            updateModel(model().copy(isNotificationSystemToggled = false))
        } else {
            view().showLoginView()
        }
    }

    // Resyncs when push was switched on while the user was away
    private fun clearAndSync() {
        val newPushEnabled = isPushEnabled()
        // Only a change from off to on triggers a resync. For example, false then true resyncs,
        // while true then false or an unchanged state only updates the model.
        if (model().isNotificationEnabled != newPushEnabled && newPushEnabled) {
            clearPushCallback()
            clearPushState()
            requestNotificationSync()
            view().reloadNotifications()
        }
        // Stored whatever the outcome, so the next comparison starts from the current setting.
        updateModel(model().copy(isNotificationEnabled = newPushEnabled))
    }

    override fun onClick(v: View?) {
        view().onViewClicked()
    }

    /**
     * Called when the user toggles notifications. Unlike clearAndSync, it skips clearPushState and
     * does not check for a change.
     */
    fun onNotificationToggled() {
        if (pushBehavior.isPushEnabled()) {
            clearPushCallback()
            requestNotificationSync()
            view().reloadNotifications()
        } else {
            view().showPushDisabledState()
        }
    }

    fun requestRefresh() {
        // The flag is set before settings open, so the ON_RESUME that follows the return can see
        // it.
        updateModel(model().copy(isNotificationSystemToggled = true))
        view().openNotificationSettings()
    }

    fun refreshBadgeAndList() {
        // The badge is zeroed and cleared even for logged-out users. The page loads only after
        // login.
        CountBadgeHandler.publishBadgeCount(0)
        view().clearBadge()
        if (deviceUser.isLoggedIn) {
            view().loadUrl(buildWebUrlForMember())
        }
    }

    private fun buildWebUrlForMember(): String =
        buildWebUrl(
            lastViewedAt = NotificationCenterSharedPref.getLastViewedAt(deviceUser.memberSrl),
            isNotificationEnabled = pushBehavior.isPushEnabled()
        )

    private fun clearPushCallback() {
        // Passing null sends the silent push without a result callback.
        pushBehavior.sendSilentPush(null)
    }

    private fun clearPushState() {
        pushBehavior.notifySent(null)
    }

    private fun requestNotificationSync() {
        notificationInteractor.loadNotifications(deviceUser.memberSrl)
    }

    companion object {
        @JvmStatic
        fun buildWebUrl(lastViewedAt: String, isNotificationEnabled: Boolean): String {
            // Passes a built-in default to getNotificationUrl along with the preference key.
            val baseUrl = NotificationCenterSharedPref.getNotificationUrl("https://notification-front-web.store.example/m/index")
            val isTraining = NotificationCenterSharedPref.isShowTraining()
            // Uri.Builder encodes each value. For example, lastViewedAt X with push on and
            // training off appends ?lastViewedAt=X&systemNoti=true&isShowTraining=false.
            val webUrl = Uri.parse(baseUrl)
                .buildUpon()
                .appendQueryParameter("lastViewedAt", lastViewedAt)
                .appendQueryParameter("systemNoti", isNotificationEnabled.toString())
                .appendQueryParameter("isShowTraining", isTraining.toString())
                .toString()
            return webUrl
        }
    }
}
