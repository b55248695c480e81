/*
 * Resolves label text and binds it into LabelComponentView state. Text comes from rich-text items
 * when present, built by buildRichText with the open-platform processor manager, and otherwise
 * from the plain string. Binding either copies the existing state and keeps its styles, or builds
 * a new state on the default label styles. Visibility is set only when hideWhenEmpty is true, and
 * rich text may add the largest font size. setLabelText, updateLabel and bindLabelRichText are
 * null-safe entry points that default to the view's current state.
 */
package com.telvilia.mobile.rds.openplatform.adapter

import android.content.Context
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.VisibilityOption
import com.telvilia.mobile.platform.rds.openplatform.component.label.LabelComponentView
import com.telvilia.mobile.platform.rds.openplatform.component.label.LabelState
import com.telvilia.mobile.platform.rds.openplatform.component.label.LabelStyleBuilder
import com.telvilia.mobile.platform.rds.openplatform.component.label.buildLabelStyles
import com.telvilia.mobile.platform.rds.openplatform.component.label.defaultLabelStyles
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.openplatform.adapter.span.OpenPlatformRichTextProcessorManager
import com.telvilia.mobile.rds.extension.richtext.buildRichTextWithProcessors

internal fun resolveLabelText(
    context: Context,
    text: String?,
    textExpression: List<RichTextItemVO<*>>?,
    extensionServiceProvider: RdsExtensionServiceProvider
): CharSequence? {
    // A non-null textExpression wins even when text is set. Plain text is used only if there is no
    // expression or the built rich text is null.
    return textExpression?.let {
        buildRichText(it, context, extensionServiceProvider)
    } ?: text
}

internal fun LabelComponentView.bindLabel(
    context: Context,
    text: String?,
    textExpression: List<RichTextItemVO<*>>?,
    hideWhenEmpty: Boolean,
    state: LabelState?
) {
    // Same priority as resolveLabelText, but the rich text is built with the default service
    // provider instance.
    val resolved = if (textExpression != null) {
        buildRichText(textExpression, context)
    } else {
        null
    } ?: text
    // With hideWhenEmpty, a null or empty resolved text gives GONE; otherwise the result is
    // VISIBLE.
    val visibility = hideWhenEmpty.visibilityFor { hasText(resolved) }
    // Largest positive font size among the rich text items, if any.
    val fontSize = textExpression?.filterIsInstance<RdsTextRichTextItemVO>()
        ?.maxOfOrNull { it.data?.size ?: 0 }
        ?.takeIf { it > 0 }
        ?.toFloat()
    // Example for fontSize: item sizes 12, null and 16 give 16f, while items with only null or 0
    // sizes give null and add no font size style. An existing state keeps its own styles as the
    // base; without one, the default label styles for the context are the base.
    component.state = if (state != null) {
        state.copy(
            text = resolved,
            styles = buildLabelStyles(state.styles) {
                applyLabelStyleUpdate(hideWhenEmpty, visibility, fontSize)
            }
        )
    } else {
        LabelState(
            text = resolved,
            styles = buildLabelStyles(defaultLabelStyles(context)) {
                applyLabelStyleInitial(hideWhenEmpty, visibility, fontSize)
            }
        )
    }
}

private fun hasText(text: CharSequence?): Boolean {
    return text?.isNotEmpty() ?: false
}

/**
 * Behaves the same as applyLabelStyleInitial. When hideWhenEmpty is false, visibility is left
 * untouched, so a GONE already in a copied state stays.
 */
private fun LabelStyleBuilder.applyLabelStyleUpdate(
    hideWhenEmpty: Boolean,
    visibility: VisibilityOption,
    fontSize: Float?
) {
    if (hideWhenEmpty) {
        setVisibility(visibility)
    }
    fontSize?.let { addFontSize(it) }
}

private fun LabelStyleBuilder.applyLabelStyleInitial(
    hideWhenEmpty: Boolean,
    visibility: VisibilityOption,
    fontSize: Float?
) {
    if (hideWhenEmpty) {
        setVisibility(visibility)
    }
    fontSize?.let { addFontSize(it) }
}

/**
 * Passes hideWhenEmpty false and the view's current state, so existing styles and visibility are
 * kept and only the text changes.
 */
internal fun LabelComponentView?.setLabelText(text: CharSequence?) {
    updateLabel(text)
}

/**
 * state defaults to the view's current state, so the new-state branch runs only when the component
 * has no state yet. In that case default styles for the view's context are used.
 */
internal fun LabelComponentView?.updateLabel(
    text: CharSequence?,
    hideWhenEmpty: Boolean = false,
    state: LabelState? = this?.component?.state
) {
    val view = this ?: return
    val visibility = hideWhenEmpty.visibilityFor { text.isNonEmptyText() }
    val newState = when {
        state != null -> {
            state.copy(
                text = text,
                styles = buildLabelStyles(state.styles) {
                    applyVisibilityUpdate(hideWhenEmpty, visibility)
                }
            )
        }
        else -> {
            LabelState(
                text = text,
                styles = buildLabelStyles(defaultLabelStyles(view.context)) {
                    applyVisibilityInitial(hideWhenEmpty, visibility)
                }
            )
        }
    }
    // Replaces the whole state in one assignment rather than going through updateState.
    view.component.state = newState
}

internal fun LabelComponentView?.bindLabelRichText(
    richText: List<RichTextItemVO<*>>? = null,
    text: String? = null,
    hideWhenEmpty: Boolean = false,
    state: LabelState? = this?.component?.state
) {
    // A null receiver is a no-op; otherwise the call delegates to bindLabel with the view's own
    // context.
    val view = this ?: return
    val context = view.context
    view.bindLabel(context, text, richText, hideWhenEmpty, state)
}

private fun CharSequence?.isNonEmptyText(): Boolean = this?.isNotEmpty() ?: false

// Only hides when requested and there is no data to show.
internal fun Boolean.visibilityFor(hasData: () -> Boolean): VisibilityOption {
    // Example: true with empty text gives GONE, and true with "a" gives VISIBLE. false gives
    // VISIBLE without calling hasData.
    return if (this) {
        if (hasData()) VisibilityOption.VISIBLE else VisibilityOption.GONE
    } else {
        VisibilityOption.VISIBLE
    }
}

/**
 * Behaves the same as applyVisibilityInitial: it touches visibility only when hideWhenEmpty is
 * true.
 */
private fun LabelStyleBuilder.applyVisibilityUpdate(
    hideWhenEmpty: Boolean,
    visibility: VisibilityOption
) {
    if (hideWhenEmpty) {
        setVisibility(visibility)
    }
}

private fun LabelStyleBuilder.applyVisibilityInitial(
    hideWhenEmpty: Boolean,
    visibility: VisibilityOption
) {
    if (hideWhenEmpty) {
        setVisibility(visibility)
    }
}

internal fun buildRichText(
    data: List<RichTextItemVO<*>>,
    context: Context,
    extensionServiceProvider: RdsExtensionServiceProvider = RdsExtensionServiceProvider.getInstance()
): CharSequence? {
    // The result may be null, which callers treat as missing and answer by falling back to plain
    // text.
    return data.buildRichTextWithProcessors(
        context = context,
        manager = OpenPlatformRichTextProcessorManager.INSTANCE,
        extensionServiceProvider = extensionServiceProvider
    )
}
