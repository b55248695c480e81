/*
 * Callback contract for a dialog button click that passes the caller's own BUTTON value along with
 * the dialog and the which constant.
 */
package com.telvilia.mobile.domain.order.util

import android.content.DialogInterface

interface DialogButtonClickListener<BUTTON> {
    fun onButtonClick(dialog: DialogInterface?, which: Int, button: BUTTON)
}
