/*
 * Renders a DropdownInfo model as DefaultDropdownInfoContent, stretched to full width with padding
 * taken from its style margin, and turns user interaction into MainEvent values for onEvent. Click
 * logs become SendClickLog and links become HandleLink. A dropdown choice becomes UpdatePaymethod
 * for the given section. No state is kept here; each call reads the current model.
 */
package com.telvilia.mobile.paybox.ui.mapper

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.telvilia.mobile.paybox.foundation.domain.extensions.replaceDropdownInDropdownInfo
import com.telvilia.mobile.paybox.foundation.domain.model.DropdownInfo
import com.telvilia.mobile.paybox.foundation.domain.model.Section
import com.telvilia.mobile.paybox.ui.components.DefaultDropdownInfoContent
import com.telvilia.mobile.paybox.ui.feature.main.MainEvent
import com.telvilia.mobile.paybox.ui.util.marginToPaddingValues

/**
 * Null dropdowns or infos lists are passed on as empty lists.
 */
@Composable
internal fun DropdownInfoRenderer(
    dropdownInfo: DropdownInfo,
    section: Section,
    onEvent: (MainEvent) -> Unit
) {
    // warningTexts always holds two entries, the block warning and the selected option's warning
    // of the first dropdown, either possibly null; with no dropdowns it is [warningText, null]. A
    // dropdown click sends the result of replaceDropdownInDropdownInfo for the clicked dropdown.
    DefaultDropdownInfoContent(
        titleKeyText = dropdownInfo.titleKeyText,
        titleValueText = dropdownInfo.titleValueText,
        titleValueTextTrailingIcon = dropdownInfo.titleValueTextTrailingIcon,
        dropdowns = dropdownInfo.dropdowns.orEmpty(),
        button = dropdownInfo.button,
        infos = dropdownInfo.infos.orEmpty(),
        warningTexts = listOf(
            dropdownInfo.warningText,
            dropdownInfo.dropdowns?.firstOrNull()?.selected?.warningText,
        ),
        trailingTag = dropdownInfo.trailingTag,
        modifier = Modifier
            .padding(dropdownInfo.style?.margin.marginToPaddingValues())
            .fillMaxWidth(),
        onClickLog = { onEvent(MainEvent.SendClickLog(it)) },
        onClickLink = { onEvent(MainEvent.HandleLink(it)) },
        onClickDropdown = { dropdown ->
            onEvent(
                MainEvent.UpdatePaymethod(
                    section = section,
                    data = dropdownInfo.replaceDropdownInDropdownInfo(dropdown),
                )
            )
        }
    )
}
