/*
 * Renders a button that shows the current selection (or a placeholder) and opens a menu listing
 * the given options, each with a radio button. A local expanded flag links the two parts: the
 * button toggles it, while picking an item or dismissing the menu clears it. The chosen option
 * goes back to the caller through onSelection, so what is marked selected comes only from the
 * selection argument on recomposition.
 */
package com.telvilia.mobile.paybox.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.telvilia.mobile.paybox.foundation.domain.model.Selection
import com.telvilia.mobile.paybox.ui.R
import com.telvilia.mobile.paybox.ui.theme.DefaultColor
import com.telvilia.mobile.paybox.ui.theme.defaultTypography
import com.telvilia.mobile.paybox.ui.theme.shapes

@Composable
fun DefaultDropdown(
    placeHolder: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    options: List<Selection>? = null,
    selection: Selection?,
    onClick: (() -> Unit)? = null,
    onSelection: (Selection) -> Unit
) {
    // Remembered at this call site, so the open state survives recomposition but does not reset
    // when options or selection change.
    var expanded by remember { mutableStateOf(false) }
    // A single option that is already selected leaves nothing to choose, so the menu stays closed
    val onlyOneOption = options != null && options.size == 1 && options[0] == selection

    Box {
        // When onlyOneOption is true, the early return also skips the caller's onClick. Otherwise
        // a tap while open closes the menu, and onClick fires on both opening and closing.
        Button(
            onClick = {
                if (onlyOneOption) return@Button
                expanded = !expanded
                onClick?.invoke()
            },
            modifier = modifier.testTag("DROPDOWN_BUTTON"),
            enabled = enabled,
            shape = shapes.extraSmall,
            colors = ButtonDefaults.buttonColors(
                containerColor = DefaultColor.surface,
                contentColor = DefaultColor.plainButtonText,
                disabledContainerColor = Color(0xFFF9FAFB),
                disabledContentColor = DefaultColor.disabledText
            ),
            elevation = ButtonDefaults.buttonElevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp,
                disabledElevation = 0.dp
            ),
            border = BorderStroke(1.dp, DefaultColor.buttonOutline),
            contentPadding = PaddingValues(horizontal = 14.dp, vertical = 12.dp)
        ) {
            // The 1f weight lets the label take the row's leftover width, which pushes the arrow
            // to the end. The placeholder shows when there is no selection or when its
            // displayNameText is null.
            Text(
                text = selection?.displayNameText?.text ?: placeHolder,
                modifier = Modifier.weight(1f),
                style = defaultTypography().labelMedium.copy(fontWeight = FontWeight.Normal)
            )
            // The arrow appears only when tapping can open the menu.
            if (!onlyOneOption) {
                Image(
                    painter = painterResource(R.drawable.icon_arrow_dropdown),
                    contentDescription = null
                )
            }
        }

        BoxWithConstraints {
            // The menu's minimum width is 90% of this box's maximum width. For example, a 400dp
            // maximum gives 360dp.
            val dropdownWidth = maxWidth * 0.9f
            // screenHeightDp is an Int, so 800 gives 720f, which becomes the 720dp cap below.
            val dropdownHeight = LocalConfiguration.current.screenHeightDp * 0.9f
            // The shape override applies only inside this scope, so the button above keeps its own
            // shape.
            MaterialTheme(
                shapes = MaterialTheme.shapes.copy(
                    extraSmall = RoundedCornerShape(20.dp)
                )
            ) {
                DropdownMenu(
                    expanded = expanded,
                    onDismissRequest = { expanded = false },
                    modifier = Modifier
                        .widthIn(min = dropdownWidth)
                        .heightIn(max = dropdownHeight.dp)
                        .background(DefaultColor.surface)
                ) {
                    // Here the lambda's selection is each option, shadowing the parameter. Options
                    // without a display name or code are dropped, which makes the requireNotNull
                    // below hold.
                    options?.filter { selection ->
                        selection.displayNameText != null && selection.code != null
                    }?.forEach { option ->
                        val displayNameText = requireNotNull(option.displayNameText)
                        // Disabled options are still listed but can't be picked. Picking one
                        // reports it and then closes the menu. The test tag is built from the
                        // display text, so two options with the same name share a tag.
                        DropdownMenuItem(
                            text = {
                                Row(
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // This compares codes, while onlyOneOption uses full equality.
                                    // With a null selection, the left side is null and every
                                    // listed option has a code, so no radio is marked.
                                    RadioButton(
                                        selected = selection?.code == option.code
                                    )
                                    Spacer(modifier = Modifier.width(10.dp))
                                    Text(text = displayNameText.text, fontWeight = FontWeight.Normal)
                                }
                            },
                            onClick = {
                                onSelection(option)
                                expanded = false
                            },
                            modifier = Modifier.testTag("DROPDOWN_MENU_ITEM_${displayNameText.text}"),
                            enabled = option.isEnabled
                        )
                    }
                }
            }
        }
    }
}
