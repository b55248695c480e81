package com.telvilia.mobile.platform.rds.openplatform.component.buttonv2

import android.content.Context
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyle
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.Image
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Dp
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Size
import com.telvilia.mobile.platform.rds.service.RDS_AB_TEST_PROVIDER
import com.telvilia.mobile.platform.rds.service.RdsABTestProvider
import com.telvilia.mobile.rds.foundation.RdsServiceProvider

/**
 * Builds ButtonState for both text-and-image buttons and icon-only buttons.
 */
internal interface ButtonAnatomy {

    /**
     * Records the appearance, size and color that produced a ButtonState.
     */
    data class HighLevelInfo(
        val appearance: Appearance,
        val size: Size,
        val color: Color
    )

    enum class Appearance {
        FILLED,
        OUTLINED,
        PLAIN,
        TEXT,
        FILLED_ICON,
        OUTLINED_ICON,
        PLAIN_ICON,
    }

    enum class Color {
        BLUE,
        BLUEGRAY
    }

    companion object {

        /**
         * Only the three *_ICON appearances count; TEXT does not.
         */
        @JvmStatic
        fun isIconButton(appearance: Appearance): Boolean {
            return appearance == Appearance.FILLED_ICON ||
                appearance == Appearance.OUTLINED_ICON ||
                appearance == Appearance.PLAIN_ICON
        }

        /**
         * JvmOverloads gives Java callers overloads for the trailing defaults. isToggleButton
         * defaults to true.
         */
        @JvmStatic
        @JvmOverloads
        fun buildButton(
            context: Context,
            appearance: Appearance,
            size: Size,
            color: Color,
            text: CharSequence?,
            startImage: Image? = null,
            endImage: Image? = null,
            isToggleButton: Boolean = true,
            isTextButton: Boolean = false
        ): ButtonState {
            // The `as` cast throws if the registered service is missing or is not an
            // RdsABTestProvider.
            val abTestProvider = RdsServiceProvider.getService(RDS_AB_TEST_PROVIDER) as RdsABTestProvider
            // The A/B test can force font scaling on regardless of the caller's choice
            val shouldApplyFontScale = abTestProvider.shouldApplyFontScale(context) || isTextButton

            // The same font-scale flag goes to both the label and the container styles. The start
            // image gets 4dp after it and the end image 2dp before it.
            return ButtonState(
                startImage = context.applyImageStyle(
                    appearance, size, color, isToggleButton,
                    startImage, marginEnd = ComponentStyle.MarginEnd(Dp(4))
                ),
                endImage = context.applyImageStyle(
                    appearance, size, color, isToggleButton,
                    endImage, ComponentStyle.MarginStart(Dp(2))
                ),
                label = createLabelState(context, appearance, size, color, isToggleButton, text, shouldApplyFontScale),
                isToggleButton = isToggleButton,
                styles = context.createStyles(appearance, size, color, applyFontScale = shouldApplyFontScale),
                highLevelInfo = HighLevelInfo(appearance, size, color)
            )
        }

        @JvmStatic
        @JvmOverloads
        fun buildIconButton(
            context: Context,
            appearance: Appearance,
            size: Size,
            color: Color,
            iconImage: Image? = null,
            isToggleButton: Boolean = true,
        ): ButtonState {
            // No label here, and no font-scale flag is passed, so createStyles uses its own
            // default.
            return ButtonState(
                iconImage = context.applyImageStyle(appearance, size, color, isToggleButton, iconImage),
                isToggleButton = isToggleButton,
                styles = context.createStyles(appearance, size, color),
                highLevelInfo = HighLevelInfo(appearance, size, color)
            )
        }
    }
}
