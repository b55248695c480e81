/*
 * Renders a live-stream push-notification toggle from a SwitchEntity and turns clicks into alarm
 * on/off requests. setData draws the state through setPushStatus and applyGreenStyle, then
 * installs a click listener that first passes a login step and branches on the checkbox: checked
 * leads to a confirm dialog, unchecked to turnOnPush, which requires system notifications to be
 * enabled. Both paths write liveStartPushSwitchOpen on the same entity and call clickAlarm on
 * lazyLiveStreamProxy, which must be assigned before clicks for a request to be sent.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.SwitchPushViewBinding
import com.telvilia.mobile.domain.livestream.dto.SwitchEntity
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.scopedmodule.LiveStreamProxy
import com.telvilia.mobile.domain.livestream.util.CrossAction
import com.telvilia.mobile.domain.livestream.util.CrossIntentUtils
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.foundation.util.version.VersionUtils
import com.telvilia.mobile.rds.parts.util.getColorSafely

class PushStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Read only inside the click paths; while it is null the entity flag still changes but no
     * clickAlarm request goes out.
     */
    var lazyLiveStreamProxy: Lazy<LiveStreamProxy>? = null

    /**
     * The inflater lambda receives this view as its parent, so the layout's children end up inside
     * this ConstraintLayout.
     */
    private val binding: SwitchPushViewBinding by LazyViewBindingProperty(
        { viewGroup: ViewGroup -> SwitchPushViewBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup) }
    )

    /**
     * Must run after isChecked is set: checked picks the turned-on alarm icon with the
     * receive_notification label, unchecked the normal icon with the subscribe label, both tinted
     * white.
     */
    private fun applyGreenStyle() {
        binding.pushInfo.setBackgroundResource(R.drawable.shape_notification_green)
        binding.pushTitle.setTextColor(context.getColorSafely(R.color.rds_white))
        with(binding.notificationCbx) {
            ContextCompat.getDrawable(
                context,
                if (isChecked) R.drawable.icon_alarm_white_turn_on else R.drawable.icon_alarm_white_normal
            )
                ?.let {
                    // Label and icon change only when the drawable resolves; on null the previous
                    // text and icon stay.
                    text = resources.getString(
                        if (isChecked) {
                            R.string.receive_notification
                        } else {
                            R.string.subscribe
                        }
                    )
                    it.setTint(context.getColorSafely(R.color.rds_white))
                    setCompoundDrawablesWithIntrinsicBounds(it, null, null, null)
                }
            setBackgroundResource(R.drawable.shape_alarm_bg_green)
            setTextColor(context.getColorSafely(R.color.rds_white))
        }
    }

    // Opens this app's notification settings; older versions take the package and uid as separate extras.
    private fun openNotificationSettings() {
        val intent = Intent()
        if (VersionUtils.isAtLeastOreo()) {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
        } else {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("app_package", context.packageName)
            intent.putExtra("app_uid", context.applicationInfo.uid)
        }
        // Needed because context may not be an Activity, and starting an activity from a
        // non-Activity context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    private fun turnOnPush(v: View, entity: SwitchEntity) {
        // With notifications enabled the entity is marked on and the proxy gets true; with a null
        // batch id only the local flag changes. With notifications disabled the entity stays as is
        // and the user is only offered the settings screen.
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            entity.liveStartPushSwitchOpen = true
            entity.liveRoomBatchId?.let {
                lazyLiveStreamProxy?.value?.clickAlarm(v.id, it, true)
            }
        } else {
            TouchHookDispatcher.showDialog(CommonDialog.createAlert(
                context, "", resources.getString(R.string.notification_system_setting_desc),
                resources.getString(R.string.notification_setting),
                resources.getString(R.string.str_close), ""
            ) { _: DialogInterface, which: Int ->
                if (DialogInterface.BUTTON_POSITIVE == which) {
                    openNotificationSettings()
                }
            })
        }
    }

    /**
     * Only the positive button turns the alarm off; closing the dialog leaves
     * liveStartPushSwitchOpen unchanged.
     */
    private fun showTurnOffDialog(v: View, entity: SwitchEntity) {
        TouchHookDispatcher.showDialog(CommonDialog.createAlert(
            context,
            resources.getString(R.string.turn_off_notification_title),
            resources.getString(R.string.turn_off_notification_desc),
            resources.getString(R.string.notification_release),
            resources.getString(R.string.str_close),
            ""
        ) { _: DialogInterface, which: Int ->
            if (DialogInterface.BUTTON_POSITIVE == which) {
                entity.liveStartPushSwitchOpen = false
                entity.liveRoomBatchId?.let {
                    lazyLiveStreamProxy?.value?.clickAlarm(v.id, it, false)
                }
            }
        })
    }

    /**
     * A null switch flag hides the checkbox and leaves the title untouched. Otherwise, for
     * example, a false flag shows an unchecked box with the subscribe label, and the title is the
     * first text entry or empty.
     */
    private fun setPushStatus(entityData: SwitchEntity) {
        entityData.liveStartPushSwitchOpen?.let {
            binding.notificationCbx.visibility = View.VISIBLE
            binding.notificationCbx.isChecked = it
            binding.pushTitle.text = entityData.text?.getOrNull(0)?.text ?: ""
            applyGreenStyle()
        } ?: run {
            binding.notificationCbx.visibility = View.GONE
        }
    }

    /**
     * A null entity does nothing and keeps any earlier listener. Each non-null call replaces the
     * listener, whose branch reads isChecked when the login callback runs.
     */
    fun setData(entityData: SwitchEntity?) {
        entityData?.let {
            setPushStatus(it)
            ClickHookDispatcher.setOnClickListener(binding.notificationCbx) { v ->
                CrossIntentUtils.performCrossActionWithCallback(context, CrossAction.Login) { _ ->
                    if (binding.notificationCbx.isChecked) {
                        StreamTracker.logAlarmOffClick("noticeDetail",
                            entityData.liveRoomBatchId, entityData.liveBatchName, entityData.streamUserId, entityData.isFollow, entityData.previewTime, "")
                        showTurnOffDialog(v!!, it)
                    } else {
                        StreamTracker.logAlarmOnClick("noticeDetail",
                            entityData.liveRoomBatchId, entityData.liveBatchName, entityData.streamUserId, entityData.isFollow, entityData.previewTime, "")
                        turnOnPush(v!!, it)
                    }
                }
            }
        }
    }
}
