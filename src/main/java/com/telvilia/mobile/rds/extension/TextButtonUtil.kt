/*
 * Binds a TextButtonVO data model onto a TextButton view. With no model, or with no text when
 * empty handling is on, it hides the button; otherwise it shows it and applies the size style,
 * font scaling, theme, rich text, enabled/completed state, start and end images, click action, and
 * a feature-gated font weight adjustment, in that order. bindTextButton just calls
 * bindTextButtonWithOptions with the defaults. The model is stored as a view tag before the images
 * are bound, and the image callbacks compare against that tag to spot a later rebind.
 */
package com.telvilia.mobile.rds.extension

import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TextButtonVO
import com.telvilia.mobile.platform.rds.service.RDS_AB_TEST_PROVIDER
import com.telvilia.mobile.rds.extension.richtext.CustomRichTextItemProcessorManager
import com.telvilia.mobile.rds.extension.richtext.EmptyDrawable
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_FEATURE_CONTROL
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_LOGGER
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.applyImage
import com.telvilia.mobile.rds.extension.util.applyRichText
import com.telvilia.mobile.rds.extension.util.bindClickAction
import com.telvilia.mobile.rds.extension.util.getTintColorStateList
import com.telvilia.mobile.rds.extension.util.parseTheme
import com.telvilia.mobile.rds.foundation.RdsServiceProvider
import com.telvilia.mobile.rds.parts.RdsFontWeight
import com.telvilia.mobile.rds.parts.TextButton
import com.telvilia.mobile.rds.parts.util.setFontWeight
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

object TextButtonUtil {
    /**
     * Binds TextButtonVO to TextButton with optional parameters.
     * Core conversion function: handles all tag checking and state management
     *
     * @param textButton TextButton view instance
     * @param textButtonVO Data model (can be null for empty state)
     * @param handleEmpty Whether to apply gone state when text is empty
     * @param textButtonActionListener Custom click listener
     * @param customRichTextItemProcessorManager Custom RichText processor manager
     * @param applyFontScale Whether to force font scale
     */
    @JvmStatic
    fun bindTextButtonWithOptions(
        textButton: TextButton?,
        textButtonVO: TextButtonVO?,
        handleEmpty: Boolean = true,
        textButtonActionListener: OnClickListener? = null,
        customRichTextItemProcessorManager: CustomRichTextItemProcessorManager? = null,
        extensionProvider: RdsExtensionServiceProvider = RdsExtensionServiceProvider.getInstance(),
        applyFontScale: Boolean = false,
    ) {
        // A null view makes the whole call a no-op, so Java callers can pass an unresolved view
        // without checking it first.
        if (textButton == null) return

        if (textButtonVO == null) {
            // A null model always hides the button, even when handleEmpty is false.
            textButton.setGone()
            return
        }

        // Check if text is empty when handleEmpty is true
        if (handleEmpty) {
            // The button counts as having text if either the plain text or the rich text item list
            // is non-empty. For example, text "" with an empty textExpression hides the button,
            // while text null with one rich item keeps it. When handleEmpty is false, an empty
            // button stays visible.
            val hasText = !textButtonVO.text.isNullOrEmpty() || textButtonVO.textExpression?.isNotEmpty() == true
            if (!hasText) {
                textButton.setGone()
                return
            }
        }

        // This must come before bindContentAndImages. The isStaleTag lambdas there compare the
        // current tag with this model, so binding the view to a different model later makes them
        // report stale.
        textButton.setTag(R.id.fill_text_button_extension, textButtonVO)
        textButton.setVisible()

        applyComponentStyle(textButton, textButtonVO.component, extensionProvider)
        val rdsABTestProvider = RdsServiceProvider.getService(RDS_AB_TEST_PROVIDER)
        // Any one of the three sources turns font scaling on. Nothing here sets it back to false,
        // so a reused view keeps scaling from an earlier bind.
        if (rdsABTestProvider.shouldApplyFontScale(textButton.context) || applyFontScale || textButtonVO.isFontScale) {
            textButton.isFontScale = true
        }

        textButtonVO.theme?.let {
            textButton.applyTheme(
                it.parseTheme(extensionProvider)
            )
        }
        bindContentAndImages(textButton, textButtonVO, handleEmpty, customRichTextItemProcessorManager, extensionProvider)
        textButton.bindClickAction(
            vo = textButtonVO.action,
            trackingData = textButtonVO.logging,
            listener = textButtonActionListener,
            extensionServiceProvider = extensionProvider
        )

        // This is set on every bind, after the content and click action are applied.
        textButton.isUseTextColorAsIconTintColor = true
        // The weight adjustment runs only through the feature control check keyed by this flag. It
        // comes last so the typeface it inspects already reflects the theme and rich text.
        extensionProvider.get(RDS_SERVICE_FEATURE_CONTROL).run("RDS-3132") {
            applyRegularWeightIfBold(textButton, textButtonVO)
        }
    }

    /**
     * Binds TextButtonVO to TextButton with default settings.
     * Core conversion function: handles all tag checking and state management
     *
     * @param textButton TextButton view instance
     * @param textButtonVO Data model (can be null for empty state)
     */
    @JvmStatic
    fun bindTextButton(
        textButton: TextButton?,
        textButtonVO: TextButtonVO?
    ) = bindTextButtonWithOptions(textButton, textButtonVO)

    /**
     * The font changes only when the current typeface is bold and at least one
     * RdsTextRichTextItemVO asks for "REGULAR". Rich items of other types are ignored, and a null
     * textExpression leaves the weight unchanged.
     */
    private fun applyRegularWeightIfBold(button: TextButton, vo: TextButtonVO) {
        val isBold = button.typeface?.isBold == true
        if (isBold) {
            if (vo.textExpression?.any { (it as? RdsTextRichTextItemVO)?.data?.fontWeight == "REGULAR" } == true) {
                button.setFontWeight(RdsFontWeight.REGULAR)
            }
        }
    }

    private fun bindContentAndImages(
        textButton: TextButton,
        textButtonVO: TextButtonVO,
        handleEmpty: Boolean,
        customRichTextItemProcessorManager: CustomRichTextItemProcessorManager?,
        extensionProvider: RdsExtensionServiceProvider
    ) {
        val context = textButton.context

        // Apply rich text content with library defaults
        applyRichText(
            context = context,
            text = textButtonVO.text,
            richTextItems = textButtonVO.textExpression,
            customRichTextItemProcessorManager = customRichTextItemProcessorManager,
            capturer = RichTextContainerTextButtonAdapter(textButton, handleEmpty),
            extensionServiceProvider = extensionProvider
        )

        // Apply disabled and completed states
        textButton.isEnabled = !textButtonVO.disabled
        // Enabled is the inverse of the model's disabled flag, so a model without that flag set
        // leaves the button enabled.
        textButton.isCompleted = textButtonVO.completed

        // Apply start image
        textButton.applyImage(
            imageVO = textButtonVO.startImage,
            isStaleTag = { textButton.getTag(R.id.fill_text_button_extension) != textButtonVO },
            applyIcon = { drawable ->
                if (drawable !is EmptyDrawable) {
                    // The model's tint is applied only for a real drawable. An EmptyDrawable is
                    // still assigned as the icon but keeps the previous tint. Through clearIcon,
                    // the icon is removed only when handleEmpty is true; otherwise an icon from an
                    // earlier bind stays.
                    textButtonVO.startImage?.getTintColorStateList()?.let {
                        textButton.startIconTintColor = it
                    }
                }
                textButton.startIcon = drawable
            },
            clearIcon = { if (handleEmpty) textButton.startIcon = null },
            extensionProvider = extensionProvider
        )

        // Apply end image
        textButton.applyImage(
            imageVO = textButtonVO.endImage,
            isStaleTag = { textButton.getTag(R.id.fill_text_button_extension) != textButtonVO },
            applyIcon = { drawable ->
                if (drawable !is EmptyDrawable) {
                    // The end image follows the same tint rule as the start image, using the end
                    // image's own tint.
                    textButtonVO.endImage?.getTintColorStateList()?.let {
                        textButton.endIconTintColor = it
                    }
                }
                textButton.endIcon = drawable
            },
            clearIcon = { if (handleEmpty) textButton.endIcon = null },
            extensionProvider = extensionProvider
        )
    }

    private fun applyComponentStyle(
        textButton: TextButton,
        component: ComponentVO?,
        extensionProvider: RdsExtensionServiceProvider
    ) {
        // A null component or size skips styling and keeps the button's current style.
        component?.size?.let { size ->
            try {
                // valueOf needs the exact enum constant name, including case. Any other string
                // throws IllegalArgumentException.
                val textButtonStyle = TextButton.Style.valueOf(size)
                textButton.style = textButtonStyle
            } catch (e: IllegalArgumentException) {
                // An unknown size is only logged. The existing style stays and binding goes on.
                extensionProvider.get(RDS_SERVICE_LOGGER).log("RdsTag", "No Predefined Style found for TextButton: $size")
            }
        }
    }

}
