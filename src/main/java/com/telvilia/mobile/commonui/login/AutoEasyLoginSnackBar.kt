/*
 * Builds bottom snackbars for the auto login flow by wrapping a custom content view in a transient
 * bottom bar. Every factory follows the same steps: find a parent with findContentParent, build
 * the bar with the content view serving as both content and animation callback, set a duration,
 * lift the bar above a visible anchor, then enable swipe dismissal. makeCancel and makeLogin also
 * register a callback that logs an impression and forwards show and dismiss events, and they set
 * the content's bottom margin from a dp value. None of the factories calls show, so the caller
 * must show the returned bar.
 */
package com.telvilia.mobile.commonui.login

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.logger.AutoEasyLoginLogger
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.ContentViewCallback
import com.google.android.material.snackbar.RdsBaseTransientBottomBarAnimateFix
import kotlin.time.Duration.Companion.seconds

/**
 * The content view passed here is kept as a public property so the companion helpers can attach
 * touch handling and margins to it after construction.
 */
class AutoEasyLoginSnackBar(
        parent: ViewGroup,
        val content: View,
        contentViewCallback: ContentViewCallback)
    :RdsBaseTransientBottomBarAnimateFix<AutoEasyLoginSnackBar>(parent, content, contentViewCallback, null) {

    init {
        // A colour int of zero is fully transparent ARGB, so only the content view's own drawing
        // is visible.
        view.setBackgroundColor(0x0000)
        // Opts out of the gesture inset the base bar would otherwise add at the bottom, so
        // placement depends only on the margins set by the factories.
        setGestureInsetBottomIgnored(true)
    }

    companion object {

        // Lifts the snackbar above a visible anchor view, including the anchor's vertical margins
        private fun attachAnchor(bar: AutoEasyLoginSnackBar, view: View?) {
            // Only a bar inside a CoordinatorLayout can be anchored; under a FrameLayout parent
            // the cast fails and the anchor is ignored.
            val params = bar.view.layoutParams as? CoordinatorLayout.LayoutParams ?: return
            if (view != null && view.visibility == View.VISIBLE) {
                val margins = (view.layoutParams as? MarginLayoutParams)?.run {
                    topMargin + bottomMargin
                } ?: 0
                // For example, an anchor 56 px tall with 8 px top and 4 px bottom margins gives a
                // bottom margin of 68 px. A hidden or gone anchor leaves the margin unchanged.
                params.bottomMargin = view.height + margins
                bar.view.layoutParams = params
                bar.setAnchorView(view)
            }
        }

        /**
         * Walks up from group and returns the first CoordinatorLayout, or else the window's
         * content FrameLayout. If neither is found, it returns the highest other FrameLayout seen,
         * or group itself when there was none.
         */
        private fun findContentParent(group: ViewGroup): ViewGroup {
            var parent: ViewGroup? = group
            var fallback: ViewGroup = group
            var view: View? = group
            do {
                if (parent is CoordinatorLayout) {
                    // Found the CoordinatorLayout, use it
                    return parent
                } else if (parent is FrameLayout) {
                    if (parent.id == android.R.id.content) {
                        // If we've hit the decor content view, then we didn't find a CoL in the
                        // hierarchy, so use it.
                        return parent
                    } else {
                        // It's not the content view but we'll use it as our fallback
                        fallback = parent
                    }
                }

                if (view != null) {
                    // Else, we will loop and crawl up the view hierarchy and try to find a parent
                    val parentView = view.parent
                    // A parent that is a ViewParent but not a View, as at the top of the window,
                    // ends the loop.
                    view = if (parentView is View) parentView else null
                    parent = view as? ViewGroup
                }
            } while (view != null)

            // If we reach here then we didn't find a CoL or a suitable content view so we'll fallback
            return fallback
        }

        /**
         * Swipes can dismiss the bar in two ways: the behavior accepts any swipe on the bar view,
         * and the touch listener on the content dismisses it on a downward swipe.
         */
        private fun setSwipeEvent(bar: AutoEasyLoginSnackBar) {
            bar.setBehavior(object : BaseTransientBottomBar.Behavior() {
                override fun canSwipeDismissView(child: View): Boolean = true
            })
            TouchHookDispatcher.setViewOnTouchListener(bar.content, object: OnSwipeTouchListener(bar.view.context) {
                override fun onSwipeDown() {
                    bar.dismiss()
                }
            })
        }

        @JvmStatic
        fun makeLayout(
                rootView: ViewGroup,
                duration: Int,
                anchor: View? = null,
                init: AutoEasyLoginSnackBarLayout.() -> Unit = {}

        ): AutoEasyLoginSnackBar {
            val context = rootView.context
            val layoutView = AutoEasyLoginSnackBarLayout(context)
            // init runs before the bar is built, so the layout is already configured when it
            // becomes the bar's content and animation callback.
            init(layoutView)

            val bar = AutoEasyLoginSnackBar(findContentParent(rootView), layoutView, layoutView)
            bar.setDuration(duration)
            attachAnchor(bar, anchor)
            setSwipeEvent(bar)
            // Only this factory keeps an 8 dp horizontal inset; the other two factories reset the
            // padding to zero.
            bar.view.setPadding( 8.dpToPixels(context), 0, 8.dpToPixels(context), 0)
            return bar
        }

        /**
         * A null cancelText is passed through as is, so the content view decides its default text.
         */
        @JvmStatic
        @JvmOverloads
        fun makeCancel(
                rootView: ViewGroup,
                anchor: View? = null,
                screen: String?,
                onShow: ((layout: AutoEasyLoginSnackBar?) -> Unit)? = null,
                onDismiss: ((layout: AutoEasyLoginSnackBar?, event: Int) -> Unit)? = null,
                logger: AutoEasyLoginLogger,
                bottomMarginDp: Int = 8,
                cancelText: Int? = null
        ): AutoEasyLoginSnackBar {
            val context = rootView.context
            val contentView = AutoEasyLoginSnackBarContentView(context).also {
                it.cancelText = cancelText
            }
            val bar = AutoEasyLoginSnackBar(
                    findContentParent(rootView),
                    contentView,
                    contentView
            ).apply {
                addCallback(object: BaseTransientBottomBar.BaseCallback<AutoEasyLoginSnackBar>() {
                    override fun onDismissed(layout: AutoEasyLoginSnackBar?, event: Int) {
                        super.onDismissed(layout, event)
                        onDismiss?.invoke(layout, event)
                    }

                    override fun onShown(layout: AutoEasyLoginSnackBar?) {
                        super.onShown(layout)
                        // The impression is logged on every onShown, before the caller's onShow
                        // runs.
                        logger.logAutoAttemptLoginLoginCancelNudgeImpression(screen)
                        onShow?.invoke(layout)
                    }
                })
            }

            // The display time is fixed at 2000 ms, because this factory takes no duration
            // parameter.
            bar.setDuration(2000)
            attachAnchor(bar, anchor)
            setSwipeEvent(bar)
            bar.view.setPadding(0, 0, 0, 0)

            // The unchecked cast throws if the content view does not hold margin layout params at
            // this point.
            bar.content.layoutParams = (bar.content.layoutParams as MarginLayoutParams).apply {
                bottomMargin = bottomMarginDp.dpToPixels(bar.context)
            }
            return bar
        }

        /**
         * onCancel and canDismiss go straight to the content view; the bar itself only adds
         * logging, timing, anchoring and swipe dismissal.
         */
        @JvmStatic
        @JvmOverloads
        fun makeLogin(
                rootView: ViewGroup,
                anchor: View? = null,
                screen: String?,
                onShow: ((layout: AutoEasyLoginSnackBar?) -> Unit)? = null,
                onDismiss: ((layout: AutoEasyLoginSnackBar?, event: Int) -> Unit)? = null,
                onCancel: () -> Unit = {},
                logger: AutoEasyLoginLogger,
                bottomMarginDp: Int = 8,
                // Shown for three seconds unless a duration in milliseconds is given
                duration: Int = 3.seconds.inWholeMilliseconds.toInt(),
                changePasswordVisible: Boolean = false,
                canDismiss: Boolean = true
        ): AutoEasyLoginSnackBar {
            val context = rootView.context
            val contentView = AutoEasyLoginSnackBarContentView(context, cancelOnClick = onCancel, canDismiss = canDismiss).also {
                // The success state is applied first, and the switch state is applied after it
                // only when changePasswordVisible is true.
                it.showAutoLoginSuccess()
                if (changePasswordVisible) { it.showSwitchSucceeded() }
            }
            val bar = AutoEasyLoginSnackBar(
                    findContentParent(rootView),
                    contentView,
                    contentView
            ).apply {
                addCallback(object: BaseTransientBottomBar.BaseCallback<AutoEasyLoginSnackBar>() {
                    override fun onDismissed(layout: AutoEasyLoginSnackBar?, event: Int) {
                        super.onDismissed(layout, event)
                        onDismiss?.invoke(layout, event)
                    }

                    override fun onShown(layout: AutoEasyLoginSnackBar?) {
                        super.onShown(layout)
                        // This logs a different impression event from makeCancel, so the two kinds
                        // of nudge are counted separately.
                        logger.logAutoAttemptLoginSuccessNudgeImpression(screen)
                        onShow?.invoke(layout)
                    }
                })
            }

            // The default value gives 3000 ms; any other value is passed to the bar unchanged.
            bar.setDuration(duration)
            attachAnchor(bar, anchor)
            setSwipeEvent(bar)
            bar.view.setPadding(0, 0, 0, 0)

            // The dp value is converted with the bar's context, so the default of 8 yields 8 dp in
            // pixels for the current display.
            bar.content.layoutParams = (bar.content.layoutParams as MarginLayoutParams).apply {
                bottomMargin = bottomMarginDp.dpToPixels(bar.context)
            }
            return bar
        }
    }
}
