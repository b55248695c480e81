/*
 * Renders one product-detail delivery option card (badge, delivery date, shipping fee, cashback
 * row and a cutoff line) and runs a live countdown for it. setData hides the card when there is no
 * entity; otherwise bindDeliveryInfo fills the static rows, resetPriceAndRefresh undoes the
 * finished-state styling left by an earlier bind, and bindCountDown chooses between fixed cutoff
 * text, a running timer, the finished state or a hidden line. The countDownTimer field is shared
 * by all the countdown methods: computeElapsedTime creates it, each rebind cancels it before
 * reuse, and detaching cancels and clears it. When a countdown reaches its finished state, the
 * refresh button is bound to post a page reload event.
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
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.BorderVO
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.module.CommonFeatureControl
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.util.SystemClockProvider
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutSized
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemWowDeliveryOptionV3Binding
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
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil
import com.telvilia.mobile.rds.extension.dynamiclayout.DividerDrawable
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout

@CommonViewTypeInList(type = "PRODUCT_DETAIL_WOW_DELIVERY_OPTION_V3")
class WowDeliveryOptionV3View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IViewHolder<WowDeliveryOptionEntity>, ContextEventHelper {

    private val binding: ProductDetailViewItemWowDeliveryOptionV3Binding
    /**
     * Null until the first countdown bind and again after detach; its null state is what tells
     * computeElapsedTime that it is starting fresh.
     */
    private var countDownTimer: CountDownTimerUtil? = null

    init {
        // Passing this as the root attaches the inflated layout directly to this ConstraintLayout.
        binding = ProductDetailViewItemWowDeliveryOptionV3Binding.inflate(LayoutInflater.from(context), this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val dimen14 = Dp.toPixels(14, context)
        // The bottom padding is 0 while the other sides get 14dp.
        setPadding(dimen14, dimen14, dimen14, 0)
    }

    /**
     * Draws a rounded rectangle outline. Missing values fall back to an 8dp radius and a 1dp
     * stroke; the stroke color is whatever WidgetUtil.parseColor returns for the given string.
     */
    private fun applyBorder(borderVO: BorderVO?) {
        background = GradientDrawable()
            .apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = Dp.toFloatPixels(borderVO?.radius ?: 8, context)
                setStroke(Dp.toPixels(borderVO?.width ?: 1, context), WidgetUtil.parseColor(borderVO?.color))
            }
    }

    /**
     * This does nothing when the current layout params are not MarginLayoutParams. The defaults
     * are 16dp left and right, 10dp top and 0 bottom.
     */
    private fun applyMargin(marginVO: MarginVO?) {
        (layoutParams as? ViewGroup.MarginLayoutParams)?.let { lp ->
            lp.leftMargin = Dp.toPixels(marginVO?.left ?: 16, context)
            lp.topMargin = Dp.toPixels(marginVO?.top ?: 10, context)
            lp.rightMargin = Dp.toPixels(marginVO?.right ?: 16, context)
            lp.bottomMargin = Dp.toPixels(marginVO?.bottom ?: 0, context)
        }
    }

    /**
     * Called on every timer tick with the remaining milliseconds, and rebuilds the whole countdown
     * line each time.
     */
    private fun updateCountDownText(countDownInfo: CountDownInfo, millisUntilFinished: Long) {
        val elapsedTime = millisUntilFinished
        // In NATURAL mode, findLast takes the last message whose startRemainingSecond is greater
        // than the value passed in. For example, with thresholds 5000 then 3000 and a value of
        // 2500, both match and the 3000 entry is used. If none match, the list stays empty.
        val displayedTextList = if (countDownInfo.displayCutoffType == DisplayCutoffType.NATURAL.toString()) {
            val displayedTexts = countDownInfo.timedCutoffMessages?.findLast {
                (it?.startRemainingSecond ?: 0L) > elapsedTime
            }?.message
            val textList = mutableListOf<TextAttributeVO>()
            displayedTexts?.forEach { timedTextAttribute ->
                val textAttributeVO = timedTextAttribute?.expression?.copyTextVO()
                if (textAttributeVO != null) {
                    if (timedTextAttribute?.isIncludingTimeFormat == true) {
                        // The expression's text acts as the format pattern, and the remaining time
                        // is written into it.
                        textAttributeVO.text = DateUtil.formatUtc(elapsedTime, textAttributeVO.text)
                    }
                    textList.add(textAttributeVO)
                }
            }
            textList
        } else {
            listOf<TextAttributeVO>(TextAttributeVO().apply {
                // Integer division leaves the text empty once less than 1000 remains. For example,
                // 999 gives 0 and therefore "".
                val remainingTimeText = if (elapsedTime / 1000 != 0L) {
                    CountDownTimerUtil.formatCountDown(elapsedTime, resources.getString(R.string.count_down_text))
                } else {
                    ""
                }
                text = remainingTimeText
                // A null threshold becomes 0, so the text never turns red. With a threshold of
                // 600000, a value of 300000 is shown in the alert color.
                color = if (elapsedTime < countDownInfo.cutOffThreshold ?: 0L) "#e7223d" else "#333333"
            })
        }

        SdpTextUtil.setPlainText(
            binding.shippingCountdown,
            displayedTextList
        )
        // The icon follows whatever visibility setPlainText left on the countdown text, so it is
        // hidden whenever that text is not shown.
        if (binding.shippingCountdown.visibility == View.VISIBLE) {
            ProductDetailUtil.loadImage(binding.cutoffLeftIcon, countDownInfo.cutOffImage, null)
        } else {
            binding.cutoffLeftIcon.setGone()
        }
    }

    /**
     * The timer starts only when both countdownTime and cutOffThreshold are present. Otherwise any
     * running timer is cancelled, and the text already on the line is left as it is.
     */
    private fun startCountDownIfValid(
        countDown: CountDownInfo,
        countDownInfo: WowDeliveryOptionDTO
    ) {
        if (hasCountDownValues(countDown)) {
            val elapsedTime = computeElapsedTime(countDown)
            startTimer(countDown, elapsedTime, countDownInfo)
        } else {
            countDownTimer?.cancel()
        }
    }

    /**
     * Marks the expired state by replacing the countdown with finishText and striking through the
     * delivery date. resetPriceAndRefresh undoes this on the next bind.
     */
    private fun showCountDownFinished(productDetailDeliveryInfo: WowDeliveryOptionDTO) {
        SdpTextUtil.setPlainText(
            binding.shippingCountdown,
            productDetailDeliveryInfo.countDown?.finishText
        )

        binding.deliveryDescription.paintFlags = (Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG)
        binding.cutoffLeftIcon.setGone()
    }

    private fun bindRefreshButtonAsync(CountDown: CountDownInfo?) {
        // Posting defers the image load and listener setup to the view's message queue. Because of
        // this, it runs after the current binding pass finishes.
        binding.refreshButton.post {
            ProductDetailUtil.loadImage(binding.refreshButton, CountDown?.refreshButton, null)
            ClickHookDispatcher.setOnClickListener(binding.refreshButton) { v ->
                // Posts BodyEvent.reloadBody on the event bus of this page instance
                val reloadBody = BodyEvent::reloadBody
                // A contextHash of 0 gives a null channel, so the click only logs a warning and
                // posts nothing.
                val liveData = if (contextHash == 0) {
                    L.warn("EventHelper", "Invalid context hash")
                    null
                } else {
                    val instanceIndex = ProductDetailInstanceManager.getInstanceIndex(contextHash)
                    // The channel key combines the event class, the handler name and the page
                    // instance index. Listeners of the same page instance must build the same
                    // string to receive the reload.
                    var key = "${BodyEvent::class.java.canonicalName}/${reloadBody.name}/$instanceIndex"
                    val annotation = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                    // Fragment-scoped events add contextInfo to the key, which keeps the posts
                    // apart between fragments of the same instance.
                    if (annotation?.scope == "SCOPE_FRAGMENT") {
                        key = "$key/$contextInfo"
                    }
                    L.debug(
                        "EventHelper",
                        "${javaClass.simpleName} post ${BodyEvent::class.java.simpleName}::${reloadBody.name} [$key]"
                    )
                    LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<String>
                }
                // On the main thread the value is set synchronously. From any other thread it is
                // posted asynchronously, and the call is also reported as an error.
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    liveData?.value = ""
                } else {
                    liveData?.postValue("")
                    ErrorCollectorFacadeObject.startActionCrashlyticsCollect(
                        Exception("EventHelper.postEvent() not in main Thread!")
                    )
                }
                with(ImplicitLoggingUtil) {
                    v.logImplicitClick(
                        emptyArray(),
                        "refreshButton"
                    )
                }
            }
        }
    }

    /**
     * On the first bind, and on the first bind after a detach, this creates the timer and returns
     * 0, so the full countDownTime is used. Later binds return elapsedRealtime minus createTime,
     * so a rebind picks up from the remaining time instead of restarting.
     */
    private fun computeElapsedTime(CountDown: CountDownInfo): Long {
        val elapsedTime = if (countDownTimer != null) {
            SystemClockProvider.elapsedRealtime() - CountDown.createTime
        } else {
            countDownTimer = CountDownTimerUtil.create()
            0L
        }
        return elapsedTime
    }

    /**
     * Margin and border are applied only when the entity carries a style. Otherwise the previous
     * layout and background are kept.
     */
    override fun adjustStyle(entity: WowDeliveryOptionEntity?) {
        entity?.entity?.style?.let { style ->
            applyMargin(style.margin)
            applyBorder(style.border)
        }
    }

    private fun bindCountDown(productDetailDeliveryInfo: WowDeliveryOptionDTO) {
        // Cancelling first keeps a recycled view from keeping a tick delegate that still points at
        // the previous item's data.
        countDownTimer?.cancel()
        // Fixed cutoff text from the server takes priority, and no timer is started for it.
        if (!productDetailDeliveryInfo.cutoffTime.isNullOrEmpty()) {
            binding.shippingCountdown.renderRichTextWithFlag(productDetailDeliveryInfo.cutoffTime)
        } else {
            val countDown = productDetailDeliveryInfo.countDown
            if (countDown != null) {
                when {
                    // Elvis binds tighter than the comparison. A null countDownTime therefore
                    // counts as 0 and falls through to the finished branch below, not to
                    // hideCountDown.
                    countDown.countDownTime ?: 0 > 0 -> {
                        startCountDownIfValid(countDown, productDetailDeliveryInfo)
                    }

                    countDown.countDownTime ?: 0 == 0L -> {
                        countDownTimer?.cancel()
                        showCountDownFinished(productDetailDeliveryInfo)

                        bindRefreshButtonAsync(productDetailDeliveryInfo.countDown)
                    }

                    else -> hideCountDown()
                }
            } else {
                hideCountDown()
            }
        }
    }

    private fun hasCountDownValues(countDown: CountDownInfo): Boolean =
        countDown.countDownTime != null && countDown.cutOffThreshold != null

    private fun hideCountDown() {
        countDownTimer?.cancel()
        binding.shippingCountdown.setGone()
    }

    private fun startTimer(
        countDown: CountDownInfo,
        elapsedTime: Long,
        countDownInfo: WowDeliveryOptionDTO
    ) {
        // The timer starts from the full time minus the elapsed time. For example, 600000 minus
        // 60000 starts at 540000. Ticks stop when 1000 remains, and then the finish delegate runs.
        val countDownTimeValue = countDown.countDownTime?.toLong() ?: return
        countDownTimer?.apply {
            setStartMillis(countDownTimeValue - elapsedTime)
                .setEndMillis(1000)
                .setTickDelegate {
                    // Writing each tick's remaining value back into the timer keeps its start
                    // point matched to what is currently shown.
                    countDownTimer?.setStartMillis(it)
                    updateCountDownText(countDown, it)
                }.setFinishDelegate {
                    countDownTimer?.cancel()
                    showCountDownFinished(countDownInfo)
                    bindRefreshButtonAsync(countDown)
                }.start()
        }
    }

    private fun bindDeliveryInfo(productDetailDeliveryInfo: WowDeliveryOptionDTO) {
        ProductDetailUtil.loadImage(binding.deliveryBadge, productDetailDeliveryInfo.deliveryBadge, null)
        // A 4dp horizontal divider is placed only between flexbox items, not before the first or
        // after the last.
        binding.wowOptionFlexbox.apply {
            setShowDividerHorizontal(FlexboxLayout.SHOW_DIVIDER_MIDDLE)
            dividerDrawableHorizontal = DividerDrawable(0, context.dpToPxRounded(4))
        }

        binding.deliveryDescription.renderRichTextWithFlag(productDetailDeliveryInfo.deliveryDate)
        binding.shippingFee.renderRichTextWithFlag(productDetailDeliveryInfo.shippingFee)
        // This is rendered here, and bindCountDown then overwrites or hides it according to the
        // countdown data.
        binding.shippingCountdown.renderRichTextWithFlag(productDetailDeliveryInfo.cutoffTime)

        // The cashback binding runs inside the block given to FeatureControl for the SDP_CASH_BACK
        // feature id. When both cashback models are present, they are bound to the same flexbox
        // one after the other.
        FeatureControl.createFeature(CommonFeatureControl.SDP_CASH_BACK.featureId) {
            if (productDetailDeliveryInfo.sduiCashbackFlexbox != null) {
                binding.cashbackFlexbox.bindFlexLayoutSized(
                    productDetailDeliveryInfo.sduiCashbackFlexbox,
                    DependenciesProviderImpl.createCommonProvider(context),
                    null,
                    null,
                    true
                )
            }
            if (productDetailDeliveryInfo.cashbackFlexbox != null) {
                binding.cashbackFlexbox.applyDataModel(productDetailDeliveryInfo.cashbackFlexbox)

            }
        }
        // This must run before bindCountDown. Otherwise a strike-through or refresh button from an
        // earlier expired bind would remain on a recycled view that is now counting down.
        resetPriceAndRefresh()
        bindCountDown(productDetailDeliveryInfo)
    }

    private fun resetPriceAndRefresh() {
        binding.deliveryDescription.apply {
            // Only the strike-through bit is cleared, and the other paint flags are kept.
            paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
        binding.refreshButton.setGone()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countDownTimer?.cancel()
        // Clearing the field makes the next bind create a new timer, and computeElapsedTime then
        // returns 0.
        countDownTimer = null
    }

    override fun setData(entity: WowDeliveryOptionEntity?) {
        // If the entity or its inner DTO is null, the whole card is hidden and nothing is bound.
        val productDetailDeliveryInfo = entity?.entity ?: kotlin.run {
            this.setGone()
            return
        }
        this.setVisible()
        bindDeliveryInfo(productDetailDeliveryInfo)
        // Exposure logs are sent on every setData call, including rebinds of the same data.
        ComponentLogFacade.sendExposureLogs(productDetailDeliveryInfo.logging)
    }
}
