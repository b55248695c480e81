/*
 * Describes a popup template, with JSON field names mapped through SerializedName, and collects
 * the popup and its rich texts and buttons as loggable items.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

import com.telvilia.mobile.paybox.foundation.domain.annotation.TemplateType
import com.google.gson.annotations.SerializedName

@TemplateType("POPUP_VIEW")
internal data class PopupView(
    override val templateId: String,
    override val style: TemplateStyle? = null,
    override val isVisible: Boolean? = true,
    override val loggingInfo: List<LoggingInfo>? = null,
    val titleRichText: RichText? = null,
    val divider: Divider? = null,
    @SerializedName("contentRichTexts")
    val contentRichText: List<RichText>? = null,
    val buttons: List<Button>? = null,
    @SerializedName("closeable")
    val hasCloseButton: Boolean? = false,
    val onDismissLink: Link? = null
) : UiTemplate {

    /**
     * The popup comes first, then the title, content and button loggables in that order; null
     * parts add nothing.
     */
    override fun findLoggable(): List<Loggable> = buildList {
        // The label is needed because a plain this inside buildList refers to the list builder.
        add(this@PopupView)

        titleRichText?.let { addAll(it.findLoggable()) }
        contentRichText?.forEach { addAll(it.findLoggable()) }
        buttons?.forEach { addAll(it.findLoggable()) }
    }
}
