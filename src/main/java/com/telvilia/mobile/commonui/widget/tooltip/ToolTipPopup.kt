/*
 * Shows a spanned tooltip as a full-width popup window above or below an anchor view, with an
 * arrow at the anchor's horizontal centre. show() places the window at the anchor's window Y, then
 * a posted performShow() sets the arrow X, lays out the label, moves the window by
 * computeVerticalOffset() and registers a root-view layout listener. Each later root layout posts
 * reanchor() to repeat that placement. dismiss() removes the listener and lets the content view
 * finish its own dismissal before the window itself is closed.
 */
package com.telvilia.mobile.commonui.widget.tooltip

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.dto.widget.SpannedToolTipVO
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.module.runIfFallbackNeeded
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.parseColorOrDefault
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import android.graphics.drawable.ColorDrawable

class ToolTipPopup(
    private val toolTip: SpannedToolTipVO,
    private var anchor: View,
) : PopupWindow(anchor.context) {
    private val view: ToolTipPopupView

    /**
     * Invoked once per successful performShow(), after the view is made visible.
     */
    private var showCallback: (() -> Unit)? = null

    /**
     * Registered only after a successful update in performShow() and removed in dismiss(), so
     * re-anchoring runs only while the tooltip is on screen.
     */
    private val layoutChangeListener =
        View.OnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->

            onLayoutChanged(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
        }

    init {
        // Every show and update uses x = 0, so the window spans the full width and the arrow alone
        // tracks the anchor through anchorX.
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        animationStyle = 0
        isTouchable = true
        isOutsideTouchable = true
        // Lets the window sit partly outside the screen, as computeVerticalOffset() can return a y
        // above the top.
        isClippingEnabled = false
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        elevation = 0f

        view = ToolTipPopupView(anchor.context).apply {

            setArrowDirection(toolTip.metadata?.position)
            setBounceEnabled(toolTip.metadata?.useBounceAnimation == true)
            setDescriptions(toolTip.descriptions)
            toolTip.metadata?.tintColor?.let {
                setColor(it.parseColorOrDefault())
            }
            toolTip.icon?.let {
                loadIconImage(it.url, it.position)
            }
            toolTip.metadata?.style?.let {
                setContainerPadding(it)
            }
            // A click anywhere on the tooltip body dismisses it.
            ClickHookDispatcher.setOnClickListener(this) { onClickDismiss(it) }
        }

        setOnDismissListener { onDismissed() }

        // Kept invisible until performShow() has moved the window to its final offset, so the
        // first placement at the anchor's raw Y is never seen.
        view.visibility = View.INVISIBLE
        contentView = view
    }

    fun updateAnchor(newAnchor: View) {
        anchor = newAnchor
        // Posted so reanchor() reads positions after the pending layout pass.
        anchor.post { reanchor() }
    }

    override fun dismiss() {
        anchor.rootView.removeOnLayoutChangeListener(layoutChangeListener)
        // The window is closed only through the callback, after the content view's own dismissal.
        view.dismiss { dismissViewAnimated() }
    }

    fun show() {
        if (!view.isDismissed && isAnchorOnScreen(anchor) && isActivityAlive(anchor)) {
            // Initial y is the anchor's top in the window; performShow() corrects it once the
            // content has been laid out.
            val shown = tryShowAtLocation(anchor, Gravity.TOP or Gravity.LEFT, 0, getAnchorYInWindow())
            if (shown) {
                view.post { performShow() }
            }
        }
    }

    private fun performShow() {
        if (!view.isDismissed && isAnchorOnScreen(anchor) && isActivityAlive(view)) {
            // runIfFallbackNeeded chooses between the window-coordinate X and the left-offset
            // fallback based on the feature check.
            runIfFallbackNeeded(FeatureControl.runIfEnabled("EATSE-28093") { updateAnchorXFromWindow() }) {
                updateAnchorXFromLeft()
            }

            view.layoutLabelContainer()
            // On failure the view stays invisible and no layout listener is added.
            val updateSuccess = tryUpdate(0, computeVerticalOffset(), width, height)

            if (updateSuccess) {
                anchor.rootView.addOnLayoutChangeListener(layoutChangeListener)
                view.visibility = View.VISIBLE
                val metadata = toolTip.metadata
                if (metadata != null) {
                    // With metadata, the fade completion calls dismiss(), so the tooltip closes
                    // itself; without metadata it stays until clicked or dismissed.
                    view.showWithAnimation(metadata.fadingDuration) { dismissAfterFade() }
                } else {
                    view.show()
                }
                showCallback?.invoke()
            }
        }
    }

    private fun updateAnchorXFromWindow() {
        val anchorLocInWindow = IntArray(2)
        anchor.getLocationInWindow(anchorLocInWindow)
        // Example: anchor at window x 100 with width 60 gives anchorX 130.
        view.anchorX = anchorLocInWindow[0] + (anchor.width / 2)
    }

    private fun updateAnchorXFromLeft() {
        // left is relative to the anchor's parent, so this equals the window X only when that
        // parent starts at the window's left edge.
        view.anchorX = anchor.left + anchor.width / 2
    }

    private fun dismissAfterFade() {
        dismiss()
    }

    private fun tryShowAtLocation(parent: View, gravity: Int, x: Int, y: Int): Boolean = try {
        // Failures such as WindowManager.BadTokenException, a RuntimeException, become false
        // instead of crashing.
        TouchHookDispatcher.showPopupWindowAtLocation(this, parent, gravity, x, y)
        true
    } catch (e: RuntimeException) {
        false
    }

    private fun reanchor() {
        if (!view.isDismissed && isActivityAlive(anchor)) {
            runIfFallbackNeeded(FeatureControl.runIfEnabled("EATSE-28093") { updateAnchorXFromWindowOnReanchor() }) {
                updateAnchorXFromLeftOnReanchor()
            }

            view.layoutLabelContainer()
            // The result is ignored; a failed update leaves the window at its last position.
            tryUpdate(0, computeVerticalOffset(), width, height)
        }
    }

    private fun updateAnchorXFromWindowOnReanchor() {
        val anchorLocInWindow = IntArray(2)
        anchor.getLocationInWindow(anchorLocInWindow)
        view.anchorX = anchorLocInWindow[0] + (anchor.width / 2)
    }

    private fun updateAnchorXFromLeftOnReanchor() {
        view.anchorX = anchor.left + anchor.width / 2
    }

    private fun tryUpdate(x: Int, y: Int, width: Int, height: Int): Boolean = try {
        update(x, y, width, height)
        true
    } catch (e: RuntimeException) {
        false
    }

    private fun dismissViewAnimated() {
        // Calls PopupWindow's own dismiss, skipping the override, so listener removal and the view
        // dismissal are not repeated.
        view.post { super.dismiss() }
    }

    private fun getAnchorYInWindow(): Int {
        val p1 = IntArray(2)
        anchor.getLocationInWindow(p1)
        return p1[1]
    }

    private fun computeVerticalOffset(): Int {
        return if (toolTip.metadata?.position == SpannedToolTipVO.POSITION.BOTTOM) {
            // Below the anchor: window y 400, height 48, anchorCorrectionY 6 and 2dp = 6px give
            // 400 + 48 - 6 + 6 = 448.
            getAnchorYInWindow() + anchor.height - view.anchorCorrectionY + view.context.dpToPxRounded(2)
        } else {
            // Above the anchor: y 400, view height 120, correction 6 and 5dp = 15px give 400 - 120
            // + 6 - 15 = 271.
            getAnchorYInWindow() - view.height + view.anchorCorrectionY - view.context.dpToPxRounded(5)
        }
    }

    private fun hideView() {
        view.cancelAnimations()
        view.hide()
    }

    private fun isActivityAlive(view: View?): Boolean {
        val activity = ActivityUtil.findActivity(view?.context)
        // A view with no resolvable activity counts as not alive.
        return activity != null && activity.isFinishing.not() && activity.isDestroyed.not()
    }

    private fun isAnchorOnScreen(v: View?): Boolean {
        if (v == null) return false
        val screenWidth = DeviceInfoUtil.getScreenWidth(v.context)
        val deviceHeight = DeviceInfoUtil.getUsableHeight(v.context)
        val portrait = IntArray(2)
        anchor.getLocationInWindow(portrait)
        // Bounds are strict: an anchor at x 0, or one ending exactly at the screen width, counts
        // as off screen.
        return (portrait[0] > 0 && portrait[0] + anchor.width < screenWidth) &&
            (portrait[1] > 0 && portrait[1] + anchor.height < deviceHeight)
    }

    fun hideContent() {
        view.pause()
    }

    fun showContent() {
        // A dismissed view is not resumed, so hideContent() followed by showContent() cannot
        // revive it.
        if (!view.isDismissed) {
            view.resume()
        }
    }

    fun setLabelRightMargin(margin: Int) {
        view.labelContainerRightMargin = margin
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onClickDismiss(v: View) {
        dismiss()
    }

    private fun onDismissed() {
        hideView()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onLayoutChanged(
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
        // Any root layout change re-posts reanchor() for the current anchor.
        updateAnchor(anchor)
    }

    fun setShowCallback(it: (() -> Unit)?) {
        showCallback = it
    }
}
