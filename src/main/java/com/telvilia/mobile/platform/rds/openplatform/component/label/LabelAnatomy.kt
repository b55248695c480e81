/*
 * Maps a Typography token to two fixed float sizes and writes them into a LabelStyleBuilder
 * through the applyTypography extension.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.label

import android.content.Context

internal object LabelAnatomy {

    /**
     * Both tables are when expressions without else, so any new Typography constant needs a branch
     * here and in resolveFontSize, or compilation fails.
     */
    private fun resolveLineHeight(context: Context, typography: Typography): Float {
        return when (typography) {
            Typography.Display_M -> 24f
            Typography.Display_S -> 22f
            Typography.Heading_L -> 20f
            Typography.Heading_M -> 18f
            Typography.Heading_S -> 16f
            Typography.Subheading_M -> 14f
            Typography.Subheading_S -> 13f
            Typography.Body_L -> 16f
            Typography.Body_M -> 14f
            Typography.Body_S -> 13f
            Typography.Label -> 12f
            Typography.Caption -> 11f
        }
    }

    /**
     * Example: Heading_M gives 23f here and 18f from resolveLineHeight.
     */
    private fun resolveFontSize(context: Context, typography: Typography): Float {
        return when (typography) {
            Typography.Display_M -> 30f
            Typography.Display_S -> 28f
            Typography.Heading_L -> 25f
            Typography.Heading_M -> 23f
            Typography.Heading_S -> 21f
            Typography.Subheading_M -> 19f
            Typography.Subheading_S -> 18f
            Typography.Body_L -> 21f
            Typography.Body_M -> 19f
            Typography.Body_S -> 18f
            Typography.Label -> 17f
            Typography.Caption -> 15f
        }
    }

    /**
     * This is a member extension, so it needs LabelAnatomy in scope to be called; a null
     * typography adds nothing to the builder.
     */
    fun LabelStyleBuilder.applyTypography(
        context: Context,
        typography: Typography?
    ) {
        if (typography == null) return
        addFontSize(resolveLineHeight(context, typography))
        addLineHeight(resolveFontSize(context, typography))
    }

    /**
     * Declaration order does not affect the sizes, because each constant is matched by name in
     * both tables.
     */
    enum class Typography {
        Display_M,
        Display_S,
        Heading_L,
        Heading_M,
        Heading_S,
        Subheading_M,
        Subheading_S,
        Body_L,
        Body_M,
        Body_S,
        Label,
        Caption,
    }
}
