/*
 * Shows a product-detail delivery card: a delivery badge, the date and region, a cutoff time or
 * live countdown, and benefit rows, all taken from a DeliveryBenefitEntity. bind stores the
 * entity, logs it, builds the benefit-info block, and then calls bindItem, which fills the
 * delivery texts. bindCutoffTime then chooses between a static cutoff text, a running countdown,
 * an expired state and a hidden countdown. The one shared mutable state is countDownTimer. It is
 * created lazily, each tick updates the countdown message, and finishing strikes through the date
 * and posts a refresh button that publishes a reload-body bus event. onVisibilityAggregated drops
 * the timer while hidden and rebuilds it from the stored item when shown again.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.deliverybenefit

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.rds.VOUtil
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.common.model.enums.DisplayCutoffType
import com.telvilia.mobile.domain.sdp.common.util.CountDownTimerUtil
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewDeliveryBenefitBinding
import com.telvilia.mobile.domain.sdp.redesign.dto.BenefitItemInfo
import com.telvilia.mobile.domain.sdp.redesign.dto.CountDownInfo
import com.telvilia.mobile.domain.sdp.redesign.dto.DeliveryBenefitEntity
import com.telvilia.mobile.domain.sdp.redesign.dto.DeliveryBenefitItemDTO
import com.telvilia.mobile.domain.sdp.redesign.dto.ImageButtonInfo
import com.telvilia.mobile.domain.sdp.redesign.dto.ProductDetailImage
import com.telvilia.mobile.domain.sdp.redesign.dto.WowDeliveryBenefitItemInfo
import com.telvilia.mobile.domain.sdp.redesign.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.redesign.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.redesign.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.redesign.utility.ContextEventHelper
import com.telvilia.mobile.domain.sdp.redesign.utility.ProductDetailUtil
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.date.DateUtil
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.getDrawableCompat

/**
 * Card view that also acts as a list view holder (bind/bindStyle) and resolves bus events through
 * the contextHash/contextInfo it gets from ContextEventHelper.
 */
class DeliveryBenefitInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    LinearLayout(
        context,
        attrs,
        defStyle
    ), IViewHolder<DeliveryBenefitEntity?>, ContextEventHelper {
    private val binding =
        ProductDetailViewDeliveryBenefitBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Null until startCountDown creates it. release() alone leaves the reference set; only hiding
     * the view in onVisibilityAggregated nulls it, and that method resumes a countdown only while
     * this is null.
     */
    private var countDownTimer: CountDownTimerUtil? = null
    /**
     * Last entity given to bind (null after binding null); onVisibilityAggregated reads it back to
     * resume the countdown.
     */
    private var deliveryItem: DeliveryBenefitItemDTO? = null

    /**
     * Fixed 12dp padding, vertical stacking and the card background; these are set once and
     * setStyle only adjusts outer margins later.
     */
    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val dp12 = dpToPx(12, context)
        setPadding(dp12, dp12, dp12, dp12)
        setOrientation(VERTICAL)
        setBackground(getDrawableCompat(context, R.drawable.product_detail_bg_delivery_benefit_info))
    }

    /**
     * Removes only the strike-through bit by ANDing with its inverse, so other paint flags
     * survive; it does nothing while the refresh button is visible, i.e. while the expired state
     * is on screen.
     */
    private fun clearStrikeThrough() {
        if (binding.deliveryRefreshButton.getVisibility()
            == VISIBLE
        ) return
        if (binding.deliveryDate.getVisibility() == VISIBLE) {
            binding.deliveryDate.setPaintFlags(binding.deliveryDate.getPaintFlags() and Paint.STRIKE_THRU_TEXT_FLAG.inv())
        }
        if (binding.deliveryConditionalRegion.getVisibility() == VISIBLE) {
            binding.deliveryConditionalRegion.setPaintFlags(binding.deliveryConditionalRegion.getPaintFlags() and Paint.STRIKE_THRU_TEXT_FLAG.inv())
        }
    }

    /**
     * Rebuilds the countdown text for one tick from the timed message set that matches the
     * remaining time.
     */
    private fun updateCountDownMessage(
        countDownInfo: CountDownInfo,
        milliseconds: Long
    ) {
        val textAttributes = ArrayList<TextAttributeVO?>()

        val timedCutoffMessages = countDownInfo.timedCutoffMessages ?: listOf()
        // Picks the last entry whose threshold is above the remaining value; e.g. thresholds
        // 100000 and 50000 with 70000 left select 100000, with 30000 left select 50000. A null
        // threshold counts as 0, and no match yields an empty message.
        val timedCutoffMessageVO = timedCutoffMessages.findLast { (it?.startRemainingSecond ?: 0L) > milliseconds }
        val messages = timedCutoffMessageVO?.message ?: listOf()

        messages.filterNotNull().forEach textAttribute@{ textAttribute ->
            val expression = textAttribute.expression ?: return@textAttribute
            val item = expression.copyTextVO()
            // Only attributes flagged as time-formatted get the remaining time substituted, using
            // the item's own text as the format.
            if (textAttribute.isIncludingTimeFormat) {
                item.text = DateUtil.formatRemainingTime(milliseconds, item.text)
            }
            textAttributes.add(item)
        }
        SdpTextUtil.setTextAttributes(binding.shippingCountdown, textAttributes)
    }

    /**
     * Runs the timer only for countdowns shouldCountDown accepts; otherwise any existing timer is
     * released but kept, so no stale ticks overwrite the text.
     */
    private fun updateCountDown(
        countDownInfo: CountDownInfo,
        deliveryBenefitItemInfo: WowDeliveryBenefitItemInfo
    ) {
        if (shouldCountDown(countDownInfo)) {
            startCountDown(
                countDownInfo,
                getElapsedSinceCreate(countDownInfo),
                deliveryBenefitItemInfo
            )
        } else {
            if (countDownTimer != null) countDownTimer!!.release()
        }
    }

    /**
     * Expired look: shows finishText and replaces the paint flags wholesale with strike-through
     * plus anti-alias on whichever of date/region is visible.
     */
    private fun showFinishText(deliveryBenefitItemInfo: WowDeliveryBenefitItemInfo) {
        val countDown = deliveryBenefitItemInfo.countDown
        SdpTextUtil.setTextAttributes(binding.shippingCountdown, countDown?.finishText)
        if (binding.deliveryDate.getVisibility() == VISIBLE) {
            binding.deliveryDate.setPaintFlags(
                Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            )
        }
        if (binding.deliveryConditionalRegion.getVisibility() == VISIBLE) {
            binding.deliveryConditionalRegion.setPaintFlags(
                Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            )
        }
    }

    private fun scheduleRefreshButton() {
        // Posted rather than shown directly, so the button appears on a later main-thread pass
        // after the current binding or finish callback returns.
        binding.deliveryRefreshButton.post { showRefreshButton(this) }
    }

    private fun showRefreshButton(view: DeliveryBenefitInfoView) {
        setVisible(view.binding.deliveryRefreshButton, true)
        view.binding.deliveryRefreshButton.setOnClickListener { postRefreshEvent(view,it) }
    }

    /**
     * Asks the body to reload by posting an empty value on the reloadBody event; nothing happens
     * when no store is found.
     */
    private fun postRefreshEvent(view: DeliveryBenefitInfoView, it: View?) {
        val eventId = BodyEvent::reloadBody.name
        val eventStore = getEventStore(view, eventId)
        eventStore?.postValue("")
    }

    /**
     * Builds the bus key "<BodyEvent canonical name>/<eventName>/<instanceId>", appending
     * "/<contextInfo>" when BodyEvent's annotation scope is "SCOPE_FRAGMENT". A contextHash of 0
     * logs a warning and returns null, as does a bus entry that is not a BusMutableLiveData.
     */
    private fun getEventStore(
        view: DeliveryBenefitInfoView,
        eventName: String
    ): LiveDataBus.BusMutableLiveData<Any>? {
        var result: LiveDataBus.BusMutableLiveData<Any>? = null
        if (view.contextHash == 0) {
            L.warn("EventHelper", "Invalid context hash")
        } else {
            val instanceId =
                ProductDetailInstanceManager.instanceIdFor(view.contextHash)
            var eventId =
                BodyEvent::class.java.getCanonicalName() + "/" + eventName + "/" + instanceId
            val annotation =
                BodyEvent::class.java.getAnnotation<ProductDetailEvent?>(ProductDetailEvent::class.java)
            if (annotation?.scope == "SCOPE_FRAGMENT") {
                val contextInfo = view.contextInfo
                eventId += "/" + contextInfo
            }
            val logFormat = "%s post %s::%s [%s]"
            L.debug(
                "EventHelper", String.format(
                    logFormat, view.javaClass.getSimpleName(),
                    BodyEvent::class.java.getSimpleName(), eventName,
                    eventId
                )
            )
            val eventStore = LiveDataBus.getInstance().with(eventId)
            if (eventStore is LiveDataBus.BusMutableLiveData<Any>) {
                result = eventStore
            }
        }
        return result
    }

    /**
     * Time passed since the countdown data was created; this subtraction only means something if
     * createTime was recorded on the elapsedRealtime clock.
     */
    private fun getElapsedSinceCreate(countDownInfo: CountDownInfo): Long {
        return SystemClock.elapsedRealtime() - countDownInfo.createTime
    }

    /**
     * Returns null for null info; otherwise a wrap-content image with dp margins converted to
     * pixels, bound as an image button.
     */
    private fun createImageView(
        imageButtonInfo: ImageButtonInfo?,
        leftDp: Int,
        topDp: Int,
        rightDp: Int,
        bottomDp: Int
    ): ImageView? {
        if (imageButtonInfo == null) return null
        val imageView = ImageView(context)
        val layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(
            dpToPx(leftDp, imageView.getContext()),
            dpToPx(topDp, imageView.getContext()),
            dpToPx(rightDp, imageView.getContext()),
            dpToPx(bottomDp, imageView.getContext())
        )
        imageView.layoutParams = layoutParams
        ProductDetailUtil.bindImageButton(imageView, imageButtonInfo)
        return imageView
    }

    /**
     * Same pattern as createImageView for text: null input gives null, otherwise a wrap-content
     * TextView holding the spanned text.
     */
    private fun createTextView(
        textInfo: TextAttributeVO?,
        leftDp: Int,
        topDp: Int,
        rightDp: Int,
        bottomDp: Int
    ): TextView? {
        if (textInfo == null) return null

        val textView = TextView(context)
        val layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(
            dpToPx(leftDp, textView.getContext()),
            dpToPx(topDp, textView.getContext()),
            dpToPx(rightDp, textView.getContext()),
            dpToPx(bottomDp, textView.getContext())
        )
        textView.layoutParams = layoutParams
        textView.text = SpannedUtil.toSpanned(textInfo)
        return textView
    }

    /**
     * Chooses the timer area state. A non-empty cutoffTime shows static text and hides the
     * countdown without touching the timer. Otherwise countDownTime > 0 counts down, 0 or null
     * goes straight to the expired state, and a negative value or missing countDown hides
     * everything.
     */
    private fun bindCutoffTime(deliveryBenefitItemInfo: WowDeliveryBenefitItemInfo) {
        if (!VOUtil.isEmpty(deliveryBenefitItemInfo.cutoffTime)) {
            SdpTextUtil.setTextAttributes(
                binding.cutOffTime,
                deliveryBenefitItemInfo.cutoffTime
            )
            setVisible(binding.shippingCountdown, false)
            return
        }

        setVisible(binding.cutOffTime, false)
        val countDown = deliveryBenefitItemInfo.countDown
        if (countDown != null) {
            if ((countDown.countDownTime ?: 0) > 0) {
                updateCountDown(countDown, deliveryBenefitItemInfo)
            } else if ((countDown.countDownTime ?: 0L) == 0L) {
                if (countDownTimer != null) countDownTimer!!.release()
                showFinishText(deliveryBenefitItemInfo)
                scheduleRefreshButton()
            } else {
                resetCountDown()
            }
        }

        if (countDown == null) {
            resetCountDown()
        }
    }

    /**
     * The date's right margin is 0dp when the region shows beside it and 4dp when not; the
     * visibility is read after setTextAttributes has run on the region.
     */
    private fun bindConditionalRegion(textInfo: List<TextAttributeVO>?) {
        SdpTextUtil.setTextAttributes(binding.deliveryConditionalRegion, textInfo)
        (binding.deliveryDate.getLayoutParams() as? ViewGroup.MarginLayoutParams)
            ?.rightMargin = dpToPx(if (binding.deliveryConditionalRegion.getVisibility() == VISIBLE) 0 else 4, context)
    }
    /**
     * Fills the delivery block in order. The refresh button is hidden before bindCutoffTime so a
     * button from an earlier bind does not linger, and strike-through is cleared last.
     */
    private fun bindItem(deliveryBenefitItemInfo: WowDeliveryBenefitItemInfo?) {
        if (deliveryBenefitItemInfo == null) return

        ProductDetailUtil.loadImage(
            binding.deliveryBadge,
            deliveryBenefitItemInfo.deliveryBadge,
            null
        )
        ProductDetailUtil.bindImageButton(
            binding.pddInfoIcon,
            deliveryBenefitItemInfo.infoIcon
        )
        SdpTextUtil.setTextAttributes(binding.deliveryBadgeLabel, deliveryBenefitItemInfo.deliveryBadgeLabel)

        // 상품 배송 정보 표시 영역
        SdpTextUtil.setTextAttributes(binding.deliveryCompany, deliveryBenefitItemInfo.deliveryCompany)
        SdpTextUtil.setTextAttributes(binding.deliveryDelayComments, deliveryBenefitItemInfo.deliveryDelayComments)
        SdpTextUtil.setTextAttributes(binding.deliveryDate, deliveryBenefitItemInfo.deliveryDate)
        bindConditionalRegion(deliveryBenefitItemInfo.deliveryConditionalRegion)

        SdpTextUtil.setTextAttributes(
            binding.deliveryConditionalRegion,
            deliveryBenefitItemInfo.deliveryConditionalRegion
        )

        // 타이머 표시 영역
        setVisible(binding.deliveryRefreshButton, false)
        bindCutoffTime(deliveryBenefitItemInfo)

        // 상품 혜택 표시 영역
        setDrawableAndDescription(
            binding.productBenefitLabel,
            deliveryBenefitItemInfo.productBenefit?.icon,
            deliveryBenefitItemInfo.productBenefit?.label,
            4
        )
        SdpTextUtil.setTextAttributes(binding.productBenefitSubLabel, deliveryBenefitItemInfo.productBenefit?.subLabel)
        SdpTextUtil.setTextAttributes(
            binding.productBenefitDescription,
            deliveryBenefitItemInfo.productBenefit?.benefitDescription
        )
        // Only the first two wow benefits are rendered; when an entry is missing, its label views
        // are left as they were.
        deliveryBenefitItemInfo.wowBenefitList?.getOrNull(0)?.also {
            setDrawableAndDescription(binding.wowBenefitFirstLabel, it.icon, it.label, 4)
            SdpTextUtil.setTextAttributes(binding.wowBenefitFirstSubLabel, it.subLabel)
        }
        deliveryBenefitItemInfo.wowBenefitList?.getOrNull(1)?.also {
            setDrawableAndDescription(binding.wowBenefitSecondLabel, it.icon, it.label, 4)
            SdpTextUtil.setTextAttributes(binding.wowBenefitSecondSubLabel, it.subLabel)
        }
        clearStrikeThrough()
    }

    /**
     * Hides the whole block for null input. Otherwise the description container is emptied before
     * rebuilding so repeated binds don't stack duplicate rows.
     */
    private fun bindWowBenefitInfo(wowBenefitInfo: BenefitItemInfo?) {
        setVisible(binding.wowBenefitInfoLayout, wowBenefitInfo != null)

        if (wowBenefitInfo == null) return

        ProductDetailUtil.loadImage(binding.benefitInfoBadge, wowBenefitInfo.badge, null)
        binding.benefitInfoDescriptionLayout.removeAllViews()

        wowBenefitInfo.description?.description?.forEach { textInfo ->
            textInfo ?: return@forEach
            val textView = createTextView(textInfo, 0, 0, 0, 0)
                ?: return@forEach
            binding.benefitInfoDescriptionLayout.addView(textView)

        }
        // The info button goes after all description texts, with a 4dp left gap.
        createImageView(wowBenefitInfo.infoButton, 4, 0, 0, 0)?.let {
            binding.benefitInfoDescriptionLayout.addView(it)
        }
    }

    /**
     * True only when displayCutoffType equals the string form of DisplayCutoffType.NATURAL and
     * there is at least one timed message; e.g. NATURAL with an empty list gives false.
     */
    private fun shouldCountDown(countDownInfo: CountDownInfo): Boolean {
        val displayCutoffType = countDownInfo.displayCutoffType
        val hasTimedCutoffMessages = CollectionUtil.isNotEmpty(countDownInfo.timedCutoffMessages)
        return !(displayCutoffType.isNullOrEmpty() || displayCutoffType != DisplayCutoffType.NATURAL
            .toString()) && hasTimedCutoffMessages
    }

    /**
     * Hides the countdown and refresh button; the timer is released but its reference kept.
     */
    private fun resetCountDown() {
        if (countDownTimer != null) countDownTimer!!.release()
        setVisible(binding.shippingCountdown, false)
        setVisible(binding.deliveryRefreshButton, false)
    }

    /**
     * Applies style spacing as outer margins; does nothing if the current layout params are not
     * margin params.
     */
    private fun setStyle(styleVO: StyleVO) {
        (getLayoutParams() as? ViewGroup.MarginLayoutParams)
            ?.setMargins(
                dpToPx(styleVO.leftSpace, context),
                dpToPx(styleVO.topSpace, context),
                dpToPx(styleVO.rightSpace, context),
                dpToPx(styleVO.bottomSpace, context)
            )
    }

    /**
     * Sets label text with an optional left icon. The old icon is cleared first so a rebind
     * without an icon shows none. The image is resized only when both dimensions are positive, and
     * is attached asynchronously; a null bitmap leaves the label without an icon.
     */
    private fun setDrawableAndDescription(
        textView: TextView,
        icon: ProductDetailImage?,
        textInfo: List<TextAttributeVO>?,
        dp: Int
    ) {
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        SdpTextUtil.setTextAttributes(textView, textInfo)

        if (icon?.url.isNullOrEmpty()) return

        textView.setCompoundDrawablePadding(dpToPx(dp, textView.getContext()))
        // Reaching here means icon and its url are non-null, which the early return above
        // established.
        val imageOption = ImageLoader.with(textView.getContext()).load(icon!!.url)
        if (icon.width > 0 && icon.height > 0) {
            imageOption.resize(
                dpToPx(
                    icon.width,
                    textView.getContext()
                ), dpToPx(icon.height, textView.getContext())
            )
        }
        imageOption.asBitmap().disableAnimation().downloadBitmap(object : ImageDownLoadBitmapListener {
            override fun onComplete(bitmap: Bitmap?) {
                if (bitmap == null) return
                textView.setCompoundDrawablesWithIntrinsicBounds(
                    BitmapDrawable(
                        textView.getContext().getResources(),
                        bitmap
                    ), null, null, null
                )
            }
        })
    }

    /**
     * Reuses one timer across binds, creating it on first use. It gives up if creation returns
     * null or countDownTime is missing. The start value is countDownTime minus elapsed time; e.g.
     * 600000 ms created 15000 ms ago restarts at 585000 ms, ticking each 1000 ms.
     */
    private fun startCountDown(
        countDownInfo: CountDownInfo,
        elapsedSinceCreate: Long,
        deliveryBenefitItemInfo: WowDeliveryBenefitItemInfo
    ) {
        if (countDownTimer == null) {
            countDownTimer = CountDownTimerUtil.create()
        }
        if (countDownTimer == null) {
            return
        }
        val countDownTime = countDownInfo.countDownTime
        countDownTime ?: return
        countDownTimer
            ?.setMillisInFuture(countDownTime - elapsedSinceCreate)
            ?.setInterval(1000L)
            ?.setTickDelegate { milliseconds: Long ->
                onCountDownTick(
                    this,
                    countDownInfo,
                    milliseconds
                )
            }
            ?.setFinishDelegate {
                onCountDownFinished(
                    this,
                    deliveryBenefitItemInfo
                )
            }
            ?.restart()
    }

    /**
     * Stores the remaining time back into the timer before redrawing the message for that value.
     */
    private fun onCountDownTick(
        view: DeliveryBenefitInfoView,
        countDownInfo: CountDownInfo,
        milliseconds: Long
    ) {
        view.countDownTimer?.setMillisInFuture(milliseconds)
        view.updateCountDownMessage(countDownInfo, milliseconds)
    }

    /**
     * Releases the timer, shows the expired look, then queues the refresh button, the same outcome
     * as binding a zero countdown.
     */
    private fun onCountDownFinished(
        view: DeliveryBenefitInfoView,
        deliveryBenefitItemInfo: WowDeliveryBenefitItemInfo
    ) {
        view.countDownTimer?.release()
        view.showFinishText(deliveryBenefitItemInfo)
        view.scheduleRefreshButton()
    }

    /**
     * Missing style falls back to a default StyleVO, so margins from a previous item are always
     * overwritten.
     */
    override fun bindStyle(item: DeliveryBenefitEntity?) {
        val styleVO = item?.entity?.style
        setStyle(if (styleVO != null) styleVO else StyleVO())
    }

    /**
     * When shown, it resumes a countdown only if an item with pddInfo is bound, no timer exists,
     * cutoffTime is empty and countDownTime > 0. Elapsed time is recomputed from createTime, so
     * time spent hidden is subtracted. When hidden, the timer is released and nulled so the next
     * show rebuilds it.
     */
    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)

        if (isVisible) {
            if (deliveryItem == null) return
            val pddInfo = deliveryItem?.pddInfo ?: return
            if (countDownTimer != null) return
            if (!VOUtil.isEmpty(pddInfo.cutoffTime)) return
            val countDownInfo = pddInfo.countDown ?: return
            if ((countDownInfo.countDownTime ?: 0L) > 0L) {
                updateCountDown(countDownInfo, pddInfo)
            }
        } else {
            countDownTimer?.release()
            countDownTimer = null
        }
    }

    /**
     * A non-null entity makes the view visible, sends its log, and binds the benefit info before
     * the delivery item; a null entity hides the whole card and clears the stored item.
     */
    override fun bind(item: DeliveryBenefitEntity?, viewEventSender: ViewEventSender?) {
        deliveryItem = item?.entity
        deliveryItem?.let { it ->
            setVisible(this, true)
            ComponentLogFacade.sendLog(it.logging)
            bindWowBenefitInfo(it.wowBenefitInfo)

            bindItem(it.pddInfo)
        } ?: run {
            setVisible(this, false)
        }
    }
}
