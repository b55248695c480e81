/*
 * Turns a BadgeVO data object into the state of a BadgeComponentView. bindBadge applies the VO's
 * theme, stores a state built by createBadgeState, then hands action and logging data to
 * observeClick. createBadgeState reads the VO's name strings into BadgeAnatomy values with fixed
 * fallbacks and asks BadgeAnatomy for a base state. It then layers the VO's label, start image and
 * container styles on top of that base. A null VO gives a GONE state rather than an error.
 */
@file:JvmName("RdsBadgeExtension")

package com.telvilia.mobile.rds.openplatform.adapter

import android.content.Context
import com.telvilia.front.datamodel.common.definition.rds.parts.BadgeVO
import com.telvilia.mobile.platform.rds.openplatform.component.badge.BadgeAnatomy
import com.telvilia.mobile.platform.rds.openplatform.component.badge.BadgeComponentView
import com.telvilia.mobile.platform.rds.openplatform.component.badge.BadgeState
import com.telvilia.mobile.platform.rds.openplatform.component.badge.BadgeStyleBuilder
import com.telvilia.mobile.platform.rds.openplatform.component.badge.build
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.newButtonStyles
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyle
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.RemoteImage
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Dp
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Size
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Typography
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.VisibilityOption
import com.telvilia.mobile.platform.rds.openplatform.component.label.LabelStyle
import com.telvilia.mobile.platform.rds.openplatform.component.label.LabelStyleBuilder
import com.telvilia.mobile.platform.rds.openplatform.component.label.buildLabelStyles
import com.telvilia.mobile.platform.rds.service.RDS_AB_TEST_PROVIDER
import com.telvilia.mobile.platform.rds.service.RdsABTestProvider
import com.telvilia.mobile.rds.extension.OnClickListener
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.observeClick
import com.telvilia.mobile.rds.extension.util.hasRegularItem
import com.telvilia.mobile.rds.extension.util.parseColorOrNull
import com.telvilia.mobile.rds.extension.util.parseTheme
import com.telvilia.mobile.rds.foundation.RdsServiceProvider
import java.util.Locale

public fun bindBadge(
    badgeComponentView: BadgeComponentView?,
    badge: BadgeVO?,
    badgeState: BadgeState? = null,
    onClickListener: OnClickListener? = null,
    enableImageLazyLoading: Boolean = true,
    enableLogging: Boolean = true,
    extensionServiceProvider: RdsExtensionServiceProvider = RdsExtensionServiceProvider.getInstance(),
    impressionKey: String? = null,
) {
    // A null view leaves nothing to bind, so the call returns without touching anything.
    badgeComponentView ?: return
    // The theme is applied only when the VO carries one; otherwise the view keeps whatever theme
    // it already has.
    badge?.theme?.let {
        badgeComponentView.applyTheme(it.parseTheme(extensionServiceProvider))
    }
    // Font scaling is on when the A/B provider allows it for this context or the VO sets
    // isFontScale. A null badge still reaches createBadgeState, which then returns the GONE state.
    badgeComponentView.component.state = createBadgeState(
        badge = badge,
        context = badgeComponentView.context,
        state = badgeState,
        extensionServiceProvider = extensionServiceProvider,
        enableFontScale = (RdsServiceProvider.getService(RDS_AB_TEST_PROVIDER) as RdsABTestProvider).shouldApplyFontScale(badgeComponentView.context)
            || badge?.isFontScale == true,
    )
    // This runs even for a null badge, in which case it receives null action and logging values.
    badgeComponentView.observeClick(
        badge?.action,
        badge?.logging,
        onClickListener,
        enableImageLazyLoading,
        enableLogging,
        extensionServiceProvider,
        impressionKey,
    )
}

/**
 * build seeds a BadgeStyleBuilder with the anatomy styles and applies the VO overrides. If a
 * previous state has styles, the result is those styles followed by the merged list; otherwise it
 * is the merged list alone.
 */
private fun mergeBadgeStyles(
    badge: BadgeVO,
    badgeStyles: List<ComponentStyle<*>>,
    badgeState: BadgeState?,
): List<ComponentStyle<*>> = build(badgeStyles) {
    applyBadgeStyle(badge = badge, builder = this)
}.let { mergedStyles ->
    badgeState?.let { prevState ->
        prevState.styles?.plus(mergedStyles)
    } ?: mergedStyles
}

private fun applyBadgeStyle(badge: BadgeVO, builder: BadgeStyleBuilder) {
    // Colors that fail to parse are skipped, so the anatomy's colors stay in effect.
    badge.borderColor?.parseColorOrNull()?.let { builder.setBorderColor(it) }
    badge.backgroundColor?.parseColorOrNull()?.let(builder::addBackgroundColor)
    (badge.borderWidth.takeIf { it >= 0 })?.let { builder.setBorderWidth(Dp(it)) }
    (badge.cornerRadius.takeIf { it >= 0 })?.let { builder.setRadius(Dp(it)) }
    (badge.minWidth.takeIf { it >= 0f })?.let { builder.addMinWidth(Dp(it)) }
    badge.padding?.let {
        //width, height 는 default 값 적용
        builder.setWidth(ComponentStyle.Width.default)
        builder.setHeight(ComponentStyle.Height.default)
        // All four padding sides are set together from the padding object, with no per-side null
        // or range check here.
        builder.setPaddingStartDp(it.start)
        builder.setPaddingEndDp(it.end)
        builder.setPaddingTopDp(it.top)
        builder.setPaddingBottomDp(it.bottom)
    }
}

/**
 * Builds a style list whose only entry is GONE visibility, so the badge is hidden instead of
 * showing stale content.
 */
internal fun createEmptyBadgeState(): BadgeState = BadgeState(
    styles = newButtonStyles {
        setVisibility(ComponentStyle.Visibility(VisibilityOption.GONE))
    },
)

/**
 * A missing name falls back to FILLED. An unknown name makes valueOf throw, and runCatching turns
 * that into FILLED. This value is not uppercased, so "filled" in lower case also ends up as FILLED
 * through the failure path.
 */
private fun BadgeVO.parseAppearance(): BadgeAnatomy.Appearance = runCatching {
    BadgeAnatomy.Appearance.valueOf(appearance ?: BadgeAnatomy.Appearance.FILLED.name)
}.getOrDefault(BadgeAnatomy.Appearance.FILLED)

/**
 * The name is uppercased with Locale.ROOT, so any letter case matches a constant. Names with no
 * matching constant yield BLUEGRAY.
 */
private fun BadgeVO.parseColor(): BadgeAnatomy.Color = runCatching {
    BadgeAnatomy.Color.valueOf(
        component?.color?.uppercase(Locale.ROOT) ?: BadgeAnatomy.Color.BLUEGRAY.name
    )
}.getOrDefault(BadgeAnatomy.Color.BLUEGRAY)

/**
 * Same pattern as parseColor: the name is uppercased, and a missing or unknown name gives
 * RECTANGLE.
 */
private fun BadgeVO.parseRatio(): BadgeAnatomy.Ratio = runCatching {
    BadgeAnatomy.Ratio.valueOf(
        ratio?.uppercase(Locale.ROOT) ?: BadgeAnatomy.Ratio.RECTANGLE.name
    )
}.getOrDefault(BadgeAnatomy.Ratio.RECTANGLE)

/**
 * Same pattern: the name is uppercased, and a missing or unknown size gives SMALL.
 */
private fun BadgeVO.parseSize(): Size = runCatching {
    Size.valueOf(
        component?.size?.uppercase(Locale.ROOT) ?: Size.SMALL.name
    )
}.getOrDefault(Size.SMALL)

internal fun createBadgeState(
    badge: BadgeVO?,
    context: Context,
    state: BadgeState?,
    extensionServiceProvider: RdsExtensionServiceProvider,
    enableFontScale: Boolean,
): BadgeState {
    badge ?: return createEmptyBadgeState()

    val appearance = badge.parseAppearance()
    val size = badge.parseSize()
    val color = badge.parseColor()
    val ratio = badge.parseRatio()
    // The label text comes from both the plain text and textExpression through resolveLabelText.
    val resolvedText = resolveLabelText(context, badge.text, badge.textExpression, extensionServiceProvider)

    val badgeState = BadgeAnatomy.buildBadgeWithFlag(
        context = context,
        appearance = appearance,
        size = size,
        color = color,
        uncheckedContentText = resolvedText,
        startImageUrl = badge.startImage?.url?.let { RemoteImage(uri = it) },
        ratio = ratio,
        applySystemFontSize = badge.applySystemFontSize,
        enableFontScale = enableFontScale,
    )

    // Label styles are rebuilt only when the anatomy produced a label; a null label stays null.
    val contentLabel = badgeState.contentLabel?.let { labelState ->
        labelState.copyWithStyles(
            styles = buildLabelStyles(labelState.styles) {
                applyLabelStyle(badge = badge, builder = this)
            }
        )
    }
    return badgeState.copy(
        contentLabel = contentLabel,
        startImage = badge.startImage?.let {
            // With no startImage in the VO, the result has no start image, even if the anatomy
            // built one.
            createImageState(vo = it, context = context, state = badgeState.startImage)
        },
        styles = mergeBadgeStyles(badge, badgeState.styles, state),
    )
}

private fun applyLabelStyle(badge: BadgeVO, builder: LabelStyleBuilder) {
    // The REGULAR weight is added only when hasRegularItem accepts textExpression.
    if (hasRegularItem(badge.textExpression)) {
        builder.addFontWeight(Typography.FontWeight.REGULAR)
    }

    // A maxLines of 0 or less leaves the label's own line limit unchanged.
    if (badge.maxLines > 0) {
        builder.addMaxLines(badge.maxLines)
    }

    // The ellipsize value must match a TextEllipsis constant exactly, since it is not uppercased.
    // A mismatch is dropped silently by runCatching.
    badge.ellipsize?.takeIf { it.isNotBlank() }?.let { ellipsize ->
        runCatching {
            Typography.TextEllipsis.valueOf(ellipsize)
        }.onSuccess {
            builder.addTextEllipsis(LabelStyle.TextEllipsis(it))
        }
    }
}
