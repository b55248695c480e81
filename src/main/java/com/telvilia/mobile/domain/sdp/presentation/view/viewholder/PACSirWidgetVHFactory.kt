/*
 * Supplies the common-list view holder for PAC SIR widget entities: the factory wraps a new
 * PACSirWidgetView in VH. On each bind, a null entity hides the root view; otherwise the holder
 * shows it, binds the entity, passes in the scoped popup proxy when one resolves, and sends
 * exposure logs.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.viewholder

import android.view.ViewGroup

import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.sdp.dto.PACSirWidgetEntity
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.CommonListPopupSirProxy
import com.telvilia.mobile.domain.sdp.presentation.view.PACSirWidgetView
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class PACSirWidgetVHFactory : CommonViewHolderFactory<PACSirWidgetEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<PACSirWidgetEntity> {
        return VH(PACSirWidgetView(parent.context))
    }

    internal inner class VH(private val view: PACSirWidgetView) :
        CommonViewHolder<PACSirWidgetEntity>(view) {

        /**
         * The proxy is resolved lazily from the enclosing module container on first access and is
         * nullable, in which case bind skips handing it to the view.
         */
        private val proxy by createLazy(CommonListPopupSirProxy::class) { findModuleContainer() }

        override fun bind(entity: PACSirWidgetEntity?) {
            if (entity != null) {
                view.rootView.setVisible()
                view.bindEntity(entity)
                proxy?.let { view.setCommonListSirItemProxy(it) }
                // Exposure logs are sent on every bind with a non-null entity, so rebinding a
                // recycled holder logs again.
                ComponentLogFacade.sendExposureLogs(entity.logging)
            } else {
                view.rootView.setGone()
            }
        }
    }
}
