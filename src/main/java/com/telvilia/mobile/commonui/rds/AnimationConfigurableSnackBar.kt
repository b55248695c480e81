package com.telvilia.mobile.commonui.rds

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.units.snackbar.SnackBarContentView
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.ContentViewCallback
import com.google.android.material.snackbar.RdsBaseTransientBottomBarAnimateFix

/**
 * 표시 시간, 앵커 뷰, 스와이프 닫기를 설정할 수 있는 스낵바
 */
class AnimationConfigurableSnackBar(parent: ViewGroup, content: SnackBarContentView, contentViewCallback: ContentViewCallback) :
    RdsBaseTransientBottomBarAnimateFix<AnimationConfigurableSnackBar>(parent, content, contentViewCallback, null) {

    val contentView: SnackBarContentView = content

    init {
        // Clears the bar's own background so only what the content view draws is seen.
        view.setBackgroundColor(Color.TRANSPARENT)
    }

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        view.setPadding(left, top, right, bottom)
    }

    fun setStartIconWithTint(@DrawableRes iconId: Int, tint: ColorStateList?): AnimationConfigurableSnackBar {
        contentView.startIcon = context.getDrawableSafely(iconId)

        contentView.startIconTintColor = tint

        return this
    }

    fun setMessageResource(@StringRes strResId: Int): AnimationConfigurableSnackBar {
        contentView.text = context.getText(strResId)

        return this
    }

    override fun show() {
        // Content is applied at show time, after any setters have run, so this must come before
        // super.show.
        contentView.applyContent()

        // Forces the bar to span its parent. The safe call skips this when layout params are not
        // yet set.
        view.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT

        super.show()
    }

    companion object {

        private fun setSwipeEvent(instance: AnimationConfigurableSnackBar) {
            // View Swipe Dismiss를 위해 Behavior를 설정해야 한다.
            val behavior = object : BaseTransientBottomBar.Behavior() {
                // Allows swipe-dismiss for any child view, whatever its type.
                override fun canSwipeDismissView(child: View): Boolean {
                    return true
                }
            }

            instance.setBehavior(behavior)

            val contentView = instance.contentView
            val context = instance.view.context

            // Adds swipe-down dismissal on the content view, on top of the behavior's swipe.
            val listener = object : OnSwipeTouchListener(context) {
                override fun onSwipeDown() {
                    instance.dismiss()
                }
            }

            TouchHookDispatcher.setViewOnTouchListener(contentView, listener)
        }

        /**
         * Walks up from the given view. The nearest CoordinatorLayout wins. Otherwise it stops at
         * the android content FrameLayout. If neither is found, it uses the last (outermost)
         * FrameLayout passed, or the given view when there was none.
         */
        private fun findSuitableParent(from: ViewGroup): ViewGroup {
            var view: View? = from
            var fallback: ViewGroup = from

            do {
                when (view) {
                    is CoordinatorLayout -> {
                        // We've found a CoordinatorLayout, use it
                        return view as ViewGroup
                    }
                    is FrameLayout -> {
                        if (view.id == android.R.id.content) {
                            // If we've hit the decor content view, then we didn't find a CoL in the
                            // hierarchy, so use it.
                            return view as ViewGroup
                        } else {
                            // It's not the content view but we'll use it as our fallback
                            fallback = view as ViewGroup
                        }
                    }
                }

                view = if (view != null) {
                    // Else, we will loop and crawl up the view hierarchy and try to find a parent
                    view.parent as? View
                } else {
                    null
                }
            } while (view != null)

            // If we reach here then we didn't find a CoL or a suitable content view so we'll fallback
            return fallback
        }

        /**
         * Maps a duration code to milliseconds, e.g. LENGTH_LONG gives 3150 and -4 gives 5000. Any
         * other value, including a positive custom duration, becomes 1750.
         */
        private fun toDuration(value: Int): Int {
            return when (value) {
                BaseTransientBottomBar.LENGTH_SHORT -> 1750
                BaseTransientBottomBar.LENGTH_LONG -> 3150
                -2 -> 2 * 1000
                -3 -> 3 * 1000
                -4 -> 5 * 1000
                -5 -> 7 * 1000
                else -> {
                    1750 // default
                }
            }
        }

        /**
         * Order matters here. The parent must be chosen before construction, and anchoring reads
         * the layout params the constructor set up.
         */
        @JvmStatic
        fun make(
            rootView: ViewGroup,
            @BaseTransientBottomBar.Duration duration: Int,
            anchorView: View?,
            onShown: ((RdsBaseTransientBottomBarAnimateFix<AnimationConfigurableSnackBar>?) -> Unit)? = null
        ): AnimationConfigurableSnackBar {
            val context = rootView.context

            val contentView = SnackBarContentView(context, autoRelease = true)
            val parent = findSuitableParent(rootView)

            val instance = AnimationConfigurableSnackBar(parent, contentView, contentView)

            instance.addCallback(object : BaseTransientBottomBar.BaseCallback<AnimationConfigurableSnackBar>() {
                override fun onShown(transientBottomBar: AnimationConfigurableSnackBar?) {
                    super.onShown(transientBottomBar)

                    onShown?.invoke(transientBottomBar)
                }
            })
            instance.setDuration(toDuration(duration))

            anchorTo(instance, anchorView)

            setSwipeEvent(instance)

            return instance
        }

        private fun anchorTo(instance: AnimationConfigurableSnackBar, view: View?) {
            // Returns without anchoring unless the bar's layout params are
            // CoordinatorLayout.LayoutParams.
            val params = instance.view.layoutParams as? CoordinatorLayout.LayoutParams ?: return

            // A null, INVISIBLE or GONE anchor leaves the default margins.
            if (view != null && view.visibility == View.VISIBLE) {
                // If the view is not VISIBLE then we'll just use the default
                // insets
                // Else, if the view is visible we'll use it to set our anchor view
                params.bottomMargin = view.height + ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    it.topMargin + it.bottomMargin
                } ?: 0)

                instance.view.layoutParams = params

                instance.setAnchorView(view)
            }
        }
    }
}
