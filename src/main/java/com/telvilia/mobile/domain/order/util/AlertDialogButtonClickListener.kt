/*
 * Maps Android dialog button clicks to caller-supplied BUTTON values. The setters store one value
 * for each of the negative, neutral and positive slots. onClick looks up the slot for the clicked
 * constant and passes its value to onButtonClick, which subclasses implement.
 */
package com.telvilia.mobile.domain.order.util

import android.content.DialogInterface

abstract class AlertDialogButtonClickListener<BUTTON>
    : DialogInterface.OnClickListener, DialogButtonClickListener<BUTTON> {

    private var negativeButton: BUTTON? = null
    private var neutralButton: BUTTON? = null
    private var positiveButton: BUTTON? = null

    fun setNegativeButton(button: BUTTON?) {
        negativeButton = button
    }

    fun setNeutralButton(button: BUTTON?) {
        neutralButton = button
    }

    fun setPositiveButton(button: BUTTON?) {
        positiveButton = button
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {
        val button: BUTTON? = when (which) {
            DialogInterface.BUTTON_NEGATIVE -> negativeButton
            DialogInterface.BUTTON_NEUTRAL -> neutralButton
            DialogInterface.BUTTON_POSITIVE -> positiveButton
            else -> null
        }
        // A slot left null, or any other which value, skips the callback, but the dialog is
        // dismissed in every case.
        if(button != null) {
            onButtonClick(dialog, which, button)
        }
        dialog?.dismiss()
    }
}
