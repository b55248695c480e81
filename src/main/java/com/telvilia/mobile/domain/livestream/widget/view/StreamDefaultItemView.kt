/*
 * Renders one live-stream card for a list and wires its clicks and tracking. The card shows a
 * cover, live or notice badges, an optional product with prices, and a subscribe button. bindData
 * fills every part in a fixed order from one StreamEntity, and createMediaSourceContext gives the
 * autoplay base class a playback source for the same entity. The widget and noticeType flags are
 * shared state: bindData resets noticeType, and the click handlers read widget when a click
 * happens. Subscribe and unsubscribe actions run only after the Login cross action, then write
 * liveStartPushSwitchOpen back onto the bound entity and report the change through the proxy.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.domain.livestream.LiveStreamModuleEntryPoint
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewStreamDefaultItemBinding
import com.telvilia.mobile.domain.livestream.dto.ProductInfoVO
import com.telvilia.mobile.domain.livestream.dto.StreamEntity
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.player.resolver.MediaSourceContext
import com.telvilia.mobile.domain.livestream.playersdk.fragment.AbsPlayerFragment
import com.telvilia.mobile.domain.livestream.push.SubscribeUtil
import com.telvilia.mobile.domain.livestream.scopedmodule.LiveStreamProxy
import com.telvilia.mobile.domain.livestream.store.SpLiveStore
import com.telvilia.mobile.domain.livestream.util.CrossAction
import com.telvilia.mobile.domain.livestream.util.CrossIntentUtils
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.NumberFormatter
import com.telvilia.mobile.domain.livestream.util.PlayUrlUtils
import com.telvilia.mobile.domain.livestream.util.applyRippleForeground
import com.telvilia.mobile.domain.livestream.util.bindBadges
import com.telvilia.mobile.domain.livestream.util.bindDiscountRate
import com.telvilia.mobile.domain.livestream.util.bindPricingBadge
import com.telvilia.mobile.domain.livestream.util.bindRating
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.domain.livestream.util.isFollowType
import com.telvilia.mobile.domain.livestream.util.isTypeOne
import com.telvilia.mobile.domain.livestream.util.isTypeThree
import com.telvilia.mobile.domain.livestream.util.isTypeTwo
import com.telvilia.mobile.domain.livestream.util.joinTexts
import com.telvilia.mobile.domain.livestream.util.openLiveStream
import com.telvilia.mobile.domain.livestream.util.orEmptyText
import com.telvilia.mobile.domain.livestream.util.priceIfSoldOut
import com.telvilia.mobile.domain.livestream.util.setImageUrlAutoVisible
import com.telvilia.mobile.domain.livestream.util.setTextOrHide
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.AutoPlayConstraintLayout
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.AutoPlayManager
import com.telvilia.mobile.domain.livestream.widget.commonlist.StreamGirdItem
import com.telvilia.mobile.foundation.util.view.dp
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.gone
import com.telvilia.mobile.rds.parts.util.setStartEndMargins
import com.telvilia.mobile.rds.parts.util.visible
import dagger.hilt.android.EntryPointAccessors
import kotlin.jvm.JvmOverloads
import org.json.JSONObject

@Deprecated(
    message = "this is the oldest card widget and had too many history issue, should be rewrite by someone in future"
)
class StreamDefaultItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AutoPlayConstraintLayout<StreamEntity>(context, attrs, defStyle),
    StreamGirdItem {

    /**
     * Optional proxy for list-level actions; while it is null, root clicks in widget mode, delete
     * clicks and alarm changes reach no proxy.
     */
    var lazyLiveStreamProxy: Lazy<LiveStreamProxy>? = null

    /**
     * set wiget true will not track item click log
     */
    private var widget = false
    /**
     * bindData reassigns this from the stream type on each bind, so a value given to setNoticeType
     * lasts only until the next bind.
     */
    private var noticeType = false

    /**
     * Inflated into this view itself; coverView reads it during construction, so the layout exists
     * before init runs.
     */
    protected val binding: ViewStreamDefaultItemBinding by LazyViewBindingProperty { viewGroup: ViewGroup ->
        ViewStreamDefaultItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup)
    }

    override val coverView: ImageView = binding.rivLiveCover

    init {
        this.applyRippleForeground()
        binding.tvStreamName.applyRippleForeground()
        // Keeps the autoplay player inset by 8dp inside the card.
        setPlayerContainerMargin(playerContainer, 8.dp(context))
    }

    fun setNoticeType(noticeType: Boolean) {
        this.noticeType = noticeType
    }

    fun setWidget(widget: Boolean) {
        this.widget = widget
    }

    /**
     * Stores the flag before binding; the root click handler reads the field when clicked, so the
     * most recent bind decides whether the click is logged or sent to the proxy.
     */
    fun bind(data: StreamEntity, index: Int, widget: Boolean = false) {
        this.widget = widget
        bindItem(data, index)
    }

    /**
     * A type-two stream asks for transcode type 8 and any other for 4, and the same value is
     * stored as normalizedLiveType; with no matching play URL it returns null and no source is
     * built.
     */
    override fun createMediaSourceContext(data: StreamEntity): MediaSourceContext? {
        val transCodeType = if (isTypeTwo(data.streamType)) 8 else 4
        val url = PlayUrlUtils.findBestPlayUrl(data.liveVideoTranscodeInfoList, transCodeType) ?: return null
        return MediaSourceContext.CREATOR.create(
            data.liveRoomBatchId.orEmpty(),
            data.streamerUserId.orEmpty(),
            data.streamType,
            url,
            data.streamImage,
            null,
            false,
            data.feedsId,
            true
        ).apply { normalizedLiveType = transCodeType }
    }

    /**
     * Order matters: bindCover runs bindLiveInfo, which sets the top badge visibility, and
     * bindSubscribe then runs bindTopBadge, which replaces that visibility.
     */
    override fun bindData(data: StreamEntity, index: Int) {
        noticeType = isTypeOne(data.streamType)
        // The streamer name line is shown only on cards that carry a product.
        if (data.product == null) {
            binding.tvStreamName.gone()
        } else {
            binding.tvStreamName.setTextOrHide(data.streamerInfo?.text.orEmptyText())
        }
        bindAll(data, index)
        bindCover(data)
        bindProduct(data.product)
        bindSubscribe(data)
        if (data.showDelete) binding.deleteBtn.visible() else binding.deleteBtn.gone()
        // The delivery icon loads as a bitmap so applyDeliveryBitmap can size the view to the
        // icon's aspect ratio; a failed load leaves the view visible with its earlier image.
        val url = data.product?.deliveryIcon?.url
        if (url != null && url.isNotBlank()) {
            binding.ivDeliverOld.visible()
            ImageLoader.requesterFromContext(context).load(url).asBitmap()
                .into(object : ImageDownLoadBitmapListener {
                    override fun onDownloadCompleted(resource: Bitmap?) {
                        resource?.let(::applyDeliveryBitmap)
                    }
                })
        } else {
            binding.ivDeliverOld.gone()
        }
        binding.tvCardCouponTips.run {
            // Notice cards on the follow tab turn this line into a single centered coupon strip
            // with a blue bottom-rounded background; every other card shows the title in up to two
            // lines with no background.
            if (noticeType && "homeFollowTab" == data.pageName) {
                setTextOrHide(data.bestCouponBadge?.discountDescExt)
                maxLines = 1
                gravity = Gravity.CENTER
                val horizontalPadding = 4.dp(context)
                setPadding(horizontalPadding, 0, horizontalPadding, 0)
                setBackgroundResource(R.drawable.shape_bottom_radius_8_rds_blue_600)
            } else {
                maxLines = 2
                background = null
                gravity = Gravity.CENTER_VERTICAL
                val horizontalPadding = 8.dp(context)
                setPadding(horizontalPadding, 0, horizontalPadding, horizontalPadding)
                setTextOrHide(data.title?.joinTexts())
            }
        }
        // Called on every bind, including a null badge, so a reused card does not keep the
        // previous pricing badge.
        binding.couponBadge.bindPricingBadge(data.product?.pricingDiscountBadgeInfo)
    }

    private fun bindAll(data: StreamEntity, index: Int) {
        bindStreamerClick(data)
        bindRootClick(data)
        bindActionClicks(data)
        bindDeleteClick(data, index)
    }

    /**
     * Opening the stream always happens first. The click is then sent to the proxy in widget mode,
     * or otherwise logged with the adapter position, which is -1 when there is no layout manager;
     * nothing is logged when the parent is not a RecyclerView.
     */
    private fun bindRootClick(data: StreamEntity) {
        ClickHookDispatcher.setOnClickListener(this) {
            data.openLiveStream(context)
            if (widget) {
                lazyLiveStreamProxy?.value?.clickStreamerView(data)
            } else {
                (parent as? RecyclerView)?.let { recyclerView ->
                    trackItemClick(
                        data,
                        recyclerView.layoutManager?.getPosition(this@StreamDefaultItemView) ?: -1
                    )
                }
            }
        }
    }

    /**
     * The captured bind index is passed to the proxy as is, and it is not re-read at click time.
     */
    private fun bindDeleteClick(data: StreamEntity, index: Int) {
        ClickHookDispatcher.setOnClickListener(binding.deleteBtn) {
            lazyLiveStreamProxy?.value?.clickDeleteStream(data, index)
        }
    }

    /**
     * All three targets pass the checked state before the click: checked leads to the turn-off
     * dialog and unchecked to subscribing. A layout click passes subscribeButton as the view, so
     * clickAlarm receives that button's id.
     */
    private fun bindActionClicks(data: StreamEntity) {
        ClickHookDispatcher.setOnClickListener(binding.cbxNotification) {
            requireLoginThen(data, it, binding.cbxNotification.isChecked)
        }
        ClickHookDispatcher.setOnClickListener(binding.subscribeLayout) {
            requireLoginThen(data, binding.subscribeButton, binding.subscribeButton.isChecked)
        }
        ClickHookDispatcher.setOnClickListener(binding.subscribeButton) {
            requireLoginThen(data, it, binding.subscribeButton.isChecked)
        }
    }

    /**
     * Opens the streamer detail screen for the streamer id; the click is logged only when
     * SpLiveStore holds 0 and the card sits directly in a RecyclerView.
     */
    private fun bindStreamerClick(data: StreamEntity) {
        ClickHookDispatcher.setOnClickListener(binding.tvStreamName) {
            val proxy = EntryPointAccessors.fromApplication(context, LiveStreamModuleEntryPoint::class.java)
            proxy.streamerDetailRemoteIntentBuilder
                .streamerUserId(data.streamerUserId)
                .start(context)
            if (SpLiveStore.getSavedValue() == 0) {
                (parent as? RecyclerView)?.let { recyclerView ->
                    StreamTracker.sendStreamStreamer(
                        data,
                        recyclerView.layoutManager?.getPosition(this@StreamDefaultItemView)?.toString() ?: "-1"
                    )
                }
            }
        }
    }

    /**
     * Looks at the first child of playerContainer; the result is null when there is no child or
     * the found fragment is not an AbsPlayerFragment.
     */
    private fun findPlayerFragment(): AbsPlayerFragment? = playerContainer
        .getChildAt(0)
        ?.let { FragmentManager.findFragment<Fragment>(it) } as? AbsPlayerFragment

    /**
     * Everything in the block runs inside the Login cross action callback. clickCode is the
     * "channel" value from the first click schema, or null when any link in that chain is missing.
     */
    private fun requireLoginThen(data: StreamEntity, view: View, open: Boolean) {
        CrossIntentUtils.performCrossActionWithCallback(context, CrossAction.Login) {
            val clickCode = data.bypass?.clickSchemas
                ?.firstOrNull()?.mandatory?.get("channel")?.toString()
            // open is the button's checked state, so true means the alarm is currently on and this
            // click asks to turn it off.
            if (open) {
                showNotificationOffDialog(view, data)
                StreamTracker.sendNotificationOffClick(
                    data.pageName ?: StreamTracker.currentTabName(),
                    data.liveRoomBatchId,
                    data.title.joinTexts(),
                    data.streamerUserId,
                    data.sign?.isFollowType(),
                    data.previewTime,
                    data.feedsId,
                    clickCode,
                    data.calendarDate
                )
            } else {
                StreamTracker.sendSubscribeClick(
                    data.pageName ?: StreamTracker.currentTabName(),
                    data.liveRoomBatchId,
                    data.title.joinTexts(),
                    data.streamerUserId,
                    data.sign?.isFollowType(),
                    data.previewTime,
                    data.feedsId,
                    clickCode,
                    data.calendarDate
                )
                // Logging happens before the notification check, so a subscribe click is logged
                // even if notifications turn out to be disabled.
                subscribePush(view, data)
            }
        }
    }

    /**
     * target push check && post
     */
    private fun subscribePush(view: View, data: StreamEntity) {
        // The entity and the proxy are updated only when the check reports true; otherwise the
        // entity keeps its current switch value.
        SubscribeUtil.checkNotificationEnabled(context) { didMatch ->
            if (didMatch) {
                // Writes onto the bound entity, so the next bindSubscribe for this item shows the
                // checked style.
                data.liveStartPushSwitchOpen = true
                data.liveRoomBatchId?.let { lazyLiveStreamProxy?.value?.clickAlarm(view.id, it, true) }
            }
        }
    }

    /**
     * Auto play counts only when the AutoPlayManager allows it and a player fragment is attached.
     * playStatus falls back to 0 without a player or repository. index arrives as the adapter
     * position, or -1.
     */
    private fun trackItemClick(data: StreamEntity, index: Int) {
        val isForeground = AutoPlayManager.isAutoPlayAllowed()
        val playerFragment = if (isForeground) findPlayerFragment() else null
        // auto play is only reported when a player fragment is attached
        val isAutoPlay = playerFragment != null
        val playStatus = playerFragment?.repository?.playState ?: 0
        // A fixed extra payload passed only to the home list event.
        val extra = JSONObject().apply { put("11493", "B") }.toString()
        // With a schema list, one ranked event is sent per schema and the home list event is
        // skipped; a non-null but empty list sends no event at all.
        if (data.bypass?.clickSchemas != null) {
            data.bypass?.clickSchemas?.forEach {
                if (isTypeOne(data.streamType)) {
                    StreamTracker.sendRankedEvent(it, index)
                } else {
                    StreamTracker.sendRankedEvent(it, index)
                }
            }
        } else {
            StreamTracker.sendHomeMainTabList(data, "$index", isAutoPlay, playStatus, extra)
        }
    }

    /**
     * Only the positive button changes state, turning the alarm off on the entity and through the
     * proxy; any other button leaves the subscription unchanged.
     */
    private fun showNotificationOffDialog(view: View, data: StreamEntity) {
        val dialog = CommonDialog.createAlert(
            context, resources.getString(R.string.turn_off_notification_title),
            resources.getString(R.string.turn_off_notification_desc),
            resources.getString(R.string.notification_release),
            resources.getString(R.string.str_close), ""
        ) { _, which ->
            if (DialogInterface.BUTTON_POSITIVE == which) {
                data.liveStartPushSwitchOpen = false
                data.liveRoomBatchId?.let { lazyLiveStreamProxy?.value?.clickAlarm(view.id, it, false) }
            }
        }
        TouchHookDispatcher.showDialog(dialog)
    }

    /**
     * Preview date and time hide themselves when empty.
     */
    private fun bindNoticeAndBadges(pd: StreamEntity) {
        val hasBadges = !pd.badges.isNullOrEmpty()
        binding.tvPreviewDate.setTextOrHide(pd.noticeDate?.date.orEmptyText())
        binding.tvPreviewTime.setTextOrHide(pd.noticeDate?.time.orEmptyText())
        val v = binding.ivRecommendTag
        // The premier icon shows only when the card has no badges, a premier object exists and its
        // premierType is not 0; badges and the premier icon never show together.
        if (!hasBadges && pd.premier != null && pd.premier?.premierType != 0) {
            v.setImageUrlAutoVisible(pd.premier?.icon) {
                placeholder(R.drawable.ic_live_loading)
                centerCrop()
            }
        } else {
            v.gone()
        }
        binding.badgeLayout.bindBadges(pd.badges)
    }

    /**
     * Play duration hides itself when the badge text is empty.
     */
    private fun bindLiveInfo(pd: StreamEntity) {
        binding.tvPlayDuration.setTextOrHide(pd.videoTimeBadge?.text.orEmptyText())
        // Type two shows the animated logo at 33x7dp together with its parent. Other types hide
        // both and clear the drawable, so a reused card does not keep showing the animation.
        if (isTypeTwo(pd.streamType)) {
            ImageLoader.requester()
                .load(R.drawable.gif_card_live_logo)
                .size(33.dp(context), 7.dp(context))
                .centerCrop()
                .doAnimate()
                .into(binding.ivLiveLogo)
            (binding.ivLiveLogo.parent as? View)?.setVisible(true)
            binding.ivLiveLogo.setVisible(true)
        } else {
            binding.ivLiveLogo.setVisible(false)
            (binding.ivLiveLogo.parent as? View)?.setVisible(false)
            binding.ivLiveLogo.setImageDrawable(null)
        }
        // For type one the strip is set to GONE even though its text and bold style are set; so
        // unless the card is type two, the top badge container check below hides the container for
        // notice cards.
        if (isTypeOne(pd.streamType)) {
            binding.tvLiveStrip.visibility = GONE
            binding.tvLiveStrip.setText(R.string.live_notice_tag)
            binding.tvLiveStrip.setTypeface(null, Typeface.BOLD)
            binding.llTopBadgeContainer.background = context.getDrawableSafely(R.drawable.bg_live_info_green_tag)
        } else {
            // setTextOrHide decides visibility from the formatted viewer info, hiding the strip
            // when it is empty. The text is then replaced with the localized viewer-count format,
            // so a visible strip shows the formatted number inside that string.
            binding.tvLiveStrip.setTypeface(null, Typeface.NORMAL)
            binding.tvLiveStrip.setTextOrHide(
                NumberFormatter.formatNumericString(pd.viewerInfo.orEmptyText())
            )
            binding.llTopBadgeContainer.background = context.getDrawableSafely(R.drawable.bg_live_info_tag)
            binding.tvLiveStrip.text = getLocalizedString(
                R.string.format_viewer_count,
                NumberFormatter.formatNumericString(pd.viewerInfo.orEmptyText())
            )
        }
        when {
            // Types outside these three keep whatever icon the view held before.
            isTypeTwo(pd.streamType) -> binding.ivLiveStrip.setImageResource(R.drawable.ic_fill_eye_white)
            isTypeOne(pd.streamType) -> binding.ivLiveStrip.setImageResource(R.drawable.ic_clock_white)
            isTypeThree(pd.streamType) -> binding.ivLiveStrip.setImageResource(R.drawable.ic_stream_play_white)
        }
        binding.llTopBadgeContainer.setVisible(
            isTypeTwo(pd.streamType) || binding.tvLiveStrip.visibility == View.VISIBLE
        )
    }

    /**
     * The cover uses the loading image as placeholder before other parts are bound.
     */
    private fun bindCover(pd: StreamEntity) {
        binding.rivLiveCover.setImageUrlAutoVisible(
            pd.streamImage,
            R.drawable.list_loadingimage_hc,
            false
        ) { centerCrop() }

        bindLiveInfo(pd)
        bindNoticeAndBadges(pd)
        // The top cover mask is hidden on every bind.
        binding.vMaskCoverTop.setVisible(false)
    }

    /**
     * priceView holds the selling price and salePriceView holds the original price; typeTwo is the
     * discount rate's visibility, not the stream type. isSoldOut is whatever priceIfSoldOut
     * returns for the sold-out flag and the notice-and-travel condition.
     */
    private fun bindPrice(
        product: ProductInfoVO,
        priceVoString: CharSequence,
        originalPriceVoString: CharSequence,
        typeTwo: Boolean
    ) {
        val priceView = binding.tvSalePriceOld
        val salePriceView = binding.tvOriginalPrice
        val isSoldOut = priceView.priceIfSoldOut(product.isSoldOut, noticeType && product.isTravel) {
            applySoldOutPrice(priceView, priceVoString, this)
        }

        // Chooses the style for the original price only when it was shown. Different prices with
        // an original other than the localized zero get a strikethrough. Equal prices on an item
        // that is not sold out go two ways: with a visible discount rate, the original view
        // becomes the red highlighted price and priceView is hidden; without one, the original
        // view is hidden.
        val strikeSpan: CharacterStyle? = if (salePriceView.setTextOrHide(originalPriceVoString)) {
            when {
                // Example: sale "10" and original "15" give "15" struck through; sale "10" and
                // original "10" with a visible discount rate show "10" in red bold 14sp in the
                // original view.
                priceVoString != originalPriceVoString &&
                    originalPriceVoString != getLocalizedString(R.string.zero_price) -> StrikethroughSpan()

                priceVoString == originalPriceVoString && !isSoldOut -> {
                    if (typeTwo) {
                        ForegroundColorSpan(WidgetUtil.getColorCompat(resources, R.color.rds_red_700))
                            .also { priceView.gone() }
                    } else {
                        salePriceView.gone()
                        null
                    }
                }

                else -> null
            }
        } else {
            null
        }

        if (strikeSpan != null) {
            val spannable = SpannableString.valueOf(originalPriceVoString)
            spannable.setSpan(strikeSpan, 0, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            val isHighlighted = strikeSpan is ForegroundColorSpan
            if (isHighlighted) {
                spannable.setSpan(StyleSpan(Typeface.BOLD), 0, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                spannable.setSpan(AbsoluteSizeSpan(14, true), 0, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            salePriceView.text = spannable
            // Resets to 0 when not highlighted so a reused view does not keep the -1dp lift.
            salePriceView.translationY = if (isHighlighted) (-1).dp(context).toFloat() else 0f
        }
    }

    /**
     * it is used only to resolve resources for the red color.
     */
    private fun applySoldOutPrice(priceTextView: TextView, priceVoString: CharSequence, it: TextView) {
        priceTextView.run {
            setTextOrHide(priceVoString)
            setTextColor(WidgetUtil.getColorCompat(it.resources, R.color.rds_red_700))
        }
    }

    /**
     * The mask covers the product area when there is no product. Note that with a null product the
     * other product views keep their earlier content.
     */
    private fun bindProduct(product: ProductInfoVO?) {
        binding.productContentMask.visible()
        product?.let {
            binding.productContentMask.gone()
            val priceVoString = it.subTitle.orEmptyText()
            // Falls back to the sale price when the original is null or empty, which sends
            // bindPrice into its equal-price branch.
            val originalPriceVoString = (it.originalPriceStr?.takeIf(String::isNotEmpty) ?: priceVoString)
            // Sets the placeholder first so the previous card's product image is not shown while
            // the new URL loads.
            binding.rivProduct.setImageResource(R.drawable.list_loadingimage_hc)
            binding.rivProduct.setImageUrlAutoVisible(it.image?.url) {
                centerCrop()
                placeholder(R.drawable.list_loadingimage_hc)
            }
            binding.tvProductTitle.setTextOrHide(it.title.orEmptyText())
            binding.tvDiscountRate.bindDiscountRate(it.discountRate)
            binding.starRatingView.bindRating(it.ratingInfo)
            // The discount rate must be bound before this call, because its resulting visibility
            // is what selects the highlighted price style.
            bindPrice(
                it,
                priceVoString,
                originalPriceVoString,
                binding.tvDiscountRate.visibility == View.VISIBLE
            )
        }
    }

    /**
     * Fixes the height at 14dp and scales the width by the bitmap's aspect ratio. Example: a 60x20
     * bitmap at 3x density gives a height of 42px and a width of 126px. Zero-sized bitmaps are
     * ignored, which avoids a division by zero.
     */
    private fun applyDeliveryBitmap(bitmap: Bitmap) {
        val width = bitmap.width
        val height = bitmap.height
        if (width <= 0 || height <= 0) return

        val iconView = binding.ivDeliverOld
        val viewHeight = 14.dp(iconView.context)
        val scaledWidth = (viewHeight * (width.toFloat() / height)).toInt()
        with(iconView) {
            layoutParams.apply {
                this.height = viewHeight
                this.width = scaledWidth
            }
            setImageDrawable(BitmapDrawable(resources, bitmap))
        }
    }

    /**
     * The notification checkbox is always hidden. The subscribe area appears only for type-one
     * streams with a known switch state. There are three styles: checked shows grey "receive
     * notification"; unchecked with a coupon shows the coupon discount text in blue with the tip;
     * unchecked without a coupon shows plain blue "subscribe" with no tip.
     */
    private fun bindSubscribe(pd: StreamEntity) {
        bindTopBadge(pd)
        binding.cbxNotification.visibility = GONE
        if (pd.liveStartPushSwitchOpen == null || !isTypeOne(pd.streamType)) {
            binding.subscribeLayout.visibility = GONE
            binding.cbxNotificationTip.visibility = GONE
        } else {
            binding.subscribeLayout.visibility = VISIBLE
            // The null case is already excluded by the branch above, so false is never actually
            // used here.
            binding.subscribeButton.isChecked = pd.liveStartPushSwitchOpen ?: false
            binding.subscribeButton.setPadding(8.dp(context), 0, 8.dp(context), 0)
            if (binding.subscribeButton.isChecked) {
                binding.subscribeButton.text = resources.getString(R.string.receive_notification)
                ContextCompat.getDrawable(context, R.drawable.rds_ic_alarm_on_outline)?.let {
                    it.setTint(context.getColorSafely(R.color.rds_bluegray_800))
                    it.setBounds(0, 0, 12.dp(context), 12.dp(context))
                    binding.subscribeButton.setCompoundDrawables(it, null, null, null)
                }
                binding.subscribeLayout.setBackgroundResource(R.drawable.shape_bg_bluegray_500)
                binding.subscribeButton.setTextColor(context.getColorSafely(R.color.rds_bluegray_800))
                // When checked, the coupon tip still appears whenever a notification coupon
                // exists.
                binding.cbxNotificationTip.visibility = if (pd.notificationCoupon != null) VISIBLE else GONE
            } else {
                if (pd.notificationCoupon != null) {
                    binding.subscribeButton.text =
                        pd.notificationCoupon!!.discountText + " " + resources.getString(R.string.liveroom_btn_des_coupon)
                    ContextCompat.getDrawable(context, R.drawable.rds_ic_alarm_fill)?.let {
                        it.setTint(context.getColorSafely(R.color.rds_blue_600))
                        it.setBounds(0, 0, 12.dp(context), 12.dp(context))
                        binding.subscribeButton.setCompoundDrawables(it, null, null, null)
                    }
                    binding.subscribeLayout.setBackgroundResource(R.drawable.shape_bg_blue_600)
                    binding.subscribeButton.setTextColor(context.getColorSafely(R.color.rds_blue_600))
                    binding.cbxNotificationTip.visibility = VISIBLE
                } else {
                    binding.subscribeButton.text = resources.getString(R.string.subscribe)
                    ContextCompat.getDrawable(context, R.drawable.rds_ic_alarm_fill)?.let {
                        it.setTint(context.getColorSafely(R.color.rds_blue_600))
                        it.setBounds(0, 0, 12.dp(context), 12.dp(context))
                        binding.subscribeButton.setCompoundDrawables(it, null, null, null)
                    }
                    binding.subscribeLayout.setBackgroundResource(R.drawable.shape_bg_blue_600)
                    binding.subscribeButton.setTextColor(context.getColorSafely(R.color.rds_blue_600))
                    binding.cbxNotificationTip.visibility = GONE
                }
            }
        }
    }

    /**
     * Only an explicit false hides the container; null or true shows it, which replaces the
     * visibility chosen earlier in bindLiveInfo.
     */
    private fun bindTopBadge(pd: StreamEntity) {
        if (pd.isShowTopBadge == false) {
            binding.llTopBadgeContainer.setVisible(false)
            return
        }
        binding.llTopBadgeContainer.setVisible(true)
        // Notice cards use green text with no icon and 4dp margins on both sides. Other cards use
        // white text and a white-tinted icon shown only for type three, with 2dp and 4dp margins.
        // setLayoutParams is called again so the changed margins take effect.
        if (isTypeOne(pd.streamType)) {
            binding.tvLiveStrip.setTextColor(context.getColorSafely(R.color.rds_green_700))
            binding.llTopBadgeContainer.background = context.getDrawableSafely(R.drawable.bg_live_info_green_tag)
            binding.ivLiveStrip.setVisible(false)
            binding.tvLiveStrip.setLayoutParams(binding.tvLiveStrip.layoutParams.apply {
                setStartEndMargins(4.dp(context), 4.dp(context))
            })
        } else {
            binding.ivLiveStrip.setVisible(isTypeThree(pd.streamType))
            binding.tvLiveStrip.setTextColor(context.getColorSafely(R.color.rds_white))
            binding.ivLiveStrip.setColorFilter(context.getColorSafely(R.color.rds_white))
            binding.tvLiveStrip.setLayoutParams(binding.tvLiveStrip.layoutParams.apply {
                setStartEndMargins(2.dp(context), 4.dp(context))
            })
        }
    }
}
