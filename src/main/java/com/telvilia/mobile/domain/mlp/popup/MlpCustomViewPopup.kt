/*
 * Builds a popup from a subclass-supplied content view wrapped in a fixed dialog fragment, then
 * configures its dismissal once that view is first laid out. createPopup dismisses any previous
 * dialog, creates the view, stores it in customView before building the fragment from template and
 * that view, and registers a one-shot layout listener. The fragment's button actions are forwarded
 * to primaryActionHandler or secondaryActionHandler together with this popup. Cancelability, the
 * back-key listener, the dismiss listener and onLayoutReady are all applied only on that first
 * global layout.
 */
package com.telvilia.mobile.domain.mlp.popup

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO
import com.telvilia.mobile.commonui.rds.RdsPopupUtils
import com.telvilia.mobile.rds.units.popup.RdsFixDialogFragment

abstract class MlpCustomViewPopup {
    open var primaryActionHandler: ((action: ActionVO, popup: MlpCustomViewPopup) -> Boolean)? = null
    open var secondaryActionHandler: ((action: ActionVO, popup: MlpCustomViewPopup) -> Boolean)? = null

    open var customView: View? = null
    open var dialogFragment: RdsFixDialogFragment? = null
    open var template: PopupTemplateVO? = null
    open var popupType: String? = null

    private fun attachKeyListener(fragment: RdsFixDialogFragment?) {
        // Only the key-up of BACK is handled, so one press calls handleBackKey once; other keys
        // return false and pass through.
        fragment?.dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                return@setOnKeyListener handleBackKey()
            }
            false
        }
    }

    private fun dispatchPrimaryAction(action: ActionVO): Boolean {
        // An unset handler yields false.
        return primaryActionHandler?.invoke(action, this) ?: false
    }

    private fun dispatchSecondaryAction(action: ActionVO): Boolean {
        return secondaryActionHandler?.invoke(action, this) ?: false
    }

    fun createPopup(context: Context): MlpCustomViewPopup {
        dialogFragment?.dismiss()
        dialogFragment = null
        val view = createContentView(context)
        // Stored before createDialogFragment, which passes customView to the dialog builder.
        customView = view
        dialogFragment = createDialogFragment(context)
        observeLayout(view)
        return this
    }

    fun dismissPopup() {
        dialogFragment?.dismiss()
    }

    /**
     * Dismisses and consumes the key; an override can return false to let the dialog handle it.
     */
    open fun handleBackKey(): Boolean {
        dialogFragment?.dismiss()
        return true
    }

    protected fun applyDismissBehavior() {
        dialogFragment?.apply {
            // With "default", the popup is cancelable and back dismisses it through handleBackKey.
            // With "modal", it is not cancelable and no key listener is attached. Any other value,
            // including null, is not cancelable, but back still dismisses through handleBackKey.
            when (this@MlpCustomViewPopup.popupType) {
                "default" -> {
                    setCancelable(true)
                    attachKeyListener(this)
                }
                "modal" -> {
                    setCancelable(false)
                }
                else -> {
                    setCancelable(false)
                    attachKeyListener(this)
                }
            }
        }
    }

    open fun createDialogFragment(context: Context): RdsFixDialogFragment? {
        return RdsPopupUtils.buildFixDialog(
            context,
            this@MlpCustomViewPopup.template,
            this@MlpCustomViewPopup.customView,
            { action ->
                dispatchPrimaryAction(action)
            },
            { action ->
                dispatchSecondaryAction(action)
            }
        )
    }

    abstract fun createContentView(context: Context): View

    open fun onPopupDismissed() {
    }

    open fun onLayoutReady() {
    }

    open fun observeLayout(v: View?) {
        if (v == null) return
        v.viewTreeObserver
            .addOnGlobalLayoutListener(
                object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        applyDismissBehavior()
                        dialogFragment?.dialog?.setOnDismissListener { _ ->
                            onPopupDismissed()
                        }
                        onLayoutReady()
                        // Removing the listener makes this setup run once, on the first global
                        // layout.
                        v.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                },
            )
    }
}
