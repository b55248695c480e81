/*
 * Builds the global navigation bar that sits on top of the main screen: a white FrameLayout
 * holding a status-bar spacer, a flexible title bar and a divider line, driven through the
 * GnbController calls. Two fields carry state between calls: overlapStatusBar (whether the bar
 * draws behind the system status bar) and translucentLevel. updateBackground and
 * updateStatusBarStyle read both fields on every call. Window insets arriving later replace the
 * status-bar height and re-run the status-bar styling. Translucency changes only alter the
 * background after setOverlapStatusBar(true), because updateBackground does nothing while overlap
 * is off.
 */
package com.telvilia.mobile.domain.mlp.main.view.common.gnb

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.domain.mlp.R
import com.telvilia.mobile.domain.mlp.common.GnbStyle
import com.telvilia.mobile.domain.mlp.databinding.MlpGnbRootLayoutBinding
import com.telvilia.mobile.domain.mlp.main.view.common.MlpFlexibleTitleBar
import com.telvilia.mobile.domain.mlp.main.view.handler.GnbController
import com.telvilia.mobile.domain.mlp.main.view.handler.TitleBarBehavior
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class GnbRootView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), GnbController {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * FrameLayout; it is declared before the init block, which already uses it.
     */
    private val binding: MlpGnbRootLayoutBinding = MlpGnbRootLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    private val titleBar: MlpFlexibleTitleBar
    /**
     * Starts from the device-reported height and is later overwritten by the top system-window
     * inset in handleWindowInsets.
     */
    private var statusBarHeight = getStatusBarHeight()
    private var overlapStatusBar = false
    /**
     * Expected in 0..1 and scaled to a 0..255 alpha in updateBackground; the default 1 means the
     * gradient layer is fully opaque.
     */
    private var translucentLevel = 1f

    init {
        // Sizes the spacer before the first layout pass so the title bar does not jump once insets
        // arrive.
        binding.statusBarPlaceholder.layoutParams.height = statusBarHeight
        L.d(TAG, "Initial statusBar Height:${binding.statusBarPlaceholder.layoutParams.height}")
        titleBar = MlpFlexibleTitleBar(context)
        binding.layoutTitleBar.addView(titleBar)

        setBackgroundColor(Color.WHITE)

        // getView() returns this view, so the listener receives this view's own insets.
        getView().setOnApplyWindowInsetsListener(::handleWindowInsets)
    }

    override fun hide() {
        setGone()
    }

    private fun handleWindowInsets(unusedView: View, insets: WindowInsets): WindowInsets {
        // Replaces the initial device estimate with the real inset; the insets are returned as
        // received, not consumed.
        statusBarHeight = insets.systemWindowInsetTop
        L.d(TAG, "Got statusBar Height From Insets: $statusBarHeight")
        updateStatusBarStyle()
        return insets
    }

    override fun init(titleBarBuilder: TitleBarBuilder, titleBarBehavior: TitleBarBehavior) {
        super.init(titleBarBuilder, titleBarBehavior)

        titleBar.setParentScreen(titleBarBehavior.parentScreen)
        titleBar.setTitle(titleBarBehavior.title)
    }

    override fun setLandingScheme(schemaUrl: String?) {
        titleBar.setLandingScheme(schemaUrl)
    }

    override fun setOverlapStatusBar(overlapStatusBar: Boolean) {
        super.setOverlapStatusBar(overlapStatusBar)
        titleBar.setTranslucent(overlapStatusBar)
        // The field must be set before updateBackground and updateStatusBarStyle, because both
        // read it.
        this.overlapStatusBar = overlapStatusBar
        updateBackground()
        updateStatusBarStyle()
    }

    override fun setTitle(title: String?) {
        titleBar.setTitleTexts(title, null)
    }

    override fun showLine(show: Boolean) {
        binding.lineView.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun updateMlpGnbStyle(style: GnbStyle) {
        titleBar.setGnbStyle(style)
    }

    override fun updateTranslucentLevel(level: Float) {
        super.updateTranslucentLevel(level)
        // Has a visible effect only in overlap mode; otherwise the value is kept and applied when
        // overlap is turned on.
        translucentLevel = level
        updateBackground()
    }

    override fun getView(): View = this

    /**
     * Outside overlap mode this leaves whatever background is already set, such as the white color
     * from init.
     */
    private fun updateBackground() {
        if (overlapStatusBar) {
            titleBar.updateTranslucentLevel(translucentLevel)

            val layerDrawable = (ContextCompat.getDrawable(context, R.drawable.transparent_gnb_bg)) as LayerDrawable?
            layerDrawable?.let {
                // The two layers get complementary alphas, e.g. level 0.25 gives gradient 63 and
                // white 192, level 1 gives 255 and 0.
                val alpha = (translucentLevel * 255).toInt()
                it.findDrawableByLayerId(R.id.up_gradient_layer).alpha = alpha
                it.findDrawableByLayerId(R.id.below_white_layer).alpha = 255 - alpha
            }

            // Assigned even when the drawable is null, which clears the background.
            background = layerDrawable
        }
    }

    private fun applyWindowFlags(window: Window) {
        // Dark status-bar icons, the window drawing its own bar background, and content laid out
        // under the status bar; OR-ing keeps flags already set on the decor view.
        window.run {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            decorView.systemUiVisibility = decorView.systemUiVisibility or
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }

    private fun updateStatusBarStyle() {
        // Does nothing when no activity can be found from the context.
        val activity = context?.let { ActivityUtil.findActivity(it) }
        if (activity != null) {
            // Re-applied on each call so a height from insets reaches the spacer.
            binding.statusBarPlaceholder.layoutParams.height = statusBarHeight
            val statusBarColor = if (overlapStatusBar) {
                // In overlap mode the spacer reserves the status-bar area inside this view, and
                // the status bar itself becomes transparent.
                binding.statusBarPlaceholder.setVisible()
                // Set Light Status Bar Icon
                activity.window?.let { applyWindowFlags(it) }
                R.color.rds_transparent
            } else {
                binding.statusBarPlaceholder.setGone()
                R.color.rds_white
            }

            NewGnbUtils.setStatusBarColorRes(activity, statusBarColor)
        }
    }

    private fun getStatusBarHeight(): Int {
        // Called from a property initializer, before the init block runs.
        return DeviceInfoUtil.getStatusBarHeight(context)
    }

    companion object {
        const val TAG = "GnbRootView"
    }
}
