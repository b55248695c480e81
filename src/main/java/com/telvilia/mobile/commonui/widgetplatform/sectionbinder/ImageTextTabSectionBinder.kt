/*
 * Binds a horizontal image-tab strip inside a modular widget and swaps a companion section next to
 * it whenever a tab is chosen. bind wires a tab listener and binds the tab data. It then attaches
 * the section of the initially selected tab, records the selected position and tab count on the
 * widget and entity, and starts impression monitoring. When a rounded image tab with a
 * RENDER_SECTION action is selected, the view of currentSection is removed and the new section is
 * attached at the same child index through a lazily built binder factory. createView builds the
 * tab view with margins and item spacing.
 */
package com.telvilia.mobile.commonui.widgetplatform.sectionbinder

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.business.imagetab.RoundedImageTabItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.ImageTabItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.ImageTabVO
import com.telvilia.mobile.common.dto.modularwidget.ModularSectionType
import com.telvilia.mobile.common.dto.modularwidget.ModularSectionVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity
import com.telvilia.mobile.commonui.rds.unit.tab.ImageTextTabItemCustomizer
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
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.bindImageTab
import com.telvilia.mobile.rds.extension.imagetabitem.ImageTabItemType
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.units.ImageTab
import com.telvilia.mobile.rds.units.ImageTabListener
import com.telvilia.mobile.rds.units.carousel.ScrollPositionData
import com.telvilia.mobile.rds.units.imagetab.ImageTabItem

class ImageTextTabSectionBinder(
    private val dependenciesProvider: DependenciesProvider
) : ModularSectionBinder<ImageTab>(), HorizontalScrollObserverForImpressionLogging {
    /**
     * Section last attached by this binder. The next selection reads it to find and remove its
     * view, so it is updated after every attachment.
     */
    private var currentSection: ModularSectionVO<*>? = null

    /**
     * The factory is built on the first section attachment and then reused for every later tab
     * switch of this binder.
     */
    private val binderFactoryLazy = lazy {
        createBinderFactory()
    }

    private fun getBinderFactory(): ModularWidgetSectionBinderFactory {
        return binderFactoryLazy.value
    }

    private fun createBinderFactory(): ModularWidgetSectionBinderFactory {
        return ModularWidgetSectionBinderFactory()
    }

    /**
     * Removes the views of every section referenced by RENDER_SECTION tab items and returns the
     * index of the last one found. fold keeps the earlier result when an item yields null, so
     * results null, 3, null give 3. Returns null when data is not an ImageTabVO or nothing
     * matches.
     */
    private fun findTabIndex(widget: ModularWidget, vo: ModularSectionVO<*>): Int? {
        return (vo.data as? ImageTabVO)?.tabItems?.fold<ImageTabItemVO<*>?, Int?>(null) { acc, item -> removeTabViewIndex(item, widget) ?: acc }
    }

    /**
     * Only rounded image items whose action type is RENDER_SECTION count. The view is looked up by
     * that section's tagId, or by an empty tag when tagId is absent.
     */
    private fun removeTabViewIndex(vo: ImageTabItemVO<*>?, widget: ModularWidget): Int? {
        if (vo?.type == ImageTabItemType.ROUNDED_IMAGE_TAB_ITEM.typeName && (vo as? RoundedImageTabItemVO)?.data?.action?.type == "RENDER_SECTION") {
            val view = widget.findViewWithTag<View?>(((vo as RoundedImageTabItemVO).data?.action?.data as? ModularSectionVO<*>)?.tagId.orEmpty())
            // A -1 from indexOf, meaning the view is not a direct child, becomes null.
            val index = widget.children.indexOf(view).takeIf { it != -1 }
            widget.removeView(view)
            return index
        }

        return null
    }

    override fun bind(modularWidget: ModularWidget, modularSectionVO: ModularSectionVO<*>, modularWidgetEntity: ModularWidgetEntity) {
        val view = sectionView as ImageTab
        val data = modularSectionVO.data as ImageTabVO?

        val listener = object : ImageTabListener {
            // The selected position is written to the data and to the widget tag before any
            // section swap, so this happens for every tab type.
            override fun onTabSelected(item: ImageTabItem, position: Int) {
                data?.selectedTabPosition = position

                modularWidget.setWidgetTagInt(position)

                // Other tab kinds or action types stop here and leave the attached section
                // unchanged.
                if (item is ImageTextTabItemCustomizer.RoundedImageTabItem && item.data.action?.type == "RENDER_SECTION") {
                    (item.data.action?.data as? ModularSectionVO<*>)?.also { section ->
                        if (section.logging != null) {
                            ComponentLogFacade.sendClickLogs(section.logging)
                        }

                        // remove previous view
                        var index = modularWidget.childCount
                        // With no current section, index keeps childCount, so the first selected
                        // section is appended at the end.
                        currentSection?.let {
                            // Lego sections are tagged with tagId plus the data hash, matching
                            // LegoPieceSectionBinder.getSectionTag. All other sections use tagId
                            // alone.
                            val tag = it.tagId.orEmpty().let { tagId -> if (it.type == ModularSectionType.LEGO_SECTION.typeName) tagId + it.data?.hashCode().toString() else tagId }
                            val removedView = modularWidget.findViewWithTag<View>(tag)
                            index = modularWidget.indexOfChild(removedView)
                            modularWidget.removeView(removedView)
                        }

                        // The newly shown section starts at scroll position 0 instead of keeping
                        // an offset from an earlier visit.
                        if (section is ScrollPositionData) {
                            resetScrollPosition(section)
                        }

                        // render the selected section in place of the previous one
                        getBinderFactory().createBinder(section.type, dependenciesProvider).attachSection(modularWidget, modularWidgetEntity, section, index)
                        currentSection = section
                    }
                }
            }

            override fun onTabUnselected(item: ImageTabItem, position: Int) {}

            override fun onTabReselected(item: ImageTabItem, position: Int) {}

            override fun onBindTab(item: ImageTabItem, position: Int) {}

        }

        // Falls back to the shared RdsExtensionServiceProvider instance when the dependencies
        // supply none. The customizer receives this section's type.
        bindImageTab(view, data, listener = listener, extensionServiceProvider = dependenciesProvider.rdsExtensionServiceProvider
            ?: RdsExtensionServiceProvider.getInstance(), customizers = listOf(ImageTextTabItemCustomizer(modularSectionVO.type)))
        view.tag = getSectionTag(modularSectionVO)

        // initial section
        val section = view.getImageTabSection(modularSectionVO.data as ImageTabVO)

        section?.also {
            // Section views left from an earlier bind are removed first, and the initial section
            // takes the index of the last one removed.
            val index = findTabIndex(modularWidget, modularSectionVO)
            getBinderFactory().createBinder(it.type, dependenciesProvider).attachSection(modularWidget, modularWidgetEntity, it, index)
            currentSection = it
        }

        // Set initial selectedTabPosition key
        val tabVO = modularSectionVO.data as ImageTabVO
        modularWidget.setWidgetTagInt(tabVO.selectedTabPosition)
        val tabLength = tabVO.tabItems?.size ?: 0
        // The entity is sized by the tab count, which is 0 when tabItems is null.
        modularWidgetEntity.initScrolledToTabItems(tabLength)

        // The cast treats the ImageTab as a RecyclerView, which it also is for addItemDecoration
        // in createView.
        startMonitoring(sectionView as RecyclerView, modularWidget, modularWidgetEntity, modularSectionVO)
    }

    private fun resetScrollPosition(data: ScrollPositionData) {
        data.scrollPosition = 0
    }

    override fun createView(modularWidget: ModularWidget, modularSectionVO: ModularSectionVO<*>, modularWidgetEntity: ModularWidgetEntity): ImageTab {
        val imageTab = ImageTab.create(modularWidget.context)
        val layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Each margin side is converted to pixels with the widget context, and is 0 when the
        // section has no margin.
        layoutParams.setMargins(
            modularSectionVO.layoutParams?.margin?.let { it.startToPx(modularWidget.context) } ?: 0,
            modularSectionVO.layoutParams?.margin?.let { it.topToPx(modularWidget.context) } ?: 0,
            modularSectionVO.layoutParams?.margin?.let { it.endToPx(modularWidget.context) } ?: 0,
            modularSectionVO.layoutParams?.margin?.let { it.bottomToPx(modularWidget.context) } ?: 0
        )
        // The decoration receives 0, 0 and 8 dp converted to pixels for the current display
        // density.
        imageTab.addItemDecoration(HorizontalSpaceDecoration(0, 0, Dp.toPixels(8, imageTab.context)))
        imageTab.layoutParams = layoutParams
        return imageTab
    }
}
