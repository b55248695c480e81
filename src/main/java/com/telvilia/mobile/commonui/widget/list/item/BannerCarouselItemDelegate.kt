/*
 * Supplies list-item views for a single sub-view type in a getView-style flow. It reuses the
 * recycled view when that view's tag holds a ViewHolder of the same sub-view type. Otherwise it
 * asks the lazily resolved ViewTypeManager to create both the view and its holder. It then binds
 * the entity at the given position and writes the holder back into the view's tag. The tag is the
 * state carried between calls, and isSameViewType reads it the next time the view comes back for
 * reuse.
 */
package com.telvilia.mobile.commonui.widget.list.item

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.widget.SubViewType
import com.telvilia.mobile.common.module.ModuleLazy
import com.telvilia.mobile.commonui.module.CommonUiModule
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeManager

class BannerCarouselItemDelegate(subViewType: SubViewType) : ListItemDelegate(subViewType) {

    private val viewTypeManagerLazy: ModuleLazy<ViewTypeManager> = ModuleLazy(CommonUiModule.VIEW_TYPE_MANAGER)

    override fun createView(context: Context, categoryType: String, position: Int, parentView: ViewGroup,
                            convertView: View?, itemList: List<ListItemEntity>,
                            isLogActivated: Boolean): View? {
        var view: View? = null
        var viewHolder: ViewHolder? = null

        // A convertView that is null, whose tag is not a ViewHolder, or that belongs to another
        // sub-view type is ignored, and a new view is built.
        if (convertView != null && isSameViewType(convertView)) {
            view = convertView
            // This cast cannot fail here, because isSameViewType has already confirmed that the
            // tag is a ViewHolder.
            viewHolder = convertView.tag as ViewHolder
        }

        if (view == null) {
            view = createView(context)
            viewHolder = createViewHolder(view, itemList, position)
        }

        bindItem(position, itemList, viewHolder)

        // The holder is stored on every call so the view can be recognised later; if
        // ViewTypeManager returned no holder, the tag becomes null and the view is never reused.
        view!!.tag = viewHolder

        return view
    }

    private fun isSameViewType(convertView: View?): Boolean {
        val viewHolder = convertView?.tag as? ViewHolder
        // A null view or a tag that is not a ViewHolder gives null here, which does not match the
        // delegate's sub-view type.
        return viewHolder?.subViewType == subViewType
    }

    private fun createView(context: Context): View {
        return viewTypeManagerLazy.get().createViewForType(subViewType,
                ViewTypeManager.ContainerType.COUPANG_LIST, context)
    }

    private fun createViewHolder(convertView: View?, list: List<ListItemEntity>,
                                 position: Int): ViewHolder? {
        val viewHolder = viewTypeManagerLazy.get().createViewHolder(subViewType)
        // bindView runs only when the view is first created, so per-view setup happens once, while
        // bindItem runs on every call.
        viewHolder?.bindView(convertView, list, position)
        return viewHolder
    }

    private fun bindItem(position: Int, list: List<ListItemEntity>, viewHolder: ViewHolder?) {
        // position must be a valid index into list, or this throws.
        val listItemEntity = list[position]
        viewHolder?.bindEntityWithSender(listItemEntity, null)
    }
}
