/*
 * Shows a delivery timer made of a prefix, an HH:mm:ss time and a suffix, styled by rules chosen
 * from the remaining time. setTimerData must come first to store the rule list and rich-text
 * provider. Until then bindCountDown finds no rules and does nothing. On each bindCountDown the
 * matching rule is found, the view is restyled only when the rule changes, and the rule then hides
 * the time, replaces a badge or shows the time. Hiding and badge changes are reported through the
 * listener properties to the owner.
 */
package com.telvilia.mobile.commonui.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.telvilia.mobile.common.dto.widget.dynamicview.BusinessDeliveryTimerVO
import com.telvilia.mobile.common.dto.widget.dynamicview.DeliveryTimerVO
import com.telvilia.mobile.commonui.databinding.ViewBusinessDeliveryTimerBinding
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CountDownResultModel
import com.telvilia.mobile.foundation.util.date.DateUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.RdsFontWeight
import com.telvilia.mobile.rds.parts.util.setFontWeight
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setStartEndMargins
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout

class BusinessDeliveryTimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object

    var removeFromParentListener: (() -> Unit)? = null
    var removeFromRollingBadgeListener: ((String) -> Unit)? = null
    var replaceRollingBadgeListener: ((String) -> Unit)? = null

    /**
     * Holds the display rules. It is read on every bindCountDown.
     */
    private var timerVo: BusinessDeliveryTimerVO? = null
    private var extensionProvider: RdsExtensionServiceProvider? = null
    /**
     * The last applied rule. It is compared with != so that styling runs only on a rule change.
     */
    private var currentTimer: DeliveryTimerVO? = null


    private val binding = ViewBusinessDeliveryTimerBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    fun setTimerData(
        vo: BusinessDeliveryTimerVO?,
        extensionServiceProvider: RdsExtensionServiceProvider
    ) {
        this.timerVo = vo
        this.extensionProvider = extensionServiceProvider
    }

    /**
     * A null model leaves the view as it is.
     */
    fun bindCountDown(model: CountDownResultModel?) {
        model?.let {
            updateTimerDisplay(it.leftTime, timerVo?.timerDisplayRule)
        }
    }

    private fun updateTimerDisplay(
        leftTime: Long,
        timerData: List<DeliveryTimerVO>?,
    ) {
        // The first rule whose thresholdMillis is below leftTime matches, otherwise the last rule.
        // For thresholds [3600000, 0], 5000000 ms picks the first rule, and 1000000 or 0 ms picks
        // the second. A null or empty list returns without change.
        val matched =
            timerData?.firstOrNull { leftTime > it.thresholdMillis }
                ?: timerData?.lastOrNull()
                ?: return

        if (currentTimer != matched) {
            currentTimer = matched
            applyTimerStyle(matched)
        }


        // This branch runs on every tick while a hide rule matches, so the removal listeners can
        // fire many times.
        if (matched.timerStyle?.isHide == true) {
            binding.timerTitle.setGone()

            handleRemoveFromParent(matched)
            handleRemoveBadge(matched)
            return
        } else if (matched.timerStyle?.isReplace == true) handleReplaceBadge(matched)
        else {
            binding.timerTitle.setVisible()
            // Only hours, minutes and seconds are shown. The days value from toDateVO is not used.
            val date = DateUtil.toDateVO(leftTime / 1_000)
            setTimerText(date.hours, date.minutes, date.seconds)
        }

    }

    private fun handleRemoveFromParent(
        matched: DeliveryTimerVO?,
    ) {
        // Acts only when removeFromParent is true and the parent is a FlexboxLayout. In that case
        // the parent is hidden, not this view.
        if (matched?.timerStyle?.removeFromParent != true) return

        (parent as? FlexboxLayout)?.let { flexboxParent ->
            flexboxParent.setGone()
            removeFromParentListener?.invoke()
        }
    }

    private fun handleRemoveBadge(
        matched: DeliveryTimerVO?,
    ) {
        val removeTargetBadgeId = matched?.timerStyle?.removeTargetBadgeId

        // Blank or null ids are never sent to the listener.
        if (!removeTargetBadgeId.isNullOrBlank())
            removeFromRollingBadgeListener?.invoke(removeTargetBadgeId)
    }

    private fun handleReplaceBadge(
        matched: DeliveryTimerVO?,
    ) {
        val replaceTargetBadgeId = matched?.timerStyle?.replaceTargetBadgeId

        if (!replaceTargetBadgeId.isNullOrBlank())
            replaceRollingBadgeListener?.invoke(replaceTargetBadgeId)

    }

    private fun setTimerText(hour: Int, minute: Int, second: Int) {
        binding.timerTitle.text = hour.toString().padStart(2, '0') + ":" +
            minute.toString().padStart(2, '0') + ":" + second.toString().padStart(2, '0')
    }

    private fun applyTimerStyle(
        matched: DeliveryTimerVO,
    ) {
        // Falls back to the shared provider instance when setTimerData has not supplied one.
        binding.prefixTitle.renderRichTextWithFlag(matched.prefixTitle,
            extensionServiceProvider = extensionProvider ?: RdsExtensionServiceProvider.getInstance())

        binding.suffixTitle.renderRichTextWithFlag(
            matched.suffixTitle, extensionServiceProvider = extensionProvider ?: RdsExtensionServiceProvider.getInstance())

        // A weight name that is not an RdsFontWeight constant becomes MEDIUM through
        // parseFontWeight.
        matched.timerStyle?.fontWeight?.let { fontWeightValue ->
            val fontWeight = parseFontWeight(fontWeightValue)

            binding.timerTitle.setFontWeight(fontWeight)
        }

        // useDp sets the size in dip. Otherwise the default unit of setTextSize is used. A null
        // size keeps the previous size.
        val applyDp = matched.timerStyle?.useDp ?: false
        matched.timerStyle?.size?.let { size ->
            if (applyDp) {
                binding.timerTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size.toFloat())
            } else {
                binding.timerTitle.setTextSize(size.toFloat())
            }
        }

        matched.timerStyle?.textColor?.let { colorValue ->
            binding.timerTitle.setTextColor(WidgetUtil.parseColor(colorValue))
        }

        // The flag is set or cleared each time, because the same view is restyled as rules change.
        if (matched.timerStyle?.strikethrough == true) {
            binding.timerTitle.paintFlags = binding.timerTitle.paintFlags or android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            binding.timerTitle.paintFlags = binding.timerTitle.paintFlags and android.graphics.Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }

        val prefixLp = binding.prefixTitle.layoutParams
        // A given margin is passed as is. Only the fallback is converted from 4 dp.
        prefixLp.setStartEndMargins(marginEnd = matched.timerStyle?.prefixRightMargin ?: 4.dpToPixels(context))

        // The gap before the suffix is kept as the timer's right margin
        val timerLp = binding.timerTitle.layoutParams
        timerLp.setStartEndMargins(marginEnd = matched.timerStyle?.suffixLeftMargin ?: 4.dpToPixels(context))

        // Spaces and radius are converted from dp. A rule with no style clears both background and
        // padding, so nothing from an earlier rule is left behind.
        matched.style?.let { style ->
            style.backgroundColor?.let { backgroundColor ->
                GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    cornerRadius = (style.border?.radius ?: 0).dpToPixels(context).toFloat()
                    setColor(WidgetUtil.parseColor(backgroundColor))
                }.also { background = it }
            }

            setPadding(
                style.leftSpace.dpToPixels(context),
                style.topSpace.dpToPixels(context),
                style.rightSpace.dpToPixels(context),
                style.bottomSpace.dpToPixels(context)
            )
        } ?: run {
            background = null
            setPadding(0, 0, 0, 0)
        }
    }

    private fun parseFontWeight(value: String): RdsFontWeight {
        return try {
            RdsFontWeight.valueOf(value)
        } catch (e: IllegalArgumentException) {
            RdsFontWeight.MEDIUM
        }
    }

}
