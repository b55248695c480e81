/*
 * Turns a ButtonVO into a ButtonState and applies it to a ButtonComponentView, together with
 * theme, font scaling and click and exposure tracking. applyButtonConfig is the shared path behind
 * showButton and showButtonWithState: it applies the theme, works out font scaling, builds the
 * state through buildButtonState, then wires clicks through observeClick. buildButtonState chooses
 * an icon or a regular button from the resolved appearance, resolves enum fields with fixed
 * fallbacks, and puts any caller state styles ahead of colour styles taken from the VO. A null VO
 * gives a state that hides the button. The last two functions rewrite only the end image styles of
 * the component's current state.
 */
@file:JvmName("ButtonUtil")

package com.telvilia.mobile.rds.openplatform.adapter

import android.content.Context
import com.telvilia.front.datamodel.common.definition.rds.parts.ButtonVO
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonAnatomy
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonState
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonStyleBuilder
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.buildButtonStyles
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.newButtonStyles
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyle
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.RemoteImage
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.updateState
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Size
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Typography
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.VisibilityOption
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageState
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageStyleBuilder
import com.telvilia.mobile.platform.rds.openplatform.component.image.imageStyle
import com.telvilia.mobile.platform.rds.openplatform.component.label.buildLabelStyles
import com.telvilia.mobile.platform.rds.service.RDS_AB_TEST_PROVIDER
import com.telvilia.mobile.platform.rds.service.RdsABTestProvider
import com.telvilia.mobile.rds.extension.OnClickListener
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.hasRegularItem
import com.telvilia.mobile.rds.extension.util.observeClick
import com.telvilia.mobile.rds.extension.util.parseColorOrNull
import com.telvilia.mobile.rds.extension.util.parseTheme
import com.telvilia.mobile.rds.foundation.RdsServiceProvider

/**
 * Applies the given button data to the view.
 * */
fun showButton(view: ButtonComponentView?, vo: ButtonVO?) {
    // No state or listener is passed, so the resolved styles come only from the VO, and the
    // logging flags keep their defaults.
    view.applyButtonConfig(vo)
}

/**
 * Applies the given button data to the view.
 * Updates with given ButtonState.
 * */
fun showButtonWithState(
    view: ButtonComponentView?,
    vo: ButtonVO?,
    state: ButtonState?,
    listener: OnClickListener?
) {
    view.applyButtonConfig(vo, state, listener)
}

/**
 * Does nothing when the receiver is null, and returns before any theme, state or click wiring.
 */
fun ButtonComponentView?.applyButtonConfig(
    vo: ButtonVO?,
    state: ButtonState? = null,
    listener: OnClickListener? = null,
    clickLogEnabled: Boolean = true,
    exposureLogEnabled: Boolean = true,
    extensionServiceProvider: RdsExtensionServiceProvider = RdsExtensionServiceProvider.getInstance(),
    logTag: String? = null,
    fontScaleOverride: Boolean = false
) {
    val view = this ?: return

    // The theme is applied only when the VO carries one, so a VO without a theme leaves the view's
    // current theme in place.
    vo?.theme?.let { theme ->
        view.applyTheme(parseTheme(theme, extensionServiceProvider))
    }

    val allowFontScale = (RdsServiceProvider.getService(RDS_AB_TEST_PROVIDER) as RdsABTestProvider)
        .shouldApplyFontScale(view.context) || fontScaleOverride || (vo?.isFontScale ?: false)

    // buildButtonState queries the same A/B provider again, so what this flag adds there is the
    // override and the VO flag.
    view.component.setState(buildButtonState(vo, view.context, state, extensionServiceProvider, allowFontScale))

    // Runs even for a null VO; in that case it gets null action and logging.
    view.observeClick(vo?.action, vo?.logging, listener, shouldTrackExposure = exposureLogEnabled, shouldTrackClick = clickLogEnabled, extensionServiceProvider = extensionServiceProvider, componentName = logTag)
}

/**
 * Returns the caller state's styles followed by the colour styles built on the given list, or just
 * the built list when state or its styles are null.
 */
private fun buildStyleList(vo: ButtonVO, list: List<ComponentStyle<*>>, state: ButtonState?): List<ComponentStyle<*>> {
    val styles = buildButtonStyles(list) { applyColors(vo, this) }
    return state?.styles?.plus(styles) ?: styles
}

/**
 * Colour strings that parseColorOrNull cannot read are skipped, so the builder keeps whatever it
 * already had for that colour.
 */
private fun applyColors(vo: ButtonVO, builder: ButtonStyleBuilder) = builder.apply {
    vo.borderColor?.let {
        parseColorOrNull(it)?.let {
            setBorderColor(it)
        }
    }
    vo.backgroundColor?.let {
        parseColorOrNull(it)?.let {
            addBackgroundColor(it)
        }
    }
}


/**
 * Holds only a GONE visibility style; buildButtonState returns it when the VO is null.
 */
fun createHiddenButtonState(): ButtonState = ButtonState(styles = newButtonStyles {
    hideButtonStyle(this)
})

private fun hideButtonStyle(builder: ButtonStyleBuilder) {
    builder.setVisibility(VisibilityOption.GONE)
}

/**
 * The string is matched exactly, without uppercasing, so "filled" fails valueOf and falls back to
 * FILLED. A null appearance becomes "", which also fails and gives FILLED.
 */
private fun resolveAppearance(vo: ButtonVO): ButtonAnatomy.Appearance {
    return try {
        ButtonAnatomy.Appearance.valueOf(vo.appearance.orEmpty())
    } catch (e: IllegalArgumentException) {
        null
    } catch (e: NullPointerException) {
        null
    } ?: ButtonAnatomy.Appearance.FILLED
}

/**
 * Uppercased before lookup, so "blue" and "BLUE" both resolve to BLUE; a null or unknown colour
 * gives BLUE as well.
 */
private fun resolveColor(vo: ButtonVO): ButtonAnatomy.Color {
    return try {
        ButtonAnatomy.Color.valueOf(vo.component?.color?.uppercase().orEmpty())
    } catch (e: IllegalArgumentException) {
        null
    } catch (e: NullPointerException) {
        null
    } ?: ButtonAnatomy.Color.BLUE
}

/**
 * Resolved like the colour: case-insensitive, with MEDIUM for a null or unknown size.
 */
private fun resolveSize(vo: ButtonVO): Size {
    return try {
        Size.valueOf(vo.component?.size?.uppercase().orEmpty())
    } catch (e: IllegalArgumentException) {
        null
    } catch (e: NullPointerException) {
        null
    } ?: Size.MEDIUM
}

fun buildButtonState(vo: ButtonVO?, context: Context, state: ButtonState?, extensionServiceProvider: RdsExtensionServiceProvider, fontScale: Boolean): ButtonState {
    // A null VO ignores the passed state entirely, including its styles.
    if (vo == null) return createHiddenButtonState()

    val hasProvider = (RdsServiceProvider.getService(RDS_AB_TEST_PROVIDER) as RdsABTestProvider)
        .shouldApplyFontScale(context)

    return with(ButtonAnatomy.Companion) {
        // Font scaling is on when the caller asks for it or the A/B provider allows it for this
        // context.
        val allowFontScale = fontScale || hasProvider

        val appearance = resolveAppearance(vo)
        // Icon buttons use only vo.image; the text, start and end images and the font-scale flag
        // are not passed to buildIconButton.
        if (isIconButton(appearance)) {
            val buttonState2 = buildIconButton(
                context,
                appearance,
                resolveSize(vo),
                resolveColor(vo),
                vo.image?.url?.let(::RemoteImage),
                !vo.disabled
            )

            // When vo.image is null, imageState becomes null instead of keeping the one from
            // buildIconButton.
            buttonState2.copy(
                imageState = vo.image?.let { imageVO ->
                    createImageState(imageVO, context, buttonState2.imageState)
                },
                styles = buildStyleList(vo, buttonState2.styles, state)
            )
        } else {
            val buttonState1 = buildButton(
                context,
                appearance,
                resolveSize(vo),
                resolveColor(vo),
                resolveLabelText(context, vo.text, vo.textExpression, extensionServiceProvider),
                vo.startImage?.url?.let(::RemoteImage),
                vo.endImage?.url?.let(::RemoteImage),
                !vo.disabled,
                allowFontScale
            )

            // Start and end image states are likewise null whenever the VO lacks the matching
            // image.
            buttonState1.copy(
                startImageState = vo.startImage?.let { imageVO ->
                    createImageState(imageVO, context, buttonState1.startImageState)
                },
                endImageState = vo.endImage?.let { imageVO ->
                    createImageState(imageVO, context, buttonState1.endImageState)
                },
                labelState = if (hasRegularItem(vo.textExpression)) {
                    // When the text expression has a regular item, REGULAR font weight is added on
                    // top of the label's existing styles; a null labelState stays null.
                    buttonState1.labelState?.run {
                        copyWithStyles(
                            buildLabelStyles(
                                buttonState1.labelState?.styles
                            ) {
                                addFontWeight(Typography.FontWeight.REGULAR) // force to regular
                            }
                        )
                    }
                } else {
                    buttonState1.labelState
                },
                styles = buildStyleList(vo, buttonState1.styles, state)
            )
        }
    }
}

/**
 * The new end-image styles start from the passed state's styles, not the current end image's. If
 * the current endImageState is null, it stays null and nothing is styled.
 */
fun ButtonComponentView.updateButtonImageStyle(state: ImageState?, styleUpdatingFunction: ImageStyleBuilder.() -> Unit) {
    component.updateState {
        it.copy(
            endImageState = it.endImageState?.copy(

                styles = imageStyle( // Place styles on current image.
                    state?.styles
                ) {
                    this.run(styleUpdatingFunction)
                }
            )
        )
    }
}

fun ButtonComponentView.updateButtonStyle(styleUpdatingFunction: ImageStyleBuilder.() -> Unit) {
    (component.state as ButtonState?)?.endImageState.let {
        updateButtonImageStyle(it, styleUpdatingFunction)
    }
}
