/*
 * Builds a full-screen bottom sheet that lists options as wrapping, rounded text chips, and can
 * show it. createBottomSheet configures a BaseBottomSheetDialog with the caller's title and a
 * FlexboxLayout of chips built by createOptionLayout. showBottomSheet builds the same dialog and
 * passes it to TouchHookDispatcher to display. Each chip's colours follow its item's soldOut and
 * selected flags. Tapping a chip that is not sold out reports the item to the caller and then
 * dismisses the dialog.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.alloption

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.business.webview.presentation.jsbridge.WebViewBottomButtonInterface.OpenAllOptionBottomSheetParams
import com.telvilia.mobile.domain.sdp.business.webview.presentation.jsbridge.WebViewBottomButtonInterface.OptionItem
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent

/**
 * Holds no state of its own, so each call builds a new dialog and new views.
 */
object AllOptionBottomSheet {

    fun createBottomSheet(
        context: Context,
        params: OpenAllOptionBottomSheetParams,
        onOptionClick: (OptionItem) -> Unit,
    ): BaseBottomSheetDialog {

        val dialog = BaseBottomSheetDialog(context)
        dialog.apply {
            setSkipCollapsed(true)
            setFullScreen(true)
            setShowBarIcon(false)
            setShowCloseButton(true)
            setShowDivider(false)
            setTitle(params.title)
            // The dismiss lambda captures the dialog created above, so a chip click closes this
            // same sheet; it runs only on a click, after setup is done.
            setContentView(
                createOptionLayout(
                    context, params, onOptionClick
                ) { dismissDialog(dialog) }
            )
        }

        return dialog
    }

    /**
     * Returns the shown dialog, so a caller can keep it, for example to dismiss it later.
     */
    fun showBottomSheet(
        context: Context,
        params: OpenAllOptionBottomSheetParams,
        onOptionClick: (OptionItem) -> Unit,
    ) =
        createBottomSheet(context, params, onOptionClick).also { dialog ->
            TouchHookDispatcher.showDialog(dialog)
        }

    private fun createOptionLayout(
        context: Context,
        params: OpenAllOptionBottomSheetParams,
        onOptionClick: (OptionItem) -> Unit,
        onDismiss: () -> Unit
    ): FlexboxLayout {
        // The chip width cap comes from the full screen width, not from the sheet's measured
        // width. For example, on a 1080 px screen where 16 dp is 48 px and 4 dp is 12 px, the cap
        // is 540 − 48 − 12 = 480 px.
        val screenWidth = context.resources.displayMetrics.widthPixels
        val halfScreenWidth = screenWidth / 2

        val paddingHorizontal = Dp.toPixels(16, context)
        val optionMargin = Dp.toPixels(4, context)

        // An option never grows wider than half the screen, minus padding and margin
        val optionMaxWidth = halfScreenWidth - paddingHorizontal - optionMargin

        // Row direction with wrapping lets chips flow left to right and start a new row when the
        // next chip does not fit.
        val layout = FlexboxLayout(context).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.FLEX_START
            val margin = Dp.toPixels(16, context)
            setPadding(margin, 0, margin, margin)
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        params.optionList.forEach { item ->
            val optionView = createOptionView(context, item, optionMaxWidth)
            // Sold-out chips get no click listener, and they are also marked non-clickable below,
            // so tapping them does nothing.
            if (!item.soldOut) {
                ClickHookDispatcher.setOnClickListener(optionView) {
                    // The caller's callback runs before the dismiss, so it is invoked while the
                    // sheet is still showing.
                    onOptionClick(item)
                    onDismiss()
                }
            }
            layout.addView(optionView)
        }

        return layout
    }

    private fun createOptionView(context: Context, item: OptionItem, maxWidth: Int): TextView {
        val minWidth = Dp.toPixels(54, context)
        val horizontalPadding = Dp.toPixels(12, context)
        val verticalPadding = Dp.toPixels(8, context)
        val margin = Dp.toPixels(4, context)
        val margin5dp = Dp.toPixels(5, context)
        val cornerRadius = Dp.toPixels(4, context).toFloat()
        val strokeWidth = Dp.toPixels(1, context)

        val backgroundDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            this.cornerRadius = cornerRadius
        }

        val backgroundColor: Int
        val textColor: Int
        val strokeColor: Int

        // soldOut is checked first, so an item that is both sold out and selected is drawn in the
        // grey sold-out colours.
        when {
            item.soldOut -> {
                backgroundColor = context.getColorSafely(R.color.rds_bluegray_50)
                strokeColor = context.getColorSafely(R.color.rds_bluegray_200)
                textColor = context.getColorSafely(R.color.rds_bluegray_400)
            }
            item.selected -> {
                backgroundColor = context.getColorSafely(R.color.rds_blue_50)
                strokeColor = context.getColorSafely(R.color.rds_blue_600)
                textColor = context.getColorSafely(R.color.rds_blue_600)
            }
            else -> {
                backgroundColor = context.getColorSafely(android.R.color.white)
                strokeColor = context.getColorSafely(R.color.rds_bluegray_200)
                textColor = context.getColorSafely(R.color.rds_bluegray_1000)
            }
        }

        backgroundDrawable.setColor(backgroundColor)
        // The stroke is drawn in the state colour, so a selected chip gets a blue border and the
        // others get a grey one.
        backgroundDrawable.setStroke(strokeWidth, strokeColor)

        return TextView(context).apply {
            text = item.text
            setTextColor(textColor)
            background = backgroundDrawable
            gravity = Gravity.CENTER
            setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            // With a single line and end ellipsis, text longer than maxWidth is cut off with an
            // ellipsis rather than wrapping onto a second line.
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            // minWidth keeps chips with very short labels at least 54 dp wide.
            this.minWidth = minWidth
            this.maxWidth = maxWidth
            isClickable = !item.soldOut
            isFocusable = !item.soldOut

            layoutParams = FlexboxLayout.LayoutParams(
                FlexboxLayout.LayoutParams.WRAP_CONTENT,
                FlexboxLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // Chips use 5 dp margins on the left and right and 4 dp on the top and bottom,
                // which sets the gaps between neighbouring chips.
                setMargins(margin5dp, margin, margin5dp, margin)
            }
        }
    }

    /**
     * Passed in as the onDismiss callback, so every non-sold-out chip click ends here.
     */
    private fun dismissDialog(dialog: BaseBottomSheetDialog) {
        dialog.dismiss()
    }
}
