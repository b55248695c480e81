/*
 * Binds a server-driven tab description onto an ImageTab view: it hides the view when there is
 * nothing to show, registers extra view holder factories, and applies layout mode, colors, padding
 * and background. It then builds the tab items and attaches a listener that forwards events to the
 * caller. On selection or reselection, that listener runs the item's action only when no caller
 * listener took the event, and it tracks clicks. Each bind first removes the listener stored in
 * the view's tag by the previous bind, so repeated binds on a recycled view keep at most one
 * extension listener attached.
 */
package com.telvilia.mobile.rds.extension

import android.content.Context
import com.telvilia.front.datamodel.common.definition.rds.units.DefaultImageTabItemDataVO
import com.telvilia.front.datamodel.common.definition.rds.units.ImageTabItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.ImageTabVO
import com.telvilia.mobile.commonui.rds.viewtype.imagetab.imagetabitemarrowedborder.ImageTabItemArrowedBorderViewHolderFactory
import com.telvilia.mobile.rds.extension.imagetabitem.ImageTabItemType
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_LOGGER
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.parseColorOrNull
import com.telvilia.mobile.rds.extension.util.trackClick
import com.telvilia.mobile.rds.extension.util.trackExposure
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.ImageTab
import com.telvilia.mobile.rds.units.ImageTabListener
import com.telvilia.mobile.rds.units.imagetab.ImageTabItem

/**
 * Bind the given [ImageTabVO] to the [ImageTab].
 *
 * Set [tab]'s [Tag] by the given [vo].
 * If [vo] is not null, [ImageTab.data] is initialized from [vo] and the padding & tab mode is also set.
 * And attach [ImageTabListener] which can handle action triggered from user interaction.
 * If the given [vo] is null or its [ImageTabVO.tabItems] is empty, [ImageTab] will be invisible
 *
 * @param tab [ImageTab] to bind.
 * @param vo [ImageTabVO] to bind.
 * @param listener customized [ImageTabListener], null is available.
 *
 */
@JvmOverloads
@JvmName("bindImageTab")
fun bindImageTab(
    tab: ImageTab?,
    vo: ImageTabVO?,
    hideIfEmpty: Boolean = true,
    listener: ImageTabListener? = null,
    extensionServiceProvider: RdsExtensionServiceProvider = RdsExtensionServiceProvider.getInstance(),
    customizers: List<ImageTabItemCustomizer>? = null,
    shouldTrackClick: Boolean = true
) {
    // A null view is a no-op; a null description hides the view rather than leaving stale content.
    if (tab == null) return
    if (vo == null) {
        tab.setGone()
        return
    }
    // With hideIfEmpty false, an empty or null item list still goes through the full bind below,
    // which clears the tab data and restyles the view.
    if (hideIfEmpty && vo.tabItems.isNullOrEmpty()) {
        tab.setGone()
        return
    }
    tab.setTag(R.id.image_tab_view_tab_tag_key, vo)
    tab.setVisible()

    // Factories must be registered before applyTabContent sets the data, so that items of custom
    // types already have a holder factory when they are shown.
    customizers?.forEach { customizer ->
        tab.adapter?.registerViewHolderFactory(customizer.imageTabViewType, customizer.getViewHolderFactory(tab.tabMode))
    }
    // Only the first item's type is checked, so the arrowed-border factory is registered only when
    // the list starts with such an item.
    vo.tabItems?.firstOrNull()?.takeIf {
        it.type == ImageTabItemType.IMAGE_TAB_ITEM_ARROWED_BORDER.typeName
    }?.let {
        tab.adapter?.registerViewHolderFactory(
            ImageTabItemType.IMAGE_TAB_ITEM_ARROWED_BORDER.typeName,
            ImageTabItemArrowedBorderViewHolderFactory(tab.tabMode)
        )
    }

    // Style runs before content because it may change tabMode, which the content and holders are
    // then shown under.
    applyTabStyle(tab = tab, vo = vo, rdsExtensionServiceProvider = extensionServiceProvider)
    applyTabContent(tab = tab, vo = vo, list = customizers)
    attachTabListener(
        tab = tab,
        vo = vo,
        listener = listener,
        rdsExtensionServiceProvider = extensionServiceProvider,
        shouldTrackClick = shouldTrackClick
    )

    // Exposure is tracked once per completed bind, never for hidden views.
    vo.logging.trackExposure(extensionServiceProvider)
}

/**
 * Removing the previous bind's listener before setData keeps the old description's handlers from
 * reacting to the new items.
 */
private fun applyTabContent(tab: ImageTab, vo: ImageTabVO, list: List<ImageTabItemCustomizer>?) {
    (tab.getTag(R.id.image_tab_extension_tab_listener) as? ImageTabListener)?.let {
        tab.removeTabListener(it)
    }

    tab.setData(tab.buildTabItems(vo = vo, list = list))

    applyPadding(tab, vo)

    // An unparseable color string is skipped, so the view keeps its current background.
    vo.backgroundColor?.let {
        val color = it.parseColorOrNull()
        if (color != null) {
            tab.setBackgroundColor(color.toInt())
        }
    }
}

private fun applyPadding(tab: ImageTab, vo: ImageTabVO?) {
    vo?.let {
        tab.setPadding(
            tab.context.dpToPxRounded(it.paddingStart),
            tab.context.dpToPxRounded(it.paddingTop),
            tab.context.dpToPxRounded(it.paddingEnd),
            tab.context.dpToPxRounded(it.paddingBottom)
        )
    }
}

private fun applyTabStyle(tab: ImageTab, vo: ImageTabVO, rdsExtensionServiceProvider: RdsExtensionServiceProvider) {
    // Without a component, none of the mode, centering or color settings below are applied.
    val component = vo.component ?: return

    // Layout style
    val tabMode = if (vo.scrollable == false) 1 else 0
    if (tabMode != tab.tabMode) {
        tab.tabMode = tabMode
    }
    // Centering is enabled only for an explicit false, so a null flag disables it.
    val shouldCenterSelectedTab = vo.disableAutoScrollToCenter == false
    tab.enableCenterWhenSelected = shouldCenterSelectedTab

    // The color name must match an ImageTab.Color constant exactly; an unknown name is logged and
    // treated as no preset.
    val rdsColor = component.color?.let {
        try {
            ImageTab.Color.valueOf(it)
        } catch (ie: IllegalArgumentException) {
            rdsExtensionServiceProvider.get(RDS_SERVICE_LOGGER) .logException(
                "No Predefined Color found for ImageTab",
                ie
            )
            null
        }
    }

    // Text color
    vo.itemTextColor?.parseColorOrNull()?.let {
        tab.imageTabColors.textColor = it.toInt()
    }

    // An explicit selected text color wins; the preset's color is used only when that string is
    // absent or unparseable.
    vo.selectedItemTextColor?.parseColorOrNull()?.let {
        tab.imageTabColors.selectedTextColor = it.toInt()
    } ?: run {
        rdsColor?.let { color ->
            tab.context.getColorSafely(color.selectedTextColor)
        }?.let { color ->
            tab.imageTabColors.selectedTextColor = color.toInt()
        }
    }

    // Circle bg color
    vo.itemCircleColor?.parseColorOrNull()?.let {
        tab.imageTabColors.borderColor = it.toInt()
    }

    (vo.selectedItemCircleColor?.parseColorOrNull() ?: run {
        rdsColor?.let { color ->
            tab.context.getColorSafely(color.selectedCircleColor)
        }
    })?.let { color ->
        tab.imageTabColors.indicatorColor = color.toInt()
    }
}

/**
 * Null entries are removed before indexing, so index and selectedTabPosition count only non-null
 * items: for [null, A, B] with position 1, B is selected. Default-type items require
 * DefaultImageTabItemDataVO data or the cast throws; other types go to the first customizer with a
 * matching view type, and they are dropped if none matches or it returns null.
 */
fun ImageTab.buildTabItems(vo: ImageTabVO?, list: List<ImageTabItemCustomizer>?) =
    vo?.tabItems?.filterNotNull()?.mapIndexedNotNull() { index, itemVO ->
        if (itemVO.type == ImageTabItemType.RDS_DEFAULT.typeName) {
            ImageTabVOItem(itemVO.data as DefaultImageTabItemDataVO).also {
                it.isSelected = (vo.selectedTabPosition == index)
            }
        } else {
            list?.firstOrNull {
                it.imageTabViewType == itemVO.type
            }?.transformTabItem(itemVO)?.also {
                it.isSelected = (vo.selectedTabPosition == index)
            }
        }
    }

private fun attachTabListener(
    tab: ImageTab,
    vo: ImageTabVO?,
    listener: ImageTabListener?,
    rdsExtensionServiceProvider: RdsExtensionServiceProvider,
    shouldTrackClick: Boolean
) {
    object : ImageTabListener {
        /**
         * The item is looked up by the raw position in vo.tabItems, and a missing index gives null
         * data, which handleTabData ignores.
         */
        override fun onTabSelected(item: ImageTabItem, i: Int) {
            val itemVO = vo?.tabItems?.getOrNull(i)
            val dataVO = itemVO?.data
            var delegated = false
            listener?.let {
                delegated = true
                it.onTabSelected(item, i)
            }
            tab.context.handleTabData(
                data = dataVO,
                consumed = delegated,
                rdsExtensionServiceProvider = rdsExtensionServiceProvider,
                shouldTrackClick = shouldTrackClick
            )
        }

        /**
         * Mirrors onTabSelected, so reselecting a tab runs its action and click tracking again.
         */
        override fun onTabReselected(item: ImageTabItem, i: Int) {
            val itemVO = vo?.tabItems?.getOrNull(i)
            val dataVO = itemVO?.data
            var delegated = false
            listener?.let {
                delegated = true
                it.onTabReselected(item, i)
            }
            tab.context.handleTabData(
                data = dataVO,
                consumed = delegated,
                rdsExtensionServiceProvider = rdsExtensionServiceProvider,
                shouldTrackClick = shouldTrackClick
            )
        }

        override fun onTabUnselected(item: ImageTabItem, i: Int) {
            listener?.onTabUnselected(item, i)
        }

        override fun onBindTab(item: ImageTabItem, i: Int) {
            listener?.onBindTab(item, i)
        }
    }.also {
        // Kept as a tag so that it can be removed on the next bind.
        tab.setTag(R.id.image_tab_extension_tab_listener, it)
        tab.addTabListener(it)
    }
}

/**
 * Only default item data is handled; an action runs only when the event was not passed to a caller
 * listener, while click tracking depends solely on shouldTrackClick.
 */
private fun Context.handleTabData(
    data: Any?,
    consumed: Boolean,
    rdsExtensionServiceProvider: RdsExtensionServiceProvider,
    shouldTrackClick: Boolean
) {
    when (data) {
        is DefaultImageTabItemDataVO -> {
            val action = data.action
            if (!consumed && action != null) {
                rdsExtensionServiceProvider.get(RDS_SERVICE_ACTION_HANDLE).handleAction(this, action)
            }
            if (shouldTrackClick) {
                data.logging.trackClick(rdsExtensionServiceProvider)
            }
        }
    }
}

/**
 * Get selected [ImageTabItemVO] of the [ImageTabVO].
 *
 * It finds the selected [ImageTabItemVO] from [ImageTabVO.tabItems] by [ImageTabVO.selectedTabPosition].
 *
 * @return selected item data.
 */
fun ImageTabVO.getSelectedTabItem(): ImageTabItemVO<*>? {
    // Returns null when tabItems is null or the position is out of range, and it indexes the list
    // including null entries.
    return tabItems.orEmpty().getOrNull(selectedTabPosition)
}
