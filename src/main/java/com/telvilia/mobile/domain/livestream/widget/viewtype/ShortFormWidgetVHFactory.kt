/*
 * Builds the short-form widget section, a horizontally scrolling row of cards driven by
 * CommonHorizontalSectionViewHolder. Each bind first tags the section's child live entities with
 * the section's view type, then lets the base class bind, then binds the group header onto the
 * section view. The spacing comes from one fixed LayoutInformation, and the section itself
 * installs no click listener.
 */
package com.telvilia.mobile.domain.livestream.widget.viewtype

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.GroupBase
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalSectionViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.livestream.dto.ShortFormWidgetEntity
import com.telvilia.mobile.domain.livestream.exporter.LiveWidgetEntityParser
import com.telvilia.mobile.domain.livestream.widget.view.ShortFormWidgetView

internal class ShortFormWidgetVHFactory : CommonViewHolderFactory<CommonListEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        val view = ShortFormWidgetView(parent.context)
        // Each holder gets its own LayoutInformation with fixed values, whose meaning is defined
        // by the base class.
        val horizontalProperty =
            CommonHorizontalSectionViewHolder.LayoutInformation(16, 0, 16, 16, 8)
        return VH(view, horizontalProperty)
    }

    internal class VH(
        private val view: ShortFormWidgetView,
        private val layoutInfo: CommonHorizontalSectionViewHolder.LayoutInformation
    ) : CommonHorizontalSectionViewHolder(view) {

        override fun bindItem(entity: CommonListEntity?) {
            if (entity is ShortFormWidgetEntity) {
                // Runs before super.bindItem, so the child entities already carry the parent view
                // type when the base class handles them; types that are already set are kept.
                LiveWidgetEntityParser.setParentViewTypeIfAbsent(entity.liveEntities, entity.commonViewType)
            }
            super.bindItem(entity)
            // Entities that are not GroupBase leave the header unchanged.
            if (entity is GroupBase) {
                view.bindHeader(entity.groupHeader)
            }
        }

        override fun createLayoutManager(data: CommonListEntity?): RecyclerView.LayoutManager {
            // Returns a new horizontal LinearLayoutManager on every call.
            return LinearLayoutManager(view.context).apply { orientation = RecyclerView.HORIZONTAL }
        }

        override fun getLayoutInformation(): CommonHorizontalSectionViewHolder.LayoutInformation {
            return layoutInfo
        }

        override fun createClickListener(data: CommonListEntity?, isEndlessEnabled: Boolean): View.OnClickListener? {
            // Returning null means the section row has no click handler of its own.
            return null
        }
    }
}
