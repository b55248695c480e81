/*
 * Hosts a Dialog inside a Fragment and ties the dialog's life to the fragment's lifecycle.
 * onGetLayoutInflater builds the dialog through onCreateDialog and setupDialog, onActivityCreated
 * puts the fragment's view into it and wires cancel and dismiss events back through
 * DetachableListener, onStart shows it and onStop hides it. Closing, from code or from the dialog,
 * runs through dismissInternal, which removes the fragment, and onDismiss hands the recorded
 * DismissReason to the dismiss callback. Style, theme, cancelable and showsDialog are kept across
 * recreation in the saved-state Bundle.
 */
package com.telvilia.mobile.rds.units.popup

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import java.lang.ref.WeakReference

/**
 * Acts as its own cancel and dismiss listener; the dialog reaches it only through the weak
 * references in DetachableListener.
 */
open class RdsFixDialogFragment : Fragment(),
    DialogInterface.OnCancelListener,
    DialogInterface.OnDismissListener {
    /**
     * Style values read by setStyle, setupDialog and onActivityCreated; only NO_TITLE, NO_FRAME,
     * NO_INPUT and FULL_SCREEN change behavior.
     */
    companion object {
        const val STYLE_NORMAL = 0
        const val STYLE_NO_TITLE = 1
        const val STYLE_NO_FRAME = 2
        const val STYLE_NO_INPUT = 3
        const val STYLE_FULL_SCREEN = 4
    }

    /**
     * Both default to 0, and onSaveInstanceState writes them only when they differ from 0.
     */
    private var style = STYLE_NORMAL
    private var theme = 0

    /**
     * The dialog's theme resource; 0 keeps the context's theme. Subclasses may keep their own.
     */
    open fun getTheme(): Int = theme

    /**
     * setStyle may later overwrite this value.
     */
    open fun setTheme(themeResId: Int) {
        theme = themeResId
    }
    /**
     * Created in onGetLayoutInflater and set back to null in onDestroyView.
     */
    var dialog: Dialog? = null
        private set
    /**
     * Invoked from onDismiss each time it runs, with the reason recorded at that moment.
     */
    private var dismissCallback: ((DismissReason, DialogInterface?) -> Unit)? = null
    /**
     * dismissed stops onDismiss from calling dismissInternal again, dismissInProgress makes
     * dismissInternal run at most once until show or onAttach clears it, and showRequested is true
     * from show until dismissInternal.
     */
    private var dismissed = false
    private var dismissInProgress = false
    private var showRequested = false
    private var cancelable = true
    private var showsDialog = true
    /**
     * Stays UNKNOWN until onCancel, dismiss or setDismissReason sets it.
     */
    private var dismissReason = DismissReason.DISMISS_REASON_UNKNOWN

    protected fun setDismissReason(dismissReason: DismissReason) {
        this.dismissReason = dismissReason
    }

    /**
     * The guard matters because dialog.dismiss can lead back into onDismiss; removal with
     * commitAllowingStateLoss does not throw after state is saved, and is skipped when
     * fragmentManager is null.
     */
    private fun dismissInternal() {
        if (dismissInProgress) {
            return
        }
        dismissInProgress = true
        showRequested = false
        dialog?.dismiss()
        dismissed = true
        fragmentManager?.beginTransaction()?.remove(this)?.commitAllowingStateLoss()
    }

    // Unwraps ContextWrapper layers until an Activity is found.
    private fun getActivityFromContext(context: Context?): Activity? {
        var ctx = context
        if (ctx is Activity) {
            return ctx
        }
        while (ctx is ContextWrapper) {
            if (ctx is Activity) {
                return ctx
            }
            // A null baseContext ends the loop and yields null.
            ctx = ctx.baseContext
        }
        return null
    }

    /**
     * Same as show(context) with a null tag.
     */
    fun showWithDefaultTag(context: Context?) {
        this.show(context)
    }

    fun setDismissCallback(callback: ((DismissReason, DialogInterface?) -> Unit)?) {
        this.dismissCallback = callback
    }

    /**
     * A reason already set, for example BLANKET from onCancel, is kept; only UNKNOWN becomes CODE.
     */
    fun dismiss() {
        if (this.dismissReason == DismissReason.DISMISS_REASON_UNKNOWN) {
            this.dismissReason = DismissReason.DISMISS_REASON_CODE
        }
        this.dismissInternal()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val dialog = this@RdsFixDialogFragment.dialog
        if (this.showsDialog && dialog != null) {
            val view = this.view
            if (view != null) {
                // The view must be parentless, because the dialog becomes its parent next.
                if (view.parent != null) {
                    throw IllegalStateException("DialogFragment can not be attached to a container view")
                }

                // AlertDialog takes the view through setView so its own layout is kept.
                if (dialog is AlertDialog) {
                    dialog.setView(view)
                } else {
                    dialog.setContentView(view)
                }

                if (this.style == STYLE_FULL_SCREEN) {
                    // Lay out behind the system bars and draw their backgrounds.
                    dialog.window?.apply {
                        // -1 is MATCH_PARENT for width and height.
                        this.setLayout(-1, -1)
                        this.decorView.systemUiVisibility = 1280
                        this.addFlags(Int.MIN_VALUE)
                    }
                }
            }

            this.activity?.let { dialog.ownerActivity = it }
            dialog.setCancelable(this.cancelable)
            // Weak references let the dialog keep its listener without keeping the fragment alive.
            DetachableListener(this, this).let { listener ->
                dialog.setOnCancelListener(listener)
                dialog.setOnDismissListener(listener)
            }

            // Reads the Bundle stored under the same key by onSaveInstanceState.
            if (savedInstanceState != null) {
                savedInstanceState.getBundle("android:savedDialogState")?.let {
                    dialog.onRestoreInstanceState(it)
                }
            }
        }
    }

    /**
     * A fragment reattached without show, such as one restored by the FragmentManager, gets
     * dismissInProgress cleared so a later dismiss still works.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!this.showRequested) {
            this.dismissInProgress = false
        }
    }

    /**
     * The dialog then dismisses, so onDismiss reports BLANKET.
     */
    override fun onCancel(dialog: DialogInterface?) {
        this.dismissReason = DismissReason.DISMISS_REASON_BLANKET
    }

    /**
     * The defaults here match the values onSaveInstanceState leaves out.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.showsDialog = true
        if (savedInstanceState != null) {
            this.style = savedInstanceState.getInt("android:style", 0)
            this.theme = savedInstanceState.getInt("android:theme", 0)
            this.cancelable = savedInstanceState.getBoolean("android:cancelable", true)
            this.showsDialog = savedInstanceState.getBoolean("android:showsDialog", this.showsDialog)
        }
    }

    /**
     * Override to supply another dialog; if null is returned, onGetLayoutInflater uses the
     * fragment's own context.
     */
    open fun onCreateDialog(savedInstanceState: Bundle?): Dialog? {
        return AppCompatDialog(requireContext(), getTheme())
    }

    /**
     * dismissed is set first so the resulting onDismiss skips dismissInternal and only runs the
     * callback.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        this.dialog?.let {
            this.dismissed = true
            it.dismiss()
        }
        this.dialog = null
    }

    /**
     * While detached without a pending show, dismissInternal does nothing until onAttach or show
     * clears the flag.
     */
    override fun onDetach() {
        super.onDetach()
        if (!this.showRequested && !this.dismissInProgress) {
            this.dismissInProgress = true
        }
    }

    /**
     * Closing from the dialog itself, by back press or by cancel, reaches here with dismissed
     * false and removes the fragment.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        if (!this.dismissed) {
            this.dismissInternal()
        }
        this.dismissCallback?.invoke(dismissReason, dialog)
    }

    /**
     * The dialog is built here, before onCreateView, so the view is inflated with the dialog's
     * themed context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        if (!this.showsDialog) {
            return super.onGetLayoutInflater(savedInstanceState)
        }
        val dialog = this.onCreateDialog(savedInstanceState)
        this.dialog = dialog
        return dialog?.let {
            this.setupDialog(it, this.style)
            it.context.getSystemService("layout_inflater") as LayoutInflater
        } ?: this.requireContext().getSystemService("layout_inflater") as LayoutInflater
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        this.dialog?.let {
            outState.putBundle("android:savedDialogState", it.onSaveInstanceState())
        }
        // 0 is STYLE_NORMAL.
        if (this.style != 0) {
            outState.putInt("android:style", this.style)
        }
        if (this.theme != 0) {
            outState.putInt("android:theme", this.theme)
        }
        if (!this.cancelable) {
            outState.putBoolean("android:cancelable", this.cancelable)
        }
        if (!this.showsDialog) {
            outState.putBoolean("android:showsDialog", this.showsDialog)
        }
    }

    /**
     * Clearing dismissed lets the next close made from the dialog remove the fragment.
     */
    override fun onStart() {
        super.onStart()
        this.dialog?.let {
            this.dismissed = false
            TouchHookDispatcher.showDialog(it)
        }
    }

    /**
     * The dialog is only hidden, so onStart can show the same instance again.
     */
    override fun onStop() {
        super.onStop()
        this.dialog?.hide()
    }

    /**
     * With no dialog yet, onActivityCreated applies the stored value later.
     */
    fun setCancelable(cancelable: Boolean) {
        this.cancelable = cancelable
        this.dialog?.setCancelable(cancelable)
    }

    /**
     * For example, setStyle(STYLE_NO_FRAME, 0) picks Theme_Panel, while a nonzero theme overrides
     * it; call this before onGetLayoutInflater for it to affect the dialog.
     */
    fun setStyle(style: Int, theme: Int) {
        this.style = style
        if (this.style == STYLE_NO_FRAME || this.style == STYLE_NO_INPUT) {
            this.theme = android.R.style.Theme_Panel
        }
        if (theme != 0) {
            this.theme = theme
        }
    }

    /**
     * Only AppCompatDialog is changed, and the feature requests come before onActivityCreated sets
     * the content.
     */
    fun setupDialog(dialog: Dialog, style: Int) {
        if (dialog is AppCompatDialog) {
            when (style) {
                STYLE_NO_INPUT -> {
                    // Window is neither touchable nor focusable.
                    dialog.window?.apply {
                        this.addFlags(0x00000010 or 0x00000008)
                    }
                    dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
                }
                STYLE_NO_TITLE, STYLE_NO_FRAME -> {
                    dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
                }
                else -> {

                }
            }
        }
    }

    /**
     * A null manager adds nothing, yet the flags are still set.
     */
    open fun show(manager: FragmentManager?, tag: String? = null) {
        this.dismissInProgress = false
        this.showRequested = true
        manager?.beginTransaction()?.add(this, tag)?.commitAllowingStateLoss()
    }

    /**
     * Shows nothing if no Activity is found, if the Activity is finishing, or if it is not a
     * FragmentActivity.
     */
    open fun show(host: Context?, tag: String? = null) {
        getActivityFromContext(host)?.let {
            if (!it.isFinishing && it is FragmentActivity) {
                this.show(it.supportFragmentManager, tag)
            }
        }
    }

    /**
     * Once a referenced listener has been collected, its events are silently dropped.
     */
    class DetachableListener(
        listener: DialogInterface.OnDismissListener,
        cancelListener: DialogInterface.OnCancelListener
    ) : DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {
        private val dismissListenerRef = WeakReference(listener)
        private val cancelListenerRef = WeakReference(cancelListener)

        /**
         * A null dialog is ignored, and the event is not forwarded.
         */
        override fun onCancel(dialog: DialogInterface?) {
            dialog?.let {
                cancelListenerRef.get()?.onCancel(it)
            }
        }

        override fun onDismiss(dialog: DialogInterface?) {
            dialog?.let {
                dismissListenerRef.get()?.onDismiss(dialog)
            }
        }
    }

}
