/*
 * Binds a TextTabVO onto a TextTab view through bindTextTab. After the null and empty checks it
 * tags the view with the VO, then runs applyTabStyle, applyTabSettings and attachTabListener in
 * that order, and records exposure logging last. applyTabSettings removes the listener that an
 * earlier bind stored under fill_tab_extension_tab_listener, and attachTabListener stores the new
 * one under that same tag, so each rebind swaps one registered listener for the next. Selection
 * callbacks give the caller's OnTextTabSelectedListener the first say and otherwise dispatch the
 * tab item's action, then track a click either way.
 */
@file:JvmName("TextTabExtensionKt")

package com.telvilia.mobile.rds.extension

import android.graphics.Color
import androidx.core.view.ViewCompat
import com.telvilia.front.datamodel.common.definition.rds.units.DefaultTextTabItemDataVO
import com.telvilia.front.datamodel.common.definition.rds.units.DefaultTextTabItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.TextTabItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.TextTabVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.rds.extension.service.ActionHandleService
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_FEATURE_CONTROL
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_LOGGER
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.parseColorOrNull
import com.telvilia.mobile.rds.extension.util.parseTheme
import com.telvilia.mobile.rds.extension.util.trackClick
import com.telvilia.mobile.rds.extension.util.trackExposure
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.TextTab
import com.google.android.material.tabs.TabLayout

/**
 * Binds TextTabVO to TextTab view
 *
 * @param textTab TextTab ViewGroup instance
 * @param textTabVO Data model (can be null for empty state)
 * @param handleEmpty Whether to apply gone state when data is empty
 * @param onTabSelectedListener Custom tab selection listener (notifies before action)
 * @param actionHandleServiceProvider Custom action handler service
 * @param extensionProvider Service provider for dependency injection
 */
fun bindTextTab(
    textTab: TextTab?,
    textTabVO: TextTabVO?,
    handleEmpty: Boolean = true,
    onTabSelectedListener: OnTextTabSelectedListener? = null,
    actionHandleServiceProvider: ActionHandleService? = null,
    extensionProvider: RdsExtensionServiceProvider = RdsExtensionServiceProvider.getInstance(),
    forceOverrideTextTabStyle: Boolean = false
) {
    // A null view returns at once, with no tracking and no listener changes.
    if (textTab == null) return

    if (textTabVO == null) {
        textTab.setGone()
        return
    }

    // Check if data is empty when handleEmpty is true
    if (handleEmpty) {
        // A null or empty tab list hides the view only when handleEmpty is true. With false,
        // binding goes on, and setTabItems returns early for a null list.
        if (textTabVO.tabItems.isNullOrEmpty()) {
            textTab.setGone()
            return
        }
    }

    // The VO is stored under the same tag id that the text button binding uses.
    textTab.setTag(R.id.fill_text_button_extension, textTabVO)
    textTab.setVisible()

    // Apply all settings
    textTab.applyTabStyle(textTabVO, extensionProvider, forceOverrideTextTabStyle)
    textTab.applyTabSettings(textTabVO, extensionProvider)
    textTab.attachTabListener(textTabVO, onTabSelectedListener, extensionProvider, actionHandleServiceProvider)

    // Apply exposure tracking
    textTabVO.logging.trackExposure(extensionProvider)
}

/**
 * Must run before attachTabListener, because it removes the listener stored by the previous bind,
 * and attachTabListener then overwrites that tag.
 */
private fun TextTab.applyTabSettings(
    textTabVO: TextTabVO,
    extensionProvider: RdsExtensionServiceProvider
) {
    // Remove old listener
    val oldTabListener = getTag(R.id.fill_tab_extension_tab_listener) as? TabLayout.OnTabSelectedListener
    // Removal goes through ClickHookDispatcher, which matches the way listeners are added in
    // attachTabListener.
    oldTabListener?.let { ClickHookDispatcher.removeOnTabSelectedListener(this, it) }

    // Items are set before selectedTabPosition is assigned below, so the position refers to the
    // new item list.
    setTabItems(textTabVO.tabItems, textTabVO.selectedTabPosition, extensionProvider)
    // The flag is only ever set to true here and is never reset on a later bind.
    RdsExtensionServiceProvider.getInstance().get(RDS_SERVICE_FEATURE_CONTROL).run("RDS-4423-SUPPORT_UNSELECT_IN_TEXT_TAB") {
        isEnableUnselectedWhenIndexIsInvalid = true
    }
    selectedTabPosition = textTabVO.selectedTabPosition
    // Only positive values are converted from dp to px; zero or negative values keep the current
    // padding. For example, paddingStart 16 at density 3.0 gives 48 px.
    ViewCompat.setPaddingRelative(
        this,
        textTabVO.paddingStart.takeIf { it > 0 }?.let { context.dpToPxRounded(it) } ?: paddingStart,
        textTabVO.paddingTop.takeIf { it > 0 }?.let { context.dpToPxRounded(it) } ?: paddingTop,
        textTabVO.paddingEnd.takeIf { it > 0 }?.let { context.dpToPxRounded(it) } ?: paddingEnd,
        textTabVO.paddingBottom.takeIf { it > 0 }?.let { context.dpToPxRounded(it) } ?: paddingBottom
    )
    // Colors that fail to parse leave the current values in place. These run after applyTabStyle,
    // so they override any colors that style or theme set.
    textTabVO.backgroundColor?.parseColorOrNull()?.let { setBackgroundColor(it) }
    textTabVO.itemTextColor?.parseColorOrNull()?.let { tabTextColor = it }
    textTabVO.selectedItemTextColor?.parseColorOrNull()?.let { tabSelectedTextColor = it }
}

/**
 * The style name joins a prefix and the component size. For example, scrollable false, three items
 * and size S give "FIXED_S", while five items give "SCROLLABLE_S".
 */
private fun TextTab.applyTabStyle(textTabVO: TextTabVO, extensionProvider: RdsExtensionServiceProvider, forceOverrideTextTabStyle: Boolean) {
    // With no component the function returns here, so the theme and the color block below are
    // skipped too.
    val component = textTabVO.component ?: return
    val textTabStyle = "${if (isScrollableTab(textTabVO, extensionProvider)) "SCROLLABLE" else "FIXED"}_${component.size}"

    var applied = false
    // The override path needs the force flag and at least one of color or type to match an enum
    // name. The one that does not match is passed to applyStyle as null.
    if (forceOverrideTextTabStyle) {
        val overrideColor = TextTab.Color.entries.find { it.name == component.color }
        val overrideType = TextTab.Type.entries.find { it.name == component.type }

        if (overrideColor != null || overrideType != null) {
            try {
                applyStyle(TextTab.Style.valueOf(textTabStyle), overrideColor, overrideType)
                applied = true
            } catch (e: IllegalArgumentException) {
                extensionProvider.get(RDS_SERVICE_LOGGER)
                    .log("RdsTag", "No Predefined Style found for TextTab: $textTabStyle")
            }
        }
    }

    // Plain style is applied when forcing is off, nothing matched, or valueOf failed above. An
    // invalid name is logged twice in that last case.
    if (!applied) {
        try {
            style = TextTab.Style.valueOf(textTabStyle)
        } catch (e: IllegalArgumentException) {
            extensionProvider.get(RDS_SERVICE_LOGGER)
                .log("RdsTag", "No Predefined Style found for TextTab: $textTabStyle")
        }
    }

    textTabVO.theme?.let {
        applyTheme(it.parseTheme(extensionProvider))
    }

    // Color.parseColor throws IllegalArgumentException on a bad string. That skips the rest of
    // this block, including tabMode, for example when the selected color is invalid.
    component.color?.let { color ->
        try {
            textTabVO.selectedItemTextColor?.let { tabSelectedTextColor = Color.parseColor(it) }
            textTabVO.itemTextColor?.let { tabTextColor = Color.parseColor(it) }
            tabMode = if (isScrollableTab(textTabVO, extensionProvider)) TabLayout.MODE_SCROLLABLE else TabLayout.MODE_FIXED
        } catch (e: IllegalArgumentException) {
            extensionProvider.get(RDS_SERVICE_LOGGER).log("RdsTag", "No Predefined Color found for FillTab: $color")
        }
    }
}

private fun TextTab.attachTabListener(
    textTabVO: TextTabVO,
    onTabSelectedListener: OnTextTabSelectedListener?,
    extensionProvider: RdsExtensionServiceProvider,
    actionHandleServiceProvider: ActionHandleService?
) {
    // The listener captures this textTabVO, so positions are looked up in the item list from the
    // bind that created it.
    val newTabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab ?: return
            val position = tab.position
            val tabItem = textTabVO.tabItems?.getOrNull(position)
            // A null caller listener counts as not handled. Returning true suppresses the action
            // but not the click tracking below.
            val isHandled = onTabSelectedListener?.onTabSelected(tab, position, tabItem) == true
            when (tabItem) {
                is DefaultTextTabItemVO -> {
                    val action = tabItem.data?.action
                    if (!isHandled && action != null) {
                        // An explicitly passed service takes precedence over the one from the
                        // provider.
                        if (actionHandleServiceProvider != null) {
                            actionHandleServiceProvider.handleAction(context, action)
                        } else {
                            extensionProvider.get(RDS_SERVICE_ACTION_HANDLE).handleAction(context, action)
                        }
                    }
                    tabItem.data?.logging.trackClick(extensionProvider)
                }
            }
        }

        // Unselection only notifies the caller; there is no action or tracking.
        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab ?: return
            val position = tab.position
            val tabItem = textTabVO.tabItems?.getOrNull(position)
            onTabSelectedListener?.onTabUnselected(tab, position, tabItem)
        }

        // Reselection follows the same rules as selection: the caller first, then the action, then
        // tracking.
        override fun onTabReselected(tab: TabLayout.Tab?) {
            tab ?: return
            val position = tab.position
            val tabItem = textTabVO.tabItems?.getOrNull(position)
            val isHandled = onTabSelectedListener?.onTabReselected(tab, position, tabItem) == true
            when (tabItem) {
                is DefaultTextTabItemVO -> {
                    val action = tabItem.data?.action
                    if (!isHandled && action != null) {
                        if (actionHandleServiceProvider != null) {
                            actionHandleServiceProvider.handleAction(context, action)
                        } else {
                            extensionProvider.get(RDS_SERVICE_ACTION_HANDLE).handleAction(context, action)
                        }
                    }
                    tabItem.data?.logging.trackClick(extensionProvider)
                }
            }
        }
    }

    // Store the new listener for later removal
    setTag(R.id.fill_tab_extension_tab_listener, newTabListener)
    // Registered only after the tag is stored, so the next bind can find this listener and remove
    // it.
    ClickHookDispatcher.addOnTabSelectedListener(this, newTabListener)
}

/**
 * Only items of type "RDS_DEFAULT" get adapters; null items and other types are logged and
 * dropped. The index is the position in the original list. For [A default, B other, C default]
 * with selection 2, adapters are built for A at 0 and for C at 2, and C is the selected one.
 */
private fun TextTab.setTabItems(tabItems: List<TextTabItemVO<*>?>?, selectedTabPosition: Int, extensionProvider: RdsExtensionServiceProvider) {
    tabItems ?: return
    setData(tabItems.mapIndexedNotNull { index, item ->
        if (item?.type == "RDS_DEFAULT") {
            val isSelected = index == selectedTabPosition
            DefaultTextTabItemAdapterV2(this, isSelected, item?.data as? DefaultTextTabItemDataVO, index)
        } else {
            extensionProvider.get(RDS_SERVICE_LOGGER).log("RdsTag", "Provided TextTabItem type is not supported ${item?.type}")
            null
        }
    })
}

/**
 * Tabs scroll when the flag is set or there are more than four items. Five items scroll, while
 * four stay fixed unless the flag is set.
 */
private fun isScrollableTab(
    textTabVO: TextTabVO,
    extensionProvider: RdsExtensionServiceProvider
) = textTabVO.scrollable || (textTabVO.tabItems?.size ?: 0) > 4
