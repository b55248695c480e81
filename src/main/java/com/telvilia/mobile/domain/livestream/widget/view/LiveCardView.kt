/*
 * Binds a LiveWidgetEntity to a card made of an autoplaying video cover, a product row and a
 * subscribe button, and gives the player a MediaSourceContext. bindItem is the entry point. It
 * first sets the short, notice and live flags, which exclude each other, and commonViewType,
 * because bindPreviewInfo and the later binders read them to choose the cover labels, tags and
 * icons. A subscribe tap flips liveStartPushSwitchOpen on the entity and passes the choice to
 * LiveStreamProxy.clickAlarm. A countdown timer is restarted only when a bind changes
 * countdownEndTime, and it is stopped and resumed as the view detaches or changes visibility.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.BadgeVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.domain.livestream.LiveStreamModuleEntryPoint
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewLiveCardVideoCoverBinding
import com.telvilia.mobile.domain.livestream.dto.LiveProductVO
import com.telvilia.mobile.domain.livestream.dto.LiveWidgetEntity
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.player.resolver.MediaSourceContext
import com.telvilia.mobile.domain.livestream.push.SubscribeUtil
import com.telvilia.mobile.domain.livestream.scopedmodule.LiveStreamProxy
import com.telvilia.mobile.domain.livestream.store.SpLiveStore
import com.telvilia.mobile.domain.livestream.util.CountDownTimerUtil
import com.telvilia.mobile.domain.livestream.util.CrossAction
import com.telvilia.mobile.domain.livestream.util.CrossIntentUtils
import com.telvilia.mobile.domain.livestream.util.NumberFormatter
import com.telvilia.mobile.domain.livestream.util.PlayUrlUtils
import com.telvilia.mobile.domain.livestream.util.TimeFormatter
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.domain.livestream.util.isContextValid
import com.telvilia.mobile.domain.livestream.util.isNoticeType
import com.telvilia.mobile.domain.livestream.util.isLiveType
import com.telvilia.mobile.domain.livestream.util.bindAttributedText
import com.telvilia.mobile.domain.livestream.util.joinTexts
import com.telvilia.mobile.domain.livestream.util.setTextOrHide
import com.telvilia.mobile.domain.livestream.util.bindBadges
import com.telvilia.mobile.domain.livestream.util.bindPricingDiscount
import com.telvilia.mobile.domain.livestream.util.bindRating
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.AutoPlayConstraintLayout
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.Tag
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout
import dagger.hilt.android.EntryPointAccessors
import kotlin.jvm.JvmOverloads

/**
 * Abstract card. Subclasses supply the cover binding, badge container, product holder and
 * subscribe view. Those views are reused across binds, so each type-specific binder resets the
 * sizes, padding and backgrounds that another binder may have changed.
 */
abstract class LiveCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AutoPlayConstraintLayout<LiveWidgetEntity>(context, attrs, defStyleAttr) {
    /**
     * Used only after an unsubscribe or subscribe is confirmed. If it is null, the entity flag
     * still flips but clickAlarm is not called.
     */
    var lazyLiveStreamProxy: Lazy<LiveStreamProxy>? = null

    /**
     * Passed through to productViewHolder.loadImage when the first product's image is bound.
     */
    var lazyImageLoadRequesterProxy: Lazy<InjectedImageLoadRequesterProxy>? = null

    /**
     * Invoked with the bound entity by any view registered through bindProductClick.
     */
    var productClickCallback: ((LiveWidgetEntity) -> Unit)? = null

    protected abstract val videoCoverBinding: ViewLiveCardVideoCoverBinding
    protected abstract val liveBadges: FlexboxLayout
    protected var commonViewType: CommonViewType = CommonViewType.NONE
    protected abstract val productViewHolder: ProductViewHolder
    /**
     * Non-null only while a countdown runs. startCountdown does nothing while it is set, so
     * stopCountdown must clear it before a new countdown can start.
     */
    private var countDownTimer: CountDownTimerUtil? = null
    /**
     * Absolute end time in epoch milliseconds of the current countdown. A value of 0 means no
     * countdown. bindCountdown compares against it so a rebind with the same end time keeps the
     * running timer.
     */
    private var countdownEndTime: Long = 0
    protected abstract val subscribeLayout: View
    /**
     * Set in bindItem before anything else is bound. At most one of these three flags is true for
     * a given entity.
     */
    protected var noticeType = false
    protected var liveType = false
    protected var shortType = false

    /**
     * Taller bottom mask when the countdown label is hidden: 132dp versus 100dp when it is
     * visible. If the mask has no layout params, nothing changes.
     */
    protected open fun adjustMaskBottom(maskBottomView: View, isSmallCountdown: Boolean) {
        val layoutParams = maskBottomView.layoutParams
        if (layoutParams != null) {
            layoutParams.height = if (isSmallCountdown) {
                Dp.toPixels(100, context)
            } else {
                Dp.toPixels(132, context)
            }
        }
    }

    /**
     * Live types ask for transcode type 8 and all others for 4. If PlayUrlUtils finds no play URL
     * in the entity's transcode list, the method returns null.
     */
    override fun buildMediaSourceContext(data: LiveWidgetEntity): MediaSourceContext? {
        val transcodeType = if (data.liveType.isLiveType()) {
            8
        } else {
            4
        }
        val url = PlayUrlUtils.findBestPlayUrl(data.liveVideoTranscodeInfoList, transcodeType) ?: return null
        val mediaSourceContext = MediaSourceContext().apply {
            isReadyToPlay = true
            setUrl(url)
            liveType = data.liveType
            this.transcodeType = transcodeType
            streamImage = data.streamImage
            liveRoomBatchId = data.liveRoomBatchId
            streamerId = data.streamerUserId.toString()
        }
        // Short videos carry a "renderCenterInside" extra that is "true" only for landscape
        // frames. For example, 1920x1080 gives "true" while 1080x1920 or 720x720 gives "false".
        if (data.isShortType) {
            mediaSourceContext.putExtra("renderCenterInside", (data.videoWidth > data.videoHeight).toString())
        }
        return mediaSourceContext
    }

    /**
     * Binds the cover labels. Live takes priority over notice, and notice over short. The
     * countdown is bound before the mask is resized so adjustMaskBottom sees the countdown label's
     * final visibility.
     */
    private fun bindPreviewInfo(data: LiveWidgetEntity) = with(videoCoverBinding) {
        tvPreviewDate.setTextOrHide(data.noticeDate?.date.joinTexts())
        tvPreviewTime.setTextOrHide(data.noticeDate?.time.joinTexts())
        // The two V4 card types never show the live title on the cover.
        if (commonViewType == CommonViewType.LIVE_WIDGET_CARD_V4
            || commonViewType == CommonViewType.LIVE_WIDGET_CARD_LARGE_V4
        ) {
            tvLiveTitle.setGone()
        } else {
            tvLiveTitle.setTextOrHide(data.title)
        }
        when {
            liveType -> bindLiveTypeInfo(data)
            noticeType -> bindNoticeInfo(data)
            shortType -> bindShortFormInfo(data)
            else -> bindDefaultInfo(data)
        }
        bindPremierIcon(data)
        bindCountdown(data)
        bindCoverImage(data)
        findViewById<View>(R.id.v_cover_mask_bottom)?.let {
            adjustMaskBottom(it, videoCoverBinding.tvLiveCountdown.visibility == View.VISIBLE)
        }
    }

    /**
     * Binds the streamer name into the product holder's describe view. The name becomes clickable
     * only when the text was set and the streamer id is positive.
     */
    private fun bindStreamerName(data: LiveWidgetEntity) {
        val titleView = productViewHolder.describeView
        if (titleView.bindAttributedText(data.streamerUserName) && data.streamerUserId > 0) {
            (titleView.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                val margin = it.topMargin
                // Moves a positive top margin into padding so the clickable area covers it. For
                // example, a margin of 8px becomes a top padding of 8 and a bottom padding of 4
                // (shr 1 halves it), and the margin becomes 0. Later binds of the same view then
                // skip this step.
                if (margin > 0) {
                    titleView.setPadding(0, margin, 0, (margin shr 1))
                    it.topMargin = 0
                }
            }
            ClickHookDispatcher.setOnClickListener(titleView) {
                EntryPointAccessors.fromApplication(context, LiveStreamModuleEntryPoint::class.java)
                    .streamerDetailRemoteIntentBuilder
                    .streamerUserId(data.streamerUserId.toString())
                    .start(context)
                // Tracking is sent only when the saved value is 0, and only when the card sits
                // directly in a RecyclerView. The index is "-1" when that RecyclerView has no
                // layout manager.
                if (SpLiveStore.getSavedValue() == 0) {
                    (parent as? RecyclerView)?.let {
                        val index = it.layoutManager?.getPosition(this@LiveCardView)?.toString() ?: "-1"
                        StreamTracker.sendLiveWidgetStreamer(data, index)
                    }
                }
            }
        }
    }

    /**
     * Only the first product of the list is shown. A null or empty list hides the product root,
     * image and title.
     */
    protected open fun bindProductList(productList: List<LiveProductVO>?, productTotalNum: Int) = with(productViewHolder) {
        val product = productList?.firstOrNull()
        if (product != null) {
            update {
                // The sold-out text is bound only for a sold-out product. Otherwise null is bound
                // in its place.
                val saleOutString = if (product.isSoldOut) product.soldOutDescription else null
                rootView.setVisible()
                titleView.bindAttributedText(product.title)
                saleOutView.bindAttributedText(saleOutString)
                discountRateView.bindAttributedText(product.discountRate)
                originalPriceView.bindAttributedText(product.originalPrice)
                salePriceView.bindAttributedText(product.price)
                unitPriceView.bindAttributedText(product.unitPrice)
                bindDelivery(
                    product.deliveryIconFlexBox,
                    product.deliveryIcon,
                    product.sduiDeliveryBadge,
                    product.sduiDeliveryIconFlexBox
                )
                pricingDiscountBadgeView.bindPricingDiscount(product.pricingDiscountBadgeInfo)
                ratingView.bindRating(product.ratingInfo, true)
                bindProduct(product)
            }
        } else {
            update {
                rootView.setGone()
                productImage.setGone()
                titleView.setGone()
            }
        }
    }

    protected open fun bindProduct(product: LiveProductVO) {
        productViewHolder.loadImage(product.image, requesterProxy = lazyImageLoadRequesterProxy)
    }

    protected open fun bindCoverImage(liveWidgetEntity: LiveWidgetEntity) {
        val streamImage = liveWidgetEntity.streamImage
        ImageLoader.requesterFromContext(context)
            .load(streamImage)
            .placeholder(R.drawable.list_loadingimage_hc)
            .centerCrop()
            .into(coverView, LatencyManager.create().wrapListenerForImage("live_widget_cover", streamImage, coverView))
    }

    /**
     * Applies the visible subscribe state before wiring the click, because the click handler reads
     * the checked state that applySubscribeState sets.
     */
    protected open fun bindSubscribeState(liveWidgetEntity: LiveWidgetEntity) {
        applySubscribeState(liveWidgetEntity.liveStartPushSwitchOpen, noticeType)
        bindSubscribeClick(liveWidgetEntity)
    }

    fun bindProductClick(view: View, data: LiveWidgetEntity) {
        ClickHookDispatcher.setOnClickListener(view) {
            productClickCallback?.invoke(data)
        }
    }

    /**
     * The click work runs in the callback passed to performCrossActionWithCallback with
     * CrossAction.Login. The checked state, which mirrors liveStartPushSwitchOpen, decides between
     * the unsubscribe dialog and a subscribe request.
     */
    private fun bindSubscribeClick(data: LiveWidgetEntity) {
        ClickHookDispatcher.setOnClickListener(subscribeLayout) { v ->
            CrossIntentUtils.performCrossActionWithCallback(context, CrossAction.Login) {
                // The channel comes from the first click schema's "channel" entry in its mandatory
                // map. It is null when any link in that chain is missing.
                val channel = data.bypass?.clickSchemas?.firstOrNull()?.mandatory?.get("channel")?.toString()
                if (true == subscribeCheckedTextView?.isChecked) {
                    showUnsubscribeDialog(v, data)
                    // Tracking is sent as soon as the dialog is shown, before the user picks a
                    // button.
                    StreamTracker.sendSubscribedClick(
                        data.pageName,
                        data.liveRoomBatchId,
                        data.title,
                        data.streamerUserId.toString(),
                        null,
                        data.previewTime,
                        data.feedsId,
                        channel
                    )
                } else {
                    requestSubscribe(v, data)
                    // Tracking is sent as soon as the subscribe request starts, not after the
                    // notification check finishes.
                    StreamTracker.sendSubscribeClick(
                        data.pageName,
                        data.liveRoomBatchId,
                        data.title,
                        data.streamerUserId.toString(),
                        null,
                        data.previewTime,
                        data.feedsId,
                        channel
                    )
                }
            }
        }
    }

    /**
     * The subscribe view itself when it is a CheckedTextView, otherwise its first child when that
     * is one. Any other layout gives null.
     */
    private val subscribeCheckedTextView: CheckedTextView?
        get() = (subscribeLayout as? CheckedTextView) ?: ((subscribeLayout as? ViewGroup)?.getChildAt(0) as? CheckedTextView)

    /**
     * The button is shown only for notice cards with a non-null push switch and a CheckedTextView
     * to drive. In every other case it is hidden. When the switch is on, the view is checked and
     * gets the receive-notification text, a bluegray background and an outline alarm icon. When it
     * is off, it gets the subscribe text, a blue background and a filled alarm icon.
     */
    fun applySubscribeState(pushSwitchOpen: Boolean?, isNoticeType: Boolean) {
        if (pushSwitchOpen == null || isNoticeType.not()) {
            subscribeLayout.setGone()
            return
        }
        val checkedTextView = subscribeCheckedTextView
        if (checkedTextView == null) {
            subscribeLayout.setGone()
            return
        }
        val textRes = if (pushSwitchOpen) R.string.receive_notification else R.string.subscribe
        val resId = if (pushSwitchOpen) R.drawable.shape_bg_bluegray_500 else R.drawable.shape_bg_blue_600
        val drawable = if (pushSwitchOpen.not()) {
            ContextCompat.getDrawable(context, R.drawable.rds_ic_alarm_fill)?.apply {
                setTint(context.getColorSafely(R.color.rds_blue_600))
            }
        } else {
            ContextCompat.getDrawable(context, R.drawable.rds_ic_alarm_on_outline)?.apply {
                setTint(context.getColorSafely(R.color.rds_bluegray_800))
            }
        }
        drawable?.apply {
            // setCompoundDrawables draws with the drawable's own bounds, so the icon is sized to
            // 12dp square here.
            setBounds(0, 0, Dp.toPixels(12, context), Dp.toPixels(12, context))
            checkedTextView.setCompoundDrawables(this, null, null, null)
        }
        checkedTextView.run {
            isChecked = pushSwitchOpen
            setText(textRes)
            subscribeLayout.setBackgroundResource(resId)
        }
        subscribeLayout.setVisible()
    }

    /**
     * Short videos force the notice and live flags off whatever their liveType is. commonViewType
     * and the badges are set before bindPreviewInfo, because bindPreviewInfo reads the view type
     * and a short card may then replace the badges with its tag badge.
     */
    override fun bindItem(data: LiveWidgetEntity, position: Int) {
        if (data.isShortType) {
            shortType = true
            noticeType = false
            liveType = false
        } else {
            shortType = false
            noticeType = data.liveType.isNoticeType()
            liveType = data.liveType.isLiveType()
        }
        commonViewType = data.commonViewType
        liveBadges.bindBadges(data.badges)
        bindPreviewInfo(data)
        bindStreamerName(data)
        bindProductList(data.productList, data.productTotalNum)
        bindSubscribeState(data)
        // Runs after bindPreviewInfo so it overrides the tag those binders hid. The rank is
        // one-based: position 0 is formatted into best_rank as 1.
        if (data.parentCommonViewType == CommonViewType.BEST_VOD_WIDGET) {
            videoCoverBinding.tag.apply {
                applyStyle(Tag.Style.FILL_BLUEGRAY_XSMALL)
                val rank = String.format(getLocalizedString(R.string.best_rank), position + 1)
                setTextOrHide(rank)
            }
            videoCoverBinding.vTagWeight.setVisible()
            if (!shortType) {
                // Short videos keep their duration, which bindShortFormInfo puts in the strip. The
                // separate duration label is hidden for other cards in this widget.
                videoCoverBinding.tvPlayDuration.setGone()
            }
        }
    }

    /**
     * Does nothing if the context is no longer valid. Only the positive button clears the entity's
     * push flag and reports false to clickAlarm. The close button changes nothing.
     */
    private fun showUnsubscribeDialog(v: View, data: LiveWidgetEntity) = with(resources) {
        if (context.isContextValid()) {
            TouchHookDispatcher.showDialog(CommonDialog.createAlert(
                context,
                getString(R.string.turn_off_notification_title),
                getString(R.string.turn_off_notification_desc),
                getString(R.string.notification_release),
                getString(R.string.str_close),
                ""
            ) { _, which ->
                if (DialogInterface.BUTTON_POSITIVE == which) {
                    data.liveStartPushSwitchOpen = false
                    lazyLiveStreamProxy?.value?.clickAlarm(v.id, data.liveRoomBatchId, false)
                }
            })
        }
    }

    /**
     * The entity flag and clickAlarm(true) are changed only when SubscribeUtil reports that
     * notifications are enabled. A false result leaves the state as it was.
     */
    private fun requestSubscribe(v: View, data: LiveWidgetEntity) {
        if (!context.isContextValid()) return
        SubscribeUtil.checkNotificationEnabled(context) { result ->
            if (result) {
                data.liveStartPushSwitchOpen = true
                lazyLiveStreamProxy?.value?.clickAlarm(v.id, data.liveRoomBatchId, true)
            }
        }
    }

    /**
     * The viewer count is shown only when viewerNum is positive. Otherwise an empty string goes to
     * setTextOrHide. The strip icon is resized to 39x16dp with 3dp side padding, overriding the
     * sizes the default and short binders use, and an animated logo is loaded into it at 33x7dp.
     */
    private fun bindLiveTypeInfo(data: LiveWidgetEntity) = with(videoCoverBinding) {
        val viewerCount = if (data.viewerNum > 0) {
            getLocalizedString(R.string.format_viewer_count, NumberFormatter.formatKorean(data.viewerNum))
        } else ""
        tag.setGone()
        vTagWeight.setGone()
        tvPlayDuration.setGone()
        tvLiveStrip.setTextOrHide(viewerCount)
        llLiveStrip.setVisible()
        llLiveStrip.setBackgroundResource(R.drawable.bg_live_info_tag)
        ivLiveStrip.run {
            setVisible()
            (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.width = dpToPixels(39, context)
                it.height = dpToPixels(16, context)
                it.setMarginStart(0)
            }
            setPadding(dpToPixels(3, context), 0, dpToPixels(3, context), 0)
            setBackgroundResource(R.drawable.bg_card_live_logo)
            ImageLoader.requesterFromContext(context).load(R.drawable.gif_card_live_logo).size(
                Dp.toPixels(33, context), Dp.toPixels(7, context)
            ).centerCrop().doAnimate().into(this)
        }
    }

    /**
     * Ticks every second with the remaining milliseconds, then shows the finished label. It is
     * ignored while a timer exists, so callers stop the old timer first.
     */
    private fun startCountdown(durationMillis: Long) {
        if (countDownTimer == null) {
            countDownTimer = CountDownTimerUtil.create().apply {
                setDurationMillis(durationMillis)
                setIntervalMillis(1000L)
                setTickDelegate {
                    updateCountdownLabel(it)
                }
                setFinishDelegate {
                    updateCountdownLabel(0L, true)
                }
                start()
            }
        }
    }

    /**
     * A countdown end exists only for live cards whose countdown badge has text. It is localTime
     * plus the badge time: for example, 1_000_000 plus 300_000 gives 1_300_000, which is visible
     * while the clock is below it. Otherwise the label may still show the best coupon text.
     */
    private fun bindCountdown(data: LiveWidgetEntity) {
        val view = videoCoverBinding.tvLiveCountdown
        val dateEndTime = if (liveType) {
            if (!data.countDownBadge?.text.isNullOrEmpty()) {
                data.localTime + (data.countDownBadge?.time ?: 0L)
            } else {
                0L
            }
        } else {
            0L
        }
        var visible = dateEndTime > System.currentTimeMillis()
        if (!visible) {
            visible = applyCountdownStyle(data.bestCouponBadge?.discountDescExt)
        }
        // The timer is restarted only when the end time changes. An end time of 0 just stops it,
        // because resumeCountdown ignores non-positive end times.
        if (dateEndTime != countdownEndTime) {
            countdownEndTime = dateEndTime
            stopCountdown()
            resumeCountdown()
        }
        view.setVisible(visible)
    }

    /**
     * Returns true only for notice cards of type V1 or V4 whose coupon text was set. In that case
     * the label gets a blue background.
     */
    private fun applyCountdownStyle(text: String?): Boolean {
        if (noticeType && (commonViewType == CommonViewType.LIVE_WIDGET_CARD_V1 || commonViewType == CommonViewType.LIVE_WIDGET_CARD_V4)) {
            with(videoCoverBinding.tvLiveCountdown) {
                if (setTextOrHide(text)) {
                    setBackgroundColor(ContextCompat.getColor(context, R.color.rds_blue_600))
                    return true
                }
            }
        }
        return false
    }

    /**
     * Resets the strip icon that the live binder may have resized: a 10dp play icon with a 4dp
     * start margin, no background and no padding. The duration is bound only when the card has no
     * parent view type.
     */
    private fun bindDefaultInfo(data: LiveWidgetEntity) = with(videoCoverBinding) {
        val viewerCount = if (data.viewerNum > 0) {
            getLocalizedString(R.string.format_viewer_count, NumberFormatter.formatKorean(data.viewerNum))
        } else ""
        tag.setGone()
        vTagWeight.setGone()
        ivLiveStrip.run {
            val context = context
            setImageResource(R.drawable.ic_stream_play_white)
            setBackgroundResource(0)
            setPadding(0, 0, 0, 0)
            (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.width = dpToPixels(10, context)
                it.height = dpToPixels(10, context)
                it.setMarginStart(dpToPixels(4, context))
            }
        }
        tvLiveStrip.setTextOrHide(viewerCount)
        llLiveStrip.setVisible()
        llLiveStrip.setBackgroundResource(R.drawable.bg_live_info_tag)
        if (data.parentCommonViewType == null) {
            tvPlayDuration.bindAttributedText(data.videoDuration)
        }
    }

    /**
     * Notice cards inside the special-preview or live-notice widgets hide the tag. Elsewhere they
     * show a green outline notice tag. The viewer strip and the duration are always hidden.
     */
    private fun bindNoticeInfo(data: LiveWidgetEntity) = with(videoCoverBinding) {
        val parentCommonViewType = data.parentCommonViewType
        if (parentCommonViewType == CommonViewType.SPECIAL_PREVIEW_WIDGET_ENTITY ||
            parentCommonViewType == CommonViewType.LIVE_NOTICE_WIDGET_ITEM
        ) {
            tag.setGone()
        } else {
            tag.setVisible()
            tag.apply {
                setText(R.string.live_notice_tag)
                applyStyle(Tag.Style.OUTLINE_GREEN_SMALL)
            }
        }
        llLiveStrip.setGone()
        tvPlayDuration.setGone()
    }

    /**
     * The premier icon is used only when the card has no badges and premierType is not 0. A null
     * premierType passes the check, so its icon is shown. An empty or missing URL hides the view.
     */
    private fun bindPremierIcon(data: LiveWidgetEntity) = with(videoCoverBinding.ivRecommendTag) {
        val imageUrl =
            if (data.badges.isNullOrEmpty()) data.premier?.takeIf { it.premierType?.equals(0) != true }?.icon else null
        if (imageUrl.isNullOrEmpty()) {
            setGone()
        } else {
            setVisible()
            ImageLoader.requesterFromContext(this@LiveCardView.context).load(imageUrl).centerCrop().into(this)
        }
    }

    /**
     * The strip shows the video duration. The short-widget icon appears only when the parent view
     * type is set and is neither the short-form nor the best-VOD widget, for example in any other
     * parent list.
     */
    private fun bindShortFormInfo(data: LiveWidgetEntity) = with(videoCoverBinding) {
        val videoDuration = data.videoDuration.joinTexts()
        val isNotShortForm = data.parentCommonViewType != null
                && data.parentCommonViewType != CommonViewType.SHORT_FORM_VIDEO_WIDGET
                && data.parentCommonViewType != CommonViewType.BEST_VOD_WIDGET
        tag.setGone()
        vTagWeight.setGone()
        tvPlayDuration.setGone()
        ivLiveStrip.setVisible(isNotShortForm)
        tvLiveStrip.setTextOrHide(videoDuration)
        llLiveStrip.setVisible()
        llLiveStrip.setBackgroundResource(R.drawable.bg_live_info_tag)
        if (isNotShortForm) {
            ivLiveStrip.setVisible()
            ivLiveStrip.run {
                setImageResource(R.drawable.ic_short_widget)
                setBackgroundResource(0)
                setPadding(0, 0, 0, 0)
                (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    it.width = dpToPixels(16, context)
                    it.height = dpToPixels(16, context)
                    it.setMarginStart(0)
                }
            }
        }
        val tagText = data.tag
        // A non-blank tag becomes a single badge only when the server sent no badges. It replaces
        // the empty badge set bound in bindItem.
        if (tagText.isNullOrBlank().not() && data.badges.isNullOrEmpty()) {
            val textVO = listOf(TextAttributeVO(data.tag, "#00A7F6", true, 11))
            val styleVO = StyleVO().apply {
                background = "#ffffff"
            }
            val badge = BadgeVO(style = styleVO, textList = textVO)
            liveBadges.bindBadges(listOf(badge))
        }
    }

    /**
     * Rewrites the first text item of originalData's countdown badge in place. While ticking it
     * holds the formatted remaining time and the whole list is bound. When finished it holds the
     * live-to-end string and only that item is bound.
     */
    private fun updateCountdownLabel(ms: Long, isFinished: Boolean = false) = with(videoCoverBinding.tvLiveCountdown) {
        if (isFinished) {
            originalData?.countDownBadge?.text?.firstOrNull()?.apply {
                text = getLocalizedString(R.string.live_to_end)
            }?.let { bindAttributedText(listOf(it)) }
        } else {
            originalData?.countDownBadge?.text?.apply {
                firstOrNull()?.text = TimeFormatter.formatHourMinuteSecond(ms).toString()
                bindAttributedText(this)
            }
        }
        // The countdown is only shown in its last ten minutes or once it has finished
        val bgColor = if (!isFinished && ms >= 600000L) {
            setVisible(false)
            ContextCompat.getColor(context, R.color.rds_gray_900).run {
                ColorUtils.setAlphaComponent(this, 126)
            }
        } else {
            setVisible(true)
            ContextCompat.getColor(context, R.color.black_50_alpha)
        }
        setBackgroundColor(bgColor)
    }

    /**
     * Computes the remaining time from the wall clock, so a countdown resumed after being hidden
     * is still correct. If the end has already passed, it shows the finished label without
     * starting a timer.
     */
    private fun resumeCountdown() {
        if (countdownEndTime > 0) {
            val remaining = countdownEndTime - System.currentTimeMillis()
            if (remaining > 0) {
                startCountdown(remaining)
            } else {
                updateCountdownLabel(0L, true)
            }
        }
    }

    /**
     * Cancels and clears the timer but keeps countdownEndTime, so resumeCountdown can restart it
     * later.
     */
    private fun stopCountdown() {
        countDownTimer?.run {
            cancel()
            countDownTimer = null
        }
    }

    /**
     * Stops ticks once the card leaves the window. Reattaching does not restart the timer here; a
     * later visibility change or rebind does.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopCountdown()
    }

    /**
     * Keeps the timer running only while the card is visible. A resume while a timer already
     * exists does nothing, because of the null check in startCountdown.
     */
    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        if (isVisible) {
            resumeCountdown()
        } else {
            stopCountdown()
        }
    }
}
