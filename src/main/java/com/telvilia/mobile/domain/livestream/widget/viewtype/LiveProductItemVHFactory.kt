/*
 * Shows product rows as LiveProductView items with a ripple foreground and decides what a tap
 * does. handleProductClick first tries the entity's deep link through the SchemeHandler module. If
 * that link was not used and the product is not a travel product, it starts the intent built by
 * the SdpEntryPoint's remote intent builder, reading the source type and banner id from
 * SpLiveStore. After either path, it reports click schemas whose id is 6481 to StreamTracker.
 */
package com.telvilia.mobile.domain.livestream.widget.viewtype

import android.view.ViewGroup
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.livestream.dto.LiveProductEntity
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.store.SpLiveStore
import com.telvilia.mobile.domain.livestream.util.applyRippleForeground
import com.telvilia.mobile.domain.livestream.widget.view.LiveProductView
import com.telvilia.mobile.domain.sdp.interfaces.SdpEntryPoint
import com.telvilia.mobile.duplo.ModuleManager
import dagger.hilt.android.EntryPointAccessors

/**
 * @contract 상품 아이템 가변 목록용 ViewHolder 팩토리
 */
class LiveProductItemVHFactory : CommonViewHolderFactory<LiveProductEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<LiveProductEntity> {
        val productView = LiveProductView(parent.context).applyRippleForeground()
        return VH(productView)
    }

    class VH(private val productView: LiveProductView) : CommonViewHolder<LiveProductEntity>(productView) {

        override fun bindItem(entity: LiveProductEntity?) {
            productView.setData(entity)
            // The listener captures this entity, so rebinding the recycled view replaces it; a
            // null entity leaves taps with no effect.
            ClickHookDispatcher.setOnClickListener(productView) { entity?.let { handleProductClick(entity) } }
        }

        private fun handleProductClick(entity: LiveProductEntity) {
            // handleUrl's Boolean result decides whether the fallback below runs; a null or blank
            // deep link counts as not handled.
            val sdpDeepLinkUsed = if (entity.deepLink.isNullOrBlank()) {
                false
            } else {
                (ModuleManager.requireModule(CommonModule.SCHEME_HANDLER) as SchemeHandler)
                    .handleUrl(productView.context, entity.deepLink)
            }

            // Example: a travel product whose deep link the handler does not handle opens nothing,
            // yet its click schemas are still tracked.
            if (!sdpDeepLinkUsed && !entity.isTravelProduct) {
                val entryPoint = EntryPointAccessors.fromApplication(productView.context, SdpEntryPoint::class.java)
                entryPoint.getSdpRemoteIntentBuilder()
                    .from("${entity.productId}", "${entity.vendorItemId}")
                    .setSourceType(SpLiveStore.sourceType2)
                    .setCanShareData(false)
                    .setBannerId(SpLiveStore.bannerId2)
                    .start(productView.context)
            }

            // This runs after either navigation path; a null bypass or a null clickSchemas list
            // skips tracking.
            entity.bypass?.clickSchemas?.forEach { model ->
                if (model.id == "6481") {
                    StreamTracker.trackEvent(model)
                }
            }
        }
    }
}
