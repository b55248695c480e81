/*
 * Holds the settings for a PIN keypad template, registered as "PIN_KEYPAD": colors, spacing,
 * sizes, a delete button, a base64 image and keypad cells, each defaulting to null or empty.
 * Logging entries come from the JSON "loggingInfo" key and are exposed only through
 * getLoggingInfo, while findLoggable returns nothing.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

import com.telvilia.mobile.paybox.foundation.domain.annotation.TemplateType
import com.google.gson.annotations.SerializedName

@TemplateType("PIN_KEYPAD")
data class PinKeypad(
    override val templateId: String,
    override val style: TemplateStyle? = null,
    override val isVisible: Boolean? = true,
    @SerializedName("loggingInfo")
    val pinLoggingInfo: List<PinLoggingInfo>? = null,
    @SerializedName("keypadForegroudColor")
    val keypadForegroundColor: String? = null,
    val keypadSpacing: Float? = null,
    val keypadHighlightColor: String? = null,
    val keypadRadius: Float? = null,
    val keypadHeight: Float? = null,
    val deleteButton: PinKeypadButton? = null,
    val keypadImageBase64: String = "",
    val keypadCells: List<KeypadCell> = listOf()
) : UiTemplate {

    override fun findLoggable(): List<Loggable> {
        return emptyList()
    }

    override fun getLoggingInfo(): List<LoggingInfo>? {
        // Null stays null; otherwise each PinLoggingInfo becomes one LoggingInfo, in order.
        return pinLoggingInfo?.map {
            it.toLoggingInfo()
        }
    }

    companion object {
        const val KEYPAD_ROWS = 4
        const val KEYPAD_COLUMNS = 3
        const val IMAGE_ROWS = 4
        const val IMAGE_COLUMNS = 3
    }
}
