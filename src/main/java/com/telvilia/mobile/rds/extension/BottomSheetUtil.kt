/*
 * Maps a server-driven BottomSheetContainerVO onto either a BaseBottomSheetDialog.Builder
 * (applyContainerToBuilder) or an already built BaseBottomSheetDialog (applyContainer). Both paths
 * apply settings in the same order: style, rich-text title, close type, divider and blanket, peek
 * height, footer buttons, and finally theme. String codes in the VO are matched exactly against
 * fixed sets, and an unknown or null code leaves the target's current setting alone. Footer
 * buttons get their text through adapter objects. Their click listeners come from
 * bindFooterButton, which lets a caller callback consume a click before the VO's action is handed
 * to the action-handle service.
 */
@file:JvmName("BottomSheetUtil")

package com.telvilia.mobile.rds.extension

import android.content.Context
import android.view.View
import android.widget.TextView
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.units.BottomSheetContainerVO
import com.telvilia.front.datamodel.common.definition.rds.units.PopupButtonVO
import com.telvilia.mobile.rds.extension.richtext.CustomRichTextItemProcessorManager
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.applyRichTextWithDefaults
import com.telvilia.mobile.rds.extension.util.parseTheme
import com.telvilia.mobile.rds.extension.util.trackClick
import com.telvilia.mobile.rds.extension.util.trackExposure
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog.BottomSheetStyle

/**
 * 다이얼로그의 positive 버튼 TextView를 반환합니다.
 */
fun getPositiveButtonLabel(dialog: BaseBottomSheetDialog): TextView? {
    return findPositiveContainerButtonText(dialog)
}

/**
 * Sets the ContainerButton style of the dialog's positive and negative buttons from their VO style
 * codes. It returns null only when dialog is null, and returns the dialog unchanged when vo is
 * null. A button whose code is unknown, or that the dialog doesn't expose, keeps its current
 * style.
 */
fun applyButtonStyles(
    dialog: BaseBottomSheetDialog?,
    vo: BottomSheetContainerVO?,
): BaseBottomSheetDialog? {
    val safeDialog = dialog ?: return null
    val safeVo = vo ?: return dialog

    toContainerButtonStyle(safeVo.positiveButton)?.let { style ->
        safeDialog.positiveButton?.setStyle(style)
    }
    toContainerButtonStyle(safeVo.negativeButton)?.let { style ->
        safeDialog.negativeButton?.setStyle(style)
    }
    return dialog
}

/**
 * Configures a builder before the dialog exists; a null vo leaves it untouched. Unlike
 * applyContainer, it records the style through setBottomSheetStyle and passes collapsedHeight to
 * setPeekHeight without dp conversion. It also toggles the bar and close icon rather than the
 * title, and picks the footer orientation.
 */
fun BaseBottomSheetDialog.Builder.applyContainerToBuilder(
    context: Context,
    vo: BottomSheetContainerVO?,
    renderRich: Boolean = true,
    onPositiveClickListener: OnBottomSheetButtonClickListener? = null,
    onNegativeClickListener: OnBottomSheetButtonClickListener? = null,
    customRichTextItemProcessorManager: CustomRichTextItemProcessorManager? = null,
    extensionServiceProvider: RdsExtensionServiceProvider = RdsExtensionServiceProvider.instance
) {
    if (vo == null) return

    // An unrecognized style code yields null, so the builder keeps whatever style it had.
    toBottomSheetStyle(vo)?.let { style ->
        setBottomSheetStyle(style)
    }
    // The title text and its expression are resolved by applyRichTextWithDefaults and handed to
    // the builder through the adapter, which also receives renderRich.
    applyRichTextWithDefaults(
        context = context,
        text = vo.title,
        textExpression = vo.titleExpression,
        customRichTextItemProcessorManager = customRichTextItemProcessorManager,
        applyText = BottomSheetBuilderTitleAdapter(
            builder = this,
            renderRich = renderRich,
        ),
        extensionServiceProvider = extensionServiceProvider,
    )
    applyCloseTypeToBuilder(this, vo)

    setShowDivider(vo.showDivider)
    // hideBlanket is inverted, so true disables the mask color.
    setMaskColorEnable(!(vo.hideBlanket))

    // Only a positive whole value becomes the peek height; null, 0 or -5 leave it unset. The value
    // is passed as-is, unlike the dp conversion in applyContainer's dim-container branch.
    vo.collapsedHeight?.toInt()?.takeIf { it > 0 }?.let {
        setPeekHeight(it)
    }
    applyButtonsToBuilder(
        builder = this,
        context = context,
        vo = vo,
        renderRich = renderRich,
        onPositiveClickListener = onPositiveClickListener,
        onNegativeClickListener = onNegativeClickListener,
        customRichTextItemProcessorManager = customRichTextItemProcessorManager,
        extensionServiceProvider = extensionServiceProvider
    )
    // The theme goes last, after the title, close type and buttons have been configured.
    vo.theme?.let { themeVO ->
        setTheme(parseTheme(themeVO, extensionServiceProvider))
    }
}

/**
 * Applies the same VO to an existing dialog; a null vo is ignored. isDimContainer decides whether
 * collapsedHeight is treated as dp and converted to pixels.
 */
fun BaseBottomSheetDialog.applyContainer(
    context: Context,
    vo: BottomSheetContainerVO?,
    renderRich: Boolean = true,
    onPositiveClickListener: OnBottomSheetButtonClickListener? = null,
    onNegativeClickListener: OnBottomSheetButtonClickListener? = null,
    customRichTextItemProcessorManager: CustomRichTextItemProcessorManager? = null,
    extensionServiceProvider: RdsExtensionServiceProvider = RdsExtensionServiceProvider.instance,
    isDimContainer: Boolean = false,
) {
    if (vo == null) return
    // FIXED styles skip the collapsed state and expandable styles allow it. Only FIXED turns full
    // screen off; the other three turn it on. An unknown or null style leaves both flags
    // unchanged.
    when (toBottomSheetStyle(vo)) {
        BottomSheetStyle.FIXED -> {
            setSkipCollapsed(true)
            setFullScreen(false)
        }

        BottomSheetStyle.FIXED_FULLSCREEN -> {
            setSkipCollapsed(true)
            setFullScreen(true)
        }

        BottomSheetStyle.EXPANDABLE_BASIC -> {
            setSkipCollapsed(false)
            setFullScreen(true)
        }

        BottomSheetStyle.EXPANDABLE_FULLSCREEN -> {
            setSkipCollapsed(false)
            setFullScreen(true)
        }

        else -> {}
    }
    applyRichTextWithDefaults(
        context = context,
        text = vo.title,
        textExpression = vo.titleExpression,
        customRichTextItemProcessorManager = customRichTextItemProcessorManager,
        applyText = BottomSheetTitleAdapter(
            dialog = this,
            renderRich = renderRich
        ),
        extensionServiceProvider = extensionServiceProvider,
    )
    applyCloseType(this, vo)

    setShowDivider(vo.showDivider)
    // Window dimming is the inverse of hideBlanket.
    setDimWindow(!(vo.hideBlanket))

    // With isDimContainer, a collapsedHeight of 300 goes through dpToPxRounded to a rounded pixel
    // count for the device density. Otherwise 300 is passed straight through as the peek height.
    if (isDimContainer) {
        vo.collapsedHeight?.toInt()?.takeIf { it > 0 }?.let {
            setPeekHeight(context.dpToPxRounded(it))
        }
    } else {
        vo.collapsedHeight?.toInt()?.takeIf { it > 0 }?.let {
            setPeekHeight(it)
        }
    }
    applyButtons(
        dialog = this,
        vo = vo,
        renderRich = renderRich,
        onPositiveClickListener = onPositiveClickListener,
        onNegativeClickListener = onNegativeClickListener,
        customRichTextItemProcessorManager = customRichTextItemProcessorManager,
        extensionServiceProvider = extensionServiceProvider
    )
    // The theme goes last, as in the builder path.
    vo.theme?.let { themeVO ->
        setTheme(parseTheme(themeVO, extensionServiceProvider))
    }
}


/**
 * Matches vo.style exactly and case-sensitively. A null vo, a null style, or any other string such
 * as "fixed" returns null, which both callers treat as leaving the style alone.
 */
fun toBottomSheetStyle(vo: BottomSheetContainerVO?): BaseBottomSheetDialog.BottomSheetStyle? {
    return when (vo?.style) {
        "EXPANDABLE_BASIC" -> BottomSheetStyle.EXPANDABLE_BASIC
        "EXPANDABLE_FULLSCREEN" -> BottomSheetStyle.EXPANDABLE_FULLSCREEN
        "FIXED_FULLSCREEN" -> BottomSheetStyle.FIXED_FULLSCREEN
        "FIXED" -> BottomSheetStyle.FIXED
        else -> null
    }
}

/**
 * Maps closeType to bar icon and title visibility on a built dialog. NONE hides both, CLOSE shows
 * only the title, BAR_ONLY shows only the bar icon, and BAR_CLOSE shows both. Null or unknown
 * codes change nothing.
 */
private fun applyCloseType(dialog: BaseBottomSheetDialog, vo: BottomSheetContainerVO?) {
    when (vo?.closeType) {
        "NONE" -> {
            dialog.setShowBarIcon(false)
            dialog.setShowTitle(false)
        }

        "CLOSE" -> {
            dialog.setShowBarIcon(false)
            dialog.setShowTitle(true)
        }

        "BAR_ONLY" -> {
            dialog.setShowBarIcon(true)
            dialog.setShowTitle(false)
        }

        "BAR_CLOSE" -> {
            dialog.setShowBarIcon(true)
            dialog.setShowTitle(true)
        }

        null -> {}
        else -> {}
    }
}

/**
 * This is the builder counterpart: the same codes drive the bar and close icon flags instead of
 * the bar icon and title. Any other value, including null, falls through the when and leaves the
 * builder as is.
 */
private fun applyCloseTypeToBuilder(
    builder: BaseBottomSheetDialog.Builder,
    vo: BottomSheetContainerVO?
) {
    when (vo?.closeType) {
        "NONE" -> {
            builder.setShowBar(false)
            builder.setShowCloseIcon(false)
        }

        "BAR_ONLY" -> {
            builder.setShowBar(true)
            builder.setShowCloseIcon(false)
        }

        "CLOSE" -> {
            builder.setShowBar(false)
            builder.setShowCloseIcon(true)
        }

        "BAR_CLOSE" -> {
            builder.setShowBar(true)
            builder.setShowCloseIcon(true)
        }
    }
}

/**
 * Text is applied first, then click listeners, and finally the ContainerButton styles, which only
 * this dialog path applies. A null positiveButton or negativeButton simply passes null text,
 * action and logging through the same steps.
 */
private fun applyButtons(
    dialog: BaseBottomSheetDialog,
    vo: BottomSheetContainerVO,
    renderRich: Boolean,
    onPositiveClickListener: OnBottomSheetButtonClickListener?,
    onNegativeClickListener: OnBottomSheetButtonClickListener?,
    customRichTextItemProcessorManager: CustomRichTextItemProcessorManager?,
    extensionServiceProvider: RdsExtensionServiceProvider
) {
    applyRichTextWithDefaults(
        context = dialog.context,
        text = vo.positiveButton?.text,
        textExpression = vo.positiveButton?.textExpression,
        customRichTextItemProcessorManager = customRichTextItemProcessorManager,
        applyText = BottomSheetPositiveButtonAdapter(
            dialog = dialog,
            renderRich = renderRich
        ),
        extensionServiceProvider = extensionServiceProvider,
    )
    applyRichTextWithDefaults(
        context = dialog.context,
        text = vo.negativeButton?.text,
        textExpression = vo.negativeButton?.textExpression,
        customRichTextItemProcessorManager = customRichTextItemProcessorManager,
        applyText = BottomSheetNegativeButtonAdapter(
            dialog = dialog,
            vo = vo,
            renderRich = renderRich
        ),
        extensionServiceProvider = extensionServiceProvider,
    )

    // Each bindFooterButton call also fires exposure tracking for that button's logging at bind
    // time.
    bindFooterButton(
        context = dialog.context,
        action = vo.positiveButton?.action,
        logging = vo.positiveButton?.logging,
        onClickListener = onPositiveClickListener,
        attachListener = { listener -> attachPositiveFooterListener(dialog, listener) },
        extensionServiceProvider = extensionServiceProvider,
    )

    bindFooterButton(
        context = dialog.context,
        action = vo.negativeButton?.action,
        logging = vo.negativeButton?.logging,
        onClickListener = onNegativeClickListener,
        attachListener = { listener -> attachNegativeFooterListener(dialog, listener) },
        extensionServiceProvider = extensionServiceProvider,
    )

    applyButtonStyles(dialog, vo)
}

/**
 * This is the builder variant of applyButtons. It takes context explicitly because no dialog
 * exists yet, and routes the negative listener by button style. It sets the footer orientation
 * instead of ContainerButton styles.
 */
private fun applyButtonsToBuilder(
    builder: BaseBottomSheetDialog.Builder,
    context: Context,
    vo: BottomSheetContainerVO,
    renderRich: Boolean,
    onPositiveClickListener: OnBottomSheetButtonClickListener?,
    onNegativeClickListener: OnBottomSheetButtonClickListener?,
    customRichTextItemProcessorManager: CustomRichTextItemProcessorManager?,
    extensionServiceProvider: RdsExtensionServiceProvider
) {
    applyRichTextWithDefaults(
        context = context,
        text = vo.positiveButton?.text,
        textExpression = vo.positiveButton?.textExpression,
        customRichTextItemProcessorManager = customRichTextItemProcessorManager,
        applyText = BottomSheetBuilderPositiveButtonAdapter(
            builder = builder,
            renderRich = renderRich
        ),
        extensionServiceProvider = extensionServiceProvider,
    )
    applyRichTextWithDefaults(
        context = context,
        text = vo.negativeButton?.text,
        textExpression = vo.negativeButton?.textExpression,
        customRichTextItemProcessorManager = customRichTextItemProcessorManager,
        applyText = BottomSheetBuilderNegativeButtonAdapter(
            builder = builder,
            vo = vo,
            renderRich = renderRich
        ),
        extensionServiceProvider = extensionServiceProvider,
    )

    bindFooterButton(
        context = context,
        action = vo.positiveButton?.action,
        logging = vo.positiveButton?.logging,
        onClickListener = onPositiveClickListener,
        attachListener = { listener -> attachPositiveListenerToBuilder(builder, listener) },
        extensionServiceProvider = extensionServiceProvider,
    )

    bindFooterButton(
        context = context,
        action = vo.negativeButton?.action,
        logging = vo.negativeButton?.logging,
        onClickListener = onNegativeClickListener,
        attachListener = { listener -> attachNegativeListenerToBuilder(vo, builder, listener) },
        extensionServiceProvider = extensionServiceProvider,
    )

    // Only VERTICAL and HORIZONTAL are recognized; any other value keeps the builder's current
    // orientation.
    when (vo.buttonLayoutOrientation) {
        "VERTICAL" -> builder.setUseVerticalFooter(true)
        "HORIZONTAL" -> builder.setUseVerticalFooter(false)
        else -> {}
    }
}

/**
 * Attaches a click listener only when there is a caller callback or a VO action. With neither, no
 * listener is attached, but exposure is still tracked.
 */
private fun bindFooterButton(
    context: Context,
    action: ActionVO?,
    logging: Any?,
    onClickListener: OnBottomSheetButtonClickListener?,
    attachListener: (BaseBottomSheetDialog.OnFooterViewBtnClickListener) -> Unit,
    extensionServiceProvider: RdsExtensionServiceProvider
) {
    if (onClickListener != null || action != null) {
        attachListener(object : BaseBottomSheetDialog.OnFooterViewBtnClickListener {
            override fun onClick(v: View, dialog: BaseBottomSheetDialog) {
                // The callback returns true to consume the click, and a missing callback counts as
                // not consumed. For example, if the callback returns false and an action is set,
                // the action is handled; if it returns true, the action is skipped.
                val consumed = onClickListener?.onClick(v, dialog, action) ?: false
                if (!consumed && action != null) {
                    // context is the one captured when the button was bound, not the clicked
                    // view's.
                    extensionServiceProvider.get(RDS_SERVICE_ACTION_HANDLE).handleAction(context, action)
                }
                // Click tracking runs after the callback and action, whether or not the click was
                // consumed.
                logging.trackClick(extensionServiceProvider)
            }
        })
    }
    // Exposure is recorded once per bind call, whether or not a listener was attached.
    logging.trackExposure(extensionServiceProvider)
}

private fun attachPositiveFooterListener(
    dialog: BaseBottomSheetDialog,
    listener: BaseBottomSheetDialog.OnFooterViewBtnClickListener
) {
    dialog.setPositiveClickListener(listener)
}

private fun attachNegativeFooterListener(
    dialog: BaseBottomSheetDialog,
    listener: BaseBottomSheetDialog.OnFooterViewBtnClickListener
) {
    dialog.setNegativeClickListener(listener)
}

private fun attachPositiveListenerToBuilder(
    builder: BaseBottomSheetDialog.Builder,
    listener: BaseBottomSheetDialog.OnFooterViewBtnClickListener
) {
    builder.setPositiveClickListener(listener)
}

/**
 * A negative button styled TEXT_BUTTON gets its listener through the label click slot. Every other
 * style, including null, uses the negative click slot.
 */
private fun attachNegativeListenerToBuilder(
    vo: BottomSheetContainerVO,
    builder: BaseBottomSheetDialog.Builder,
    listener: BaseBottomSheetDialog.OnFooterViewBtnClickListener
) {
    if (vo.negativeButton?.style == "TEXT_BUTTON") {
        builder.setLabelClickListener(listener)
    } else {
        builder.setNegativeClickListener(listener)
    }
}

/**
 * Maps button style codes to the XLARGE ContainerButton variants. Null or unknown codes return
 * null, so applyButtonStyles leaves that button unchanged.
 */
private fun toContainerButtonStyle(vo: PopupButtonVO?): ContainerButton.Style? = when (vo?.style) {
    "FILL" -> ContainerButton.Style.FILL_BLUE_XLARGE
    "OUTLINE_BLUE" -> ContainerButton.Style.OUTLINE_BLUE_XLARGE
    "TINT_BLUE" -> ContainerButton.Style.TINT_BLUE_XLARGE
    "OUTLINE_BLUEGRAY" -> ContainerButton.Style.OUTLINE_BLUE_GRAY_XLARGE
    "TINT_BLUEGRAY" -> ContainerButton.Style.TINT_BLUE_GRAY_XLARGE
    else -> null
}

/**
 * Looks up the positive ContainerButton by id in the dialog and returns its text view, or null
 * when the lookup finds nothing.
 */
private fun findPositiveContainerButtonText(dialog: BaseBottomSheetDialog): TextView? {
    val button = dialog.findViewById<ContainerButton?>(R.id.container_button_positive)
    return button?.findTextView()
}
