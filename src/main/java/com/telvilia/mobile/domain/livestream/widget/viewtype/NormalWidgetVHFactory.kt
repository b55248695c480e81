/*
 * Creates horizontal section rows for regular live widgets, each backed by a NormalWidgetView. The
 * factory fixes the section spacing. Its holder extends CommonHorizontalSectionViewHolder and
 * supplies that spacing, a horizontal LinearLayoutManager and no click listener. On each bind the
 * holder prepares the child entities and lets the base class bind. It then hands the view a lazily
 * created LiveStreamProxy, the group header and the entity.
 */
package com.telvilia.mobile.domain.livestream.widget.viewtype

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.GroupBase
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalSectionViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.livestream.dto.NormalWidgetEntity
import com.telvilia.mobile.domain.livestream.exporter.LiveWidgetEntityParser
import com.telvilia.mobile.domain.livestream.scopedmodule.LiveStreamProxy
import com.telvilia.mobile.domain.livestream.widget.view.NormalWidgetView

/**
 * 일반 라이브 위젯을 표시하는 ViewHolderFactory
 */
class NormalWidgetVHFactory : CommonViewHolderFactory<CommonListEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<*> {
        val context = parent.context
        val widgetView = NormalWidgetView(context)
        // Literal values used with no density conversion here, and the same for every holder this
        // factory creates.
        val horizontalSpacingPx = 16
        val sectionTopPaddingPx = 16
        val itemInnerSpacingPx = 8

        // Passed by position: the horizontal value fills the first and third arguments and zero
        // fills the second.
        val layoutInfo = CommonHorizontalSectionViewHolder.LayoutInformation(
            horizontalSpacingPx,
            0,
            horizontalSpacingPx,
            sectionTopPaddingPx,
            itemInnerSpacingPx
        )

        return VH(widgetView, layoutInfo)
    }

    class VH(
        private val view: NormalWidgetView,
        private val layoutInformation: CommonHorizontalSectionViewHolder.LayoutInformation
    ) : CommonHorizontalSectionViewHolder(view) {

        /**
         * createLazy runs once per holder, on its first bind, and the result is reused for every
         * later bind.
         */
        private val liveStreamProxyLazy by lazy {
            createLazy(
                LiveStreamProxy::class,
                qualifier = null,
                ownerProducer = { findModuleContainer() },
                parameters = null
            )
        }

        override fun bindItem(item: CommonListEntity) {
            if (item is NormalWidgetEntity) {
                // Runs before super.bindItem, so whatever it sets on the child live entities from
                // commonViewType is in place when the base class binds them.
                LiveWidgetEntityParser.setParentViewTypeIfAbsent(
                    item.liveEntities,
                    item.commonViewType
                )
            }

            super.bindItem(item)

            view.setLazyLiveStreamProxy(liveStreamProxyLazy)
            // An item that is not a NormalWidgetEntity still gets the base binding and, if it is a
            // GroupBase, its header.
            if (item is GroupBase) {
                view.bindHeader(item.groupHeader)
            }

            if (item is NormalWidgetEntity) {
                view.bind(item)
            }
        }

        override fun provideLayoutInformation(): CommonHorizontalSectionViewHolder.LayoutInformation {
            return layoutInformation
        }

        override fun createOnClickListener(item: CommonListEntity, callback: Boolean): View.OnClickListener? {
            // Returns null for every item and callback value.
            return null
        }

        override fun createLayoutManager(item: CommonListEntity): RecyclerView.LayoutManager? {
            // A new manager is created on each call.
            return LinearLayoutManager(view.context).apply {
                orientation = RecyclerView.HORIZONTAL
            }
        }
    }
}
