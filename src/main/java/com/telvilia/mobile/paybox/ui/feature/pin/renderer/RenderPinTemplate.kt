/*
 * Renders one UiTemplate on the PIN screen by choosing a renderer from its concrete subtype, and
 * passes in the PIN state: the filled dot count and the checkbox states keyed by template id. Link
 * and click-log events from child renderers all go through one MainEvent handler. Impression logs
 * are sent when the template id first appears. A popup renders only while it is visible, and
 * closing it is sent out as an app link.
 */
package com.telvilia.mobile.paybox.ui.feature.pin.renderer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.telvilia.mobile.paybox.foundation.PayboxClient
import com.telvilia.mobile.paybox.foundation.domain.extensions.impressionLoggingInfos
import com.telvilia.mobile.paybox.foundation.domain.model.CheckRichTextView
import com.telvilia.mobile.paybox.foundation.domain.model.Link
import com.telvilia.mobile.paybox.foundation.domain.model.LinkType
import com.telvilia.mobile.paybox.foundation.domain.model.LoggingInfo
import com.telvilia.mobile.paybox.foundation.domain.model.MessageBox
import com.telvilia.mobile.paybox.foundation.domain.model.PinDots
import com.telvilia.mobile.paybox.foundation.domain.model.PinKeypad
import com.telvilia.mobile.paybox.foundation.domain.model.PopupView
import com.telvilia.mobile.paybox.foundation.domain.model.RichText
import com.telvilia.mobile.paybox.foundation.domain.model.UiTemplate
import com.telvilia.mobile.paybox.ui.components.renderDefaultRichText
import com.telvilia.mobile.paybox.ui.feature.main.MainEvent
import com.telvilia.mobile.paybox.ui.mapper.renderMessageBox

@Composable
fun RenderPinTemplate(
    template: UiTemplate,
    filledCount: Int,
    checkboxStates: Map<String, Boolean>,
    onLinkClicked: (Link) -> Unit,
    onKeypadCellTapped: (KeypadCell) -> Unit,
    onCheckChanged: (CheckRichTextView, Boolean) -> Unit,
    onImpressionLog: (List<LoggingInfo>) -> Unit = {},
    onClickLog: (List<LoggingInfo>) -> Unit = {},
    modifier: Modifier = Modifier,
) {
    // Keyed on the two callbacks, so child renderers keep the same lambda across recompositions
    // until one of those callbacks changes.
    val handleEvent = remember(onLinkClicked, onClickLog) {
        { event: MainEvent ->
            when (event) {
                is MainEvent.HandleLink -> onLinkClicked(event.link)
                is MainEvent.SendClickLog -> onClickLog(event.loggingInfoList)
            }
            // Makes the lambda's result Unit whatever type the when expression has, which matches
            // the (MainEvent) -> Unit handler type.
            Unit
        }
    }

    // Report impression logs once per template id
    LaunchedEffect(template.templateId) {
        // An empty list skips the callback. A recomposition with the same templateId does not
        // rerun this, but a new id does.
        template.impressionLoggingInfos().takeIf { it.isNotEmpty() }?.let { onImpressionLog(it) }
    }

    // Template types not listed here fall to the else branch and render nothing.
    when (template) {
        is RichText -> renderDefaultRichText(
            richText = template,
            onEvent = handleEvent,
            modifier = modifier,
            isPinMode = PayboxClient.config().abTest.isPinFontScalingEnabled,
        )
        is MessageBox -> renderMessageBox(template, handleEvent)
        is PinDots -> renderPinDots(template, filledCount, modifier)
        is PinKeypad -> renderPinKeypad(template, onKeypadCellTapped, modifier)
        is CheckRichTextView -> {
            // Locally tracked state wins over the template's own value, which wins over false. For
            // example, with no map entry and a null isChecked, the box shows unchecked.
            val checked = checkboxStates[template.templateId] ?: template.isChecked ?: false
            // Keyed on the template as well, so the closure never reports a stale template
            // instance.
            val onCheckedChange = remember(onCheckChanged, template) {
                { value: Boolean ->
                    onCheckChanged(template, value)
                    Unit
                }
            }
            renderCheckRichTextView(
                template = template,
                checked = checked,
                onCheckedChange = onCheckedChange,
                onLinkClicked = onLinkClicked,
                onEvent = handleEvent,
                modifier = modifier,
                isPinMode = PayboxClient.config().abTest.isPinFontScalingEnabled,
            )
        }
        is PopupView -> {
            // A null or false isVisible leaves the popup out of the composition.
            if (template.isVisible == true) {
                val onClose = remember(onLinkClicked) {
                    {
                        // Closing goes through the same link path as every other link, as an
                        // APP-type link.
                        onLinkClicked(
                            Link(
                                type = LinkType.APP.value,
                                url = "examplepay://closePopup",
                            ),
                        )
                    }
                }
                PopupViewRenderer(
                    viewData = template,
                    onClose = onClose,
                    onLinkClicked = onLinkClicked,
                    onEvent = handleEvent,
                    useExactTextSize = PayboxClient.config().abTest.isPinFontScalingEnabled,
                )
            }
        }
        else -> Unit
    }
}
