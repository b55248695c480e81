/*
 * Top-level helpers that decide visibility and map icons, text info and plain strings into
 * rich-text models.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

/**
 * Otherwise true if any type matches matchArg. For example, two types where only the second
 * matches give true.
 */
fun shouldShow(expandableTypes: List<ExpandableType>?, matchArg: Boolean): Boolean {
    // A missing or empty condition list means the item is always shown
    return if (expandableTypes.isNullOrEmpty()) true else expandableTypes.any { type -> type.match(matchArg) }
}

fun Icon.toRichTextIcon() = RichTextIcon(
    icon2xUrl = this.icon2xUrl,
    icon3xUrl = this.icon3xUrl,
    size = this.size,
    link = this.link,
    condition = this.condition,
    style = this.style,
    loggingInfo = this.loggingInfo
)

fun TextInfo.toRichTextText() = RichTextText(
    text = this.text,
    textColor = this.textColor
)

fun String.toText() = TextInfo(
    text = this
)
