/*
 * Renders one server-driven UiTemplate in Compose by matching its runtime type and handing it to
 * the matching render function or shared component. Callers pass the owning Section, a selection
 * flag and an optional key, and each renderer takes only the subset it needs. Every user
 * interaction is forwarded upward through the single untyped onEvent callback, so the caller
 * decides what each event means.
 */
package com.telvilia.mobile.paybox.ui.feature.main

import androidx.compose.runtime.Composable
import com.telvilia.mobile.paybox.foundation.domain.model.ActionBox
import com.telvilia.mobile.paybox.foundation.domain.model.ActionListItem
import com.telvilia.mobile.paybox.foundation.domain.model.Button
import com.telvilia.mobile.paybox.foundation.domain.model.CheckListItem
import com.telvilia.mobile.paybox.foundation.domain.model.CheckTextItem
import com.telvilia.mobile.paybox.foundation.domain.model.Divider
import com.telvilia.mobile.paybox.foundation.domain.model.DropdownInfo
import com.telvilia.mobile.paybox.foundation.domain.model.MessageBox
import com.telvilia.mobile.paybox.foundation.domain.model.RichText
import com.telvilia.mobile.paybox.foundation.domain.model.RichTextGroup
import com.telvilia.mobile.paybox.foundation.domain.model.Section
import com.telvilia.mobile.paybox.foundation.domain.model.SectionTitle
import com.telvilia.mobile.paybox.foundation.domain.model.UiTemplate
import com.telvilia.mobile.paybox.ui.components.DefaultRichText
import com.telvilia.mobile.paybox.foundation.domain.model.RichTextGroup
import com.telvilia.mobile.paybox.ui.mapper.CheckImageItemRenderer
import com.telvilia.mobile.paybox.ui.mapper.renderActionBox
import com.telvilia.mobile.paybox.ui.mapper.renderActionListItem
import com.telvilia.mobile.paybox.ui.mapper.renderButton
import com.telvilia.mobile.paybox.ui.mapper.renderCheckTextItem
import com.telvilia.mobile.paybox.ui.mapper.renderDropdownInfo
import com.telvilia.mobile.paybox.ui.mapper.renderExpandableTitle
import com.telvilia.mobile.paybox.ui.mapper.renderHorizontalDivider
import com.telvilia.mobile.paybox.ui.mapper.renderMessageBox

@Composable
internal fun RenderTemplate(
    template: UiTemplate,
    isSelected: Boolean,
    section: Section,
    key: String?,
    onEvent: (Any) -> Unit,
) {
    // The first matching branch wins. Any template type not listed falls to else and emits no UI,
    // so a new UiTemplate subtype stays invisible until a branch is added here.
    when (template) {
        is MessageBox -> renderMessageBox(template, onEvent)
        is ActionBox -> renderActionBox(template, onEvent)
        is ActionListItem -> renderActionListItem(template, onEvent)
        is CheckTextItem -> renderCheckTextItem(template, isSelected, section, onEvent)
        is CheckListItem -> {
            // List items with images go to a composable with named parameters. isSelected is
            // handed over as isDefaultSelected and the key as dependencyKey; only this branch and
            // SectionTitle receive the key.
            CheckImageItemRenderer(
                itemData = template,
                isDefaultSelected = isSelected,
                section = section,
                dependencyKey = key,
                onItemClick = onEvent
            )
        }
        is Button -> renderButton(template, template.isEnabled, section, onEvent)
        is Divider -> renderHorizontalDivider(template)
        is DropdownInfo -> renderDropdownInfo(template, section, onEvent)
        is SectionTitle -> renderExpandableTitle(template, section, key, onEvent)
        is RichText -> {
            // Plain rich text needs no section, key or selection state, only the event callback.
            DefaultRichText(template, onEvent = onEvent)
        }
        is RichTextGroup -> {
            RichTextGroup(template = template, onEvent = onEvent)
        }
        else -> {Unit}
    }
}
