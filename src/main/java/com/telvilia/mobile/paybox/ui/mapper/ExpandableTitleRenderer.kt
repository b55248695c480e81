/*
 * Renders a section's title as a GroupTitle whose arrow rotation and click behaviour depend on
 * which section is currently expanding. Style, enablement and radio flags come from SectionTitle,
 * with defaults when absent. Taps, impressions and links are forwarded to onEvent as MainEvent
 * values. A title tap first sends a selection event, then a click log for the title.
 */
package com.telvilia.mobile.paybox.ui.mapper

import androidx.compose.runtime.Composable
import com.telvilia.mobile.paybox.foundation.PayboxClient
import com.telvilia.mobile.paybox.foundation.domain.extensions.getClickLoggingInfo
import com.telvilia.mobile.paybox.foundation.domain.model.Section
import com.telvilia.mobile.paybox.foundation.domain.model.SectionTitle
import com.telvilia.mobile.paybox.ui.components.GroupTitle
import com.telvilia.mobile.paybox.ui.feature.main.MainEvent
import com.telvilia.mobile.paybox.ui.theme.DefaultColor
import com.telvilia.mobile.paybox.ui.util.toColorOrNull

@Composable
internal fun ExpandableTitleRenderer(
    sectionTitle: SectionTitle,
    section: Section,
    expandingId: String?,
    onEvent: (MainEvent) -> Unit
) {
    // isRotate is true only when expandingId matches this sectionId. A null isEnabled counts as
    // enabled, while a null showRadioButton hides the radio button. A tap passes true to
    // SelectSection when this section is not the expanding one, and false when it already is, e.g.
    // expandingId "a" on section "a".
    GroupTitle(
        title = sectionTitle.resolveRichText(),
        subTitle = sectionTitle.subText,
        backgroundColor = sectionTitle.style?.backgroundColor?.toColorOrNull()
            ?: DefaultColor.background,
        isRotate = expandingId == section.sectionId,
        isEnable = sectionTitle.isEnabled != false,
        showRadioButton = sectionTitle.showRadioButton == true,
        trailingButton = sectionTitle.trailingButton,
        trailingIcon = sectionTitle.trailingIcon,
        badge = sectionTitle.badge,
        trailingRichText = if (PayboxClient.config.abTest.isCardRegistrationUsabilityEnabled) {
            // Trailing rich text is shown only while the card registration usability A/B flag in
            // PayboxClient.config is on.
            sectionTitle.trailingRichText
        } else {
            // With the flag off, the trailing text is dropped even if the model sets it.
            null
        },
        onImpressionLog = { onEvent(MainEvent.SendImpressionLog(it)) },
        onClickLog = { onEvent(MainEvent.SendClickLog(it)) },
        onClickLink = { onEvent(MainEvent.HandleLink(it)) },
        onClick = {
            onEvent(MainEvent.SelectSection(section, expandingId != section.sectionId))
            onEvent(MainEvent.SendClickLog(sectionTitle.getClickLoggingInfo()))
        },
        onEvent = onEvent,
    )
}
