/*
 * Binds a link group to an in-season carousel view. The group's header, list-header name and links
 * are turned into view data, with one item per link holding its image, styled name, background
 * color and a click listener. Clicking an item wraps its link in a LinkEntity and passes it to the
 * injected navigator for landing; if there is no navigator, nothing happens. A null entity resets
 * the view instead of binding it.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.dto.widget.LinkEntity
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.plp.presentation.view.widget.inseasoncarousel.InSeasonCarouselView
import com.telvilia.mobile.domain.plp.presentation.view.widget.inseasoncarousel.InSeasonCarouselViewData
import com.telvilia.mobile.domain.plp.presentation.view.widget.inseasoncarousel.InSeasonItemViewData

class InSeasonCarouselVHFactory : CommonViewHolderFactory<LinkGroupEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<LinkGroupEntity> = VH(InSeasonCarouselView(parent.context))

    class VH(private val view: InSeasonCarouselView) : CommonViewHolder<LinkGroupEntity>(view) {
        // The navigator is resolved lazily and read only inside onItemClick, so it is not looked
        // up until an item is clicked.
        private val navigatorLazy: Lazy<ListItemEntityNavigator?> = inject()

        private fun createClickListener(vo: LinkVO): View.OnClickListener = View.OnClickListener {
            onItemClick(vo, this, it)
        }

        override fun bindItem(entity: LinkGroupEntity?) {
            // Reset clears content left from an earlier bind, since the holder is reused for other
            // rows.
            if (entity == null) {
                view.reset()
                return
            }

            // A missing link list, style or list header falls back to an empty list or a default
            // StyleVO, so the carousel still binds with no items or default spacing.
            val links: List<LinkVO> = entity.links ?: ArrayList()
            val style = entity.style ?: StyleVO()

            val itemStyle = entity.listHeader?.style ?: StyleVO()
            val nameAttrs = entity.listHeader?.nameAttr

            view.setData(
                InSeasonCarouselViewData(
                    entity.header,
                    SpannedUtil.buildSpannableList(view.context, nameAttrs),
                    links.map {
                        // A missing image URL becomes an empty string, and the background goes
                        // through toColorIntOrDefault with Color.BLACK as the default. The same
                        // 0.7f is passed for every item.
                        InSeasonItemViewData(
                            it.image?.url ?: "",
                            SpannedUtil.buildSpannableList(view.context, it.nameAttr),
                            WidgetUtil.toColorIntOrDefault(it.image?.background, Color.BLACK),
                            0.7f,
                            createClickListener(it)
                        )
                    },
                    itemStyle.leftSpace,
                    itemStyle.rightSpace,
                    style.leftSpace,
                    style.rightSpace,
                    style.dividerWidth,
                    style.topSpace,
                    style.bottomSpace
                )
            )
        }

        private fun getNavigator(): ListItemEntityNavigator? {
            return navigatorLazy.value
        }

        companion object {
            /**
             * The entity is built with null as its second argument, and the tapped view is passed
             * to landing along with it.
             */
            private fun onItemClick(vo: LinkVO, vh: VH, view: View) {
                val entity = LinkEntity(vo, null)
                vh.getNavigator()?.landing(entity, view)
            }
        }
    }
}
