/*
 * Binds a HeaderVO onto a HeaderUnit view. bindHeader hides the unit for a null vo, then tags it,
 * applies the size style and theme, and may enable multiline titles when the A/B test provider
 * asks for font scaling. It writes the header theme and the multiline flags into the vo before
 * bindContent reads them, so that order matters. bindContent fills the three text rows through
 * rich-text adapters, builds the end button via applyEndButton, and binds the header's own click
 * action.
 */
@file:JvmName("HeaderUtil")

package com.telvilia.mobile.rds.extension

import android.view.View
import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ButtonVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TextButtonVO
import com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.platform.rds.service.RDS_AB_TEST_PROVIDER
import com.telvilia.mobile.platform.rds.service.RdsABTestProvider
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor
import com.telvilia.mobile.rds.extension.dynamicviewitem.createItemView
import com.telvilia.mobile.rds.extension.richtext.CustomRichTextItemProcessorManager
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_DEFAULT_DYNAMIC_VIEW_MANAGER
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_LOGGER
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.applyRichText
import com.telvilia.mobile.rds.extension.util.bindClickAction
import com.telvilia.mobile.rds.extension.util.parseTheme
import com.telvilia.mobile.rds.extension.util.updateBoldFontWeights
import com.telvilia.mobile.rds.foundation.RdsServiceProvider
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getScreenShortSide
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.HeaderUnit

/**
 * A null unit does nothing. The vo is mutated: a missing end button theme and, under font scaling,
 * the multiline flags. listener reaches the end button; actionListener reaches the header's click
 * action.
 */
fun bindHeader(
    unit: HeaderUnit?,
    vo: HeaderVO?,
    respectNull: Boolean = true,
    listener: OnClickListener? = null,
    manager: CustomRichTextItemProcessorManager? = null,
    extensionServiceProvider: RdsExtensionServiceProvider = RdsExtensionServiceProvider.getInstance(),
    processor: DynamicViewItemProcessor? = null,
    actionListener: OnClickListener? = null
) {
    if (unit == null) {
        return
    }

    // Returns before any tag, style or text is touched, so earlier bound content stays on the
    // hidden view.
    if (vo == null) {
        unit.setGone()
        return
    }

    // Keeps the bound HeaderVO on the view
    unit.setTag(49372392, vo)
    unit.setTag(R.id.implicit_component_name_tag, "RDS_HEADER")
    unit.setVisible()
    // A null component leaves the current style unchanged.
    applyStyle(unit, vo.component, extensionServiceProvider)

    // The inherited theme is written into vo.endButton.data, so it travels with the data into
    // createItemView later. Each button kind is handled separately; any other data type is left
    // untouched.
    vo.theme?.let {
        unit.applyTheme(parseTheme(it, extensionServiceProvider))

        // The end button inherits the header theme unless it has its own
        when (val endButtonData = vo.endButton?.data) {
            is ButtonVO -> {
                if (endButtonData.theme == null) {
                    endButtonData.theme = it
                }
            }
            is ContainerButtonVO -> {
                if (endButtonData.theme == null) {
                    endButtonData.theme = it
                }
            }
            is TextButtonVO -> {
                if (endButtonData.theme == null) {
                    endButtonData.theme = it
                }
            }
        }
    }

    // A non-empty theme is also tried as a Theme enum name. A string matching no constant makes
    // valueOf throw; that is caught and logged, leaving the parsed theme from above. An empty
    // string skips this step.
    vo.theme?.length?.let {
        if (it > 0) {
            try {
                unit.applyTheme(Theme.valueOf(vo.theme ?: ""))
            } catch (e: Exception) {
                extensionServiceProvider[RDS_SERVICE_LOGGER].log(
                    "RdsTag", "No Theme found for Header: ${vo.theme}"
                )
            }
        }
    }

    // Both flags are set so bindContent lets the title wrap with no two-line cap.
    // noRestrictMaxLine also lifts the cap on a multiline bottom subtitle.
    if ((RdsServiceProvider.getService(RDS_AB_TEST_PROVIDER) as RdsABTestProvider).shouldApplyFontScale(unit.context)) {
        vo.isTitleMultiline = true
        vo.noRestrictMaxLine = true
    }

    bindContent(unit, vo, respectNull, listener, manager, extensionServiceProvider, processor, actionListener)
}

private fun bindContent(
    unit: HeaderUnit,
    vo: HeaderVO,
    respectNull: Boolean,
    onActionClickListener: OnClickListener?,
    manager: CustomRichTextItemProcessorManager?,
    rdsExtensionServiceProvider: RdsExtensionServiceProvider,
    processor: DynamicViewItemProcessor?,
    actionClickListener: OnClickListener?
) {
    // Each text row goes through applyRichText with its plain text, its expression and an adapter
    // that writes into the matching view. respectNull is handed to each adapter.
    applyRichText(
        unit.context,
        vo.topSubTitle,
        vo.topSubTitleExpression,
        manager,
        capturer = HeaderTopSubTitleAdapter(unit, respectNull),
        extensionServiceProvider = rdsExtensionServiceProvider
    )

    applyRichText(
        unit.context,
        vo.title,
        vo.titleExpression,
        manager,
        capturer = HeaderTitleAdapter(unit, respectNull),
        extensionServiceProvider = rdsExtensionServiceProvider
    )
    // Runs only when a title expression exists, after the title has been bound to the same view.
    if (!vo.titleExpression.isNullOrEmpty()) {
        unit.titleView.updateBoldFontWeights(vo.titleExpression)
    }
    // With isTitleMultiline true and noRestrictMaxLine false, the title wraps to at most 2 lines.
    // When both are true, it wraps with no max set here. When isTitleMultiline is false, the
    // view's line settings are not changed.
    if (vo.isTitleMultiline) {
        unit.titleView.isSingleLine = false
        if (!vo.noRestrictMaxLine) {
            unit.titleView.maxLines = 2
        }
    }

    // Unlike the title, the bottom subtitle gets its line settings before its text is bound.
    if (vo.isBottomSubTitleMultiline) {
        unit.bottomSubtitleView.isSingleLine = false
        if (!vo.noRestrictMaxLine) {
            unit.bottomSubtitleView.maxLines = 2
        }
    }

    applyRichText(
        unit.context,
        vo.bottomSubTitle,
        vo.bottomSubTitleExpression,
        manager,
        capturer = HeaderBottomSubTitleAdapter(unit, respectNull),
        extensionServiceProvider = rdsExtensionServiceProvider
    )

    applyEndButton(unit, vo, respectNull, onActionClickListener, rdsExtensionServiceProvider, processor)

    // The header's own click uses vo.action and vo.logging, separate from the end button listener.
    unit.bindClickAction(
        vo.action, vo.logging, actionClickListener,
        extensionServiceProvider = rdsExtensionServiceProvider
    )
}

private fun applyEndButton(
    unit: HeaderUnit,
    vo: HeaderVO,
    respectNull: Boolean,
    endButtonListener: OnClickListener?,
    provider: RdsExtensionServiceProvider,
    processor: DynamicViewItemProcessor?
) {
    // Worked example: a 1080 px short side with 16dp at density 3 (48 px) gives 1080 / 3 - 48 =
    // 312 px max width, using integer division.
    if ((RdsServiceProvider.getService(RDS_AB_TEST_PROVIDER) as RdsABTestProvider).shouldApplyFontScale(unit.context)) {
        unit.actionTextButton.isFontScale = true
        unit.actionContainerButton.isFontScale = true

        // Action buttons take at most a third of the screen's short side
        val maxButtonWidth = unit.context.getScreenShortSide() / 3 - unit.context.dpToPxRounded(16)
        unit.actionTextButton.maxWidth = maxButtonWidth
        unit.actionContainerButton.maxWidth = maxButtonWidth
    }

    // A setter exists only when an end button is present, so createItemView receives null
    // otherwise.
    val endButtonClickListenerSetter = if (vo.endButton != null) {
        { listener: View.OnClickListener? -> setEndButtonClickListener(unit, listener) }
    } else {
        null
    }

    // Without a processor, the default dynamic view manager from the provider builds the item. The
    // configuration fetcher shares the same listener and provider.
    createItemView(
        unit.context,
        vo.endButton,
        HeaderEndButtonContainerAdapter(unit),
        processor ?: provider[RDS_SERVICE_DEFAULT_DYNAMIC_VIEW_MANAGER],
        endButtonListener,
        endButtonClickListenerSetter,
        provider,
        HeaderUnitConfigurationFetcher(endButtonListener, provider)::fetch
    )
}

private fun setEndButtonClickListener(unit: HeaderUnit, listener: View.OnClickListener?) {
    // If endButtonView is null, only the unit-level action listener is set.
    unit.endButtonView?.let { ClickHookDispatcher.setOnClickListener(it, listener) }
    unit.setOnActionClickListener(listener)
}

private fun applyStyle(
    unit: HeaderUnit,
    component: ComponentVO?,
    rdsExtensionServiceProvider: RdsExtensionServiceProvider
) {
    // size.toString() must match a HeaderUnit.Style constant name exactly. An unknown name is
    // logged, and the previous style is kept.
    val rdsComponent = component ?: return
    val styleId = rdsComponent.size.toString()

    try {
        unit.style = HeaderUnit.Style.valueOf(styleId)
    } catch (e: IllegalArgumentException) {
        rdsExtensionServiceProvider[RDS_SERVICE_LOGGER].log(
            "RdsTag", "No Predefined Style found for HeaderUnit: $styleId"
        )
    }
}
