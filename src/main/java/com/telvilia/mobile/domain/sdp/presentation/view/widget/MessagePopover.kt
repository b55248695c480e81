/*
 * Shows a text bubble in a PopupWindow placed beside an anchor view. It is configured through
 * Builder, which freezes its settings into an immutable Configuration. Construction sets up the
 * window and the content: padding, text, link handling and a width cap. show() posts to the
 * anchor, then computePosition measures the content, places it by Placement and margins, and
 * clamps it to the display; the window is then shown, or moved if it is already showing. Margins,
 * padding and max width are in dp and are converted with dpToPixels.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.domain.sdp.databinding.MessagePopoverViewBinding
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import kotlin.math.max
import kotlin.math.min

class MessagePopover private constructor(
    private val context: Context,
    private val configuration: Configuration
) : PopupWindow(context) {

    private val binding: MessagePopoverViewBinding by lazy {
        MessagePopoverViewBinding.inflate(LayoutInflater.from(context), null, false)
    }

    enum class Placement {
        ABOVE,
        BELOW,
        LEFT,
        RIGHT
    }

    class Builder(private val context: Context) {
        private var anchor: View? = null
        private var text: CharSequence = ""
        private var placement: Placement = Placement.BELOW
        private var marginLeft: Int = 0
        /**
         * Defaults are in dp; dismissOnOutsideTouch and padding have no setter, so they always
         * keep these values.
         */
        private var marginTop: Int = 8
        private var marginRight: Int = 0
        private var marginBottom: Int = 8
        private var dismissOnOutsideTouch: Boolean = true
        private var padding: Int = 12
        /**
         * Null leaves the width limited only by the screen and margins.
         */
        private var maxWidth: Int? = null

        fun setAnchor(anchor: View): Builder = apply {
            this.anchor = anchor
        }

        fun setText(text: CharSequence): Builder = apply {
            this.text = text
        }

        fun setPlacement(placement: Placement): Builder = apply {
            this.placement = placement
        }

        fun setMargins(left: Int, top: Int, right: Int, bottom: Int): Builder = apply {
            this.marginLeft = left
            this.marginTop = top
            this.marginRight = right
            this.marginBottom = bottom
        }

        fun setMaxWidth(maxWidth: Int): Builder = apply {
            this.maxWidth = maxWidth
        }

        /**
         * The anchor may still be null here; show then does nothing.
         */
        fun build(): MessagePopover {
            val config = Configuration(
                anchor = anchor,
                text = text,
                placement = placement,
                marginLeft = marginLeft,
                marginTop = marginTop,
                marginRight = marginRight,
                marginBottom = marginBottom,
                dismissOnOutsideTouch = dismissOnOutsideTouch,
                padding = padding,
                maxWidth = maxWidth
            )
            return MessagePopover(context, config)
        }
    }

    init {
        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = configuration.dismissOnOutsideTouch
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        contentView = binding.root

        setupContent()
    }

    private fun setupContent() {
        val paddingPx = configuration.padding.dpToPixels(context)
        binding.root.setPadding(
            paddingPx,
            paddingPx,
            paddingPx,
            paddingPx
        )

        ClickHookDispatcher.setOnClickListener(binding.close) {
            dismiss()
        }

        binding.message.apply {
            text = configuration.text
            setTextColor(Color.BLACK)
            // Keeps any movement method already set; LinkMovementMethod makes link spans in the
            // text clickable.
            if (movementMethod == null) {
                movementMethod = LinkMovementMethod.getInstance()
            }
        }

        // calculate max width
        val screenWidth = context.resources.displayMetrics.widthPixels
        // The larger horizontal margin is applied on both sides. Example at density 3: a screen of
        // 1080 px and margins of 16 and 8 dp give 48 px per side, leaving 984 px available; a max
        // width of 300 dp (900 px) makes the cap 900.
        val horizontalMargin = max(configuration.marginLeft, configuration.marginRight)
        val marginPixel = horizontalMargin.coerceAtLeast(0).dpToPixels(context)
        val availableWidth = (screenWidth - marginPixel * 2).coerceAtLeast(0)
        val maxWidthPixel = configuration.maxWidth?.let { it.dpToPixels(context) } ?: Int.MAX_VALUE
        binding.message.maxWidth = min(availableWidth, maxWidthPixel)
    }

    fun show() {
        // Nothing is shown when there is no anchor, or when the context's activity is reported as
        // not alive.
        val target = configuration.anchor ?: return
        if (ActivityUtil.isContextActivityAlive(context).not()) {
            return
        }

        // Posting defers positioning to the anchor's message queue, so it runs after the current
        // pass instead of during it.
        target.post {
            showAtAnchor(target)
        }
    }

    private fun showAtAnchor(anchor: View) {
        val (x, y) = computePosition()
        if (isShowing) {
            // Negative width and height keep the current size and only move the window.
            update(x, y, -1, -1)
        } else {
            // With NO_GRAVITY, x and y are used as given, from the screen position computed above.
            TouchHookDispatcher.showPopupWindowAtLocation(this, anchor, Gravity.NO_GRAVITY, x, y)
        }
    }

    private fun computePosition(): Pair<Int, Int> {
        val anchor = configuration.anchor ?: return Pair(-1, -1)
        // Unspecified specs give the content's natural size, limited by the message maxWidth set
        // in setupContent.
        contentView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val popupWidth = contentView.measuredWidth
        val popupHeight = contentView.measuredHeight

        val anchorLocation = IntArray(2)
        anchor.getLocationOnScreen(anchorLocation)
        val anchorX = anchorLocation[0]
        val anchorY = anchorLocation[1]
        val anchorWidth = anchor.width
        val anchorHeight = anchor.height

        val displayMetrics = context.resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        val screenHeight = displayMetrics.heightPixels

        val leftMargin = configuration.marginLeft.dpToPixels(context)
        val topMargin = configuration.marginTop.dpToPixels(context)
        val rightMargin = configuration.marginRight.dpToPixels(context)
        val bottomMargin = configuration.marginBottom.dpToPixels(context)

        val horizontalMinMargin = max(leftMargin, rightMargin)
        val verticalMinMargin = max(topMargin, bottomMargin)

        var x = when (configuration.placement) {
            // Centers the popup on the anchor and shifts it by leftMargin minus rightMargin: an
            // anchorX of 100, an anchor width of 200, a popup width of 300 and no margins give x
            // 50.
            Placement.BELOW,
            Placement.ABOVE -> anchorX + (anchorWidth - popupWidth) / 2 + (leftMargin - rightMargin)
            Placement.RIGHT -> anchorX + anchorWidth + leftMargin
            // Puts the popup's right edge rightMargin to the left of the anchor.
            Placement.LEFT -> anchorX - popupWidth - rightMargin
        }

        var y = when (configuration.placement) {
            Placement.BELOW -> anchorY + anchorHeight + topMargin
            Placement.ABOVE -> anchorY - popupHeight - bottomMargin
            Placement.RIGHT,
            Placement.LEFT -> anchorY + (anchorHeight - popupHeight) / 2 + (topMargin - bottomMargin)
        }

        val minX = horizontalMinMargin
        // coerceAtLeast keeps the range valid when the popup is wider than the screen: a screen of
        // 1080, a popup of 1000 and a margin of 48 give maxX 32, which is raised to 48, so x is
        // pinned at 48.
        val maxX = (screenWidth - popupWidth - horizontalMinMargin).coerceAtLeast(minX)
        x = x.coerceIn(minX, maxX)

        val minY = verticalMinMargin
        // Applies the same clamp vertically, using the larger of the top and bottom margins.
        val maxY = (screenHeight - popupHeight - verticalMinMargin).coerceAtLeast(minY)
        y = y.coerceIn(minY, maxY)

        return Pair(x, y)
    }

    private data class Configuration(
        val anchor: View?,
        val text: CharSequence,
        val placement: Placement,
        val marginLeft: Int,
        val marginTop: Int,
        val marginRight: Int,
        val marginBottom: Int,
        val dismissOnOutsideTouch: Boolean,
        val padding: Int,
        val maxWidth: Int?
    )
}
