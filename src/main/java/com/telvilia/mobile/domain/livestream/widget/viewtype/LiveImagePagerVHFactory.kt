/*
 * Builds banner rolling rows for the common list from a LinkGroupEntity. The VH collapses the
 * BannerRollingItemView to zero height when the group has no entries; otherwise it restores the
 * height, gives the view a navigator, and binds the group with a tracking logger. Both
 * collaborators come from createLazy, using the module container that findModuleContainer returns.
 */
package com.telvilia.mobile.domain.livestream.widget.viewtype

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.commonlist.handler.AdzerkTrackingLinkNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.list.item.BannerRollingItemView

/**
 * @contract 배너 롤링 가변 목록용 ViewHolder 팩토리
 */
class LiveImagePagerVHFactory : CommonViewHolderFactory<LinkGroupEntity> {

    override fun createViewHolder(parent: ViewGroup): VH =
        VH(BannerRollingItemView(parent.context))

    class VH(private val bannerView: BannerRollingItemView) : CommonViewHolder<LinkGroupEntity>(bannerView) {

        // The property delegate defers createLazy until the first bind that has entries, and the
        // returned Lazy is passed on as is, so the logger itself is resolved only when the banner
        // reads it.
        private val trackingLoggerLazy: Lazy<TrackingLogger> by lazy {
            createLazy(TrackingLogger::class, scope = null, containerProvider = { findModuleContainer() }, parameters = null)
        }
        private val navigatorLazy: Lazy<AdzerkTrackingLinkNavigator> by lazy {
            createLazy(AdzerkTrackingLinkNavigator::class, scope = null, containerProvider = { findModuleContainer() }, parameters = null)
        }

        override fun bindItem(entity: LinkGroupEntity?) {
            // Covers a null entity as well as a null or empty entityList; the early return leaves
            // the navigator and any earlier binding on the view untouched.
            if (entity?.entityList.isNullOrEmpty()) {
                setBannerCollapsed(true)
                return
            }
            setBannerCollapsed(false)
            bannerView.setLazyAdzerkTrackingLinkNavigator(navigatorLazy)
            bannerView.bindLinkGroup(entity, trackingLoggerLazy)
        }

        /**
         * 데이터가 없으면 높이를 0으로 접고, 있으면 WRAP_CONTENT로 되돌립니다.
         */
        private fun setBannerCollapsed(collapsed: Boolean) {
            val lp = bannerView.layoutParams
            if (collapsed) {
                // A view that has no params yet gets MATCH_PARENT by 0 params, so collapsing works
                // even before a parent has assigned params.
                val targetLp = lp ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
                targetLp.height = 0
                bannerView.layoutParams = targetLp
            } else {
                // Expanding only edits params that already exist; a view without params keeps the
                // sizing its parent gives it.
                lp?.let {
                    it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    bannerView.layoutParams = it
                }
            }
        }
    }
}
