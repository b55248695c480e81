/*
 * Converts a message box value object into the component's MessageBoxState, and binds its click
 * actions and exposure logging to a view. toMessageBoxState resolves the start, end, content,
 * appearance, color and size into a base state and applies a theme if the object has one. It then
 * post-processes the start image styles, the end image and the content line limit, and copies the
 * state only when one of those steps produced something. bindMessageBox calls bindActions and then
 * trackLogging. Each click goes through onMessageBoxAction, which picks the action and logging for
 * the clicked area, dispatches the action, tracks the click and finally calls the caller's
 * callback.
 */
package com.telvilia.mobile.rds.openplatform.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO
import com.telvilia.mobile.platform.rds.openplatform.component.button.ContainerButtonState
import com.telvilia.mobile.platform.rds.openplatform.component.button.ContainerButtonStyleBuilder
import com.telvilia.mobile.platform.rds.openplatform.component.button.buildContainerButtonStyle
import com.telvilia.mobile.platform.rds.openplatform.component.button.TextButtonState
import com.telvilia.mobile.platform.rds.openplatform.component.button.TextButtonStyleBuilder
import com.telvilia.mobile.platform.rds.openplatform.component.button.buildTextButtonStyle
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonState
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.Action
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentState
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyle
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.RemoteImage
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Alignment
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.ImageScaleType
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Size
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Typography
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageState
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageStyle
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageStyleBuilder
import com.telvilia.mobile.platform.rds.openplatform.component.image.imageStyle
import com.telvilia.mobile.platform.rds.openplatform.component.label.LabelStyle
import com.telvilia.mobile.platform.rds.openplatform.component.messagebox.MessageBoxAction
import com.telvilia.mobile.platform.rds.openplatform.component.messagebox.MessageBoxAnatomy
import com.telvilia.mobile.platform.rds.openplatform.component.messagebox.MessageBoxAnatomy.Appearance
import com.telvilia.mobile.platform.rds.openplatform.component.messagebox.MessageBoxAnatomy.Color
import com.telvilia.mobile.platform.rds.openplatform.component.messagebox.MessageBoxAnatomy.Content
import com.telvilia.mobile.platform.rds.openplatform.component.messagebox.MessageBoxAnatomy.End
import com.telvilia.mobile.platform.rds.openplatform.component.messagebox.MessageBoxAnatomy.Start
import com.telvilia.mobile.platform.rds.openplatform.component.messagebox.MessageBoxComponentView
import com.telvilia.mobile.platform.rds.openplatform.component.messagebox.MessageBoxState
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.util.parseColorOrNull
import com.telvilia.mobile.rds.extension.util.sendImplicitClickLog
import com.telvilia.mobile.rds.extension.util.trackClick
import com.telvilia.mobile.rds.extension.util.trackExposure
import com.telvilia.mobile.rds.extension.util.parseTheme
import com.telvilia.mobile.rds.foundation.RdsLibraryFeatureControlProvider
import com.telvilia.mobile.rds.units.MessageBox.StartIconType
import java.util.Locale

// ── State conversion ─────────────────────────────────────────────────────────

/**
 * [MessageBoxVO]를 [MessageBoxState]로 변환한다.
 */
fun MessageBoxVO.toMessageBoxState(
    context: Context,
    extensionServiceProvider: RdsExtensionServiceProvider = RdsExtensionServiceProvider.getInstance()
): MessageBoxState {
    val messageBoxVO = this
    // The start is resolved before the state is built because its subtype later decides whether
    // start image styles are post-processed.
    val start = resolveStart(messageBoxVO, context)
    val end = resolveEnd(messageBoxVO, context)
    val content = resolveContent(messageBoxVO, context, extensionServiceProvider)
    val baseState = MessageBoxAnatomy.createState(
        context,
        resolveAppearance(messageBoxVO),
        resolveColor(messageBoxVO),
        resolveSize(messageBoxVO),
        start,
        content,
        end,
        null
    )

    // theme 필드가 있으면 적용
    val themed = if (messageBoxVO.theme != null) {
        // The theme is applied only when the value object carries one; otherwise the base state
        // passes through unchanged.
        val theme = resolveTheme(messageBoxVO, extensionServiceProvider)
        MessageBoxAnatomy.applyTheme(baseState, context, theme)
    } else {
        baseState
    }

    // startImage 스타일 후처리: borderWidth / borderColor
    val startImageStyles = if (start is MessageBoxAnatomy.Start.Icon ||
        start is MessageBoxAnatomy.Start.Logo ||
        start is MessageBoxAnatomy.Start.CircleImage ||
        start is MessageBoxAnatomy.Start.SquareImage
    ) {
        // The builder is seeded with the themed start's styles, so theme styles form the base and
        // border, tint, size, scale and alpha are layered on top.
        imageStyle(themed.start?.styles) {
            applyStartImageStyle(messageBoxVO, context)
        }
    } else null

    // contentMaxLines 처리
    val contentMaxLines = if (messageBoxVO.contentMaxLines > 0) {
        listOf(
            LabelStyle.MaxLines(messageBoxVO.contentMaxLines),
            LabelStyle.TextEllipsis(Typography.TextEllipsis.END)
        )
    } else null

    // endImage 처리
    val newEnd = resolveEndImageState(messageBoxVO, context, themed.end)

    // 수정이 필요한 경우에만 copy
    if (startImageStyles != null || newEnd != null || contentMaxLines != null) {
        // start의 초기 스타일과 startImage 스타일 병합
        val updatedStart = if (startImageStyles != null) {
            // Only an ImageState start receives the extra styles; any other start type is kept as
            // the themed start.
            val startImageState = themed.start as? ImageState
            startImageState?.copy(styles = startImageState.styles + startImageStyles)
                ?: themed.start
        } else themed.start

        // The end is replaced only when resolveEndImageState returned a state; the content is
        // merged with the line limit, which may be null when only the start or end changed.
        return themed.copy(
            start = updatedStart,
            end = newEnd ?: themed.end,
            content = themed.content?.merge(contentMaxLines)
        )
    }
    // When none of the three post-processing steps produced anything, the themed state is returned
    // without a copy.
    return themed
}

/**
 * Delegates to parseTheme and passes along the value object's theme and the extension provider.
 */
private fun resolveTheme(vo: MessageBoxVO, extensionServiceProvider: RdsExtensionServiceProvider): Theme {
    return parseTheme(vo.theme, extensionServiceProvider)
}

private fun ImageStyleBuilder.applyStartImageStyle(
    messageBoxVO: MessageBoxVO,
    context: Context
) {
    // Border width is applied only when positive, and a border color that parseColorOrNull cannot
    // turn into a value is skipped.
    messageBoxVO.startImageBorderWidth.takeIf { it > 0 }?.let {
        this.setBorderWidthDp(it.toFloat())
    }
    messageBoxVO.startImageBorderColor?.let { color ->
        parseColorOrNull(color)?.let { this.setBorderColor(it) }
    }
    // The start image may be null here; the shared image styling still runs and adds a scale type.
    applyImageStyle(context, messageBoxVO.startImage)
}

/**
 * Shared by the start and end images: tint, width, height, scale type, alpha and optional
 * alignment are each applied only when the image supplies a usable value.
 */
private fun ImageStyleBuilder.applyImageStyle(
    context: Context,
    image: ImageVO?,
    layoutAlignment: Alignment? = null
) {
    // tintColor (disableTint 체크)
    image?.takeIf { !it.disableTint }?.tintColor?.let { color ->
        parseColorOrNull(color)?.let { this.addTintColor(it) }
    }

    // width
    image?.width?.takeIf { it > 0 }?.let { this.setWidthDp(it.toFloat()) }

    // height
    image?.height?.takeIf { it > 0 }?.let { this.setHeightDp(it.toFloat()) }

    // scale type
    val scaleType = when (image?.scaleType?.uppercase(Locale.ROOT)) {
        "FIT_CENTER" -> ImageScaleType.FILL
        "CENTER_CROP" -> ImageScaleType.FIT
        else -> ImageScaleType.FILL
    }
    // A scale type is added on every call, even with a null image, and a missing or unrecognized
    // value falls back to FILL.
    this.addScaleType(scaleType)

    // alpha
    image?.alpha?.toFloat()?.let { alpha ->
        if (alpha < 1f && alpha >= 0f) {
            // Alpha is applied only in the range from 0 inclusive to 1 exclusive; for example, 0.5
            // is set, while 1.0, 1.2 and -0.1 are ignored.
            this.setAlpha(alpha)
        }
    }

    // layout alignment
    layoutAlignment?.let { this.setLayoutAlignment(it) }
}

/**
 * End images use the same styling as start images but are always centered.
 */
private fun ImageStyleBuilder.applyEndImageStyle(
    context: Context,
    endImage: ImageVO
) {
    applyImageStyle(context, endImage, Alignment.CENTER)
}

/**
 * Container buttons set the icon tint directly, while text buttons add a tint color value; the two
 * wrappers keep each builder's call in one place.
 */
private fun ContainerButtonStyleBuilder.applyContainerButtonTint(tintColor: Int) {
    this.setIconTintColor(tintColor)
}

private fun TextButtonStyleBuilder.applyTextButtonTint(tintColor: Int) {
    this.addIconTintColorValue(tintColor)
}

/**
 * endImage를 적용한 State를 생성한다.
 * ImageState: url이 있을 때만 새 ImageState 생성
 * ContainerButton/TextButton/Button: endImage + tintColor 적용
 */
private fun resolveEndImageState(
    messageBoxVO: MessageBoxVO,
    context: Context,
    end: ComponentState?
): ComponentState? {
    // Without an end image there is nothing to change, so null tells the caller to keep the themed
    // end.
    val endImage = messageBoxVO.endImage ?: return null
    return when (end) {
        is ImageState -> {
            // An image end is rebuilt only when the end image has a URL; otherwise null leaves the
            // themed end in place.
            val image = endImage.url?.let { RemoteImage(it) } ?: return null
            ImageState(
                image = image,
                styles = imageStyle(end.styles) {
                    applyEndImageStyle(context, endImage)
                }
            )
        }

        is ContainerButtonState -> {
            // The button's end image is replaced by this URL, or set to null when there is none,
            // and the tint is applied only when the color string parses.
            val image = endImage.url?.let { RemoteImage(it) }
            val color = endImage.tintColor?.let { parseColorOrNull(it) }
            end.copy(
                endImage = image,
                styles = color?.let { tintColor ->
                    buildContainerButtonStyle(end.styles) { applyContainerButtonTint(tintColor) }
                        ?: end.styles
                } ?: end.styles
            )
        }

        is TextButtonState -> {
            val image = endImage.url?.let { RemoteImage(it) }
            val color = endImage.tintColor?.let { parseColorOrNull(it) }
            end.copy(
                endImage = image,
                styles = color?.let { tintColor ->
                    buildTextButtonStyle(end.styles) { applyTextButtonTint(tintColor) }
                        ?: end.styles
                } ?: end.styles
            )
        }

        is ButtonState -> {
            // A ButtonState without an end image state is left alone; otherwise its image and tint
            // are replaced from the end image.
            val image = end.endImageState ?: return null
            end.copy(
                endImageState = image.copy(
                    image = endImage.url?.let { RemoteImage(it) },
                    styles = image.styles.applyImageTint(endImage)
                )
            )
        }

        else -> null
    }
}

// ── Enum resolvers ───────────────────────────────────────────────────────────

private fun resolveAppearance(vo: MessageBoxVO): Appearance {
    // A component color of BLUE forces the TINT appearance whatever the type; otherwise the type
    // is matched by name against Appearance, and a missing or unknown value gives FILL.
    val type = vo.component?.color?.uppercase(Locale.ROOT)
    if (type == "BLUE") return Appearance.TINT
    val colorStr = vo.component?.type?.uppercase(Locale.ROOT)
    return colorStr?.let {
        try { Appearance.valueOf(it) } catch (_: Exception) { null }
    } ?: Appearance.FILL
}

private fun resolveColor(vo: MessageBoxVO): Color {
    val type = vo.component?.color?.uppercase(Locale.ROOT)
    // BLUE maps to its own dedicated constant instead of a name lookup; other colors are matched
    // by name, and unknown ones fall back to BLUEGRAY.
    if (type == "BLUE") return Color.WOWBLUE
    return type?.let {
        try { Color.valueOf(it) } catch (_: Exception) { null }
    } ?: Color.BLUEGRAY
}

private fun resolveSize(vo: MessageBoxVO): Size {
    // The size is matched by name, ignoring case, and a missing or unknown value falls back to
    // MEDIUM.
    val sizeStr = vo.component?.size?.uppercase(Locale.ROOT)
    return sizeStr?.let {
        try { Size.valueOf(it) } catch (_: Exception) { null }
    } ?: Size.MEDIUM
}

// ── Start ────────────────────────────────────────────────────────────────────

private fun resolveStart(vo: MessageBoxVO, context: Context): Start? {
    val startImageTypeStr = vo.startImageType?.uppercase(Locale.ROOT)
    val startImageType = startImageTypeStr?.let {
        // Only IllegalArgumentException is caught, so an unknown type string falls back to ICON,
        // as does a missing one.
        try { StartIconType.valueOf(it) } catch (_: IllegalArgumentException) { null }
    } ?: StartIconType.ICON

    return when (startImageType) {
        StartIconType.ICON -> {
            // The icon variant needs a URL; without one the message box has no start element.
            val iconUrl = vo.startImage?.url ?: return null
            // Tint is disabled only when the flag is explicitly true; a null start image counts as
            // false.
            Start.Icon(
                RemoteImage(iconUrl),
                vo.startImage?.disableTint == true
            )
        }
        // Circle and square variants need a start image object but accept a null URL, keeping its
        // width and height.
        StartIconType.IMAGE_CIRCLE -> {
            val image = vo.startImage ?: return null
            Start.CircleImage(
                image = image.url?.let { RemoteImage(it) },
                width = image.width,
                height = image.height
            )
        }
        StartIconType.IMAGE_SQUARE -> {
            val image = vo.startImage ?: return null
            Start.SquareImage(
                image = image.url?.let { RemoteImage(it) },
                width = image.width,
                height = image.height
            )
        }
    }
}

// ── End ──────────────────────────────────────────────────────────────────────

private fun resolveEnd(vo: MessageBoxVO, context: Context): End? {
    // The end button type is matched without regard to case, and any unlisted or missing type
    // gives no end element.
    return when (vo.endButtonType?.uppercase(Locale.ROOT)) {
        "CONTAINER", "OPACITY" -> {
            // The feature control picks which builder runs; both builders use the same text and
            // differ only in how they set containerStyle.
            RdsLibraryFeatureControlProvider.getFeatureControl().get(
                "RDS-5128-MSGBOX_EXT_CHANGE",
                feature = { createContainerEndButton(vo) },
                fallback = { createFallbackContainerButton(vo) }
            )
        }
        "TEXT" -> {
            // TEXT keeps the container style and TEXT_ONLY drops it; both use an empty string when
            // no button text is given.
            End.TextButton(text = vo.endButtonText ?: "", containerStyle = true)
        }
        "TEXT_ONLY" -> {
            End.TextButton(text = vo.endButtonText ?: "", containerStyle = false)
        }
        "ICON" -> {
            // The icon button is created even when no end image URL exists, in which case it has a
            // null image.
            val iconUrl = vo.endImage?.url
            End.IconButton(
                image = iconUrl?.let { RemoteImage(it) }
            )
        }
        else -> null
    }
}

private fun createContainerEndButton(messageBoxVO: MessageBoxVO): End.ContainerButton {
    // The container style turns on only when the end image URL is neither null nor empty.
    return End.ContainerButton(
        text = messageBoxVO.endButtonText ?: "",
        containerStyle = messageBoxVO.endImage?.url.isNullOrEmpty().not()
    )
}

private fun createFallbackContainerButton(messageBoxVO: MessageBoxVO): End.ContainerButton {
    return End.ContainerButton(
        text = messageBoxVO.endButtonText ?: "",
        containerStyle = false
    )
}

/**
 * disableTint takes priority and strips any tint; otherwise a tint color that parses is added, and
 * an unparseable one leaves the list unchanged.
 */
private fun List<ComponentStyle<*>>.applyImageTint(image: ImageVO?): List<ComponentStyle<*>> {
    return when {
        image?.disableTint == true -> {
            imageStyle(this) {
                clearImageTint()
            }
        }

        image?.tintColor != null -> {
            image.tintColor?.let { tintColor ->
                parseColorOrNull(tintColor)?.let { color ->
                    imageStyle(this) {
                        applyTintColor(color)
                    }
                }
            } ?: this
        }

        else -> this
    }
}

private fun ImageStyleBuilder.clearImageTint() {
    // Removes the TintColor style by its class, so a tint inherited from the base styles is
    // cleared too.
    this.removeStyle(ImageStyle.TintColor::class.java)
}

private fun ImageStyleBuilder.applyTintColor(tintColor: Int) {
    this.addTintColor(tintColor)
}

// ── Content ──────────────────────────────────────────────────────────────────

private fun resolveContent(
    vo: MessageBoxVO,
    context: Context,
    extensionServiceProvider: RdsExtensionServiceProvider
): Content {
    // A titleExpression takes priority over the plain title, and the whole resulting title is made
    // bold by a span covering its full length.
    val title = (vo.titleExpression?.let { buildRichText(it, context) } ?: vo.title)
        ?.let { SpannableStringBuilder().append(it).apply { setSpan(StyleSpan(Typeface.BOLD), 0, it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) } }
    // The body text is likewise built from textExpression when present, and uses the plain text
    // otherwise.
    val text = vo.textExpression?.let { buildRichText(it, context, extensionServiceProvider) } ?: vo.text
    val combinedText = SpannableStringBuilder().apply {
        // Title and text are joined with a newline only between them; for example, title "A" and
        // text "B" give "A\nB" with "A" bold, text alone gives "B", and neither gives an empty
        // string.
        val parts = listOfNotNull(title, text)
        parts.forEachIndexed { index, value ->
            append(value)
            if (index < parts.lastIndex) append("\n")
        }
    }
    return Content.Text(text = combinedText)
}

// ── Action handling ──────────────────────────────────────────────────────────

fun MessageBoxComponentView.bindActions(
    messageBoxVO: MessageBoxVO,
    rdsExtensionServiceProvider: RdsExtensionServiceProvider,
    onClick: (() -> Unit)? = null
) {
    // Earlier observers are removed first so that binding the same view again does not register
    // duplicate handlers.
    actionHandler.unobserve(MessageBoxAction.ClickMessageBox.INSTANCE)
    actionHandler.unobserve(MessageBoxAction.ClickEndArea.INSTANCE)
    actionHandler.unobserve(MessageBoxAction.ClickBottomArea.INSTANCE)

    // A single handler serves all three actions and captures this call's value object and
    // callback, so rebinding swaps in the new data.
    val actionHandler = { action: Action ->
        onMessageBoxAction(messageBoxVO, rdsExtensionServiceProvider, onClick, action)
    }
    this.actionHandler.observe(MessageBoxAction.ClickEndArea.INSTANCE, actionHandler)
    this.actionHandler.observe(MessageBoxAction.ClickMessageBox.INSTANCE, actionHandler)
    this.actionHandler.observe(MessageBoxAction.ClickBottomArea.INSTANCE, actionHandler)
}

private fun MessageBoxComponentView.onMessageBoxAction(
    vo: MessageBoxVO,
    extensionServiceProvider: RdsExtensionServiceProvider,
    onClick: (() -> Unit)?,
    action: Action
) {
    // Actions whose type is not a message box action are ignored.
    val messageBoxAction = action.type as? MessageBoxAction ?: return

    val (actionVO, logging) = when (messageBoxAction) {
        is MessageBoxAction.ClickEndArea -> {
            // The end area falls back to the box's main action when no end button action exists,
            // but it still logs with the end button logging.
            val endVO = vo.endButtonAction ?: vo.action
            endVO to vo.endButtonLogging
        }
        is MessageBoxAction.ClickMessageBox,
        is MessageBoxAction.ClickBottomArea -> {
            vo.action to vo.logging
        }
        else -> return
    }

    // With no action, nothing is dispatched, but the click is still tracked and logged.
    actionVO?.let {
        extensionServiceProvider
            .get(RDS_SERVICE_ACTION_HANDLE)
            .handleAction(context, it)
    }

    trackClick(logging, extensionServiceProvider)

    // The implicit click log tells the end area apart from the body and bottom areas, which share
    // one tag.
    val refer = when (messageBoxAction) {
        is MessageBoxAction.ClickEndArea -> "MESSAGE_BOX_END"
        is MessageBoxAction.ClickMessageBox,
        is MessageBoxAction.ClickBottomArea -> "MESSAGE_BOX"
        else -> "MESSAGE_BOX"
    }
    sendImplicitClickLog(this, refer)
    // The caller's callback runs last, after dispatch and both click logs.
    onClick?.invoke()
}

// ── Logging ──────────────────────────────────────────────────────────────────

fun MessageBoxComponentView.bindMessageBox(
    messageBoxVO: MessageBoxVO,
    rdsExtensionServiceProvider: RdsExtensionServiceProvider,
    onClick: (() -> Unit)? = null
) {
    // Actions are bound before exposure is tracked, and each call tracks exposure again.
    bindActions(messageBoxVO, rdsExtensionServiceProvider, onClick)
    trackLogging(messageBoxVO, rdsExtensionServiceProvider)
}

/**
 * Sends exposure for both the message box logging and the end button logging on every call.
 */
fun trackLogging(
    messageBoxVO: MessageBoxVO,
    rdsExtensionServiceProvider: RdsExtensionServiceProvider
) {
    trackExposure(messageBoxVO.logging, rdsExtensionServiceProvider)
    trackExposure(messageBoxVO.endButtonLogging, rdsExtensionServiceProvider)
}
