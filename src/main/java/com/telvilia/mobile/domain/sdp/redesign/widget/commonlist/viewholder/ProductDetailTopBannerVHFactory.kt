/*
 * Builds the top-banner row of the product detail list and, through a callback handed to the
 * banner view, posts a shown event on the event bus. The factory passes the product and vendor
 * item ids from the shared view model to the banner when the parent's context can own view models,
 * and creates a plain banner otherwise. On bind, the holder gives the entity's request URL and a
 * callback to runAfterLoad. The callback builds a channel key from the event class, method name
 * and instance index, plus the context info for fragment-scoped events. It then posts an empty
 * string only if that channel exists.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.commonlist.viewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.common.widget.topbanner.TopBannerView
import com.telvilia.mobile.domain.sdp.redesign.dto.TopBannerEntity
import com.telvilia.mobile.domain.sdp.redesign.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.redesign.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.redesign.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.redesign.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.redesign.utility.ContextEventHelper
import com.telvilia.mobile.domain.sdp.redesign.utility.EventHelper
import com.telvilia.mobile.foundation.util.L

class ProductDetailTopBannerVHFactory : CommonViewHolderFactory<TopBannerEntity> {

    override fun createViewHolder(parent: ViewGroup): TopBannerViewHolder {
        val context = parent.context
        val topBannerView: TopBannerView

        if (context is ViewModelStoreOwner) {
            val dataStore = ViewModelProvider(context).get(ProductDetailSharedViewModel::class.java).dataStore
            val currentProperty = dataStore.property

            // Kotlin's toString on a null receiver gives the text "null", so a missing itemDetail
            // or id reaches the banner as "null", not as null.
            topBannerView = TopBannerView(context, currentProperty.itemDetail?.productId.toString(), currentProperty.itemDetail?.vendorItemId.toString())
        } else {
            topBannerView = TopBannerView(context)
        }

        return TopBannerViewHolder(topBannerView)
    }

    class TopBannerViewHolder(itemView: View) : CommonViewHolder<TopBannerEntity>(itemView), ContextEventHelper {

        /**
         * The cast holds for holders made by createViewHolder, which always passes a
         * TopBannerView; any other view would throw here.
         */
        private val topBannerView: TopBannerView = itemView as TopBannerView
        override val context: Context
            get() = topBannerView.context

        override fun onBindData(item: TopBannerEntity?) {
            // A null item or null entity returns before runAfterLoad, so no callback is registered
            // and the view keeps its previous content.
            val entity = item?.entity ?: return

            topBannerView.runAfterLoad(
                entity.requestUrl,
                {
                    val helper: EventHelper = this@TopBannerViewHolder
                    val callable = ActivityEvent::onTopBannerShown
                    var data: LiveDataBus.BusMutableLiveData<String>? = null
                    // A zero hash counts as invalid: the warning is logged, data stays null and
                    // nothing is posted.
                    if (helper.contextHash == 0) {
                        L.warn("EventHelper", "Invalid context hash")
                    } else {
                        val instanceIndex = ProductDetailInstanceManager.getInstanceIndex(helper.contextHash)
                        // With an instance index of 2 the key is the canonical name followed by
                        // "/onTopBannerShown/2", so each product detail instance gets its own
                        // channel.
                        var key = ActivityEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceIndex
                        val annotation = ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                        // Fragment-scoped events are keyed per fragment as well
                        if (annotation?.scope == "SCOPE_FRAGMENT") {
                            key = key + "/" + helper.contextInfo
                        }
                        L.debug(
                            "EventHelper",
                            helper.javaClass.simpleName + " post " + ActivityEvent::class.java.simpleName + "::" + callable.name + " [" + key + "]"
                        )
                        val channel: LiveDataBus.BusMutableLiveData<Any>? = LiveDataBus.getInstance().getChannel(key)
                        // The type check also rejects a null result, so a key with no channel
                        // leaves data null and the post is skipped.
                        if (channel is LiveDataBus.BusMutableLiveData<*>) {
                            @Suppress("UNCHECKED_CAST")
                            data = channel as LiveDataBus.BusMutableLiveData<String>
                        }
                    }
                    data?.postValue("")
                }
            )
        }
    }
}
