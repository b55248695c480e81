/*
 * Builds list view holders for a stamp block. The factory inflates the row layout without
 * attaching it, and VH binds a ProductVitaminEntity to a header text and a CRMMStampContainerView.
 * Binding reads the landing URL and stamp list from the entity's display item and hands the stamps
 * to the container. It then wires a click that opens that URL through the scheme handler and sends
 * a view event with the entity's logging.
 */
package com.telvilia.mobile.domain.sdp.crmm

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleLazy
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil

class CRMMVHFactory : CommonViewHolderFactory<CommonListEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        // attachToRoot is false because the list adds the returned view to the parent itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.sdp_view_crmm_pac, parent, false)
        return VH(view)
    }

    class VH(view: View) : CommonViewHolder<CommonListEntity>(view) {
        private val stampContainer: CRMMStampContainerView = view.findViewById(R.id.stamp_container)
        private val headerView: TextView = view.findViewById(R.id.header)
        /**
         * The handler is resolved from CommonModule only when get() is called, which happens
         * inside the click listener.
         */
        private val schemeHandler: ModuleLazy<SchemeHandler> = ModuleLazy<SchemeHandler>(CommonModule.SCHEME_HANDLER)
        private val context: Context = view.context

        override fun bindData(entity: CommonListEntity?) {
            // Other entity types return early, so a reused holder keeps whatever it showed before.
            if (entity !is ProductVitaminEntity) return
            SdpTextUtil.setTextAttributes(headerView, entity.header?.nameAttr)

            val item = DisplayItemData(entity.displayItem)
            val landingKey = item.crmmUrl
            val items = item.stampList
            stampContainer.setData(items)

            // landingKey is captured at bind time, so each rebind replaces the listener and a
            // recycled holder opens its latest entity's URL.
            stampContainer.setOnClickListener { schemeHandler.get().open(context, landingKey) }
            ViewEventLogHelper.sendViewEvent(getViewEventSender(), itemView, entity.resource?.logging)
        }
    }
}
