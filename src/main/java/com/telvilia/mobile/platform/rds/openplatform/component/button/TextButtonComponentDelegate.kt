/*
 * Adapts a TextButton to a diff-driven component. onInflate reuses the given view or builds a new
 * button, and onRender writes only the state fields whose selectors report a change, then hands
 * styles and icons to the top-level helpers. setupAction and teardownAction bind or unbind the
 * click action and add or remove a layout callback that widens the touch area.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.button

import com.telvilia.mobile.platform.rds.openplatform.component.foundation.hasChanged
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.newValue
import android.graphics.Rect
import android.view.Gravity
import android.view.TouchDelegate
import android.view.View
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ActionType
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentDelegate
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.Diff
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ViewAction
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.bindAction
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.unbindAction
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Dp
import com.telvilia.mobile.platform.rds.openplatform.internal.util.doOnLayout
import com.telvilia.mobile.platform.rds.openplatform.internal.util.removeOnLayout
import com.telvilia.mobile.rds.parts.TextButton

internal class TextButtonComponentDelegate(
    stub: TextButtonComponentView
) : ComponentDelegate<TextButtonState>(stub) {
    /**
     * Click is the only action declared, so setupAction and teardownAction act only when given
     * ViewAction.Click.INSTANCE.
     */
    override val actionTypes: Set<ActionType> get() {
        return setOf(ViewAction.Click.INSTANCE)
    }

    override fun onInflate(view: View?, diff: Diff<TextButtonState>): View {
        // The passed view is reused when it is already a TextButton; otherwise a medium-style
        // button is built with start gravity and no font padding.
        val button: TextButton = view as? TextButton ?: run {
            val context = componentView.context
            TextButton.create(context, TextButton.Style.MEDIUM).apply {
                this.gravity = Gravity.START
                this.includeFontPadding = false
            }
        }
        return button
    }

    override fun onRender(view: View, diff: Diff<TextButtonState>) {
        val button = view as? TextButton ?: return

        // If the diff yields no new state, render stops here; each block below writes a property
        // only when that selector's value differs between the old and new state.
        val state = diff.newValue(::selectState) ?: return

        if (diff.hasChanged(::selectText)) {
            button.text = state.text
        }
        if (diff.hasChanged(::selectEnabled)) {
            button.isEnabled = state.enabled
        }
        if (diff.hasChanged(::selectSelected)) {
            button.isSelected = state.isSelected
        }

        // Density is passed so that Dp styles, such as icon padding and icon size, can be turned
        // into pixels.
        applyStyles(button, diff, componentView.density)

        applyIcons(button, diff, state, componentView.density)
    }

    override fun setupAction(view: View?, actionType: ActionType) {
        if (actionType == ViewAction.Click.INSTANCE) {
            bindAction(view, actionType)
            // The hit rect only has real bounds after layout, so the expansion waits for it;
            // teardownAction removes this callback together with the click binding.
            view?.doOnLayout {
                expandTouchArea(this@TextButtonComponentDelegate, this)
            }
        }
    }

    override fun teardownAction(view: View?, actionType: ActionType) {
        if (actionType == ViewAction.Click.INSTANCE) {
            unbindAction(view, actionType)
            view?.removeOnLayout()
        }
    }

    // Widens the horizontal touch area of the button by 4dp on each side via the parent's TouchDelegate.
    private fun expandTouchArea(delegate: TextButtonComponentDelegate, v: View) {
        // For example, at density 2.0 the 4dp becomes 8px, so a hit rect spanning 0..100 becomes
        // -8..108, while top and bottom stay the same. A parent holds a single TouchDelegate, so
        // this assignment replaces any delegate the parent already had.
        val hitArea = Dp(4f).toPx(delegate.componentView.density).round()
        val rect = Rect()
        v.getHitRect(rect)
        rect.left -= hitArea
        rect.right += hitArea
        (delegate.componentView.parent as? View)?.touchDelegate = TouchDelegate(rect, v)
    }

    /**
     * These selectors are passed as function references to the diff helpers; selectState returns
     * the whole state, so newValue yields the current state.
     */
    private fun selectState(newValue: TextButtonState) = newValue
    private fun selectText(state: TextButtonState) = state.text
    private fun selectEnabled(state: TextButtonState) = state.enabled
    private fun selectSelected(state: TextButtonState) = state.isSelected
}
