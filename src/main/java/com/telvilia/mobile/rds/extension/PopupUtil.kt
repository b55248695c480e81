/*
 * Fills an RdsPopup.DefaultBuilder from a PopupTemplateVO and tracks its exposure logging.
 * buildPopup checks its arguments, applies the theme and hands off to bindPopupContent, which runs
 * with the builder as receiver. bindPopupContent sets title, message, close icon, button
 * orientation, button styles, minimum height, button texts and click handlers. Each button goes
 * through bindClick, which installs a handler built on onPopupButtonClick. That handler lets the
 * caller's listener consume a click before falling back to the shared action-handling service.
 */
@file:JvmName("PopupUtil")

package com.telvilia.mobile.rds.extension

import android.content.Context
import android.view.View
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.units.PopupButtonVO
import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO
import com.telvilia.mobile.rds.extension.richtext.CustomRichTextItemProcessorManager
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.applyRichText
import com.telvilia.mobile.rds.extension.util.parseTheme
import com.telvilia.mobile.rds.extension.util.trackClick
import com.telvilia.mobile.rds.extension.util.trackExposure
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.units.buttonLayout.ButtonLayoutOrientation
import com.telvilia.mobile.rds.units.buttonLayout.NegativeButtonStyle
import com.telvilia.mobile.rds.units.buttonLayout.PositiveButtonStyle
import com.telvilia.mobile.rds.units.popup.CloseIconType
import com.telvilia.mobile.rds.units.popup.RdsPopup
import com.telvilia.mobile.rds.units.popup.RdsPopupFragment

fun buildPopup(
    builder: RdsPopup.DefaultBuilder?,
    context: Context?,
    vo: PopupTemplateVO?,
    shouldRespectLineBreak: Boolean = true,
    onPositiveButtonClick: OnPopupButtonClickListener? = null,
    onNegativeButtonClick: OnPopupButtonClickListener? = null,
    customRichTextItemProcessorManager: CustomRichTextItemProcessorManager? = null,
    extensionServiceProvider: RdsExtensionServiceProvider = RdsExtensionServiceProvider.getInstance(),
) {
    // If any argument is null, the builder is left untouched and no exposure is tracked.
    if (builder == null || context == null || vo == null) {
        return
    }
    // The theme is set only when the VO carries one; otherwise the builder keeps whatever theme it
    // already had.
    vo.theme?.let {
        builder.setTheme(it.parseTheme(extensionServiceProvider))
    }
    bindPopupContent(
        builder = builder,
        context = context,
        vo = vo,
        shouldRespectLineBreak = shouldRespectLineBreak,
        onPositiveButtonClick = onPositiveButtonClick,
        onNegativeButtonClick = onNegativeButtonClick,
        customRichTextItemProcessorManager = customRichTextItemProcessorManager,
        extensionServiceProvider = extensionServiceProvider,
    )

    // The popup's exposure is tracked only after every part has been bound, so an early return
    // above logs nothing.
    vo.logging.trackExposure(extensionServiceProvider)
}

/**
 * Runs with the builder as receiver, so the bare setters and `this` passed to each rich-text
 * adapter all refer to the same builder.
 */
private fun bindPopupContent(
    builder: RdsPopup.DefaultBuilder,
    context: Context,
    vo: PopupTemplateVO,
    shouldRespectLineBreak: Boolean,
    onPositiveButtonClick: OnPopupButtonClickListener?,
    onNegativeButtonClick: OnPopupButtonClickListener?,
    customRichTextItemProcessorManager: CustomRichTextItemProcessorManager?,
    extensionServiceProvider: RdsExtensionServiceProvider,
) = with(builder) {
    applyRichText(
        context = context,
        text = vo.title,
        richTextItems = vo.titleExpression,
        customRichTextItemProcessorManager = customRichTextItemProcessorManager,
        capturer = PopupTitleRichTextTextViewAdapter(
            builder = this
        ),
        extensionServiceProvider = extensionServiceProvider,
    )

    applyRichText(
        context = context,
        text = vo.message,
        richTextItems = vo.messageExpression,
        customRichTextItemProcessorManager = customRichTextItemProcessorManager,
        capturer = PopupMessageRichTextTextViewAdapter(
            builder = this
        ),
        extensionServiceProvider = extensionServiceProvider,
    )

    // There is no else branch, so a false flag leaves the builder's current close icon in place
    // rather than restoring one.
    if (vo.hideCloseButton) {
        setCloseIconType(CloseIconType.NONE)
    }
    // Any other value, including null or a lowercase spelling, leaves the builder's orientation
    // unchanged.
    when (vo.buttonLayoutOrientation) {
        "HORIZONTAL" -> {
            setButtonLayoutOrientation(ButtonLayoutOrientation.HORIZONTAL)
        }

        "VERTICAL" -> {
            setButtonLayoutOrientation(ButtonLayoutOrientation.VERTICAL)
        }
    }
    // An unrecognised style string maps to null and keeps the builder's existing positive style.
    vo.positiveButton?.toPositiveButtonStyle()?.let {
        positiveButtonStyle = it
    }
    // A negative min height means no minimum
    setMinHeight(
        if (vo.minHeight >= 0) {
            context.dpToPxRounded(vo.minHeight)
        } else {
            -1
        }
    )
    // shouldRespectLineBreak reaches the button adapters as respectNullSpannable; the title and
    // message adapters do not receive it.
    applyRichText(
        context = context,
        text = vo.positiveButton?.text,
        richTextItems = vo.positiveButton?.textExpression,
        customRichTextItemProcessorManager = customRichTextItemProcessorManager,
        capturer = PopupDefaultBuilderPositiveButtonRichTextAdapter(
            builder = this,
            respectNullSpannable = shouldRespectLineBreak,
        ),
        extensionServiceProvider = extensionServiceProvider,
    )

    // The applier only assigns the builder's listener property; bindClick decides whether that
    // assignment happens at all.
    bindClick(
        context = context,
        action = vo.positiveButton?.action,
        logging = vo.positiveButton?.logging,
        listener = onPositiveButtonClick,
        applier = { it -> positiveButtonClickListener = it },
        extensionServiceProvider = extensionServiceProvider,
    )
    vo.negativeButton?.toNegativeButtonStyle()?.let {
        negativeButtonStyle = it
    }
    applyRichText(
        context = context,
        text = vo.negativeButton?.text,
        richTextItems = vo.negativeButton?.textExpression,
        customRichTextItemProcessorManager = customRichTextItemProcessorManager,
        capturer = PopupDefaultBuilderNegativeButtonRichTextAdapter(
            builder = this,
            respectNullSpannable = shouldRespectLineBreak,
        ),
        extensionServiceProvider = extensionServiceProvider,
    )
    bindClick(
        context = context,
        action = vo.negativeButton?.action,
        logging = vo.negativeButton?.logging,
        listener = onNegativeButtonClick,
        applier = { it -> negativeButtonClickListener = it },
        extensionServiceProvider = extensionServiceProvider,
    )
}

/**
 * A handler is installed only when there is an action or a listener. When both are null, the
 * builder's existing click listener stays as it was. The button's exposure logging is passed on in
 * every case.
 */
private fun bindClick(
    context: Context,
    action: ActionVO<*>?,
    logging: Any?,
    listener: OnPopupButtonClickListener?,
    applier: ((View?, RdsPopupFragment) -> Unit) -> Unit,
    extensionServiceProvider: RdsExtensionServiceProvider,
) {
    if (action != null || listener != null) {
        applier { view, popup ->
            onPopupButtonClick(
                listener = listener,
                action = action,
                extensionServiceProvider = extensionServiceProvider,
                context = context,
                logging = logging,
                view = view,
                popup = popup,
            )
        }
    }
    logging.trackExposure(extensionServiceProvider)
}

/**
 * A listener returning true consumes the click. A false result or a missing listener dispatches
 * the action, if any, through the action-handling service. The click is logged afterwards in all
 * three cases.
 */
private fun onPopupButtonClick(
    listener: OnPopupButtonClickListener?,
    action: ActionVO<*>?,
    extensionServiceProvider: RdsExtensionServiceProvider,
    context: Context,
    logging: Any?,
    view: View?,
    popup: RdsPopupFragment,
) {
    if (listener?.onClick(view, popup, action) != true) {
        action?.let {
            extensionServiceProvider.get(RDS_SERVICE_ACTION_HANDLE)
                .handleAction(context, it)
        }
    }
    logging.trackClick(extensionServiceProvider)
}

/**
 * Server style strings map onto enum values, with BLUEGRAY becoming GRAY. "FILL" has no negative
 * counterpart and yields null, just as "TEXT_BUTTON" does in toPositiveButtonStyle.
 */
private fun PopupButtonVO.toNegativeButtonStyle(): NegativeButtonStyle? {
    return when (style) {
        "TINT_BLUEGRAY" -> NegativeButtonStyle.TINT_GRAY
        "OUTLINE_BLUEGRAY" -> NegativeButtonStyle.OUTLINE_GRAY
        "TEXT_BUTTON" -> NegativeButtonStyle.TEXT_BUTTON
        "TINT_BLUE" -> NegativeButtonStyle.TINT_BLUE
        "OUTLINE_BLUE" -> NegativeButtonStyle.OUTLINE_BLUE
        else -> null
    }
}

private fun PopupButtonVO.toPositiveButtonStyle(): PositiveButtonStyle? {
    return when (style) {
        "TINT_BLUEGRAY" -> PositiveButtonStyle.TINT_GRAY
        "OUTLINE_BLUEGRAY" -> PositiveButtonStyle.OUTLINE_GRAY
        "FILL" -> PositiveButtonStyle.FILL_BLUE
        "TINT_BLUE" -> PositiveButtonStyle.TINT_BLUE
        "OUTLINE_BLUE" -> PositiveButtonStyle.OUTLINE_BLUE
        else -> null
    }
}
