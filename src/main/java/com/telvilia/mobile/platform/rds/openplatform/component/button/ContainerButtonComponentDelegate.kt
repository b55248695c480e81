/*
 * Renders a ContainerButtonState diff onto a ContainerButton view. onInflate reuses the given view
 * or creates a new button, and onRender copies only the changed text, enabled and selected flags
 * before handing the same diff to applyStateAndIcons and applyStyles. Click is the single action
 * type declared, and setupAction and teardownAction bind and unbind only that type.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.button

import com.telvilia.mobile.platform.rds.openplatform.component.foundation.newValue
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.hasChanged
import android.graphics.drawable.Drawable
import android.view.View
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ActionType
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentDelegate
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyle
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.Diff
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.Image
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.StateList
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ViewAction
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.bindAction
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.computeChanges
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.densityOf
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.unbindAction
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.util.dpToPx

internal class ContainerButtonComponentDelegate(
        stub: ContainerButtonComponentView
) : ComponentDelegate<ContainerButtonState>(stub) {

    /**
     * The getter builds a new one-element set on each access.
     */
    override val actionTypes: Set<ActionType> get() {
        return setOf(ViewAction.Click.INSTANCE)
    }

    override fun onInflate(
            view: View?,
            diff: Diff<ContainerButtonState>
    ): View {
        // Any view that is not a ContainerButton, null included, is replaced by a new
        // FILL_BLUE_MEDIUM button; the diff is not consulted here.
        return view as? ContainerButton ?: ContainerButton.create(
                componentView.context,
                ContainerButton.Style.FILL_BLUE_MEDIUM
        )
    }

    override fun onRender(
            view: View,
            diff: Diff<ContainerButtonState>
    ) {
        // Views of another type are left untouched without error.
        val button = view as? ContainerButton ?: return

        // Without a new state in the diff nothing is rendered, not even resets to defaults.
        val state = diff.newValue { this } ?: return

        if (diff.hasChanged { text }) {
            button.text = state.text
        }
        if (diff.hasChanged { isEnabled }) {
            button.isEnabled = state.isEnabled
        }
        if (diff.hasChanged { isSelected }) {
            button.isSelected = state.isSelected
        }
        // Both helpers read the diff themselves, so each decides which icons and styles to touch.
        applyStateAndIcons(button, diff, state)
        applyStyles(button, diff)
    }

    override fun setupAction(
            view: View?,
            actionType: ActionType
    ) {
        // Other action types are ignored, matching the set returned by actionTypes.
        if (actionType == ViewAction.Click.INSTANCE) {
            bindAction(view, actionType)
        }
    }

    override fun teardownAction(
            view: View?,
            actionType: ActionType
    ) {
        // Mirrors setupAction, so only the click binding is ever removed.
        if (actionType == ViewAction.Click.INSTANCE) {
            unbindAction(view, actionType)
        }
    }
}


/**
 * Applies the changed styles of [diff] to [button]; styles that are neither added nor updated
 * fall back to their defaults.
 */
fun applyStyles(button: ContainerButton, diff: Diff<ContainerButtonState>) {
    val density = densityOf(button.context)
    // Each entry pairs a style with its diff status; a Radius entry whose status is neither Added
    // nor Updated resets cornerRadius to ComponentStyle.Radius.default converted to pixels.
    for ((style, status) in diff.computeChanges<ContainerButtonState> { styles }) {
        val applied = status is Diff.Status.Added || status is Diff.Status.Updated
        // Styles matching none of these branches are skipped here; icon alpha, tint and size are
        // read by applyStateAndIcons instead.
        when (style) {
            is ContainerButtonStyle.FontColor -> button.textColor = StateList.toColorStateList(
                    (if (applied) style else ContainerButtonStyle.FontColor.DEFAULT).value,
                )
            is ContainerButtonStyle.FontSize -> button.setFontSize(
                (if (applied) style else ContainerButtonStyle.FontSize.DEFAULT).value,
            )
            is ContainerButtonStyle.BackgroundColor -> button.solidColor = StateList.toColorStateList(
                    (if (applied) style else ContainerButtonStyle.BackgroundColor.DEFAULT).value,
                )
            is ComponentStyle.BorderColor -> button.borderColor = StateList.toColorStateList(
                    (if (applied) style else ComponentStyle.BorderColor.default).value,
                )
            is ComponentStyle.Radius -> button.cornerRadius = (if (applied) style else ComponentStyle.Radius.default).value.toPx(density)
            is ComponentStyle.BorderWidth -> button.borderWidth = (if (applied) style else ComponentStyle.BorderWidth.default).value.toPx(density).toInt()
        }
    }
}

/**
 * Loads the start and end icons of [state] into [button] when they changed in [diff].
 */
fun applyStateAndIcons(button: ContainerButton, diff: Diff<ContainerButtonState>, state: ContainerButtonState) {
    // Resolves the image through Image.use, scales IconAlpha to the drawable range, e.g. 0.5 gives
    // 127 after truncation, then passes the drawable on; a null drawable skips the alpha step but
    // still reaches the block.
    val loadImage: (Image, (Drawable?) -> Unit) -> Unit = { image, block ->
        image.use(button.context) { drawable ->
            val alpha = state.getStyle(ContainerButtonStyle.IconAlpha::class.java) as? ContainerButtonStyle.IconAlpha
            if (alpha != null) {
                // Icon alpha is given as a fraction; drawables take 0..255.
                drawable?.alpha = (alpha.value * 255).toInt()
            }
            block(drawable)
        }
    }
    // Tint and size are applied only inside the image callback, so they are set when the start
    // image changes, not when only those styles change.
    if (diff.hasChanged<ContainerButtonState> { startImage }) {
        val image = state.startImage
        // A non-null image is loaded; the icon, tint and size are set together once the drawable
        // arrives.
        if (image != null) {
            loadImage(image) { drawable ->
                button.startIcon = drawable
                (state.getStyle(ContainerButtonStyle.IconTintColor::class.java) as? ContainerButtonStyle.IconTintColor)
                    ?.value
                    ?.let { StateList.toColorStateList(it) }
                    ?.let { button.startIconTintColor = it }
                (state.getStyle(ContainerButtonStyle.IconSize::class.java) as? ContainerButtonStyle.IconSize)
                    ?.let { size -> button.startIconSize = button.context.dpToPx(size.value).toInt() }
            }
        } else {
            // A removed start image clears the icon but leaves any earlier tint and size on the
            // button.
            button.startIcon = null
        }
    }
    // Same flow as the start icon, writing the end icon, its tint and its size.
    if (diff.hasChanged<ContainerButtonState> { endImage }) {
        val image = state.endImage
        if (image != null) {
            loadImage(image) { drawable ->
                button.endIcon = drawable
                (state.getStyle(ContainerButtonStyle.IconTintColor::class.java) as? ContainerButtonStyle.IconTintColor)
                    ?.value
                    ?.let { StateList.toColorStateList(it) }
                    ?.let { button.endIconTintColor = it }
                (state.getStyle(ContainerButtonStyle.IconSize::class.java) as? ContainerButtonStyle.IconSize)
                    ?.let { size -> button.endIconSize = button.context.dpToPx(size.value).toInt() }
            }
        } else {
            // Clearing the end icon likewise keeps its previous tint and size.
            button.endIcon = null
        }
    }
}
