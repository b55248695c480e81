/*
 * Renders one selectable row: a clickable column that gets a rounded primary border when selected.
 * Its header holds an optional radio indicator, an icon, a title, a subtitle, tags and rich texts,
 * an optional trailing tag and a refresh control. Only when the item is both enabled and selected
 * does it add more sections under the header, in this order: dropdowns, the installment carousel,
 * error messages and a message box. The `expanded` flag goes to the refresh control, the dropdowns
 * and the installment list. The item holds no state of its own: every user action leaves through
 * the optional callbacks, so the caller must pass new `selected` or dropdown values back in.
 */
package com.telvilia.mobile.paybox.ui.components

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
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
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.telvilia.mobile.paybox.foundation.domain.extensions.getClickLoggingInfo
import com.telvilia.mobile.paybox.foundation.domain.model.Carousel
import com.telvilia.mobile.paybox.foundation.domain.model.Dropdown
import com.telvilia.mobile.paybox.foundation.domain.model.Link
import com.telvilia.mobile.paybox.foundation.domain.model.MessageBox
import com.telvilia.mobile.paybox.foundation.domain.model.RichText
import com.telvilia.mobile.paybox.foundation.domain.model.Tag
import com.telvilia.mobile.paybox.foundation.domain.model.TextInfo
import com.telvilia.mobile.paybox.ui.common.RefreshableComponent
import com.telvilia.mobile.paybox.ui.extension.clickableWithRippleOption
import com.telvilia.mobile.paybox.ui.extension.resolveIconUrl
import com.telvilia.mobile.paybox.ui.mapper.renderMessageBox
import com.telvilia.mobile.paybox.ui.theme.DefaultColor
import com.telvilia.mobile.paybox.ui.util.isPreview
import com.telvilia.mobile.paybox.ui.util.toColorOrNull
import com.telvilia.mobile.paybox.ui.util.toSp

/**
 * `selected` only takes effect together with `enabled`. The border, the header's selected look and
 * every section below the header all test `enabled && selected`. For example, selected=true with
 * enabled=false gives no border, an unselected header and nothing but the header.
 */
@Suppress("LongParameterList", "LongMethod")
@Composable
internal fun DefaultCheckImageItem(
    title: TextInfo?,
    iconUrl: String?,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    enabled: Boolean = true,
    showRadioButton: Boolean = true,
    iconRes: Int? = null,
    subtitle: TextInfo? = null,
    dropdowns: List<Dropdown>? = null,
    tags: List<Tag>? = null,
    richTexts: List<RichText>? = null,
    tag: Tag? = null,
    errorMessages: List<TextInfo>? = null,
    messageBox: MessageBox? = null,
    carousel: Carousel? = null,
    expanded: Boolean = false,
    onRefresh: (() -> Unit)? = null,
    onInstallmentClick: ((ClickLoggingInfo) -> Unit)? = null,
    onDropdownClick: ((DropdownClickLoggingInfo) -> Unit)? = null,
    onSelectionChanged: ((Dropdown) -> Unit)? = null,
    onInstallmentSelected: ((InstallmentClickLoggingInfo) -> Unit)? = null,
    onLinkClick: ((Link) -> Unit)? = null,
    onClick: () -> Unit
) {
    // The border goes on the caller's modifier before fillMaxWidth, clickable and padding. It
    // therefore outlines the full width, the click and ripple area includes the 16dp padding, and
    // the padding sits inside the border.
    Column(
        modifier = (
            if (enabled && selected)
                modifier.border(1.dp, DefaultColor.primary, RoundedCornerShape(8.dp))
            else
                modifier
            )
            .fillMaxWidth()
            .clickableWithRippleOption(
                enabled = enabled,
                onClick = onClick
            )
            .padding(16.dp)
            .testTag("DEFAULT_CHECK_IMAGE_ITEM")
    ) {
        // 1. Header Area
        showItemHeader(
            selected = enabled && selected,
            enabled = enabled,
            showRadioButton = showRadioButton,
            iconUrl = iconUrl,
            iconRes = iconRes,
            title = title,
            subtitle = subtitle,
            tags = tags,
            richTexts = richTexts,
            tag = tag,
            expanded = expanded,
            onRefresh = onRefresh,
            onLinkClick = onLinkClick
        )

        // While the item is not both enabled and selected, none of these sections is composed, so
        // any dropdown, carousel, error or message-box data passed in is ignored.
        if (enabled && selected) {
            // 2. Dropdowns Area
            renderAnimatedDropdowns(
                dropdowns = dropdowns,
                show = expanded,
                modifier = Modifier.padding(start = 40.dp),
                onDropdownClick = onDropdownClick,
                onSelectionChanged = onSelectionChanged
            )

            // 3. Installment List
            AnimatedInstallmentList(
                carousel = carousel,
                show = expanded,
                onClick = onInstallmentClick,
                onDropdownClick = onDropdownClick,
                onSelected = onInstallmentSelected
            )

            // 4. Error Messages
            renderErrorMessages(
                errorMessages = errorMessages,
                modifier = Modifier.padding(start = 40.dp)
            )

            // 5. Message Box
            showMessageBox(messageBox = messageBox, onLinkClick = onLinkClick)
        }
    }
}

/**
 * The `selected` received here is already `enabled && selected` from the caller, so a disabled
 * item never shows the selected radio state, a bold title or an active refresh flag.
 */
@Suppress("LongMethod")
@Composable
private fun showItemHeader(
    selected: Boolean,
    enabled: Boolean,
    showRadioButton: Boolean,
    iconUrl: String?,
    iconRes: Int?,
    title: TextInfo?,
    subtitle: TextInfo?,
    tags: List<Tag>?,
    richTexts: List<RichText>?,
    tag: Tag?,
    expanded: Boolean,
    onRefresh: (() -> Unit)?,
    onLinkClick: ((Link) -> Unit)? = null
) {
    // Children run left to right: radio, gap, icon, gap, details, optional trailing tag, then a
    // 24dp refresh component. The details take the remaining width through weight(1f). The
    // trailing tag falls back to fixed colors when its own colors are missing or toColorOrNull
    // returns null. The refresh component gets `selected && expanded`, and a null onRefresh
    // becomes a no-op lambda.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Radio Button
        if (showRadioButton) {
            RadioButton(
                enabled = enabled,
                selected = selected
            )
        }

        // This 16dp gap is emitted even when showRadioButton is false, so the icon keeps the same
        // indent in both cases.
        Spacer(modifier = Modifier.width(16.dp))

        // Icon
        renderItemIcon(
            iconUrl = iconUrl,
            iconRes = iconRes,
            enabled = enabled
        )

        Spacer(modifier = Modifier.width(18.dp))

        // Details: Title, Subtitle, Tags
        renderItemDetails(
            title = title,
            subtitle = subtitle,
            tags = tags,
            richTexts = richTexts,
            enabled = enabled,
            selected = selected,
            onLinkClick = onLinkClick,
            modifier = Modifier.weight(1f)
        )

        // Trailing Tag
        tag?.let { tag ->
            DefaultTag(
                text = tag.text?.text ?: "",
                textColor = tag.text?.textColor?.toColorOrNull() ?: Color(0xFFE12705),
                backgroundColor = tag.style?.backgroundColor?.toColorOrNull() ?: Color(0xFFFCE9E6),
                modifier = Modifier.padding(start = 16.dp),
                iconUrl = tag.icon?.let { icon -> LocalContext.current.resolveIconUrl(icon) }
            )
        }

        // Refresh Trigger
        RefreshableComponent(
            isRefreshing = selected && expanded,
            modifier = Modifier
                .size(24.dp)
                .testTag("REFRESHABLE_COMPONENT"),
            onRefresh = { onRefresh?.invoke() }
        )
    }
}

/**
 * A disabled item draws its icon at half opacity. In a preview the local resource is drawn at its
 * own size, and nothing is drawn when iconRes is null. Otherwise iconUrl is loaded into a fixed
 * 34x54dp box with ContentScale.Fit.
 */
@Composable
private fun renderItemIcon(iconUrl: String?, iconRes: Int?, enabled: Boolean) {
    val alphaModifier = Modifier.alpha(if (enabled) 1f else 0.5f)
    if (isPreview()) {
        iconRes?.let {
            Image(
                painter = painterResource(it),
                contentDescription = null,
                modifier = alphaModifier,
            )
        }
    } else {
        AsyncImage(
            model = iconUrl,
            contentDescription = null,
            modifier = alphaModifier.width(34.dp).height(54.dp),
            contentScale = ContentScale.Fit
        )
    }
}

/**
 * Called inside the header Row. The caller supplies a weighted modifier, so this column fills
 * whatever width the radio, icon, trailing tag and refresh control leave.
 */
@Composable
private fun RowScope.renderItemDetails(
    title: TextInfo?,
    subtitle: TextInfo?,
    tags: List<Tag>?,
    richTexts: List<RichText>?,
    enabled: Boolean,
    selected: Boolean,
    modifier: Modifier = Modifier,
    onLinkClick: ((Link) -> Unit)? = null
) {
    Column(modifier = modifier) {
        // A title whose text is blank is skipped entirely. A shown title is limited to one
        // ellipsized line and is bold only when the row is selected.
        title?.takeIf { it.text.isNotBlank() }?.let { titleInfo ->
            Text(
                text = titleInfo.text,
                color = if (enabled) DefaultColor.onSurface else DefaultColor.disabledText,
                fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                style = TextStyle(
                    fontSize = 16.dp.toSp(),
                    lineHeight = 19.dp.toSp(),
                    letterSpacing = 0.dp.toSp()
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

        // The explicit `color` argument takes precedence over the color inside TextStyle. A
        // disabled item therefore shows disabledText even though the style names subText.
        subtitle?.takeIf { it.text.isNotBlank() }?.let { subtitleInfo ->
            Text(
                text = subtitleInfo.text,
                modifier = Modifier
                    .padding(top = 2.dp)
                    .testTag("SUBTITLE"),
                color = if (enabled) DefaultColor.subText else DefaultColor.disabledText,
                style = TextStyle(
                    color = DefaultColor.subText,
                    fontSize = 14.dp.toSp(),
                    lineHeight = 17.dp.toSp(),
                    letterSpacing = 0.dp.toSp()
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

        // Tags without text are dropped, and ifEmpty turns an empty list into null, so the checks
        // below treat "no items" and "null" alike. For example, tags = [a tag whose text is null]
        // gives displayTags = null.
        val displayTags = tags?.filter { it.text != null }?.ifEmpty { null }
        val displayRichTexts = richTexts?.ifEmpty { null }

        // When there are neither tags nor rich texts, the block is skipped, and with it the 6dp
        // top padding.
        if (displayTags != null || displayRichTexts != null) {
            Column(
                modifier = Modifier
                    .padding(top = 6.dp)
                    .testTag("TAGS_LIST")
            ) {
                // LocalContext is read once here and passed to each renderTagItem call to resolve
                // icon URLs.
                val context = LocalContext.current
                displayTags?.let { list ->
                    list.forEachIndexed { index, tag ->
                        val text = requireNotNull(tag.text)
                        // Only the last tag shares its row with the rich texts. With three tags
                        // and some rich texts, tags 0 and 1 each get their own line, and tag 2 is
                        // followed on its line by every rich text.
                        if (index == list.lastIndex && displayRichTexts != null) {
                            // The last tag shares a row with the rich texts
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                renderTagItem(
                                    tag = tag,
                                    text = text.text,
                                    textColor = text.textColor,
                                    context = context
                                )
                                // Rich texts are composed only when onLinkClick is non-null;
                                // without it this row holds just the last tag.
                                displayRichTexts.forEach { richText ->
                                    onLinkClick?.let {
                                        DefaultRichText(richText = richText, onLinkClick = it)
                                    }
                                }
                            }
                        } else {
                            renderTagItem(
                                tag = tag,
                                text = text.text,
                                textColor = text.textColor,
                                context = context
                            )
                        }
                        // The 4dp gap goes between tags only, never after the last one.
                        if (index != list.lastIndex) {
                            Spacer(modifier = Modifier.height(4.dp))
                        }
                    }
                }
                // This branch covers rich texts with no tags. Together with the last-tag branch
                // above, each non-empty rich-text list is placed exactly once.
                if (displayRichTexts != null && displayTags == null) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        displayRichTexts.forEach { richText ->
                            onLinkClick?.let {
                                DefaultRichText(richText = richText, onLinkClick = it)
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * The icon URL is resolved through the caller's context. Each color falls back to a theme default
 * when it is absent or when toColorOrNull returns null.
 */
@Composable
private fun renderTagItem(
    tag: Tag,
    text: String,
    textColor: String?,
    context: Context
) {
    val iconUrl = tag.icon?.let { context.resolveIconUrl(it) }
    val resolvedColor = textColor?.toColorOrNull() ?: DefaultColor.plainButtonText
    val backgroundColor = tag.style?.backgroundColor?.toColorOrNull()
        ?: DefaultColor.disabledButtonContainer

    DefaultTag(
        text = text,
        textColor = resolvedColor,
        backgroundColor = backgroundColor,
        iconUrl = iconUrl
    )
}

/**
 * Nothing is emitted for a null or empty list. Otherwise a 16dp gap comes first, then one Text per
 * message, colored by the message's own textColor or by the theme error color.
 */
@Composable
private fun ColumnScope.renderErrorMessages(
    errorMessages: List<TextInfo>?,
    modifier: Modifier = Modifier
) {
    errorMessages?.let {
        if (it.isNotEmpty()) {
            Column(
                modifier = modifier
                    .testTag("ERROR_MESSAGES")
            ) {
                Spacer(modifier = Modifier.height(16.dp))

                // Error messages
                it.forEach { errorMsg ->
                    Text(
                        text = errorMsg.text,
                        style = TextStyle(
                            color = errorMsg.textColor?.toColorOrNull() ?: DefaultColor.error,
                            fontSize = 12.dp.toSp(),
                            lineHeight = 15.dp.toSp()
                        )
                    )
                }
            }
        }
    }
}

/**
 * The 16dp gap and the box are emitted only when messageBox is non-null. Link taps are forwarded
 * through onLinkClick, which may be null.
 */
@Composable
private fun ColumnScope.showMessageBox(
    messageBox: MessageBox?,
    modifier: Modifier = Modifier,
    onLinkClick: ((Link) -> Unit)? = null
) {
    if (messageBox != null) {
        Column(modifier = modifier) {
            Spacer(modifier = Modifier.height(16.dp))
            renderMessageBox(messageBox, onLinkClick)
        }
    }
}

/**
 * Both branches compose the dropdowns; `show` only decides whether they sit inside
 * AnimatedVisibility. With show=true, a dropdown list that goes from empty to non-empty, or back,
 * animates in or out. With show=false, the same content appears or disappears without animation.
 */
@Suppress("LongParameterList")
@Composable
private fun renderAnimatedDropdowns(
    dropdowns: List<Dropdown>?,
    show: Boolean,
    onDropdownClick: ((DropdownClickLoggingInfo) -> Unit)?,
    onSelectionChanged: ((Dropdown) -> Unit)?,
    modifier: Modifier = Modifier
) {
    if (show) {
        AnimatedVisibility(
            visible = !dropdowns.isNullOrEmpty()
        ) {
            renderDropdownsContent(
                dropdowns = dropdowns,
                modifier = modifier.testTag("DROPDOWNS_CONTENT"),
                onDropdownClick = onDropdownClick,
                onSelectionChanged = onSelectionChanged
            )
        }
    } else {
        renderDropdownsContent(
            dropdowns = dropdowns,
            modifier = modifier.testTag("DROPDOWNS_CONTENT"),
            onDropdownClick = onDropdownClick,
            onSelectionChanged = onSelectionChanged
        )
    }
}

/**
 * Renders nothing for a null or empty list. Both entry paths above end here, so this is the only
 * place the dropdowns are laid out.
 */
@Composable
private fun renderDropdownsContent(
    dropdowns: List<Dropdown>?,
    onDropdownClick: ((DropdownClickLoggingInfo) -> Unit)?,
    onSelectionChanged: ((Dropdown) -> Unit)?,
    modifier: Modifier = Modifier
) {
    dropdowns?.takeIf { it.isNotEmpty() }?.let { list ->
        // Dropdowns Area
        Column(modifier = modifier) {
            // The first dropdown is separated from the content above by 16dp, and each later one
            // by 8dp from the previous dropdown. With three dropdowns the gaps are 16, 8 and 8.
            list.forEachIndexed { index, dropdown ->
                Spacer(modifier = Modifier.height(if (index == 0) 16.dp else 8.dp))
                // A dropdown counts as enabled unless isEnabled is exactly false, so null means
                // enabled, and a missing placeholder shows as an empty string. A click sends
                // logging info built from the dropdown. A selection sends a copy with `selected`
                // replaced, leaving this dropdown unchanged, so the caller must pass the new value
                // back in for it to show.
                DefaultDropdown(
                    modifier = Modifier.fillMaxWidth(),
                    enabled = dropdown.isEnabled != false,
                    text = dropdown.placeholderText?.text.orEmpty(),
                    selections = dropdown.selections,
                    selected = dropdown.selected,
                    onClick = {
                        onDropdownClick?.invoke(getClickLoggingInfo(dropdown))
                    },
                    onSelect = {
                        onSelectionChanged?.invoke(dropdown.copy(selected = it))
                    }
                )
            }
        }
    }
}
