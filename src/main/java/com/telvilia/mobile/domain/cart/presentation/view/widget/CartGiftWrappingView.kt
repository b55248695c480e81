/*
 * Renders the cart's gift-wrapping option as a checkbox row with rich-text description and an
 * optional tooltip, or hides the row when no section is given. setData binds a
 * CartGiftWrappingSection: toggling the box calls the caller's callback, writes the choice back
 * into the section and its first click schema, then sends click logs. The view observes its
 * activity's lifecycle to note pauses, and a dismissed tooltip stays hidden on later binds. The
 * tooltip also depends on the optional tooltip controller's visible set.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.domain.cart.common.dto.CartToolTipVO
import com.telvilia.mobile.domain.cart.databinding.CartGiftWrappingOptionBinding
import com.telvilia.mobile.domain.cart.dto.CartGiftWrappingSection
import com.telvilia.mobile.domain.cart.util.CartTooltipUIController
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.TooltipUtil
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.TooltipV2
import com.telvilia.mobile.rds.parts.controls.RdsCompoundButton
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class CartGiftWrappingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : FrameLayout(context, attrs, defStyleAttrs), DefaultLifecycleObserver {
    private val binding = CartGiftWrappingOptionBinding.inflate(LayoutInflater.from(context), this, true)
    private var tooltipEnabled = true
    private var paused = false
    private var lastChecked: Boolean? = null
    private var tooltipUIController: CartTooltipUIController? = null

    /**
     * Observes only when the context resolves to a FragmentActivity; otherwise onPause never runs
     * and paused stays false.
     */
    init {
        (ActivityUtil.findActivity(context) as? FragmentActivity)?.lifecycle?.addObserver(this)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        paused = true
    }

    private fun updateLoggingOption(data: CartGiftWrappingSection, checked: Boolean) {
        val eventModels = data.loggingVO?.clickSchemas
        // Only the first click schema gets the selection value; a null or empty list leaves
        // logging data untouched.
        eventModels?.let { if (it.isNotEmpty()) { it[0].mandatory["giftWrappingOption"] = if (checked) "select" else "unselect" } }
    }

    fun setCartTooltipManagerUIController(controller: CartTooltipUIController?) {
        tooltipUIController = controller;
    }

    fun setData(data: CartGiftWrappingSection?, checkBoxListener: (Boolean) -> Unit) {
        // A null section hides the whole row and sends no exposure log.
        if (data == null) {
            setGone()
            return
        }

        setVisible()
        binding.description.renderRichTextWithFlag(data.description)
        // Tapping the wider touch area toggles the box, which fires the listener below.
        binding.touchArea.setOnClickListener {
            binding.checkBox.toggle()
        }
        binding.checkBox.mOnCheckedChangeListener = object : RdsCompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(checkBox: RdsCompoundButton, isChecked: Boolean) {
                // The caller is told first; the schema is updated before sendClickLogs so the
                // click log carries the new "select" or "unselect" value, and data.checked keeps
                // the choice for the next bind.
                checkBoxListener(isChecked)
                updateLoggingOption(data, isChecked)
                data.checked = isChecked
                lastChecked = isChecked
                ComponentLogFacade.sendClickLogs(data.loggingVO)
            }
        }
        // Both branches restore the box from data.checked, with null treated as unchecked; the
        // paused branch also clears the flag.
        if (paused) {
            paused = false;
            binding.checkBox.setChecked(data.checked == true, false)
        } else {
            binding.checkBox.setChecked(data.checked == true, false)
        }
        // Defaults to true when there is no controller or set: a null contains() result is not
        // false. With a set lacking GIFT_WRAPPING, it is false.
        val showToolTip = tooltipUIController?.visibleTooltipSet?.contains(CartToolTipVO.CartToolTipType.GIFT_WRAPPING) != false
        if (tooltipEnabled && data.tooltip != null && showToolTip) {
            binding.tooltip.setVisible()
            TooltipUtil.bindTooltipWithDefaults(binding.tooltip, data.tooltip)
            val isFontScaleEnabled=FontScaleInfoProvider.isFontScaleEnabled(context)

            if(isFontScaleEnabled){
                // With enlarged fonts, stretch the tooltip to the parent's end and allow multiple lines
                (binding.tooltip.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    // Zero width means match-constraint in ConstraintLayout, so the tooltip can
                    // grow up to the parent's end minus the 14dp margin, start-aligned by the zero
                    // bias.
                    width = 0
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    horizontalBias = 0f
                    matchConstraintDefaultWidth = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_WRAP
                    marginEnd = dpToPixels(14, context)

                }?.let { binding.tooltip.layoutParams = it }

                // Only MEDIUM is swapped for its multi-line variant; any other style is kept.
                binding.tooltip.style=when(binding.tooltip.style){
                TooltipV2.Style.MEDIUM -> TooltipV2.Style.MEDIUM_MULTI_LINE
                else -> binding.tooltip.style
                }

            }

            // Dismissing clears tooltipEnabled for this view's lifetime, so every later setData
            // hides the tooltip.
            binding.tooltip.setEndIconTouchListener { v ->
                tooltipEnabled = false
                binding.tooltip.setGone()
            }
        } else {
            binding.tooltip.setGone()
        }
        // Exposure logs are sent on every bind of a non-null section, not only the first.
        ComponentLogFacade.sendExposureLogs(data.loggingVO)
    }
}
