/*
 * Builds a title bar with a logo on the left, a row in the center and a search button on the
 * right, over a base layout, and styles it to draw under a transparent status bar. The search
 * button shows and hides by 150 ms alpha fades, and both fades share the button's one animator.
 * setSearchButtonVisibility cancels any running fade before it picks a fade-in or a fade-out. A
 * resume observer is registered with the context on attach and unregistered on detach, and the
 * same instance is kept for later attaches.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.titlebar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import com.telvilia.mobile.common.event.lifecycle.OnResumeObserver
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.commonui.gnb.titlebar.view.SearchIconConfigurable
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.header.TransparentGradientDrawable
import com.telvilia.mobile.domain.plp.R
import com.telvilia.mobile.foundation.util.view.dpToPixelWidth
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getActivity

class RluxFamilyTabSearchType(context: Context) : BaseTitleBar(context, TitleBarStyle.RLUX_FAMILY_TAB_SEARCH_HEADER), SearchIconConfigurable {
    /**
     * Held across detach, so registerResumeObserver reuses the same instance on the next attach
     * instead of creating another.
     */
    private var resumeObserver: OnResumeObserver? = null

    private fun registerResumeObserver() {
        resumeObserver = resumeObserver ?: createResumeObserver()
        resumeObserver?.let { OnResumeObserver.observeContext(context, it) }
    }

    private fun createResumeObserver() = object: OnResumeObserver() {
        override fun onResumed() {
        }
    }

    private fun fadeInSearchButton(button: ImageButton) {

        // Skips only when the button is already visible and fully opaque; any other state, such as
        // alpha 0.5 left by a cut-off fade-out, restarts the fade from 0.
        if ((button.visibility != View.VISIBLE) || (button.alpha < 1.0f)) {
            button.alpha = 0.0f
            button.visibility = View.VISIBLE
            // The view's animator keeps its listener between animations, so setListener(null)
            // drops the hiding listener a fade-out may have set; without it, the end of this
            // fade-in would make the button invisible again.
            button.animate()
                    .alpha(1.0f)
                    .setDuration(150)
                    .setInterpolator(LinearOutSlowInInterpolator()) // ease-out
                    .setListener(null)
                    .start()
        }
    }
    private fun fadeOutSearchButton(button: ImageButton) {

        // Fades only a button that is visible and not already transparent; otherwise the else
        // branch puts it straight into the hidden end state.
        if ((button.visibility == View.VISIBLE) && (button.alpha > 0.0f)) {
            button.animate()
                    .alpha(0.0f)
                    .setDuration(150)
                    .setInterpolator(FastOutLinearInInterpolator()) // ease-in
                    .setListener(object: AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            button.visibility = View.INVISIBLE
                            button.alpha = 0.0f
                        }

                        // Cancel also ends in the hidden state, so when setSearchButtonVisibility
                        // cancels a fade-out the button is already invisible at alpha 0, and the
                        // fade-in that follows starts cleanly from 0.
                        override fun onAnimationCancel(animation: Animator) {
                            button.visibility = View.INVISIBLE
                            button.alpha = 0.0f
                        }
                    })
                    .start()
        } else {
            // INVISIBLE rather than GONE keeps the button's space, so the rest of the bar does not
            // shift when it hides.
            button.visibility = View.INVISIBLE
            button.alpha = 0.0f
        }
    }

    private fun unregisterResumeObserver(observer: OnResumeObserver?) {
        observer?.let { OnResumeObserver.unobserveContext(context, it) }
    }

    override fun onPreInit() {
        layoutResId = com.telvilia.mobile.commonui.R.layout.view_black_titlebar_base_layout
    }

    override fun initSubclassViews() {
        inflateStub(com.telvilia.mobile.commonui.R.id.layout_left, com.telvilia.mobile.commonui.R.layout.titlebar_center_logo)
        inflateStub(com.telvilia.mobile.commonui.R.id.layout_center, com.telvilia.mobile.commonui.R.layout.titlebar_center_linearlayout)
        inflateStub(com.telvilia.mobile.commonui.R.id.layout_right, com.telvilia.mobile.commonui.R.layout.titlebar_right_search_rlux)
    }

    override fun setSearchButtonVisibility(vis: Boolean) {
        val button = buttonSearch ?: return

        // Stops any running fade first, so its listener settles the view before the fade methods
        // read visibility and alpha.
        button.animate().cancel()

        if (vis) {
            fadeInSearchButton(button)
        } else {
            fadeOutSearchButton(button)
        }
    }

    override fun resetTitleStyle() {
        imageLogo.setImageResource(R.drawable.ic_rlux_rlux_home_selected)
        imageLogo.setColorFilter(ContextCompat.getColor(imageLogo.context, R.color.rds_white))
        val padding = imageLogo.dpToPixelWidth(6)
        imageLogo.setPadding(padding, padding, padding, padding)
        // The layout is set below to draw under the status bar, so the top padding equals the
        // status bar height to keep the content clear of it.
        val statusHeight = WidgetUtil.getStatusBarHeight(context)
        layoutBase.setPadding(dpToPxRounded(context, 8), statusHeight, dpToPxRounded(context, 8), dpToPxRounded(context, 4))
        // The gradient runs from the first color to the same color with zero alpha, so the bar
        // fades into the content beneath it.
        layoutBase.background = TransparentGradientDrawable("#131516", "#00131516")
        findViewById<LinearLayout>(R.id.layout_title_bar_center)?.apply {
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            dividerDrawable = ContextCompat.getDrawable(context, R.drawable.rlux_divider_20)
        }

        context?.getActivity()?.run {
            // Assigning the flag replaces any other system UI flags already set on the decor view.
            window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            NewGnbUtils.setTransparentStatusBar(this)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        registerResumeObserver()
    }

    override fun onDetachedFromWindow() {
        // Unregisters before super; the field is not cleared, so the next attach registers the
        // same observer again.
        unregisterResumeObserver(resumeObserver)
        super.onDetachedFromWindow()
    }

    companion object
}
