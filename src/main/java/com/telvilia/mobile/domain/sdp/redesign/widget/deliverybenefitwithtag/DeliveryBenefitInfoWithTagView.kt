/*
 * Renders a delivery-benefit card: a benefit badge with description texts and an info button, then
 * delivery details (badge, company, date, conditional region, fee), either a fixed cutoff-time
 * text or a live shipping countdown, and rows of benefit labels with downloaded icons. bindView
 * stores the entity and calls bindWowBenefitInfo and then bindDeliveryInfo, which hands the cutoff
 * area to bindCutoffTime. The countdown runs on one shared CountDownTimerUtil held in
 * countDownTimer. Its tick delegate rewrites the countdown text, and its finish delegate strikes
 * through the date texts and posts a refresh button that sends a reload event over LiveDataBus.
 * onVisibilityAggregated releases the timer when the view is hidden and rebuilds it from the
 * stored DTO when the view is shown again.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.deliverybenefitwithtag

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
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
import com.telvilia.mobile.domain.sdp.common.model.dto.TimedCutoffMessageVO
import com.telvilia.mobile.domain.sdp.common.model.enums.DisplayCutoffType
import com.telvilia.mobile.domain.sdp.common.util.CountDownTimerUtil
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewDeliveryBenefitWithTagBinding
import com.telvilia.mobile.domain.sdp.redesign.dto.BenefitItemInfo
import com.telvilia.mobile.domain.sdp.redesign.dto.CountDownInfo
import com.telvilia.mobile.domain.sdp.redesign.dto.DeliveryBenefitEntity
import com.telvilia.mobile.domain.sdp.redesign.dto.DeliveryBenefitItemDTO
import com.telvilia.mobile.domain.sdp.redesign.dto.ImageButtonInfo
import com.telvilia.mobile.domain.sdp.redesign.dto.ProductDetailImage
import com.telvilia.mobile.domain.sdp.redesign.dto.WowBenefitItemInfo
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
import com.telvilia.mobile.image.loader.ImageOption
import com.telvilia.mobile.rds.parts.util.getDrawableCompat
import com.google.android.flexbox.FlexboxLayout

import kotlin.jvm.JvmOverloads

class DeliveryBenefitInfoWithTagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), IViewHolder<DeliveryBenefitEntity>, ContextEventHelper {
    /**
     * Inflated with this view as the parent, so the layout's views become children of this
     * LinearLayout.
     */
    private val binding: ProductDetailViewDeliveryBenefitWithTagBinding = ProductDetailViewDeliveryBenefitWithTagBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Stays null until a countdown starts, and is set back to null when the view is hidden so that
     * onVisibilityAggregated knows to create a new timer.
     */
    private var countDownTimer: CountDownTimerUtil? = null
    /**
     * Last bound entity, read again by onVisibilityAggregated to restart the countdown.
     */
    private var deliveryBenefitItemDTO: DeliveryBenefitItemDTO? = null

    init {
        // The card fills the parent's width, wraps its height and gets 12dp of padding on every
        // side.
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val padding: Int = dpToPx(12, context)
        setPadding(padding, padding, padding, padding)
        this.layoutParams = layoutParams
        orientation = VERTICAL
        background = getDrawableCompat(context, R.drawable.product_detail_bg_delivery_benefit_info)
    }

    private fun onCountDownTick(countDownInfo: CountDownInfo, countDownDiff: Long) {
        // Keeps the timer's stored duration equal to the remaining milliseconds reported by this
        // tick.
        countDownTimer?.setMillisInFuture(countDownDiff)
        updateCountDownText(countDownInfo, countDownDiff)
    }

    private fun onCountDownFinish(deliveryBenefitItemInfo: WowDeliveryBenefitItemInfo) {
        // Does the same work as the zero-time branch of bindCutoffTime, so a timer that ends and a
        // countdown that starts at zero both end in the same finished state.
        countDownTimer?.release()
        showCountDownFinished(deliveryBenefitItemInfo)
        bindRefreshButton()
    }

    private fun applyWrapBefore(v: View, before: Boolean) {
        // Flexbox params are created only when the view has none. If the view holds params of
        // another type, the safe cast fails and wrapBefore is left unchanged. When wrapBefore is
        // true, the view starts a new flex line.
        if (v.layoutParams == null) {
            v.layoutParams = FlexboxLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        }
        (v.layoutParams as? FlexboxLayout.LayoutParams)?.setWrapBefore(before)
    }

    private fun clearStrikeThroughFlags() {
        // Returns early while the refresh button is visible, so the strike-through set by
        // showCountDownFinished is kept. Otherwise only the strike bit is cleared and the other
        // paint flags stay.
        if (binding.deliveryRefreshButton.visibility == VISIBLE) {
            return
        }
        if (binding.deliveryDate.visibility == VISIBLE) {
            binding.deliveryDate.paintFlags = binding.deliveryDate.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
        if (binding.deliveryConditionalRegion.visibility == VISIBLE) {
            binding.deliveryConditionalRegion.paintFlags = binding.deliveryConditionalRegion.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
    }

    /**
     * Chooses the last message in list order whose startRemainingSecond is not above
     * countDownDiff. A null threshold counts as 0, so that message always qualifies. Example: with
     * thresholds 0 and 5000, a diff of 3000 picks the first message and a diff of 8000 picks the
     * second. If no message qualifies, an empty list is set.
     */
    private fun updateCountDownText(countDownInfo: CountDownInfo, countDownDiff: Long) {
        val timedTextAttributes: MutableList<TextAttributeVO> = mutableListOf()
        val timedCutoffMessageVOS: List<TimedCutoffMessageVO?> = countDownInfo.timedCutoffMessages.orEmpty()

        // Uses the last message whose start threshold has already been reached
        timedCutoffMessageVOS.lastOrNull { TimedCutoffMessageVO -> (TimedCutoffMessageVO?.startRemainingSecond
                ?: 0L) <= countDownDiff }?.message.orEmpty().forEach { timedTextAttributeVO ->
            timedTextAttributeVO?.expression?.let {
                // The text is replaced on the result of copyTextVO, not on the expression held in
                // countDownInfo.
                val textAttributeVO: TextAttributeVO = it.copyTextVO()
                if (timedTextAttributeVO.isIncludingTimeFormat) {
                    // The attribute's own text is passed as the format for the remaining time.
                    textAttributeVO.text = DateUtil.formatRemainingTime(countDownDiff, textAttributeVO.text)
                }
                timedTextAttributes.add(textAttributeVO)
            }
        }
        SdpTextUtil.setTextAttributes(binding.shippingCountdown, timedTextAttributes)
    }

    /**
     * A timer starts only for NATURAL cutoffs that have timed messages. Otherwise the timer is
     * released but not nulled, and the countdown text is left as it is.
     */
    private fun bindCountDown(countDownInfo: CountDownInfo, deliveryBenefitItemInfo: WowDeliveryBenefitItemInfo) {
        if (hasCountDownMessages(countDownInfo)) {
            // The elapsed time is subtracted from countDownTime in startCountDownTimer. Example:
            // countDownTime 600000 with creation 120000 ms ago gives a timer of 480000 ms.
            startCountDownTimer(countDownInfo, elapsedSinceCreate(countDownInfo), deliveryBenefitItemInfo)
        } else {
            countDownTimer?.release()
        }
    }

    private fun showCountDownFinished(deliveryBenefitItemInfo: WowDeliveryBenefitItemInfo) {
        // Assigning the paint flags directly replaces every existing flag with strike-through plus
        // anti-alias, instead of adding to them.
        SdpTextUtil.setTextAttributes(binding.shippingCountdown, deliveryBenefitItemInfo.countDown?.finishText)
        if (binding.deliveryDate.visibility == VISIBLE) {
            binding.deliveryDate.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }
        if (binding.deliveryConditionalRegion.visibility == VISIBLE) {
            binding.deliveryConditionalRegion.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }
    }

    private fun bindRefreshButton() {
        // Posted, so the button becomes visible only after the current main-thread message
        // finishes, which is after bindDeliveryInfo has already run clearStrikeThroughFlags.
        binding.deliveryRefreshButton.post { initRefreshButton() }
    }

    private fun initRefreshButton() {
        setVisible(binding.deliveryRefreshButton, true)
        binding.deliveryRefreshButton.setOnClickListener { v: View? -> onRefreshClick(v) }
    }

    // Posts a reload request on the body event bus of this screen instance
    private fun onRefreshClick(view: View?) {
        val func = BodyEvent::reloadBody
        var liveData: LiveDataBus.BusMutableLiveData<Any>? = null
        // When the hash is 0, the method only logs, liveData stays null and nothing is posted.
        if (getContextHash() == 0) {
            L.d("EventHelper", "Invalid context hash")
        } else {
            val instanceId = ProductDetailInstanceManager.getInstanceId(getContextHash())
            // The key joins the event class name, the method name and the screen instance id.
            // Fragment-scoped events also append the context info, which limits delivery to one
            // fragment.
            var key = "${BodyEvent::class.java.canonicalName}/${func.name}/$instanceId"
            val annotation = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
            if (annotation?.scope == "SCOPE_FRAGMENT") {
                key = "$key/${getContextInfo()}"
            }
            L.info("EventHelper", "${javaClass.simpleName} post ${BodyEvent::class.java.simpleName}::${func.name} [$key]")
            liveData = LiveDataBus.get().with(key)
        }
        // The empty string is only a signal. postValue delivers it to observers on the main
        // thread.
        liveData?.postValue("")
    }

    private fun elapsedSinceCreate(countDownInfo: CountDownInfo): Long {
        // elapsedRealtime keeps counting through deep sleep, so createTime must be taken from the
        // same clock for this difference to make sense.
        return SystemClock.elapsedRealtime() - countDownInfo.createTime
    }

    @Suppress("SameParameterValue")
    private fun createImageView(imageButtonInfo: ImageButtonInfo?, leftMarginDp: Int, topMarginDp: Int, rightMarginDp: Int, bottomMarginDp: Int): ImageView? {
        if (imageButtonInfo == null) {
            return null
        }
        val imageView = ImageView(context)
        val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        lp.setMargins(dpToPx(leftMarginDp, imageView.context), dpToPx(topMarginDp, imageView.context), dpToPx(rightMarginDp, imageView.context), dpToPx(bottomMarginDp, imageView.context))
        imageView.layoutParams = lp
        ProductDetailUtil.bindImageButton(imageView, imageButtonInfo)
        return imageView
    }

    @Suppress("SameParameterValue")
    private fun createTextView(textAttributeVO: TextAttributeVO?, leftMarginDp: Int, topMarginDp: Int, rightMarginDp: Int, bottomMarginDp: Int): TextView? {
        if (textAttributeVO == null) {
            return null
        }
        val textView = TextView(context)
        val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        lp.setMargins(dpToPx(leftMarginDp, textView.context), dpToPx(topMarginDp, textView.context), dpToPx(rightMarginDp, textView.context), dpToPx(bottomMarginDp, textView.context))
        textView.layoutParams = lp
        textView.text = SpannedUtil.toSpanned(textAttributeVO)
        return textView
    }

    /**
     * A non-empty cutoffTime wins and the countdown is hidden. With no countDown, the whole
     * countdown area is hidden. Otherwise a positive time runs the timer, zero shows the finished
     * state with a refresh button, and a negative time hides the countdown.
     */
    private fun bindCutoffTime(deliveryBenefitItemInfo: WowDeliveryBenefitItemInfo) {
        if (!VOUtil.isEmpty(deliveryBenefitItemInfo.cutoffTime)) {
            SdpTextUtil.setTextAttributes(binding.cutOffTime, deliveryBenefitItemInfo.cutoffTime)
            applyWrapBefore(binding.deliveryDate, true)
            setVisible(binding.shippingCountdown, false)
            return
        }
        setVisible(binding.cutOffTime, false)
        // hideCountDown also hides the refresh button.
        val countDownInfo = deliveryBenefitItemInfo.countDown ?: run {
            hideCountDown()
            return
        }
        applyWrapBefore(binding.deliveryDate, true)
        // A null countDownTime counts as 0, so it goes to the finished state instead of being
        // hidden.
        val countDownTime = countDownInfo.countDownTime ?: 0L
        if (countDownTime > 0) {
            bindCountDown(countDownInfo, deliveryBenefitItemInfo)
        } else if (countDownTime == 0L) {
            countDownTimer?.release()
            showCountDownFinished(deliveryBenefitItemInfo)
            bindRefreshButton()
        } else {
            hideCountDown()
        }
    }

    private fun bindConditionalRegion(textAttributeVOList: List<TextAttributeVO>?) {
        SdpTextUtil.setTextAttributes(binding.deliveryConditionalRegion, textAttributeVOList)
        val layoutParams = binding.deliveryDate.layoutParams as? MarginLayoutParams
        // Visibility is read after setTextAttributes, so it reflects this bind. A visible region
        // pulls the date 4dp closer through a negative right margin, and a hidden region resets
        // the margin to 0.
        layoutParams?.rightMargin = dpToPx(if (binding.deliveryConditionalRegion.visibility == VISIBLE) -4 else 0, context)
    }

    private fun bindDeliveryInfo(deliveryBenefit: WowDeliveryBenefitItemInfo?) {
        // A null pddInfo leaves every delivery view showing whatever the previous bind set.
        val deliveryBenefitInfo = deliveryBenefit ?: return
        ProductDetailUtil.loadImage(binding.deliveryBadge, deliveryBenefitInfo.deliveryBadge, null)
        ProductDetailUtil.bindImageButton(binding.pddInfoIcon, deliveryBenefitInfo.infoIcon)
        SdpTextUtil.setTextAttributes(binding.deliveryCompany, deliveryBenefitInfo.deliveryCompany)
        SdpTextUtil.setTextAttributes(binding.deliveryDelayComments, deliveryBenefitInfo.deliveryDelayComments)
        SdpTextUtil.setTextAttributes(binding.deliveryDate, deliveryBenefitInfo.deliveryDate)
        bindConditionalRegion(deliveryBenefitInfo.deliveryConditionalRegion)
        SdpTextUtil.setTextAttributes(binding.shippingFee, deliveryBenefitInfo.shippingFee)
        // The refresh button is hidden and wrapBefore is reset to false before bindCutoffTime
        // runs, because that method may set both again for this item.
        setVisible(binding.deliveryRefreshButton, false)
        applyWrapBefore(binding.deliveryDate, false)
        bindCutoffTime(deliveryBenefitInfo)
        SdpTextUtil.setTextAttributes(binding.productBenefitLabel, deliveryBenefitInfo.productBenefit?.label)
        SdpTextUtil.setTextAttributes(binding.productBenefitSubLabel, deliveryBenefitInfo.productBenefit?.subLabel)
        bindWowBenefitList(deliveryBenefitInfo.wowBenefitList)
        bindProductBenefit(deliveryBenefitInfo.productBenefit)
        // Runs last so that date texts reused from a finished item lose their strike-through
        // unless the refresh button is showing.
        clearStrikeThroughFlags()
    }

    private fun bindWowBenefitList(wowBenefitItemInfos: List<WowBenefitItemInfo?>?) {
        // Rows from the previous bind are always removed first. A null list hides the container,
        // an empty list leaves it visible and empty, and null entries are skipped.
        binding.benefitListContainer.removeAllViews()
        if (wowBenefitItemInfos == null) {
            setVisible(binding.benefitListContainer, false)
            return
        } else {
            setVisible(binding.benefitListContainer, true)
        }
        wowBenefitItemInfos.forEach { wowBenefitItemInfo ->
            if (wowBenefitItemInfo == null) {
                return@forEach
            }
            val textView = TextView(context)
            textView.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            // Each benefit row uses its icon as a left compound drawable with 4dp of padding.
            setDrawableAndDescription(textView, wowBenefitItemInfo.icon, wowBenefitItemInfo.label, 4)
            binding.benefitListContainer.addView(textView)
        }
    }

    private fun bindProductBenefit(productBenefitItem: WowBenefitItemInfo?) {
        productBenefitItem ?: run {
            setVisible(binding.productBenefitContainer, false)
            return
        }
        setVisible(binding.productBenefitContainer, true)
        SdpTextUtil.setTextAttributes(binding.productBenefitLabel, productBenefitItem.label)
        SdpTextUtil.setTextAttributes(binding.productBenefitSubLabel, productBenefitItem.subLabel)
    }

    private fun bindWowBenefitInfo(wowBenefitInfo: BenefitItemInfo?) {
        // The layout is visible exactly when wowBenefitInfo is non-null.
        val isVisible: Boolean = wowBenefitInfo?.let {
            return@let true
        } ?: run {
            return@run false
        }
        setVisible(binding.wowBenefitInfoLayout, isVisible)
        wowBenefitInfo ?: return
        ProductDetailUtil.loadImage(binding.benefitInfoBadge, wowBenefitInfo.badge, null)
        val layout = binding.benefitInfoSubLayout
        // Cleared before adding, so rebinding does not stack texts from an earlier item.
        layout.removeAllViews()

        wowBenefitInfo.description?.description?.forEach {
            createTextView(it, 0, 0, 0, 0)?.let { textView ->
                layout.addView(textView)
            }
        }
        // The info button comes after all description texts, with a 4dp left margin.
        createImageView(wowBenefitInfo.infoButton, 4, 0, 0, 0)?.let {
            layout.addView(it)
        }
    }

    private fun hasCountDownMessages(countDownInfo: CountDownInfo): Boolean {
        val displayCutoffType = countDownInfo.displayCutoffType
        val hasTimedCutoffMessages = CollectionUtil.isNotEmpty(countDownInfo.timedCutoffMessages)

        // The type is compared with the string form of NATURAL. An empty or null type, or no timed
        // messages, returns false.
        return !displayCutoffType.isNullOrEmpty() && displayCutoffType == DisplayCutoffType.NATURAL.toString() && hasTimedCutoffMessages
    }

    private fun hideCountDown() {
        // The timer is released but kept in countDownTimer, so onVisibilityAggregated will not
        // create a new one while it is non-null.
        countDownTimer?.release()
        setVisible(binding.shippingCountdown, false)
        setVisible(binding.deliveryRefreshButton, false)
    }

    private fun setStyle(styleVO: StyleVO) {
        // Margins are applied only when the current layoutParams are MarginLayoutParams. bindStyle
        // passes a default StyleVO when the entity has no style.
        val layoutParams = layoutParams as? MarginLayoutParams
        layoutParams?.setMargins(dpToPx(styleVO.leftSpace, context), dpToPx(styleVO.topSpace, context), dpToPx(styleVO.rightSpace, context), dpToPx(styleVO.bottomSpace, context))
    }

    private fun setDrawableAndDescription(textView: TextView, icon: ProductDetailImage?, description: List<TextAttributeVO>?, paddingDp: Int) {
        // Old drawables are cleared first, so a reused TextView does not keep the previous icon
        // while the new one loads or when there is no icon.
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        SdpTextUtil.setTextAttributes(textView, description)
        icon ?: return
        if (icon.url.isNullOrEmpty()) {
            return
        }
        textView.compoundDrawablePadding = dpToPx(paddingDp, textView.context)
        var imageOption: ImageOption?
        with(ImageLoader.with(textView.context)) {
            imageOption = load(icon.url)
            // Resizing happens only when both dimensions are positive. Otherwise the image loads
            // at its natural size.
            if (icon.width > 0 && icon.height > 0) {
                imageOption?.resize(dpToPx(icon.width, textView.context), dpToPx(icon.height, textView.context))
            }
            imageOption?.asBitmap()?.noPlaceholder()?.downloadBitmap(object : ImageDownLoadBitmapListener {
                override fun onBitmapLoaded(bitmap: Bitmap?) {
                    // The icon is set as the left drawable whenever the download finishes. A null
                    // bitmap leaves the row as text only.
                    if (bitmap != null) {
                        textView.setCompoundDrawablesWithIntrinsicBounds(BitmapDrawable(textView.context.resources, bitmap), null, null, null)
                    }
                }
            })
        }
    }

    private fun startCountDownTimer(countDownInfo: CountDownInfo, countDownDiff: Long, deliveryBenefitItemInfo: WowDeliveryBenefitItemInfo) {
        // One timer is created lazily and reused by later binds. A null countDownTime returns
        // after it is created, without configuring it.
        if (countDownTimer == null) {
            countDownTimer = CountDownTimerUtil.create()
        }
        val countDownTimeMillis = countDownInfo.countDownTime ?: return
        countDownTimer
                ?.setMillisInFuture(countDownTimeMillis - countDownDiff)
                ?.setInterval(1000L)
                ?.setTickDelegate { countDownMillis -> onCountDownTick(countDownInfo, countDownMillis) }
                ?.setFinishDelegate { onCountDownFinish(deliveryBenefitItemInfo) }
                ?.restart()
    }

    override fun bindStyle(item: DeliveryBenefitEntity?) {
        setStyle(item?.entity?.style ?: StyleVO())
    }

    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        if (isVisible) {
            // The timer is rebuilt only when none exists, there is no cutoffTime and the remaining
            // time is positive. The bind-time elapsed correction then works out the true remaining
            // time.
            val deliveryBenefitEntity = deliveryBenefitItemDTO ?: return
            val pddInfo = deliveryBenefitEntity.pddInfo ?: return
            if (countDownTimer == null && VOUtil.isEmpty(pddInfo.cutoffTime)) {
                val countDown = pddInfo.countDown ?: return
                if ((countDown.countDownTime ?: 0L) > 0) {
                    bindCountDown(countDown, pddInfo)
                }
            }
        } else {
            // Nulling the timer after release lets the visible branch above create a fresh one
            // next time.
            countDownTimer?.release()
            countDownTimer = null
        }
    }

    override fun bindView(item: DeliveryBenefitEntity?, eventSender: ViewEventSender?) {
        // The entity is stored before binding so that visibility changes can reuse it. Logging is
        // sent on every bind of a non-null entity.
        deliveryBenefitItemDTO = item?.entity
        deliveryBenefitItemDTO?.let {
            setVisible(this, true)
            ComponentLogFacade.sendLog(it.logging)
            bindWowBenefitInfo(it.wowBenefitInfo)
            bindDeliveryInfo(it.pddInfo)
        }
        // A null item or entity hides the whole card and leaves the previous children untouched.
        if (deliveryBenefitItemDTO == null) {
            setVisible(this, false)
        }
    }
}
