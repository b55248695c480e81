/*
 * Watches the report text field. Once the text exceeds two characters, it stores that text in the
 * shared reference and enables the report popup's positive button.
 */
package com.telvilia.mobile.domain.livestream.player.processor

import android.text.Editable
import android.text.TextWatcher
import com.telvilia.mobile.rds.parts.ContainerButton
import kotlin.jvm.internal.Ref

internal class ReportTextWatcher(
    private val reportText: Ref.ObjectRef<Any?>,
    private val processor: PlayerMaskProcessor
): TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        s?.let {
            // Shorter text neither clears the stored value nor disables the button. Deleting down
            // to 2 characters keeps both.
            if (it.length > 2) {
                reportText.element = it.toString()
                processor.reportPopup?.getPositiveButton()?.let { button ->
                    (button as? ContainerButton)?.isEnabled = true
                }
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }

}
