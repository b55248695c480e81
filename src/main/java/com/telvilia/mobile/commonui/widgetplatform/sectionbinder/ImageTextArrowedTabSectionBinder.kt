/*
 * Binds a horizontal image tab strip in which a tab can swap in another modular section below it
 * in the same ModularWidget. On bind, any section views already rendered for the tabs are removed.
 * The section for the selected tab is then added where the last of them stood, and the tab count
 * and selected position are saved. Tapping a RENDER_SECTION tab finds the view of the section last
 * shown, through currentSectionVo and its tag, and replaces it in place with the new section.
 * currentSectionVo is shared between the initial bind and the selection callback, so each swap
 * knows which view to remove.
 */
package com.telvilia.mobile.commonui.widgetplatform.sectionbinder

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.core.view.children
import com.telvilia.front.datamodel.common.definition.business.imagetab.RoundedImageTabItemDataVO
import com.telvilia.front.datamodel.common.definition.business.imagetab.RoundedImageTabItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.ImageTabItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.ImageTabVO
import com.telvilia.mobile.common.dto.modularwidget.ModularSectionType
import com.telvilia.mobile.common.dto.modularwidget.ModularSectionVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity
import com.telvilia.mobile.commonui.rds.unit.tab.ImageTextArrowedTabItemCustomizer
import com.telvilia.mobile.commonui.template.bottomPx
import com.telvilia.mobile.commonui.template.leftPx
import com.telvilia.mobile.commonui.template.rightPx
import com.telvilia.mobile.commonui.template.topPx
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProvider
import com.telvilia.mobile.commonui.widget.recyclerview.decoration.HorizontalSpaceDecoration
import com.telvilia.mobile.commonui.widgetplatform.HorizontalScrollObserverForImpressionLogging
import com.telvilia.mobile.commonui.widgetplatform.ModularWidget
import com.telvilia.mobile.commonui.widgetplatform.saveSelectedTabPosition
import com.telvilia.mobile.commonui.widgetplatform.saveTabCount
import com.telvilia.mobile.commonui.widgetplatform.selectedSectionVO
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.bindImageTab
import com.telvilia.mobile.rds.extension.imagetabitem.ImageTabItemType
import com.telvilia.mobile.rds.units.ImageTab
import com.telvilia.mobile.rds.units.ImageTabListener
import com.telvilia.mobile.rds.units.carousel.ScrollPositionData
import com.telvilia.mobile.rds.units.imagetab.ImageTabItem

class ImageTextArrowedTabSectionBinder(
    private val dependencies: DependenciesProvider
) : ModularSectionBinder<ImageTab>(), HorizontalScrollObserverForImpressionLogging {
    /**
     * The section rendered for the selected tab, or null before any is rendered. The selection
     * callback needs it to find and replace that section's view.
     */
    private var currentSectionVo: ModularSectionVO? = null
    /**
     * Created only on first use and then reused for both the initial section and every section
     * swapped in after it.
     */
    private val sectionBinderFactory: ModularWidgetSectionBinderFactory by lazy {
        ModularWidgetSectionBinderFactory()
    }

    override fun bindSection(
        modularWidget: ModularWidget,
        modularSectionVO: ModularSectionVO,
        modularWidgetEntity: ModularWidgetEntity
    ) {
        sectionView.apply {
            val data = (modularSectionVO as ModularSectionVO.ModularImageTextArrowedTabSectionVO).data
            bindImageTab(
                data = data,
                callback = object : ImageTabListener {
                    override fun onTabUnselected(item: ImageTabItem, index: Int) = Unit
                    override fun onTabReselected(item: ImageTabItem, index: Int) = Unit
                    override fun onBindTab(item: ImageTabItem, index: Int) = Unit
                    override fun onTabSelected(item: ImageTabItem, index: Int) {
                        // Stores the selection in the bound tab data itself, so this object
                        // reflects the current tab if it is read again.
                        data?.selectedTabPosition = index
                        modularWidget.saveSelectedTabPosition(index)
                        when (item) {
                            is ImageTextArrowedTabItemCustomizer.RoundedImageTabItem -> {
                                // Tabs whose action is not RENDER_SECTION, or whose action data is
                                // not a ModularSectionVO, only update the saved position and
                                // change no views.
                                if (item.itemData().action?.type == "RENDER_SECTION") {
                                    (item.itemData().action?.data as? ModularSectionVO)?.let { sectionVO ->
                                        sectionVO.takeIf { null != it.logging }?.let {
                                            ComponentLogFacade.sendLog(it.logging!!)
                                        }
                                        // Defaults to appending at the end when no section has
                                        // been rendered yet.
                                        var insertIndex = modularWidget.childCount
                                        currentSectionVo?.also { currentSection ->
                                            val targetView = modularWidget.findViewWithTag<View>(
                                                (currentSection.tagId ?: "") + when (currentSection.type) {
                                                    ModularSectionType.LEGO_SECTION.typeName -> currentSection.data?.hashCode().toString()
                                                    else -> ""
                                                }
                                            )
                                            // Taking the index before removeView lets the new
                                            // section occupy the old one's slot instead of moving
                                            // to the end.
                                            insertIndex = modularWidget.indexOfChild(targetView)
                                            modularWidget.removeView(targetView)
                                        }
                                        (sectionVO as? ScrollPositionData)?.also { scrollPositionData ->
                                            resetScrollPosition(scrollPositionData)
                                        }
                                        // The binder is picked by the new section's type, so any
                                        // section type the factory knows can be swapped in.
                                        sectionBinderFactory.getBinder(sectionVO.type, dependencies)
                                            .addSection(
                                                modularWidget, modularWidgetEntity, sectionVO, insertIndex
                                            )
                                        // Recorded only after the add, so the next tap removes
                                        // this view.
                                        currentSectionVo = sectionVO
                                    }
                                }
                            }
                        }
                    }
                },
                itemCustomizers = listOf(
                    ImageTextArrowedTabItemCustomizer()
                )
            )
            tag = modularSectionVO.tagFor()
            // A section is rendered here only when selectedSectionVO returns one for this tab
            // data; otherwise currentSectionVo stays unchanged.
            selectedSectionVO(this, data as ImageTabVO)?.also { sectionVO ->
                val initRenderSectionPosition = findSelectedTabIndex(modularWidget, modularSectionVO)
                sectionBinderFactory.getBinder(sectionVO.type, dependencies)
                    .addSection(
                        modularWidget, modularWidgetEntity, sectionVO, initRenderSectionPosition
                    )
                currentSectionVo = sectionVO
            }
            val rdsData = modularSectionVO.data as ImageTabVO
            modularWidget.saveSelectedTabPosition(rdsData.selectedTabPosition)
            // A null tab list is saved as a count of 0.
            saveTabCount(modularWidgetEntity, rdsData.tabItems?.size ?: 0)
            startMonitoring(recyclerView = sectionView, modularWidget, modularWidgetEntity, modularSectionVO)
        }
    }

    override fun createSectionView(
        modularWidget: ModularWidget,
        modularSectionVO: ModularSectionVO,
        modularWidgetEntity: ModularWidgetEntity
    ): ImageTab {
        return ImageTab.newInstance(modularWidget.context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
                setMargins(
                    modularSectionVO.layoutParams?.margin?.leftPx(modularWidget.context) ?: 0,
                    modularSectionVO.layoutParams?.margin?.topPx(modularWidget.context) ?: 0,
                    modularSectionVO.layoutParams?.margin?.rightPx(modularWidget.context) ?: 0,
                    modularSectionVO.layoutParams?.margin?.bottomPx(modularWidget.context) ?: 0
                )
            }
            // The third argument is 16 dp converted to pixels for this view's context.
            addItemDecoration(HorizontalSpaceDecoration(0, 0, Dp.toPx(16, context)))
        }
    }

    // 렌더링된 탭 섹션 뷰들을 제거하고, 마지막으로 찾은 뷰의 위치를 반환한다
    private fun findSelectedTabIndex(modularWidget: ModularWidget, modularSectionVO: ModularSectionVO): Int? {
        // Tabs are visited in order, and a null result keeps the earlier index, so the index of
        // the last found view wins. Example: children are [tabs, A, B], with tabs for A and B. A
        // is found at 1 and removed, leaving [tabs, B]. B is then found at 1 and removed, so the
        // result is 1 and the new section goes back at index 1.
        return (modularSectionVO.data as? ImageTabVO)?.tabItems?.fold(null) { acc, tabItem ->
            tabItem?.let { findRenderedChildIndex(it, modularWidget) } ?: acc
        }
    }

    private fun findRenderedChildIndex(tabItem: ImageTabItemVO, modularWidget: ModularWidget): Int? {
        return when {
            // Only rounded image tab items with a RENDER_SECTION action are looked up. Every other
            // item yields null and leaves the fold's accumulator unchanged.
            tabItem.type == ImageTabItemType.ROUNDED_IMAGE_TAB_ITEM.typeName && (tabItem as? RoundedImageTabItemVO)?.data?.action?.type == "RENDER_SECTION" -> {
                val targetView = modularWidget.findViewWithTag<View>(
                    ((((tabItem as RoundedImageTabItemVO).data as? RoundedImageTabItemDataVO)?.action
                        ?.data as? ModularSectionVO)?.tagId) ?: ""
                )
                // An index of -1 is turned into null so it does not replace an earlier index.
                // Removal happens after the index is read, which shifts later children down by
                // one.
                modularWidget.children.indexOf(targetView).takeIf { it != -1 }
                    .also { modularWidget.removeView(targetView) }
            }
            else -> null
        }
    }

    private fun resetScrollPosition(data: ScrollPositionData) {
        // Clears the saved position on the section data before it is bound, so a newly shown
        // section gets a scroll position of 0.
        data.scrollPosition = 0
    }
}
