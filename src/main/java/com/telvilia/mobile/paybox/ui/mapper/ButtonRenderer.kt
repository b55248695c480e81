/*
 * Renders a Button through DefaultButton and routes its three callbacks into MainEvents. A link
 * whose URI host is toggleTemplatesVisible becomes a TogglePaymethods event, but only when a
 * section is supplied; any other link is passed on as HandleLink. parseTogglePaymethods applies
 * the same host check without a section and returns null for any other host. Impression and click
 * logs are dropped when the list is empty.
 */
package com.telvilia.mobile.paybox.ui.mapper

import android.net.Uri
import androidx.compose.runtime.Composable
import com.telvilia.mobile.paybox.foundation.domain.model.Button
import com.telvilia.mobile.paybox.foundation.domain.model.Link
import com.telvilia.mobile.paybox.foundation.domain.model.Section
import com.telvilia.mobile.paybox.ui.components.DefaultButton
import com.telvilia.mobile.paybox.ui.feature.main.MainEvent

@Composable
fun renderButton(
    button: Button,
    enabled: Boolean? = true,
    section: Section? = null,
    onEvent: (MainEvent) -> Unit,
) {
    DefaultButton(
        button = button,
        enabled = enabled != false,
        sendImpressionLogs = {
            sendImpressionLogs(onEvent, it)
        },
        sendClickLogs = {
            sendClickLogs(onEvent, it)
        },
        handleLink = {
            handleButtonLink(onEvent, section, it)
        }
    )
}

private fun handleButtonLink(
    onEvent: (MainEvent) -> Unit,
    section: Section?,
    link: Link?
) {
    // A null link or null url leaves uri null, so the host check fails and the link is sent as
    // HandleLink.
    val uri = link?.url?.let(Uri::parse)
    onEvent(
        if (section != null && uri?.host == "toggleTemplatesVisible") {
            MainEvent.TogglePaymethods(
                section = section,
                visibleIds = uri?.getQueryParameter("visibleIds")?.split(",") ?: emptyList(),
                invisibleIds = uri?.getQueryParameter("invisibleIds")?.split(",") ?: emptyList()
            )
        } else {
            MainEvent.HandleLink(link)
        }
    )
}

private fun sendImpressionLogs(onEvent: (MainEvent) -> Unit, logs: List<Any>) {
    // An empty list sends no event, so the handler never receives an empty log batch.
    if (logs.isEmpty()) return
    onEvent(MainEvent.SendImpressionLog(logs))
}

private fun sendClickLogs(onEvent: (MainEvent) -> Unit, logs: List<Any>) {
    if (logs.isEmpty()) return
    onEvent(MainEvent.SendClickLog(logs))
}

/**
 * Unlike handleButtonLink, the event built here carries no section.
 */
fun parseTogglePaymethods(link: Link): MainEvent.TogglePaymethods? {
    val uri = link.url.let(Uri::parse)
    return if (uri?.host == "toggleTemplatesVisible") {
        MainEvent.TogglePaymethods(
            visibleIds = uri?.getQueryParameter("visibleIds")?.split(",") ?: emptyList(),
            invisibleIds = uri?.getQueryParameter("invisibleIds")?.split(",") ?: emptyList()
        )
    } else {
        null
    }
}
