/*
 * Renders one live-stream card that either previews a scheduled broadcast with a subscribe button
 * or shows a broadcast with badges, a viewer count, a cover image and a looping product carousel.
 * bindData chooses the layout branch and then calls bindContent, which starts the countdown, fills
 * the carousel and wires the click handlers. The held entity, the countdown target time and the
 * single CountDownTimerUtil are shared by the binding, visibility and detach callbacks, so the
 * timer is stopped whenever the card is detached or hidden and resumed when it shows again.
 * Subscribe actions change the entity's push flag and forward the change to the lazily resolved
 * LiveStreamProxy; createMediaSourceContext supplies the stream URL that the autoplay base class
 * plays.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.commonui.widget.viewpager.ScrollRecyclerViewPagerListener
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewLivePreviewCardBinding
import com.telvilia.mobile.domain.livestream.dto.LiveWidgetEntity
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.player.resolver.MediaSourceContext
import com.telvilia.mobile.domain.livestream.push.SubscribeUtil
import com.telvilia.mobile.domain.livestream.scopedmodule.LiveStreamProxy
import com.telvilia.mobile.domain.livestream.util.CountDownTimerUtil
import com.telvilia.mobile.domain.livestream.util.CrossAction
import com.telvilia.mobile.domain.livestream.util.CrossIntentUtils
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.NumberFormatter
import com.telvilia.mobile.domain.livestream.util.PlayUrlUtils
import com.telvilia.mobile.domain.livestream.util.TimeFormatter
import com.telvilia.mobile.domain.livestream.util.applyRippleForeground
import com.telvilia.mobile.domain.livestream.util.bindAttributedText
import com.telvilia.mobile.domain.livestream.util.bindBadges
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.domain.livestream.util.isTypeOne
import com.telvilia.mobile.domain.livestream.util.isTypeTwo
import com.telvilia.mobile.domain.livestream.util.joinTexts
import com.telvilia.mobile.domain.livestream.util.setTextOrHide
import com.telvilia.mobile.domain.livestream.widget.adapter.CoupangPickInfinityAdapter
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.AutoPlayConstraintLayout
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.getColorSafely

class LivePreviewCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AutoPlayConstraintLayout<LiveWidgetEntity>(context, attrs, defStyleAttr), ScrollRecyclerViewPagerListener {

    /**
     * Inflates the card layout into this view the first time the binding is read.
     */
    private val bindingProperty = LazyViewBindingProperty { viewGroup: ViewGroup ->
        ViewLivePreviewCardBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup)
    }
    private val binding by bindingProperty
    /**
     * Reading binding here forces the layout to be inflated during construction, so every later
     * binding access already has views.
     */
    private val coverImage = binding.liveCover

    /**
     * Last bound item, kept so updatePushSwitch and the countdown text updates can reach it after
     * binding.
     */
    private var entity: LiveWidgetEntity? = null
    /**
     * Click handlers read this field when the click happens, not when they are wired, so a later
     * bind call changes what every existing handler invokes.
     */
    private var clickCallback: ((LiveWidgetEntity, String) -> Unit)? = null
    private var liveStreamProxy: Lazy<LiveStreamProxy?>? = null

    private var countDownTimer: CountDownTimerUtil? = null
    /**
     * Absolute target time of the running countdown in milliseconds; 0 means the card has no
     * countdown.
     */
    private var countdownTime = 0L

    /**
     * The adapter is created on first use, so cards that never receive a product list never build
     * one.
     */
    private val productAdapterLazy = lazy { createProductAdapter() }
    private val productAdapter by productAdapterLazy

    init {
        // Rounds the player container's corners by 8dp so the video matches the card shape.
        setRoundCorner(getPlayerContainer(), Dp.toPixels(8, context))
    }

    val liveCover: ImageView get() = binding.liveCover
    val playContainer: ViewGroup get() = getPlayerContainer()
    override fun getCoverView(): ImageView = coverImage

    fun bind(
        entity: LiveWidgetEntity,
        position: Int,
        lazyProxy: Lazy<LiveStreamProxy?>,
        onItemClick: (LiveWidgetEntity, String) -> Unit,
    ) {
        clickCallback = onItemClick
        liveStreamProxy = lazyProxy
        // Stores the callback and proxy before binding so the new item's handlers use them.
        updateItem(entity, position)
    }

    override fun bindData(data: LiveWidgetEntity, meta: Int) {
        entity = data
        // The type-one branch shows the schedule time, the subscribe button and the preview strip
        // and hides the top badges; every other type shows the reverse.
        if (data.liveType.isTypeOne()) {
            val dateText = data.noticeDate?.date?.joinTexts().orEmpty()
            val timeText = data.noticeDate?.time?.joinTexts().orEmpty()
            // Trimming drops the separating space when only one of the date and time parts is
            // present, so a card with neither gets an empty string.
            val previewTimeText = "$dateText $timeText".trim()
            binding.tvPreviewTime.setTextOrHide(previewTimeText)
            binding.subscribeLayout.setVisible(true)
            binding.previewTvLiveStrip.setVisible(true)
            binding.llTopBadgeContainer.setVisible(false)
            bindSubscribeClick(data)
            updateSubscribeState(
                data.liveStartPushSwitchOpen,
                data.pushOnBtnText,
                data.pushOffBtnText,
            )
        } else {
            binding.tvPreviewTime.setVisible(false)
            binding.subscribeLayout.setVisible(false)
            binding.previewTvLiveStrip.setVisible(false)
            binding.llTopBadgeContainer.setVisible(true)
        }
        bindContent(data)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels the timer so its tick callbacks stop once the card leaves the window.
        stopCountdown()
    }

    override fun onPageScrolled(position: Int) {}
    override fun onScrollStateChanged(state: Int) {}
    override fun onSelected(position: Int) {
        // Only updates the text while the indicator is shown, which bindProductCarousel allows
        // only for more than one product.
        if (binding.vpIndicator.visibility == VISIBLE) {
            // The pager runs in loop mode, so its position is reduced modulo the real count; with
            // 4 products and position 402 the text becomes 402 % 4 + 1 = "3/4".
            binding.pageIndicator.text =
                (position % productAdapter.getRealCount() + 1).toString()+"/"+productAdapter.getRealCount()
        }
    }

    override fun onVisibilityAggregated(visibility: Boolean) {
        super.onVisibilityAggregated(visibility)
        // Pauses the countdown while the card is hidden and rebuilds it from the stored target
        // time when it shows again, so the remaining time stays correct.
        if (visibility) restartCountdown() else stopCountdown()
    }

    fun updatePushSwitch(liveRoomBatchId: String, isOn: Boolean) {
        // Ignores updates meant for another broadcast or arriving before any item is bound.
        if (entity?.liveRoomBatchId != liveRoomBatchId) return
        val item = entity ?: return
        // The preview strip is visible only after a type-one bind, so other cards keep their flag;
        // the rebind passes meta 0 and redraws the subscribe button.
        if (binding.previewTvLiveStrip.visibility == VISIBLE) {
            item.liveStartPushSwitchOpen = isOn
            bindData(item, 0)
        }
    }

    fun updateItem(item: LiveWidgetEntity, position: Int) {
        bindItem(item, position)
    }

    private fun bindContent(data: LiveWidgetEntity) {
        binding.liveContent.applyRippleForeground()
        binding.liveBadgeLayout.bindBadges(data.badges)
        updateCountdown(data)
        // A missing or non-positive interval falls back to 3 seconds.
        bindProductCarousel(
            data,
            if (data.productScrollInterval > 0) data.productScrollInterval else 3,
        )
        binding.tvLiveTitle.setTextOrHide(data.title)
        ClickHookDispatcher.setOnClickListener(
            binding.liveContent,
        ) {
            // A missing request URI is passed on as an empty string.
            clickCallback?.invoke(data, data.requestUri ?: "")
        }
        binding.liveStrip.text = viewerCountText(data)
        ImageLoader.requesterFromContext(context)
            .load(R.drawable.gif_card_live_logo)
            .size(Dp.toPixels(33, context), Dp.toPixels(7, context))
            .centerCrop()
            .doAnimate()
            .into(binding.liveLogo)

        // The latency wrapper reports load timing for the cover under the "live_widget_cover" key.
        ImageLoader.requesterFromContext(context)
            .load(data.streamImage)
            .placeholder(R.drawable.list_loadingimage_hc)
            .centerCrop()
            .into(binding.liveCover, LatencyManager.create().wrapListenerForImage("live_widget_cover", data.streamImage, binding.liveCover))
    }

    private fun viewerCountText(data: LiveWidgetEntity): String {
        // Formats the viewer count with the Korean number formatter before inserting it into the
        // localized viewer-count template.
        val formatted = NumberFormatter.formatKorean(data.viewerNum)
        return getLocalizedString(R.string.format_viewer_count, formatted)
    }

    private fun bindProductCarousel(data: LiveWidgetEntity, rollingSeconds: Int) {
        // Starts hidden so a card without a product list keeps no carousel or indicator from an
        // earlier bind.
        binding.productPager.visibility = INVISIBLE
        binding.vpIndicator.setVisible(false)

        val products = data.productList ?: return

        binding.productPager.visibility = VISIBLE
        productAdapter.setItems(
            products,
            data.activityFlag,
            data.liveType.isTypeOne(),
            { vendorItemId ->
                var requestUri = data.requestUri
                if (requestUri != null) {
                    if (!requestUri.isBlank()) {
                        requestUri = StringBuilder(requestUri)
                            .append("&showProductDetail=true")
                            .append("&vendorItemId=$vendorItemId")
                            .toString()
                    }
                    clickCallback?.invoke(data, requestUri)
                }
            },
        )

        try {
            // Interval in milliseconds, for example 5 seconds becomes 5000; if the setter throws,
            // 3000 is used instead.
            binding.productPager.setAutoRollingTime(rollingSeconds * 1000)
        } catch (e: Exception) {
            binding.productPager.setAutoRollingTime(3000)
        }

        binding.productPager.setUseAutoRolling(true)
        binding.productPager.setScrollRecyclerViewPagerListener(this)
        binding.productPager.setLoopEnabled(true, null)
        binding.productPager.setAdapter(productAdapter)
        // Starts far into the looped range at a whole multiple of the product count, so the pager
        // can scroll backward and the modulo in onSelected yields index 0, matching the "1/N" text
        // set below.
        binding.productPager.moveToPosition(false, productAdapter.getRealCount() * 100)

        binding.pageIndicator.text = "1/"+productAdapter.getRealCount()
        binding.vpIndicator.setVisible(products.size > 1)
        ClickHookDispatcher.setOnClickListener(binding.previousArrow) {
            // Each arrow tap restarts auto rolling so the carousel does not advance again right
            // after a manual move.
            binding.productPager.showPrevious(true)
            binding.productPager.restartAutoRolling()
        }
        ClickHookDispatcher.setOnClickListener(binding.nextArrow) {
            binding.productPager.showNext(true)
            binding.productPager.restartAutoRolling()
        }
    }

    private fun updateCountdown(data: LiveWidgetEntity) {
        // The target time is the item's local time plus the badge offset, for example 1_000_000 +
        // 60_000 = 1_060_000; a badge with no text means no countdown and yields 0.
        val startTimeMillis =
            if (
                data.countDownBadge?.text.isNullOrEmpty()
            ) {
                0L
            } else {
                data.localTime + (data.countDownBadge?.time ?: 0L)
            }

        // Rebinding the same item keeps the running timer instead of restarting it.
        if (startTimeMillis == countdownTime) return

        val nowCountdownVisible = startTimeMillis > System.currentTimeMillis()
        // Compares the old visibility with the new state so the mask height changes only when the
        // countdown appears or disappears.
        val wasCountdownVisible = binding.tvLiveCountdown.visibility != GONE
        countdownTime = startTimeMillis

        binding.tvLiveCountdown.setVisible(false)
        // Stop must come before restart because startCountdown does nothing while a timer exists.
        stopCountdown()
        restartCountdown()

        if (wasCountdownVisible != nowCountdownVisible) {
            updateCardHeight(nowCountdownVisible)
        }
    }

    private fun updateCardHeight(isCountdownVisible: Boolean) {
        val layoutParams = binding.coverMaskBottom.layoutParams
        // The bottom mask is 102dp while the countdown is shown and 134dp otherwise.
        layoutParams?.height = if (isCountdownVisible) {
            Dp.toPixels(102, context)
        } else {
            Dp.toPixels(134, context)
        }
    }

    private fun restartCountdown() {
        if (countdownTime > 0L) {
            val remaining = countdownTime - System.currentTimeMillis()
            if (remaining > 0) {
                startCountdown(remaining)
            } else {
                // A target already in the past shows the finished text at once instead of starting
                // a timer.
                updateCountdownText(0, true)
            }
        }
    }

    private fun startCountdown(duration: Long) {
        // Keeps a single timer; a second call while one is running leaves the first duration in
        // place.
        if (countDownTimer != null) return
        val util = CountDownTimerUtil.create()
        util.setDurationMillis(duration)
        // Ticks once per second, each tick rewriting the text with the remaining time.
        util.setIntervalMillis(1000)
        util.setTickDelegate { remainingMillis ->
            updateCountdownText(remainingMillis, false)
        }
        util.setFinishDelegate { updateCountdownText(0, true) }
        util.start()
        countDownTimer = util
    }

    private fun stopCountdown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun updateCountdownText(millisUntilFinished: Long, isFinished: Boolean) {
        if (isFinished) {
            // On finish only the first badge segment is bound, with its text replaced by the
            // localized "live to end" string.
            entity?.countDownBadge?.text
                ?.firstOrNull()
                ?.let {
                    it.text = getLocalizedString(R.string.live_to_end)
                    binding.tvLiveCountdown.bindAttributedText(listOf(it))
                }
        } else {
            // Overwrites the first badge segment's text in the entity with the hour-minute-second
            // form, for example 3_725_000 ms, and binds all segments.
            entity?.countDownBadge?.text
                ?.let { texts ->
                    texts.firstOrNull()?.let {
                        it.text =
                            TimeFormatter.formatHourMinuteSecond(millisUntilFinished)
                                .toString()
                    }
                    binding.tvLiveCountdown.bindAttributedText(texts)
                }
        }

        val backgroundRes: Int

        // The countdown stays hidden while ten minutes or more remain.
        if (!isFinished && millisUntilFinished >= 600000L) {
            binding.tvLiveCountdown.setVisible(false)

            // The dark background is applied even though the view is hidden, so it is already in
            // place when the view appears.
            backgroundRes = R.drawable.shape_bottom_radius_8_rds_gray_900
        } else {
            binding.tvLiveCountdown.setVisible(true)
            backgroundRes = R.drawable.shape_bottom_radius_8_rds_black_alpha_50
        }
        binding.tvLiveCountdown.setBackgroundResource(backgroundRes)
    }

    private fun bindSubscribeClick(data: LiveWidgetEntity) {
        ClickHookDispatcher.setOnClickListener(
            binding.subscribeLayout,
        ) {
            // The click first runs the login cross action; the subscribe logic runs in its
            // callback.
            CrossIntentUtils.performCrossActionWithCallback(context, CrossAction.Login) { isLoggedIn ->
                val channelName = data.bypass
                    ?.clickSchemas
                    ?.firstOrNull()
                    ?.mandatory
                    ?.get("channel")
                    ?.toString()
                // A checked button means the user is subscribed, so the click opens the
                // unsubscribe dialog; otherwise it requests a subscription.
                if (binding.subscribeButton.isChecked) {
                    showUnsubscribeDialog(it!!, data)
                    // Tracking happens as soon as the dialog or request starts, not when the user
                    // confirms.
                    StreamTracker.trackUnsubscribeClick(
                        data.pageName,
                        data.liveRoomBatchId,
                        data.title,
                        data.streamerUserId.toString(),
                        null,
                        data.previewTime,
                        data.feedsId,
                        channelName,
                    )
                } else {
                    requestSubscribe(it!!, data)
                    StreamTracker.trackSubscribeClick(
                        data.pageName,
                        data.liveRoomBatchId,
                        data.title,
                        data.streamerUserId.toString(),
                        null,
                        data.previewTime,
                        data.feedsId,
                        channelName,
                    )
                }
            }
        }
    }

    private fun requestSubscribe(view: View, data: LiveWidgetEntity) {
        // Nothing changes unless notifications are enabled; the entity flag is set before the
        // proxy is told, and the button itself is not redrawn here.
        SubscribeUtil.checkNotificationEnabled(
            context,
        ) { notificationEnabled ->
            if (notificationEnabled) {
                data.liveStartPushSwitchOpen = true
                liveStreamProxy?.value?.clickAlarm(view.id, data.liveRoomBatchId, true)
            }
        }
    }

    private fun showUnsubscribeDialog(view: View, data: LiveWidgetEntity) {
        TouchHookDispatcher.showDialog(
            CommonDialog.createAlert(
                context,
                resources.getString(R.string.turn_off_notification_title),
                resources.getString(R.string.turn_off_notification_desc),
                resources.getString(R.string.notification_release),
                resources.getString(R.string.str_close),
                "",
            ) { _, which ->
                if (DialogInterface.BUTTON_POSITIVE == which) {
                    data.liveStartPushSwitchOpen = false
                    liveStreamProxy?.value?.clickAlarm(view.id, data.liveRoomBatchId, false)
                }
            },
        )
    }

    override fun createMediaSourceContext(data: LiveWidgetEntity): MediaSourceContext? {
        // The quality level depends on the live type and is passed both to the URL lookup and to
        // the media context.
        val quality = if (data.liveType.isTypeTwo()) 8 else 4
        val url =
            PlayUrlUtils.findBestPlayUrl(data.liveVideoTranscodeInfoList, quality) ?: return null
        return MediaSourceContext().apply {
            autoPlay = true
            this.url = url
            liveType = data.liveType
            qualityLevel = quality
            thumbnailUrl = data.streamImage
            batchId = data.liveRoomBatchId
            streamerId = data.streamerUserId.toString()
        }
    }

    private fun updateSubscribeState(
        isSubscribed: Boolean?,
        pushOnText: String?,
        pushOffText: String?,
    ) {
        // A null state leaves the button exactly as it was drawn before.
        if (isSubscribed ==
            null
        ) {
            return
        }
        // Checked state, background, label and icon all follow the same flag, and
        // bindSubscribeClick later reads the checked state to decide which action to take.
        binding.subscribeButton.isChecked = isSubscribed
        binding.subscribeLayout.setBackgroundResource(
            if (isSubscribed) R.drawable.shape_bg_bluegray_500 else R.drawable.shape_bg_blue_600,
        )
        binding.subscribeButton.text =
            if (isSubscribed) {
                // Server-provided labels take priority over the localized defaults.
                pushOnText ?: getLocalizedString(R.string.receive_notification)
            } else {
                pushOffText ?: getLocalizedString(R.string.subscribe)
            }
        updateAlarmIcon(isSubscribed)
    }

    private fun updateAlarmIcon(isOn: Boolean) {
        val iconSize = 16
        if (isOn) {
            ContextCompat.getDrawable(context, R.drawable.rds_ic_alarm_on_outline)?.apply {
                setTint(context.getColorSafely(R.color.rds_bluegray_800))
                // setCompoundDrawables uses the drawable's bounds, so they are set explicitly to
                // 16dp square; without them the icon would not be sized.
                setBounds(
                    0,
                    0,
                    Dp.toPixels(iconSize, context),
                    Dp.toPixels(iconSize, context),
                )
            }?.let {
                // The icon goes in the start slot and clears any others.
                binding.subscribeButton.setCompoundDrawables(it, null, null, null)
            }
        } else {
            ContextCompat.getDrawable(context, R.drawable.rds_ic_alarm_outline)?.apply {
                setTint(context.getColorSafely(R.color.rds_blue_600))
                setBounds(
                    0,
                    0,
                    Dp.toPixels(iconSize, context),
                    Dp.toPixels(iconSize, context),
                )
            }?.let {
                binding.subscribeButton.setCompoundDrawables(it, null, null, null)
            }
        }
    }

    private fun createProductAdapter(): CoupangPickInfinityAdapter {
        // Called only through productAdapterLazy, so one card reuses a single adapter across
        // binds.
        return CoupangPickInfinityAdapter()
    }
}
