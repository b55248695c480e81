/*
 * Shows a delivery-benefit card: a badge row with rebuilt text and icon views, then delivery
 * details whose date line can carry a fixed cutoff text or a live countdown. bind() stores the
 * entity and fills both sections. The countdown timer is created on demand, released when the view
 * stops being visible, and re-armed by onVisibilityAggregated() from the stored entity. When a
 * countdown reaches zero, the date text is struck through and a refresh button appears; tapping it
 * posts a reload event on a LiveDataBus channel keyed by event name and instance id.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.deliverybenefitwithbanner

import android.content.Context
import android.graphics.Paint
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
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
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewDeliveryBenefitWithBannerBinding
import com.telvilia.mobile.domain.sdp.redesign.dto.BenefitItemInfo
import com.telvilia.mobile.domain.sdp.redesign.dto.CountDownInfo
import com.telvilia.mobile.domain.sdp.redesign.dto.DeliveryBenefitEntity
import com.telvilia.mobile.domain.sdp.redesign.dto.DeliveryBenefitItemDTO
import com.telvilia.mobile.domain.sdp.redesign.dto.ImageButtonInfo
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
import com.telvilia.mobile.rds.parts.util.getDrawableCompat
import com.google.android.flexbox.FlexboxLayout

import kotlin.jvm.JvmOverloads

/**
 * List view holder that binds a DeliveryBenefitEntity into a vertical LinearLayout; it also
 * implements ContextEventHelper, which supplies contextHash and contextInfo for the refresh event
 * key.
 */
class DeliveryBenefitInfoWithBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IViewHolder<DeliveryBenefitEntity>, ContextEventHelper {

    /**
     * Passing this as the root attaches the inflated layout directly to this LinearLayout.
     */
    private val binding = ProductDetailViewDeliveryBenefitWithBannerBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Null until startTimer() first needs it; reset to null when the view is hidden, and
     * onVisibilityAggregated() uses null to mean no timer is running.
     */
    private var countDownTimer: CountDownTimerUtil? = null

    /**
     * Kept after bind() so onVisibilityAggregated() can restart the countdown without a new bind.
     */
    private var deliveryBenefitItem: DeliveryBenefitItemDTO? = null

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        (12.dpToPx(context)).apply {
            setPadding(this, this, this, this)
        }
        orientation = VERTICAL
        background = context.getDrawableCompat(R.drawable.product_detail_bg_delivery_benefit_info)
    }

    override fun bindStyle(item: DeliveryBenefitEntity?) {
        // A null item or entity falls back to a default StyleVO instead of skipping the margins.
        setStyle(item?.entity?.style ?: StyleVO())
    }

    override fun bind(item: DeliveryBenefitEntity?, eventSender: ViewEventSender?) {
        deliveryBenefitItem = item?.entity
        // A null entity hides the whole card; otherwise it is logged and both sections are bound,
        // badge row first.
        deliveryBenefitItem?.let { entity ->
            this@DeliveryBenefitInfoWithBannerView.setVisible(true)

            ComponentLogFacade.sendLog(entity.logging)
            bindWowBenefitInfo(entity.wowBenefitInfo)
            bindPddInfo(entity.pddInfo)
        } ?: setVisible(false)
    }

    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        // Re-arms the countdown only when there is no fixed cutoff text, no live timer and a
        // positive countDownTime; elapsed time is subtracted in startCountDown(), so time spent
        // hidden is counted.
        if (isVisible) {
            val pddInfo = deliveryBenefitItem?.pddInfo
            if (pddInfo != null
                && countDownTimer == null
                && VOUtil.isEmpty(pddInfo.cutoffTime)
            ) {
                pddInfo.countDown?.apply {
                    if ((countDownTime ?: 0L) > 0L) {
                        startCountDown(this, pddInfo)
                    }
                }
            }
        } else {
            // Releasing and nulling on hide lets the next visible pass create a fresh timer.
            countDownTimer?.release()
            countDownTimer = null
        }
    }

    private fun bindWowBenefitInfo(wowBenefitInfo: BenefitItemInfo?) {
        binding.wowBenefitInfoLayout.apply {
            wowBenefitInfo?.also { benefitInfo ->
                this.setVisible(true)

                ProductDetailUtil.loadImage(
                    binding.benefitInfoBadge,
                    benefitInfo.badge,
                    null
                )

                binding.benefitInfoSubLayout.run {
                    // Child views are rebuilt on every bind, so clearing first keeps them from
                    // piling up across rebinds.
                    removeAllViews()

                    // Each non-null description attribute becomes its own TextView; null entries
                    // are skipped.
                    benefitInfo.description?.description?.forEach { textAttributeVO ->
                        textAttributeVO?.createTextView(0, 0, 0, 0)?.also {
                            addView(it)
                        }
                    }
                    // The info button goes after the text, with a 4dp left margin.
                    benefitInfo.infoButton?.createImageView(4, 0, 0, 0)?.also {
                        addView(it)
                    }
                }
            } ?: this.setVisible(false)
        }
    }

    @Suppress("ComplexMethod")
    private fun bindPddInfo(pddInfo: WowDeliveryBenefitItemInfo?) {
        // With a null pddInfo, none of the delivery views are touched.
        pddInfo?.also { pddInfo ->
            ProductDetailUtil.loadImage(
                binding.deliveryBadge,
                pddInfo.deliveryBadge,
                null
            )

            ProductDetailUtil.bindImageButton(
                binding.pddInfoIcon,
                pddInfo.infoIcon
            )

            SdpTextUtil.setTextAttributes(
                binding.deliveryCompany,
                pddInfo.deliveryCompany
            )

            SdpTextUtil.setTextAttributes(
                binding.deliveryDelayComments,
                pddInfo.deliveryDelayComments
            )

            SdpTextUtil.setTextAttributes(
                binding.deliveryDate,
                pddInfo.deliveryDate
            )

            bindConditionalRegion(pddInfo.deliveryConditionalRegion)

            // Hidden before the cutoff logic runs; a finished countdown shows it again through a
            // posted call.
            binding.deliveryRefreshButton.setVisible(false)

            // Reset to no wrap here; bindCutoffTime() turns the wrap back on whenever cutoff text
            // or a countdown exists.
            binding.deliveryDate.setFlexWrapBefore(false)
            bindCutoffTime(pddInfo)

            SdpTextUtil.setTextAttributes(
                binding.productBenefitLabel,
                pddInfo.productBenefit?.label
            )

            SdpTextUtil.setTextAttributes(
                binding.productBenefitSubLabel,
                pddInfo.productBenefit?.subLabel
            )

            SdpTextUtil.setTextAttributes(
                binding.productBenefitDescription,
                pddInfo.productBenefit?.benefitDescription
            )

            // Only the first two wowBenefitList entries are shown; a missing entry leaves its two
            // views as they were.
            pddInfo.wowBenefitList?.getOrNull(0)?.apply {
                SdpTextUtil.setTextAttributes(
                    binding.wowBenefitFirstLabel,
                    this.label
                )

                SdpTextUtil.setTextAttributes(
                    binding.wowBenefitFirstSubLabel,
                    this.subLabel
                )
            }

            pddInfo.wowBenefitList?.getOrNull(1)?.apply {
                SdpTextUtil.setTextAttributes(
                    binding.wowBenefitSecondLabel,
                    this.label
                )

                SdpTextUtil.setTextAttributes(
                    binding.wowBenefitSecondSubLabel,
                    this.subLabel
                )
            }

            // Runs after bindCutoffTime() so it sees the refresh button and text visibility as
            // bound.
            clearStrikeThrough()
        }
    }

    private fun bindConditionalRegion(region: List<TextAttributeVO?>?) {
        SdpTextUtil.setTextAttributes(
            binding.deliveryConditionalRegion,
            region
        )

        // Pull the delivery date closer to the region text when the region is shown
        (binding.deliveryDate.layoutParams as? MarginLayoutParams)?.run {
            // The region is visible after setTextAttributes, so the date gets a -4dp right margin;
            // otherwise it gets 0.
            rightMargin = (if (binding.deliveryConditionalRegion.visibility == VISIBLE) -4 else 0).dpToPx(context)
        }
    }

    /**
     * Fixed cutoff text always wins over a countdown. Otherwise countDownTime picks the case: 5000
     * starts a timer, 0 or null shows the finished state, -1 hides the countdown.
     */
    private fun bindCutoffTime(pddInfo: WowDeliveryBenefitItemInfo) {
        if (VOUtil.isEmpty(pddInfo.cutoffTime)) {
            binding.cutOffTime.setVisible(false)
            val countDownInfo = pddInfo.countDown
            when {
                countDownInfo == null -> hideCountDown()
                else -> {
                    // Puts the delivery date on a new flex line so the countdown or cutoff text
                    // has room.
                    binding.deliveryDate.setFlexWrapBefore(true)
                    val countDownTime = countDownInfo.countDownTime
                    when {
                        (countDownTime ?: 0L) > 0L -> {
                            startCountDown(countDownInfo, pddInfo)
                        }
                        (countDownTime ?: 0L) == 0L -> {
                            // Only releases the timer here; the reference stays non-null, so the
                            // visibility callback will not re-arm it.
                            countDownTimer?.release()
                            showFinishText(pddInfo)
                            setupRefreshButton()
                        }
                        else -> hideCountDown()
                    }
                }
            }
        } else {
            SdpTextUtil.setTextAttributes(
                binding.cutOffTime,
                pddInfo.cutoffTime
            )

            binding.deliveryDate.setFlexWrapBefore(true)
            binding.shippingCountdown.setVisible(false)
        }
    }

    private fun startCountDown(countDownInfo: CountDownInfo, pddInfo: WowDeliveryBenefitItemInfo) {
        // An inactive countdown only releases any existing timer and never touches the visible
        // text.
        if (isCountDownActive(countDownInfo)) {
            val countDownDiff = getElapsedTime(countDownInfo)
            startTimer(countDownInfo, countDownDiff, pddInfo)
        } else {
            countDownTimer?.release()
        }
    }

    private fun isCountDownActive(countDownInfo: CountDownInfo): Boolean {
        val displayType = countDownInfo.displayCutoffType
        val cutoffMessages = countDownInfo.timedCutoffMessages

        // The display type must equal the string form of NATURAL, and at least one timed message
        // must exist.
        return !displayType.isNullOrEmpty() && displayType == DisplayCutoffType.NATURAL.toString() &&
            CollectionUtil.isNotEmpty(cutoffMessages)
    }

    private fun hideCountDown() {
        countDownTimer?.release()
        binding.shippingCountdown.setVisible(false)
        binding.deliveryRefreshButton.setVisible(false)
    }

    private fun startTimer(countDownInfo: CountDownInfo, countDownDiff: Long, pddInfo: WowDeliveryBenefitItemInfo) {
        // A single timer instance is reused across rebinds; restart() resets it with the new
        // settings.
        if (countDownTimer == null) {
            countDownTimer = CountDownTimerUtil.create()
        }

        countDownInfo.countDownTime?.also { countDownTime ->
            countDownTimer?.setMillisInFuture(countDownTime - countDownDiff)
                ?.setInterval(1000)
                ?.setTickDelegate {
                    onTimerTick(countDownInfo, it)
                }
                ?.setFinishDelegate {
                    onTimerFinish(pddInfo)
                }
                ?.restart()
        }
    }

    private fun getElapsedTime(countDownInfo: CountDownInfo): Long =
        SystemClock.elapsedRealtime() - countDownInfo.createTime

    private fun onTimerTick(countDownInfo: CountDownInfo, millisUntilFinished: Long) {
        // Writes the latest remaining time back into the timer before refreshing the text.
        countDownTimer?.setMillisInFuture(millisUntilFinished)
        updateCutoffMessage(countDownInfo, millisUntilFinished)
    }

    private fun updateCutoffMessage(countDownInfo: CountDownInfo, millisUntilFinished: Long) {
        val cutOffText = ArrayList<TextAttributeVO>()
        val cutoffMessages = countDownInfo.timedCutoffMessages.orEmpty()
        // Use the last message whose start threshold is above the remaining time
        val message = cutoffMessages.lastOrNull {
            (it?.startRemainingSecond ?: 0L) > millisUntilFinished
        }

        message?.message?.forEach {
            // Entries with no expression are skipped. setText works on the object returned by
            // copyTextVO(), and that object's text is used as the format for
            // DateUtil.formatRemainingTime.
            val attribute = it?.expression?.copyTextVO() ?: return@forEach

            if (it.isIncludingTimeFormat) {
                attribute.setText(
                    DateUtil.formatRemainingTime(
                        millisUntilFinished,
                        attribute.text
                    )
                )
            }

            cutOffText.add(attribute)
        }

        // If no message matched, an empty list is passed for the countdown text.
        SdpTextUtil.setTextAttributes(binding.shippingCountdown, cutOffText)
    }

    private fun onTimerFinish(pddInfo: WowDeliveryBenefitItemInfo) {
        countDownTimer?.release()
        showFinishText(pddInfo)
        setupRefreshButton()
    }

    private fun setupRefreshButton() {
        // Posting defers showing the button until the view's queued work runs, after the current
        // binding pass.
        binding.deliveryRefreshButton.post {
            showRefreshButton()
        }
    }

    private fun showRefreshButton() {
        binding.deliveryRefreshButton.setVisible(true)
        binding.deliveryRefreshButton.setOnClickListener {
            postRefreshEvent(it)
        }
    }

    private fun postRefreshEvent(view: View) {
        val reloadBody = BodyEvent::reloadBody

        // A zero contextHash means no instance can be resolved, so nothing is posted.
        val liveData = if (contextHash == 0) {
            L.warn("EventHelper", "Invalid context hash")
            null
        } else {
            val id = ProductDetailInstanceManager.instanceIdFor(contextHash)
            // Channel key is the BodyEvent canonical name, the reloadBody name and the instance
            // id; fragment-scoped events also append contextInfo.
            var key = "${BodyEvent::class.java.canonicalName}/${reloadBody.name}/$id"
            val annotation = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
            if (annotation?.scope == "SCOPE_FRAGMENT") {
                key += "/$contextInfo"
            }
            L.debug("EventHelper", "${this@DeliveryBenefitInfoWithBannerView.javaClass.simpleName} post " +
                "${BodyEvent::class.java.simpleName}::${reloadBody.name} [$key]"
            )
            // If the channel is not a BusMutableLiveData, the cast yields null and nothing is
            // posted.
            LiveDataBus.getInstance().getChannel<Any>(key) as? LiveDataBus.BusMutableLiveData<Any>
        }
        // Subscribers only react to the event, so an empty string serves as the payload.
        liveData?.postValue("")
    }

    private fun clearStrikeThrough() {
        // While the refresh button is visible the strike-through stays, since it marks an expired
        // countdown.
        if (binding.deliveryRefreshButton.visibility == VISIBLE) {
            return
        }
        if (binding.deliveryDate.visibility == VISIBLE) {
            // Clears only the strike-through bit and keeps every other paint flag.
            binding.deliveryDate.paintFlags = binding.deliveryDate.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
        if (binding.deliveryConditionalRegion.visibility == VISIBLE) {
            binding.deliveryConditionalRegion.paintFlags =
                binding.deliveryConditionalRegion.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
    }

    private fun showFinishText(pddInfo: WowDeliveryBenefitItemInfo) {
        SdpTextUtil.setTextAttributes(
            binding.shippingCountdown,
            pddInfo.countDown?.finishText
        )
        if (binding.deliveryDate.visibility == VISIBLE) {
            // Replaces all paint flags with strike-through plus anti-aliasing, not just adding the
            // strike bit.
            binding.deliveryDate.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }
        if (binding.deliveryConditionalRegion.visibility == VISIBLE) {
            binding.deliveryConditionalRegion.paintFlags =
                Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }
    }

    /**
     * Builds a wrap-content TextView with margins given in dp; the text comes from SpannedUtil on
     * this attribute.
     */
    private fun TextAttributeVO.createTextView(marginLeft: Int, marginTop: Int, marginRight: Int, marginBottom: Int) =
        TextView(context).apply {
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                setMargins(marginLeft.dpToPx(context), marginTop.dpToPx(context), marginRight.dpToPx(context), marginBottom.dpToPx(context))
            }.run {
                layoutParams = this
            }

            text = SpannedUtil.toSpanned(this@createTextView)
        }

    /**
     * Same as createTextView but for an icon, delegating image and button behaviour to
     * ProductDetailUtil.bindImageButton.
     */
    private fun ImageButtonInfo.createImageView(marginLeft: Int, marginTop: Int, marginRight: Int, marginBottom: Int) =
        ImageView(context).apply {
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                setMargins(marginLeft.dpToPx(context), marginTop.dpToPx(context), marginRight.dpToPx(context), marginBottom.dpToPx(context))
            }.run {
                layoutParams = this
            }

            ProductDetailUtil.bindImageButton(this, this@createImageView)
        }

    private fun setStyle(styleInfo: StyleVO) {
        (layoutParams as? MarginLayoutParams)?.apply {
            setMargins(
                styleInfo.leftSpace.dpToPx(context),
                styleInfo.topSpace.dpToPx(context),
                styleInfo.rightSpace.dpToPx(context),
                styleInfo.bottomSpace.dpToPx(context)
            )
        }
    }

    /**
     * Creates wrap-content Flexbox params if the view has none. Params of any other type are left
     * unchanged, and the flag is silently not applied.
     */
    private fun View.setFlexWrapBefore(wrapBefore: Boolean) {
        if (layoutParams == null) {
            layoutParams = FlexboxLayout.LayoutParams(
                FlexboxLayout.LayoutParams.WRAP_CONTENT,
                FlexboxLayout.LayoutParams.WRAP_CONTENT)
        }

        (layoutParams as? FlexboxLayout.LayoutParams)?.setWrapBefore(wrapBefore)
    }
}
