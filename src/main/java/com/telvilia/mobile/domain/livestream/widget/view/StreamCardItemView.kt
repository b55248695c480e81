/*
 * Renders one stream entity as a list card with a viewer or notice tag, cover image, notice date,
 * linked product, title, like and delivery badges and a subscribe toggle. bind fills every part
 * from the item and installs the click listeners. A card click opens the stream detail. A toggle
 * click first passes the login cross-action, then either confirms turning notifications off or
 * checks the system notification setting. It then updates the item's liveStartPushSwitchOpen and
 * reports the change through the stored viewEventSender as a ViewEvent.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.provider.Settings
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.design.internal.Utils
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewStreamCardItemBinding
import com.telvilia.mobile.domain.livestream.dto.StreamEntity
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.util.CrossAction
import com.telvilia.mobile.domain.livestream.util.CrossIntentUtils
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.applyText
import com.telvilia.mobile.domain.livestream.util.applyWrapContentLayoutParams
import com.telvilia.mobile.domain.livestream.util.getLiveStreamCode
import com.telvilia.mobile.domain.livestream.util.isNoticeContent
import com.telvilia.mobile.domain.livestream.util.isViewerInfoNeededContent
import com.telvilia.mobile.domain.livestream.util.openStreamDetail
import com.telvilia.mobile.domain.livestream.widget.commonlist.StreamGirdItem
import com.telvilia.mobile.foundation.util.version.VersionUtils
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.visibleOrGone
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.getDrawableCompat

class StreamCardItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), StreamGirdItem {

    /**
     * The layout is inflated with this view group as the parent on first access, so child views
     * exist only once binding is first read.
     */
    private val binding by LazyViewBindingProperty { viewGroup: ViewGroup ->
        ViewStreamCardItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup)
    }

    /**
     * Holds the sender from the latest bind; the dialog callbacks read it later, and with a null
     * sender their events are not sent.
     */
    var viewEventSender : ViewEventSender? = null

    init {
        applyWrapContentLayoutParams()
        // 16dp horizontal padding on each side and none vertically.
        setPadding(Utils.dpToPx(context, 16), 0, Utils.dpToPx(context, 16), 0)
    }

    /**
     * The sender is stored before the null check, so a null item still updates it but returns
     * without touching any child view or listener.
     */
    fun bind(item: StreamEntity?, viewEventSender: ViewEventSender?) {
        this.viewEventSender = viewEventSender
        if (null == item) return
        setViewerInfoTag(item)
        setStreamImage(item)
        setNoticeDate(item)
        setProductInfo(item)
        setTitle(item)
        setBottomBadges(item)
        setPushStatus(item)
        // Both listeners capture this item, so a later bind replaces them with ones for the new
        // item.
        setOnClickListener { openStreamDetail(item, this) }
        binding.notificationCbx.setOnClickListener { onPushButtonClick(this, item, it) }
    }

    /**
     * Only viewer-info and notice types get a logo and tag style set here; the logo is shown only
     * for the viewer-info type.
     */
    private fun setViewerInfoTag(item: StreamEntity) {
        // 조회수가 필요한 컨텐츠인경우 로고 / 조회수 표시
        if (isViewerInfoNeededContent(item.streamType)) {
                binding.liveLogo.visibleOrGone(true)
                // The bundled logo is played as a GIF, resized to 42 by 9 dp and center-cropped.
                ImageLoader.create().fromResource(R.drawable.gif_card_live_logo)
                    .resize(Dp.dpToPx(42, context), Dp.dpToPx(9, context))
                    .centerCrop()
                    .asGif()
                    .into(binding.liveLogo)
                binding.liveInfoTag.background =
                    context.getDrawableCompat(R.drawable.bg_live_info_tag)
                binding.liveInfoStripIcon.setImageResource(R.drawable.ic_fill_eye_white)
        } else if (isNoticeContent(item.streamType)) {
            binding.liveLogo.visibleOrGone(false)
            binding.liveLogo.setImageDrawable(null)
            binding.liveInfoTag.background =
                context.getDrawableCompat(R.drawable.bg_live_info_green_tag)
            binding.liveInfoStripIcon.setImageResource(R.drawable.ic_clock_white)
        }

        // Notice content always shows the fixed notice string; other types show viewerInfo.
        when (isNoticeContent(item.streamType)) {
            true -> binding.liveInfoText.setText(R.string.live_notice_tag)
            else -> binding.liveInfoText.applyText(item.viewerInfo)
        }
        // The tag stays visible for notice content even when viewerInfo is null or empty.
        binding.liveInfoTag.visibleOrGone(
            !item.viewerInfo.isNullOrEmpty()
                    || isNoticeContent(item.streamType)
        )
    }

    private fun setStreamImage(item: StreamEntity) {
        ImageLoader.create().fromUrl(item.streamImage)
            .placeholder(R.drawable.ic_live_loading)
            .centerCrop()
            .into(binding.streamImage)
    }

    private fun setTitle(item: StreamEntity) {
        binding.streamTitle.applyText(item.title)
    }

    private fun setNoticeDate(item: StreamEntity) {
        val noticeDate = item.noticeDate
        binding.bottomTitle.applyText(noticeDate?.date)
        binding.bottomSubtitle.applyText(noticeDate?.time)
    }

    private fun setProductInfo(item: StreamEntity) {
        // A missing product hides the image, title, description and discount views together.
        when (item.product) {
            null -> {
                binding.productImage.visibility = View.GONE
                binding.productTitle.visibility = View.GONE
                binding.productDescription.visibility = View.GONE
                binding.productDiscountRate.visibility = View.GONE
            }
            else -> {
                val product = item.product!!
                // The product image is resized to 48 by 48 dp and shows the loading placeholder
                // until the URL loads.
                val option = ImageLoader.create().fromUrl(product.image?.url)
                option.resize(Dp.toPx(context, 48), Dp.toPx(context, 48))
                option.placeholder(R.drawable.ic_live_loading)
                    .into(binding.productImage)
                binding.productImage.visibility = View.VISIBLE

                binding.productTitle.applyText(product.title)
                binding.productDescription.applyText(product.subTitle)
                // The first discount segment's size is set to 11 on the item's own data before
                // display, so the change persists across rebinds of the same item.
                product.discountRate?.getOrNull(0)?.let {
                    it.size = 11
                }
                binding.productDiscountRate.applyText(product.discountRate)
            }
        }
    }

    /**
     * Visibility is decided at once from the data, while the delivery badge bitmap arrives later
     * through the download listener.
     */
    private fun setBottomBadges(item: StreamEntity) {
        // Only the first text segment of the like badge is shown.
        val likeBadgeText = item.likeBadge?.text?.firstOrNull()?.text
        val isLikeBadgeVisible = !likeBadgeText.isNullOrEmpty()
        val isDeliveryBadgeVisible = !item.liveDeliveryBadge.isNullOrEmpty()
        if (isDeliveryBadgeVisible) {
            ImageLoader.with(context).fromUrl(item.liveDeliveryBadge)
                .asBitmap()
                .download(object : ImageDownLoadBitmapListener {
                    override fun onDownloadCompleted(bitmap: Bitmap?) {
                        // A null bitmap leaves the delivery badge image unchanged.
                        bitmap ?: return
                        setDeliveryBadgeBitmap(bitmap)
                    }
                })
        }
        binding.likeBadgeText.text = likeBadgeText
        binding.likeBadgeText.visibleOrGone(isLikeBadgeVisible)
        binding.likeBadgeImage.visibleOrGone(isLikeBadgeVisible)
        binding.deliveryBadgeImage.visibleOrGone(isDeliveryBadgeVisible)
        // The container is shown when either badge is visible.
        binding.bottomBadgeContainer.visibleOrGone(isLikeBadgeVisible || isDeliveryBadgeVisible)
    }

    /**
     * Scales the badge to a 14dp height and keeps the bitmap's aspect ratio, e.g. at density 3 the
     * height is 42px and a 120x40 bitmap gives a width of 42 × 3 = 126px.
     */
    private fun setDeliveryBadgeBitmap(bitmap: Bitmap) {
        val bitmapWidth = bitmap.width
        val bitmapHeight = bitmap.height
        // A zero width or height is skipped, which avoids dividing by a zero height.
        if (bitmapWidth > 0 && bitmapHeight > 0) {
            binding.deliveryBadgeImage.apply {
                val badgeHeight = Dp.dpToPx(14, context)
                val badgeWidth = (badgeHeight * (bitmapWidth.toFloat() / bitmapHeight)).toInt()
                layoutParams.height = badgeHeight
                layoutParams.width = badgeWidth
                setImageDrawable(BitmapDrawable(resources, bitmap))
            }
        }
    }

    /**
     * The toggle appears only for notice content whose push switch value is known; the item's
     * value sets its checked state, icon and label.
     */
    private fun setPushStatus(item: StreamEntity) {
        val isNeedNotificationStatus =
            item.liveStartPushSwitchOpen != null && isNoticeContent(item.streamType)
        if (isNeedNotificationStatus) {
            binding.notificationCbx.visibility = View.VISIBLE
            val isChecked = item.liveStartPushSwitchOpen ?: false
            binding.notificationCbx.isChecked = isChecked
            val imageId = if (binding.notificationCbx.isChecked) {
                R.drawable.icon_alarm_turn_on
            } else {
                R.drawable.icon_alarm_normal
            }
            val imageLeft = ContextCompat.getDrawable(context, imageId)
            // If the icon drawable cannot be resolved, the label and icon keep their previous
            // values.
            if (imageLeft != null) {
                binding.notificationCbx.text = resources.getString(
                    if (binding.notificationCbx.isChecked) {
                        R.string.receive_notification
                    } else {
                        R.string.subscribe
                    }
                )
                binding.notificationCbx.setCompoundDrawablesWithIntrinsicBounds(
                    imageLeft,
                    null,
                    null,
                    null
                )
            }
        } else {
            binding.notificationCbx.visibility = View.GONE
        }
    }

    private fun openStreamDetail(item: StreamEntity, view: View) {
        item.openStreamDetail(view.context)
    }

    /**
     * The branch is chosen from the toggle's checked state at the moment the login action runs; a
     * checked toggle leads to the turn-off confirmation and an unchecked one to subscribing. Each
     * branch records a tracking event with the displayed title and the item's identifiers.
     */
    private fun onPushButtonClick(view: View, item: StreamEntity, it: View) {
        CrossIntentUtils.runWithCrossAction(view.context, CrossAction.Login) { _ ->
            if (binding.notificationCbx.isChecked) {
                showTurnOffNotificationDialog(it, item)
                StreamTracker.trackNotificationCancelClick("streamerProfile", item.liveRoomBatchId,
                    binding.streamTitle.text.toString(), item.streamerUserId,
                    item.sign?.getLiveStreamCode(),
                    item.previewTime, item.feedsId)
            } else {
                StreamTracker.trackNotificationSubscribeClick("streamerProfile", item.liveRoomBatchId,
                    binding.streamTitle.text.toString(), item.streamerUserId,
                    item.sign?.getLiveStreamCode()
                    , item.previewTime, item.feedsId)
                handleNotificationSubscribe(it, item)
            }
        }
    }

    /**
     * Subscribing requires system notifications to be enabled. Otherwise a dialog offers the
     * notification settings, and the item and sender are left untouched.
     */
    private fun handleNotificationSubscribe(srcView: View, item: StreamEntity) {
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            // The item is marked subscribed before the event is sent, so a rebind from the same
            // item shows the toggle checked.
            item.liveStartPushSwitchOpen = true
            viewEventSender?.send(
                ViewEvent("CLICK_NOTIFICATION_TURN_OFF", srcView, item, -1).apply {
                    this.extras = mapOf(
                        "IS_SUBSCRIBE" to "true",
                        "LIVE_BATCH_ID" to item.liveRoomBatchId
                    )
                })
        } else {
            CommonDialog.createDialog(
                context,
                "",
                resources.getString(R.string.notification_system_setting_desc),
                resources.getString(R.string.notification_setting),
                resources.getString(R.string.str_close), ""
            ) { _, which ->
                if (DialogInterface.BUTTON_POSITIVE == which) {
                    // 세팅으로 이동
                    openNotificationSettings()
                }
            }.show()
        }
    }

    /**
     * Only the positive button clears the item's switch and sends the event; closing the dialog
     * changes nothing.
     */
    private fun showTurnOffNotificationDialog(view: View, item: StreamEntity) {
        CommonDialog.createDialog(
            context,
            resources.getString(R.string.turn_off_notification_title),
            resources.getString(R.string.turn_off_notification_desc),
            resources.getString(R.string.notification_release),
            resources.getString(R.string.str_close), ""
        ) { _, which ->
            if (DialogInterface.BUTTON_POSITIVE == which) {
                item.liveStartPushSwitchOpen = false
                viewEventSender?.send(
                    ViewEvent("CLICK_NOTIFICATION_TURN_OFF", view, item, -1).apply {
                        this.extras = mapOf(
                            "IS_SUBSCRIBE" to "false",
                            "LIVE_BATCH_ID" to item.liveRoomBatchId
                        )
                    }
                )
            }
        }.show()
    }

    /**
     * Opens the app's notification settings screen. Oreo and above pass the package through the
     * platform extra, while older versions pass the package and uid under plain string keys.
     */
    private fun openNotificationSettings() {
        val intent = Intent()

        if (VersionUtils.isOreoOrAbove()) {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("app_package", context.packageName)
            intent.putExtra("app_uid", context.applicationInfo.uid)
        }
        // The new-task flag lets the activity start from a context that may not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
