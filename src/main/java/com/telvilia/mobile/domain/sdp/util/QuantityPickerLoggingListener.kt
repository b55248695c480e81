/*
 * Wraps another quantity picker listener and passes every callback through to it unchanged,
 * pruning the click schemas in the supplied logging data before each quantity change is forwarded.
 * The plus and minus handlers record which button was pressed last, and the value-change handler
 * reads that flag, so the pruning depends on the button callback arriving before the value change.
 */
package com.telvilia.mobile.domain.sdp.util

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.rds.parts.QuantityPicker

class QuantityPickerLoggingListener(
    private val loggingData: LoggingVO?,
    private val actualListener: QuantityPicker.QuantityPickerListener
) : QuantityPicker.QuantityPickerListener {
    /**
     * Stays null until a plus or minus click arrives, and while it is null a value change removes
     * nothing; the intercept callback does not set it.
     */
    private var lastClickWasPlus: Boolean? = null

    override fun onInterceptPlusButtonClick(picker: QuantityPicker, value: Int, quantity: Int): Boolean {
        return actualListener.onInterceptPlusButtonClick(picker, value, quantity)
    }

    override fun onMinusButtonClick(picker: QuantityPicker) {
        lastClickWasPlus = false
        actualListener.onMinusButtonClick(picker)
    }

    override fun onPlusButtonClick(picker: QuantityPicker) {
        lastClickWasPlus = true
        actualListener.onPlusButtonClick(picker)
    }

    override fun onQuantityValueChange(picker: QuantityPicker, value: Int) {
        logQuantityClick(loggingData, lastClickWasPlus)
        actualListener.onQuantityValueChange(picker, value)
    }

    private fun logQuantityClick(loggingVO: LoggingVO?, isPlusClick: Boolean?) {
        val clickSchemas = loggingVO?.loggingBypass?.clickSchemas
        // Missing logging data or schemas, or an empty schema list, leaves nothing to prune.
        clickSchemas ?: return
        if (clickSchemas.isEmpty()) return

        // clickSchemas holds both the increase and decrease quantity logs;
        // drop the one for the button that was not clicked.
        when (isPlusClick) {
            true -> removeMatchingSchemas(clickSchemas, "decrease_qty")
            false -> removeMatchingSchemas(clickSchemas, "increase_qty")
            else -> Unit
        }
    }

    /**
     * Removes entries in place from the list held by the logging data, so every later call sees
     * the shortened list; for example, after a plus click every matching decrease_qty entry is
     * gone from that list.
     */
    private fun removeMatchingSchemas(schemas: MutableList<EventModel>, clickType: String) {
        schemas.removeAll { matchesClickType(clickType, it) }
    }

    /**
     * Matches only schemas with this exact id whose mandatory map holds the click type under
     * sdpHandlerClickType.
     */
    private fun matchesClickType(
        clickType: String,
        schema: EventModel
    ) = schema.id == "11599" && schema.mandatory["sdpHandlerClickType"] == clickType
}
