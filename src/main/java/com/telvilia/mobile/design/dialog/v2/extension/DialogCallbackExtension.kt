/*
 * Adds cancel callbacks to the dialog's showListeners list and runs that whole list, in insertion
 * order, when the dialog is cancelled.
 */
package com.telvilia.mobile.design.dialog.v2.extension

import android.content.DialogInterface

import com.telvilia.mobile.design.dialog.v2.PopupDialog

// ---- callback trigger ---- //

fun List<(PopupDialog) -> Unit>.invokeCallbacks(dialog: PopupDialog) {
    for (callback in this)
        callback.invoke(dialog)
}

// ---- show ---- //

/** 添加取消显示时的回调 */
fun PopupDialog.addOnCancelCallback(callback: (PopupDialog) -> Unit) = apply {
    showListeners.add(callback)
    // The listener is set again on every add, but each time it runs the full list, so no earlier
    // callback is lost.
    setOnCancelListener { onDialogCancelled(it) }
}

/** 弹窗被取消时触发 showListeners */
private fun PopupDialog.onDialogCancelled(@Suppress("UNUSED_PARAMETER") di: DialogInterface?) {
    showListeners.invokeCallbacks(this)
}
