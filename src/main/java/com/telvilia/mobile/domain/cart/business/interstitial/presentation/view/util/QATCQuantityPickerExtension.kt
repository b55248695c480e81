/*
 * Binds a quantity picker view to its server model by setting its value, bounds, enabled state and
 * listener, then sends exposure logs. The shown value never drops below the caller's current
 * quantity. One listener wrapper is kept on the view across rebinds, so the inner listener, step
 * and model are swapped rather than stacked.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util

import com.telvilia.front.datamodel.common.definition.rds.parts.QuantityPickerVO
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget.QATCQuantityPicker
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.trackExposure
import com.telvilia.mobile.rds.parts.util.setVisible

fun QATCQuantityPicker?.bindQuantityPicker(
    currentQuantity: Int,
    quantityPickerVO: QuantityPickerVO?,
    listener: QATCQuantityPicker.QATCQuantityPickerListener? = null,
    applyPickerState: Boolean = false,
    extensionServiceProvider: RdsExtensionServiceProvider = RdsExtensionServiceProvider.get(),
) {
    this ?: return

    setTag(49372392, quantityPickerVO)
    setVisible()

    // A missing, zero or negative step falls back to 1.
    val stepValue = quantityPickerVO?.stepValue?.takeIf { it > 0 } ?: 1
    // A model value of 2 with current quantity 5 shows 5.
    val value = (quantityPickerVO?.value ?: 0).coerceAtLeast(currentQuantity)

    // Only on request, a positive value selects the full picker and zero selects the circular
    // button.
    if (applyPickerState) {
        setPickerState(
            if (value > 0) QATCQuantityPicker.QATCQuantityPickerState.QUANTITY_PICKER
            else QATCQuantityPicker.QATCQuantityPickerState.CIRCULAR_BUTTON, false
        )
    }

    setValue(value)
    quantityPickerVO?.let { setMaximumValue(it.maxValue) }
    quantityPickerVO?.let { setMinimumValue(it.minValue) }

    quantityPickerVO?.let {
        isEnabled = !it.disabled
    }

    (this.listener as? QATCQuantityPickerListenerWrapper ?: QATCQuantityPickerListenerWrapper().also { _listener ->
        setListener(_listener)
    }).apply {
        // The wrapper is created and attached only on the first bind; later binds reuse it and
        // replace its contents.
        setListener(listener)
        quantity = stepValue
        this.quantityPickerVO = quantityPickerVO
    }

    // Exposure is tracked on every bind for the picker and for its plus and minus buttons.
    trackExposure(quantityPickerVO?.logging, extensionServiceProvider)
    trackExposure(quantityPickerVO?.plusButtonLogging, extensionServiceProvider)
    trackExposure(quantityPickerVO?.minusButtonLogging, extensionServiceProvider)
}
