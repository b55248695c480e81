/*
 * Renders one compact live-stream card from a LiveWidgetEntity and adds a
 * subscribe-to-notification toggle and a coupon style on top of the base card binding. The init
 * block inflates the layout and keeps each child view; the base class reaches them through the
 * overridden view properties. On attach, the card reads the adapter's item count and switches
 * between two cover and product-image sizes. A tap on the alarm checkbox passes through a login
 * step. It then either opens a confirm dialog or checks system notification permission, updates
 * the entity's push flag and sends a ViewEvent to viewEventSender.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.commonui.widget.image.RoundedImageView
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewLiveWidgetCardSmallItemV1Binding
import com.telvilia.mobile.domain.livestream.dto.LiveProductVO
import com.telvilia.mobile.domain.livestream.dto.LiveWidgetEntity
import com.telvilia.mobile.domain.livestream.util.CrossAction
import com.telvilia.mobile.domain.livestream.util.CrossIntentUtils
import com.telvilia.mobile.domain.livestream.util.bindRatingInfo
import com.telvilia.mobile.domain.livestream.util.bindText
import com.telvilia.mobile.domain.livestream.util.isPreviewLive
import com.telvilia.mobile.domain.livestream.util.toDisplayText
import com.telvilia.mobile.foundation.util.version.VersionUtils
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.StarRating
import com.google.android.flexbox.FlexboxLayout

class LiveWidgetCardSmallViewV1 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LiveWidgetCardViewV1(context, attrs, defStyle) {
    /**
     * Starts true, so a first adjustCardSize call with more than two cards returns without
     * touching layout params. Only a count of two or fewer switches to the narrow sizes, and a
     * later count above two restores the wide ones.
     */
    private var wideLayout: Boolean = true
    private val coverMaskTop: View
    private val liveBadgeIcon: ImageView    //라이브 방송 icon
    private val stripIcon: ImageView        //라이브 유형 icon
    private val stripText: TextView         //라이브 유형 title
    private val playDurationText: TextView  //플레이 시간
    private val badgeLayout: FlexboxLayout  //뱃지 Container
    private val coverImage: RoundedImageView       //Cover 이미지
    private val liveRecommendIcon: ImageView  //라이브 추천 icon
    private val productImage: RoundedImageView //상품 이미지
    private val productTitle: TextView   //상품 title
    private val productDiscount: TextView //할인율
    private val productPrice: TextView
    private val productOriginalPrice: TextView
    private val liveTitle: TextView      //라이브 Title
    private val couponDiscount: TextView
    private val countdown: TextView
    private val deliverIcon: ImageView
    private val previewDate: TextView
    private val previewTime: TextView
    private val batchId: TextView
    /**
     * Public, unlike the other child views, so code outside this class can reach the alarm
     * checkbox.
     */
    val cbxNotification: CheckedTextView
    private val starRating: StarRating

    /**
     * When null, taps still change the entity's liveStartPushSwitchOpen, but no event leaves the
     * card.
     */
    var viewEventSender: ViewEventSender? = null
    var showDeliver: Boolean = false
    /**
     * Set to false to keep the layout's sizes; onAttachedToWindow then never calls adjustCardSize.
     */
    var needAdjustCardWidthDynamic: Boolean = true

    override val stripIconView: ImageView
        get() = stripIcon

    override val stripTextView: TextView
        get() = stripText

    override val productImageView: RoundedImageView
        get() = productImage

    override val countdownView: TextView
        get() = countdown

    override val productTitleView: TextView
        get() = productTitle

    override val productPriceView: TextView
        get() = productPrice

    override val productOriginalPriceView: TextView
        get() = productOriginalPrice

    override val productDiscountView: TextView
        get() = productDiscount

    override val tvPlayDuration: TextView
        get() = playDurationText

    override val starRatingView: StarRating
        get() = starRating

    override val liveRecommendView: ImageView
        get() = liveRecommendIcon

    override val liveTitleView: TextView
        get() = liveTitle

    override val couponDiscountView: TextView
        get() = couponDiscount

    override val liveBadgeView: ImageView
        get() = liveBadgeIcon

    override val liveBadges: FlexboxLayout
        get() = badgeLayout

    override val batchIdView: TextView
        get() = batchId

    override val coverView: RoundedImageView
        get() = coverImage

    override val coverMaskTopView: View
        get() = coverMaskTop

    override val deliverView: ImageView
        get() = deliverIcon

    fun getTvPreviewDate(): TextView {
        return previewDate
    }
    fun getTvPreviewTime(): TextView {
        return previewTime
    }

    init {
        // Inflating with this as parent attaches the card layout to this view. Every private view
        // field is assigned from the binding here, before any bind method can read it.
        val rootView = ViewLiveWidgetCardSmallItemV1Binding.inflate(LayoutInflater.from(context), this)
        coverImage = rootView.rivLiveCover
        coverMaskTop = rootView.vCoverMask
        liveBadgeIcon = rootView.ivLiveLogo
        stripIcon = rootView.ivLiveStrip
        stripText = rootView.tvLiveStrip
        playDurationText = rootView.tvPlayDuration
        badgeLayout = rootView.badgeLayout
        liveRecommendIcon = rootView.ivRecommendTag
        productImage = rootView.rivProduct
        productTitle = rootView.tvProductTitle
        productDiscount = rootView.tvDiscountRate
        productPrice = rootView.tvSalePrice
        productOriginalPrice = rootView.tvOriginalPrice
        liveTitle = rootView.tvLiveTitle
        couponDiscount = rootView.tvCouponTips
        countdown = rootView.tvLiveCountdown
        deliverIcon = rootView.ivDeliver
        previewDate = rootView.tvPreviewDate
        previewTime = rootView.tvPreviewTime
        cbxNotification = rootView.cbxNotification
        starRating = rootView.starRatingView
        batchId = rootView.tvBatchId

        // The safe call skips the 8 dp corner outline when the cover container is not found.
        findViewById<View>(R.id.cl_live_cover)?.let { setOutlineWithRadius(it, Dp.toPx(8, context)) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Falls back to 0 when the ancestor is not a RecyclerView or has no adapter, which skips
        // resizing entirely.
        val cardSize = (ancestorScrollView as? RecyclerView)?.adapter?.itemCount ?: 0
        if(cardSize > 0 && needAdjustCardWidthDynamic) {
            adjustCardSize(cardSize)
        }
    }

    override fun bindProducts(product: LiveProductVO?, productListSize: Int, productTotalCount: Int) {
        super.bindProducts(product, productListSize, productTotalCount)
        // Runs after the base product binding on the same product; a null product hands a null
        // rating info to bindRatingInfo.
        bindRatingInfo(starRatingView, product?.ratingInfo)
    }

    override fun bindData(data: LiveWidgetEntity, position: Int) {
        super.bindData(data, position)
        // These three steps run after super.bindData, so their changes to the shared views are
        // applied last.
        updateNotificationCheckbox(data.liveStartPushSwitchOpen, isPreviewLive(data.liveType))
        bindNotificationClick(data)
        bindNoticeAndCoupon(data)
    }

    private fun updateNotificationCheckbox(liveStartPushSwitchOpen: Boolean?, isPreview: Boolean) {
        // The checkbox shows only for a preview live whose push flag is known; a null flag hides
        // it even for previews.
        if (liveStartPushSwitchOpen != null && isPreview) {
            cbxNotification.visibility = View.VISIBLE
            cbxNotification.isChecked = liveStartPushSwitchOpen

            val drawable = if (cbxNotification.isChecked) {
                ContextCompat.getDrawable(context, R.drawable.icon_alarm_turn_on)
            } else {
                ContextCompat.getDrawable(context, R.drawable.icon_alarm_normal)
            }

            // Text and icon change only when the drawable resolves; otherwise the checkbox keeps
            // whatever text it last had.
            drawable?.let {
                cbxNotification.text = this.resources.getString(
                    if(cbxNotification.isChecked) {
                        R.string.receive_notification
                    } else {
                        R.string.subscribe
                    }
                )
                cbxNotification.setCompoundDrawablesWithIntrinsicBounds(it, null, null, null)
            }
        } else {
            cbxNotification.visibility = View.GONE
        }
    }

    /**
     * Card의 개수에 따른 카드 사이즈 조정
     */
    private fun adjustCardSize(cardSize: Int) {
        // Example: an adapter with 3 items gives true (wide, 140x210 dp cover); 2 items give false
        // (narrow, half-screen cover).
        val isInWideLayout = cardSize > 2

        // wideLayout is updated before the layout params are read, so an early return below still
        // records the new mode.
        if (isInWideLayout == wideLayout) return
        wideLayout = isInWideLayout

        val coverLayoutParams = findViewById<View>(R.id.cl_live_cover).layoutParams ?: return
        val productImageLayoutParams = productImage.layoutParams ?: return

        if (wideLayout) {
            coverLayoutParams.width = Dp.toPx(140, context)
            coverLayoutParams.height = Dp.toPx(210, context)

            productImageLayoutParams.width = Dp.toPx(40, context)
            productImageLayoutParams.height = Dp.toPx(40, context)
        } else {
            // Worked example: 1080 px screen at density 3 gives 44 dp = 132 px, so the width is
            // (1080 - 132) / 2 = 474 px.
            val widthCardCover = (context.resources.displayMetrics.widthPixels - Dp.toPx(44, context)).div(2.0f)
            // Keeps a 158:237 width-to-height ratio; for a 474 px width the height is 237 * 474 /
            // 158 = 711 px.
            val heightCardCover = 237 * widthCardCover / 158.0f

            coverLayoutParams.width = widthCardCover.toInt()
            coverLayoutParams.height = heightCardCover.toInt()

            productImageLayoutParams.width = Dp.toPx(48, context)
            productImageLayoutParams.height = Dp.toPx(48, context)
        }
    }

    private fun applyCouponStyle(couponDiscoutView: TextView, isPreview: Boolean) {
        val backgroundResId = if(isPreview) {
            R.drawable.shape_outline_coupon_discount_disapply
        } else {
            R.drawable.shape_live_card_ticket_bg
        }
        val leftDrawableResId = if(isPreview) {
            R.drawable.ic_coupon_tips
        } else {
            R.drawable.icon_ticket_green
        }
        couponDiscoutView.setBackgroundResource(backgroundResId)
        couponDiscoutView.setCompoundDrawablesWithIntrinsicBounds(leftDrawableResId, 0, 0, 0)

        // The span is built from the text already in the view, so the coupon text must be bound
        // before this call. The grey colour covers the whole string.
        if (isPreview) {
            val text = SpannableString.valueOf(couponDiscoutView.text)
            val textForegroundColorSpan = ForegroundColorSpan(this.context.resources.getColor(R.color.rds_bluegray_800))
            text.setSpan(textForegroundColorSpan, 0, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            couponDiscoutView.text = text
        }
    }

    private fun bindNotificationClick(streamEntity: LiveWidgetEntity) {
        // The lambda captures this bind's entity; because cards are rebound, each bind replaces
        // the listener with one for the new entity.
        cbxNotification.setOnClickListener { view ->
            // Runs after the login action completes
            CrossIntentUtils.runAfterAction(context, CrossAction.Login) {
                // isChecked is read only once the login action has run, and it reflects the last
                // bound push flag. This method never toggles the checkbox itself.
                if (cbxNotification.isChecked) {
                    confirmUnsubscribe(view, streamEntity)
                } else {
                    subscribeNotification(view, streamEntity)
                }
            }
        }
    }

    private fun openNotificationSettings() {
        val intent = Intent()
        if (VersionUtils.isOreoOrLater()) {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra("app_package", context.packageName)
            intent.putExtra("app_uid", context.applicationInfo.uid)
        }
        // Starting an activity from a Context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, and this view's context is not checked.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    private fun subscribeNotification(srcView: View, entity: LiveWidgetEntity) {
        val notificationManager = NotificationManagerCompat.from(context)
        // If the app's notifications are blocked at system level, nothing is sent and the entity
        // flag stays false. Only the settings prompt appears.
        if (notificationManager.areNotificationsEnabled()) {
            // The entity is changed before the event is built, so the receiver gets the entity
            // with the flag already set to true.
            entity.liveStartPushSwitchOpen = true
            val viewEvent = ViewEvent("CLICK_NOTIFICATION_TURN_OFF", srcView, entity, -1)
            viewEvent.params = mapOf(
                "IS_SUBSCRIBE" to "true",
                "LIVE_BATCH_ID" to entity.liveRoomBatchId.toString()
            )
            viewEventSender?.send(viewEvent)
        } else {
            // Only the positive button opens the app's notification settings; the close button
            // just dismisses the dialog.
            CommonDialog.createDialog(
                context,
                "",
                resources.getString(R.string.notification_system_setting_desc),
                resources.getString(R.string.notification_setting),
                resources.getString(R.string.str_close),
                ""
            ) { di: DialogInterface, i: Int ->
                if (i == DialogInterface.BUTTON_POSITIVE) {
                    openNotificationSettings()
                }
            }.show()
        }
    }

    private fun confirmUnsubscribe(srcView: View, entity: LiveWidgetEntity) {
        CommonDialog.createDialog(
            context,
            resources.getString(R.string.turn_off_notification_title),
            resources.getString(R.string.turn_off_notification_desc),
            resources.getString(R.string.notification_release),
            resources.getString(R.string.str_close),
            ""
        ) { di: DialogInterface, i: Int ->
            if (i == DialogInterface.BUTTON_POSITIVE) {
                // The flag flips to false only on confirmation; dismissing the dialog leaves the
                // subscription and the entity unchanged.
                entity.liveStartPushSwitchOpen = false
                val viewEvent = ViewEvent("CLICK_NOTIFICATION_TURN_OFF", srcView, entity, -1)
                viewEvent.params = mapOf(
                    "IS_SUBSCRIBE" to "false",
                    "LIVE_BATCH_ID" to entity.liveRoomBatchId.toString()
                )
                viewEventSender?.send(viewEvent)
            }
        }.show()
    }

    private fun bindNoticeAndCoupon(data: LiveWidgetEntity) {
        // Date and time labels are bound for every card; a null noticeDate passes null through
        // toDisplayText.
        bindText(getTvPreviewDate(), toDisplayText(data.noticeDate?.date))
        bindText(getTvPreviewTime(), toDisplayText(data.noticeDate?.time))
        // Coupon text is overwritten here only for previews; other live types keep what the base
        // binding put there.
        if (isPreviewLive(data.liveType)) {
            bindText(couponDiscountView, data.bestCouponBadge?.discountDescExt)
        }
        // The style depends only on the view's current visibility, whichever earlier step set it,
        // and the preview flag picks which of the two coupon styles applies.
        if (couponDiscountView.visibility == View.VISIBLE) {
            applyCouponStyle(couponDiscountView, isPreviewLive(data.liveType))
        }
    }
}
