/*
 * Keeps at most one progress dialog shown app-wide, held weakly, and tracks the request it belongs
 * to so a new show disposes the old one.
 */
package com.telvilia.mobile.domain.mlp.mktpopup.common

import android.content.Context
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.commonui.widget.dialog.ProgressBarDialog
import com.telvilia.mobile.domain.mlp.extension.disposeIfActive
import io.reactivex.rxjava3.disposables.Disposable
import java.lang.ref.WeakReference

object GlobalProcessBarDialog {
    /**
     * The weak reference lets a dialog tied to a finished screen be collected.
     */
    private var dialogRef: WeakReference<ProgressBarDialog>? = null
    private var requestDisposable: Disposable? = null

    fun dismiss() {
        dialogRef?.let {
            it.get()?.cancel()
            dialogRef = null
        }
    }

    fun show(context: Context, disposable: Disposable?) {
        requestDisposable?.disposeIfActive()
        requestDisposable = disposable
        dismiss()
        ProgressBarDialog(context).apply {
            // Back can cancel the dialog, but touches outside cannot.
            setCancelable(true)
            setCanceledOnTouchOutside(false)
            TouchHookDispatcher.showDialog(this)
            dialogRef = WeakReference(this)
        }
    }
}
