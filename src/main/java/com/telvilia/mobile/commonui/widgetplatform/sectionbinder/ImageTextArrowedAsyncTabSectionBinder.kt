/*
 * Binds a horizontal image tab whose selection swaps the section shown beneath it in the same
 * ModularWidget. createView builds the ImageTab with margins and item spacing. bind then attaches
 * a selection listener, restores the saved selected position, attaches the initially selected
 * section and starts impression monitoring. On each selection the listener removes the view of the
 * section held in boundSection, attaches the newly chosen section at the same child index through
 * a binder from the lazily created factory, and records it as boundSection.
 */
package com.telvilia.mobile.commonui.widgetplatform.sectionbinder

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import com.telvilia.front.datamodel.common.definition.business.imagetab.RoundedImageTabItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.ImageTabItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.ImageTabVO
import com.telvilia.mobile.common.dto.modularwidget.ModularSectionType
import com.telvilia.mobile.common.dto.modularwidget.ModularSectionVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity
import com.telvilia.mobile.commonui.rds.unit.tab.ImageTextArrowedAsyncTabItemCustomizer
import com.telvilia.mobile.commonui.template.bottomToPx
import com.telvilia.mobile.commonui.template.endToPx
import com.telvilia.mobile.commonui.template.startToPx
import com.telvilia.mobile.commonui.template.topToPx
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProvider
import com.telvilia.mobile.domain.sdp.widget.HorizontalSpaceDecoration
import com.telvilia.mobile.commonui.widgetplatform.HorizontalScrollObserverForImpressionLogging
import com.telvilia.mobile.commonui.widgetplatform.ModularWidget
import com.telvilia.mobile.commonui.widgetplatform.getImageTabSection
import com.telvilia.mobile.commonui.widgetplatform.initScrolledToTabItems
import com.telvilia.mobile.commonui.widgetplatform.setWidgetTagInt
import com.telvilia.mobile.foundation.util.view.toPixels
import com.telvilia.mobile.rds.extension.bindImageTabWithOptions
import com.telvilia.mobile.rds.extension.imagetabitem.ImageTabItemType
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.units.ImageTab
import com.telvilia.mobile.rds.units.ImageTabListener
import com.telvilia.mobile.rds.units.carousel.ScrollPositionData
import com.telvilia.mobile.rds.units.imagetab.ImageTabItem

/**
 * Sub-sections are attached as children of the ModularWidget, not inside the tab, so their views
 * are found by tag and child index.
 */
internal class ImageTextArrowedAsyncTabSectionBinder(private val dependenciesProvider: DependenciesProvider) :
    ModularSectionBinder<ImageTab>(), HorizontalScrollObserverForImpressionLogging {

    // Section currently rendered below the tab for the selected item
    private var boundSection: ModularSectionVO<*>? = null

    /**
     * Built on first access, then reused by the initial bind and by every later tab selection.
     */
    private val binderFactoryLazy: Lazy<ModularWidgetSectionBinderFactory> =
        lazy { this.createBinderFactory() }

    private fun getBinderFactory(): ModularWidgetSectionBinderFactory {
        return binderFactoryLazy.value
    }

    private fun createBinderFactory(): ModularWidgetSectionBinderFactory {
        return ModularWidgetSectionBinderFactory()
    }

    /**
     * Walks every tab item and keeps the last non-null index found: if matching views sit at
     * children 2 and then 3, the result is 3. Items with no matching view leave the accumulator
     * unchanged. The result is null when data is not an ImageTabVO, has no items, or no view
     * matched.
     */
    private fun findSelectedTabIndex(widget: ModularWidget, section: ModularSectionVO<*>): Int? =
        ((section.data as? ImageTabVO)?.tabItems?.fold<ImageTabItemVO<*>?, Int?>(
            null,
            { acc, tab -> tab?.let { findRenderedSectionIndex(it, widget) } ?: acc }))

    /**
     * Only rounded image tab items with a RENDER_SECTION action qualify. Finds the child tagged
     * with the action section's tagId, turns its child position into an index (-1 becomes null)
     * and removes it, so each call also clears that rendered section from the widget.
     */
    private fun findRenderedSectionIndex(vo: ImageTabItemVO<*>, widget: ModularWidget): Int? {
        return if (vo.type == ImageTabItemType.ROUNDED_IMAGE_TAB_ITEM.typeName &&
            ((vo as? RoundedImageTabItemVO)?.data?.action?.type == "RENDER_SECTION")
        ) {
            val actionVO = (vo as RoundedImageTabItemVO).data?.action
            val sectionVO = actionVO?.data as? ModularSectionVO<*>
            val tag = sectionVO?.tagId ?: ""
            val view = widget.findViewWithTag<View>(tag)
            val index: Int? = widget.children.indexOf(view).let {
                if (it == -1) null else it
            }
            widget.removeView(view)
            index
        } else {
            null
        }
    }

    /**
     * Rewinds the stored offset to 0 so a newly shown section starts from its first item.
     */
    private fun resetScrollPosition(data: ScrollPositionData) {
        data.scrollPosition = 0
    }

    private fun smoothScrollIfInRange(
        position: Int,
        manager: LinearLayoutManager,
        tab: ImageTab,
    ) {
        // With 3 items, position 5 is skipped while position 2 scrolls.
        if(position < manager.itemCount) {
            tab.smoothScrollToPosition(position)
        }
    }

    /**
     * The tab fills its parent in both directions. Margins come from the section's layoutParams
     * converted to pixels, all 0 when none are set. Items are spaced by 12 converted to pixels.
     */
    override fun createView(modularWidget: ModularWidget,
                            modularSectionVO: ModularSectionVO<*>,
                            modularWidgetEntity: ModularWidgetEntity):ImageTab {
        val image= ImageTab.create(modularWidget.context)
        val lp = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        val margin = modularSectionVO.layoutParams?.margin
        val left = if (margin == null) 0 else margin.startToPx(modularWidget.context)
        val top = if (margin == null) 0 else margin.topToPx(modularWidget.context)
        val right = if (margin == null) 0 else margin.endToPx(modularWidget.context)
        val bottom = if (margin == null) 0 else margin.bottomToPx(modularWidget.context)
        lp.setMargins(left, top, right, bottom)
        image.layoutParams = lp
        image.addItemDecoration(
            HorizontalSpaceDecoration(
                0,
                0,
                12.toPixels(image.context)
            )
        )
        return image
    }

    override fun bind(
        modularWidget: ModularWidget,
        modularSectionVO: ModularSectionVO<*>,
        modularWidgetEntity: ModularWidgetEntity
    ) {

        val tab:ImageTab = sectionView
        // This cast throws for any other section type; after it, modularSectionVO is smart-cast so
        // data has the tab's own type.
        modularSectionVO as ModularSectionVO.ModularImageTextArrowedAsyncTabSectionVO

        val data = modularSectionVO.data

        val tabListener = object: ImageTabListener {
            override fun onBindTab(item: ImageTabItem, position: Int) {}
            override fun onTabReselected(item: ImageTabItem, position: Int) {}
            override fun onTabUnselected(item: ImageTabItem, position: Int) {}
            override fun onTabSelected(item: ImageTabItem, position: Int) {
                // Stored in the data object so a later bind restores the selection through
                // selectedPosition below.
                data?.selectedTabPosition = position

                modularWidget.setWidgetTagInt(position)

                // Other item kinds only update the stored position; only rounded items with a
                // RENDER_SECTION action swap the section below.
                val tabItem = (item as? ImageTextArrowedAsyncTabItemCustomizer.RoundedImageTabItem) ?: return
                if (tabItem.data.action?.type == "RENDER_SECTION") {
                    val sectionVO = tabItem.data.action?.data as? ModularSectionVO<*>
                    sectionVO?.run {
                        if (sectionVO.logging != null) {
                            ComponentLogFacade.sendClickLogs(sectionVO.logging)
                        }
                        // The default insertion index is childCount, so when nothing is bound yet
                        // the new section is appended after all current children.
                        val currentSectionView: View?
                        var currentViewIndex = modularWidget.childCount
                        val section = boundSection
                        if (section != null) {
                            // LEGO sections are looked up by tagId followed by their data's
                            // hashCode string; other types by tagId alone.
                            var tag = section.tagId ?: ""
                            if (section.type == ModularSectionType.LEGO_SECTION.typeName) {
                                tag += section.data?.hashCode().toString()
                            }
                            currentSectionView = modularWidget.findViewWithTag(tag)
                            // Taking the index before removal lets the replacement occupy the same
                            // slot, keeping the order of the widget's children.
                            currentViewIndex = modularWidget.indexOfChild(currentSectionView)
                            modularWidget.removeView(currentSectionView)
                        }
                        // Sections carrying a scroll position are rewound before attaching, so
                        // reselecting a tab does not reopen it mid-scroll.
                        val scrollPositionData = sectionVO as? ScrollPositionData
                        if (scrollPositionData != null) {
                            resetScrollPosition(scrollPositionData)
                        }
                        val defaultBinder =
                            getBinderFactory().createBinder(sectionVO.type, dependenciesProvider)
                        defaultBinder.attachSection(
                            modularWidget,
                            modularWidgetEntity,
                            sectionVO,
                            currentViewIndex
                        )
                        // Recorded so the next selection knows which view to remove.
                        boundSection = sectionVO
                        val carousel =
                            (tabItem.data.action?.data as? ModularSectionVO.ModularUWidgetCarouselBaseSectionVO)
                        // For a carousel with an asyncAction, a progress indicator is shown if the
                        // attached view is an EmptyViewBinder. The action then goes to the RDS
                        // action-handling service, and nothing is dispatched if the provider or
                        // service is absent.
                        if (carousel != null) {
                            val carouselData = carousel.data
                            carouselData?.asyncAction?.let {
                                (defaultBinder.sectionView as? EmptyViewBinder)?.showProgress()
                                dependenciesProvider.rdsExtensionServiceProvider?.get(RDS_SERVICE_ACTION_HANDLE)
                                    ?.handleAction(tab.context, it)
                            }
                        }
                    }
                }
            }
        }

        tab.bindImageTabWithOptions(
            data = data,
            tabListener = tabListener,
            tabItemCustomizers = listOf(ImageTextArrowedAsyncTabItemCustomizer()),
            hideIndicator = false
        )

        // Defaults to 0 when data is null; position 0 needs no scroll because the list already
        // starts there.
        val selectedPosition = data?.selectedTabPosition ?: 0

        if(selectedPosition > 0) {
            val manager: LinearLayoutManager? = tab.layoutManager as? LinearLayoutManager
            if (manager != null) {
                // Runs 50 ms later on the tab's message queue instead of during bind, so the
                // item-count check happens at that later moment.
                tab.postDelayed({
                    smoothScrollIfInRange(selectedPosition, manager, tab)
                }, 50)
            }
        }

        tab.tag = getSectionTag(modularSectionVO)

        // This cast of data to ImageTabVO throws for other types. When no section is returned,
        // nothing is attached and boundSection keeps its earlier value.
        val data2 = tab.getImageTabSection(
            vo = modularSectionVO.data as ImageTabVO)

        if (data2 != null) {
            // This call also removes previously rendered tab sections, and the last index found
            // becomes the insertion point; null is passed when none matched.
            val selectedTabIndex = findSelectedTabIndex(modularWidget, modularSectionVO)
            val defaultBinder = getBinderFactory().createBinder(data2.type, dependenciesProvider)
            defaultBinder.attachSection(modularWidget, modularWidgetEntity, data2, selectedTabIndex)
            boundSection = data2
        }

        val widgetData = modularSectionVO.data as ImageTabVO
        // Applied after the initial section is attached, as onTabSelected does for each later
        // selection.
        modularWidget.setWidgetTagInt(widgetData.selectedTabPosition)

        // 초기 탭 아이템 개수로 scroll 상태 목록 초기화
        modularWidgetEntity.initScrolledToTabItems(
            (widgetData.tabItems?.size ?: 0))

        // Started last, once the tab and its initial section are in place.
        startMonitoring(sectionView, modularWidget, modularWidgetEntity, modularSectionVO)
    }


}
