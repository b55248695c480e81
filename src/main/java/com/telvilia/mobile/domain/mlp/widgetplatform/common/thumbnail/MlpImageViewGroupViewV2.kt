/*
 * Shows a product image area, either a full thumbnail with an image pager or a simple thumbnail,
 * and overlays a promotion countdown that is redrawn on every chronometer tick. bindProduct picks
 * and binds the thumbnail, then bindVitamin builds the promotion timer from the product,
 * normalizes its type and hands it to bindTimer. bindTimer fills the sale-state text, draws the
 * timer through renderTimer and subscribes to the chronometer only while this view and the chosen
 * timer view are visible. onTick repeats renderTimer with the stored timer, measuring elapsed time
 * from createTime.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.common.thumbnail

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.telvilia.front.datamodel.common.definition.rds.elements.TextVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextRichTextItemVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.rds.ProductUnitVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.common.event.time.ChronometerSubscriber
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.rds.productunit.action.QuickAddToCartActionImpl
import com.telvilia.mobile.commonui.rds.productunit.base.LogSupportedGroupImpl
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.list.item.ProductScopedModuleStore
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.mlp.R
import com.telvilia.mobile.domain.mlp.databinding.MlpImageGroupViewV2Binding
import com.telvilia.mobile.domain.mlp.databinding.MlpProductThumbnailBinding
import com.telvilia.mobile.domain.mlp.dto.MlpPromotionTimerStyleVO
import com.telvilia.mobile.domain.mlp.dto.MlpPromotionTimerVO
import com.telvilia.mobile.domain.mlp.dto.TimerType
import com.telvilia.mobile.domain.mlp.extension.getViewTypeName
import com.telvilia.mobile.domain.mlp.extension.hasMedia
import com.telvilia.mobile.domain.mlp.extension.setStyledBackground
import com.telvilia.mobile.domain.mlp.extension.toPromotionTimer
import com.telvilia.mobile.foundation.util.date.DateUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.richtext.RichTextItemType
import com.telvilia.mobile.rds.extension.util.renderRichText
import com.telvilia.mobile.rds.openplatform.adapter.buildRichText
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * Listens for chronometer ticks as a ChronometerSubscriber, so the countdown text changes while
 * the view is subscribed.
 */
class MlpImageViewGroupViewV2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : FrameLayout(context, attrs, defStyle), ChronometerSubscriber {

    private val rootBinding: MlpImageGroupViewV2Binding =
        MlpImageGroupViewV2Binding.inflate(LayoutInflater.from(context), this, true)

    private val thumbnailBinding: MlpProductThumbnailBinding =
        MlpProductThumbnailBinding.inflate(LayoutInflater.from(context), rootBinding.legacyImageGroupContainer)

    private val thumbnailView = thumbnailBinding.thumbnailView
    private val simpleThumbnailView = thumbnailBinding.simpleThumbnailView
    private val quickAddToCartAction = QuickAddToCartActionImpl(context)
    private val logSupportedGroup = LogSupportedGroupImpl()

    private val expiredText: String = context.getString(R.string.mlp_countdown_expired)

    init {
        // A custom listener takes priority. Otherwise the click goes to the parent view, and the
        // parent's click handling runs for taps on the thumbnail.
        ClickHookDispatcher.setOnClickListener(this) {
            when {
                customClickListener != null -> customClickListener?.onClick(this)
                else -> (parent as View).performClick()
            }
        }
    }

    var customClickListener: OnClickListener? = null
    /**
     * Set on every bindProduct. updateTickSubscription subscribes and unsubscribes against this
     * instance.
     */
    private var chronometer: Chronometer? = null
    /**
     * Holds the timer view last chosen by selectTimerView. Its visibility decides whether ticks
     * are received.
     */
    private var activeTimerView: TextView? = null
    private var promotionTimer: MlpPromotionTimerVO? = null
    /**
     * Baseline for the countdown. renderTimer subtracts it from SystemClock.elapsedRealtime() to
     * get the elapsed time.
     */
    private var createTime: Long = 0L
    /**
     * Grayed deep copy of the timer style, used for expired or long flat timers. bindVitamin
     * clears it, so each bind makes a fresh copy.
     */
    private var cachedTimerStyle: MlpPromotionTimerStyleVO? = null

    /**
     * Changes the timer object in place. A wrapped fixed-text type becomes plain fixed text, and
     * the original type is kept in origType so selectTimerView can still choose a wrap-content
     * width.
     */
    private fun normalizeTimerType(timer: MlpPromotionTimerVO?) {
        if (timer == null) return
        if (timer.timerStyle?.type == TimerType.FlatWrappedFixedText.value) {
            timer.timerStyle?.origType = TimerType.FlatWrappedFixedText.value
            timer.timerStyle?.type = TimerType.FlatFixedText.value
        }
    }

    /**
     * The page index is ignored. Pager taps go through this view's own click handler set up in
     * init.
     */
    private fun performPagerClick(@Suppress("UNUSED_PARAMETER") index: Int) {
        performClick()
    }

    /**
     * saleStateText shows the timer text unless the text is empty or the type is fixed text. For
     * fixed text, renderTimer draws the text in the timer view instead.
     */
    private fun bindTimer(promotionTimer: MlpPromotionTimerVO?) {
        if (promotionTimer?.timerText.isNullOrEmpty()) {
            thumbnailBinding.saleStateText.visibility = View.GONE
        } else {
            WidgetUtil.setSpannableText(thumbnailBinding.saleStateText, promotionTimer?.timerText)
        }

        if (promotionTimer?.timerStyle?.type == TimerType.FlatFixedText.value) {
            thumbnailBinding.saleStateText.visibility = View.GONE
        }
        renderTimer(promotionTimer)
        updateTickSubscription()
    }

    /**
     * A product that is not a ProductVitaminEntity arrives as null, which yields no timer, so both
     * timer views are hidden. Exposure logs are sent on every bind.
     */
    private fun bindVitamin(vitamin: ProductVitaminEntity?) {
        cachedTimerStyle = null
        createTime = vitamin?.createTime ?: 0L
        promotionTimer = vitamin?.toPromotionTimer()
        ComponentLogFacade.sendExposureLogs(promotionTimer?.logging)
        normalizeTimerType(promotionTimer)
        bindTimer(promotionTimer)
    }

    /**
     * The milliseconds are cut to whole seconds before conversion. The day count and unit are
     * added only when days is positive. Hours, minutes and seconds are padded to two digits, so 0
     * days, 5 hours, 3 minutes and 9 seconds gives "05:03:09".
     */
    private fun formatCountdown(countDownMillis: Long, dayUnit: String): String {
        val dateVO = DateUtil.toDateVO(countDownMillis / 1000)
        return StringBuilder().apply {
            if (dateVO.days > 0) {
                append(dateVO.days.toString() + dayUnit)
            }
            append(String.format("%02d:", dateVO.hours))
            append(String.format("%02d:", dateVO.minutes))
            append(String.format("%02d", dateVO.seconds))
        }.toString()
    }

    /**
     * "flat" and fixed-text types use the top timer at full width, or wrap-content width when the
     * original type was the wrapped fixed text. All other types use the thumbnail timer:
     * wrap-content height and full opacity when a style exists, otherwise a fixed 28 dp height at
     * 0.8 alpha.
     */
    private fun selectTimerView(timer: MlpPromotionTimerVO?): TextView {
        val isCompact = (timer?.timerStyle?.type == "flat") ||
                timer?.timerStyle?.type == TimerType.FlatFixedText.value

        return if (isCompact) {
            setVisible(rootBinding.topTimer)
            setGone(thumbnailBinding.timer)
            rootBinding.topTimer.apply {
                // isCompact can only be true when timerStyle.type matched a string, so timer and
                // timerStyle are non-null here and the !! cannot throw.
                layoutParams.width = if (timer!!.timerStyle!!.origType == TimerType.FlatWrappedFixedText.value) {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    ViewGroup.LayoutParams.MATCH_PARENT
                }
                activeTimerView = this
            }
        } else {
            setVisible(thumbnailBinding.timer)
            setGone(rootBinding.topTimer)
            thumbnailBinding.timer.apply {
                if (timer?.timerStyle != null) {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    alpha = 1f
                } else {
                    layoutParams.height = Dp.toPixels(TIMER_HEIGHT, this.context)
                    alpha = 0.8f
                }
                activeTimerView = this
            }
        }
    }

    /**
     * It always unsubscribes first. A call made while hidden therefore stops the ticks, and a
     * later call made while visible starts them again.
     */
    private fun updateTickSubscription() {
        chronometer?.unsubscribe(this)
        if (visibility == View.VISIBLE && activeTimerView?.visibility == View.VISIBLE) {
            chronometer?.subscribe(this)
        }
    }

    /**
     * The cases are checked in order. A null timer hides both views. Fixed text shows the text on
     * a styled background. Any other type that has timerText hides the view, because saleStateText
     * shows that text. A missing countdown hides the view. Only the remaining case draws a live
     * countdown.
     */
    private fun renderTimer(timer: MlpPromotionTimerVO?) {
        if (timer == null) {
            setGone(thumbnailBinding.timer)
            setGone(rootBinding.topTimer)
            return
        }

        val timerView = selectTimerView(timer)

        if (timer.timerStyle?.type == TimerType.FlatFixedText.value) {
            if (timer.timerText.isNullOrEmpty()) {
                setGone(timerView)
            } else {
                WidgetUtil.setSpannableText(timerView, timer.timerText)
                timerView.setStyledBackground(timer.timerStyle?.style, -1, true)
            }
            return
        }

        if (!timer.timerText.isNullOrEmpty()) {
            timerView.visibility = View.GONE
            return
        }

        val duration = timer.countDownMillis ?: run {
            timerView.visibility = View.GONE
            return
        }

        timerView.visibility = View.VISIBLE

        // With a duration of 3,600,000 and an elapsed time of 600,000, the remaining time is
        // 3,000,000 ms, which formats as "00:50:00". The remaining time may go to zero or below.
        val elapsedMillis = SystemClock.elapsedRealtime() - createTime
        val remainingMillis = duration - elapsedMillis

        val dayUnit = context.getString(R.string.mlp_image_timer_day_unit)
        val countdownText = formatCountdown(remainingMillis, dayUnit)

        val richTextItems: MutableList<RdsTextRichTextItemVO> = mutableListOf()

        if (timer.prefixTitle?.isNotEmpty() == true) {
            richTextItems.addAll(timer.prefixTitle!!)
        }
        // The countdown item is created once and stored on the timer. Later ticks only replace its
        // text, and they keep its color, size and weight.
        val saleStateItem = timer.localTimeTextItem?.apply {
            this.data?.text = countdownText
        } ?: RdsTextRichTextItemVO(
            type = RichTextItemType.RDS_TEXT.typeString,
            data = TextVO(
                text = countdownText,
                color = timer.timerStyle?.textAttribute?.color ?: TIMER_TEXT_COLOR,
                size = timer.timerStyle?.textAttribute?.size ?: TIMER_FONT_SIZE,
                weight = if (timer.timerStyle?.textAttribute?.isBold == true) "BOLD" else "REGULAR",
            ),
        ).also { timer.localTimeTextItem = it }
        richTextItems.add(saleStateItem)

        if (timer.suffixTitle?.isNotEmpty() == true) {
            richTextItems.addAll(timer.suffixTitle!!)
        }

        // ONE_DAY_SECOND holds one day in milliseconds. A flat timer that has expired, or that has
        // more than one day left, uses the grayed style. Any remaining time between zero and one
        // day falls through to normal rendering.
        if (timer.timerStyle?.type == "flat" && (remainingMillis <= 0 || remainingMillis > ONE_DAY_SECOND)) {

            val borderColor = if (remainingMillis <= 0) GRAY_COLOR else ONE_DAY_GRAY_COLOR

            // The colors are fixed when the copy is made. Later ticks in the same bind do not
            // recompute them, even if the remaining time crosses a threshold.
            if (cachedTimerStyle == null) {
                // Deep copy through serialization so the shared timer style stays untouched
                val byteOutput = ByteArrayOutputStream()
                ObjectOutputStream(byteOutput).apply {
                    writeObject(timer.timerStyle)
                    close()
                }
                val copiedStyle = ObjectInputStream(ByteArrayInputStream(byteOutput.toByteArray())).readObject()
                // If the read object is not a MlpPromotionTimerStyleVO, for example because
                // timerStyle was null, the cache stays null and the copy is tried again on the
                // next tick.
                cachedTimerStyle = (copiedStyle as? MlpPromotionTimerStyleVO)?.apply {
                    style?.border = style?.border?.copy(color = borderColor)
                    style?.background = BG_GRAY_COLOR
                    textAttribute?.color = borderColor
                }
            }

            // When more than a day remains, the rich text is flattened to a plain string and
            // restyled through the copy's textAttribute. When the timer has expired, the expired
            // message is shown instead.
            cachedTimerStyle?.textAttribute?.text =
                if (remainingMillis > ONE_DAY_SECOND) richTextItems.buildRichText(context).toString()
                else expiredText

            timerView.text = SpannedUtil.toSpannableFromAttribute(
                context,
                cachedTimerStyle?.textAttribute
            )

            timerView.setStyledBackground(cachedTimerStyle?.style, 0)
            return
        }

        timerView.renderRichText(richTextItems)
        timer.timerStyle?.apply {
            timerView.setStyledBackground(style, 0)
        }
    }

    /**
     * A null product hides the whole view and leaves the timer state untouched.
     */
    fun bindProduct(
        product: ProductBaseEntity?,
        productUnitVO: ProductUnitVO?,
        store: ProductScopedModuleStore?,
        position: Int,
        chronometer: Chronometer?,
    ) {
        if (product == null) {
            setGone(this)
            return
        }
        setVisible(this)
        val vitaminProduct = product as? ProductVitaminEntity

        this.chronometer = chronometer

        // Main-product view types and products with media get the full thumbnail with a pager. All
        // others get the simple thumbnail. In both branches, onBindData runs before
        // scopedModuleHelper is passed on.
        if (product.getViewTypeName() == CommonViewType.MLP_MAIN_PRODUCT.value()
            || product.hasMedia()
        ) {
            setVisible(thumbnailView)
            setGone(simpleThumbnailView)

            logSupportedGroup.onBindData(product, store, position)
            thumbnailView.bindProduct(
                product,
                productUnitVO,
                store,
                logSupportedGroup.scopedModuleHelper,
                quickAddToCartAction,
                position
            )

            thumbnailView.setOnImagePagerClickListener { index -> performPagerClick(index) }

        } else {
            setGone(thumbnailView)
            setVisible(simpleThumbnailView)

            logSupportedGroup.onBindData(product, store, position)
            simpleThumbnailView.bind(
                product,
                productUnitVO,
                store,
                logSupportedGroup.scopedModuleHelper,
                quickAddToCartAction,
                position
            )
        }

        // The timer is bound last, after this.chronometer is set, so updateTickSubscription uses
        // this bind's chronometer.
        bindVitamin(vitaminProduct)
    }

    /**
     * This also fires when an ancestor's visibility changes. The subscription check, however,
     * looks only at this view's own visibility and that of the timer view.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        updateTickSubscription()
    }

    /**
     * Each tick redraws the whole timer, including the chosen view, the layout params and the
     * background.
     */
    override fun onTick() {
        renderTimer(promotionTimer)
    }

    companion object {
        /**
         * Colors are hex strings, TIMER_HEIGHT is in dp, and ONE_DAY_SECOND is compared with
         * milliseconds.
         */
        const val ONE_DAY_SECOND = 86400000L
        const val TIMER_HEIGHT = 28
        const val TIMER_FONT_SIZE = 15
        const val TIMER_TEXT_COLOR = "#FFFFFF"
        const val BG_GRAY_COLOR = "#F1F4F6"
        const val GRAY_COLOR = "#637381"
        const val ONE_DAY_GRAY_COLOR = "#212B36"
    }
}
