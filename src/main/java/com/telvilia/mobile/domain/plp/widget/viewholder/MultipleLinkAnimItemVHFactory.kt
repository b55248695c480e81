/*
 * Binds a list item to an animated multi-link banner view. The item may be a BannerEntity itself
 * or a DummyEntity wrapper whose first entity is a banner. The factory's findBannerEntity picks
 * the banner, and the inner holder binds it along with the current event sender.
 */
package com.telvilia.mobile.domain.plp.widget.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.DummyEntity
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.widget.BannerEntity
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.plp.common.widget.multiplelink.MultiLinkAnimatedBannerView
import com.telvilia.mobile.foundation.util.CollectionUtil

class MultipleLinkAnimItemVHFactory : CommonViewHolderFactory<ListItemEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ListItemEntity> {
        return VH(MultiLinkAnimatedBannerView(parent.context))
    }

    /**
     * Declared inner so it can call the factory's private findBannerEntity.
     */
    inner class VH(private val bannerView: MultiLinkAnimatedBannerView) : CommonViewHolder<ListItemEntity>(bannerView) {
        override fun onBindItem(item: ListItemEntity?) {
            val bannerEntity = findBannerEntity(item)
            // When no banner is found, the view is left unbound and keeps its previous content.
            if (bannerEntity == null) return

            bannerView.bind(bannerEntity, getEventSender())
        }
    }

    private fun findBannerEntity(item: CommonListEntity?): BannerEntity? {
        return if (item is BannerEntity) {
            item
        } else {
            val dummyEntity = item as DummyEntity
            if (CollectionUtil.isNotEmpty(dummyEntity.entityList) && dummyEntity.entityList[0] is BannerEntity) {                 // DummyEntity 안의 첫 번째 entityList 항목(배너)만 삽입하여 사용
                dummyEntity.entityList[0] as BannerEntity
            } else {
                null
            }
        }
    }
}
