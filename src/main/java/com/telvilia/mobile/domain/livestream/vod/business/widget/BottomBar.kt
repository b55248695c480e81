/*
 * Builds the bottom overlay of a video player: a chat message list, a product thumbnail, and like,
 * coupon and share buttons with their tooltips and notifications. The view inflates its layout and
 * binds child views at construction, then reacts to two injected holders. Assigning dataRepo
 * subscribes to like counts, product, custom and cart messages, marketing status and coupon state.
 * Assigning playerBusinessRepo links speed and report data to the bar's alpha and coupon tooltip.
 * Clicks go through ClickHookDispatcher to onClick, which writes events back into
 * playerBusinessRepo. Chat history arriving through the ChatContract callback is buffered with
 * live messages until history loading finishes.
 */
package com.telvilia.mobile.domain.livestream.vod.business.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.dialog.ProgressBarDialog
import com.telvilia.mobile.commonui.widget.image.RoundedImageView
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.internal.ViewObserver
import com.telvilia.mobile.domain.livestream.internal.postOrSetValue
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.player.PlayerFramework
import com.telvilia.mobile.domain.livestream.player.component.LikeAnimatorView
import com.telvilia.mobile.domain.livestream.player.component.mask.controller.MessengerViewHolder
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.TextMsgInputDialog
import com.telvilia.mobile.domain.livestream.player.model.AddToCartMessage
import com.telvilia.mobile.domain.livestream.player.model.CustomMsg
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.player.model.Message
import com.telvilia.mobile.domain.livestream.player.model.MessageDto
import com.telvilia.mobile.domain.livestream.player.model.NickNameDto
import com.telvilia.mobile.domain.livestream.player.model.Product
import com.telvilia.mobile.domain.livestream.player.model.getLatestTimestamp
import com.telvilia.mobile.domain.livestream.player.model.updateLatestTimestamp
import com.telvilia.mobile.domain.livestream.player.processor.interactor.ChatContract
import com.telvilia.mobile.domain.livestream.player.processor.interactor.ChatContractor
import com.telvilia.mobile.domain.livestream.reward.RewardContract
import com.telvilia.mobile.domain.livestream.shortvideo.model.viewmodel.ShortVideoActivityViewModel
import com.telvilia.mobile.domain.livestream.store.MemLiveStore
import com.telvilia.mobile.domain.livestream.util.NumberFormatter
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.domain.livestream.util.isActivityAlive
import com.telvilia.mobile.domain.livestream.util.tintDrawable
import com.telvilia.mobile.domain.livestream.vod.PlayerBusinessRepository
import com.telvilia.mobile.domain.livestream.vod.utils.incrementValue
import com.telvilia.mobile.domain.livestream.vod.utils.setValueIfChanged
import com.telvilia.mobile.domain.livestream.widget.view.NotificationTextView
import com.telvilia.mobile.domain.share.common.dto.AffiliateMarketingVO
import com.telvilia.mobile.duplo.ModuleManager
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.livestream.media.framework.IMediaWidget
import com.telvilia.mobile.livestream.media.framework.WidgetMediaView
import com.telvilia.mobile.rds.parts.TooltipV2
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import dagger.hilt.android.EntryPointAccessors

class BottomBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener, IMediaWidget, ChatContract.Callback {

    /**
     * Applies the emitted alpha to the whole bar and removes it from layout only when alpha is
     * exactly 0; any other value, such as 0.01, keeps it visible.
     */
    private val alphaObserver = Observer<Float> { a ->
        alpha = a
        if (alpha == 0f) setGone() else setVisible()
    }

    /**
     * The setter subscribes the new repository through mediaView before storing it, so it does
     * nothing until a media view exists; onAttachMediaView repeats the speed subscription for that
     * case. Clearing it with null detaches couponTipsObserver from the previous repository, and
     * the alpha observer is always removed from the previous one.
     */
    var playerBusinessRepo: PlayerBusinessRepository? = null
        set(value) {
            value?.run {
                mediaView?.observeWhenAttached(this.speedLiveData, alphaObserver)
            }
            if (value == null) field?.reportLiveData?.removeObserver(couponTipsObserver)
            else mediaView?.observeWhenAttached(value.reportLiveData, couponTipsObserver)
            field?.speedLiveData?.removeObserver(alphaObserver)
            field = value
        }

    protected var productImage: RoundedImageView? = null
    private var messengerViewHolder: MessengerViewHolder? = null
    private var messageRecyclerView: RecyclerView? = null
    private var notificationView: NotificationTextView? = null
    private lateinit var likeAnimView: LikeAnimatorView
    private lateinit var heartLikeAnimView: LikeAnimatorView
    /**
     * likeClickCount counts taps not yet reported; likeBase is the like total the bar currently
     * shows, including those taps.
     */
    private var likeClickCount = 0
    private var likeBase = 0L
    private var contentView: View? = null
    private var actionBarView: View? = null
    private var likeCountView: TextView? = null
    private var couponView: View? = null
    private var likeView: View? = null
    private var shareTooltip: TooltipV2? = null
    private var shareView: ImageView? = null
    private var couponDiscountTooltip: TooltipV2? = null
    private var couponCountView: TextView? = null
    private var couponIconView: ImageView? = null
    private var couponTipsView: TooltipV2? = null
    private var shareIconView: ImageView? = null

    /**
     * Shows or hides the coupon discount tooltip. When hidden, it also switches the coupon state
     * off and redraws, so the count badge replaces the discount text.
     */
    private val couponTipsObserver = Observer<Boolean> { isShow ->
        couponDiscountTooltip?.setVisible(isShow)
        if (!isShow) {
            dataRepo?.couponState?.apply {
                isEnabled = false
            }
            refreshCouponState()
        }
    }

    /**
     * A true status asks for a marketing link; false only advances positionLiveData.
     */
    private val marketingObserver = Observer<Boolean> { isEnabled ->
        if (isEnabled) {
            requestMarketingLink()
        } else {
            playerBusinessRepo?.positionLiveData?.incrementValue()
        }
    }

    private val couponCountObserver = Observer<Int> {
        refreshCouponState()
    }

    private val couponTitleObserver = Observer<CharSequence> {
        refreshCouponState()
    }

    private val couponDescObserver = Observer<CharSequence> {
        refreshCouponState()
    }

    private var isLiveMode = false
    private val schemeHandler: SchemeHandler
    private val msgInputDialog by lazy {
        val rootContext = mediaView?.context
        rootContext?.let {
            TextMsgInputDialog(it, dataRepo, R.style.MlvbInputDialog).apply {
                val activity = if (rootContext is Activity) rootContext else null
                activity?.windowManager?.also { wm ->
                    window?.let { dialogWindow ->
                        val params = dialogWindow.attributes
                        params.width = wm.defaultDisplay.width
                        dialogWindow.attributes = params
                        dialogWindow.setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                        )
                    }
                }
                setCancelable(true)
            }
        }
    }

    /**
     * Runs once a burst of like taps has ended. It reports the accumulated tap count, zeroes it,
     * and saves likeBase into the repository so a later likeCountObserver can restart from it.
     */
    private val resetLikeRunnable = Runnable {
        StreamTracker.sendViewerLike(dataRepo, likeClickCount)
        likeClickCount = 0
        dataRepo?.updateLatestTimestamp(likeBase)
    }

    private var chatInteractor: ChatContract.Interactor? =
        ChatContractor(EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).network)
    /**
     * pendingRequestCount gates onHistoryLoaded, and messages wait in pendingMessages until
     * historyLoaded turns true.
     */
    private var pendingRequestCount = 0
    private var historyLoaded = false
    private var historyMessages: MutableList<Message> = mutableListOf()
    private var pendingMessages: MutableList<Message> = mutableListOf()

    private var progressDialog: ProgressBarDialog? = null

    /**
     * If likeBase is still 0, it is first seeded from the repository's stored value, or 0 without
     * a repository. While taps are unreported, the displayed total is the incoming value plus
     * those taps: an incoming 100 with 3 unsent taps shows 103. With no pending taps, setLikeCount
     * animates and shows the incoming value.
     */
    private val likeCountObserver =
        Observer<Long> {
            likeBase = if (0L == likeBase) dataRepo?.getLatestTimestamp() ?: 0L else likeBase
            if (likeClickCount > 0) {
                likeBase = it + likeClickCount
                likeCountView?.text =
                    NumberFormatter.formatKorean(MemLiveStore.keepLatestTimestamp(dataRepo?.currentObjectId ?: "", likeBase))
            } else {
                setLikeCount(it)
            }
        }
    /**
     * The setter attaches observers to the new repository before detaching from the old one. It
     * detaches only the like, product, custom message and cart observers. isLiveMode is recorded
     * from playType at assignment time and is not refreshed later.
     */
    var dataRepo: DataRepository? = null
        set(value) {
            value?.run {
                countdownLiveData.observeAlways(likeCountObserver)
                productState.productLiveData.observeAlways(productObserver)
                iMState.customMsgLiveData.observeAlways(customMsgObserver)
                iMState.cartMessageLiveData.observeAlways(cartObserver)
                statusLiveData.observeAlways(marketingObserver)
                couponState.selectLiveData.observeAlways(couponCountObserver)
                couponState.couponLiveDataValue.observeAlways(couponTitleObserver)
                couponState.couponListLiveData.observeAlways(couponDescObserver)
                isLiveMode = value.playerState.playType == 2
            }
            field?.run {
                countdownLiveData.removeObserver(likeCountObserver)
                productState.productLiveData.removeObserver(productObserver)
                iMState.customMsgLiveData.removeObserver(customMsgObserver)
                iMState.cartMessageLiveData.removeObserver(cartObserver)
            }
            field = value
        }

    private val productObserver =
        Observer<Product> {
            loadProductImage(it)
        }

    private val customMsgObserver =
        Observer<CustomMsg?> {
            notifyFollow(it)
        }

    private val cartObserver =
        Observer<Any> {
            // Only AddToCartMessage payloads produce a cart notification; other values emitted on
            // this stream are ignored.
            if (it is AddToCartMessage)
                notificationView?.enqueue(NotificationTextView.NotificationType.CART, it.userName)
        }
    var roomActivityRepo: ShortVideoActivityViewModel? = null
    /**
     * Re-evaluates the share tooltip whenever swipeEnabledData changes for the bound share view.
     */
    private val shareVisibleObserver = object : ViewObserver<ImageView, Boolean> {
        override fun onChanged(view: ImageView, value: Boolean) {
            updateShareTooltip(value)
        }
    }

    init {
        // The cast throws ClassCastException if the module registry returns another type for this
        // key, so construction fails early.
        schemeHandler = ModuleManager.get(CommonModule.SCHEME_HANDLER) as SchemeHandler
        // Inflation attaches the layout to this view, and bindViews must follow it because every
        // lookup there searches these children.
        LayoutInflater.from(context).inflate(R.layout.view_player_mask_common_bottom_bar, this, true)
        bindViews(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The coupon button and the coupon tooltip take the same path. It raises the event
            // flag, lowers the report flag and turns the coupon discount display off.
            R.id.player_mask_common_live_bottom_action_coupon -> {
                playerBusinessRepo?.eventLiveData?.setValueIfChanged(true)
                playerBusinessRepo?.reportLiveData?.setValueIfChanged(false)
                resetCouponState()
            }

            R.id.player_mask_iv_product -> {
                playerBusinessRepo?.mutedLiveData?.setValueIfChanged(true)
            }

            R.id.player_mask_common_live_bottom_action_like,
            R.id.player_like_view -> {
                onLikeClicked()
            }

            R.id.player_mask_common_live_bottom_action_share -> {
                requestMarketingLink()
            }

            R.id.coupon_tips -> {
                playerBusinessRepo?.eventLiveData?.setValueIfChanged(true)
                playerBusinessRepo?.reportLiveData?.setValueIfChanged(false)
                resetCouponState()
            }
        }
    }

    /**
     * The list is cast unchecked to MessageDto, and only entries typed "chat" are kept, each
     * becoming an enabled Message. onHistoryLoaded runs even when the list is null, so a failed or
     * empty load still releases the buffered live messages.
     */
    override fun onGetHistoryMessage(messageList: MutableList<*>?, nextMessageInspectionTime: Any?) {
        messageList?.let { list ->
            val filteredMessages =
                (list as MutableList<MessageDto>)
                    .filter {
                        it.type == "chat"
                    }
            filteredMessages.forEach {
                val msg = Message()
                msg.enabled = true
                msg.userName = it.userName
                msg.content = it.data
                historyMessages.add(msg)
            }
        }
        onHistoryLoaded()
    }

    override fun onGetNicknameInfo(info: NickNameDto) {
        dismissProgress()
    }

    override fun onGetNicknameInfoError(errMsg: Any?) {
        dismissProgress()

    }

    override fun onReportMsgResult(errMsg: Any?) {
    }

    /**
     * Appends the request parameter with the right separator. A scheme with no '?' gets
     * "?requestCode=1001", while one that already has a query gets "&requestCode=1001". The result
     * is then handed to the scheme handler.
     */
    fun startPopupWebViewWithRequestCode(popupUrlScheme: String) {
        val requestCode = "requestCode=1001"

        val sb = StringBuilder(popupUrlScheme)
        sb.append(if (popupUrlScheme.contains("?")) "&" else "?").append(requestCode)

        schemeHandler.handleUrl(context, sb.toString())
    }

    private fun onHistoryLoaded() {
        // Messages are released only when the counter reaches exactly 0, and only while the
        // hosting activity is alive. Otherwise historyLoaded stays false and later messages keep
        // buffering. History drains before pending so older chat appears above newer chat.
        if (--pendingRequestCount == 0) {
            if (mediaView?.context?.isActivityAlive() == true) {
                drainMessages(historyMessages)
                drainMessages(pendingMessages)
                historyLoaded = true
            }
        }
    }

    fun bindViews(container: View) {
        container.apply {
            // Every clickable child is wired through ClickHookDispatcher with this bar as the
            // listener, so all taps arrive in onClick.
            fitsSystemWindows = true

            messengerViewHolder = MessengerViewHolder()
            messageRecyclerView = findViewById<RecyclerView?>(
                R.id.player_mask_common_live_bottom_message_content
            ).apply {
                messengerViewHolder?.bindRecyclerView(this)
            }

            couponView = findViewById(R.id.player_mask_common_live_bottom_action_coupon)
            shareView = findViewById<ImageView>(R.id.player_mask_common_live_bottom_action_share)
            shareTooltip = findViewById<TooltipV2>(R.id.player_mask_common_top_tooltip_share)
            likeCountView = findViewById<TextView?>(R.id.player_tv_like_count)
            likeView = findViewById<View?>(R.id.player_mask_common_live_bottom_action_like)

            couponTipsView = findViewById<TooltipV2>(R.id.coupon_tips)
            productImage =
                findViewById<RoundedImageView?>(R.id.player_mask_iv_product)?.apply {
                    ClickHookDispatcher.setOnClickListener(this, this@BottomBar)
                }
            couponView?.let { ClickHookDispatcher.setOnClickListener(it, this@BottomBar) }
            likeView?.let { ClickHookDispatcher.setOnClickListener(it, this@BottomBar) }
            shareView?.let { ClickHookDispatcher.setOnClickListener(it, this@BottomBar) }
            findViewById<View?>(R.id.player_like_view)?.let {
                ClickHookDispatcher.setOnClickListener(it, this@BottomBar)
            }

            findViewById<View?>(R.id.player_mask_common_live_bottom_action_chat)?.let {
                ClickHookDispatcher.setOnClickListener(it, this@BottomBar)
            }

            notificationView = findViewById<NotificationTextView>(
                R.id.player_mask_common_live_bottom_message_notification
            )

            // The casts throw if the layout places a different view type at these ids, which is
            // why these two fields can be lateinit instead of nullable.
            likeAnimView = findViewById<View>(
                R.id.like_animation_view
            ) as LikeAnimatorView

            heartLikeAnimView = findViewById<View>(
                R.id.player_mask_common_live_bottom_heart_effect
            ) as LikeAnimatorView

            contentView = findViewById<View>(R.id.player_mask_common_live_bottom_content)
            actionBarView = findViewById<View>(R.id.player_mask_common_live_bottom_action_bar)

            // Sizes the message area to a quarter of the screen height, for example 600 px on a
            // 2400 px tall display.
            contentView?.layoutParams?.height = this@BottomBar.context.resources.displayMetrics.heightPixels / 4
            // couponDiscountTooltip and couponTipsView look up the same coupon_tips view, so they
            // refer to one tooltip.
            couponDiscountTooltip = this@BottomBar.findViewById<TooltipV2>(R.id.coupon_tips)
            couponCountView = this@BottomBar.findViewById<TextView>(R.id.player_tv_coupon_count)
            couponIconView = this@BottomBar.findViewById<ImageView>(R.id.player_mask_common_live_bottom_action_coupon)
            couponTipsView?.setEndIconTouchListener { _ ->
                resetCouponState()
            }
            attachLayoutListener(shareTooltip, shareView)
            attachLayoutListener(couponDiscountTooltip, couponIconView)
            // Takes effect only if roomActivityRepo is already set when bindViews runs.
            roomActivityRepo?.swipeEnabledData?.observeView(shareView, shareVisibleObserver)
        }
    }

    private fun requestMarketingLink() {
        // A visible share tooltip is dismissed first by setting swipeEnabledData to false.
        if (shareTooltip?.visibility == View.VISIBLE) {
            roomActivityRepo?.swipeEnabledData?.postOrSetValue(false)
        }
        // Result routing: "UNACCEPTED" with a non-empty popupUrl opens that popup, and without one
        // it advances positionLiveData. A blacklisted account also advances it. Any other success
        // posts the info to errorLiveData, and a failure advances positionLiveData.
        val callback = object : RewardContract.GetCallback {
            override fun onMarketingLinkFail() {
                playerBusinessRepo?.positionLiveData?.incrementValue()
            }

            override fun onMarketingLinkSuccess(info: AffiliateMarketingVO) {
                if ("UNACCEPTED" == info.agreementDetailStatus) {
                    if (info.popupUrl?.isNotEmpty() == true) {
                        startPopupWebViewWithRequestCode(info.popupUrl ?: "")
                    } else {
                        playerBusinessRepo?.positionLiveData?.incrementValue()
                    }
                } else if (info.isBlacklist == true) {
                    playerBusinessRepo?.positionLiveData?.incrementValue()
                } else {
                    playerBusinessRepo?.errorLiveData?.postValue(info)
                }
            }
        }
        // An empty string is sent when no object id is available.
        PlayerFramework.getInteractor().requestMarketingLink(dataRepo?.currentObjectId ?: "", callback)
    }

    private fun onLikeClicked() {
        // Each tap raises both the pending count and the displayed total. It then cancels and
        // reposts resetLikeRunnable, so a burst of taps under INTERVAL_LIKE_SEND apart yields a
        // single report after the last one.
        likeClickCount++
        likeBase += 1
        // like effect
        likeAnimView.likeClick()
        heartLikeAnimView.likeClick()
        likeCountView?.apply {
            text = NumberFormatter.formatKorean(MemLiveStore.keepLatestTimestamp(dataRepo?.currentObjectId ?: "", likeBase))
            removeCallbacks(resetLikeRunnable)
            postDelayed(resetLikeRunnable, INTERVAL_LIKE_SEND)
        }
    }

    private fun sendMessage(msg: Message) {
        messengerViewHolder?.run { addMessage(msg) }
    }

    /**
     * Before history has loaded, a message goes into the given list. A null list forces immediate
     * display, which is how drainMessages bypasses buffering.
     */
    private fun dispatchMessage(msg: Message, pending: MutableList<Message>?) {
        if (!historyLoaded && pending != null) {
            pending.add(msg)
        } else sendMessage(msg)
    }

    private fun drainMessages(list: MutableList<Message>) {
        // Iterates over an array snapshot, then clears the list so no message is drained twice.
        list.toTypedArray().forEach { dispatchMessage(it, null) }
        list.clear()
    }

    /**
     * Nulling the field after cancel makes later calls no-ops.
     */
    private fun dismissProgress() {
        progressDialog?.run {
            cancel()
            progressDialog = null
        }
    }

    /**
     * The animation count is the gain since likeBase, clamped to 3..15. A latest value of 120 over
     * a base of 100 gives 20, which plays 15. A gain of 1 plays 3, and no gain plays nothing. A
     * RuntimeException from the animation is swallowed, and the finally block still updates the
     * text with the latest value.
     */
    private fun setLikeCount(latestTimeStamp: Long) {
        try {
            if (likeBase > 0) {
                val addedPraise = latestTimeStamp - likeBase
                if (addedPraise > 0) {
                    var likeMaxInterval = addedPraise.toInt()
                    if (likeMaxInterval < 3) {
                        likeMaxInterval = 3
                    }
                    if (likeMaxInterval > 15) {
                        likeMaxInterval = 15
                    }
                    likeAnimView.likeAdd(likeMaxInterval)
                }
            }
        } catch (ignored: RuntimeException) {
            //no op
        } finally {
            likeCountView?.text = NumberFormatter.formatKorean(MemLiveStore.keepLatestTimestamp(dataRepo?.currentObjectId ?: "", latestTimeStamp))
        }
    }

    fun loadProductImage(product: Product) {
        productImage?.run {
            ImageLoader.requesterFromContext(context)
                .load(product.imageUrl)
                .into(this)
        }
    }

    private fun notifyFollow(msg: CustomMsg?) {
        // Follow notices appear only while the bar is shown and the command is
        // "CustomCmdMsg_FOLLOW"; a missing user name becomes an empty string.
        if (msg != null && isShown) {
            val content = msg.userName ?: ""
            if (msg.cmd == "CustomCmdMsg_FOLLOW") {
                notificationView?.enqueue(NotificationTextView.NotificationType.FOLLOW, content)
            }
        }
    }

    /**
     * Turns the discount display off and redraws. It has no effect without a repository.
     */
    private fun resetCouponState() {
        dataRepo?.couponState?.apply {
            isEnabled = false
            refreshCouponState()
        }
    }

    private fun updateShareTooltip(needShow: Boolean) {
        // Only the showing path configures text, icon and close handling; closing the tooltip
        // clears swipeEnabledData. Both paths end in updateShareIcon, which decides visibility.
        if (needShow) {
            shareTooltip?.apply {
                text = context.getString(R.string.reword_share_message)
                isClickable = true
                setStartIcon(context.getDrawable(R.drawable.rds_ic_cash_fill))
                setEndIconTouchListener {
                    roomActivityRepo?.swipeEnabledData?.postOrSetValue(false)
                }
            }
        }
        updateShareIcon()
    }

    private fun updateShareIcon() {
        // Returns early when the icon or tooltip view is missing.
        val iconView = shareIconView ?: return
        val tooltip = shareTooltip ?: return
        val isTipsShown = couponDiscountTooltip?.visibility == View.VISIBLE
        // The share tooltip may show only while the coupon discount tooltip is hidden and
        // swipeEnabledData is true. The icon is retinted, yellow when showing and white otherwise,
        // and the tooltip toggled, only when the current visibility differs from that result.
        val canShow = !isTipsShown && roomActivityRepo?.swipeEnabledData?.value == true
        val isShown = tooltip.visibility == View.VISIBLE
        if (isShown != canShow) {
            val base = context.getDrawableSafely(R.drawable.rds_ic_share_aos_outline)
            val tintColor = WidgetUtil.getColorCompat(
                resources,
                if (canShow) R.color.rds_yellow_400 else R.color.rds_white,
            )
            iconView.setImageDrawable(base?.tintDrawable(tintColor))
            tooltip.setVisible(canShow)
        }

    }

    /**
     * Recomputes the coupon area from the selected count, title, description and enabled flag. Any
     * selection turns the icon blue. The discount tooltip needs the flag set and a non-blank
     * title; otherwise the count badge shows. updateShareIcon runs last because the share tooltip
     * depends on coupon tooltip visibility.
     */
    private fun refreshCouponState() {
        dataRepo?.couponState?.run {
            val selected = selectLiveData.value ?: 0
            val couponTitle = couponLiveDataValue.value ?: ""
            val couponDesc = couponListLiveData?.value ?: ""
            val enable = isEnabled
            val icon =
                if (selected > 0) {
                    R.drawable.icon_live_coupon_blue
                } else R.drawable.icon_live_coupon_white

            if (enable && couponTitle.isNotBlank()) {
                showCouponDiscount(couponTitle, couponDesc, selected)
            } else {
                showCouponCount(selected)
            }
            couponIconView?.setImageResource(icon)
            updateShareIcon()
        }
    }

    private fun showCouponCount(selected: Int) {
        couponCountView?.apply {
            // Falls back to a bare "%d" when the localized template is missing; the badge is
            // hidden when the count is 0.
            text = String.format(
                getLocalizedString(R.string.coupon_num_template) ?: "%d",
                selected
            )

            setVisible(selected > 0)
        }
        couponDiscountTooltip?.setGone()
    }

    private fun showCouponDiscount(title: CharSequence, couponDesc: CharSequence, selected: Int) {
        val couponDiscountTooltip = couponDiscountTooltip ?: return
        var couponTitle = title
        // With more than one coupon selected, the title is formatted with the number of extra
        // coupons, so 3 selected appends 2. The fallback template joins them as "title,2".
        if (selected > 1) {
            val more = getLocalizedString(R.string.coupon_discount_count_template) ?: "%s,%d"
            couponTitle = String.format(
                more,
                couponTitle,
                selected - 1
            )
        }
        couponDiscountTooltip.setVisible()
        // The trim drops the trailing newline when the description is empty.
        couponDiscountTooltip.text = "$couponTitle\n$couponDesc".trim()
        couponCountView?.setGone()
    }

    // Keeps the tooltip's arrow aligned with its anchor whenever the tooltip is laid out
    private fun attachLayoutListener(tooltip: TooltipV2?, anchor: View?) {
        // Without an anchor no listener is added. Every call adds a new listener that is never
        // removed.
        if (anchor == null) return
        tooltip?.addOnLayoutChangeListener(
            View.OnLayoutChangeListener { changedView, _, _, _, _, _, _, _, _ ->
                if (changedView == tooltip) {
                    tooltip.alignArrowXWithAnchor(anchor)
                }
            }
        )

    }

    companion object {
        /**
         * Quiet period in milliseconds after the last like tap before the tap count is reported.
         */
        const val INTERVAL_LIKE_SEND: Long = 1000
    }

    override fun onAttachMediaView(widgetMediaView: WidgetMediaView) {
        super.onAttachMediaView(widgetMediaView)
        // Repeats the speed subscription once a media view exists, because the playerBusinessRepo
        // setter skips it when mediaView is still null.
        playerBusinessRepo?.let {
            widgetMediaView.observeWhenAttached(it.speedLiveData, alphaObserver)
        }
    }

}
