/*
 * Renders one delivery option row of a product detail page: badges, delivery date, shipping and
 * return fees, an optional cutoff countdown, a benefit block, a pre-order line and a notice box.
 * setData stores the item and calls updateViews, which hides every child and then rebinds each
 * section from the item. If the item carries a positive countdown, a shared CountDownTimerUtil
 * ticks once a second and rewrites countDownText. When it finishes, the date is struck through and
 * a refresh button is placed next to whichever date variant is showing. The init block and the
 * refresh button both reach the page body through LiveDataBus channels whose keys are built the
 * same way from the context hash. Detaching from the window releases the timer.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.delivery

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.os.SystemClock
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.view.ViewCompat
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.MessageBoxVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.rds.VOUtil
import com.telvilia.mobile.commonui.rds.bindMessageBox
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpImageDescription
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpResourceVO
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpWowBenefit
import com.telvilia.mobile.domain.sdp.common.model.enums.DisplayCutoffType
import com.telvilia.mobile.domain.sdp.common.util.CountDownTimerUtil
import com.telvilia.mobile.domain.sdp.common.util.SdpImageUtil
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemDeliveryBinding
import com.telvilia.mobile.domain.sdp.redesign.dto.CountDownInfo
import com.telvilia.mobile.domain.sdp.redesign.dto.DeliveryItemInfo
import com.telvilia.mobile.domain.sdp.redesign.dto.DeliveryPreOrder
import com.telvilia.mobile.domain.sdp.redesign.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.redesign.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.redesign.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.redesign.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.redesign.utility.ContextEventHelper
import com.telvilia.mobile.domain.sdp.redesign.utility.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.util.SdpUtil
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.date.DateUtil
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.rds.parts.util.getDrawableCompat
import kotlin.reflect.KCallable

/**
 * Also a ContextEventHelper, which supplies the lifecycleOwner, contextHash and contextInfo values
 * that the init block and the refresh button use to build their event channel keys.
 */
class DeliveryItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr), ContextEventHelper {

    /**
     * The last item passed to setData. updateViews reads it on every pass, and the scroll observer
     * reads its logging data. When it is null, the whole row is set to GONE.
     */
    private var data: DeliveryItemInfo? = null
    /**
     * The binding's children are inflated straight into this RelativeLayout, so later
     * RelativeLayout rules can refer to their ids.
     */
    private val binding = ProductDetailViewItemDeliveryBinding.inflate(LayoutInflater.from(context), this)
    /**
     * A single timer is shared by every countdown this view starts. It is set to null on detach
     * and recreated lazily by getElapsedTime.
     */
    private var countDownTimer: CountDownTimerUtil? = null

    init {
        // The row spans the parent's width, wraps its content and keeps a 16dp gap above itself.
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        layoutParams.topMargin = dpToPx(16, context)
        setLayoutParams(layoutParams)
        binding.flowLayout.setDividerView(binding.divider)
        // The timer is created here so that the first countdown is measured from
        // countdownInfo.createTime rather than from zero (see getElapsedTime).
        countDownTimer = CountDownTimerUtil.create()

        // sends the impression log once the view has been scrolled into range
        val callable: KCallable<*> = BodyEvent::onScrolled
        // The top < scrollY check means the body has scrolled past this row's top edge. A null
        // scroll value is ignored.
        val onScrolled: (Int?) -> Unit = { scrollY ->
            if (scrollY != null && top < scrollY) {
                // The comparison is with false, so nothing is sent when the logging data itself is
                // null.
                if (data?.logging?.isLogSent == false) {
                    ComponentLogFacade.sendLog(data?.logging)
                }
            }
        }
        // With no lifecycle owner, no observer is registered and no impression log is ever sent.
        // The observer lives only as long as the owner.
        lifecycleOwner?.let { owner ->
            var liveData: LiveDataBus.BusMutableLiveData<Int>? = null
            // A zero hash cannot be mapped to a page instance, so the method only logs an error
            // and registers nothing.
            if (contextHash == 0) {
                L.error("EventHelper", "Invalid context hash")
            } else {
                val instanceIndex = ProductDetailInstanceManager.getInstanceIndex(contextHash)
                // The key has the form "canonical class name/method name/instance index". For
                // instance index 2 it becomes
                // "com.telvilia.mobile.domain.sdp.redesign.event.activity.BodyEvent/onScrolled/2".
                // It must match the publisher's key exactly, or no scroll values arrive.
                var key = "${BodyEvent::class.java.canonicalName}/${callable.name}/$instanceIndex"
                val annotation = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                // When BodyEvent is annotated with fragment scope, contextInfo is appended so that
                // each fragment gets its own channel.
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = "$key/$contextInfo"
                }
                L.debug("EventHelper", "${javaClass.simpleName} observe ${BodyEvent::class.java.simpleName}::${callable.name} [$key]")
                // The channel is cast to an Int bus. If the cast fails, liveData stays null and
                // nothing is observed.
                liveData = LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<Int>
            }
            liveData?.observe(owner, onScrolled)
        }
    }

    /**
     * Resets every section to GONE so that only the views rebound in the current updateViews pass
     * end up visible. noticeMessageBox is not reset here; bindNoticeMessage rebinds it on every
     * pass.
     */
    private fun hideAllViews() {
        binding.divider.visibility = View.GONE
        binding.deliveryBadge.visibility = View.GONE
        binding.deliveryBadgeLabel.visibility = View.GONE
        binding.deliveryCompany.visibility = View.GONE
        binding.deliveryDateText.visibility = View.GONE
        binding.deliveryExtraInfo.visibility = View.GONE
        binding.benefitDeliveryDateText.visibility = View.GONE
        binding.naturalDeliveryDateText.visibility = View.GONE
        binding.shippingFee.visibility = View.GONE
        binding.infoIcon.visibility = View.GONE
        binding.infoIconButton.visibility = View.GONE
        binding.link.visibility = View.GONE
        binding.countDownText.visibility = View.GONE
        binding.refreshButton.visibility = View.GONE
        binding.deliveryDateTagLayout.visibility = View.GONE
        binding.wowBenefitLayout.visibility = View.GONE
        binding.wowBenefitList.visibility = View.GONE
        binding.wowBenefitLabel.visibility = View.GONE
        binding.wowBadge.visibility = View.GONE
        binding.wowMoreLinkText.visibility = View.GONE
        binding.wowMoreLink.visibility = View.GONE
        binding.wowMoreLinkIcon.visibility = View.GONE
        binding.secondDeliveryIcon.visibility = View.GONE
        binding.wowBenefitButton.visibility = View.GONE
        binding.domesticDeliveryCompany.visibility = View.GONE
        binding.returnFee.visibility = View.GONE
        binding.returnFeeLayout.visibility = View.GONE
        binding.returnFeeLink.visibility = View.GONE
        binding.taggedDeliveryDateText.visibility = View.GONE
        binding.deliveryDateTagImage.visibility = View.GONE
        binding.deliveryComments.visibility = View.GONE
        binding.preOrderDate.visibility = View.GONE
    }

    /**
     * Runs only when countDownTime is present. The timer restarts with the time still left after
     * subtracting countDownDiff, the milliseconds already elapsed.
     */
    private fun startCountDown(countdownInfo: CountDownInfo, countDownDiff: Long, item: DeliveryItemInfo) {
        countdownInfo.countDownTime?.toLong()?.let { countTime ->
            countDownTimer?.apply {
                // Example: a countDownTime of 3,600,000 with 60,000 elapsed starts the timer at
                // 3,540,000.
                setMillisInFuture(countTime - countDownDiff)
                    .setInterval(1000)
                    .setTickDelegate {
                        // The remaining time is written back on each tick, so a later restart of
                        // the same timer resumes from the current value.
                        countDownTimer?.setMillisInFuture(it)
                        updateCountDownText(countdownInfo, it)
                    }
                    .setFinishDelegate {
                        // On finish, the timer is released, the date is marked as expired and the
                        // refresh button is offered. The date layout is then re-applied for the
                        // item.
                        countDownTimer?.release()
                        applyStrikeThrough(item)
                        bindRefreshButton()
                        updateDeliveryDate(item)
                    }
                    .restart()
            }
        }
    }

    /**
     * The only public entry point. Every call fully rebuilds the row from the given item.
     */
    fun setData(data: DeliveryItemInfo?) {
        this.data = data
        updateViews()
    }

    /**
     * Order matters here. hideAllViews runs first, and the cutoff, date, benefit, pre-order and
     * notice sections follow. Strike-through clearing and the divider check run last, because both
     * read the visibility left by the earlier steps.
     */
    private fun updateViews() {
        hideAllViews()
        data?.run {
            SdpTextUtil.setTextAttributes(binding.deliveryBadgeLabel, deliveryBadgeLabel)
            SdpTextUtil.setTextAttributes(binding.deliveryDateText, deliveryDate)
            SdpTextUtil.setTextAttributes(binding.shippingFee, shippingFee)

            SdpTextUtil.setTextAttributes(binding.domesticDeliveryCompany, domesticDeliveryCompany)
            SdpTextUtil.setTextAttributes(binding.deliveryComments, deliveryComments)
            SdpTextUtil.setTextAttributes(binding.deliveryCompany, deliveryCompany)

            val feeSpan = SpannedUtil.makePlainText(shippingFee)
            // The return fee row appears only when the shipping fee and the return fee both have
            // non-empty plain text. With a fee of "3,000" but a blank return fee, the row stays
            // hidden.
            if (feeSpan.length > 0 && SpannedUtil.makePlainText(returnFee?.attributeText).length > 0) {
                binding.returnFeeLayout.visibility = View.VISIBLE
            }

            // LinkMovementMethod makes clickable spans inside the return fee texts respond to
            // taps.
            binding.returnFee.movementMethod = LinkMovementMethod.getInstance()
            binding.returnFeeLink.movementMethod = LinkMovementMethod.getInstance()
            SdpTextUtil.setTextAttributes(binding.returnFee, returnFee?.attributeText)
            ProductDetailUtil.bindTextButton(binding.returnFeeLink, returnFee?.returnFeeClickLink)
            ProductDetailUtil.bindTextButton(binding.link, clickLink)
            ProductDetailUtil.bindImageButton(binding.infoIcon, infoIcon)
            ProductDetailUtil.bindImageButton(binding.infoIconButton, secondInfoIcon)
            ProductDetailUtil.loadImage(binding.deliveryBadge, deliveryBadge, null)
            ProductDetailUtil.loadImage(binding.secondDeliveryIcon, deliveryBadgePlus, null)

            // Runs before updateDeliveryDate, so the countdown or static cutoff text is bound
            // before the date variant is chosen.
            updateCutoffTime(this)
            updateDeliveryDate(this)
            bindProductBenefit(productBenefit)
            // Runs after the general bindings, so a pre-order's label and info icon replace the
            // deliveryComments and infoIconButton values set above.
            bindPreOrder(preOrder)
            bindNoticeMessage(messageBox)
            // Removes strike-through left over from an earlier item whose cutoff had expired,
            // because the same view may be rebound with new data.
            clearStrikeThrough()
            updateDividerVisibility()
        } ?: run {
            visibility = View.GONE
        }
    }

    /**
     * Leaves the flag in place while the refresh button is visible, since that state marks an
     * expired cutoff. Otherwise it clears the flag only on the first visible date variant, checked
     * in the order plain, benefit, natural, tagged.
     */
    private fun clearStrikeThrough() {
        if (binding.refreshButton.visibility == View.VISIBLE) {
            return
        }
        when {
            binding.deliveryDateText.visibility == View.VISIBLE ->
                binding.deliveryDateText.paintFlags = binding.deliveryDateText.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            binding.benefitDeliveryDateText.visibility == View.VISIBLE ->
                binding.benefitDeliveryDateText.paintFlags = binding.benefitDeliveryDateText.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            binding.naturalDeliveryDateText.visibility == View.VISIBLE ->
                binding.naturalDeliveryDateText.paintFlags = binding.naturalDeliveryDateText.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            binding.taggedDeliveryDateText.visibility == View.VISIBLE ->
                binding.taggedDeliveryDateText.paintFlags = binding.taggedDeliveryDateText.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
    }

    /**
     * Picks exactly one of four date presentations. Natural cutoffs use the tagged layout when a
     * tag image is present and the natural text otherwise. Other cutoffs use the benefit text when
     * either the benefit list or the cutoff date list is non-empty, and the plain text when both
     * are empty.
     */
    private fun updateDeliveryDate(data: DeliveryItemInfo) {
        var isShowDeliveryDateTagImage: SdpResourceVO? = null
        data.countDown?.displayCutoffType.let { type ->
            if (DisplayCutoffType.NATURAL.toString() == type) {
                binding.deliveryDateText.visibility = View.GONE
                binding.benefitDeliveryDateText.visibility = View.GONE
                // Doubles as a flag: a non-null tag image selects the tagged layout, and null
                // falls through to the natural text below.
                isShowDeliveryDateTagImage = data.deliveryDateTagImage
                isShowDeliveryDateTagImage?.apply {
                    binding.naturalDeliveryDateText.visibility = View.GONE
                    binding.deliveryDateTagLayout.visibility = View.VISIBLE
                    SdpTextUtil.setTextAttributesWithFlag(binding.taggedDeliveryDateText, data.deliveryDate, false)
                    SdpImageUtil.loadImage(binding.deliveryDateTagImage, this.url, this.width, this.height, false)
                }
                if (isShowDeliveryDateTagImage == null) {
                    binding.naturalDeliveryDateText.visibility = View.VISIBLE
                    binding.deliveryDateTagLayout.visibility = View.GONE
                    SdpTextUtil.setTextAttributesWithFlag(binding.naturalDeliveryDateText, data.deliveryDate, false)
                }
            } else {
                // Example: no delivery benefits and no cutoff dates select deliveryDateText. One
                // benefit entry alone is enough to select benefitDeliveryDateText.
                if (!CollectionUtil.isNotEmpty(data.deliveryBenefitList) && !CollectionUtil.isNotEmpty(data.cutoffDateInfo)) {
                    binding.deliveryDateText.visibility = View.VISIBLE
                    binding.benefitDeliveryDateText.visibility = View.GONE
                    binding.naturalDeliveryDateText.visibility = View.GONE
                    binding.deliveryDateTagLayout.visibility = View.GONE
                    SdpTextUtil.setTextAttributesWithFlag(binding.deliveryDateText, data.deliveryDate, false)
                } else {
                    binding.deliveryDateText.visibility = View.GONE
                    binding.benefitDeliveryDateText.visibility = View.VISIBLE
                    binding.naturalDeliveryDateText.visibility = View.GONE
                    binding.deliveryDateTagLayout.visibility = View.GONE
                    SdpTextUtil.setTextAttributesWithFlag(binding.benefitDeliveryDateText, data.deliveryDate, false)
                }
            }
        }
    }

    /**
     * The value in second is the remaining time in milliseconds, as passed by the timer's tick
     * delegate. Natural cutoffs show a server-supplied message whose time placeholder is filled
     * from this value. Other cutoffs show a formatted remaining time whose colour depends on the
     * threshold.
     */
    private fun updateCountDownText(countdownInfo: CountDownInfo, second: Long) {
        val displayText = ArrayList<TextAttributeVO>()
        countdownInfo.displayCutoffType.let { type ->
            if (DisplayCutoffType.NATURAL.toString() == type) {
                // searched from the end for the first message starting after the remaining time
                countdownInfo.timedCutoffMessages
                    ?.lastOrNull { (it?.startRemainingSecond ?: 0L) > second }
                    ?.message?.filterNotNull()
                    ?.forEach {
                        // Each expression is copied before its text is formatted, so the
                        // countdownInfo message templates stay intact for later ticks.
                        val attributedTextVO = it.expression?.copyTextVO()
                        attributedTextVO?.let { vo ->
                            if (it.isIncludingTimeFormat)
                                vo.text = DateUtil.formatTime(second, vo.text)
                            displayText.add(attributedTextVO)
                        }
                    }
            } else {
                val text = TextAttributeVO()
                // Under one second the text is blanked. For example, 999 / 1000 is 0, which gives
                // an empty string, while 61,000 is formatted with the count_down_text resource.
                text.text = if (second / 1000 != 0L)
                    CountDownTimerUtil.formatRemainingTime(
                        second,
                        resources.getString(R.string.count_down_text)
                    )
                else ""

                // Below the threshold the first colour is used, and otherwise the second. With a
                // threshold of 600,000, a remaining 300,000 takes the first colour.
                val threshold = countdownInfo.cutOffThreshold
                if (threshold != null && second < threshold) {
                    text.setColor("#e7223d")
                } else {
                    text.setColor("#333333")
                }
                displayText.add(text)
            }
        }
        SdpTextUtil.setTextAttributes(binding.countDownText, displayText)
    }

    /**
     * Starts the timer when the countdown data is complete and releases it otherwise. The elapsed
     * time comes from getElapsedTime, so a rebind continues the countdown rather than starting it
     * over.
     */
    private fun restartCountDown(countdownInfo: CountDownInfo, item: DeliveryItemInfo) {
        if (isCountDownValid(countdownInfo)) {
            startCountDown(countdownInfo, getElapsedTime(countdownInfo), item)
        } else {
            countDownTimer?.release()
        }
    }

    /**
     * Marks the delivery promise as missed. countDownText switches to the finish text, and the
     * first visible date variant (plain, benefit or natural) is struck through.
     */
    private fun applyStrikeThrough(data: DeliveryItemInfo) {
        SdpTextUtil.setTextAttributes(binding.countDownText, data.countDown?.finishText)
        // A non-bold copy of the date is prepared, and it is applied only for natural cutoffs. A
        // null date becomes an empty list.
        val deliveryDate = SdpTextUtil.toNoBoldText(data.deliveryDate ?: emptyList())
        data.countDown?.displayCutoffType.let { type ->
            if (binding.deliveryDateText.visibility == View.VISIBLE) {
                // This replaces all paint flags with strike-through plus anti-aliasing, rather
                // than adding to the existing flags.
                binding.deliveryDateText.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                if (DisplayCutoffType.NATURAL.toString() == type)
                    SdpTextUtil.setTextAttributesWithFlag(binding.deliveryDateText, deliveryDate, false)
            } else if (binding.benefitDeliveryDateText.visibility == View.VISIBLE) {
                binding.benefitDeliveryDateText.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                if (DisplayCutoffType.NATURAL.toString() == type)
                    SdpTextUtil.setTextAttributesWithFlag(binding.benefitDeliveryDateText, deliveryDate, false)
            } else if (binding.naturalDeliveryDateText.visibility == View.VISIBLE) {
                binding.naturalDeliveryDateText.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                if (DisplayCutoffType.NATURAL.toString() == type)
                    SdpTextUtil.setTextAttributesWithFlag(binding.naturalDeliveryDateText, deliveryDate, false)
            }
        }
    }

    /**
     * Posted so that it runs after layout, when the widths and right edges it compares have been
     * measured and the date variant has been chosen.
     */
    private fun bindRefreshButton() {
        // The button is first detached from wherever an earlier call placed it, because a view
        // that already has a parent cannot be added again.
        binding.refreshButton.post {
            (binding.refreshButton.parent as? ViewGroup)?.removeView(binding.refreshButton)
            if (binding.deliveryDateText.visibility == View.VISIBLE) {
                // Compares the space left to the right of the date text inside flowLayout with the
                // button's width. When it does not fit, the button moves below flowLayout and the
                // countdown moves below the button. When it fits, the button sits inline in
                // flowLayout.
                if (dpToPx(binding.flowLayout.width - binding.deliveryDateText.right - 4, context) < binding.refreshButton.width) {
                    (binding.flowLayout.parent as ViewGroup).addView(binding.refreshButton)
                    val layoutParams = binding.refreshButton.layoutParams as RelativeLayout.LayoutParams
                    SdpUtil.alignBelow(binding.refreshButton, R.id.flow_layout)
                    layoutParams.addRule(ALIGN_LEFT, R.id.flow_layout)
                    layoutParams.topMargin = dpToPx(4, context)
                    binding.refreshButton.layoutParams = layoutParams
                    SdpUtil.alignBelow(binding.countDownText, R.id.delivery_refresh_dynamic)
                } else {
                    binding.flowLayout.addView(binding.refreshButton)
                    SdpUtil.alignBelow(binding.countDownText, R.id.delivery_description_1)
                }
            } else if (binding.benefitDeliveryDateText.visibility == View.VISIBLE) {
                (binding.flowLayout.parent as ViewGroup).addView(binding.refreshButton)
                val layoutParams = binding.refreshButton.layoutParams as RelativeLayout.LayoutParams
                SdpUtil.alignBelow(binding.refreshButton, R.id.flow_layout)
                SdpUtil.alignEndOfWithMargin(binding.refreshButton, R.id.delivery_description_1, 4)
                binding.refreshButton.layoutParams = layoutParams
                SdpUtil.alignBelow(binding.countDownText, R.id.delivery_description_1)
            } else if (binding.naturalDeliveryDateText.visibility == View.VISIBLE) {
                (binding.flowLayout.parent as ViewGroup).addView(binding.refreshButton)
                val layoutParams = binding.refreshButton.layoutParams as RelativeLayout.LayoutParams
                // For the natural date, the button sits to the right of that text, vertically
                // aligned with it, with an 8dp start margin.
                layoutParams.addRule(RIGHT_OF, R.id.delivery_description_2)
                layoutParams.addRule(ALIGN_TOP, R.id.delivery_description_2)
                layoutParams.addRule(ALIGN_BOTTOM, R.id.delivery_description_2)
                layoutParams.setMargins(dpToPx(8, context), layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin)
                binding.refreshButton.layoutParams = layoutParams
            } else if (binding.deliveryDateTagLayout.visibility == View.VISIBLE) {
                // In the tagged layout the button is simply appended to the tag row.
                binding.deliveryDateTagLayout.addView(binding.refreshButton)
            }
            binding.refreshButton.visibility = View.VISIBLE
            // Each tap posts an empty string on the reloadBody channel. The key is built the same
            // way as the scroll key, with reloadBody as the method name.
            binding.refreshButton.setOnClickListener {
                // asks the page body to reload
                val callable: KCallable<*> = BodyEvent::reloadBody
                var liveData: LiveDataBus.BusMutableLiveData<String>? = null
                // With a zero context hash, the tap only logs an error and no reload is requested.
                if (contextHash == 0) {
                    L.error("EventHelper", "Invalid context hash")
                } else {
                    val instanceIndex = ProductDetailInstanceManager.getInstanceIndex(contextHash)
                    var key = "${BodyEvent::class.java.canonicalName}/${callable.name}/$instanceIndex"
                    val annotation = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                    if (annotation?.scope == "SCOPE_FRAGMENT") {
                        key = "$key/$contextInfo"
                    }
                    L.debug("EventHelper", "${javaClass.simpleName} post ${BodyEvent::class.java.simpleName}::${callable.name} [$key]")
                    liveData = LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<String>
                }
                // postValue delivers on the main thread, and the payload itself carries no data.
                liveData?.postValue("")
            }
        }
    }

    /**
     * Rebuilds the benefit rows from scratch. An empty list leaves the container hidden.
     */
    private fun addBenefitItems(viewType: String?, benefitList: List<SdpImageDescription>) {
        binding.wowBenefitList.visibility = View.GONE
        if (CollectionUtil.isEmpty(benefitList)) {
            return
        }
        binding.wowBenefitList.visibility = View.VISIBLE
        binding.wowBenefitList.removeAllViews()
        benefitList.forEachIndexed { index, imageDescription ->
            val view = WowBenefitItemView(context)
            view.setViewType(viewType)
            // Only the final entry is flagged as last; with three benefits, only index 2 is.
            view.setLast(index == benefitList.size - 1)
            view.bindImageDescription(imageDescription)
            binding.wowBenefitList.addView(view)
        }
    }

    /**
     * A missing timer exists only after a detach. In that case a new one is created and 0 is
     * returned, so the countdown restarts from the full countDownTime.
     */
    private fun getElapsedTime(countdownInfo: CountDownInfo): Long {
        return if (countDownTimer == null) {
            countDownTimer = CountDownTimerUtil.create()
            0L
        } else {
            // createTime must be on the elapsedRealtime clock for this subtraction to give the
            // milliseconds that have passed since the countdown data was created.
            SystemClock.elapsedRealtime() - countdownInfo.createTime
        }
    }

    /**
     * Dispatches on the three benefit styles. The fill style receives the whole benefit, while the
     * top-line and border styles receive only benefitInfo. When called from bindProductBenefit,
     * the else branch is never reached, since isWowBenefitType admits exactly these three.
     */
    private fun bindWowBenefitButton(viewType: String?, benefit: SdpWowBenefit) {
        benefit.benefitInfo?.let {
            when (viewType) {
                "ROCKET_WOW_BENEFIT_TOP_LINE" -> {
                    binding.wowBenefitButton.bindTopLine(it)
                }
                "ROCKET_WOW_BENEFIT_BORDER" -> {
                    binding.wowBenefitButton.bindBorder(it)
                }
                "ROCKET_WOW_BENEFIT_FILL" -> {
                    binding.wowBenefitButton.bindFill(benefit)
                }
                else -> {
                    binding.wowBenefitButton.hide()
                }
            }
        }
        // The click listener is attached even when benefitInfo is null. A tap routes only when
        // moreLink is present.
        binding.wowBenefitButton.setOnClickListener {
            benefit.moreLink?.let { link ->
                EventRouter.routeUrl(context, link.url, link.loggingVO, null)
            }
        }
    }

    /**
     * A static cutoff text takes precedence over any countdown. Otherwise a positive countDownTime
     * starts the timer, zero is treated as already expired, and a negative or missing value hides
     * the countdown.
     */
    private fun updateCutoffTime(deliveryItem: DeliveryItemInfo) {
        if (!VOUtil.isEmpty(deliveryItem.cutoffTime)) {
            SdpTextUtil.setTextAttributes(binding.countDownText, deliveryItem.cutoffTime)
        } else {
            deliveryItem.countDown?.run {
                when {
                    (countDownTime ?: 0L) > 0L -> {
                        restartCountDown(this, deliveryItem)
                    }
                    (countDownTime ?: 0L) == 0L -> {
                        countDownTimer?.release()
                        applyStrikeThrough(deliveryItem)
                        bindRefreshButton()
                    }
                    else -> {
                        hideCountDown()
                    }
                }
            } ?: run {
                hideCountDown()
            }
        }
    }

    /**
     * The message box's own start icon URL is cleared before binding, and the attention drawable
     * is then set as the start icon. With a null message, only the drawable is set.
     */
    private fun bindNoticeMessage(noticeMessage: MessageBoxVO?) {
        noticeMessage?.startIcon?.url = ""
        binding.noticeMessageBox.bindMessageBox(noticeMessage)
        binding.noticeMessageBox.setStartIcon(
            context.getDrawableCompat(
                R.drawable.rds_ic_attention_filled
            )
        )
    }

    /**
     * The divider is shown only when flowLayout has a visible child both before and after it. For
     * example, [visible, divider, gone, visible] shows it, while [visible, divider, gone] leaves
     * it hidden.
     */
    private fun updateDividerVisibility() {
        val borderIndex = binding.flowLayout.indexOfChild(binding.divider)
        val hasLeft = binding.flowLayout.hasVisibleChild(0 until borderIndex)
        val hasRight = binding.flowLayout.hasVisibleChild(borderIndex + 1 until binding.flowLayout.childCount)
        if (hasLeft && hasRight) {
            binding.divider.visibility = View.VISIBLE
        }
    }

    /**
     * Returns false for an empty range, such as when the divider is the first or last child.
     */
    private fun ViewGroup.hasVisibleChild(indices: IntRange): Boolean {
        return indices.any { index ->
            getChildAt(index)?.visibility == View.VISIBLE
        }
    }

    /**
     * A null pre-order leaves the views as hideAllViews and the earlier bindings left them.
     */
    private fun bindPreOrder(preOrder: DeliveryPreOrder?) {
        if (preOrder == null) {
            return
        }
        SdpTextUtil.setTextAttributesWithFlag(binding.deliveryComments, preOrder.label, false)
        SdpTextUtil.setTextAttributesWithFlag(binding.preOrderDate, preOrder.dateInfo, false)
        ProductDetailUtil.bindImageButton(binding.infoIconButton, preOrder.infoIcon)
    }

    /**
     * A null benefit leaves every benefit view hidden. The three button styles use
     * wowBenefitButton; any other view type uses the label, badge, more-link and list layout.
     */
    private fun bindProductBenefit(wowBenefit: SdpWowBenefit?) {
        if (wowBenefit == null) {
            return
        }
        // Without benefitInfo, the benefit section is hidden even if a label or badge is present.
        if (wowBenefit.benefitInfo == null) {
            binding.wowBenefitLayout.visibility = View.GONE
            binding.wowBenefitList.visibility = View.GONE
            binding.wowBenefitLabel.visibility = View.GONE
            binding.wowBenefitButton.visibility = View.GONE
        } else {
            if (isWowBenefitType(wowBenefit.viewType)) {
                binding.wowBenefitButton.visibility = View.VISIBLE
                bindWowBenefitButton(wowBenefit.viewType, wowBenefit)
            } else {
                binding.wowBenefitLayout.visibility = View.VISIBLE
                binding.wowBenefitList.visibility = View.VISIBLE
                binding.wowBenefitLabel.visibility = View.VISIBLE
                binding.wowBenefitButton.visibility = View.GONE
                setBackgroundOnBenefitDescList(wowBenefit)
                SdpTextUtil.setTextAttributes(binding.wowBenefitLabel, wowBenefit.label)
                SdpImageUtil.loadImage(binding.wowBadge, StringUtil.emptyIfNull(wowBenefit.badge?.url), wowBenefit.badge?.width ?: 0, wowBenefit.badge?.height ?: 0, false)
                wowBenefit.moreLink?.let { moreLink ->
                    SdpTextUtil.bindTextAttributes(binding.wowMoreLinkText, moreLink.attributedTitle, null, false, false)
                    binding.wowMoreLink.setOnClickListener {
                        EventRouter.routeUrl(context, moreLink.url, moreLink.loggingVO, null)
                    }
                    SdpImageUtil.loadImage(binding.wowMoreLinkIcon, moreLink.iconUrl, 0, 0, false)
                    binding.wowMoreLink.visibility = View.VISIBLE
                } ?: run {
                    binding.wowMoreLink.visibility = View.GONE
                }
                val viewType = wowBenefit.viewType
                val benefitInfo = wowBenefit.benefitInfo
                // Rows are added only when a view type is known and the list has entries.
                // Otherwise the list container remains empty.
                if (viewType != null && benefitInfo != null && CollectionUtil.isNotEmpty(benefitInfo)) {
                    addBenefitItems(viewType, benefitInfo)
                }
            }
        }
    }

    /**
     * A new GradientDrawable is built from benefitInfoStyle on every bind. Without a style, the
     * list keeps its existing background and padding.
     */
    private fun setBackgroundOnBenefitDescList(wowBenefit: SdpWowBenefit) {
        wowBenefit.benefitInfoStyle?.let {
            GradientDrawable().apply {
                // The border radius is given in dp. A missing or empty background string leaves
                // the fill colour unset, and an unparseable one falls back to the value 0.
                it.border?.let { border -> cornerRadius = dpToPx(border.radius, context).toFloat() }
                if (!it.background.isNullOrEmpty()) {
                    setColor(WidgetUtil.parseColor(it.background, 0))
                }
                ViewCompat.setBackground(binding.wowBenefitList, this)
            }

            // All four paddings come from the style and are converted from dp.
            WidgetUtil.setPadding(binding.wowBenefitList, dpToPx(it.leftSpace, context), dpToPx(it.topSpace, context), dpToPx(it.rightSpace, context), dpToPx(it.bottomSpace, context))
        }
    }

    /**
     * Natural cutoffs also need at least one timed message to display. Every type needs both
     * countDownTime and cutOffThreshold. For example, a natural countdown with no messages is
     * invalid, while the same data with another cutoff type is valid.
     */
    private fun isCountDownValid(countdownInfo: CountDownInfo): Boolean {
        val isValid = CollectionUtil.isNotEmpty(countdownInfo.timedCutoffMessages) && countdownInfo.countDownTime != null && countdownInfo.cutOffThreshold != null
        return if (countdownInfo.displayCutoffType == DisplayCutoffType.NATURAL.toString()) {
            isValid
        } else {
            countdownInfo.countDownTime != null && countdownInfo.cutOffThreshold != null
        }
    }

    /**
     * Stops ticking and hides the countdown text and the refresh button together.
     */
    private fun hideCountDown() {
        countDownTimer?.release()
        binding.countDownText.visibility = View.GONE
        binding.refreshButton.visibility = View.GONE
    }

    /**
     * True only for the three styles that use wowBenefitButton. Matching is by exact string
     * equality.
     */
    private fun isWowBenefitType(viewType: String?): Boolean {
        return StringUtil.isEqual(viewType, "ROCKET_WOW_BENEFIT_BORDER") || StringUtil.isEqual(viewType, "ROCKET_WOW_BENEFIT_TOP_LINE") || StringUtil.isEqual(viewType, "ROCKET_WOW_BENEFIT_FILL")
    }

    /**
     * Releasing here stops ticks from reaching a detached view. Nulling the field makes the next
     * countdown start in full, through getElapsedTime.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countDownTimer?.apply {
            release()
            countDownTimer = null
        }
    }
}
