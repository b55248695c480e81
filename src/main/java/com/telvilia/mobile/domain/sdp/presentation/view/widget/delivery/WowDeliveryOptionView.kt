/*
 * Renders a delivery option card on the product detail screen. setData hides the view when there
 * is no entity; otherwise it binds the badge, title, delivery texts, button and cutoff state, then
 * sends exposure logs. adjustStyle separately applies padding, margin and border, each with
 * default values. The cutoff area shows either fixed cutoff text or a live countdown. That
 * countdown runs on the single countDownTimer field, which every bind cancels first and
 * onDetachedFromWindow clears. At zero, the delivery description is struck through and refresh
 * controls are wired up; tapping them posts a reloadBody event onto a LiveDataBus channel keyed to
 * this screen instance.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.delivery

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.BorderVO
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.util.SystemClockProvider
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemWowDeliveryOptionBinding
import com.telvilia.mobile.domain.sdp.dto.CountDownInfo
import com.telvilia.mobile.domain.sdp.dto.WowDeliveryOptionDTO
import com.telvilia.mobile.domain.sdp.dto.WowDeliveryOptionEntity
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.enums.DisplayCutoffType
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.domain.sdp.util.CountDownTimerUtil
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.date.DateUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.implicitlogging.logImplicitClick
import com.telvilia.mobile.rds.extension.OnClickListener
import com.telvilia.mobile.rds.extension.bindContainerButton
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import kotlin.reflect.KCallable

/**
 * Registered as a list view type under the given key, and bound through the IViewHolder calls
 * adjustStyle and setData.
 */
@CommonViewTypeInList(type = "PRODUCT_DETAIL_WOW_DELIVERY_OPTION")
class WowDeliveryOptionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IViewHolder<WowDeliveryOptionEntity>, ContextEventHelper {

    private val binding: ProductDetailViewItemWowDeliveryOptionBinding =
        ProductDetailViewItemWowDeliveryOptionBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Only one timer exists per view. It is created lazily by computeElapsed, cancelled on every
     * bind and detach, and set to null only on detach.
     */
    private var countDownTimer: CountDownTimerUtil? = null

    /**
     * Default size is full width by wrap content, with 16dp right and bottom padding. A later
     * adjustStyle call with a style replaces this padding.
     */
    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val pixel = Dp.toPixels(16, context)
        setPadding(0, 0, pixel, pixel)
    }

    override fun adjustStyle(type: WowDeliveryOptionEntity?) {
        // When there is no style, the defaults from init stay in place; the fallbacks below apply
        // only to missing fields inside a style.
        val style = type?.entity?.style ?: return
        applyPadding(style.padding)
        applyMargin(style.margin)
        applyBorder(style.border)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops ticks from updating a detached view. Because the field becomes null, the next bind
        // counts as a first call, and computeElapsed then returns 0.
        countDownTimer?.let {
            it.cancel()
        }
        countDownTimer = null
    }

    override fun setData(type: WowDeliveryOptionEntity?) {
        val entity = type?.entity
        if (entity == null) {
            this.setGone()
        } else {
            this.setVisible()
            bindEntity(entity)
            ComponentLogFacade.sendExposureLogs(entity.logging)
        }
    }

    private fun applyPadding(padding: MarginVO?) {
        this.setPadding(
            Dp.toPixels(padding?.left ?: 16, context),
            Dp.toPixels(padding?.top ?: 14, context),
            Dp.toPixels(padding?.right ?: 16, context),
            Dp.toPixels(padding?.bottom ?: 14, context)
        )
    }

    private fun applyMargin(margin: MarginVO?) {
        (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            leftMargin = Dp.toPixels(margin?.left ?: 16, context)
            topMargin = Dp.toPixels(margin?.top ?: 10, context)
            rightMargin = Dp.toPixels(margin?.right ?: 16, context)
            bottomMargin = Dp.toPixels(margin?.bottom ?: 0, context)
        }
    }

    private fun applyBorder(border: BorderVO?) {
        // Each call replaces the background with a new rectangle: 8dp radius and 1dp stroke unless
        // the border gives other values.
        background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = Dp.toFloatPixels(border?.radius ?: 8, context).toFloat()
            setStroke(Dp.toPixels(border?.width ?: 1, context), WidgetUtil.parseColor(border?.color))
        }
    }

    private fun bindEntity(entity: WowDeliveryOptionDTO) {
        ProductDetailUtil.loadImage(binding.deliveryBadge, entity.deliveryBadge, null)
        entity.deliveryBadgeFlexbox?.let {
            binding.deliveryBadgeFlexbox.applyDataModel(it)
        }
        binding.deliveryTitle.renderRichTextWithFlag(entity.deliveryTitle)
        bindDeliveryTexts(entity)
        applyDeliveryLayout()
        binding.shippingCountdown.renderRichTextWithFlag(entity.cutoffTime)

        binding.bottomButton.bindContainerButton(
            entity.bottomButton,
            syntaxMode = "bottomButton"
        )

        // Must run before bindCutoffState. A recycled view may still carry the strike-through and
        // refresh button from a finished countdown.
        clearStrikeAndHideRefresh()

        bindCutoffState(entity)

        // Must run after applyDeliveryLayout, because that step always makes the container
        // visible.
        hideEmptyDeliveryInfo(entity)
    }

    private fun clearStrikeAndHideRefresh() {
        binding.flexLayoutDeliveryDescription.apply {
            // Removes only the strike-through bit and keeps the other paint flags.
            paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
        binding.flexLayoutRefreshButton.setGone()
    }

    private fun bindDeliveryTexts(entity: WowDeliveryOptionDTO) {
        binding.flexLayoutDeliveryDescription.renderRichTextWithFlag(entity.deliveryDate)
        binding.flexLayoutShippingFee.renderRichTextWithFlag(entity.shippingFee)
    }

    private fun applyDeliveryLayout() {
        (binding.shippingCountdown.layoutParams as LayoutParams).apply {
            topToBottom = binding.deliveryInfoContainer.id
        }.also { binding.shippingCountdown.layoutParams = it }
        binding.deliveryInfoContainer.setVisible()
        binding.flexLayoutDeliveryDescription.setVisible()
        binding.flexLayoutShippingFee.setVisible()
        // The flex variants shown above replace these plain text views.
        binding.deliveryDescription.setGone()
        binding.shippingFee.setGone()
    }

    private fun bindCutoffState(entity: WowDeliveryOptionDTO) {
        // Stops any running countdown before the new entity chooses its mode, so the old ticks
        // cannot overwrite the new text.
        countDownTimer?.cancel()

        // Non-empty fixed cutoff text takes priority, and no timer is started.
        if (!entity.cutoffTime.isNullOrEmpty()) {
            binding.shippingCountdown.renderRichTextWithFlag(entity.cutoffTime)
        } else {
            val countDownInfo = entity.countDown
            if (countDownInfo == null) {
                hideCountdown()
            } else if ((countDownInfo.countDownTime ?: 0L) > 0L) {
                startCountDown(countDownInfo, entity)
            } else {
                // Exactly zero means the cutoff has already passed; only negative values reach the
                // hide branch.
                if ((countDownInfo.countDownTime ?: 0L) == 0L) {
                    countDownTimer?.cancel()
                    bindCountDownFinished(entity)
                    postRefreshButton(entity.countDown)
                } else {
                    hideCountdown()
                }
            }
        }
    }

    private fun startCountDown(info: CountDownInfo, entity: WowDeliveryOptionDTO) {
        // countDownTime is already known to be positive here, so in practice this check fails only
        // when cutOffThreshold is null; the timer is then left cancelled.
        if (!hasCountDownValues(info)) {
            countDownTimer?.cancel()
            return
        }

        scheduleCountDown(info, computeElapsed(info), entity)
    }

    private fun hasCountDownValues(info: CountDownInfo): Boolean {
        return info.countDownTime != null && info.cutOffThreshold != null
    }

    // The first call creates the timer; later calls measure the time passed since the info was created
    private fun computeElapsed(info: CountDownInfo): Long {
        return if (countDownTimer != null) {
            // Example: info created at 100000 and the clock now reads 130000, so 30000 ms have
            // elapsed and are subtracted from the start value.
            SystemClockProvider.currentTime() - info.createTime
        } else {
            countDownTimer = CountDownTimerUtil.create()
            0L
        }
    }

    private fun scheduleCountDown(info: CountDownInfo, elapsed: Long, entity: WowDeliveryOptionDTO) {
        // Example: a countDownTime of 60000 with 15000 elapsed starts the timer at 45000 and
        // finishes it at 1000 ms remaining. Nothing is scheduled when the time is null.
        val totalMillis = info.countDownTime?.toLong() ?: return
        countDownTimer?.setStartMillis(totalMillis - elapsed)
            ?.setEndMillis(1_000)
            ?.setTickDelegate { onTick(info, it) }
            ?.setFinishDelegate { onCountDownFinished(entity, info) }
            ?.start()
    }

    private fun WowDeliveryOptionView.onCountDownFinished(entity: WowDeliveryOptionDTO, info: CountDownInfo) {
        // Cancels first so that no further tick can replace the finish text set below.
        countDownTimer?.cancel()
        bindCountDownFinished(entity)
        postRefreshButton(info)
    }

    private fun bindCountDownFinished(entity: WowDeliveryOptionDTO) {
        SdpTextUtil.setPlainText(binding.shippingCountdown, entity.countDown?.finishText)
        // Assigns the flags outright, so only strike-through and anti-aliasing remain until
        // clearStrikeAndHideRefresh runs on a later bind.
        binding.flexLayoutDeliveryDescription.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        binding.cutoffLeftIcon.setGone()

        val countDownInfoEnd = entity.deliveryBadgeFlexboxEnd
        // Rebuilds the badge flexbox with its end state. A "refreshButton" hook inside that model
        // is routed to onRefreshClick.
        countDownInfoEnd?.let {
            val clickListener = OnClickListener { view, actionVO -> onRefreshClick(view, actionVO) }
            binding.deliveryBadgeFlexbox.applyDataModel(
                dataModel = countDownInfoEnd,
                functionHook = mapOf("refreshButton" to clickListener)
            )
        }
    }

    private fun WowDeliveryOptionView.onTick(
        countDown: CountDownInfo,
        millisUntilFinished: Long
    ) {
        // Keeps the timer's start value equal to the remaining time on each tick.
        countDownTimer?.setStartMillis(millisUntilFinished)
        bindCountDownMessage(countDown, millisUntilFinished)
    }

    private fun bindCountDownMessage(info: CountDownInfo, remainingMillis: Long) {
        val texts: MutableList<TextAttributeVO> = mutableListOf()
        // Compares the enum constant's string form to the plain string field.
        val isNaturalCutoff = (DisplayCutoffType.NATURAL.toString() == info.displayCutoffType)

        if (isNaturalCutoff) {
            // findLast picks the last entry, in list order, whose threshold is greater than
            // remainingMillis, and a null threshold counts as 0. Example: thresholds 7200000 and
            // 1800000 with 1000000 remaining both qualify, so the second entry is used. If nothing
            // matches, the text list stays empty.
            info.timedCutoffMessages
                ?.findLast { (it?.startRemainingSecond ?: 0L) > remainingMillis }
                ?.message
                .orEmpty()
                .forEach { timedTextAttribute ->
                    if (timedTextAttribute == null) return@forEach
                    timedTextAttribute.expression?.copyTextVO()?.let { textAttribute ->
                        if (timedTextAttribute.isIncludingTimeFormat) {
                            // The copied text works as the format pattern, and it is filled in
                            // with the remaining time as a UTC time.
                            textAttribute.text = DateUtil.formatUtc(remainingMillis, textAttribute.text)
                        }
                        texts.add(textAttribute)
                    }
                }
        } else {
            texts.add(TextAttributeVO().apply {
                // Integer division: 2500 ms gives 2 and is formatted, while 800 ms gives 0 and
                // leaves the text empty.
                text =
                    if (remainingMillis / 1000 != 0L) CountDownTimerUtil.formatCountDown(
                        remainingMillis,
                        resources.getString(R.string.count_down_text)
                    )
                    else ""
                // Switches to "#e7223d" once the remaining time drops below cutOffThreshold.
                // Example: threshold 600000 with 300000 left. A null threshold never triggers the
                // switch.
                color = if (remainingMillis < (info.cutOffThreshold
                        ?: 0L)
                ) "#e7223d" else "#333333"
            })
        }
        SdpTextUtil.setPlainText(binding.shippingCountdown, texts)

        // The icon is loaded only while the countdown text is visible, so it never appears next to
        // a hidden countdown.
        if (binding.shippingCountdown.visibility == View.VISIBLE) {
            ProductDetailUtil.loadImage(binding.cutoffLeftIcon, info.cutOffImage, null)
        } else {
            binding.cutoffLeftIcon.setGone()
        }
    }

    private fun WowDeliveryOptionView.onRefreshClick(
        view: View,
        actionVO: ActionVO?
    ): Boolean {
        // Only the refresh action type is handled. Returning true marks the click as consumed, and
        // any other action returns false so it can be handled elsewhere.
        if (actionVO?.type == "SDP_WOW_DELIVERY_PDD_REFRESH") {
            postBodyEvent(BodyEvent::reloadBody)
            view.logImplicitClick(key = "refreshButton")
            return true
        }
        return false
    }

    private fun postRefreshButton(countDown: CountDownInfo?) {
        // Posted to the view's message queue, so the image and click listener are set after the
        // current binding pass. Each tap reloads the body and logs the click.
        binding.flexLayoutRefreshButton.post {
            ProductDetailUtil.loadImage(binding.flexLayoutRefreshButton, countDown?.refreshButton, null)
            ClickHookDispatcher.setOnClickListener(binding.flexLayoutRefreshButton) {
                postBodyEvent(BodyEvent::reloadBody)
                it.logImplicitClick(key = "refreshButton")
            }
        }
    }

    // Posts an empty value to the body event channel; off the main thread it is posted and reported
    private fun postBodyEvent(event: KCallable<*>) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            // On the main thread the value is set right away. Off it, postValue delivers it later,
            // and an exception is also sent to the error collector.
            findBodyEventLiveData(event)?.value = ""
        } else {
            findBodyEventLiveData(event)?.postValue("")
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
        }
    }

    private fun findBodyEventLiveData(event: KCallable<*>): LiveDataBus.BusMutableLiveData<Any?>? {
        // A zero contextHash yields no channel, so the event is silently dropped apart from the
        // debug log.
        if (contextHash == 0) {
            L.d("EventHelper", "Invalid context hash")
            return null
        }
        val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
        // Example key: the BodyEvent canonical name, then "/reloadBody/", then the instance id.
        // Fragment-scoped events also get contextInfo appended, so separate screens do not share a
        // channel.
        var key = BodyEvent::class.java.canonicalName + "/" + event.name + "/" + instanceId
        val annotation = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
        if (annotation?.scope == "SCOPE_FRAGMENT") {
            key = key + "/" + contextInfo
        }
        L.log(
            "EventHelper",
            javaClass.simpleName + " post " + BodyEvent::class.java.simpleName + "::" + event.name + " [" + key + "]"
        )
        // The safe cast returns null when the channel is not the expected type, and postBodyEvent
        // then does nothing.
        @Suppress("UNCHECKED_CAST")
        return LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<Any?>
    }

    private fun hideCountdown() {
        countDownTimer?.cancel()
        binding.shippingCountdown.setGone()
    }

    private fun hideEmptyDeliveryInfo(entity: WowDeliveryOptionDTO) {
        // The container is hidden only when both the delivery date and the shipping fee are null
        // or empty.
        if (entity.deliveryDate.isNullOrEmpty().not() || entity.shippingFee.isNullOrEmpty().not()) {
            return
        }
        binding.deliveryInfoContainer.setGone()
    }
}
