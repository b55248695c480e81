/*
 * Renders a small rounded label: an optional 12dp icon, from a URL loaded by Coil or from a
 * drawable resource, then bold text on a colored background, with a 4dp gap only when an icon was
 * drawn.
 */
package com.telvilia.mobile.paybox.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.telvilia.mobile.paybox.ui.util.toSp

@Composable
fun DefaultTag(
	text: String,
	textColor: Color,
	backgroundColor: Color,
	modifier: Modifier = Modifier,
	iconUrl: String? = null,
	@DrawableRes iconRes: Int? = null,
) {
	// Clipping before background makes the fill take the 4dp rounded corners; padding after
	// background keeps the 6dp inset inside the colored area, and heightIn keeps the row at least
	// 20dp tall.
	Row(
		modifier = modifier
			.heightIn(min = 20.dp)
			.clip(RoundedCornerShape(4.dp))
			.background(color = backgroundColor)
			.padding(horizontal = 6.dp),
		horizontalArrangement = Arrangement.Start,
		verticalAlignment = Alignment.CenterVertically,
	) {

		// A remote icon takes precedence over a drawable resource
		val hasIcon = when {
			// A blank string such as "  " counts as no URL, so iconRes is tried next.
			!iconUrl.isNullOrBlank() -> {
				AsyncImage(
					model = iconUrl,
					contentDescription = null,
					modifier = Modifier.size(12.dp)
				)
				// Each branch yields whether it drew something, which decides the spacer below.
				true
			}

			iconRes != null -> {
				Image(
					painter = painterResource(id = iconRes),
					contentDescription = null,
					modifier = Modifier.size(12.dp)
				)
				true
			}

			else -> false
		}

		if (hasIcon) {
			Spacer(modifier = Modifier.width(4.dp))
		}

		// Centered text within the full 15-unit line height, untrimmed, keeps the label vertically
		// balanced in the row.
		Text(
			text = text,
			style = TextStyle(
				color = textColor,
				fontWeight = FontWeight.Bold,
				fontSize = 12.dp.toSp(),
				lineHeight = 15.dp.toSp(),
				lineHeightStyle = LineHeightStyle(
					alignment = LineHeightStyle.Alignment.Center,
					trim = LineHeightStyle.Trim.None,
				)
			)
		)
	}
}
