/*
 * Shows and dismisses a frameless progress dialog for category loading on the given context. The
 * dialog is made non-cancelable by back press and outside touch and passed to TouchHookDispatcher
 * when shown, and the latest one is kept so dismiss can close it. Exceptions from creating,
 * showing or dismissing are caught and passed to L.d or L.j.
 */
package com.telvilia.mobile.common.domainmodel.category

import android.app.Dialog
import android.content.Context

import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.wrapper.DialogWrapper
import com.telvilia.mobile.foundation.util.L

class LoadCategoriesCallbackWithProgressDelegateImpl(private val context: Context,
                                                     private val dialogWrapper: DialogWrapper) : LoadCategoriesCallbackWithProgressDelegate {
    /**
     * Latest dialog from showDialog; null until the first one is created.
     */
    private var dialog: Dialog? = null

    override fun dismiss() {
        try {
            // Safe to call before any dialog was shown, since a null dialog is skipped.
            dialog?.dismiss()
        } catch (e: Exception) {
            L.j(LoadCategoriesCallbackWithProgressDelegateImpl::class.java.simpleName, e)
        }
    }

    override fun showDialog() {
        try {
            dialog = dialogWrapper.createProgressDialogFrameless(context, false).apply {
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                TouchHookDispatcher.showDialog(this)
            }
        } catch (e: Exception) {
            L.d(LoadCategoriesCallbackWithProgressDelegateImpl::class.java.simpleName, e)
        }
    }
}
