/*
 * Builds a single PopupView through a builder-style DSL. Callers set the optional top rich text
 * and add bottom sections through nested RichTextScope blocks. They also add call-to-action
 * buttons and a link, then call build; each call to build reads whatever the fields and lists hold
 * at that moment.
 */
package com.telvilia.mobile.paybox.ui.feature.pin

import com.telvilia.mobile.paybox.foundation.domain.model.Button
import com.telvilia.mobile.paybox.foundation.domain.model.ButtonType
import com.telvilia.mobile.paybox.foundation.domain.model.Link
import com.telvilia.mobile.paybox.foundation.domain.model.Margin
import com.telvilia.mobile.paybox.foundation.domain.model.PopupView
import com.telvilia.mobile.paybox.foundation.domain.model.RichText
import com.telvilia.mobile.paybox.foundation.domain.model.TemplateStyle
import com.telvilia.mobile.paybox.foundation.domain.model.TextInfo

@PopupDsl
internal class PopupViewScope(
    private val templateId: String,
) {
    /**
     * Only the last setRichText call is kept, because a later call overwrites an earlier one.
     */
    private var richText: RichText? = null
    private val sections = mutableListOf<RichText>()
    private val buttons = mutableListOf<Button>()
    private var cancelable: Boolean = false
    private var link: Link? = null
    
    fun addSection(
        templateId: String,
        margin: Margin = DEFAULT_MARGIN,
        block: RichTextScope.() -> Unit,
    ) {
        // Each block runs on a fresh RichTextScope, so one section's texts never mix with
        // another's, and sections keep the order of the calls.
        sections.add(RichTextScope(templateId, margin).apply(block).build())
    }
    
    fun addButton(
        templateId: String,
        text: String,
        link: Link,
        textColor: String = "#FFFFFF",
        margin: Margin = UNIFORM_MARGIN,
    ) {
        // Every button added here is a CTA, with its margin wrapped in a TemplateStyle.
        buttons.add(
            Button(
                templateId,
                style = TemplateStyle(margin = margin),
                buttonType = ButtonType.CTA,
                text = TextInfo(text, textColor),
                link = link,
            )
        )
    }
    
    fun setLink(link: Link) {
        this.link = link
    }
    
    fun setRichText(
        templateId: String,
        margin: Margin = DEFAULT_MARGIN,
        block: RichTextScope.() -> Unit,
    ) {
        richText = RichTextScope(templateId, margin).apply(block).build()
    }
    
    /**
     * Empty lists become null rather than empty lists; for example, a popup with no addButton call
     * gets buttons = null, and visible is true on every build.
     */
    fun build(): PopupView {
        return PopupView(
            templateId = templateId,
            visible = true,
            richText = richText,
            bottomSections = sections.takeIf { it.isNotEmpty() },
            buttons = buttons.takeIf { it.isNotEmpty() },
            cancelable = cancelable,
            link = link,
        )
    }
    
    private companion object {
        private val DEFAULT_MARGIN = Margin(20, 20, 16)
        private val UNIFORM_MARGIN = Margin(20, 20, 20, 20)
    }
}
