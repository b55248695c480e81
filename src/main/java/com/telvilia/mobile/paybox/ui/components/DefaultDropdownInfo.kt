/*
 * Renders a bordered card stacked top to bottom in a fixed order: an optional header row,
 * dropdowns, a mixed list of raw JSON items, error texts and a bottom button. DefaultDropdownInfo
 * only lays things out and reports events outward. The private handlers turn clicks and selections
 * into calls on onLinkClick, onLoggingClick and onSelected. JSON items are routed by their "type"
 * field and decoded with Gson into Button or TextInfo on every composition, and items that fail to
 * decode are dropped.
 */
package com.telvilia.mobile.paybox.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.telvilia.mobile.paybox.foundation.domain.extensions.getClickLoggingInfo
import com.telvilia.mobile.paybox.foundation.domain.model.Button
import com.telvilia.mobile.paybox.foundation.domain.model.Dropdown
import com.telvilia.mobile.paybox.foundation.domain.model.Icon
import com.telvilia.mobile.paybox.foundation.domain.model.Link
import com.telvilia.mobile.paybox.foundation.domain.model.Selection
import com.telvilia.mobile.paybox.foundation.domain.model.Tag
import com.telvilia.mobile.paybox.foundation.domain.model.TextInfo
import com.telvilia.mobile.paybox.ui.extension.resolveIconUrl
import com.telvilia.mobile.paybox.ui.theme.DefaultColor
import com.telvilia.mobile.paybox.ui.util.toColorOrNull
import com.telvilia.mobile.paybox.ui.util.toSp
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException

/**
 * 기본 드롭다운 정보 컴포저블
 *
 * 항목 구성
 * - Header: TextInfo + Icon + Tag(선택)
 * - Dropdowns: 드롭다운 목록
 * - Items: 버튼 또는 텍스트 정보
 * - Error: 에러 TextInfo 목록
 * - Button: 하단 버튼
 */
@Composable
fun DefaultDropdownInfo(
    info: TextInfo? = null,
    boldInfo: TextInfo? = null,
    icon: Icon? = null,
    dropdowns: List<Dropdown>? = null,
    button: Button? = null,
    jsonItems: List<JsonObject?>? = null,
    modifier: Modifier = Modifier,
    errorTexts: List<TextInfo>? = null,
    tag: Tag? = null,
    onLoggingClick: ((Any?) -> Unit)? = null,
    onLinkClick: (Link?) -> Unit = { },
    onSelected: ((Dropdown) -> Unit)? = null,
) {
    // Read once here so the header icon URL can be resolved inside the Row, since resolveIconUrl
    // is called on a Context.
    val context = LocalContext.current

    // The border is applied before the padding, so the 16dp and 18dp insets fall inside the
    // outline rather than around it.
    Column(
        modifier = modifier
            .border(
                width = 1.dp,
                color = DefaultColor.primary,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 16.dp, vertical = 18.dp),
    ) {
        // 1. Header 영역
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Each header piece is optional. The 6dp gap follows info and boldInfo even when
            // nothing comes after them, so a lone info still leaves trailing space in the row.
            if (info != null) {
                Text(
                    text = info.text,
                    style = TextStyle(
                        color = info.textColor?.toColorOrNull() ?: Color(0xFF111111),
                        fontSize = 14.dp.toSp(),
                    )
                )

                Spacer(modifier = Modifier.width(6.dp))
            }

            if (boldInfo != null) {
                Text(
                    text = boldInfo.text,
                    style = TextStyle(
                        color = boldInfo.textColor?.toColorOrNull() ?: Color(0xFF111111),
                        fontSize = 16.dp.toSp(),
                        fontWeight = FontWeight.Bold
                    )
                )
                Spacer(modifier = Modifier.width(6.dp))
            }

            if (icon != null) {
                // Clicks are enabled only when the icon carries a link, so an icon without a link
                // never triggers navigation or logging.
                AsyncImage(
                    model = context.resolveIconUrl(icon),
                    contentDescription = null,
                    modifier = Modifier
                        .height(12.dp)
                        .clickable(enabled = icon.link != null) {
                            onIconClick(onLinkClick, icon, onLoggingClick)
                        },
                )
            }

            if (tag != null) {
                // The weighted spacer takes all remaining width and pushes the tag to the row's
                // end; without it the tag would sit directly after the icon.
                Spacer(modifier = Modifier.weight(1f))
                // Missing tag text becomes an empty string, and missing text or background colors
                // fall back to fixed defaults.
                DefaultTag(
                    text = tag.text?.text ?: "",
                    textColor = tag.text?.textColor?.toColorOrNull() ?: Color(0xFFE12705),
                    backgroundColor = tag.style?.backgroundColor?.toColorOrNull() ?: Color(0xFFFCE9E6),
                    modifier = Modifier.padding(start = 16.dp),
                    iconUrl = tag.icon?.let { LocalContext.current.resolveIconUrl(it) },
                )
            }
        }

        // 2. Dropdown 영역 - Height(12) 이후 처리
        dropdowns?.forEach { dropdown ->
            EvenVerticalSpacer()
            // Each dropdown gets its own spacer above it, and a null isEnabled counts as enabled.
            // A selection is not stored here; it is reported through onDropdownSelected.
            DefaultDropdown(
                text = dropdown.placeholderText?.text ?: "",
                enabled = dropdown.isEnabled ?: true,
                selections = dropdown.selections,
                selected = dropdown.selected,
                onSelected = { selected ->
                    onDropdownSelected(onSelected, dropdown, selected)
                }
            )
        }

        // 3. Items 영역 - Height(12) 이후 처리
        // 텍스트 항목 앞에는 한 번만 Height(12) 적용
        if (jsonItems != null) {
            // Only the first decoded text item gets a spacer, while every button gets its own. For
            // example, [text, text, button, text] renders as spacer, text, text, spacer, button,
            // text. The last text has no gap because the flag is already false.
            var needHeightSpacer = true
            jsonItems.forEach { item ->
                if (item?.get("type")?.asString == "BUTTON") {
                    // A BUTTON item that fails to decode yields null and is skipped without adding
                    // a spacer.
                    item?.let { it.parseButton() }?.let {
                        button ->
                        EvenVerticalSpacer()
                        DefaultButton(
                            button = button,
                            enabled = button.isEnabled ?: true,
                            onClick = { link -> onTextButtonClick(onLinkClick, button, onLoggingClick, link) }
                        )
                    }
                }
                else {
                    // Any item whose type is not BUTTON is treated as text, including one with no
                    // type field. A null item or a failed decode gives null and renders nothing.
                    val textInfo = item?.parseTextInfo()
                    if (textInfo != null) {
                        if (needHeightSpacer) {
                            EvenVerticalSpacer()
                            needHeightSpacer = false
                        }
                        Row(
                            verticalAlignment = Alignment.Top
                        ) {
                            Text(
                                text = " · ",
                                style = TextStyle(
                                    color = DefaultColor.subText,
                                    fontSize = 12.dp.toSp(),
                                    lineHeight = 15.dp.toSp()
                                )
                            )
                            Text(
                                text = textInfo.text,
                                style = TextStyle(
                                    color = DefaultColor.subText,
                                    fontSize = 12.dp.toSp(),
                                    lineHeight = 15.dp.toSp()
                                )
                            )
                        }
                    }
                }
            }
        }

        // 4. Error 영역 - 동일 레벨의 Text들
        if (errorTexts != null) {
            // One spacer precedes the whole error group, so an empty but non-null list still adds
            // 12dp of blank space.
            EvenVerticalSpacer()
            errorTexts.forEach { textInfo ->
                Text(
                    text = textInfo.text,
                    style = TextStyle(
                        color = textInfo.textColor?.toColorOrNull() ?: DefaultColor.error,
                        fontSize = 12.dp.toSp(),
                        lineHeight = 17.dp.toSp()
                    )
                )
            }
        }

        // 5. Button 영역
        if (button != null) {
            EvenVerticalSpacer()
            DefaultButton(
                button = button,
                enabled = button.isEnabled ?: true,
                onClick = { link -> onSingleButtonClick(onLinkClick, button, onLoggingClick, link) }
            )
        }
    }
}

/**
 * Reports a copy of the dropdown with the new selection filled in, so the caller's original
 * Dropdown is left unchanged. Nothing happens when onSelected is null.
 */
private fun onDropdownSelected(
    onSelected: ((Dropdown) -> Unit)?,
    dropdown: Dropdown,
    selected: Selection
) {
    onSelected?.invoke(dropdown.copy(selected = selected))
}

/**
 * Sends the button's own link to onLinkClick first and logs afterwards, so navigation still runs
 * when no logging callback is given.
 */
private fun onTextButtonClick(
    onLinkClick: (Link?) -> Unit,
    button: Button,
    onLoggingClick: ((Any?) -> Unit)?,
    link: Link?
) {
    onLinkClick(button.link)
    onLoggingClick?.invoke(button.getClickLoggingInfo())
}

/**
 * Handles the bottom button the same way as item buttons: button.link goes to onLinkClick, then
 * the button's click logging info goes to onLoggingClick if one is present.
 */
private fun onSingleButtonClick(
    onLinkClick: (Link?) -> Unit,
    button: Button,
    onLoggingClick: ((Any?) -> Unit)?,
    link: Link?
) {
    onLinkClick(button.link)
    onLoggingClick?.invoke(button.getClickLoggingInfo())
}

/**
 * Forwards icon.link and the icon's logging info in the same order. It is reached only through the
 * clickable, which is enabled only for linked icons.
 */
private fun onIconClick(
    onLinkClick: (Link?) -> Unit,
    icon: Icon,
    onLoggingClick: ((Any?) -> Unit)?
) {
    onLinkClick(icon.link)
    onLoggingClick?.invoke(icon.getClickLoggingInfo())
}

/**
 * Shared 12dp gap placed before each dropdown, each item button, the first text item, the error
 * group and the bottom button.
 */
@Composable
private fun EvenVerticalSpacer() {
    Spacer(modifier = Modifier.height(12.dp))
}

/**
 * Creates a new Gson on each call and maps the whole JSON object onto Button. Only
 * JsonSyntaxException is caught, printed and turned into null; any other exception propagates to
 * the composable.
 */
private fun JsonObject.parseButton(): Button? {
    return try {
        Gson().fromJson(this, Button::class.java)
    } catch (e: JsonSyntaxException) {
        e.printStackTrace()
        null
    }
}

/**
 * Performs the same decode as parseButton but into TextInfo. The caller picks this path only for
 * items whose type is not BUTTON.
 */
private fun JsonObject.parseTextInfo(): TextInfo? {
    return try {
        Gson().fromJson(this, TextInfo::class.java)
    } catch (e: JsonSyntaxException) {
        e.printStackTrace()
        null
    }
}
