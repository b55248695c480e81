/*
 * Renders a price-drop filter row with rich text, an optional remote info icon and a checkbox
 * whose state the row, not the checkbox, controls. `bind` fills the views from a nullable value
 * object, sends exposure logs and installs the row click handler. Each row tap flips the checkbox
 * with animation, reports the new state to `checkListener` and sends click logs. `reset` hides the
 * row and clears the check without notifying anyone.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.customheaderfilter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.action.CommonActionHandler
import com.telvilia.mobile.commonui.rds.openplatform.image.CoupangImageOptionBuilder
import com.telvilia.mobile.commonui.rds.openplatform.image.CoupangRemoteImage
import com.telvilia.mobile.commonui.rds.openplatform.image.applyImageStateOrDefault
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.plp.R
import com.telvilia.mobile.domain.plp.common.dto.customheaderfilter.PriceDropFilterVO
import com.telvilia.mobile.domain.plp.databinding.ViewPriceDropFilterBinding
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageStyle
import com.telvilia.mobile.platform.rds.openplatform.component.image.setStyleDefaults
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class PriceDropFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), CustomHeaderFilterView {

    /**
     * Inflating with `this` as parent attaches the layout's views directly into this
     * ConstraintLayout.
     */
    private val binding = ViewPriceDropFilterBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setBackgroundColor(ContextCompat.getColor(context, R.color.rds_white))
    }

    /**
     * Gets the value object from the most recent `bind` and the state after the toggle; while
     * null, taps still flip the checkbox and send logs.
     */
    var checkListener: PriceDropFilterCheckChangeListener? = null

    val checkState: Boolean
        get() = binding.checkbox.isChecked

    /**
     * Safe to call again on rebinding: the row and icon listeners are replaced each time. A null
     * value object gives empty text, a hidden icon and an unchecked box.
     */
    fun bind(priceDropFilterVO: PriceDropFilterVO?) {
        binding.textView.renderRichTextWithFlag(priceDropFilterVO?.text)
        bindInfoIcon(priceDropFilterVO)
        // Setting the state here does not notify `checkListener`; only row taps do.
        binding.checkbox.isChecked = priceDropFilterVO?.checked ?: false
        // The whole row handles clicks and toggles the checkbox.
        binding.checkbox.isClickable = false
        ClickHookDispatcher.setOnClickListener(this, View.OnClickListener {
            toggleChecked(priceDropFilterVO)
        })
        ComponentLogFacade.sendExposureLogs(priceDropFilterVO?.logging)
    }

    private fun bindInfoIcon(priceDropFilterVO: PriceDropFilterVO?) {
        val infoIcon = priceDropFilterVO?.infoIcon
        val imageVO = infoIcon?.image
        val url = imageVO?.url
        // The icon is hidden when the info icon, its image or its URL is null, or the URL is
        // empty.
        if (url.isNullOrEmpty()) {
            binding.imageView.setGone()
            return
        }

        binding.imageView.setVisible()
        val width = imageVO.width
        val height = imageVO.height
        val imageOptionBuilder = CoupangImageOptionBuilder()
            .setImageUrl(url)
        // Size is applied only when both sides are positive; width 16 with height 0 leaves the
        // image at its default size.
        if (width > 0 && height > 0) {
            imageOptionBuilder.setSize(width.dpToPixels(context), height.dpToPixels(context))
        }

        binding.imageView.applyImageStateOrDefault(CoupangRemoteImage(imageOptionBuilder.build()))

        val tintColor = imageVO.tintColor
        // Removing the tint style when no colour is given keeps a tint from an earlier bind off
        // this icon.
        if (tintColor.isNullOrEmpty()) {
            binding.imageView.setStyleDefaults {
                removeStyle(ImageStyle.TintColor::class.java)
            }
        } else {
            binding.imageView.setStyleDefaults {
                addTintColorValue(WidgetUtil.parseColor(tintColor))
            }
        }

        val action = infoIcon?.action
        // Clearing the listener stops an action from a previous bind firing on this icon.
        if (action == null) {
            ClickHookDispatcher.setOnClickListener(binding.imageView, null)
        } else {
            ClickHookDispatcher.setOnClickListener(binding.imageView, View.OnClickListener {
                CommonActionHandler.dispatchAction(context, action)
                ComponentLogFacade.sendClickLogs(infoIcon.logging)
            })
        }
    }

    override fun reset() {
        setGone()
        uncheck()
    }

    private fun uncheck() {
        binding.checkbox.isChecked = false
    }

    private fun toggleChecked(priceDropFilterVO: PriceDropFilterVO?) {
        // The listener reads `isChecked` after it is set, so it gets the new value: an unchecked
        // box reports true.
        binding.checkbox.setCheckedAnimated(!binding.checkbox.isChecked, true)
        checkListener?.onPriceDropCheckChanged(priceDropFilterVO, binding.checkbox.isChecked)
        ComponentLogFacade.sendClickLogs(priceDropFilterVO?.logging)
    }
}
