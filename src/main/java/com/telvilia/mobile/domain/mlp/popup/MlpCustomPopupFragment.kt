/*
 * Shows a popup as a dialog fragment. The window is sized, dimmed and animated in on every
 * onStart, the content is filled in onViewCreated, and cancel and dismiss run through hooks.
 * onCreateDialog picks a dialog that cancels on unconsumed touches when the config flag or
 * isTouchOutsideCancel is set, and onCreateView inflates the container layout. onViewCreated
 * inflates the default content stub, then wires the close button, the scrollable content and the
 * footer buttons, and only then calls viewCreatedCallback. The open properties and setters are
 * read only when these lifecycle steps run, so they must be set before them.
 */
package com.telvilia.mobile.domain.mlp.popup

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.internal.UnusedChecking
import com.telvilia.mobile.domain.mlp.R
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardManager
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.foundation.RdsFragmentArgumentDelegate
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getDimensionPixelSizeSafely
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.getScreenLongSide
import com.telvilia.mobile.rds.parts.util.getScreenShortSide
import com.telvilia.mobile.rds.units.buttonLayout.FooterButtonGenerator
import com.telvilia.mobile.rds.units.popup.CloseIconType
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.min

@AndroidEntryPoint
open class MlpCustomPopupFragment : Hilt_MlpCustomPopupFragment() {

    /**
     * Zero leaves the scrollable container empty unless customContentView is set, since
     * populateScrollableContainer inflates this layout only when it is above zero.
     */
    open val contentLayoutId: Int by RdsFragmentArgumentDelegate(0)

    /**
     * When set, this view takes priority over contentLayoutId and is moved into the scrollable
     * container, and onStart's layout listener also caps its height.
     */
    open var customContentView: View? = null

    /**
     * Either this or MlpConfig.isTouchCancelPopupEnabled() selects the touch-cancelling dialog, so
     * it must be set before onCreateDialog runs.
     */
    open var isTouchOutsideCancel: Boolean = false

    /**
     * Null falls back to a dim amount of 0.5 in onStart.
     */
    open var dimAmount: Float? = null

    private var primaryButton: View? = null
    private var secondaryButton: View? = null

    private var onPrimaryClick: ((View, MlpCustomPopupFragment) -> Boolean)? = null
    private var onSecondaryClick: ((View, MlpCustomPopupFragment) -> Boolean)? = null
    private var viewCreatedCallback: (() -> Unit)? = null
    /**
     * The close button reads this: returning true keeps the popup open, while null or false lets
     * it dismiss.
     */
    var interceptDismiss: (() -> Boolean)? = null
    private var onCancelCallback: (() -> Unit)? = null
    private var onDismissCallback: (() -> Unit)? = null

    // Scale-and-fade entrance animation of the dialog window
    private var onStartCallback: ((MlpCustomPopupFragment) -> Unit)? = { popup ->
        popup.dialog?.window?.decorView?.let { decorView ->
            ObjectAnimator.ofPropertyValuesHolder(
                decorView,
                PropertyValuesHolder.ofFloat("scaleX", 0.95f, 1.0f),
                PropertyValuesHolder.ofFloat("scaleY", 0.95f, 1.0f),
                PropertyValuesHolder.ofFloat("alpha", 0.0f, 1.0f)
            ).apply {
                duration = 250L
                start()
            }
        }
    }

    /**
     * 16 dp in pixels, computed on first use rather than at construction, when no context is
     * attached yet.
     */
    private val touchAreaPadding: Int by lazy { dpToPxRounded(context, 16) }
    private val horizontalPadding: Int by lazy {
        getDimensionPixelSizeSafely(context, R.dimen.rds_popup_window_padding_horizontal)
    }
    /**
     * Applied to the window attributes in onStart, so setDialogGravity takes effect on the next
     * onStart.
     */
    private var gravity: Int = Gravity.CENTER
    open val containerLayoutId: Int = R.layout.rds_popup_fragment_container
    /**
     * A negative value uses the horizontal padding dimension as the margin on each side; otherwise
     * this value, converted from dp, is the margin on each side.
     */
    open var fixedWidth: Int = -1
    /**
     * onStart multiplies the screen's long side by this value, clamped to 1, to get the maximum
     * content height.
     */
    open var widthRatio: Float = 0.8f
    open val closeIconType: CloseIconType = CloseIconType.NONE
    private val footerButtonGenerator: FooterButtonGenerator = FooterButtonGenerator()
    open var defaultContentLayoutId: Int = R.layout.rds_popup_custom_content

    /**
     * Invoked for any cancel of the dialog, including the touch-driven cancel() below, before the
     * base class handles it.
     */
    override fun onCancel(dialog: DialogInterface) {
        onCancelCallback?.invoke()
        super.onCancel(dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return if (MlpConfig.isTouchCancelPopupEnabled() || isTouchOutsideCancel) {
            object : AlertDialog(context) {
                override fun onTouchEvent(event: MotionEvent): Boolean {
                    // When the dialog's own touch handling does not consume the event, cancel()
                    // runs, which leads to onCancel and onCancelCallback; every touch is reported
                    // as handled.
                    if (!super.onTouchEvent(event)) {
                        cancel()
                    }
                    return true
                }

                override fun dismiss() {
                    try {
                        // The keyboard is hidden for the focused view's window before the dialog
                        // goes away, so it is not left open over the screen beneath.
                        SoftKeyboardManager.hideSoftInput(
                            context,
                            dialog?.currentFocus?.windowToken
                        )
                    } catch (ignore: Exception) {
                        // the dialog is dismissed even if the keyboard cannot be hidden
                    }
                    super.dismiss()
                }
            }
        } else {
            AlertDialog.Builder(context).create()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        UnusedChecking.logCheckingUnused("MPA-9820", "MlpCustomPopupFragment")

        return LayoutInflater.from(context).inflate(containerLayoutId, container)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The callback runs only after the base class has finished its dismissal handling.
        onDismissCallback?.invoke()
    }

    override fun onStart() {
        super.onStart()

        val shortestSide = getScreenShortSide(activity)
        val longestSide = getScreenLongSide(activity)

        // Example: a 1080 px short side and 48 px horizontal padding give 1080 - 96 = 984 px; with
        // fixedWidth 20, each margin is 20 dp in pixels instead.
        val dialogWidth = shortestSide - (if (fixedWidth < 0) horizontalPadding else dpToPixels(fixedWidth, context)) * 2
        // Example: a 2340 px long side with widthRatio 0.8 caps the height at 1872 px; clamping
        // the ratio to 1 keeps the cap within the long side.
        val maxHeight = (longestSide * min(widthRatio, 1f)).toInt()

        dialog?.window?.let {
            it.setElevation(0f)
            // FLAG_DIM_BEHIND is what makes the dimAmount below take effect.
            it.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            it.attributes = it.attributes?.let { attributes ->
                attributes.dimAmount = dimAmount ?: 0.5f
                attributes.gravity = gravity
                attributes
            }
            // The height stays WRAP_CONTENT, and the layout listener below enforces the maximum.
            it.setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT)
        }

        val background = getDrawableSafely(context, R.drawable.rds_popup_background)
        dialog?.window?.setBackgroundDrawable(background)

        // Runs after the window is sized and given its background, animating the decor view in.
        onStartCallback?.invoke(this)

        // After each layout pass, the root and the custom content view are shrunk to maxHeight if
        // taller. Assigning layoutParams requests another layout, in which the height is within
        // the cap.
        this.view?.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (v.height > maxHeight) {
                val params = v.layoutParams
                params.height = maxHeight
                v.layoutParams = params
            }

            customContentView?.apply {
                if (this.height > maxHeight) {
                    val params = this.layoutParams
                    params.height = maxHeight
                    this.layoutParams = params
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A ViewStub has no parent once it has been inflated, and inflating it again would throw,
        // so the parent check limits inflation to the first call.
        view.findViewById<ViewStub>(R.id.content_container_stub)?.apply {
            if (parent != null) {
                layoutResource = defaultContentLayoutId
                inflate()
            }
        }

        // These run after the stub is inflated, so any views it adds are in place for the lookups
        // by id.
        setupCloseButton()
        populateScrollableContainer()
        setupFooterButtons()

        viewCreatedCallback?.invoke()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // a popup restored from saved state is dismissed
        if (savedInstanceState != null) {
            // dismiss() commits a fragment transaction, which throws IllegalStateException once
            // state is saved; that exception is caught here.
            try {
                activity?.let {
                    if (!it.isFinishing && dialog != null) {
                        dismiss()
                    }
                }
            } catch (ignore: IllegalStateException) {
            }
        }
    }

    private fun populateScrollableContainer() {
        val currentView = view ?: return
        val scrollableContainer = currentView.findViewById<ViewGroup>(R.id.scrollable_popup_content_container) ?: return

        // Clearing first keeps repeated calls from stacking content in the container.
        scrollableContainer.removeAllViews()

        when {
            customContentView != null -> {
                customContentView?.let {
                    (it.parent as? ViewGroup)?.removeView(it)
                    scrollableContainer.addView(it)
                }
            }
            contentLayoutId > 0 -> {
                View.inflate(context, contentLayoutId, scrollableContainer)
            }
        }
    }

    private fun setupCloseButton() {
        val currentView = view ?: return
        val containerView: ViewGroup = currentView.findViewById(R.id.popup_content_container) ?: return
        val closeButton: ImageView? = view?.findViewById(R.id.close_button)

        closeButton?.apply {
            touchDelegate = TouchDelegate(Rect(touchAreaPadding, touchAreaPadding, touchAreaPadding, touchAreaPadding), containerView)
            setImageResource(closeIconType.drawableId)
            ClickHookDispatcher.setOnClickListener(this) {
                if (interceptDismiss == null || interceptDismiss?.invoke() != true) {
                    dismiss()
                }
            }
            // CloseIconType.NONE hides the button entirely; any other type shows its drawable.
            visibility = if (closeIconType == CloseIconType.NONE) View.GONE else View.VISIBLE
        }
    }

    private fun setupFooterButtons() {
        val context = context ?: return
        val container = view?.findViewById<LinearLayout>(R.id.popup_button_container) ?: return
        // Only the first two generated buttons are wired: index 0 becomes primary and index 1
        // secondary, and either stays null when fewer buttons are produced.
        val buttons = footerButtonGenerator.populateButtonLayout(context, container)
        primaryButton = buttons.getOrNull(0)
        secondaryButton = buttons.getOrNull(1)

        primaryButton?.let { button ->
            ClickHookDispatcher.setOnClickListener(button) { clicked -> touchOnPrimary(clicked) }
        }
        secondaryButton?.let { button ->
            ClickHookDispatcher.setOnClickListener(button) { clicked ->
                onSecondaryClick?.invoke(clicked, this@MlpCustomPopupFragment)
            }
        }
    }

    private fun touchOnPrimary(v: View) {
        onPrimaryClick?.invoke(v, this@MlpCustomPopupFragment)
    }

    /**
     * Only stored here; the window picks it up in onStart.
     */
    fun setDialogGravity(gravity: Int) {
        this.gravity = gravity
    }

    fun setOnCancelCallback(callback: (() -> Unit)?) {
        onCancelCallback = callback
    }

    fun setOnDismissCallback(callback: (() -> Unit)?) {
        onDismissCallback = callback
    }

    fun setViewCreatedCallback(callback: (() -> Unit)?) {
        viewCreatedCallback = callback
    }
}
