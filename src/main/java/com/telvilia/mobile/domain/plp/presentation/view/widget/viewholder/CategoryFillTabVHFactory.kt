/*
 * Shows a group of category links as a fill-style tab strip inside a common list. The factory
 * creates a CategoryFillTab and wraps it in VH. On each bind, VH turns every link into a
 * FillTabItem and installs a tab selection listener. When a selected tab's link has a "RELOAD"
 * action, the listener asks the CategoryActionProxy module to reload with that link and sends the
 * link's click logs.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.widget.LinkCategoryGroupEntity
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.common.module.di.lazyModule
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.plp.common.activitymodule.CategoryActionProxy
import com.telvilia.mobile.domain.plp.presentation.view.widget.CategoryFillTab
import com.telvilia.mobile.rds.units.FillTab
import com.telvilia.mobile.rds.units.FillTabItem
import com.google.android.material.tabs.TabLayout

internal class CategoryFillTabVHFactory : CommonViewHolderFactory<LinkCategoryGroupEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<LinkCategoryGroupEntity> {
        val view = CategoryFillTab(parent.context)
        return VH(view)
    }

    private class VH(private val view: CategoryFillTab) : CommonViewHolder<LinkCategoryGroupEntity>(view) {

        /**
         * The outer lazy delays building the lazyModule wrapper until first use, and its value is
         * read on each qualifying selection. If that value is null, the reload is skipped but the
         * click logs below are still sent.
         */
        private val actionProxyLazy by lazy {
            lazyModule(CategoryActionProxy::class, null, null, { findModuleContainer() }, null)
        }
        override fun onBindData(entity: LinkCategoryGroupEntity?) {
            // A null entity or a null category list returns early, so the view keeps showing
            // whatever an earlier bind gave it.
            if (entity == null || entity.categoryList == null) return

            // Each item reads its name and selection from the link when the property is accessed,
            // and has no icons and no tint.
            val items = entity.categoryList.map { link ->
                object : FillTabItem {
                    override val leftIconType: FillTab.IconType
                        get() = FillTab.IconType.NONE
                    override val name: String?
                        get() = link.name
                    override val isSelected: Boolean
                        get() = link.isSelected
                    override val leftIcon: String?
                        get() = null
                    override val rightIcon: String?
                        get() = null
                    override val isUsingImageTint: Boolean
                        get() = false
                }
            }
            view.bindItems(items, entity.widgetStyle)
            // The listener resolves tab positions against this bind's entity.categoryList, so tab
            // order must match the list order passed to bindItems.
            view.setTabSelectedListener(
                object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        tab?.let {
                            // A position outside the list, such as 5 with three links, gives null
                            // and the selection is ignored.
                            val vo = entity.categoryList.getOrNull(it.position) ?: return
                            // Other or missing action types do nothing at all, not even logging.
                            if (vo.action?.type == "RELOAD") {
                                actionProxyLazy.value?.reload(vo)
                                ComponentLogFacade.sendClickLogs(vo.loggingVO)
                            }
                        }
                    }
                    override fun onTabUnselected(tab: TabLayout.Tab?) { }
                    override fun onTabReselected(tab: TabLayout.Tab?) { }
                }
            )
        }
    }
}
