/*
 * Renders a coupon header banner from a HeaderCouponTimerV2VO and drives an optional countdown
 * from an external Chronometer. bind fills in the text, background image, margins and click
 * action, and shows either the flexbox title or the plain title views. setTimer stores a deadline,
 * and each onTick compares it with the current wall-clock time to show the countdown in place of
 * the description or to hide it. Subscription follows the window lifecycle: attaching subscribes
 * to the chronometer set through setChronometer, and detaching unsubscribes, so the chronometer
 * must be set before attach for ticks to arrive.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.misc.BackgroundVO
import com.telvilia.mobile.common.dto.widget.BannerTimerVO
import com.telvilia.mobile.common.dto.widget.ExpirationVO
import com.telvilia.mobile.common.dto.widget.ImageScaleType
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.legowidget.HeaderCouponTimerV2VO
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.common.event.time.ChronometerSubscriber
import com.telvilia.mobile.commonui.databinding.RdsHeaderCouponTimerV2ViewBinding
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.foundation.util.parseColorOrDefault
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.bindHeader
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDataModel
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.bindClickAction
import com.telvilia.mobile.rds.extension.util.renderRichText
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class RdsHeaderCouponTimerV2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), ChronometerSubscriber {

    private val binding: RdsHeaderCouponTimerV2ViewBinding =
        RdsHeaderCouponTimerV2ViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Kept so the attach and detach callbacks can subscribe and unsubscribe this view. While it is
     * null no ticks arrive, and the timer view keeps whatever visibility it last had.
     */
    private var chronometer: Chronometer? = null
    /**
     * Compared against System.currentTimeMillis in onTick, so it sits on the same
     * epoch-millisecond scale. While it stays ZERO, every tick yields a negative remainder and
     * hides the timer.
     */
    private var expiration: Duration = Duration.ZERO
    /**
     * Stays empty until setTimer supplies a value; it is forwarded unchanged to the timer view on
     * every tick.
     */
    private var dayUnit: String = ""

    init {
        orientation = VERTICAL
    }

    /**
     * Both branches set all six views explicitly, so re-binding with the other mode leaves no
     * stale visibility. The null branch only hides flexboxTitle and does not clear its earlier
     * data.
     */
    private fun bindTitleFlexbox(flexBoxVO: FlexBoxVO?) {
        if (flexBoxVO != null) {
            binding.flexboxTitle.setVisible()
            binding.flexboxTitle.bindDataModel(flexBoxVO)
            binding.roundView.setGone()
            binding.roundViewForFlexbox.setVisible()
            binding.topSubtitle.setGone()
            binding.title.setGone()
            binding.description.setGone()
        } else {
            binding.flexboxTitle.setGone()
            binding.roundView.setVisible()
            binding.roundViewForFlexbox.setGone()
            binding.topSubtitle.setVisible()
            binding.title.setVisible()
            binding.description.setVisible()
        }
    }

    /**
     * An ImageScaleType of NONE keeps the view's current scaleType. The tint is cleared when
     * absent so a re-bound ImageView does not keep an earlier tint.
     */
    private fun loadImage(imageVO: ImageVO, targetView: ImageView) {
        ImageLoader.requesterFromContext(targetView.context)
            .load(imageVO.url)
            .apply { if (imageVO.shouldDoAnimate()) doAnimate() }
            .into(targetView)
        val scaleType = ImageScaleType.find(imageVO.scaleType)
        if (scaleType !== ImageScaleType.NONE) {
            targetView.scaleType = scaleType.value()
        }
        if (imageVO.tintColor != null) {
            targetView.setColorFilter(WidgetUtil.parseColor(imageVO.tintColor))
        } else {
            targetView.colorFilter = null
        }
    }

    private fun applyTimerColors(timer: BannerTimerVO) {
        // One background colour drives both the timer view and the container tint. Null colours
        // leave the previous styling in place.
        timer.backgroundColor?.let {
            binding.timerView.setTimerBackgroundColor(it)
            binding.container.backgroundTintList =
                ColorStateList.valueOf(parseColorOrDefault(it))
        }
        timer.textColor?.let { binding.timerView.setTimerTextColor(it) }
        timer.separatorColor?.let { binding.timerView.setSeparatorColor(it) }
    }

    /** Margins applied when the VO has a timer. */
    private fun applyTimerMargins() {
        binding.title.updateLayoutParams<ConstraintLayout.LayoutParams> {
            setMargins(leftMargin, Dp.convertToPixels(context, 4), rightMargin, bottomMargin)
        }
        binding.container.updateLayoutParams<ConstraintLayout.LayoutParams> {
            setMargins(leftMargin, Dp.convertToPixels(context, 10), rightMargin, bottomMargin)
        }
    }

    /** Margins applied when no timer data exists. */
    private fun applyCompactMargins() {
        binding.title.updateLayoutParams<ConstraintLayout.LayoutParams> {
            setMargins(leftMargin, Dp.convertToPixels(context, 6), rightMargin, bottomMargin)
        }
        binding.container.updateLayoutParams<ConstraintLayout.LayoutParams> {
            setMargins(leftMargin, Dp.convertToPixels(context, 2), rightMargin, bottomMargin)
        }
        // A colour value of 0 is fully transparent, which removes any container tint left by an
        // earlier timer bind.
        binding.container.backgroundTintList = ColorStateList.valueOf(0)
    }

    fun setChronometer(chronometer: Chronometer?) {
        // Only the old chronometer is unsubscribed here. The new one is subscribed in
        // onAttachedToWindow, so setting it while already attached produces no ticks until the
        // view re-attaches.
        this.chronometer?.unsubscribe(this)
        this.chronometer = chronometer
    }

    fun bind(data: HeaderCouponTimerV2VO) {
        binding.topSubtitle.renderRichText(data.topSubTitleExpression)
        binding.title.renderRichText(data.titleExpression)
        binding.description.renderRichText(data.bottomSubTitleExpression)
        bindHeader(binding.bottomHeader, data.bottomHeader)

        // The background image follows the title mode: the plain image view without a flexbox, and
        // the keep-ratio view with one.
        if (data.titleFlexbox == null) {
            binding.backgroundImage.setVisible()
            binding.backgroundImageKeepRatio.setGone()
            data.backgroundImage?.let { loadImage(it, binding.backgroundImage) }
        } else {
            binding.backgroundImage.setGone()
            binding.backgroundImageKeepRatio.setVisible()
            data.backgroundImage?.let { loadImage(it, binding.backgroundImageKeepRatio) }
        }

        // The elvis branch runs only when timer is null, because the let block returns Unit and
        // never null.
        data.timer?.let {
            applyTimerColors(it)
            applyTimerMargins()
        } ?: applyCompactMargins()

        binding.headerLayout.bindClickAction(
            data.action,
            data.logging,
            null,
            extensionServiceProvider = RdsExtensionServiceProvider.getInstance()
        )

        data.bottomHeaderStyle?.let {
            // Only positive offsets are applied. A zero or negative offset leaves the existing top
            // margin untouched.
            if (it.topOffset > 0) {
                WidgetUtil.setTopMargin(binding.bottomHeader, context.dpToPxRounded(it.topOffset))
            }
        }

        // Runs last, so its visibility choices override earlier steps. A later tick can still hide
        // the description again through showTimer.
        bindTitleFlexbox(data.titleFlexbox)
    }

    fun applyBackground(background: BackgroundVO) {
        // A null colour leaves the header's current background as it is.
        background.backgroundColor?.let {
            binding.headerLayout.setBackgroundColor(parseColorOrDefault(it))
        }
    }

    fun showTimer(remainDuration: Duration, dayUnit: String) {
        binding.timerView.setVisible()
        binding.timerView.setTimer(remainDuration, dayUnit)
        binding.description.setGone()
    }

    fun hideTimer() {
        binding.timerView.setGone()
        binding.description.setVisible()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        chronometer?.subscribe(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        chronometer?.unsubscribe(this)
    }

    override fun onTick() {
        // For example, with expiration at 1,000,060,000 ms and now at 1,000,000,000 ms, remain is
        // 60 s and the countdown shows. Once remain reaches zero or goes negative, the description
        // returns instead.
        val remain = expiration - System.currentTimeMillis().toDuration(DurationUnit.MILLISECONDS)
        if (remain > Duration.ZERO) {
            showTimer(remain, dayUnit)
        } else {
            hideTimer()
        }
    }

    /**
     * Stores expiration and day unit from the VO.
     * Timer ticking is handled via [onTick]; visibility is controlled by [hideTimer]/[showTimer].
     */
    fun setTimer(bannerTimer: BannerTimerVO) {
        // Duration.ZERO is the fallback argument passed to resolveDeadlineDuration. A ZERO result
        // hides the timer on every tick.
        expiration = ExpirationVO.resolveDeadlineDuration(bannerTimer.expiration, Duration.ZERO)
        // A null dayUnit keeps the previously stored unit rather than clearing it.
        dayUnit = bannerTimer.dayUnit ?: dayUnit
    }

}
