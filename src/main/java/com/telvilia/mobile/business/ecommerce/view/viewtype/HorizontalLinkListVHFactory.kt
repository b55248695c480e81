/*
 * Builds view holders that wrap a HorizontalLinkGeneralSectionView and hand it each bound entity.
 * The holder keeps Lazy handles to a LinkNavigator and an InjectedImageLoadRequesterProxy, both
 * found through the module container. It passes these handles to the view on bind, so the view
 * gets the image loader together with the data and the navigator right after.
 */
package com.telvilia.mobile.business.ecommerce.view.viewtype

import android.view.ViewGroup
import com.telvilia.mobile.business.ecommerce.view.widget.HorizontalLinkGeneralSectionView
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.LinkNavigator
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory

class HorizontalLinkListVHFactory : CommonViewHolderFactory<CommonListEntity> {

    private class VH(private val sectionView: HorizontalLinkGeneralSectionView) :
        CommonViewHolder<CommonListEntity>(sectionView) {

        /**
         * Each handle is built by createLazy once, on first access during bind, and the same
         * handle is passed on every later bind.
         */
        private val lazyLinkNavigator: Lazy<LinkNavigator> by lazy {
            createLazy(LinkNavigator::class, null, null, { findModuleContainer() }, null)
        }
        private val lazyImageLoadRequesterProxy: Lazy<InjectedImageLoadRequesterProxy> by lazy {
            createLazy(InjectedImageLoadRequesterProxy::class, null, null, { findModuleContainer() }, null)
        }

        override fun bindItem(entity: CommonListEntity?) {
            sectionView.setData(entity, lazyImageLoadRequesterProxy)
            sectionView.setLazyLinkNavigator(lazyLinkNavigator)
        }
    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        return VH(HorizontalLinkGeneralSectionView(parent.context))
    }
}
