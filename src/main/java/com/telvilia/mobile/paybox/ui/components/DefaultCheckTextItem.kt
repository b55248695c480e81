/*
 * Draws a selectable row made of a radio indicator, a one-line label and an optional refresh
 * control. When the row is both enabled and selected, it gets a rounded primary-colored border and
 * opens up to show indented dropdowns, one button and error messages. The row keeps no state of
 * its own. Clicks and selections go to the caller's callbacks as copied Dropdown or
 * SubDropdownSelection values, so the screen only changes after the caller passes the new state
 * back in.
 */
package com.telvilia.mobile.paybox.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.telvilia.mobile.paybox.foundation.domain.extensions.getClickLoggingInfo
import com.telvilia.mobile.paybox.foundation.domain.model.Button
import com.telvilia.mobile.paybox.foundation.domain.model.Dropdown
import com.telvilia.mobile.paybox.foundation.domain.model.SubDropdownSelection
import com.telvilia.mobile.paybox.foundation.domain.model.TextInfo
import com.telvilia.mobile.paybox.ui.common.RefreshableComponent
import com.telvilia.mobile.paybox.ui.extension.clickableWithRippleOption
import com.telvilia.mobile.paybox.ui.theme.DefaultColor
import com.telvilia.mobile.paybox.ui.theme.defaultTypography
import com.telvilia.mobile.paybox.ui.util.toColorOrNull
import com.telvilia.mobile.paybox.ui.util.toSp

@Composable
fun DefaultCheckTextItem(
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    enabled: Boolean = true,
    info: TextInfo?,
    dropdowns: List<Dropdown>? = null,
    buttons: List<Button>? = null,
    onCtaClick: ((Button) -> Unit)? = null,
    onOutlinedClick: ((Button) -> Unit)? = null,
    onButtonClick: ((Button) -> Unit)? = null,
    errorMessages: List<TextInfo>? = null,
    isRefreshable: Boolean = false,
    onRefresh: (() -> Unit)? = null,
    onDropdownClick: ((Any) -> Unit)? = null,
    onDropdownSelected: ((Dropdown) -> Unit)? = null,
    onSubDropdownSelected: ((SubDropdownSelection) -> Unit)? = null,
    onClick: () -> Unit
) {
    // Enabled이고 Selected일 때만 border 표시
    val showBorder = enabled && selected

    // The border comes before clickable and padding in the chain, so it encloses the 16dp inner
    // padding. Clickable also comes before padding, so taps on the padding still reach onClick.
    // While disabled, onClick is never invoked.
    Column(
        modifier = modifier
            .then(
                if (showBorder) {
                    Modifier.border(
                        width = 1.dp,
                        color = DefaultColor.primary,
                        shape = RoundedCornerShape(8.dp)
                    )
                } else {
                    // An empty Modifier leaves the chain as it is when no border is drawn.
                    Modifier
                }
            )
            .fillMaxWidth()
            .clickableWithRippleOption(enabled = enabled, onClick = onClick)
            .padding(16.dp)
            .testTag("DEFAULT_CHECK_TEXT_ITEM")
    ) {
        // The header gets showBorder, not the raw selected flag. An item that is selected but
        // disabled therefore shows an unselected radio, normal weight and no refresh control.
        ItemHeader(enabled, showBorder, info, isRefreshable, onRefresh)

        // 선택되었을 때만 하위 컨텐츠(dropdown, berrorMessages, buttons 표시
        if (showBorder) {
            // The dropdowns, button and error messages share this 30dp start indent, so they line
            // up with each other.
            val paddingModifier = Modifier.padding(start = 30.dp)

            // dropdowns
            DropdownsContent(
                modifier = paddingModifier,
                dropdowns = dropdowns,
                onDropdownClick = onDropdownClick,
                dropdownSelected = onDropdownSelected,
                subDropdownSelected = onSubDropdownSelected
            )

            // Only the first entry of buttons is used and any others are ignored. A null list, an
            // empty list or an isVisible of false or null shows no button.
            val button = buttons?.firstOrNull()
            if (button?.isVisible == true) {
                // The link argument of onClick is ignored, and the caller gets the Button object
                // itself.
                DefaultButton(
                    button = button,
                    modifier = paddingModifier.padding(top = 4.dp),
                    onCtaClick = onCtaClick,
                    onOutlinedClick = onOutlinedClick,
                    onClick = { link -> onButtonClick?.invoke(button) },
                )
            }

            ErrorMessages(errorMessages, paddingModifier)
        }
    }
}

/**
 * Emits nothing for a null or empty list. Each dropdown may show a sub-dropdown taken from its
 * current selection. A sub-dropdown selection is reported as the parent plus a copy of the
 * parent's selection with the new sub choice built in.
 */
@Composable
private fun DropdownsContent(
    dropdowns: List<Dropdown>?,
    onDropdownClick: ((Any) -> Unit)?,
    dropdownSelected: ((Dropdown) -> Unit)?,
    subDropdownSelected: ((SubDropdownSelection) -> Unit)?,
    modifier: Modifier = Modifier
) {
    if (dropdowns.isNullOrEmpty()) return

    Column(
        modifier = modifier.testTag("DROPDOWNS_CONTENT")
    ) {
        // The gap is 12dp before the first dropdown and 8dp between the rest, so three dropdowns
        // get 12, 8 and 8.
        dropdowns.forEachIndexed { index, dropdown ->
            Spacer(Modifier.height(if (index == 0) 12.dp else 8.dp))

            // main dropdown
            val selected = dropdown.selected
            // A dropdown counts as enabled unless isEnabled is explicitly false, so null means
            // enabled. onSelect reports a copy of the dropdown with the new selection instead of
            // changing the input. Clicks on the sub-dropdown also log the parent's click info.
            DefaultDropdown(
                text = dropdown.placeholderText?.text ?: "",
                modifier = Modifier.fillMaxWidth(),
                enabled = dropdown.isEnabled != false,
                menus = dropdown.selections,
                selectedText = dropdown.selected,
                onClick = { onDropdownClick?.invoke(dropdown.getClickLoggingInfo()) },
                onSelect = { dropdownSelected?.invoke(dropdown.copy(selected = it)) },
            )

            // sub dropdown
            selected?.subDropdown?.let { sub ->
                DefaultDropdown(
                    text = sub.placeholderText?.text ?: "",
                    modifier = Modifier.fillMaxWidth(),
                    enabled = sub.isEnabled != false,
                    menus = sub.selections,
                    selectedText = sub.selected,
                    onClick = { onDropdownClick?.invoke(dropdown.getClickLoggingInfo()) },
                    onSelect = {
                        subDropdownSelected?.invoke(
                            SubDropdownSelection(
                                parent = dropdown,
                                parentSelection = selected.copy(subDropdown = sub.copy(selected = it)),
                            )
                        )
                    },
                )
            }
        }
    }
}

/**
 * Emits nothing for a null or empty list. Otherwise it puts a 12dp gap before the messages, which
 * are stacked in list order.
 */
@Composable
private fun ErrorMessages(
    errorMessages: List<TextInfo>?,
    modifier: Modifier = Modifier
) {
    if (errorMessages.isNullOrEmpty()) return

    Column(modifier = modifier.testTag("ERROR_MESSAGES")) {
        Spacer(modifier = Modifier.height(12.dp))

        errorMessages.forEach { errorMessage ->
            val text = errorMessage.text
            // If textColor is absent or toColorOrNull returns null, the text falls back to the
            // theme's error color.
            val textColor = errorMessage.textColor?.toColorOrNull()
                ?: DefaultColor.error

            // Font size and line height are given in dp and turned into sp through toSp.
            Text(
                text = text,
                style = TextStyle(
                    color = textColor,
                    fontSize = 12.dp.toSp(),
                    lineHeight = 17.dp.toSp(),
                ),
            )
        }
    }
}

/**
 * Here selected is the parent's showBorder value, so it is true only for an enabled, selected
 * item.
 */
@Composable
private fun ItemHeader(
    enabled: Boolean,
    selected: Boolean,
    info: TextInfo?,
    isRefreshable: Boolean,
    onRefresh: (() -> Unit)?
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(
            selected = selected,
            enabled = enabled
        )

        Spacer(modifier = Modifier.width(12.dp))

        // weight(1f) gives the label all width left after the radio and the 24dp refresh slot.
        // Long text is cut to one line with an ellipsis, so the row height stays fixed.
        Text(
            text = info?.text ?: "",
            style = defaultTypography().labelLarge,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
            modifier = Modifier.weight(1f),
            color = if (enabled) {
                DefaultColor.onSurface
            } else {
                DefaultColor.unselectedCheckboxOutline
            },
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        // The refresh slot is always composed at 24dp, and only isVisible changes. Wrapping
        // onRefresh makes a null callback do nothing.
        RefreshableComponent(
            isVisible = selected && isRefreshable,
            modifier = Modifier
                .size(24.dp)
                .testTag("REFRESHABLE_COMPONENT"),
            onRefresh = { onRefresh?.invoke() }
        )
    }
}
