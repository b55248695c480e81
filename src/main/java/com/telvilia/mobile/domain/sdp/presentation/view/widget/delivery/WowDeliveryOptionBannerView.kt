/*
 * Shows a list-item banner with an image, a rich-text delivery description, a benefit label and an
 * order-deadline countdown. setData binds the content, sends exposure logs and routes the banner's
 * action on click, while adjustStyle separately applies margins and a rounded background. The
 * countdown subtracts the time elapsed since the countdown info was created from the deadline.
 * While that is positive a single CountDownTimerUtil runs; on finish, or if already expired, the
 * description is struck through and a finish text appears whose click posts a body reload event on
 * LiveDataBus. The timer is cancelled on every rebind and on detach.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.delivery

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.common.util.SystemClockProvider
import com.telvilia.mobile.common.util.file.TimeFormatTextConverter
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemWowDeliveryOptionBannerBinding
import com.telvilia.mobile.domain.sdp.dto.CountDownInfo
import com.telvilia.mobile.domain.sdp.dto.WowDeliveryOptionBannerDTO
import com.telvilia.mobile.domain.sdp.dto.WowDeliveryOptionBannerEntity
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.domain.sdp.util.CountDownTimerUtil
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.implicitlogging.logImplicitClick
import com.telvilia.mobile.rds.extension.bindContainerButton
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import kotlin.jvm.JvmOverloads
import kotlin.reflect.KCallable
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@CommonViewTypeInList(type = "PRODUCT_DETAIL_WOW_DELIVERY_OPTION_BANNER")
class WowDeliveryOptionBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IViewHolder<WowDeliveryOptionBannerEntity>, ContextEventHelper {

    /**
     * The two-argument inflate takes this view as parent, so the layout's views are added directly
     * into this ConstraintLayout.
     */
    private val binding: ProductDetailViewItemWowDeliveryOptionBannerBinding =
        ProductDetailViewItemWowDeliveryOptionBannerBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Null until the first bind with content, and set back to null on detach so the next bind
     * creates a fresh timer.
     */
    private var countDownTimer: CountDownTimerUtil? = null

    init {
        // ConstraintLayout.LayoutParams extends MarginLayoutParams, which is what lets the cast in
        // applyMargin succeed.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    override fun setData(item: WowDeliveryOptionBannerEntity?) {
        // A null item or entity only hides the view; no logging is sent and no listener is set.
        val dto = item?.entity ?: run {
            setGone()
            return
        }
        setVisible()
        bindContent(dto)
        // Sent on each bind with content, so rebinding the same item sends exposure logs again.
        ComponentLogFacade.sendExposureLogs(dto.logging)
        // Set on every bind so the click always routes the most recently bound action.
        ClickHookDispatcher.setOnClickListener(this) { v ->
            EventRouter.routeAction(context, dto.action)
            v.logImplicitClick(emptyArray(), "wowDeliverOptionBanner")
        }
    }

    /**
     * With no style, margins and background keep whatever values they already had.
     */
    override fun adjustStyle(item: WowDeliveryOptionBannerEntity?) {
        item?.entity?.style?.let { style ->
            applyMargin(style.margin)
            applyBackground(style)
        }
    }

    private fun applyMargin(margin: MarginVO?) {
        (layoutParams as? MarginLayoutParams)?.apply {
            // Each missing side falls back on its own; a margin with only top = 8 gives 16, 8, 16
            // and 0 dp.
            leftMargin = Dp.toPixels(margin?.left ?: 16, context)
            topMargin = Dp.toPixels(margin?.top ?: 16, context)
            rightMargin = Dp.toPixels(margin?.right ?: 16, context)
            bottomMargin = Dp.toPixels(margin?.bottom ?: 0, context)
        }
    }

    private fun applyBackground(style: StyleVO) {
        val backgroundDrawable = GradientDrawable().also {
            it.shape = GradientDrawable.RECTANGLE
            it.setColor(WidgetUtil.parseColorOrDefault(style.background, R.color.rds_wow_blue_50))
            // A missing border or radius gives 4 dp corners.
            it.cornerRadius =
                Dp.toFloatPixels(style.border?.radius ?: 4, context)
        }
        binding.deliveryOptionBannerLayout.background = backgroundDrawable
    }

    private fun bindContent(dto: WowDeliveryOptionBannerDTO) {
        ProductDetailUtil.loadImage(binding.image, dto.image, null)
        binding.description.renderRichTextWithFlag(dto.description)
        // Sp makes the 15-unit size follow the user's font scale; dip keeps it fixed when scaling
        // isn't supported.
        if (FontScaleInfoProvider.isFontScaleSupported(context)) {
            binding.description.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)
        } else {
            binding.description.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15F)
        }
        binding.benefitLabel.bindContainerButton(dto.benefitLabel)
        // Runs after the description is rendered, so the finish state's paint flags apply to the
        // new text.
        startCountDown(dto)
    }

    private fun startCountDown(dto: WowDeliveryOptionBannerDTO) {
        // An existing timer is cancelled and reused, so a rebind can't leave the previous item's
        // finish delegate running.
        val timer = countDownTimer
        if (timer != null) {
            timer.cancel()
        } else {
            countDownTimer = CountDownTimerUtil.create()
        }

        // If toCountDownMillis yields 120000 and createTime was 30000 ms ago, 90000 > 0 and the
        // timer starts; a null countDown gives 0 and goes straight to the finished state.
        if (calculateRemainingMillis(dto) > 0) {
            // Recycled views may still show the previous item's strike-through and finish text.
            resetCountDownViews()
            // With a null deadline the views are reset but no timer is started.
            dto.orderDeadlineEpochSeconds?.let {
                countDownTimer?.setStartMillis(calculateRemainingMillis(dto))
                    ?.setEndMillis(1000)
                    ?.setFinishDelegate {
                        // When it finishes, the timer stops before the finish state is drawn.
                        countDownTimer?.cancel()
                        bindShippingCountdownFinish(dto.countDown)
                    }
                    ?.start()
            }
        } else {
            countDownTimer?.cancel()
            bindShippingCountdownFinish(dto.countDown)
        }
    }

    private fun calculateRemainingMillis(dto: WowDeliveryOptionBannerDTO): Long {
        val endTime = dto.countDown?.let {
            // Deadline time is measured relative to when the countdown info was created, not to
            // when this view binds.
            val elapsedMillis = SystemClockProvider.now() - it.createTime
            val orderDeadlineMillis = dto.orderDeadlineEpochSeconds.toCountDownMillis()
            orderDeadlineMillis - elapsedMillis
        } ?: 0L
        return endTime
    }

    private fun bindShippingCountdownFinish(countDown: CountDownInfo?) {
        // This assignment replaces all paint flags with strike-through plus anti-alias rather than
        // adding to the existing ones.
        binding.description.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        SdpTextUtil.setPlainText(binding.shippingCountdownFinish, countDown?.finishText)
        ProductDetailUtil.bindTextWithButton(
            binding.shippingCountdownFinish,
            countDown?.finishText,
            countDown?.refreshButton,
            true,
            6
        )
        // Replaces any earlier listener on the finish text, so each bind posts one reload per
        // click.
        ClickHookDispatcher.setOnClickListener(
            binding.shippingCountdownFinish
        ) { v ->
            postReloadEvent(v)
        }
    }

    /**
     * Posts the body reload event on the event bus, then logs the click.
     */
    private fun postReloadEvent(clickedView: View) {
        val callable: KCallable<*> = BodyEvent::reloadBody
        // On the main thread the value is set at once; elsewhere postValue queues it and a
        // non-fatal exception is reported.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            findEventLiveData(callable)?.value = ""
        } else {
            findEventLiveData(callable)?.postValue("")
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
        }
        // Logged whether or not a channel was found.
        clickedView.logImplicitClick(emptyArray(), "countDownFinish")
    }

    /**
     * Resolves the bus channel for the given event, keyed by event class, member and product detail instance
     * (plus the context info for fragment-scoped events).
     */
    private fun findEventLiveData(callable: KCallable<*>): LiveDataBus.BusMutableLiveData<String>? {
        // contextHash comes from ContextEventHelper; 0 yields null, so the callers' ?.value and
        // ?.postValue do nothing.
        if (contextHash == 0) {
            L.d("EventHelper", "Invalid context hash")
            return null
        }
        val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
        // With instance id 3 the key is
        // "com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent/reloadBody/3".
        var key = "${BodyEvent::class.java.canonicalName}/${callable.name}/$instanceId"
        val annotation = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
        // Fragment scope adds contextInfo, giving each fragment its own channel.
        if (annotation?.scope == "SCOPE_FRAGMENT") {
            key = "$key/$contextInfo"
        }
        L.log(
            "EventHelper",
            "${javaClass.simpleName} post ${BodyEvent::class.java.simpleName}::${callable.name} [$key]"
        )
        // as? yields null for a channel of another class, but the generic String argument is not
        // checked at runtime.
        @Suppress("UNCHECKED_CAST")
        return LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<String>
    }

    private fun resetCountDownViews() {
        // Only the strike-through bit is cleared; other paint flags stay as they are.
        binding.description.paintFlags =
            binding.description.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        binding.shippingCountdownFinish.setGone()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops ticks and the finish delegate from touching views once the view leaves the window.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Nullable epoch seconds become a Duration, or null, for
     * TimeFormatTextConverter.remainingMillis; its result is truncated to whole milliseconds.
     */
    private fun Long?.toCountDownMillis(): Long {
        return TimeFormatTextConverter.remainingMillis(this?.toDuration(DurationUnit.SECONDS))
            .inWholeMilliseconds
    }
}
