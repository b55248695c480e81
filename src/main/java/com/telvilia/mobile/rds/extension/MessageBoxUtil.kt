/*
 * Binds a MessageBoxVO data object onto a MessageBox view. bindMessageBox hides the view when
 * there is nothing to show. Otherwise it stores the VO as a view tag, applies the predefined style
 * and an optional theme, fills the title, text, start icon and end button, and wires click
 * actions. Each icon load gets a staleness check that compares that stored tag with the VO being
 * bound, so the tag must be set before content binding starts. The bind and bindWithListeners
 * extensions are thin entry points onto bindMessageBox.
 */
@file:JvmName("MessageBoxUtil")

package com.telvilia.mobile.rds.extension

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentVO
import com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO
import com.telvilia.mobile.platform.rds.service.RDS_AB_TEST_PROVIDER
import com.telvilia.mobile.rds.extension.richtext.CustomRichTextItemProcessorManager
import com.telvilia.mobile.rds.extension.richtext.EmptyDrawable
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_FEATURE_CONTROL
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_LOGGER
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.applyRichText
import com.telvilia.mobile.rds.extension.util.bindClickAction
import com.telvilia.mobile.rds.extension.util.getTintColorStateList
import com.telvilia.mobile.rds.extension.util.loadImage
import com.telvilia.mobile.rds.extension.util.parseColorOrNull
import com.telvilia.mobile.rds.extension.util.getScaledSize
import com.telvilia.mobile.rds.extension.util.parseTheme
import com.telvilia.mobile.rds.extension.util.updateBoldFontWeights
import com.telvilia.mobile.rds.foundation.RdsLibraryFeatureControlKey
import com.telvilia.mobile.rds.foundation.RdsServiceProvider
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.TextButton
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.IconType
import com.telvilia.mobile.rds.units.MessageBox
import com.telvilia.mobile.rds.extension.richtext.applyActionAndLogging

/** Applies the predefined MessageBox style named by the component's type, color and size */
private fun applyStyle(messageBox: MessageBox, component: ComponentVO?, provider: RdsExtensionServiceProvider) {
    // A null component leaves the view's current style untouched.
    if (component == null) {
        return
    }

    // The three fields are joined with underscores, e.g. type A, color B, size C give "A_B_C",
    // which must match a MessageBox.Style constant name exactly, case included.
    val rdsStyleName = "${component.type}_${component.color}_${component.size}"

    try {
        // Enum valueOf throws IllegalArgumentException for an unknown name; catching it means an
        // unmatched combination only logs and keeps the previous style.
        messageBox.applyStyle(MessageBox.Style.valueOf(rdsStyleName))
    } catch (ex: IllegalArgumentException) {
        val logger = provider.get(RDS_SERVICE_LOGGER)
        logger.log("RdsTag", "No Predefined Style found for MessageBox: $rdsStyleName")
    }
}

/**
 * findViewById returns null when the inflated layout lacks this id, so callers reach both views
 * through safe calls.
 */
val MessageBox.titleView: TextView?
    get() = findViewById<TextView>(R.id.title_view)

val MessageBox.textView: TextView?
    get() = findViewById<TextView>(R.id.text_view)

/**
 * Uses every default of bindMessageBox: visibility is managed, no listeners, and the shared
 * service provider instance.
 */
fun MessageBox?.bind(messageBoxVO: MessageBoxVO?) {
    bindMessageBox(this, messageBoxVO)
}

/**
 * Bind MessageBox with logging and listeners
 */
fun MessageBox?.bindWithListeners(
    messageBoxVO: MessageBoxVO?,
    isVisibilityTarget: Boolean,
    startIconListener: View.OnClickListener?,
    endButtonListener: View.OnClickListener?
) {
    // Passes the caller's visibility flag and both listeners, leaving rich text and service
    // provider at their defaults.
    bindMessageBox(this, messageBoxVO, isVisibilityTarget, startIconListener, endButtonListener)
}

/**
 * Common MessageBox bind method
 */
fun bindMessageBox(
    target: MessageBox?,
    vo: MessageBoxVO?,
    isVisibilityTarget: Boolean = true,
    startIconListener: View.OnClickListener? = null,
    endButtonListener: View.OnClickListener? = null,
    richTextItemProcessorManager: CustomRichTextItemProcessorManager? = null,
    extensionServiceProvider: RdsExtensionServiceProvider = RdsExtensionServiceProvider.getInstance(),
    messageBoxRichTextEnabled: Boolean = true,
    textClickListener: RichTextItemClickListener? = null
) {
    // A null target makes the whole call a no-op.
    if (target == null) {
        return
    }

    // A null VO hides the view whatever isVisibilityTarget says.
    if (vo == null) {
        target.setGone()
        return
    }

    val text = vo.text
    val textExpression = vo.textExpression
    // A field counts as present when it is non-null and non-empty, and either the plain value or
    // the expression is enough.
    val hasText = (text?.isNotEmpty() ?: false) || (textExpression?.isNotEmpty() ?: false)

    val title = vo.title
    val titleExpression = vo.titleExpression
    val hasTitle = (title?.isNotEmpty() ?: false) || (titleExpression?.isNotEmpty() ?: false)

    // With isVisibilityTarget false the box is still shown and bound even when it has neither
    // title nor text.
    if (isVisibilityTarget && hasText.not() && hasTitle.not()) {
        target.setGone()
        return
    }

    val featureControlService = extensionServiceProvider.get(RDS_SERVICE_FEATURE_CONTROL)

    // RDS-3524: 박스의 액션과 로깅을 titleExpression/textExpression에 적용
    featureControlService.run("RDS-3524") {
        // This must run before bindContent so the expressions already carry the box action and
        // logging when rich text is applied.
        applyActionToExpressions(vo)
    }

    // The tag stores the VO being bound; rebinding the same view with another VO replaces it,
    // which is what the image stale checks detect.
    target.setTag(49372392, vo)
    target.setVisible()

    // The style is applied before the theme, so a theme set by the gated step below lands on top
    // of it.
    applyStyle(target, vo.component, extensionServiceProvider)

    featureControlService.run(RdsLibraryFeatureControlKey.APPLY_THEME_FOR_LEGACY_MESSAGEBOX.featureId) {
        applyTheme(vo, extensionServiceProvider, target)
    }

    bindContent(target, vo, isVisibilityTarget, endButtonListener, richTextItemProcessorManager, extensionServiceProvider, textClickListener = textClickListener, messageBoxRichTextEnabled = messageBoxRichTextEnabled)
    // The start icon listener is adapted to the two-argument OnClickListener form that calls the
    // view listener and returns false.
    target.bindClickAction(
        vo.action,
        vo.logging,
        startIconListener?.let { listener -> OnClickListener { view, _ -> listener.onClick(view); false } },
        extensionServiceProvider = extensionServiceProvider
    )

    target.setMinWidth(0)
}

/**
 * "titleExpression" 및 "textExpression"에 박스의 액션과 로깅을 적용합니다.
 */
private fun applyActionToExpressions(vo: MessageBoxVO) {
    // Without a box action nothing is copied, even if box logging is present.
    vo.action ?: return

    vo.titleExpression?.let { titleExpression ->
        titleExpression.applyActionAndLogging(
            vo.action,
            vo.logging
        )
    }
    vo.textExpression?.let { textExpression ->
        textExpression.applyActionAndLogging(
            vo.action,
            vo.logging
        )
    }
}

/**
 * A null theme leaves the current theme in place; otherwise the string is parsed through the
 * service provider first.
 */
private fun applyTheme(vo: MessageBoxVO, provider: RdsExtensionServiceProvider, target: MessageBox) {
    vo.theme?.let {
        val theme = parseTheme(it, provider)
        target.applyTheme(theme)
    }
}

private fun bindContent(
    target: MessageBox,
    vo: MessageBoxVO,
    isVisibilityTarget: Boolean = true,
    endButtonListener: View.OnClickListener? = null,
    richTextItemProcessorManager: CustomRichTextItemProcessorManager? = null,
    extensionServiceProvider: RdsExtensionServiceProvider,
    textClickListener: RichTextItemClickListener? = null,
    clickListener: View.OnClickListener? = null,
    messageBoxRichTextEnabled: Boolean = true
) {
    // The presence flags are recomputed here with the same rule as in bindMessageBox, because only
    // the VO is passed in.
    val title = vo.title
    val titleExpression = vo.titleExpression
    val hasTitle = (title?.isNotEmpty() ?: false) || (titleExpression?.isNotEmpty() ?: false)

    val text = vo.text
    val textExpression = vo.textExpression
    val hasText = (text?.isNotEmpty() ?: false) || (textExpression?.isNotEmpty() ?: false)

    // RichText 적용
    if (hasTitle) {
        // Bold weights are adjusted only when a non-empty title expression exists; text gets no
        // such step.
        if (titleExpression?.isNotEmpty() == true) {
            target.titleView?.updateBoldFontWeights(vo.titleExpression)
        }

        // Only the title receives textClickListener; the text call below passes none.
        applyRichText(
            target.context,
            vo.title,
            vo.titleExpression,
            customRichTextItemProcessorManager = richTextItemProcessorManager,
            capturer = MessageBoxTitleAdapter(target, isVisibilityTarget),
            richTextItemClickListener = textClickListener,
            extensionServiceProvider = extensionServiceProvider
        )
    }

    // Set after applyRichText, so the final visibility follows the presence flag alone.
    target.titleView?.visibility = if (hasTitle) View.VISIBLE else View.GONE

    // RichText 적용
    if (hasText) {
        applyRichText(
            target.context,
            vo.text,
            vo.textExpression,
            customRichTextItemProcessorManager = richTextItemProcessorManager,
            capturer = MessageBoxTextAdapter(target, isVisibilityTarget),
            extensionServiceProvider = extensionServiceProvider
        )
    }

    target.textView?.visibility = if (hasText) View.VISIBLE else View.GONE

    // The safe cast yields null for non-margin layout params, and then the margin is left alone.
    val layoutParams = target.titleView?.layoutParams as? ViewGroup.MarginLayoutParams
    // Worked cases: title and text give 3dp, text only gives 3dp on the hidden title, title only
    // gives 0.
    layoutParams?.bottomMargin =
        if (hasTitle.not() || hasText) target.context.dpToPxRounded(3) else 0

    bindStartIcon(target, vo, isVisibilityTarget, extensionServiceProvider)
    bindEndButton(target, vo, isVisibilityTarget, endButtonListener, extensionServiceProvider, messageBoxRichTextEnabled)
}

/**
 * The != comparison uses equals, so a VO equal to the stored one still counts as current.
 */
private fun isEndImageHolderStale(target: MessageBox, messageBoxVO: MessageBoxVO?): Boolean =
    target.getTag(49372392) != messageBoxVO

/**
 * The drawable is assigned even when it is an EmptyDrawable, but tint and size are applied only to
 * a real image.
 */
private fun onEndImageSuccess(target: MessageBox, vo: MessageBoxVO?, resource: Drawable) {
    target.endIcon = resource

    if (resource is EmptyDrawable) {
        return
    }

    vo?.endImage?.let { endImage ->
        endImage.getTintColorStateList()?.let { target.endIconTintColor = it }
    }

    // IconSize 설정
    vo?.endImage?.let { it.getScaledSize(target.context) }?.let { (width, height) ->
        target.setEndIconDimensions(width, height)
    }
}

/**
 * With isVisibilityTarget false a skipped load keeps the end icon already shown.
 */
private fun onEndImageFailed(isVisibilityTarget: Boolean, target: MessageBox) {
    if (isVisibilityTarget) {
        target.endIcon = null
    }
}

private fun setEndBodyListener(target: MessageBox, listener: View.OnClickListener?) {
    target.endButtonListener = listener
}

private fun bindStartIcon(
    target: MessageBox,
    vo: MessageBoxVO?,
    isVisibilityTarget: Boolean,
    extensionServiceProvider: RdsExtensionServiceProvider
) {
    // An unknown start image type is logged and the previous start icon type stays.
    vo?.startImageType?.let { startImageType ->

        try {
            target.startIconType = MessageBox.StartIconType.valueOf(startImageType)
        } catch (ex: IllegalArgumentException) {
            val logger = extensionServiceProvider.get(RDS_SERVICE_LOGGER)
            logger.log("RdsTag", "No Predefined icon type found for MessageBox: $startImageType")
        }
    }

    vo?.startImageBorderColor?.let {
        // An unparsable color exits only this let block, leaving the border color as it was.
        val borderColorInt = it.parseColorOrNull()?.toInt() ?: return@let
        target.startImageBorderColor = borderColorInt
    }

    // Negative widths are ignored; zero is accepted and becomes 0 px.
    vo?.startImageBorderWidth?.takeIf { it >= 0 }?.let {
        target.startImageBorderWidth = target.context.dpToPxRounded(it)
    }

    // The skip check reads the view tag when it is invoked, not when this call is made, so it
    // reflects any later rebind.
    target.loadImage(
        vo = vo?.startImage,
        skipToUpdate = { isStartImageHolderStale(target, vo) },
        onUpdateImageDrawable = { result: Drawable -> onStartImageSuccess(target, vo, result) },
        onSkip = { onStartImageFailed(isVisibilityTarget, target) },
        extensionServiceProvider = extensionServiceProvider
    )
}

/**
 * Same tag-versus-VO comparison as the end image check, applied to the start icon load.
 */
private fun isStartImageHolderStale(target: MessageBox, messageBoxVO: MessageBoxVO?): Boolean =
    target.getTag(49372392) != messageBoxVO

private fun onStartImageSuccess(target: MessageBox, vo: MessageBoxVO?, resource: Drawable) {
    target.startIcon = resource

    if (resource is EmptyDrawable) {
        return
    }

    vo?.startImage?.let { startImage ->
        startImage.getTintColorStateList()?.let { target.startIconTintColor = it }
    }

    vo?.startImage?.let { it.getScaledSize(target.context) }?.let { (width, height) ->
        target.setStartIconDimensions(width, height)
    }
}

/**
 * Mirrors onEndImageFailed: the start icon is cleared only when visibility is managed by this
 * binding.
 */
private fun onStartImageFailed(isVisibilityTarget: Boolean, target: MessageBox) {
    if (isVisibilityTarget) {
        target.startIcon = null
    }
}

private fun bindEndButton(
    target: MessageBox,
    vo: MessageBoxVO?,
    isVisibilityTarget: Boolean,
    endButtonListener: View.OnClickListener?,
    extensionServiceProvider: RdsExtensionServiceProvider,
    buttonTextRichTextEnabled: Boolean
) {

    // A null or unrecognised type leaves iconType and button text unchanged; CONTAINER and OPACITY
    // map to the same container button, and TEXT_ONLY also clears the text button's end icon.
    when (vo?.endButtonType) {

        "CONTAINER", "OPACITY" -> {

            target.iconType = IconType.CONTAINER_BUTTON
            target.buttonText = vo.endButtonText
        }

        "ICON" -> {

            target.iconType = IconType.ICON
        }

        "TEXT" -> {

            target.iconType = IconType.TEXT_BUTTON
            target.buttonText = vo.endButtonText
        }

        "TEXT_ONLY" -> {

            target.iconType = IconType.TEXT_BUTTON
            target.buttonText = vo.endButtonText
            (target.endButton as? TextButton)?.endIcon = null
        }

        else -> { }
    }

    // Font scaling is switched on but never switched off here, so a reused view keeps scaling once
    // set.
    val shouldFontScale = RdsServiceProvider.getService(RDS_AB_TEST_PROVIDER).shouldApplyFontScale(target.context)
    if (shouldFontScale) {

        // Checked after iconType is assigned above, so the branch follows the button type just
        // bound.
        when (target.endButton) {

            is ContainerButton -> {

                (target.endButton as ContainerButton).fontScale = true
            }

            is TextButton -> {

                (target.endButton as TextButton).isFontScale = true
            }

            else -> { }
        }
    }

    target.loadImage(
        vo = vo?.endImage,
        skipToUpdate = { isEndImageHolderStale(target, vo) },
        onUpdateImageDrawable = { result: Drawable -> onEndImageSuccess(target, vo, result) },
        onSkip = { onEndImageFailed(isVisibilityTarget, target) },
        extensionServiceProvider = extensionServiceProvider
    )

    // Box logging is used only when the box has an action and the end button has none; every other
    // case takes endButtonLogging, e.g. action and endButtonAction both null gives
    // endButtonLogging.
    val logging = when {
        vo?.action != null && vo.endButtonAction == null -> vo.logging
        else -> vo?.endButtonLogging
    }

    // The action falls back to the box action, and the resulting listener is routed through
    // setEndBodyListener into the MessageBox endButtonListener property.
    target.bindClickAction(
        vo = vo?.endButtonAction ?: vo?.action,
        trackingData = logging,
        listener = endButtonListener?.let { listener -> OnClickListener { view, _ -> listener.onClick(view); false } },
        customSetOnClickListener = { listener ->
            setEndBodyListener(target, listener)
        },
        extensionServiceProvider = extensionServiceProvider
    )
}
