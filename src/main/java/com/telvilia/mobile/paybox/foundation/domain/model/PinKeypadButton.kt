/*
 * Serializable keypad button whose template id, icon, voice text and link are all optional.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

import java.io.Serializable

data class PinKeypadButton(
    val templateId: String? = null,
    val icon: Icon? = null,
    val textForVoiceKeypad: String? = null,
    val link: Link? = null,
) : Serializable
