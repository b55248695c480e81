/*
 * Shows a preview card for an upcoming live stream from a LiveWidgetEntity and handles taps on the
 * card and on its alarm area. bindEntity is the entry point. It sets up the click listeners, loads
 * the cover image, fills the text and badge views, and styles the alarm checkbox from
 * liveStartPushSwitchOpen. A tap on the alarm runs after a login step. It then either asks the
 * user to confirm turning notifications off, or subscribes after checking that notifications are
 * enabled. Both paths change the entity's flag and call the proxy, but they do not restyle
 * cbAlarm; that happens in bindEntity.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewCoupangPickDetailItemBinding
import com.telvilia.mobile.domain.livestream.dto.LiveWidgetEntity
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.push.SubscribeUtil
import com.telvilia.mobile.domain.livestream.scopedmodule.LiveStreamProxy
import com.telvilia.mobile.domain.livestream.util.CrossAction
import com.telvilia.mobile.domain.livestream.util.CrossIntentUtils
import com.telvilia.mobile.domain.livestream.util.applyRippleForeground
import com.telvilia.mobile.domain.livestream.util.bindBadges
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.domain.livestream.util.joinTexts
import com.telvilia.mobile.domain.livestream.util.setInteractionText
import com.telvilia.mobile.domain.livestream.util.setTextOrHide
import com.telvilia.mobile.domain.livestream.util.viewBindingViewGroup
import com.telvilia.mobile.domain.livestream.widget.commonlist.StreamGirdItem
import com.telvilia.mobile.duplo.ModuleManager
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.getColorSafely

/**
 * 라이브 스트림 위젯 : 미리보기 카드 뷰
 */
class CoupangPickDetailPreviewCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), StreamGirdItem {

    /**
     * Set by the owner. If it is null, alarm taps still change the entity flag but make no proxy
     * call.
     */
    var lazyLiveStreamProxy: Lazy<LiveStreamProxy>? = null

    // binding
    private val binding: ViewCoupangPickDetailItemBinding by viewBindingViewGroup(ViewCoupangPickDetailItemBinding::inflate)
    /**
     * Looked up once in init and may stay null. Card taps then skip navigation but still log the
     * click.
     */
    private var schemeHandler: SchemeHandler? = null

    init {
        // ripple effect
        applyRippleForeground()

        // The nullable cast keeps a null lookup result as null.
        schemeHandler = ModuleManager.get<Any>(CommonModule.SCHEME_HANDLER) as SchemeHandler?
    }

    /**
     * 카드 터치 이벤트
     */
    private fun setCardClickListener(liveWidgetEntity: LiveWidgetEntity) {
        // Each bindEntity sets a new listener that captures that entity. Taps on the product list
        // reach it too, through performClick.
        ClickHookDispatcher.setOnClickListener(this, View.OnClickListener {

            schemeHandler?.handleUrl(context, liveWidgetEntity.requestUri)

            // 클릭 로그
            StreamTracker.trackClick(liveWidgetEntity.bypass?.clickSchemas, true)
        })
    }

    /**
     *  알림버튼 터치 이벤트
     */
    private fun setAlarmClickListener(liveWidgetEntity: LiveWidgetEntity) {
        // The checked state of cbAlarm, set in bindEntity, picks the direction: checked opens the
        // turn-off dialog, unchecked subscribes. The channel comes from the first click schema's
        // mandatory map and is null if any part is missing.
        ClickHookDispatcher.setOnClickListener(binding.alarmContainer, View.OnClickListener { clickedView ->
            CrossIntentUtils.runAfterAction(context, CrossAction.Login) { isResuming ->
                // 클릭 로그
                val channel = liveWidgetEntity.bypass?.clickSchemas?.firstOrNull()?.mandatory?.get("channel")?.toString()

                if (binding.cbAlarm.isChecked) {
                    // The unsubscribe click is logged when the dialog opens, so it is logged even
                    // if the user then closes the dialog.
                    showUnsubscribeDialog(clickedView, liveWidgetEntity)
                    StreamTracker.trackUnsubscribeClick(liveWidgetEntity.pageName, liveWidgetEntity.liveRoomBatchId, liveWidgetEntity.title, liveWidgetEntity.streamerUserId.toString(), null, liveWidgetEntity.previewTime, liveWidgetEntity.feedsId, channel)
                } else {
                    subscribeAlarm(clickedView, liveWidgetEntity)
                    StreamTracker.trackSubscribeClick(liveWidgetEntity.pageName, liveWidgetEntity.liveRoomBatchId, liveWidgetEntity.title, liveWidgetEntity.streamerUserId.toString(), null, liveWidgetEntity.previewTime, liveWidgetEntity.feedsId, channel)
                }
            }
        })
    }

    /**
     * Also sets cbAlarm's text color, so the color changes even when the drawable lookup returns
     * null. On gives the bluegray 800 outline icon, off gives the blue 600 filled icon.
     */
    private fun createAlarmDrawable(on: Boolean): Drawable? {
        val drawable = if (on) {
            binding.cbAlarm.setTextColor(context.getColorSafely(R.color.rds_bluegray_800))
            ContextCompat.getDrawable(context, R.drawable.rds_ic_alarm_on_outline)?.apply {
                setTint(context.getColorSafely(R.color.rds_bluegray_800))
                // Bounds of 12dp square are set because setCompoundDrawables uses the drawable's
                // own bounds.
                setBounds(0, 0, Dp.toPixels(12, context), Dp.toPixels(12, context))
            }
        } else {
            binding.cbAlarm.setTextColor(context.getColorSafely(R.color.rds_blue_600))
            ContextCompat.getDrawable(context, R.drawable.rds_ic_alarm_fill)?.apply {
                setTint(context.getColorSafely(R.color.rds_blue_600))
                setBounds(0, 0, Dp.toPixels(12, context), Dp.toPixels(12, context))
            }
        }
        return drawable
    }

    private fun subscribeAlarm(view: View, liveWidgetEntity: LiveWidgetEntity) {
        // The flag and the proxy change only when notifications are enabled; otherwise this tap
        // changes nothing.
        SubscribeUtil.checkNotificationEnabled(context) { enabled ->
            if (enabled) {
                liveWidgetEntity.liveStartPushSwitchOpen = true
                lazyLiveStreamProxy?.value?.clickAlarm(view.id, liveWidgetEntity.liveRoomBatchId, true)
            }
        }
    }

    /**
     * Only the positive button turns the alarm off. Close or dismiss leaves the flag on.
     */
    private fun showUnsubscribeDialog(view: View, liveWidgetEntity: LiveWidgetEntity) {
        TouchHookDispatcher.showDialog(CommonDialog.createAlert(context,
                                                                resources.getString(R.string.turn_off_notification_title),
                                                                resources.getString(R.string.turn_off_notification_desc),
                                                                resources.getString(R.string.notification_release),
                                                                resources.getString(R.string.str_close),
                                                                "") { _, which ->
            if (DialogInterface.BUTTON_POSITIVE == which) {
                liveWidgetEntity.liveStartPushSwitchOpen = false
                lazyLiveStreamProxy?.value?.clickAlarm(view.id, liveWidgetEntity.liveRoomBatchId, false)
            }
        })
    }

    /**
     * Call once for each entity shown. The listeners are set again, so a reused view sends taps to
     * the new entity.
     */
    fun bindEntity(entity: LiveWidgetEntity) {
        with(entity) {

            setCardClickListener(this)

            setAlarmClickListener(this)

            ImageLoader.requesterFromContext(context)
                .load(streamImage)
                .placeholder(R.drawable.list_loadingimage_hc)
                .centerCrop()
                .into(binding.ivLiveCover, LatencyManager.create().wrapListenerForImage("live_widget_cover", streamImage, binding.ivLiveCover))
            // Shown only when showPreviewIcon is exactly true; null hides the badge container.
            binding.llTopBadgeContainer.setVisible(entity.showPreviewIcon == true)
            binding.tvPreviewDate.setTextOrHide(noticeDate?.date.joinTexts())
            binding.tvPreviewTime.setTextOrHide(noticeDate?.time.joinTexts())
            binding.tvLiveTitle.setTextOrHide(this.title)
            binding.badgeLayout.bindBadges(this.badges)
            // A null productList counts as 0 products.
            binding.tvProductCount.text = R.string.live_product_total_count.getLocalizedString(productList?.size ?: 0) // 상품 전체 개수

            // A tap in the product list is passed on as a tap on the whole card.
            binding.productListView.setProductList(productList) {
                performClick()
            }

            // A null flag is treated as off.
            val isAlarmOn = liveStartPushSwitchOpen ?: false
            binding.cbAlarm.isChecked = isAlarmOn
            // If the drawable is null, the text, icon and background keep their earlier values,
            // while isChecked already holds the new state.
            createAlarmDrawable(isAlarmOn)?.let { drawable ->
                binding.cbAlarm.text = resources.getString(if (isAlarmOn) R.string.receive_notification else R.string.subscribe)
                binding.cbAlarm.setCompoundDrawables(drawable, null, null, null)
                // The background follows the same on/off choice as the icon and text: bluegray 500
                // when on, blue 600 when off.
                binding.alarmContainer.setBackgroundResource(if (isAlarmOn) R.drawable.shape_bg_bluegray_500 else R.drawable.shape_bg_blue_600)
            }

            binding.tvActivityFlag.setInteractionText(activityFlag?.interactionText)
        }
    }
}
