/*
 * Binds a FillTabVO to a FillTab view, or hides the view when there is no data or, optionally, no
 * items. Binding runs in a fixed order: it stores the VO in a view tag, applies style, colour and
 * theme, installs the item view creator, sets size, padding, colours and items, then attaches a
 * selection listener and tracks exposure. The listener from the previous bind is kept in a tag and
 * detached before items and selection are reset, so each rebind replaces it. When checkTouch is
 * on, the weak map touchedTabs records whether a touch-down came before a selection, and click
 * tracking runs only for touch-driven selections.
 */
package com.telvilia.mobile.rds.extension

import android.view.MotionEvent
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.telvilia.front.datamodel.common.definition.rds.units.DefaultFillTabItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.FillTabItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.FillTabVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_LOGGER
import com.telvilia.mobile.rds.extension.service.ActionHandleService
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.service.RdsLogService
import com.telvilia.mobile.rds.extension.util.parseColorOrNull
import com.telvilia.mobile.rds.extension.util.parseTheme
import com.telvilia.mobile.rds.extension.util.trackClick
import com.telvilia.mobile.rds.extension.util.trackExposure
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.FillTab
import com.telvilia.mobile.rds.units.FillTabItem
import com.google.android.material.tabs.TabLayout
import java.util.WeakHashMap

/**
 * Weak keys let a FillTab be collected without removing its entry; a value is true after
 * ACTION_DOWN on an item and false again after every onTabSelected.
 */
@Suppress("ObjectPropertyName")
private val touchedTabs = WeakHashMap<FillTab, Boolean>()

/**
 * Adapts the VO-based creator to the view's FillTabItem-based slot by unwrapping the adapter's vo;
 * other FillTabItem types reach the creator as null, and a null creator clears the slot.
 */
private fun FillTab.setCustomItemViewCreator(creator: ((FillTabItemVO<*>?) -> FillTab.FillTabItemView?)?) {
    customFillTabItemViewCreator = creator?.let {
        {
            item: FillTabItem -> it(
                when (item) {
                    is DefaultFillTabItemAdapter -> item.vo
                    is CustomFillTabItemAdapter -> item.vo
                    else -> null
                }
            )
        }
    }
}

@JvmOverloads
fun FillTab?.bindFillTab(
    vo: FillTabVO?,
    hideIfEmpty: Boolean = true,
    onFillTabSelectedListener: OnFillTabSelectedListener? = null
) {
    bindFillTabWithOptions(vo, hideIfEmpty, onFillTabSelectedListener)
}

@JvmOverloads
fun FillTab?.bindFillTabWithOptions(
    vo: FillTabVO?,
    hideIfEmpty: Boolean = true,
    onFillTabSelectedListener: OnFillTabSelectedListener? = null,
    customFillTabItemViewCreator: ((FillTabItemVO<*>?) -> FillTab.FillTabItemView?)? = null,
    checkTouch: Boolean = false,
    extensionServiceProvider: RdsExtensionServiceProvider = RdsExtensionServiceProvider.getInstance()
) {
    // A null receiver makes the call a no-op, while a null vo hides the view.
    val tab: FillTab = this ?: return
    val data = vo ?: return tab.setGone()
    // With hideIfEmpty false, binding goes on with a null or empty list, and bindTabItems then
    // leaves the existing items in place.
    if (hideIfEmpty && data.tabItems.isNullOrEmpty()) {
        return tab.setGone()
    }

    tab.setTag(R.id.fill_tab_extension_vo, data)
    tab.setVisible()
    tab.applyStyleAndTheme(data, extensionServiceProvider)
    tab.setCustomItemViewCreator(customFillTabItemViewCreator)
    tab.applyTabAppearance(data)
    tab.attachTabListeners(data, onFillTabSelectedListener, extensionServiceProvider, checkTouch)
    data.logging.trackExposure(extensionServiceProvider)
}

/**
 * The removed listener is the one attachTabListeners stored under this tag on the previous bind.
 */
private fun FillTab.applyTabAppearance(data: FillTabVO) {
    (getTag(R.id.fill_tab_extension_tab_listener) as? TabLayout.OnTabSelectedListener)?.let {
        ClickHookDispatcher.removeOnTabSelectedListener(this, it)
    }
    // Zero or negative heights leave the current layoutHeight unchanged, unlike the minimum widths
    // below, which are always applied.
    if (data.layoutHeight.toInt() > 0) {
        layoutHeight = context.dpToPxRounded(data.layoutHeight.toInt())
    }
    tabItemMinWidth = context.dpToPxRounded(data.minWidthOfItem)
    tabItemMinWidthWithIcon = context.dpToPxRounded(data.minWidthOfItemWithIcon)
    // Items are bound before selectedTabPosition is assigned, so the position refers to the new
    // list.
    bindTabItems(data.tabItems, data.selectedTabPosition)
    // A colour string that parseColorOrNull rejects leaves the current colour unchanged, as with
    // the other colours below.
    data.selectedItemBackgroundColor?.let { selectedItemBackgroundColor ->
        selectedItemBackgroundColor.parseColorOrNull()?.let {
            selectedTabColor = it
        }
    }
    selectedTabPosition = data.selectedTabPosition
    // Each side is applied in its own call, and a negative value skips that side; applyItemPadding
    // keeps the child's other sides, so sides set earlier in this sequence survive.
    data.paddingStart.let { if (it.toInt() < 0) null else it }?.let {
        applyItemPadding(start = context.dpToPxRounded(it.toInt()))
    }
    data.paddingEnd.let { if (it.toInt() < 0) null else it }?.let {
        applyItemPadding(end = context.dpToPxRounded(it.toInt()))
    }
    data.paddingTop.let { if (it.toInt() < 0) null else it }?.let {
        applyItemPadding(top = context.dpToPxRounded(it.toInt()))
    }
    data.paddingBottom.let { if (it.toInt() < 0) null else it }?.let {
        applyItemPadding(bottom = context.dpToPxRounded(it.toInt()))
    }
    data.backgroundColor?.let { backgroundColor ->
        backgroundColor.parseColorOrNull()?.let {
            setBackgroundColor(it)
        }
    }
    data.itemTextColor?.let { itemTextColor ->
        itemTextColor.parseColorOrNull()?.let {
            tabTextColor = it
        }
    }
    data.selectedItemTextColor?.let { selectedItemTextColor ->
        selectedItemTextColor.parseColorOrNull()?.let {
            tabSelectedTextColor = it
        }
    }
}

/**
 * Zeroes the tab's own padding and moves the given sides to its first child, the strip holding the
 * item views. For example, start = 16 px changes only the child's start padding and keeps its top,
 * end and bottom.
 */
private fun FillTab.applyItemPadding(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) {
    ViewCompat.setPaddingRelative(this, 0, 0, 0, 0)
    getChildAt(0)?.let { child ->
        ViewCompat.setPaddingRelative(
            child,
            start ?: child.paddingStart,
            top ?: child.paddingTop,
            end ?: child.paddingEnd,
            bottom ?: child.paddingBottom
        )
    }
}

private fun FillTab.applyStyleAndTheme(data: FillTabVO, extensionServiceProvider: RdsExtensionServiceProvider) {
    // Without a component, style, colour and theme are all skipped, not just the style.
    val component = data.component ?: return
    val style = data.itemStyle ?: "CIRCULAR"
    val type = component.type?.takeIf { it == "FIXED" } ?: "SCROLLABLE"
    // For example, a null itemStyle and a type other than "FIXED" give "CIRCULAR_SCROLLABLE_"
    // followed by the size.
    val styleName = "${style}_${type}_${component.size}"
    try {
        // valueOf throws IllegalArgumentException for a name with no matching Style constant; the
        // error is logged and the previous style stays.
        this.style = FillTab.Style.valueOf(styleName)
    } catch (e: IllegalArgumentException) {
        extensionServiceProvider.get<RdsLogService>(RDS_SERVICE_LOGGER).log(
        "RdsTag", "No Predefined Style found for FillTab: $styleName")
    }

    component.color?.let { color ->
        try {
            this.color = FillTab.Color.valueOf(color)
        } catch (e: IllegalArgumentException) {
            extensionServiceProvider.get<RdsLogService>(RDS_SERVICE_LOGGER).log(
            "RdsTag", "No Predefined Color found for FillTab: $color")
        }
    }

    // The theme is applied last, after the enum style and colour.
    data.theme?.let { theme ->
        applyTheme(theme.parseTheme(extensionServiceProvider))
    }
}

private fun FillTab.attachTabListeners(
    vo: FillTabVO?,
    onTabSelectedListener: OnFillTabSelectedListener?,
    extensionServiceProvider: RdsExtensionServiceProvider,
    checkTouch: Boolean
) {
    // Positions map to entries of the vo captured at this bind; a position past the list gives a
    // null tabItem.
    val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {
            tab ?: return

            val tabItem = vo?.tabItems?.getOrNull(tab.position)
            // Action handling is skipped only when the external listener returns true; click
            // tracking below still runs in that case.
            val needToHandleAction = onTabSelectedListener?.onTabReselected(tab, tab.position, tabItem) != true

            // Only default items carry an action and click logging; other item types only reach
            // the external listener.
            when (tabItem) {
                is DefaultFillTabItemVO -> {
                    tabItem.data?.action?.let {
                        if (needToHandleAction) {
                            extensionServiceProvider.get<ActionHandleService>(RDS_SERVICE_ACTION_HANDLE).handleAction(context, it)
                        }
                    }
                    // Reselection reads the touch flag but does not reset it; only onTabSelected
                    // does.
                    if (!checkTouch || touchedTabs[this@attachTabListeners] == true)
                        tabItem.data?.logging.trackClick(extensionServiceProvider)
                }
            }
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab ?: return

            val tabItem = vo?.tabItems?.getOrNull(tab.position)
            val needToHandleAction = onTabSelectedListener?.onTabSelected(tab, tab.position, tabItem) != true

            if (tabItem is DefaultFillTabItemVO) {
                tabItem.data?.action?.let {
                    if (needToHandleAction) {
                        extensionServiceProvider.get<ActionHandleService>(RDS_SERVICE_ACTION_HANDLE).handleAction(context, it)
                    }
                }
                if (!checkTouch || touchedTabs[this@attachTabListeners] == true)
                    tabItem.data?.logging.trackClick(extensionServiceProvider)
            }
            // Reset after every selection, including ones not caused by touch, so the next
            // selection is tracked only if a new ACTION_DOWN arrives first.
            touchedTabs[this@attachTabListeners] = false
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab ?: return

            val tabItem = vo?.tabItems?.getOrNull(tab.position)
            onTabSelectedListener?.onTabUnselected(tab, tab.position, tabItem)
        }
    }
    // Kept so the next bind can find and detach this listener in applyTabAppearance.
    setTag(R.id.fill_tab_extension_tab_listener, tabSelectedListener)
    ClickHookDispatcher.addOnTabSelectedListener(this, tabSelectedListener)
    // Touch listeners go only on the item views that exist at bind time.
    if (checkTouch) {
        getChildAt(0)?.let { slidingTabStrip ->
            (slidingTabStrip as ViewGroup).let { viewGroup ->
                for (i in 0 until viewGroup.childCount) {
                    TouchHookDispatcher.setViewOnTouchListener(viewGroup.getChildAt(i)
                    ) { v, event ->
                        if (event.action == MotionEvent.ACTION_DOWN) {
                            touchedTabs[this@attachTabListeners] = true
                        }
                        if (event.action == MotionEvent.ACTION_UP) {
                            v.performClick()
                        }
                        // Returning false leaves the event unconsumed, so the view's own touch
                        // handling still runs.
                        false
                    }
                }
            }
        }
    }
}

private fun FillTab.bindTabItems(items: List<FillTabItemVO<*>?>?, selectedPosition: Int) {
    items ?: return
    // Each item is flagged selected when its index equals selectedPosition; with selectedPosition
    // 1 and three items, only the second is flagged, and an out-of-range position flags none.
    setData(items.mapIndexed { index, item ->
        val isDefaultItem = item?.type == "RDS_DEFAULT"

        if (isDefaultItem) {
            // The safe cast passes null when the type says "RDS_DEFAULT" but the object is not a
            // DefaultFillTabItemVO; null items and other types go to the custom adapter.
            DefaultFillTabItemAdapter(index == selectedPosition, item as? DefaultFillTabItemVO)
        } else {
            CustomFillTabItemAdapter(index == selectedPosition, item)
        }
    })
}

/**
 * Returns null for a null list or a position outside it, including a negative one.
 */
fun FillTabVO.getSelectedTabItem(): FillTabItemVO<*>? = tabItems.orEmpty().getOrNull(selectedTabPosition)
