package com.telvilia.mobile.rds.units

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.CheckResult
import androidx.annotation.DrawableRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.foundation.RdsLibraryFeatureControlKey
import com.telvilia.mobile.rds.foundation.RdsLibraryFeatureControlProvider
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.units.snackbar.SnackBarContentView
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.RdsBaseTransientBottomBar
import com.google.android.material.snackbar.SingleSnackbarManager

class SnackBar(id: Int?, parent: ViewGroup, content: SnackBarContentView)
    : RdsBaseTransientBottomBar<SnackBar>(parent, content, content, id) {

    internal val contentView = content

    /**
     * The bar itself is transparent. The 8dp padding on the sides and bottom insets the content
     * view, with no top padding.
     */
    init {
        view.setBackgroundColor(Color.TRANSPARENT)
        val margin = context.dpToPxRounded(8)
        view.setPadding(margin, 0, margin, margin)
    }

    enum class Location {
        TOP, BOTTOM
    }

    companion object {
        const val DURATION_LONG = -5
        const val DURATION_MEDIUM = -4
        const val DURATION_SHORT = -3
        const val DURATION_EXTRA_SHORT = -2

        @Retention(AnnotationRetention.RUNTIME)
        annotation class SnackBarDuration

        /**
         * This exposes the same millisecond mapping the factories use for setDuration.
         */
        fun getDurationMillis(@SnackBarDuration durationKey: Int) = durationToMillis(durationKey)

        /**
         * Make a Snackbar to display a message.
         * Snackbar will try to find parent view to hold Snackbar's view from the value given.
         * Makes it easy to make most general Snackbar.
         *
         * @param rootView The view to find a parent from.
         *
         * @return A Snackbar that you can call [.show] to show.
         *
         * [SnackBar.obtain]
         */
        @JvmStatic
        fun make(rootView: ViewGroup) = obtain(rootView)

        /**
         * Make a Snackbar to display a message.
         * Snackbar will try to find parent view to hold Snackbar's view from the value given.
         * Makes it easy to make most general Snackbar with anchorView which is used to adjust Snackbar's position.
         *
         * @param rootView The view to find a parent from.
         * @param anchorView The anchor view
         *
         * @return A Snackbar that you can call [.show] to show.
         *
         * [SnackBar.obtain]
         */
        fun makeWithAnchor(rootView: ViewGroup, anchorView: View?) = obtain(rootView, anchorView)

        /**
         * Make a Snackbar to display a message.
         * Snackbar will try to find parent view to hold Snackbar's view from the value given.
         * Makes it easy to make most general Snackbar with anchorView which is used to adjust Snackbar's position.
         * You can adjust the duration to reserve Snackbar with [SnackBarDuration].
         *
         * @param rootView The view to find a parent from.
         * @param anchorView The anchor view
         * @param duration How long to display the message. See [SnackBarDuration].
         *
         * @return A Snackbar that you can call [.show] to show.
         *
         * [SnackBar.obtain]
         */
        @JvmStatic
        fun makeWithDuration(rootView: ViewGroup, anchorView: View?, duration: Int) = obtain(rootView, anchorView, duration)

        /**
         * Make a Snackbar to display a message.
         * Snackbar will try to find parent view to hold Snackbar's view from the value given.
         * You can adjust the duration to reserve Snackbar with [SnackBarDuration].
         *
         * @param rootView The view to find a parent from.
         * @param anchorView The anchor view
         * @param duration How long to display the message. See [SnackBarDuration].
         * @param location a [Location]
         *
         * @return A Snackbar that you can call [.show] to show.
         *
         * [SnackBar.obtain]
         */
        @JvmStatic
        fun makeWithLocationAndDuration(rootView: ViewGroup, anchorView: View?, duration: Int, location: Location)
                = obtain(rootView, anchorView, duration, location)

        /**
         * Make a Snackbar to display a message.
         * Snackbar will try to find parent view to hold Snackbar's view from the value given.
         *
         * @param rootView The view to find a parent from.
         * @param anchorView The anchor view
         * @param duration How long to display the message. See [SnackBarDuration].
         * @param location a [Location]
         * @param id unique identifier for snackbar
         *
         * @return A Snackbar that you can call [.show] to show.
         *
         * [SnackBar.obtain]
         */
        @JvmStatic
        fun makeWithIdAndLocation(rootView: ViewGroup, anchorView: View?, duration: Int, location: Location, id: Int?)
                = obtain(rootView, anchorView, duration, location, id)

        /**
         * Make a Snackbar to display a message.
         * Snackbar will try to find parent view to hold Snackbar's view from the value given.
         *
         * @param rootView The view to find a parent from.
         * @param anchorView The anchor view
         * @param duration How long to display the message. See [SnackBarDuration].
         * @param location a [Location]
         * @param id unique identifier for snackbar
         * @param applyLayoutFix layout fix flag passed to the remote feature toggle
         *
         * @return A Snackbar that you can call [.show] to show.
         *
         * [SnackBar.obtain]
         */
        @JvmStatic
        fun obtain(rootView: ViewGroup, anchorView: View? = null, duration: Int = BaseTransientBottomBar.LENGTH_LONG, location: Location = Location.BOTTOM, id: Int? = null, applyLayoutFix: Boolean = false): SnackBar {
            // With an id, this returns the snackbar already shown for that id and location, with
            // its text, action, listener and start icon cleared. The duration, anchor and
            // layout-fix arguments are then ignored, and the bar keeps its earlier settings.
            if (id != null) {
                val current = SingleSnackbarManager.getInstance().getCurrentSnackbar(id, location)
                if (current is SnackBar) {
                    current.reset()
                    return current
                }
            }

            return createNewSnackBar(id, rootView, duration, location, anchorView, applyLayoutFix)
        }

        /**
         * Make a SnackBar to display a custom view.
         * Snackbar will try to find parent view to hold Snackbar's view from the value given.
         *
         * @param contentView The snack bar custom view
         * @param rootView The view to find a parent from.
         * @param anchorView The anchor view
         * @param duration How long to display the message. See [SnackBarDuration].
         * @param location a [Location]
         * @param id unique identifier for snackbar
         *
         * @return A Snackbar that you can call [.show] to show.
         */
        @CheckResult
        fun makeWithContent(contentView: SnackBarContentView, rootView: ViewGroup, anchorView: View?, duration: Int, location: Location, id: Int?): SnackBar {
            // When an existing snackbar is reused, the given contentView is not used.
            if (id != null) {
                val current = SingleSnackbarManager.getInstance().getCurrentSnackbar(id, location)
                if (current is SnackBar) {
                    current.reset()
                    return current
                }
            }

            return createSnackBar(id, rootView, duration, location, anchorView, contentView)
        }

        /**
         * We search the top parent layout.
         */
        private fun findParentLayout(rootView: ViewGroup): ViewGroup {
            // This walks up the parents. It returns the first CoordinatorLayout or the
            // android.R.id.content FrameLayout. Otherwise it returns the outermost FrameLayout
            // seen, or rootView if there was none. The loop ends at the first parent that is not a
            // View.
            var temp: View? = rootView
            var resultView = rootView
            while (true) {
                when (temp) {
                    is CoordinatorLayout -> return temp // if CoordinatorLayout is found, it returns immediately
                    is FrameLayout -> {
                        if (temp.getId() == android.R.id.content) {
                            return temp
                        } else {
                            resultView = temp
                        }
                    }
                }

                temp = if (temp != null) {
                    val parent = temp.parent
                    parent as? View
                } else {
                    break;
                }
            }

            return resultView
        }

        /**
         * Any other value maps to 1750 unless it is LENGTH_LONG, which maps to 3150. A positive
         * millisecond count such as 4000 also becomes 1750.
         */
        private fun durationToMillis(duration: Int): Int = when (duration) {
            SnackBar.DURATION_LONG -> 7000
            SnackBar.DURATION_MEDIUM -> 5000
            SnackBar.DURATION_SHORT -> 3000
            SnackBar.DURATION_EXTRA_SHORT -> 2000
            else -> {
                if (duration == BaseTransientBottomBar.LENGTH_LONG) {
                    3150
                } else {
                    1750
                }
            }
        }

        private fun createNewSnackBar(id: Int?, rootView: ViewGroup, duration: Int, location: Location, anchorView: View?, applyLayoutFix: Boolean): SnackBar {

            val applyFixFallback = applyLayoutFix

            // The SNACKBAR_LAYOUT_FIX control decides the content view's layout fix.
            // applyLayoutFix is only passed as one of its value providers, so it need not be the
            // value that takes effect.
            val applyFix = RdsLibraryFeatureControlProvider.control.get(
                RdsLibraryFeatureControlKey.SNACKBAR_LAYOUT_FIX.featureId,
                { true },
                { applyFixFallback }
            )

            val parentRootView: ViewGroup = findParentLayout(rootView)
            val snackbarContentView = SnackBarContentView(rootView.context, applyLayoutFix = applyFix)
            // Anchor margins and top gravity both change CoordinatorLayout params. Under any other
            // parent both steps are skipped. A TOP bar also keeps the bottom margin set from the
            // anchor.
            val snackbar = SnackBar(id, parentRootView, snackbarContentView).apply {
                this.location = location
                setDuration(durationToMillis(duration))
                attachToAnchor(anchorView)
                if (location == Location.TOP) {
                    applyTopGravity()
                }
                setSwipeEvent()
            }

            return snackbar
        }

        private fun createSnackBar(id: Int?, rootView: ViewGroup, duration: Int, location: Location, anchorView: View?, contentView: SnackBarContentView): SnackBar {
            val parentRootView: ViewGroup = findParentLayout(rootView)
            val snackbar = SnackBar(id, parentRootView, contentView).apply {
                this.location = location
                setDuration(durationToMillis(duration))
                attachToAnchor(anchorView)
                if (location == Location.TOP) {
                    applyTopGravity()
                }
                setSwipeEvent()
            }

            return snackbar
        }

        private fun SnackBar.applyTopGravity() {
            val params = view.layoutParams as? CoordinatorLayout.LayoutParams
            if (params != null) {
                params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                view.layoutParams = params
                params.topMargin = context.dpToPxRounded(8)
            }
        }

        private fun SnackBar.attachToAnchor(anchorView: View?) {
            val params = view.layoutParams as? CoordinatorLayout.LayoutParams
            if (anchorView != null && anchorView.visibility == View.VISIBLE && params != null) {
                // The bottom margin is the anchor height plus its top and bottom margins. For
                // example, 56 + 8 + 8 = 72. Nothing is set, not even the anchor view, when the
                // anchor is null or not VISIBLE.
                params.bottomMargin = anchorView.height + if (anchorView.layoutParams is ViewGroup.MarginLayoutParams) {
                    with((anchorView.layoutParams as? ViewGroup.MarginLayoutParams)) {
                        if (this != null) {
                            topMargin + bottomMargin
                        } else 0
                    }
                } else 0
                view.layoutParams = params
                setAnchorView(anchorView)
            }
        }

        private fun SnackBar.setSwipeEvent() {
            // Built-in swipe dismissal is off. The touch listener below dismisses only on a swipe
            // toward the bar's own edge: up for TOP, down for BOTTOM. location is read at swipe
            // time.
            this.behavior = object : BaseTransientBottomBar.Behavior() {
                override fun canSwipeDismissView(child: View): Boolean {
                    return false
                }
            }
            val gestureListener = object : OnSwipeTouchListener(view.context) {
                override fun onSwipeUp() {
                    if (this@setSwipeEvent.location == Location.TOP) {
                        this@setSwipeEvent.dismiss()
                    }
                }

                override fun onSwipeDown() {
                    if (this@setSwipeEvent.location == Location.BOTTOM) {
                        this@setSwipeEvent.dismiss()
                    }
                }
            }

            // The listener sits on the content view, not on the bar's outer view.
            TouchHookDispatcher.setViewOnTouchListener(
                this.getContentView(),
                gestureListener
            )
        }
    }

    /**
     * Only the content is cleared. The theme, end arrow and icon tint stay as they were.
     */
    fun reset() {
        with(contentView) {
            text = ""
            action = ""
            actionListener = null
            startIcon = null
        }
    }

    fun getContentView(): SnackBarContentView = contentView

    /**
     * Update the text in this [SnackBar].
     *
     * @param text The new text for this [BaseTransientBottomBar].
     */
    fun withText(text: CharSequence?) = apply { contentView.text = text }

    /**
     * Update the text in this [SnackBar].
     *
     * @param textRes The new text for this [BaseTransientBottomBar].
     */
    fun withTextRes(textRes: Int) = apply { contentView.text = context.getText(textRes) }

    /**
     * Sets message for the snackbar's action item.
     *
     * @param action text to display for the action item
     *
     * @param listener callback to be invoked when the action item is clicked
     */
    fun withAction(action: CharSequence?, listener: View.OnClickListener?) = apply {
        contentView.action = action
        contentView.actionListener = listener
    }

    fun withActionArrow(action: CharSequence?, hasEndArrow: Boolean, listener: View.OnClickListener?) = apply {
        contentView.action = action
        contentView.hasEndArrow = hasEndArrow
        contentView.actionListener = listener
    }

    fun withTheme(theme: Theme?) = apply { contentView.applyTheme(theme) }

    fun withIcon(@DrawableRes icon: Int, tintColor: ColorStateList? = null) = apply {
        contentView.startIcon = context.getDrawableSafely(icon)
        contentView.startIconTintColor = tintColor
    }

    fun withIconDrawable(icon: Drawable?, tintColor: ColorStateList? = null) = apply {
        contentView.startIcon = icon
        contentView.startIconTintColor = tintColor
    }

    override fun show() {
        // The content is applied before super.show so the bar appears with its final text, action
        // and icon.
        contentView.applyContent()
        // With the wide-screen control on, the bar spans the parent's width. The init padding
        // still sets its side insets.
        RdsLibraryFeatureControlProvider.control.run(
            RdsLibraryFeatureControlKey.SNACKBAR_LAYOUT_WIDE_SCREEN_FIX.featureId
        ) { view.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT }
        super.show()
    }
}
