/*
 * Builds an optional negative button and an optional positive button from mutable settings and
 * places them into a LinearLayout that the caller supplies. populateButtonLayout clears that
 * layout and sets its orientation. It then calls createPositiveButton and createNegativeButton,
 * and each returns null when its text is empty. Both creators read the shared buttonOrientation
 * through applyFillLayoutParams or applyWrapLayoutParams, so the orientation in force during
 * populateButtonLayout decides widths and margins. A horizontal row puts the negative button
 * first, a vertical stack puts the positive button on top, and the layout is set to GONE when
 * neither button exists.
 */
package com.telvilia.mobile.rds.units.buttonLayout

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.TextButton
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getDimensionPixelSizeSafely
import com.telvilia.mobile.rds.units.R

/**
 * Every property is read only while populateButtonLayout runs, so later changes take effect on the
 * next call. A null theme means applyTheme is never called on the created buttons.
 */
class FooterButtonGenerator(
    var positiveButtonText: CharSequence = "",
    var positiveButtonStyle: PositiveButtonStyle = PositiveButtonStyle.FILL_BLUE,
    var negativeButtonText: CharSequence = "",
    var negativeButtonStyle: NegativeButtonStyle = NegativeButtonStyle.OUTLINE_BLUE,
    var buttonOrientation: ButtonLayoutOrientation = ButtonLayoutOrientation.HORIZONTAL,
    var theme: Theme? = null,
) {
    /**
     * In a row, a width of 0 with weight 1 makes fill-style buttons share the leftover width
     * equally, so two such buttons each get half. When stacked, they span the full parent width
     * instead.
     */
    private fun applyFillLayoutParams(params: LinearLayout.LayoutParams) {
        if (buttonOrientation == ButtonLayoutOrientation.HORIZONTAL) {
            params.width = 0
            params.weight = 1.0f
        } else {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    /**
     * Text buttons size to their content in a row but still span the full width when stacked. This
     * method changes only the width.
     */
    private fun applyWrapLayoutParams(params: LinearLayout.LayoutParams) {
        params.width = if (buttonOrientation == ButtonLayoutOrientation.HORIZONTAL) {
            ViewGroup.LayoutParams.WRAP_CONTENT; }
        else {
            ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }

    /**
     * Returns null for empty negative text. Otherwise it returns one of four container styles or a
     * medium text button, which is why the return type is View?.
     */
    private fun createNegativeButton(context: Context): View? {
        val button: View? = if (negativeButtonText.isNotEmpty()) {
            when (negativeButtonStyle) {
                NegativeButtonStyle.OUTLINE_BLUE -> {
                    ContainerButton.create(context, ContainerButton.Style.OUTLINE_BLUE_XLARGE)
                        .also { theme?.let { theme -> it.applyTheme(theme) } }
                        .also {
                            // Wrapping the button's params as LinearLayout.LayoutParams gives the
                            // width, weight and margin fields that populateButtonLayout later
                            // casts to and edits.
                            val layoutParams =
                                LinearLayout.LayoutParams(it.layoutParams).also { params ->
                                    applyFillLayoutParams(params)
                                }
                            it.layoutParams = layoutParams
                        }
                }

                NegativeButtonStyle.OUTLINE_GRAY -> {
                    ContainerButton.create(context, ContainerButton.Style.OUTLINE_BLUE_GRAY_XLARGE)
                        .also { theme?.let { theme -> it.applyTheme(theme) } }
                        .also {
                            val layoutParams =
                                LinearLayout.LayoutParams(it.layoutParams).also { params ->
                                    applyFillLayoutParams(params)
                                }
                            it.layoutParams = layoutParams
                        }
                }

                NegativeButtonStyle.TINT_BLUE -> {
                    ContainerButton.create(context, ContainerButton.Style.TINT_BLUE_XLARGE)
                        .also { theme?.let { theme -> it.applyTheme(theme) } }
                        .also {
                            val layoutParams =
                                LinearLayout.LayoutParams(it.layoutParams).also { params ->
                                    applyFillLayoutParams(params)
                                }
                            it.layoutParams = layoutParams
                        }
                }

                NegativeButtonStyle.TINT_GRAY -> {
                    ContainerButton.create(context, ContainerButton.Style.TINT_BLUE_GRAY_XLARGE)
                        .also { theme?.let { theme -> it.applyTheme(theme) } }
                        .also {
                            val layoutParams =
                                LinearLayout.LayoutParams(it.layoutParams).also { params ->
                                    applyFillLayoutParams(params)
                                }
                            it.layoutParams = layoutParams
                        }
                }

                NegativeButtonStyle.TEXT_BUTTON -> {
                    TextButton.create(context, TextButton.Style.MEDIUM)
                        .also { theme?.let { theme -> it.applyTheme(theme) } }
                        .also {
                            // Unlike the container branches, this one handles a button with no
                            // params yet by starting from wrap_content on both axes before
                            // applying the orientation rule.
                            val layoutParams = if (it.layoutParams == null)
                                LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                ).also { params -> applyWrapLayoutParams(params) }
                            else
                                LinearLayout.LayoutParams(it.layoutParams).also { params ->
                                    applyWrapLayoutParams(
                                        params
                                    )
                                }
                            it.layoutParams = layoutParams
                            // A floor of 64dp, converted to rounded pixels for this context's
                            // density, keeps a short label from shrinking the button below that
                            // width.
                            it.minWidth = dpToPxRounded(context, 64)
                        }
                }
            }
        } else {
            null
        }.also {
            // Text is set last, after theme and params. The type check is needed because the two
            // button kinds are separate classes, and a null result matches neither branch.
            when (it) {
                is ContainerButton -> {
                    it.text = negativeButtonText
                }

                is TextButton -> {
                    it.text = negativeButtonText
                }
            }
        }
        return button
    }

    /**
     * Follows the same path as the negative creator, but every style yields a ContainerButton.
     * That lets the params and text step be shared after the when, and the theme is applied before
     * the params are replaced.
     */
    private fun createPositiveButton(context: Context): ContainerButton? {
        val button: ContainerButton? = if (positiveButtonText.isNotEmpty()) {
            when (positiveButtonStyle) {
                PositiveButtonStyle.FILL_BLUE ->
                    ContainerButton.create(context, ContainerButton.Style.FILL_BLUE_XLARGE)

                PositiveButtonStyle.OUTLINE_BLUE ->
                    ContainerButton.create(context, ContainerButton.Style.OUTLINE_BLUE_XLARGE)

                PositiveButtonStyle.OUTLINE_GRAY ->
                    ContainerButton.create(context, ContainerButton.Style.OUTLINE_BLUE_GRAY_XLARGE)

                PositiveButtonStyle.TINT_BLUE ->
                    ContainerButton.create(context, ContainerButton.Style.TINT_BLUE_XLARGE)

                PositiveButtonStyle.TINT_GRAY ->
                    ContainerButton.create(context, ContainerButton.Style.TINT_BLUE_GRAY_XLARGE)
            }.also { button -> theme?.let { button.applyTheme(it) } }
        } else {
            null
        }.also {
            it?.let {
                val layoutParams =
                    LinearLayout.LayoutParams(it.layoutParams).also { params -> applyFillLayoutParams(params) }
                it.layoutParams = layoutParams
                it.text = positiveButtonText
            }
        }
        return button
    }

    /**
     * Returns the positive button and then the negative one, either possibly null, in that fixed
     * order whatever the order they were added in. It returns an empty list when both texts are
     * empty.
     */
    fun populateButtonLayout(context: Context, buttonLayout: LinearLayout): List<View?> {
        // Clearing first makes repeated calls rebuild the layout instead of appending another pair
        // of buttons.
        buttonLayout.removeAllViews()

        // All four margins are read up front, although each orientation path uses only two of
        // them.
        val textButtonMargin =
            getDimensionPixelSizeSafely(context, R.dimen.rds_popup_double_horizontal_button_with_text_button_margin)
        val buttonMargin = getDimensionPixelSizeSafely(context, R.dimen.rds_popup_double_horizontal_button_margin)
        val verticalButtonMargin =
            getDimensionPixelSizeSafely(context, R.dimen.rds_popup_double_vertical_button_margin)
        val verticalTextButtonMargin =
            getDimensionPixelSizeSafely(context, R.dimen.rds_popup_double_vertical_text_button_margin)

        buttonLayout.orientation = when (buttonOrientation) {
            ButtonLayoutOrientation.HORIZONTAL -> LinearLayout.HORIZONTAL
            ButtonLayoutOrientation.VERTICAL -> LinearLayout.VERTICAL
        }

        // Both buttons are created after the orientation is set, so their width rules match the
        // layout they join.
        val positiveButton = createPositiveButton(context)
        val negativeButton = createNegativeButton(context)

        // With both texts empty, GONE removes the container from layout and no views are added.
        if (negativeButton == null && positiveButton == null) {
            buttonLayout.visibility = View.GONE
            return emptyList()
        }

        when (buttonOrientation) {
            ButtonLayoutOrientation.HORIZONTAL -> {
                negativeButton?.let {
                    buttonLayout.addView(it)
                }
                positiveButton?.let {
                    // The gap is set only when a negative button was already added, so a lone
                    // positive button gets no left margin. The gap is textButtonMargin when that
                    // neighbour is a TextButton and buttonMargin otherwise.
                    if (buttonLayout.childCount > 0) {
                        (it.layoutParams as? LinearLayout.LayoutParams)?.apply {
                            leftMargin = if (negativeButton !is TextButton) buttonMargin else textButtonMargin
                        }
                    }
                    buttonLayout.addView(it)
                }
            }

            ButtonLayoutOrientation.VERTICAL -> {
                // The positive button is added first in vertical mode so it sits above the
                // negative one.
                positiveButton?.apply {
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    buttonLayout.addView(this)
                }
                negativeButton?.let {
                    if (buttonLayout.childCount > 0) {
                        (it.layoutParams as? LinearLayout.LayoutParams)?.apply {
                            // The style setting is checked here rather than the view type, and
                            // both agree because only TEXT_BUTTON produces a TextButton. A lone
                            // negative button gets no top margin.
                            topMargin = if (negativeButtonStyle == NegativeButtonStyle.TEXT_BUTTON) {
                                verticalTextButtonMargin
                            } else {
                                verticalButtonMargin
                            }
                            width = ViewGroup.LayoutParams.MATCH_PARENT
                        }
                    }
                    buttonLayout.addView(it)
                }
            }
        }
        return listOf(positiveButton, negativeButton)
    }
}
