/*
 * Binds a modular-widget section shown as a FillTab tab strip and swaps the section displayed for
 * each tab. createView builds the FillTab with its margins. bind fills the tabs and picks custom
 * item views for metadata or outline styles. It then clears views left by the tabs' sections and
 * attaches the section from getFillTabSection. The tab listener later replaces the section
 * recorded in currentSection with the selected tab's RENDER_SECTION section at the same child
 * index, or appends it when nothing was recorded.
 */
package com.telvilia.mobile.commonui.widgetplatform.sectionbinder

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.telvilia.front.datamodel.common.definition.rds.units.DefaultFillTabItemDataVO
import com.telvilia.front.datamodel.common.definition.rds.units.DefaultFillTabItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.FillTabItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.FillTabVO
import com.telvilia.mobile.common.dto.modularwidget.ModularSectionType
import com.telvilia.mobile.common.dto.modularwidget.ModularSectionVO
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.template.bottomToPx
import com.telvilia.mobile.commonui.template.endToPx
import com.telvilia.mobile.commonui.template.startToPx
import com.telvilia.mobile.commonui.template.topToPx
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProvider
import com.telvilia.mobile.commonui.widget.commonlist.template.view.MetadataFillTabItemView
import com.telvilia.mobile.commonui.widget.commonlist.template.view.OutlineFillTabItemView
import com.telvilia.mobile.commonui.widgetplatform.ModularWidget
import com.telvilia.mobile.commonui.widgetplatform.getFillTabSection
import com.telvilia.mobile.commonui.widgetplatform.initScrolledToTabItems
import com.telvilia.mobile.commonui.widgetplatform.setWidgetTagInt
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.OnFillTabSelectedListener
import com.telvilia.mobile.rds.extension.bindFillTabWithOptions
import com.telvilia.mobile.rds.extension.filltabitem.FillTabItemType
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.units.FillTab
import com.telvilia.mobile.rds.units.carousel.ScrollPositionData
import com.google.android.material.tabs.TabLayout

/**
 * currentSection lives on the binder instance, so one binder tracks the shown section of a single
 * tab strip.
 */
class FillTabSectionBinder(private val dependenciesProvider: DependenciesProvider) : ModularSectionBinder<FillTab>() {
    override fun bind(modularWidget: ModularWidget, modularSectionVO: ModularSectionVO<*>,
                      modularWidgetEntity: ModularWidgetEntity) {
        val fillTab = sectionView

        val sectionVO: ModularSectionVO<*> = modularSectionVO
        val fillTabVO = sectionVO.data as FillTabVO

        val tabActionListener = createCustomTabActionListener(
            sectionVO.data as FillTabVO,
            modularWidgetEntity,
            modularWidget
        )

        val resource = modularSectionVO.resource
        // Metadata takes priority over the outline style when a resource has both; null passes no
        // custom creator at all.
        val itemViewCreator: ((FillTabItemVO<*>?) -> FillTab.FillTabItemView?)? = when {
            resource?.metadata?.isNotEmpty() == true -> { vo: FillTabItemVO<*>? ->
                (vo as? DefaultFillTabItemVO)?.let {
                    MetadataFillTabItemView(fillTab.context).apply {
                        bind(
                            it.data,
                            modularSectionVO.resource?.metadata,
                            (modularSectionVO.data as FillTabVO),
                            null
                        )
                    }
                }
            }
            isOutlineStyle(modularSectionVO) -> { vo: FillTabItemVO<*>? -> vo?.let { createOutlineTabItemView(fillTab, it) } }
            else -> null
        }

        fillTab.bindFillTabWithOptions(
            vo = fillTabVO,
            onFillTabSelectedListener = tabActionListener,
            customFillTabItemViewCreator = itemViewCreator
        )

        // 아웃라인 스타일인 경우, 각 탭 뷰의 오른쪽 margin을 8dp로 변경함
        if (isOutlineStyle(modularSectionVO)) {
            repeat(fillTab.tabCount) {
                val tabView = fillTab.getTabAt(it)?.view
                // Tabs whose layout params carry no margins are skipped.
                val layoutParams = tabView?.layoutParams as? ViewGroup.MarginLayoutParams ?: return@repeat
                // Rounded pixel value of 8dp, e.g. 24 px at density 3.
                layoutParams.rightMargin = fillTab.context.dpToPxRounded(8)
                tabView.layoutParams = layoutParams
            }
        }

        sectionView.tag = getSectionTag(modularSectionVO)

        // Removes views left by earlier binds for every tab's section, then attaches the returned
        // section at the index of the last removed view; the index is null when nothing was
        // removed.
        sectionView.getFillTabSection(sectionVO.data as FillTabVO)?.let { firstTabSectionVO ->
            val selectedTabSectionItemCount = removeTabSections(modularWidget, sectionVO)
            binderFactory.createBinder(firstTabSectionVO.type, dependenciesProvider)
                .attachSection(modularWidget, modularWidgetEntity, firstTabSectionVO, selectedTabSectionItemCount)
            // Recorded so the listener knows which view to remove on the next tab change.
            currentSection = firstTabSectionVO
        }

        (modularSectionVO.data as FillTabVO).let {
            // Same widget tag value the listener writes on each selection.
            modularWidget.setWidgetTagInt(it.selectedTabPosition)
            // A null tab list counts as zero items.
            modularWidgetEntity.initScrolledToTabItems(it.tabItems?.count() ?: 0)
        }



    }

    override fun createView(
        modularWidget: ModularWidget,
        modularSectionVO: ModularSectionVO<*>,
        modularWidgetEntity: ModularWidgetEntity
    ): FillTab {
        val view = FillTab.create(modularWidget.context, FillTab.Style.CIRCULAR_SCROLLABLE_MEDIUM)

        val layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Start margin falls back to 14dp when none is given, while top, end and bottom fall back
        // to 0.
        val start = modularSectionVO.layoutParams?.margin?.startToPx(modularWidget.context)
            ?: 14.dpToPixels(modularWidget.context)
        val top = modularSectionVO.layoutParams?.margin?.topToPx(modularWidget.context) ?: 0
        val end = modularSectionVO.layoutParams?.margin?.endToPx(modularWidget.context) ?: 0
        val bottom = modularSectionVO.layoutParams?.margin?.bottomToPx(modularWidget.context) ?: 0
        layoutParams.setMargins(start, top, end, bottom)
        view.layoutParams = layoutParams

        return view
    }

    private fun createCustomTabActionListener(
        fillTabData: FillTabVO,
        modularWidgetEntity: ModularWidgetEntity,
        modularWidget: ModularWidget
    )
        = object: OnFillTabSelectedListener {
        override fun onTabSelected(
            tab: TabLayout.Tab,
            position: Int,
            tabItemVO: FillTabItemVO<*>?
        ): Boolean {
            // Writing back into the VO keeps the selection if this data is bound again, since bind
            // reads selectedTabPosition.
            fillTabData.selectedTabPosition = position
            modularWidget.setWidgetTagInt(position)

            // 기존 section 지우고, 새로운 section 생성
            when (tabItemVO) {
                is DefaultFillTabItemVO -> {
                    if ((tabItemVO.data as? DefaultFillTabItemDataVO)?.action?.type == "RENDER_SECTION") {
                        val sectionVO = (tabItemVO.data as DefaultFillTabItemDataVO?)?.action!!.data as? ModularSectionVO<*>
                        if (sectionVO != null) {
                            // Defaults to appending after the last child when no section was
                            // recorded yet.
                            var index = modularWidget.childCount
                            // Rebuilds the current section's view tag from tagId, plus the data
                            // hash for LEGO sections, e.g. tagId "a" with hash 42 gives "a42".
                            currentSection?.let { currentSection ->
                                val viewTag = "${currentSection.tagId ?: ""}${if(currentSection.type == ModularSectionType.LEGO_SECTION.typeName) currentSection.data?.hashCode().toString() else ""}"
                                // The new section takes the old view's position, so the order of
                                // sections in the widget stays the same.
                                modularWidget.findViewWithTag<View>(viewTag).let { view ->
                                    index = modularWidget.indexOfChild(view)
                                    modularWidget.removeView(view)
                                }
                            }
                            (sectionVO as? ScrollPositionData)?.let { resetScrollPosition(it) }
                            // Scroll-capable sections were reset to position 0 just before this;
                            // the new section is then attached and becomes currentSection.
                            binderFactory.createBinder(sectionVO.type, dependenciesProvider)
                                .attachSection(modularWidget, modularWidgetEntity, sectionVO, index)
                            currentSection = sectionVO
                        }
                    }
                }
            }

            // Returns true for every tab, whether or not a section was swapped.
            return true
        }

        // Reselecting swaps nothing and returns true.
        override fun onTabReselected(
            tab: TabLayout.Tab,
            position: Int,
            tabItemVO: FillTabItemVO<*>?
        ) = true

        override fun onTabUnselected(
            tab: TabLayout.Tab,
            position: Int,
            tabItemVO: FillTabItemVO<*>?
        ) {
        }
    }


    /**
     * Created on first use and shared by bind and the tab listener.
     */
    private val binderFactory by lazy {
        createBinderFactory()
    }

    private var currentSection: ModularSectionVO<*>? = null

    private fun createOutlineTabItemView(
        fillTab: FillTab,
        fillTabItemVO: FillTabItemVO<*>
    ): FillTab.FillTabItemView? {
        // Items other than DefaultFillTabItemVO get no custom view.
        val tabItemVO = fillTabItemVO as? DefaultFillTabItemVO ?: return null
        return OutlineFillTabItemView(
            context = fillTab.context
        ).apply {
            bindItem(tabItemVO.data)
        }
    }

    private fun createBinderFactory() = ModularWidgetSectionBinderFactory()

    private fun isOutlineStyle(modularSectionVO: ModularSectionVO<*>): Boolean =
        modularSectionVO.resource?.style?.type == RESOURCE_STYLE_OUTLINE

    private fun resetScrollPosition(sectionModel: ScrollPositionData) {
        sectionModel.scrollPosition = 0
    }

    companion object {
        const val RESOURCE_STYLE_OUTLINE = "OUTLINE"
    }

    /**
     * @param modularWidget
     * @param fillTabSection 탭필드 섹션
     * @return 삭제된 ViewTag의 인덱스
     * */
    private fun removeTabSections(modularWidget: ModularWidget, fillTabSection: ModularSectionVO<*>): Int? {
        // Only the last non-null index is kept, e.g. removals at 2 then 4 return 4.
        var removedViewTagIndex: Int? = null

        (fillTabSection.data as? FillTabVO)?.tabItems?.forEach {
            // Null tab entries are skipped.
            if (it == null) return@forEach

            removeTabSection(
                tabItem = it,
                modularWidget = modularWidget
            )?.let { index -> removedViewTagIndex = index }
        }

        return removedViewTagIndex
    }

    /**
     * @param modularWidget
     * @param tabItem 탭필드 내부의 탭아템
     * @return 삭제된 ViewTag의 인덱스
     * */
    private fun removeTabSection(tabItem: FillTabItemVO<*>, modularWidget: ModularWidget): Int? {
        // Only default items whose action is RENDER_SECTION own a section view to remove.
        if (tabItem.type != FillTabItemType.RDS_DEFAULT.typeName) return null

        val tabData = (tabItem as? DefaultFillTabItemVO)?.data as? DefaultFillTabItemDataVO ?: return null
        if (tabData.action?.type != "RENDER_SECTION") return null

        val sectionVO = tabData.action?.data as? ModularSectionVO<*>
        val prevDataTag = sectionVO?.tagId ?: ""

        val prevSection = modularWidget.findViewWithTag<View>(prevDataTag)

        // A carousel whose found view already carries the same section id is kept and yields null,
        // so it is neither removed nor used as the insertion index.
        if (sectionVO?.sectionId != null
            && prevSection != null
            && sectionVO is ModularSectionVO.ModularUWidgetCarouselBaseSectionVO
        ) {
            val tagSectionId = prevSection.getTag(R.id.modular_widget_section_id)

            if (tagSectionId != null && tagSectionId == sectionVO.sectionId) return null
        }

        // The index is read before removal; -1 for a view that is not among the children becomes
        // null.
        val childViewIndex: Int? = modularWidget.children.indexOf(prevSection)
            .takeIf { it != -1 }

        modularWidget.removeView(prevSection)

        return childViewIndex
    }
}
