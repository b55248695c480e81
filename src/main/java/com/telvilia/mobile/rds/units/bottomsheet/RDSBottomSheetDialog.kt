/*
 * Dialog that wraps any content view in a CoordinatorLayout bottom sheet driven by
 * RDSBottomSheetBehavior and records why it closed. Every setContentView overload goes through
 * wrapInBottomSheet. That method inflates the container, creates the behavior via createBehavior,
 * adds the content to the sheet, and wires the outside-touch, accessibility and state callbacks.
 * isCancelable is mirrored into the behavior's isHideable. dismissReason is reset to UNKNOWN on
 * each show and set by the back press, blanket tap, swipe-to-hidden or dismissWithReason paths
 * before the dialog closes.
 */
package com.telvilia.mobile.rds.units.bottomsheet

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.rds.units.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * [RDSBottomSheetBehavior] 를 사용하는 BottomSheet Dialog
 *
 * * [RDSBottomSheetBehavior] 를 얻기위한 [getBehavior] 지원.
 * * [RDSBottomSheetBehavior] 를 만드는 [createBehavior] 지원.
 */
open class RDSBottomSheetDialog(context: Context, theme: Int) :
    AppCompatDialog(context, resolveThemeId(context, theme)) {

    /**
     * This is null until the first setContentView, and each later setContentView replaces it with
     * a new behavior.
     */
    private var behavior: RDSBottomSheetBehavior? = null
    /**
     * Holds one of the DISMISS_REASON_* constants, so code reading it after the dialog closes can
     * tell which path closed it.
     */
    @DismissReason
    var dismissReason = 0
        private set

    /**
     * The blanket tap and the accessibility dismiss action consult this flag; setCancelable keeps
     * it in step with the dialog.
     */
    var isCancelable = true
        private set

    init {
        // Requested in init because window features must be set before any content view is added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    override fun onStart() {
        super.onStart()
        // Each start collapses the sheet again, so a sheet that was expanded reopens collapsed;
        // this does nothing while behavior is null.
        collapseSheet()
    }

    override fun setCancelable(cancelable: Boolean) {
        super.setCancelable(cancelable)

        // Only a real change is propagated, keeping the behavior's hideable flag equal to the
        // cancelable flag.
        if (this@RDSBottomSheetDialog.isCancelable != cancelable) {
            this@RDSBottomSheetDialog.isCancelable = cancelable
            behavior?.isHideable = cancelable
        }
    }

    override fun setCanceledOnTouchOutside(cancel: Boolean) {
        super.setCanceledOnTouchOutside(cancel)
        // Enabling outside-touch closing forces isCancelable true, since onOutsideTouched requires
        // both flags.
        if (cancel && !isCancelable) {
            isCancelable = true
        }
        closeOnTouchOutside = cancel
        // Marks the value as explicitly set, so shouldWindowCloseOnTouchOutside no longer reads it
        // from the theme.
        attributesRead = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.run {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // MATCH_PARENT makes the coordinator cover the whole screen, so taps around the sheet
            // land on the touch_outside blanket.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun setContentView(layoutResId: Int) {
        // A layoutResId of 0 tells wrapInBottomSheet that a view was passed instead.
        super.setContentView(wrapInBottomSheet(layoutResId, null, null))
    }

    override fun setContentView(view: View) {
        super.setContentView(wrapInBottomSheet(0, view, null))
    }

    override fun setContentView(view: View, params: ViewGroup.LayoutParams?) {
        super.setContentView(wrapInBottomSheet(0, view, params))
    }

    override fun show() {
        // The reset comes before showing, so a reason left from the previous dismissal is not
        // reported again.
        dismissReason = DISMISS_REASON_UNKNOWN
        super.show()
        onShow()
    }

    /** Called each time the dialog is shown, after the window is up. */
    protected open fun onShow() {
    }

    override fun onBackPressed() {
        // Set before super so the reason is already in place when back-press cancelling runs.
        dismissReason = DISMISS_REASON_BACK_PRESSED
        super.onBackPressed()
    }

    protected open fun collapseSheet() {
        behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * Override to supply a custom behavior; it is called once per wrapInBottomSheet.
     */
    protected open fun createBehavior(bottomSheet: FrameLayout): RDSBottomSheetBehavior {
        return RDSBottomSheetBehavior.from(bottomSheet)
    }

    protected fun dismissWithReason(@DismissReason reason: Int) {
        dismissReason = reason
        // The reason is stored before dismiss so that dismiss handling can read it.
        dismiss()
    }

    protected fun getBehavior(): RDSBottomSheetBehavior? {
        return behavior
    }

    /**
     * `true`로 되어있으면 Overlay 레이어를 눌렀을때 BottomSheetDialog 를 닫음.
     */
    protected fun isCloseOnTouchOutside(): Boolean {
        return closeOnTouchOutside
    }

    private fun shouldWindowCloseOnTouchOutside(): Boolean {
        // The theme's windowCloseOnTouchOutside is read lazily once, defaults to true, and is
        // cached; an earlier setCanceledOnTouchOutside call skips the read entirely.
        if (!attributesRead) {
            context.obtainStyledAttributes(
                intArrayOf(android.R.attr.windowCloseOnTouchOutside)
            ).run {
                closeOnTouchOutside = getBoolean(0, true).also { recycle() }
            }
            attributesRead = true
        }
        return closeOnTouchOutside
    }

    private fun wrapInBottomSheet(
        layoutResId: Int,
        view: View?,
        params: ViewGroup.LayoutParams?,
    ): View {
        var originView: View? = view
        val container = View.inflate(context, R.layout.rds_bottom_sheet_dialog, null) as FrameLayout

        val coordinator = container.findViewById<CoordinatorLayout>(R.id.coordinator)
        if (layoutResId != 0 && originView == null) {
            // Inflated with the coordinator as parent for layout params but not attached; it is
            // added to the sheet below.
            originView = layoutInflater.inflate(layoutResId, coordinator, false)
        }

        val bottomSheet: FrameLayout = coordinator.findViewById(R.id.design_bottom_sheet)
        behavior = createBehavior(bottomSheet)
        if (layoutResId != 0 && originView == null) {
            originView = layoutInflater.inflate(layoutResId, coordinator, false)
        }

        behavior!!.addBottomSheetCallback(bottomSheetCallback)
        // The sheet starts hideable only if the dialog is cancelable at wrap time.
        behavior!!.isHideable = isCancelable

        // Without params the view keeps whatever layout params it already has.
        if (params == null) {
            bottomSheet.addView(originView)
        } else {
            bottomSheet.addView(originView, params)
        }

        // Touch the Blanket
        ClickHookDispatcher.setOnClickListener(coordinator.findViewById<View>(R.id.touch_outside)) {
            onOutsideTouched(it)
        }

        // Dismiss by accessibility action only while cancelable
        ViewCompat.setAccessibilityDelegate(bottomSheet, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat,
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // Checked on every node-info initialisation, so the dismiss action appears or
                // disappears as cancelability changes.
                if (isCancelable) {
                    info.addAction(AccessibilityNodeInfoCompat.ACTION_DISMISS)
                    info.isDismissable = true
                } else {
                    info.isDismissable = false
                }
            }

            override fun performAccessibilityAction(
                host: View,
                action: Int,
                bundle: Bundle?,
            ): Boolean {
                return if (action == AccessibilityNodeInfoCompat.ACTION_DISMISS && isCancelable) {
                    // This cancels without assigning dismissReason, so it keeps the UNKNOWN value
                    // set by show.
                    cancel()
                    true
                } else {
                    super.performAccessibilityAction(
                        host,
                        action,
                        bundle ?: Bundle(),
                    )
                }
            }
        })

        // The listener returns true, consuming touches that reach the sheet itself so they are not
        // passed to views beneath it such as the blanket.
        TouchHookDispatcher.setViewOnTouchListener(bottomSheet) { _: View?, _: MotionEvent? -> true }
        return container
    }

    /* Shall this dialog cancel? */
    private fun onOutsideTouched(view: View) {
        // All three conditions must hold. For example, a cancelable dialog after
        // setCanceledOnTouchOutside(false) ignores the tap.
        if (!(isCancelable && isShowing && shouldWindowCloseOnTouchOutside())) {
            return
        }
        dismissReason = DISMISS_REASON_BLANKET
        cancel()
    }

    /* Handle Bottom Sheet States */
    private val bottomSheetCallback: RDSBottomSheetBehavior.BottomSheetCallback = object : RDSBottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Only STATE_HIDDEN counts as a swipe dismissal; every other state is ignored.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismissReason = DISMISS_REASON_SWIPE
                cancel()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    /* Cached windowCloseOnTouchOutside attribute */
    private var attributesRead: Boolean = false
    /**
     * The default of true matches the fallback used when the theme attribute is read.
     */
    private var closeOnTouchOutside = true

    companion object {
        /**
         * A nonzero theme wins. Otherwise bottomSheetDialogTheme is resolved from the context
         * theme, falling back to Theme_Design_Light_BottomSheetDialog.
         */
        private fun resolveThemeId(context: Context, theme: Int): Int {
            if (theme != 0) return theme

            val outValue: TypedValue = TypedValue()
            return if (context.theme.resolveAttribute(
                    R.attr.bottomSheetDialogTheme, outValue, true
                )
            ) {
                outValue.resourceId
            } else {
                R.style.Theme_Design_Light_BottomSheetDialog
            }
        }

        const val DISMISS_REASON_UNKNOWN: Int = 0
        const val DISMISS_REASON_SWIPE: Int = 1
        /**
         * CLOSE and HANDLE_CLICKED are not assigned anywhere in this class and reach dismissReason
         * only through dismissWithReason.
         */
        const val DISMISS_REASON_CLOSE: Int = 2
        const val DISMISS_REASON_BLANKET: Int = 3
        const val DISMISS_REASON_HANDLE_CLICKED: Int = 4
        const val DISMISS_REASON_BACK_PRESSED: Int = 5

        /**
         * SOURCE retention makes this a marker for tooling only, so nothing checks the value at
         * runtime.
         */
        @Retention(AnnotationRetention.SOURCE)
        annotation class DismissReason
    }
}
