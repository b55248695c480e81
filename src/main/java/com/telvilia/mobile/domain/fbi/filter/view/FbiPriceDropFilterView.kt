/*
 * A full-width price-drop filter row with a text, an optional info icon and a checkbox that the
 * view toggles itself. bindFilter fills all three from one StaticFilterInfoVO and logs exposure. A
 * tap on the touch area flips the checkbox, tells checkListener and logs the click. Icon
 * visibility, tint and click handler are set or cleared on every bind, so a rebound view does not
 * keep the previous icon's state.
 */
package com.telvilia.mobile.domain.fbi.filter.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.search.StaticFilterInfoVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.action.CommonActionHandler
import com.telvilia.mobile.commonui.rds.openplatform.image.CoupangImageOptionBuilder
import com.telvilia.mobile.commonui.rds.openplatform.image.CoupangRemoteImage
import com.telvilia.mobile.commonui.rds.openplatform.image.applyImageStateOrDefault
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.fbi.R
import com.telvilia.mobile.domain.fbi.databinding.FbiPriceDropFilterBinding
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageStyle
import com.telvilia.mobile.platform.rds.openplatform.component.image.updateStyle
import com.telvilia.mobile.rds.extension.richtext.RichTextUtil

class FbiPriceDropFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    interface OnPriceDropFilterCheckChangeListener {
        fun onPriceDropCheckChanged(isChecked: Boolean)
    }

    /**
     * Inflating with this view as parent attaches the layout's contents directly to it.
     */
    private val binding = FbiPriceDropFilterBinding.inflate(LayoutInflater.from(context), this)

    var checkListener: OnPriceDropFilterCheckChangeListener? = null

    init {
        layoutParams = ConstraintLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        setBackgroundColor(ContextCompat.getColor(context, R.color.rds_white))
    }

    /**
     * Exposure is logged on every bind, so rebinding the same data logs again.
     */
    fun bindFilter(customFilter: StaticFilterInfoVO) {
        bindIconText(customFilter)
        bindIcon(customFilter.infoIcon)
        bindCheckBox(customFilter)
        ComponentLogFacade.sendExposureLogs(customFilter.logging)
    }

    /**
     * Leaves checkListener and the click handlers in place, and setting isChecked directly does
     * not call checkListener.
     */
    fun reset() {
        visibility = View.GONE
        binding.priceDropCheckbox.isChecked = false
    }

    private fun bindCheckBox(bindingData: StaticFilterInfoVO) {
        // Restores the state from the data without notifying checkListener; a null checked value
        // means unchecked.
        binding.priceDropCheckbox.isChecked = bindingData.checked ?: false
        // The checkbox ignores taps itself, and only the touch area below changes it, so each tap
        // is handled once.
        binding.priceDropCheckbox.isClickable = false

        ClickHookDispatcher.setOnClickListener(binding.priceDropTouchArea) {
            binding.priceDropCheckbox.setCheckedAnimated(!binding.priceDropCheckbox.isChecked, true)
            // Reads isChecked after the toggle, so the listener gets the new state: when the box
            // is unchecked, a tap checks it and the listener receives true.
            checkListener?.onPriceDropCheckChanged(binding.priceDropCheckbox.isChecked)
            ComponentLogFacade.sendClickLogs(bindingData.logging)
        }
    }

    private fun bindIcon(bindingData: LinkVO?) {
        val icon: ImageVO? = bindingData?.image
        val imageUrl = icon?.url

        // Hides the icon when the link, its image or the image URL is missing or empty.
        if (bindingData == null || icon == null || imageUrl.isNullOrEmpty()) {
            binding.priceDropInfoIcon.visibility = View.GONE
        } else {
            with(binding.priceDropInfoIcon) {
                visibility = View.VISIBLE
                val imageWidth = icon.width
                val imageHeight = icon.height
                val iconUrl = CoupangImageOptionBuilder()
                    .setImageUrl(imageUrl)
                    .also {
                        // A size is set only when both sides are positive; an icon of 0 by 16 is
                        // loaded without a size.
                        if (imageWidth > 0 && imageHeight > 0) {
                            it.setSize(
                                imageWidth.dpToPixels(this@FbiPriceDropFilterView.context),
                                imageHeight.dpToPixels(this@FbiPriceDropFilterView.context)
                            )
                        }
                    }
                    .build()
                applyImageStateOrDefault(CoupangRemoteImage(iconUrl))
                val tintColor = icon.tintColor
                // Removing the tint when none is given keeps a reused view from showing the
                // previous icon's tint.
                if (!tintColor.isNullOrEmpty()) {
                    updateStyle { addTintColorValue(WidgetUtil.parseColor(tintColor)) }
                } else {
                    updateStyle { removeStyle(ImageStyle.TintColor::class.java) }
                }

                // Without an action the click listener is cleared, so a handler from an earlier
                // bind cannot fire.
                bindingData.action?.let { action ->
                    ClickHookDispatcher.setOnClickListener(this) {
                        CommonActionHandler.dispatchAction(this@FbiPriceDropFilterView.context, action)
                        ComponentLogFacade.sendClickLogs(bindingData.logging)
                    }
                } ?: ClickHookDispatcher.setOnClickListener(this, null)
            }
        }
    }

    private fun bindIconText(btnInfoVO: StaticFilterInfoVO) {
        val iconTextExpression = btnInfoVO.getIconTextExpression()
        // The rich-text expression wins over plain iconText, and when both are empty the text from
        // the previous bind stays.
        if (!iconTextExpression.isNullOrEmpty()) {
            binding.priceDropText.text = RichTextUtil.buildRichTextWithDefaults(iconTextExpression, context)
        } else {
            if (!btnInfoVO.iconText.isNullOrEmpty()) {
                binding.priceDropText.text = btnInfoVO.iconText
            }
        }
    }
}
