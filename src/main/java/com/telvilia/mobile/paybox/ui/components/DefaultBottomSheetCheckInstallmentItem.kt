/*
 * Draws one installment option as a rounded card with a border. Its colors, margin and padding
 * come from the item's optional style, and each falls back to a DefaultColor or a fixed dp value
 * when it is missing or its color does not parse. The item's check flag sets both the dark outline
 * and a trailing check icon. The label, optional bold sub-text and optional badge share a weighted
 * row on the left, and a tap hands the same item back to the caller.
 */
package com.telvilia.mobile.paybox.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.telvilia.mobile.paybox.foundation.domain.model.CheckInstallmentItem
import com.telvilia.mobile.paybox.ui.R
import com.telvilia.mobile.paybox.ui.theme.DefaultColor
import com.telvilia.mobile.paybox.ui.util.marginToPaddingValues
import com.telvilia.mobile.paybox.ui.util.toColorOrNull
import com.telvilia.mobile.paybox.ui.util.toPaddingValues
import com.telvilia.mobile.paybox.ui.util.toSp

@Composable
fun DefaultBottomSheetCheckInstallmentItem(installmentItem: CheckInstallmentItem, modifier: Modifier = Modifier, onClick: ((CheckInstallmentItem) -> Unit)? = null) {
    // A null isChecked counts as unselected, because only an explicit true selects the card.
    val isSelected: Boolean = installmentItem.isChecked == true
    val borderColor = if (isSelected) {
        DefaultColor.outlineDark
    } else {
        // A missing outline color string and one that toColorOrNull rejects both end up as the
        // tertiary color.
        installmentItem.style?.outlineColor?.let { it.toColorOrNull() ?: DefaultColor.tertiary } ?: DefaultColor.tertiary
    }
    val shape = RoundedCornerShape(6.dp)
    val margin = installmentItem.style?.margin?.marginToPaddingValues() ?: PaddingValues(0.dp)
    val padding = installmentItem.style?.padding?.toPaddingValues() ?: PaddingValues(horizontal = 16.dp, vertical = 17.dp)

    // Margin is added as padding before clickable, so the space around the card is outside the tap
    // area and also outside the background and border drawn later.
    val clickableModifier = modifier
        .padding(margin)
        .clickable(
            enabled = onClick != null,
            onClick = { onClick?.invoke(installmentItem) }
        )

    Box(
        modifier = clickableModifier
            .background(color = installmentItem.style?.backgroundColor?.toColorOrNull() ?: DefaultColor.surface, shape = shape)
            .border(1.dp, borderColor, shape),
        contentAlignment = Alignment.CenterStart
    ) {
        // Line height equals font size and font padding is turned off, so a single line keeps a
        // fixed height with no extra spacing.
        val defaultTextStyle = TextStyle(
            fontSize = 16.dp.toSp(),
            lineHeight = 16.dp.toSp(),
            platformStyle = PlatformTextStyle(includeFontPadding = false)
        )
        val subText = installmentItem.subText
        val badge = installmentItem.badge
        Row(
            modifier = Modifier.padding(padding),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1f gives this group all the width the check icon does not use, which holds
            // the icon at the right edge.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    modifier = if (subText != null || badge != null) {
                        Modifier.weight(1f, fill = false)
                    } else {
                        Modifier
                    },
                    text = installmentItem.text.text,
                    color = installmentItem.text.textColor?.toColorOrNull() ?: DefaultColor.plainButtonText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = defaultTextStyle,
                )
                subText?.let {
                    Spacer(
                        modifier = Modifier.width(8.dp)
                    )
                    // The sub-text has no weight or overflow setting, so it keeps its measured
                    // width while the label gives way.
                    Text(
                        text = it.text,
                        color = it.textColor?.toColorOrNull() ?: DefaultColor.plainButtonText,
                        fontWeight = FontWeight.Bold,
                        maxLines = 1,
                        style = defaultTextStyle
                    )
                }
                badge?.let {
                    Spacer(
                        modifier = Modifier.width(12.dp)
                    )
                    DefaultInstallmentBadge(badge = it)
                }
            }
            // The icon appears only for a selected item, and its null contentDescription leaves it
            // without a label for accessibility services.
            if (isSelected) {
                Spacer(
                    modifier = Modifier.width(8.dp)
                )
                Image(
                    painter = painterResource(id = R.drawable.icon_check_16),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp)
                )
            }
        }
    }
}
