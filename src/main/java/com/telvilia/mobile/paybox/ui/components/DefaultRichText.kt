/*
 * Renders a RichText model as one horizontal row of styled text segments and remote icons.
 * DefaultRichText builds the block's modifier through applyBlockStyle, picks the row arrangement
 * from the alignment, and sends each content item by type to RichTextTextItem or RichTextIconItem.
 * Both item renderers report taps through the same onEvent callback, and enabled is passed down to
 * gate those clicks. Modifier order carries the layout: margin padding comes before clip and
 * background so margins stay outside the decorated area, and inner padding comes after the border.
 */
package com.telvilia.mobile.paybox.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.telvilia.mobile.paybox.foundation.domain.extensions.clickLoggingInfo
import com.telvilia.mobile.paybox.foundation.domain.model.HorizontalAlignment
import com.telvilia.mobile.paybox.foundation.domain.model.RichText
import com.telvilia.mobile.paybox.foundation.domain.model.RichTextIcon
import com.telvilia.mobile.paybox.foundation.domain.model.RichTextText
import com.telvilia.mobile.paybox.ui.components.richtext.RichTextStyleUtil
import com.telvilia.mobile.paybox.ui.extension.resolveIconUrl
import com.telvilia.mobile.paybox.ui.extension.thenIfNotNull
import com.telvilia.mobile.paybox.ui.extension.withBorder
import com.telvilia.mobile.paybox.ui.feature.main.MainEvent
import com.telvilia.mobile.paybox.ui.theme.DefaultColor
import com.telvilia.mobile.paybox.ui.util.marginToPaddingValues
import com.telvilia.mobile.paybox.ui.util.toColorOrNull
import com.telvilia.mobile.paybox.ui.util.toPaddingValues

/**
 * 리치 텍스트 컴포넌트
 * 텍스트와 아이콘 조합을 지원하며 스타일과 링크 처리 기능 제공
 *
 * @param text 리치 텍스트 데이터 (텍스트 + 아이콘 블록들)
 * @param enabled 클릭 활성화 여부
 * @param onEvent 이벤트 핸들러
 * @param modifier 전체 블록에 적용할 Modifier
 * @param testTagProvider 아이콘별 테스트 태그 제공 함수
 */
@Composable
fun DefaultRichText(
    text: RichText?,
    enabled: Boolean = true,
    onEvent: (MainEvent) -> Unit,
    modifier: Modifier = Modifier,
    testTagProvider: ((itemIndex: Int) -> String?)? = null
) {
    val content = text?.content
    // A null text gives null content, so null text and an empty item list both compose nothing.
    if (content.isNullOrEmpty()) return
    // This cannot fail here, because non-empty content implies text was non-null; it only lets
    // text be used as non-null below.
    requireNotNull(text)

    // Block layout composition
    val blockModifier = modifier.applyBlockStyle(text)
        .then(if (text.alignment == HorizontalAlignment.CENTER) Modifier.fillMaxWidth() else Modifier)

    // Only CENTER adds fillMaxWidth, which gives Arrangement.Center room to act. RIGHT's End only
    // moves items if the caller's modifier gives the row extra width.
    Row(
        modifier = blockModifier,
        horizontalArrangement = when (text.alignment) {
            HorizontalAlignment.CENTER -> Arrangement.Center
            HorizontalAlignment.RIGHT -> Arrangement.End
            else -> Arrangement.Start
        },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The index counts every item, text included, so testTagProvider gets positions in the
        // full list. For example, an icon after two text segments gets index 2. Items of any other
        // type render nothing.
        content.forEachIndexed { index, item ->
            when (item) {
                is RichTextText -> RichTextTextItem(text = item, enabled = enabled, onEvent = onEvent)
                is RichTextIcon -> RichTextIconItem(
                    icon = item,
                    enabled = enabled,
                    onEvent = onEvent,
                    testTag = testTagProvider?.invoke(index)
                )
            }
        }
    }
}

@Composable
private fun RichTextIconItem(
    icon: RichTextIcon,
    enabled: Boolean,
    onEvent: (MainEvent) -> Unit,
    testTag: String?
) {
    // Icon composition only (no background/shape/border)
    val context = LocalContext.current
    // A missing size or dimension falls back to 16, so an icon with no size draws as 16 by 16 dp.
    val width = icon.size?.width ?: 16
    val height = icon.size?.height ?: 16
    val resolvedUrl = context.resolveIconUrl(icon)

    // Margin padding comes before size, so the margin lies outside the fixed icon box, and the
    // clickable area is the icon box only.
    val iconModifier = Modifier
        .padding(marginToPaddingValues(icon.style?.margin, end = 0.dp, bottom = 0.dp))
        .size(width = width.dp, height = height.dp)
        .thenIfNotNull(icon.link) { link ->
            Modifier.clickable(enabled = enabled) {
                onEvent(MainEvent.HandleLink(link))
                // The click log is sent after the link event, and only when logging info is
                // present. Text segments never send it.
                icon.clickLoggingInfo.takeIf { it.isNotEmpty() }?.let { logs ->
                    onEvent(MainEvent.SendClickLog(logs))
                }
            }
        }
        .thenIfNotNull(testTag) { tag ->
            Modifier.testTag(tag)
        }

    AsyncImage(
        model = resolvedUrl,
        contentDescription = null,
        modifier = iconModifier,
    )
}

@Composable
private fun RichTextTextItem(
    text: RichTextText,
    enabled: Boolean,
    onEvent: (MainEvent) -> Unit
) {
    // Text composition with all styles
    val baseStyle = RichTextStyleUtil.createBaseTextStyle(
        segment = text,
        defaultStyle = RichTextStyleUtil.createDefaultTextStyle()
    )

    // A missing radius gives square corners. The same shape drives both the clip and the border,
    // so background and outline share corners.
    val cornerRadiusValue = text.style?.cornerRadius ?: 0
    val shape = RoundedCornerShape(cornerRadiusValue.dp)

    // The background is skipped when the color is absent or fails to parse. The clickable comes
    // after the inner padding, so only the text area responds to taps.
    val segmentModifier = Modifier
        .padding(marginToPaddingValues(text.style?.margin))
        .clip(shape)
        .thenIfNotNull(text.style?.backgroundColor?.toColorOrNull()) { Modifier.background(it) }
        .withBorder(text.style?.outlineColor, text.style?.outlineWidth, shape)
        .padding(text.style?.padding.toPaddingValues())
        .thenIfNotNull(text.link) { link ->
            Modifier.clickable(enabled = enabled) {
                onEvent(MainEvent.HandleLink(link))
            }
        }

    Text(
        text = text.text,
        modifier = segmentModifier,
        style = baseStyle
    )
}

/**
 * The caller's modifier is applied first. Unlike segments, the block always gets a background,
 * falling back to DefaultColor.background when the color is missing or unparsable.
 */
private fun Modifier.applyBlockStyle(text: RichText): Modifier {
    val blockStyle = text.style
    val blockCorner = blockStyle?.cornerRadius ?: 0
    val blockShape = RoundedCornerShape(blockCorner.dp)
    return this
        .padding(marginToPaddingValues(blockStyle?.margin))
        .clip(blockShape)
        .background(blockStyle?.backgroundColor?.toColorOrNull() ?: DefaultColor.background)
        .withBorder(blockStyle?.outlineColor, blockStyle?.outlineWidth, blockShape)
        .padding(blockStyle?.padding.toPaddingValues())
}
