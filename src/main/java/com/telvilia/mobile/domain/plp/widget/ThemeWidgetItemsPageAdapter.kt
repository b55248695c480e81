/*
 * A list adapter for theme widget item pages. It maps each entity's commonViewType to a view type
 * id through the CommonViewTypeManager from ModuleManager, and it binds only
 * ThemeWidgetItemsListVH holders. Holders come from the manager's factory when that is a
 * ThemeWidgetItemListVHFactory and from a new horizontal factory otherwise. The text attributes
 * are handed to the factory each time a holder is created, so a change only affects holders
 * created after it.
 */
package com.telvilia.mobile.domain.plp.widget

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.commonui.module.CommonUiModule
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeManager
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.domain.plp.widget.viewholder.ThemeWidgetItemHorizontalListVHFactory
import com.telvilia.mobile.domain.plp.widget.viewholder.ThemeWidgetItemListVHFactory
import com.telvilia.mobile.domain.plp.widget.viewholder.ThemeWidgetItemsListVH

class ThemeWidgetItemsPageAdapter : CommonListAdapter() {
    /**
     * The manager lookup is put off until the first call to getItemViewType or onCreateViewHolder.
     */
    private val viewTypeManagerLazy: Lazy<CommonViewTypeManager> = lazy { ModuleManager.get(CommonUiModule.COMMON_VIEW_TYPE_MANAGER) }
    private val viewTypeManager get() = viewTypeManagerLazy.value

    private var textAttributes: List<TextAttributeVO>? = null

    fun setTextAttributes(textAttributes: List<TextAttributeVO>?) {
        this.textAttributes = textAttributes
    }

    override fun onBindViewHolder(viewHolder: CommonViewHolder<*>, position: Int) {
        val entity = getListItem(position)
        (viewHolder as? ThemeWidgetItemsListVH)?.bind(entity, getViewEventSender(), position)
    }

    override fun getItemViewType(position: Int): Int {
        // A position with no entity gets -1 instead of a manager id.
        val entity = getListItem(position) ?: return -1
        return viewTypeManager.getViewTypeId(entity.commonViewType)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewTypeId: Int): CommonViewHolder<*> {
        // Any factory that is not a ThemeWidgetItemListVHFactory, including a null one, is
        // replaced by a new ThemeWidgetItemHorizontalListVHFactory.
        return when (val factory = viewTypeManager.getFactory(viewTypeId)) {
            is ThemeWidgetItemListVHFactory -> factory
            else -> ThemeWidgetItemHorizontalListVHFactory()
        }.apply {
            // When the factory comes from the manager, the text attributes are written onto that
            // shared instance and stay there for later holders.
            setTextAttributes(textAttributes)
        }.createViewHolder(parent)
    }
}
