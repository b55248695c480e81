/*
 * Shows a follow button and, once the creator is followed, a notification toggle, and drives both
 * through SubscribePresenter. bindModel stores the SubscribeModel, redraws both buttons from it
 * and installs click handlers. The presenter success callbacks change that same model and call
 * bindModel again, so the buttons keep following the model's fields. Turning notifications on
 * first checks notification permission. If permission is missing, pendingPermission is set so that
 * the next resume of the host activity reruns the check. Results go to the host through
 * NightPushCallback and are shown as snackbars.
 */
package com.telvilia.mobile.domain.livestream.widget.view.subscribe

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckedTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.push.SubscribeBoardDialog
import com.telvilia.mobile.domain.livestream.push.SubscribePushDialog
import com.telvilia.mobile.domain.livestream.push.SubscribeUtil
import com.telvilia.mobile.domain.livestream.util.applyRippleForeground
import com.telvilia.mobile.domain.livestream.util.findActivity
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.foundation.mvp.MvpConstraintLayout
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.units.SnackBar
import dagger.hilt.android.EntryPointAccessors

/**
 * 크리에이터 팔로우 뷰
 */
class CreatorSubscribeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MvpConstraintLayout<CreatorSubscribeContract.View, SubscribePresenter>(context, attrs),
    CreatorSubscribeContract.View {

    /**
     * Reports the follow state and the two notification flags after each successful follow or
     * subscribe change.
     */
    interface NightPushCallback {
        fun onCallback(isFollow: Boolean, isNightPush: Boolean, isPush: Boolean)
    }

    private val followButton: ContainerButton?
    private val subscribeButton: CheckedTextView?

    private var subscribeModel: SubscribeModel? = null
    /**
     * Set when the permission check reports no permission. It is consumed once, on the next
     * activity resume.
     */
    private var pendingPermission = false
    private var nightPushCallback: NightPushCallback? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_creator_subscribe, this, true)
        followButton = findViewById(R.id.follow_button)
        followButton?.applyRippleForeground()
        subscribeButton = findViewById(R.id.subscribe_button)
        subscribeButton?.applyRippleForeground()

        // The observer is attached to the activity's lifecycle, not to the view. If no activity is
        // found, nothing is registered and pending retries never run.
        findActivity(context)?.lifecycle?.addObserver(object : LifecycleObserver {

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onActivityResume() {
                if (pendingPermission) {
                    subscribeModel?.run {
                        // Retries with the inverse of the current night-send flag, the same
                        // argument the subscribe button's click handler uses.
                        checkSubscribePermission(!nightSendEnabled)
                    }
                    pendingPermission = false
                }
            }
        })
    }

    /**
     * The host calls this, and so do the success callbacks after they change the model. Each call
     * re-reads followed and nightSendEnabled to redraw both buttons.
     */
    fun bindModel(model: SubscribeModel, callback: NightPushCallback?) {
        subscribeModel = model
        nightPushCallback = callback
        presenter.keepRoomIdIfExist(model.roomId)
        updateFollowButton(model.followed)
        updateSubscribeStatus(model.nightSendEnabled)

        followButton?.let { button ->
            ClickHookDispatcher.setOnClickListener(button) {
                // model.followed is read at click time. onFollowSuccess changes this same object,
                // so the next click requests the opposite of the new state.
                presenter.followCreator(model.targetId, !model.followed)
            }
        }

        subscribeButton?.let { button ->
            ClickHookDispatcher.setOnClickListener(button) {
                // Reads subscribeModel rather than the captured parameter, so a later bindModel
                // with another model takes effect.
                subscribeModel?.run {
                    checkSubscribePermission(!nightSendEnabled)
                }
            }
        }
    }

    /**
     * isPush true means the user is turning notifications on. false means turning them off, which
     * needs confirmation instead of permission.
     */
    private fun checkSubscribePermission(isPush: Boolean) {
        if (isPush) {
            SubscribeUtil.checkNotificationEnabled(
                context
            ) { hasPermission ->
                if (hasPermission) {
                    // The dialog's night-push answer is forwarded together with isPush, which is
                    // true on this path.
                    SubscribePushDialog.show(
                        findActivity(context)?.supportFragmentManager,
                        callback = object : SubscribePushDialog.SubscribePushCallback {
                            override fun onReceivePushInNight(isNightPush: Boolean) {
                                subscribeModel?.let {
                                    presenter.subscribeCreator(it.targetId, isNightPush, isPush)
                                }
                            }
                        }
                    )
                } else {
                    // Without permission no request is sent. The flag makes onActivityResume rerun
                    // this check the next time the activity resumes.
                    pendingPermission = true
                }
            }
        } else {
            // Only the positive button sends the request, with both flags false. Any other button
            // does nothing.
            CommonDialog.createAlert(
                context,
                resources.getString(R.string.turn_off_notification_title),
                resources.getString(R.string.turn_off_creator_notification_desc),
                resources.getString(R.string.notification_release),
                resources.getString(R.string.str_close),
                ""
            ) { _, which ->
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        subscribeModel?.let {
                            presenter.subscribeCreator(
                                it.targetId,
                                false,
                                false
                            )
                        }
                    }
                    else -> {
                    }
                }
            }.run { TouchHookDispatcher.showDialog(this) }
        }
    }

    /**
     * The checked state and alarm icon follow isPush. bindModel passes nightSendEnabled here, not
     * notifyEnabled.
     */
    private fun updateSubscribeStatus(isPush: Boolean) {
        subscribeButton?.run {
            isChecked = isPush
            if (isChecked) {
                setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        this@CreatorSubscribeView.context,
                        R.drawable.icon_alarm_20_checked
                    ), null, null, null
                )
            } else {
                setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        this@CreatorSubscribeView.context,
                        R.drawable.icon_alarm_20_normal
                    ), null, null, null
                )
            }
        }
    }

    /**
     * Besides the icon and label, this sets the subscribe button to show only while the creator is
     * followed. Notifications can therefore be toggled only for a followed creator.
     */
    private fun updateFollowButton(isFollow: Boolean) {
        followButton?.run {
            isCompleted = isFollow
            if (isFollow) {
                setStartIconResource(R.drawable.ic_icon_follow_yes_gray)
                text = this@CreatorSubscribeView.resources.getString(R.string.following_button_text)
            } else {
                setStartIconResource(R.drawable.ic_icon_follow_no_blue)
                text = this@CreatorSubscribeView.resources.getString(R.string.follow_button_text)
            }
            subscribeButton?.let {
                setVisible(it, isFollow)
            }
        }
    }

    // region : View callback implementation
    override fun onFollowSuccess(isFollow: Boolean) {
        // A follow change resets both notification flags to false before rebinding. After a new
        // follow, notifications appear off, and after an unfollow the toggle is hidden.
        subscribeModel?.run {
            followed = isFollow
            nightSendEnabled = false
            notifyEnabled = false
            bindModel(this, nightPushCallback)
            if (isFollow) {
                // Tracking uses targetId as the streamer id and sourcePagename as the nickname.
                // The snackbar shows the same page name.
                StreamTracker.sendFollowStreamer(null, sourceType) {
                    streamerUserId = targetId
                    streamerNickName = sourcePagename
                }
                showToast(context.getString(R.string.tips_followed_success, sourcePagename), false)
            } else {
                StreamTracker.sendUnfollowStreamer(null, sourceType) {
                    streamerUserId = targetId
                    streamerNickName = sourcePagename
                }
                showToast(context.getString(R.string.tips_unfollow_success, sourcePagename), false)
            }
        }

        // Runs even when no model is bound, and always reports both notification flags as false.
        nightPushCallback?.onCallback(isFollow, false, false)
    }

    override fun onSubscribeCreatorSuccess(
        streamerId: String,
        nightSendEnabled: Boolean,
        notifyEnabled: Boolean,
        operateTime: String
    ) {
        // Updating the model, rebinding, the snackbar, tracking and the host callback all happen
        // inside onConfirm. The integer argument is chosen by nightSendEnabled.
        SubscribeBoardDialog.show(findActivity(context)?.supportFragmentManager,
            if (nightSendEnabled) 4 else 6,
            object : SubscribeBoardDialog.BoardCallBack {
                override fun onConfirm() {
                    subscribeModel?.let { model ->
                        model.nightSendEnabled = nightSendEnabled
                        model.notifyEnabled = notifyEnabled
                        bindModel(model, nightPushCallback)

                        // nightSendEnabled, not notifyEnabled, decides between the set and cleared
                        // messages and between the subscribe and unsubscribe events.
                        if (nightSendEnabled) {
                            // isCreator selects the creator wording or the vendor wording of the
                            // message.
                            showToast(if (model.isCreator) {
                                getLocalizedString(R.string.creator_notification_is_set)
                            } else {
                                getLocalizedString(R.string.vendor_notification_is_set)
                            })
                            StreamTracker.sendSubscribeStreamer(
                                contentsType = model.sourceType,
                                streamerId = streamerId,
                                isAllow = notifyEnabled,
                                streamerName = model.sourcePagename,
                                programId = "",
                                liveId = -1L
                            )
                        } else {
                            showToast(if (model.isCreator) {
                                getLocalizedString(R.string.notification_is_clear)
                            } else {
                                getLocalizedString(R.string.vendor_notification_is_clear)
                            })
                            StreamTracker.sendUnsubscribeStreamer(
                                contentsType = model.sourceType,
                                streamerId = streamerId,
                                streamerName = model.sourcePagename
                            )
                        }
                        // Reports the model's current follow state along with the flags from the
                        // server result.
                        nightPushCallback?.onCallback(model.followed, nightSendEnabled, notifyEnabled)
                    }
                }
            }
        )
    }

    /**
     * Left empty: a program subscription result changes nothing in this view.
     */
    override fun onSubscribeProgramSuccess(
        programId: String,
        nightSendEnabled: Boolean,
        notifyEnabled: Boolean,
        operateTime: String
    ) {

    }
    // endregion

    // region : Injector implementation
    override fun createPresenter(): SubscribePresenter {
        // The network dependency comes from the application-level Hilt entry point, which is read
        // each time a presenter is created.
        return SubscribePresenter(SubscribeInteractor(
                EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).network))
    }

    override fun showToast(message: String?, isLong: Boolean) {
        val snackBar = SnackBar
                .obtain(this)
                .withText(message)

        // isLong only adds the red attention icon. It does not change how long the snackbar is
        // shown.
        if (isLong) {
            snackBar.withIcon(R.drawable.rds_ic_attention_filled_red).show()
        } else {
            snackBar.show()
        }
    }
    // endregion

}
