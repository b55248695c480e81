/*
 * Base class for popup dialogs: it hosts an empty AlertDialog, inflates a shared container layout,
 * and fills the footer with buttons built by a FooterButtonGenerator. Subclasses configure button
 * text, style and orientation through the generator, and those settings are read when bindButtons
 * runs. A click on either button records a dismiss reason and then calls its listener. In onStart
 * the window is sized to the screen's short side minus horizontal padding, dimmed, faded and
 * scaled in, and capped at 80% of the screen's long side by a layout listener. A theme drives the
 * corner radius and colour of one GradientDrawable, which becomes the window background only when
 * a theme is set.
 */
package com.telvilia.mobile.rds.units.popup

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.foundation.RdsLibraryABKey
import com.telvilia.mobile.rds.foundation.RdsLibraryABTestManagerProvider
import com.telvilia.mobile.rds.foundation.util.isFragmentAlive
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.getDimensionPixelSizeSafely
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.getScreenLongSide
import com.telvilia.mobile.rds.parts.util.getScreenShortSide
import com.telvilia.mobile.rds.units.R
import com.telvilia.mobile.rds.units.buttonLayout.ButtonLayoutOrientation
import com.telvilia.mobile.rds.units.buttonLayout.FooterButtonGenerator
import com.telvilia.mobile.rds.units.buttonLayout.NegativeButtonStyle
import com.telvilia.mobile.rds.units.buttonLayout.PositiveButtonStyle

abstract class RdsPopupFragment : RdsFixDialogFragment() {

    var negativeButton: View? = null
        private set

    var positiveButton: View? = null
        private set

    private var positiveListener: ((View, RdsPopupFragment) -> Unit)? = null
    private var negativeListener: ((View, RdsPopupFragment) -> Unit)? = null
    var cancelListener: ((View, RdsPopupFragment) -> Unit)? = null
    /**
     * Null means no minimum height, and onViewCreated also ignores negative values.
     */
    private var minHeight: Int? = null

    /**
     * When this is null, onStart uses the rds_popup_background drawable instead of
     * backgroundDrawable.
     */
    private var theme: Theme? = null

    var backgroundColor: Int? = null
        private set

    private val footerButtonGenerator = FooterButtonGenerator()
    /**
     * Lazy because context exists only after attach; the first read happens in onStart.
     */
    private val horizontalPaddingLazy = lazy {
        getDimensionPixelSizeSafely(context, R.dimen.rds_popup_window_padding_horizontal)
    }

    /**
     * A single drawable that is changed in place by setCornerRadius and setBackgroundColor, so
     * later changes reach a window that already uses it.
     */
    private val backgroundDrawable = GradientDrawable()
    private var cornerRadius = 4f

    /**
     * The A/B flag is read once per instance and decides whether constrainHeightOnLayout defers
     * the height change.
     */
    private val fixPopupLongContentLazy = lazy {
        with(RdsLibraryABTestManagerProvider) { RdsLibraryABKey.FixPopupLongContent.isTargetFor() }
    }

    /**
     * The reason is recorded before the listener runs, so it is already set whatever the listener
     * does.
     */
    private fun onPositiveClick(fragment: RdsPopupFragment, view: View) {
        fragment.setDismissReason(DismissReason.DISMISS_REASON_POSITIVE_BUTTON)
        positiveListener?.invoke(view, fragment)
    }

    private fun onNegativeClick(fragment: RdsPopupFragment, view: View) {
        fragment.setDismissReason(DismissReason.DISMISS_REASON_NEGATIVE_BUTTON)
        negativeListener?.invoke(view, fragment)
    }

    private val horizontalPadding: Int by horizontalPaddingLazy

    private val isFixPopupLongContent: Boolean by fixPopupLongContentLazy

    /**
     * Only height and v are used. If the view is taller than the cap, its layout height is forced
     * to the cap. For example, with a cap of 1600 a view of 1800 becomes 1600, while a view of
     * exactly 1600 returns early.
     */
    private fun constrainHeightOnLayout(
        height: Int,
        fragment: RdsPopupFragment,
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        if (v.height <= height) {
            return
        }

        // With the flag on, the change is posted to run after the current layout pass and goes
        // through the alive and showing checks; otherwise it is applied at once.
        if (fragment.isFixPopupLongContent) {
            v.post {
                applyHeightIfShowing(fragment, v, height)
            }
        } else {
            v.layoutParams.apply {
                this.height = height
            }.also {
                v.layoutParams = it
            }
        }
    }

    /**
     * Because the post can run after dismissal, this skips the change if the fragment is no longer
     * alive or its dialog is not showing.
     */
    private fun applyHeightIfShowing(fragment: RdsPopupFragment, v: View, height: Int) {
        if (!fragment.isFragmentAlive()) {
            return
        }

        fragment.dialog?.run {
            if (this.isShowing) {
                v.layoutParams.apply {
                    this.height = height
                }.also {
                    v.layoutParams = it
                }
            }
        }
    }

    /**
     * Both branches set the same white background and generator theme; only the corner radius
     * differs, 0 for the RLUX themes and 4 for any other theme or null.
     */
    protected open fun applyTheme(theme: Theme?, context: Context) {
        when (theme) {
            Theme.RLUX, Theme.RLUX_DARK -> {
                setCornerRadius(0f)
                setBackgroundColor(context.getColorSafely(R.color.rds_white))
                footerButtonGenerator.theme = theme
            }
            else -> {
                setCornerRadius(4f)
                setBackgroundColor(context.getColorSafely(R.color.rds_white))
                footerButtonGenerator.theme = theme
            }
        }
    }

    /**
     * Needs the view to exist. populateButtonLayout's first item becomes the positive button and
     * its second the negative button, and getOrNull leaves a button null when the list is shorter.
     */
    fun bindButtons() {
        val context = context ?: return
        val container = view?.findViewById<LinearLayout>(R.id.popup_button_container) ?: return
        val buttons = footerButtonGenerator.populateButtonLayout(context, container)
        positiveButton = buttons.getOrNull(0)
        negativeButton = buttons.getOrNull(1)
        positiveButton?.let { button ->
            ClickHookDispatcher.setOnClickListener(button) {
                onPositiveClick(this, it)
            }
        }
        negativeButton?.let { button ->
            ClickHookDispatcher.setOnClickListener(button) {
                onNegativeClick(this, it)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog is created with no content; the fragment's own view supplies it.
        return AlertDialog.Builder(context).create()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return LayoutInflater.from(context).inflate(R.layout.rds_popup_fragment_container, container)
    }

    override fun onStart() {
        super.onStart()
        // For example, a short side of 1080 with 24 padding gives a width of 1032, and a long side
        // of 2340 gives a height cap of 1872.
        val width = (activity.getScreenShortSide() - horizontalPadding * 2)
        val height = (activity.getScreenLongSide() * 0.8).toInt()

        dialog?.window?.apply {
            setElevation(0F)
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // Together with FLAG_DIM_BEHIND, this darkens the content behind the popup to half.
            attributes = attributes?.apply {
                dimAmount = 0.5f
            }
            // Only the width is fixed here; the height wraps content and is limited later by the
            // layout listener.
            setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        val view = dialog?.window?.decorView

        // Setting theme
        if (theme != null) {
            dialog?.window?.setBackgroundDrawable(backgroundDrawable)
        } else {
            val drawable = getDrawableSafely(context, R.drawable.rds_popup_background)
            dialog?.window?.setBackgroundDrawable(drawable)
        }

        // Scale animation
        val pvhScaleX = PropertyValuesHolder.ofFloat("scaleX", 0.95f, 1.0f)
        val pvhScaleY = PropertyValuesHolder.ofFloat("scaleY", 0.95f, 1.0f)
        val pvhAlpha = PropertyValuesHolder.ofFloat("alpha", 0.0f, 1.0f)

        ObjectAnimator.ofPropertyValuesHolder(view, pvhScaleX, pvhScaleY, pvhAlpha).apply {
            duration = 250
        }.start()

        // The listener captures the height cap computed in this onStart.
        this.view?.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            constrainHeightOnLayout(height, this, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Applied on the fragment's root view, and only for zero or positive values.
        minHeight?.let { height ->
            height.takeIf { it >= 0 }?.let {
                view.minimumHeight = it
            }
        }

        // Applies a theme set before the view existed; setTheme with no context only stores it.
        theme?.let { theme ->
            context?.let { context ->
                applyTheme(theme, context)
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Runs only when the fragment is recreated from saved state: the popup dismisses itself
        // instead of being restored, and any IllegalStateException from dismiss is ignored.
        savedInstanceState?.let {
            try {
                if (activity?.isFinishing == false && dialog != null) {
                    dismiss()
                }
            } catch (ignore: IllegalStateException) {
            }
        }
    }

    fun setCornerRadius(value: Float) {
        this.cornerRadius = value
        backgroundDrawable.cornerRadius = cornerRadius
    }

    /**
     * Passing null clears the stored colour but leaves the drawable's current colour unchanged.
     */
    fun setBackgroundColor(value: Int?) {
        backgroundColor = value
        value?.let {
            backgroundDrawable.setColor(backgroundColor!!)
        }
    }

    protected fun setPositiveButtonText(value: CharSequence) {
        // Button settings are stored in the generator and show up only the next time bindButtons
        // builds the buttons.
        footerButtonGenerator.positiveButtonText = value
    }

    protected fun setNegativeButtonText(value: CharSequence) {
        footerButtonGenerator.negativeButtonText = value
    }

    protected fun setPositiveButtonStyle(value: PositiveButtonStyle) {
        footerButtonGenerator.positiveButtonStyle = value
    }

    protected fun setNegativeButtonStyle(value: NegativeButtonStyle) {
        footerButtonGenerator.negativeButtonStyle = value
    }

    protected fun setMinHeight(value: Int?) {
        minHeight = value
    }

    /**
     * Popup 내에 있는 2개의 버튼의 Layout 세로 정렬 여부를 지정한다.
     *
     * @param value Popup 내에 있는 2개의 버튼의 Layout 세로 정렬 여부
     */
    protected fun setButtonLayoutOrientation(value: ButtonLayoutOrientation) {
        footerButtonGenerator.buttonOrientation = value
    }

    /**
     * Theme을 설정합니다.
     *
     * @param theme 설정할 테마
     */
    fun setTheme(theme: Theme?) {
        // The theme is applied at once if a context is attached; otherwise onViewCreated applies
        // the stored value.
        this.theme = theme
        context?.let {
            applyTheme(theme, it)
        }
    }

    fun setPositiveListener(positiveListener: ((View, RdsPopupFragment) -> Unit)?) {
        this.positiveListener = positiveListener
    }

    fun setNegativeListener(negativeListener: ((View, RdsPopupFragment) -> Unit)?) {
        this.negativeListener = negativeListener
    }
}
