/*
 * Shows a call-to-action button and a quantity picker that a product card can switch between, both
 * inflated from one binding and exposed so callers can hide or bind either one. Each bind styles
 * the control from its VO and attaches throttled click listeners. Each listener runs the caller's
 * listener first and then sends the click logging taken from that VO. The quantity picker's minus
 * button behaves differently when the quantity is 1: it shows a trash icon and logs the custom
 * minus logging instead.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.productunit

import com.telvilia.mobile.rds.extension.minusButton
import com.telvilia.mobile.rds.extension.plusButton
import com.telvilia.mobile.rds.extension.stylePicker
import com.telvilia.mobile.rds.extension.bindQuantityPicker
import com.telvilia.mobile.rds.extension.bindContainerButton
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import com.telvilia.front.datamodel.common.definition.rds.parts.QuantityPickerVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.ProductUnitQatcCtaQuantityPickerViewBinding
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.rds.extension.util.trackClick
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.QuantityPicker
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.setGone

class QatcCtaQuantityPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this view as the parent to inflate puts the layout's children inside this
     * ConstraintLayout, and the two public fields below are taken from that binding.
     */
    private val binding = ProductUnitQatcCtaQuantityPickerViewBinding.inflate(LayoutInflater.from(context), this)
    val ctaButton: ContainerButton = binding.ctaButton
    val quantityPicker: QuantityPicker = binding.quantityPicker

    fun hideCtaButton() {
        ctaButton.setGone()
    }

    fun hideQuantityPicker() {
        quantityPicker.setGone()
    }

    fun bindCtaButton(vo: ContainerButtonVO?, listener: OnClickListener?) {
        bindContainerButton(ctaButton, vo)
        // The listener goes out before trackClick, and both read the vo given to this bind, so
        // rebinding with a new vo changes what is logged.
        WidgetUtil.setThrottledClickListener(ctaButton) {
            listener?.onClick(ctaButton)
            trackClick(vo?.logging)
        }
    }

    /**
     * Enabled state is passed on to both child controls together, so a disabled view blocks the
     * CTA and both picker buttons.
     */
    override fun setEnabled(isEnabled: Boolean) {
        ctaButton.isEnabled = isEnabled
        quantityPicker.isEnabled = isEnabled
    }

    fun bindQuantityPicker(
        vo: QuantityPickerVO?,
        quantity: Int,
        maxQuantity: Int,
        plusButtonClickListener: OnClickListener,
        minusButtonClickListener: OnClickListener,
    ) {
        // isOne is worked out once per bind and captured by the minus listener. A bind with
        // quantity 1 sets the trash icon and logs customMinusButtonLogging; a bind with quantity 3
        // passes a null icon and logs minusButtonLogging, until the next bind.
        val isOne = quantity == 1
        quantityPicker.bindQuantityPicker(vo)
        // The limit is assigned before the value, so the quantity is set under this bind's
        // maximum.
        quantityPicker.maximumValue = maxQuantity
        quantityPicker.value = quantity

        // The second argument is the fallback color handed to parseColorOrDefault, taken from a
        // design-system color resource.
        val borderColor = WidgetUtil.parseColorOrDefault(vo?.borderColor, quantityPicker.context.getColorSafely(R.color.rds_bluegray_500))
        val imageTintColor = WidgetUtil.parseColorOrDefault(vo?.imageTintColor, quantityPicker.context.getColorSafely(R.color.rds_bluegray_900))
        // A trash icon replaces the minus icon when only one item is left
        val resImageId: Drawable? = if (isOne) quantityPicker.context.getDrawableSafely(R.drawable.rds_ic_trash_outline) else null
        // For any quantity other than 1 the drawable passed here is null.
        quantityPicker.setMinusIcon(resImageId)
        quantityPicker.stylePicker(borderColor, imageTintColor)

        // plusButton and minusButton are nullable, and a button that resolves to null gets no
        // click listener from this bind.
        quantityPicker.plusButton?.let { plusButton ->
            WidgetUtil.setThrottledClickListener(plusButton) {
                plusButtonClickListener.onClick(plusButton)
                trackClick(vo?.plusButtonLogging)
            }
        }
        quantityPicker.minusButton?.let { minusButton ->
            WidgetUtil.setThrottledClickListener(minusButton) {
                minusButtonClickListener.onClick(minusButton)
                if (isOne) {
                    trackClick(vo?.customMinusButtonLogging)
                } else {
                    trackClick(vo?.minusButtonLogging)
                }
            }
        }
    }
}
