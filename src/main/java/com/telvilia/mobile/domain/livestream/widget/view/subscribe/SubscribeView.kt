/*
 * Shows a follow/notification button for a creator, vendor or program, and drives subscribing
 * through a presenter that reports results back through the contract callbacks. bindModel stores
 * the model and callback, then wires the login-gated click. The click either follows or toggles
 * notifications. A success callback shows a board or campaign dialog, and only its confirmation
 * writes the new flags into the model and redraws the button. A resume observer and the
 * permissionChecked flag retry the toggle after the user returns from enabling notification
 * permission.
 */
package com.telvilia.mobile.domain.livestream.widget.view.subscribe

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.push.SubscribeBoardDialog
import com.telvilia.mobile.domain.livestream.push.SubscribePushDialog
import com.telvilia.mobile.domain.livestream.push.SubscribeUtil
import com.telvilia.mobile.domain.livestream.store.SpLiveStore
import com.telvilia.mobile.domain.livestream.util.CrossAction
import com.telvilia.mobile.domain.livestream.util.CrossIntentUtils
import com.telvilia.mobile.domain.livestream.util.applyRippleForeground
import com.telvilia.mobile.domain.livestream.util.getActivity
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.foundation.mvp.MvpConstraintLayout
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.util.getColorStateListSafely
import com.telvilia.mobile.rds.units.SnackBar
import com.telvilia.mobile.rds.units.buttonLayout.NegativeButtonStyle
import com.telvilia.mobile.rds.units.buttonLayout.PositiveButtonStyle
import com.telvilia.mobile.rds.units.popup.CloseIconType
import com.telvilia.mobile.rds.units.popup.RdsFixDialogFragment
import com.telvilia.mobile.rds.units.popup.RdsPopup
import dagger.hilt.android.EntryPointAccessors
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Handlers read the model through `model?.let`, so anything that fires before bindModel does
 * nothing to the button.
 */
class SubscribeView @JvmOverloads constructor(
        context: Context, attr: AttributeSet? = null
) : MvpConstraintLayout<CreatorSubscribeContract.View, SubscribePresenter>(context, attr), CreatorSubscribeContract.View {

    /**
     * Korean-locale pattern used only as the fallback date in the campaign popup when the server
     * sends a blank operate time.
     */
    private val dateFormat = SimpleDateFormat("yyyy년 MM월 dd일 HH시 mm분", Locale.KOREA)
    /**
     * Set by bindModel and changed in place by applySubscribeState and onFollowSuccess; the click
     * branches and dialogs read these flags.
     */
    private var model: SubscribeModel? = null
    /**
     * Receives the follow, night-send and notify flags after each confirmed state change.
     */
    private var nightPushCallback: NightPushCallback? = null
    private var followButton: ContainerButton? = null
    // 알림 권한이 꺼져 있을 때 설정 후 onResume에서 알림 설정을 다시 시도하기 위한 플래그
    private var permissionChecked: Boolean = false
    /**
     * The layout is inflated into this view itself, so the button must be looked up after
     * inflation.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_subscribe, this, true)
        followButton = findViewById(R.id.follow_button)
        followButton?.applyRippleForeground()
        // The observer is registered only when the context resolves to an activity; otherwise the
        // post-permission retry never runs.
        context.getActivity()?.lifecycle?.addObserver(object: LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onActivityResume() {
                // 알림 권한 설정 화면에서 돌아온 경우 알림 설정을 다시 시도
                if (permissionChecked) {
                    // The toggle is inverted from the current model state, the same rule the
                    // button click uses.
                    model?.let {
                        toggleNotification(!it.isNightSendEnabled)
                    }
                    // The flag is cleared after one retry, so a later resume without a new
                    // permission prompt does not reopen the dialog.
                    permissionChecked = false
                }
            }
        })
    }

    /**
     * The network dependency comes from the application-level Hilt entry point, because a view is
     * not an injection target here.
     */
    override fun createPresenter(): SubscribePresenter {
        val entryPoint = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java)
        return SubscribePresenter(SubscribeInteractor(entryPoint.network))
    }

    /**
     * Called only from dialog confirmations, so the model and the button change only after the
     * user confirms. funcName is the id passed to the success callback and is sent to tracking. If
     * the model is null, nothing happens, including the callback.
     */
    private fun applySubscribeState(isSubscribed: Boolean, isNotifyEnable: Boolean, funcName: String) {
        model?.let { model ->
            model.isNightSendEnabled = isSubscribed
            model.isNotifyEnabled = isNotifyEnable
            // Rebinding redraws the button from the new flag and re-registers the click with the
            // updated model.
            bindModel(model, nightPushCallback)
            if (isSubscribed) {
                val message = when {
                    model.isProgram -> getLocalizedString(R.string.program_notification_is_set)
                    model.isCreator -> getLocalizedString(R.string.creator_notification_is_set)
                    else -> getLocalizedString(R.string.vendor_notification_is_set)
                }

                showToast(message)
                val sourcePageName = model.sourcePagename
                val liveId = this.model?.roomId
                // liveNumber falls back to -1 when the model has no timeStamp.
                val liveNumber = this.model?.timeStamp
                val sourceTitle = model.sourceTitle

                StreamTracker.sendSubscribeCreator(
                        shopId = sourceTitle,
                        shopName = funcName,
                        subscribed = isNotifyEnable,
                        contentName = sourcePageName,
                        liveType = liveId,
                        liveNumber = liveNumber ?: -1L,
                        sourceUrl = model.sourceUrl,
                        campaignId = if (model.targetType == "PROGRAM") funcName else "")
            } else {
                val message = when {
                    model.isProgram -> getLocalizedString(R.string.program_notification_is_clear)
                    model.isCreator -> getLocalizedString(R.string.notification_is_clear)
                    else -> getLocalizedString(R.string.vendor_notification_is_clear)
                }

                showToast(message)
                StreamTracker.sendUnsubscribeCreator(
                        shopId = model.sourceTitle,
                        shopName = funcName,
                        contentName = model.sourcePagename,
                        campaignId = if (model.targetType == "PROGRAM") funcName else ""
                )
            }

            // isFollowed is passed through unchanged, because subscribing does not alter follow
            // state.
            nightPushCallback?.onCallback(model.isFollowed, isSubscribed, isNotifyEnable)
        }
    }

    /**
     * Can be called again with the same object to refresh the view, which is how
     * applySubscribeState and onFollowSuccess redraw.
     */
    fun bindModel(model: SubscribeModel, callback: NightPushCallback?) {
        this.model = model
        this.nightPushCallback = callback
        // Passes the room id to the presenter before any request can be made from the click.
        presenter.keepRoomIdIfExist(model.roomId)
        updateSubscribeStatus(model.isNightSendEnabled)
        followButton?.let { button ->
            ClickHookDispatcher.setOnClickListener(button) {
                // Every click first goes through the login cross action, and the branch runs only
                // in its callback. Programs toggle directly, followed creators toggle, and
                // unfollowed targets are followed first.
                CrossIntentUtils.performCrossActionWithCallback(context, CrossAction.Login) {
                    if (model.isProgram) {
                        this.model?.let { toggleNotification(!it.isNightSendEnabled) }
                    } else if (model.isFollowed) {
                        this.model?.let { toggleNotification(!it.isNightSendEnabled) }
                    } else {
                        // !model.isFollowed is always true in this branch, so this only follows.
                        // onFollowSuccess then opens the notification flow.
                        presenter.followCreator(model.targetId, !model.isFollowed)
                    }
                }
            }
        }
    }

    /**
     * The completed state, icon, tint and label all follow the night-send flag. The label also
     * changes with isSubscribed, so both flags pick one of four strings.
     */
    private fun updateSubscribeStatus(isNightSendEnabled: Boolean) {
        followButton?.apply {
            isCompleted = isNightSendEnabled
            if (isNightSendEnabled) {
                setStartIconResource(R.drawable.icon_alarm_20_checked)
                setStartIconTintColor(this@SubscribeView.context.getColorStateListSafely(R.color.rds_bluegray_800))
                text = if (model?.isSubscribed == true) getLocalizedString(R.string.receive_msg) else getLocalizedString(R.string.receive_notification)
            } else {
                setStartIconResource(R.drawable.icon_alarm_20_normal)
                setStartIconTintColor(this@SubscribeView.context.getColorStateListSafely(R.color.rds_blue_600))
                text = if (model?.isSubscribed == true) getLocalizedString(R.string.get_news) else getLocalizedString(R.string.subscribe)
            }
        }
    }

    /**
     * true starts subscribing and false asks to confirm turning it off. In both cases the
     * presenter is called only from a dialog button, never directly.
     */
    private fun toggleNotification(isChecked: Boolean) {
        if (isChecked) {
            // The permission check reports through a callback. When push is off, no request is
            // sent; the flag is set so the resume observer repeats this call.
            SubscribeUtil.checkNotificationEnabled(context) { isPushEnable ->
                if (isPushEnable) {
                    SubscribePushDialog.create(
                            fragmentManager = context.getActivity()?.supportFragmentManager,
                            pushCallback = object : SubscribePushDialog.SubscribePushCallback {
                                // The dialog reports the user's night-push choice. isNotifyEnabled
                                // is sent as isChecked, which is always true on this path.
                                override fun onReceivePushInNight(isNightPush: Boolean) {
                                    model?.let {
                                        if (it.isProgram) {
                                            // Programs use a separate endpoint that also takes a
                                            // fixed source label and the stored subscribe source.
                                            presenter.subscribeProgram(it.targetId, isNightPush, isChecked, "streamerProfile", SpLiveStore.getSubscribeSource())
                                        } else {
                                            presenter.subscribeCreator(
                                                    creatorId = it.targetId,
                                                    isNightSendEnabled = isNightPush,
                                                    isNotifyEnabled = isChecked)
                                        }
                                    }
                                }
                            },
                            deliveryAmount = model?.campaign?.deliveryAmount ?: "",
                            isSubscribe = model?.isSubscribed ?: false,
                            showTooltip = model?.campaign?.showTooltip == true,
                            isTravel = model?.isProgram == true
                    )
                } else {
                    this.permissionChecked = true
                }
            }

        } else {
            // Confirmation popup for turning notifications off. Closing it changes nothing.
            val unsubscribePopup = RdsPopup.DefaultBuilder().apply {
                setTitle(getLocalizedString(R.string.turn_off_notification_title))
                setNegativeButtonStyle(NegativeButtonStyle.OUTLINE_GRAY)
                setNegativeButtonText(getLocalizedString(R.string.str_close))
                setNegativeButtonClickListener { _, popup ->
                    popup.dismiss()
                }
                // Subscribed targets get a custom body layout, and others get a plain message.
                if (model?.isSubscribed == true) {
                    val view = LayoutInflater.from(context).inflate(R.layout.popup_body_coumall_vendor_cancel, null)
                    setContentView(view)
                } else {
                    setMessage(getLocalizedString(R.string.turn_off_creator_notification_desc))
                }

                setPositiveButtonStyle(PositiveButtonStyle.OUTLINE_BLUE)
                setPositiveButtonText(getLocalizedString(R.string.notification_release))
                // Turning off sends false for both night-send and notify, with the endpoint chosen
                // the same way as for subscribing.
                setPositiveButtonClickListener { _, popup ->
                    model?.let {
                        if (it.isProgram){
                            presenter.subscribeProgram(it.targetId, false, false, "streamerProfile", SpLiveStore.getSubscribeSource())
                        } else{
                            presenter.subscribeCreator(it.targetId, false, false)
                        }
                    }
                    popup.dismiss()
                }
            }
            RdsFixDialogFragment.show(unsubscribePopup.build(), context)
        }
    }

    /**
     * unit runs only when the user presses the popup's single button, which is labelled as a
     * confirm button.
     */
    private fun showCampaignSubscribePopup(dateString: String, unit: () -> Unit) {
        // A blank server date is replaced by the current time in dateFormat. For example, an empty
        // operateTime shows the moment the popup opens.
        val dateString = if (dateString.isNotBlank()) dateString else dateFormat.format(Date())
        val popupBody = LayoutInflater.from(context)
                .inflate(R.layout.popup_body_campaign_subscribe, null).apply {

                    this?.findViewById<TextView>(R.id.text_date)?.apply {
                        text = getLocalizedString(
                                R.string.push_board,
                                dateString,
                                getLocalizedString(R.string.agree_receive_travel_recommendation)
                        )
                    }
                    // The campaign title and body are filled only when the model has a campaign.
                    // Otherwise those views keep their layout text.
                    model?.campaign?.let { campaign ->
                        findViewById<TextView>(R.id.text_campaign_title)?.apply {
                            text = getLocalizedString(R.string.receive_notification_will_get_money, campaign.deliveryAmount)
                        }

                        findViewById<TextView>(R.id.text_campaign_body)?.apply {
                            text = getLocalizedString(R.string.travel_campaign_desc, campaign.deliveryTimeStr, campaign.activityTimeStr)
                        }
                    }
                    findViewById<TextView>(R.id.text_bottom)?.apply {
                        text = getLocalizedString(R.string.push_info)
                    }

                }

        val popup = RdsPopup.DefaultBuilder().apply {
            setContentView(popupBody)
            // The close icon is removed, leaving the button as the popup's only close action.
            setCloseIconType(CloseIconType.NONE)
            setNegativeButtonStyle(NegativeButtonStyle.OUTLINE_GRAY)
            setNegativeButtonText(getLocalizedString(R.string.str_confirm))
            // The state is applied before the toast, so the button is already redrawn when the
            // message shows.
            setNegativeButtonClickListener { _, popup ->
                unit()
                showToast(getLocalizedString(R.string.coupang_live_recommendation_has_been_set))
                popup.dismiss()
            }
        }

        RdsFixDialogFragment.show(popup.build(), context)
    }

    override fun onSubscribeCreatorSuccess(streamerId: String, isNightSendEnabled: Boolean, isNotifyEnabled: Boolean, operateTime: String) {
        // A campaign with a tooltip plus night-send enabled gets the campaign popup instead of the
        // board dialog.
        if (model?.campaign?.showTooltip == true && isNightSendEnabled) {
            showCampaignSubscribePopup(operateTime) {
                applySubscribeState(isNightSendEnabled, isNotifyEnabled, streamerId)
            }
        } else {
            // The board type is picked in order. With a tooltip campaign and night-send off, the
            // result is 7. With no tooltip and night-send on, it is 4. Otherwise it is 6.
            val viewType = when {
                model?.campaign?.showTooltip == true -> 7
                isNightSendEnabled -> 4
                else -> 6
            }

            // The state is applied only in onConfirm, so it is not applied until the dialog is
            // confirmed.
            SubscribeBoardDialog.show(
                    context.getActivity()?.supportFragmentManager,
                    viewType,
                    object : SubscribeBoardDialog.BoardCallBack {
                        override fun onConfirm() {
                            applySubscribeState(isNightSendEnabled, isNotifyEnabled, streamerId)
                        }
                    },
                    isSubscribe = model?.isSubscribed ?: false
            )
        }
    }

    override fun onSubscribeProgramSuccess(programId: String, isNightSendEnabled: Boolean, isNotifyEnabled: Boolean, operateTime: String){
        // Programs use their own pair of board types: 10 with night-send and 11 without.
        val viewType = if (isNightSendEnabled) 10 else 11
        SubscribeBoardDialog.show(
                context.getActivity()?.supportFragmentManager,
                viewType,
                object : SubscribeBoardDialog.BoardCallBack {
                    override fun onConfirm() {
                        applySubscribeState(isNightSendEnabled, isNotifyEnabled, programId)
                    }
                },
                isSubscribe = model?.isSubscribed ?: false
        )
    }

    /**
     * A follow change resets both notification flags to false, because a fresh follow starts
     * unsubscribed and an unfollow drops notifications.
     */
    override fun onFollowSuccess(isFollowed: Boolean) {
        model?.let {
            it.isFollowed = isFollowed
            it.isNightSendEnabled = false
            it.isNotifyEnabled = false
            bindModel(it, nightPushCallback)

            // On a new follow, the follow is tracked and the subscribe flow opens at once. After
            // the reset above, !isNightSendEnabled is true, so the toggle takes the subscribe
            // path.
            if (isFollowed) {
                StreamTracker.followStream(
                        campaignId = null,
                        contentName = it.sourceTitle
                ) {
                    setStreamerUserId(it.targetId)
                    setStreamerNickName(it.sourcePagename)
                    setLiveBatchId(this@SubscribeView.model?.roomId)
                    setLiveType(this@SubscribeView.model?.timeStamp)
                }

                model?.let { toggleNotification(!it.isNightSendEnabled) }
            }
        }

        // Unlike applySubscribeState, this runs even when no model is bound, reporting both
        // notification flags as false.
        nightPushCallback?.onCallback(isFollowed, isNightSend = false, isNotifyEnabled = false)
    }

    /**
     * Errors get a red attention icon. Both cases anchor the snackbar to this view.
     */
    override fun showToast(message: String?, isError: Boolean) {
        if (isError) {
            SnackBar.make(this).setText(message).setIcon(R.drawable.rds_ic_attention_filled_red).show()
        } else {
            SnackBar.make(this).setText(message).show()
        }
    }

    /**
     * Triggers the same login-gated click handler as a user tap. It does nothing before the button
     * is found.
     */
    fun performFollowClick() {
        followButton?.performClick()
    }

    /**
     * Invoked after a confirmed subscribe change or a follow result, carrying the flags now stored
     * in the model.
     */
    interface NightPushCallback {
        fun onCallback(isFollowed: Boolean, isNightSend: Boolean, isNotifyEnabled: Boolean)
    }
}
