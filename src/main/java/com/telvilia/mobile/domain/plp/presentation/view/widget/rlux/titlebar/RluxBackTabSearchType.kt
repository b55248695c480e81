/*
 * Builds a title bar with a back button layout carrying a white home logo, a center row with
 * dividers, and a search button that fades in and out, all drawn under a transparent status bar.
 * setSearchButtonVisibility cancels any running fade and then fades over 150 ms, leaving a hidden
 * button INVISIBLE at alpha 0. While attached to a window, the view keeps one lazily created
 * OnResumeObserver registered for its context.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.titlebar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.event.lifecycle.OnResumeObserver
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.commonui.gnb.titlebar.view.SearchIconConfigurable
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.header.TransparentGradientDrawable
import com.telvilia.mobile.domain.plp.R
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getActivity

class RluxBackTabSearchType(context: Context) : BaseTitleBar(context, TitleBarStyle.RLUX_BACK_TAB_SEARCH_HEADER), SearchIconConfigurable {

    /**
     * This is null until the first attach and stays set after detach.
     */
    private var resumeObserver: OnResumeObserver? = null

    private fun attachResumeObserver() {
        if (resumeObserver == null) {
            resumeObserver = createResumeObserver()
        }

        resumeObserver?.let {
            OnResumeObserver.observeContext(context, it)
        }
    }

    private fun createResumeObserver(): OnResumeObserver {
        return object : OnResumeObserver() {
            override fun onResumed() {
            }
        }
    }

    // 검색 버튼 가시화 로직
    private fun showSearchButton(button: ImageButton) {
        // This runs when the button is hidden or caught partway through a fade. It restarts from
        // alpha 0, so a fade-in cancelled at 0.6 begins again from 0. A fully shown button is left
        // alone.
        if (button.getVisibility() != VISIBLE || button.getAlpha() < 1.0f) {
            button.setAlpha(0.0f)
            button.setVisibility(VISIBLE)
            // setListener(null) clears the hide listener, which the view's animator keeps between
            // animations. If it were left in place, its onAnimationEnd would make the button
            // INVISIBLE when this fade-in ends.
            button.animate()
                .alpha(1.0f)
                .setDuration(150)
                .setInterpolator(LinearOutSlowInInterpolator())
                .setListener(null)
                .start()
        }
    }

    private fun hideSearchButton(button: ImageButton) {
        // Only a visible, partly opaque button is faded out. Otherwise it is hidden at once.
        if (button.getVisibility() == VISIBLE && button.getAlpha() > 0) {
            button.animate()
                .alpha(0.0f)
                .setDuration(150)
                .setInterpolator(FastOutLinearInInterpolator())
                .setListener(object : AnimatorListenerAdapter() {
                    // A cancel, which setSearchButtonVisibility triggers before each change, still
                    // leaves the button fully hidden rather than stuck at a partial alpha.
                    override fun onAnimationCancel(animation: Animator) {
                        button.setVisibility(INVISIBLE)
                        button.setAlpha(0.0f)
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        button.setVisibility(INVISIBLE)
                        button.setAlpha(0.0f)
                    }
                })
                .start()
        } else {
            // INVISIBLE keeps the button's space in the layout, so neighbouring views do not shift
            // when it hides.
            button.setVisibility(INVISIBLE)
            button.setAlpha(0.0f)
        }
    }

    private fun detachResumeObserver(observer: OnResumeObserver?) {
        observer?.let {
            OnResumeObserver.unobserveContext(context, it)
        }
    }

    override fun resetTitleStyle() {
        imageLogo.setImageResource(R.drawable.ic_rlux_rlux_home_selected)
        imageLogo.setColorFilter(ContextCompat.getColor(imageLogo.context, R.color.rds_white))
        val padding = Dp.viewToPixels(imageLogo, 14)
        imageLogo.setPadding(padding, padding, padding, padding)
        ClickHookDispatcher.setOnClickListener(imageLogo, null)
        val statusBarHeight = WidgetUtil.getStatusBarHeight(context)
        // Unlike the other types here, the bottom padding is 4 dp and the gradient uses a
        // different second color.
        layoutBase.setPadding(dpToPxRounded(context, 8), statusBarHeight, dpToPxRounded(context, 8), dpToPxRounded(context, 4))
        layoutBase.background = TransparentGradientDrawable("#131516", "#00131516")
        // If the layout has no view with this id, findViewById returns null and no dividers are
        // set. Otherwise the divider appears only between children, not at the ends.
        val layoutTitleBar = findViewById<LinearLayout>(R.id.layout_title_bar_center)
        layoutTitleBar?.let {
            it.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            it.dividerDrawable = ContextCompat.getDrawable(it.context, R.drawable.rlux_divider_20)
        }

        context?.let {
            val activity: Activity? = it.getActivity()
            activity?.let {
                activity.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                NewGnbUtils.setTransparentStatusBar(activity)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attachResumeObserver()
    }

    override fun onDetachedFromWindow() {
        // The observer is unregistered before the base detach runs. The field is kept, so a later
        // attach registers the same instance again.
        detachResumeObserver(resumeObserver)
        super.onDetachedFromWindow()
    }

    /**
     * The three stubs and the base layout are referenced through commonui's R, while the home
     * drawable, divider and color come from the imported plp R.
     */
    override fun initSubclassViews() {
        inflateStub(com.telvilia.mobile.commonui.R.id.layout_left,
            com.telvilia.mobile.commonui.R.layout.view_titlebar_rlux_back_button_with_logo)
        inflateStub(com.telvilia.mobile.commonui.R.id.layout_center,
            com.telvilia.mobile.commonui.R.layout.titlebar_center_linearlayout)
        inflateStub(com.telvilia.mobile.commonui.R.id.layout_right,
            com.telvilia.mobile.commonui.R.layout.titlebar_right_search_rlux)
    }

    // SearchIconConfigurable
    override fun setSearchButtonVisibility(visibility: Boolean) {
         // Cancelling first runs the hide listener's cancel handler if a fade-out is in progress.
         // A show that interrupts a hide therefore starts from INVISIBLE at alpha 0 and fades in
         // fully. A null buttonSearch does nothing.
         buttonSearch?.let { imageButton ->
            imageButton.animate().cancel()
            if (visibility) {
                 showSearchButton(imageButton)
            } else {
                 hideSearchButton(imageButton)
             }
         }
     }

    override fun onPreInit() {
        layoutResId = com.telvilia.mobile.commonui.R.layout.view_black_titlebar_base_layout
    }

    companion object
}
