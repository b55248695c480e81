/*
 * Supplies the default dialog setup: it inflates the common base layout, returns one light theme,
 * sizes the window against the screen, paints a rounded background and moves focus to a button
 * after show. createView stores its dialog in a shared field that setWindowConstraints reads
 * later, so createView must run first. Because this is a single object, the field holds whichever
 * dialog called createView last.
 */
package com.telvilia.mobile.design.dialog.v2

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorInt
import com.telvilia.mobile.design.R
import com.telvilia.mobile.design.dialog.v2.extension.findButtonView
import com.telvilia.mobile.design.dialog.v2.view.DialogViewDelegate
import com.telvilia.mobile.design.dialog.v2.view.base.BaseDialogLayout
import com.telvilia.mobile.design.util.extension.getScreenSize
import com.telvilia.mobile.design.util.extension.isEffectivelyVisible
import kotlin.math.min

object DefaultDialogBehavior : DialogBehavior {
    lateinit var dialog : PopupDialog

    override fun createView(creatingContext: Context, layoutInflater: LayoutInflater, dialog: PopupDialog): View {
        this.dialog = dialog
        return layoutInflater.inflate(R.layout.dc_dialog_common_base, null, false)
    }

    override fun getThemeRes(supportsHighContrast: Boolean): Int {
        return R.style.DC_DialogBase_LightDialog
    }

    override fun getViewDelegate(dialog: PopupDialog, root: View): DialogViewDelegate {
        return DefaultViewDelegate(dialog, root)
    }

    override fun setWindowConstraints(context: Context, window: Window?, dialogLayout: View, width: Int?) {
        // A width of 0 or a full-width setting leaves the window untouched, while a null width
        // uses the default width below.
        if (width == 0 || dialog.dimensionSetting.isFullWidth()) {
            return
        }

        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // With no window the method stops here. Example: a screen height of 2000 px with a
        // vertical margin of 40 caps the layout at 2000 - 80 = 1920.
        val screenSize = window?.windowManager?.getScreenSize() ?: return

        if (dialogLayout is BaseDialogLayout) {
            dialogLayout.setMaxHeight(
                screenSize.second - (dialog.dimensionSetting.getVerticalMargin() * 2),
            )
        }

        val lp = WindowManager.LayoutParams().apply {
            copyFrom(window.attributes)
            val maxWidth = screenSize.first - (dialog.dimensionSetting.getHorizontalMargin() * 2)
            val targetWidth = width ?: dialog.dimensionSetting.getDefaultWidth()
            // The requested or default width is capped so both horizontal margins stay clear.
            // Example: screen 1080, margin 24, target 1200 gives min(1200, 1032) = 1032.
            this.width = min(targetWidth, maxWidth)
        }
        window.attributes = lp
    }

    override fun setBackgroundColor(dialogLayout: View, @ColorInt color: Int, cornerRadius: Float) {
        if (dialogLayout is BaseDialogLayout) {
            // The layout gets the radius only in the first four array values and zeros in the
            // rest, while the drawable below rounds with a single cornerRadius.
            dialogLayout.setCornerRadius(floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0f, 0f, 0f, 0f))
        }

        val background = GradientDrawable()
        background.cornerRadius = cornerRadius
        background.setColor(color)
        dialogLayout.background = background
    }

    override fun onPreShow(dialog: PopupDialog) {
        // Do nothing
    }

    override fun onPostShow(dialog: PopupDialog) {
        // The negative button takes focus if it is effectively visible, otherwise the positive
        // one. post defers requestFocus to a later message on the view's queue.
        val negativeButton = dialog.findButtonView(Button.NEGATIVE)

        if (negativeButton != null && negativeButton.isEffectivelyVisible()) {
            negativeButton.post { focusNegativeButton(negativeButton) }
            return
        }

        val positiveButton = dialog.findButtonView(Button.POSITIVE)
        if (positiveButton != null && positiveButton.isEffectivelyVisible()) {
            positiveButton.post { focusPositiveButton(positiveButton) }
        }
    }

    /**
     * Returning false lets PopupDialog.dismiss go on to close the dialog.
     */
    override fun onDismiss(): Boolean {
        return false
    }

    private fun focusNegativeButton(negativeButton: View) {
        negativeButton.requestFocus()
    }

    private fun focusPositiveButton(positiveButton: View) {
        positiveButton.requestFocus()
    }
}
