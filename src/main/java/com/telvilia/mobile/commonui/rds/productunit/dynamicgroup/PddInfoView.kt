/*
 * Renders a delivery icon followed by styled text runs as rich text inside a TextView.
 * updateContent centres the content vertically and builds an item list: one image item, then a
 * spacing item and a text item for each text attribute. It hands that list to bindTextView with
 * text fallback enabled. The max-lines cap applies only when the "MLP-2082-pdd" toggle is off,
 * while ellipsizing is applied on every call.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO as ImageVO2
import com.telvilia.front.datamodel.common.definition.rds.elements.TextVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsImageRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.front.datamodel.common.definition.rds.misc.SpacingRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.SpacingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.rds.extension.bindTextView
import com.telvilia.mobile.rds.extension.richtext.RichTextItemType

class PddInfoView(context: Context) : AppCompatTextView(context) {

    private fun isPddTextFeatureEnabled(): Boolean {
        return FeatureControl.runFeature(
            "MLP-2082-pdd",
            { true },
            { false }
        ) as Boolean
    }

    /**
     * The spacing is inserted before every text item, including the first, so it also separates
     * the icon from the first text.
     */
    fun updateContent(
        icon: ImageVO?,
        items: List<TextAttributeVO>?,
        spacing: Int = 4,
        maxLinesCount: Int,
        ellipse: TextUtils.TruncateAt = TextUtils.TruncateAt.END
    ) {
        gravity = Gravity.CENTER_VERTICAL
        applyRichText(this, icon, items, spacing)

        // When the toggle is on, any max-lines value set earlier on this view is left untouched.
        if (isPddTextFeatureEnabled().not()) {
            setMaxLines(maxLinesCount)
        }

        setEllipsize(ellipse)
    }

    @Suppress("UNCHECKED_CAST")
    private fun applyRichText(
        view: TextView,
        icon: ImageVO?,
        items: List<TextAttributeVO>?,
        spacing: Int
    ) {
        // The list is typed Any because it mixes image, spacing and text item types.
        val richTextItems = mutableListOf<Any>()

        // The image item is always added first, even when icon is null; its url and tintColor are
        // then null.
        richTextItems.add(
            RdsImageRichTextItemVO(
                type = RichTextItemType.RDS_IMAGE.typeString,
                image = ImageVO2().apply {
                    url = icon?.url
                    tintColor = icon?.tintColor
                    // Only positive values override the defaults
                    icon?.width?.takeIf { it > 0 }?.let { width = it }

                    icon?.height?.takeIf { it > 0 }?.let { height = it }

                    // An alpha of zero or below keeps the default.
                    icon?.alpha?.takeIf { it > 0 }?.let { alpha = it }
                }
            )
        )

        // For example, two attributes produce five entries: image, spacing, text, spacing, text. A
        // null or empty list leaves only the image.
        items?.takeIf { it.isNotEmpty() }?.forEach {
            with(richTextItems) {
                add(
                    with(SpacingRichTextItemVO("RDS_SPACING", SpacingVO().apply { size = spacing })) {
                        this
                    }
                )

                add(
                    with(RdsTextRichTextItemVO(RichTextItemType.RDS_TEXT.typeString, TextVO().apply {
                        text = it.text
                        textColor = it.color
                        size = it.size
                        // A null isBold is treated as regular.
                        fontWeight = if (it.isBold == true) "BOLD" else "REGULAR"
                    })) {
                        this
                    }
                )
            }
        }

        // The unchecked cast only satisfies the constructor's generic parameter; each element
        // keeps its own runtime type.
        view.bindTextView(RdsTextViewVO(richTextItems as List<Nothing>), fallbackToText = true)
    }
}
