/*
 * Shows a group of category links as image tabs inside a common list. On bind, each link is
 * wrapped as an ImageTabItem that reads its name, icon URL and selection from the link and writes
 * selection changes back to it. bindData then swaps the tab listener, keeping the current one in a
 * view tag so the next bind can find and remove it. It also scrolls to the first selected link.
 * applyTabColors copies any style colors onto the tab. Selecting a tab whose link has a "RELOAD"
 * action triggers a reload through CategoryActionProxy and sends the link's click logs.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.widget.LinkCategoryGroupEntity
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.common.module.di.lazyModule
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.plp.common.activitymodule.CategoryActionProxy
import com.telvilia.mobile.rds.extension.R
import com.telvilia.mobile.rds.units.ImageTab
import com.telvilia.mobile.rds.units.ImageTabListener
import com.telvilia.mobile.rds.units.imagetab.ImageTabItem

internal class CategoryImageTabVHFactory : CommonViewHolderFactory<LinkCategoryGroupEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<LinkCategoryGroupEntity> {
        val tab = ImageTab.create(parent.context)
        return VH(tab)
    }

    private class VH(private val view: ImageTab) : CommonViewHolder<LinkCategoryGroupEntity>(view) {
        /**
         * Resolved lazily, so the module container is searched only on the first reload.
         */
        private val actionProxyLazy by lazy {
            lazyModule(CategoryActionProxy::class, null, null, { findModuleContainer() }, null)
        }

        override fun onBindData(entity: LinkCategoryGroupEntity?) {
            // A null entity or a null list leaves the earlier binding in place.
            if (entity == null || entity.categoryList == null) return
            val data = entity.categoryList.map { link ->
                object : ImageTabItem {
                    override val viewType: String
                        get() = "IMAGETAB_DEFAULT_TYPE"
                    override val name: String?
                        get() = link.name
                    override val iconUrl: String?
                        get() = link.image?.url
                    override val isSelected: Boolean
                        get() = link.isSelected

                    // The selection is stored in the LinkVO itself, so the entity reflects it on
                    // the next bind and in the indexOfFirst lookup below.
                    override fun setSelected(selected: Boolean) {
                        link.isSelected = selected
                    }
                }
            }
            bindData(view, data, entity)
            applyTabColors(view, entity.widgetStyle)
        }

        private fun bindData(tab: ImageTab, data: List<ImageTabItem>, entity: LinkCategoryGroupEntity) {
            // 이전 리스너 제거
            val prevListener = tab.getTag(R.id.image_tab_extension_tab_listener) as? ImageTabListener
            prevListener?.let {
                tab.removeTabListener(it)
            }
            tab.setData(data)

            val listener = object : ImageTabListener {
                override fun onBindTab(item: ImageTabItem, position: Int) {}
                override fun onTabSelected(item: ImageTabItem, position: Int) {
                    // The listener captures this bind's entity, so positions index into the list
                    // that was just passed to setData.
                    val vo = entity.categoryList.getOrNull(position) ?: return
                    if (vo.action?.type == "RELOAD") {
                        actionProxyLazy.value?.reload(vo)
                        ComponentLogFacade.sendClickLogs(vo.loggingVO)
                    }
                }

                override fun onTabUnselected(item: ImageTabItem, position: Int) { }
                override fun onTabReselected(item: ImageTabItem, position: Int) { }
            }
            // Stored under the same tag id that is read at the start of bindData.
            view.setTag(R.id.image_tab_extension_tab_listener, listener)
            tab.setTabListener(listener)

            // indexOfFirst returns the first selected link, or -1 if none is selected. For
            // example, selections false, true, true give 1.
            val position = entity.categoryList.indexOfFirst { it.isSelected }
            tab.smoothScrollToPosition(position)
        }

        private fun applyTabColors(tab: ImageTab, style: StyleVO?) {
            // With no style or no color set, the tab keeps its current colors.
            val colorSet = style?.colorSet ?: return
            // The selected state sets both the border and text colors, while the deselected state
            // below sets only the text color.
            colorSet.selected?.let {
                tab.imageTabColors.setSelectedBorderColor(WidgetUtil.parseColor(it.borderColor))
                tab.imageTabColors.setSelectedTextColor(WidgetUtil.parseColor(it.textColor))
            }
            colorSet.deselected?.let {
                tab.imageTabColors.setDeselectedTextColor(WidgetUtil.parseColor(it.textColor))
            }
        }

    }
}
