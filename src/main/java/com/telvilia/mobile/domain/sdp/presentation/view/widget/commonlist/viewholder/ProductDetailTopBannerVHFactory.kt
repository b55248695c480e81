/*
 * Builds and binds the view holder for the product detail list's integrated top banner row, which
 * is registered under its view type through the annotation. The factory gets the host activity's
 * shared view model. It uses that model to give the banner view its product and vendor item ids,
 * and to choose placeholder mode from an ad shared preference check. On bind, the holder reads ad
 * info from the same view model's dialog live data. It then shows the placeholder, binds a banner,
 * or waits for the view's load callback. When a load finishes, it posts an event on a bus channel
 * keyed by event name and product detail instance id.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.commonlist.viewholder

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.advertising.AdvertisingSingletonEntryPoint
import com.telvilia.mobile.domain.advertising.dto.AdsInfo
import com.telvilia.mobile.domain.advertising.dto.SdpProductBannerEntity
import com.telvilia.mobile.domain.sdp.business.toparea.topbanner.presentation.view.widget.TopBannerView
import com.telvilia.mobile.domain.sdp.dto.TopBannerEntity
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import dagger.hilt.android.EntryPointAccessors
import kotlin.reflect.KCallable

@CommonViewTypeInList(
    type = "PRODUCT_DETAIL_INTEGRATED_TOP_BANNER",
    holderFactory = ProductDetailTopBannerVHFactory::class
)
class ProductDetailTopBannerVHFactory : CommonViewHolderFactory<TopBannerEntity> {
    override fun createViewHolder(parent: ViewGroup): TopBannerViewHolder {
        val activity = ActivityUtil.findActivity(parent.context)

        // Without a ViewModelStoreOwner there is no shared view model, so the holder is built from
        // the bare context and always runs in placeholder mode.
        return if (activity is ViewModelStoreOwner) {
            val vm = ViewModelProvider(activity).get(ProductDetailSharedViewModel::class.java)
            val view = TopBannerView(
                activity,
                vm.dataStore.getDetailData().itemDetail?.productId.toString(),
                vm.dataStore.getDetailData().itemDetail?.vendorItemId.toString()
            )

            val entryPoint = EntryPointAccessors.fromApplication(activity.applicationContext, AdvertisingSingletonEntryPoint::class.java)
            val sharedPref = entryPoint.getAdSharedPref()

            TopBannerViewHolder(
                view,
                vm.isNotBlacklistedBanner(sharedPref)
            )
        } else {
            // Placeholder is used by default
            TopBannerViewHolder(TopBannerView(parent.context), true)
        }
    }

    class TopBannerViewHolder(
        itemView: View,
        private val usePlaceholder: Boolean
    ) : CommonViewHolder<TopBannerEntity>(itemView), ContextEventHelper {
        override fun provideContext(): Context {
            return bannerView.context
        }

        /**
         * Both factory branches pass a TopBannerView, so this cast relies on holders only coming
         * from this factory.
         */
        private val bannerView: TopBannerView = itemView as TopBannerView

        override fun bindItem(item: TopBannerEntity?) {
            // A null item or a null inner entity leaves the view as it was.
            item?.entity?.let { topBannerEntity ->
                if (usePlaceholder && topBannerEntity.requestUrl.isNullOrEmpty()) {
                    bannerView.showPlaceholder()
                    return
                }

                val activity = ActivityUtil.findActivity(provideContext()) as ViewModelStoreOwner

                val vm = ViewModelProvider(activity).get(ProductDetailSharedViewModel::class.java)
                // The live data value is expected to be a Pair whose first element is the AdsInfo,
                // and the second element is ignored.
                val adsInfo = vm.dialogLiveData.value?.let {
                    (it as Pair<*, *>).first as AdsInfo?
                }

                if (adsInfo != null) {
                    L.info("PPBanner", "TopBannerVHFactory.onBindData, adsInfo available")

                    // In placeholder mode with fresh ad info, the placeholder is removed once the
                    // view loads. Otherwise an existing sdpTopBanner is bound and reported as
                    // shown. If there is no banner, the placeholder removal is scheduled.
                    if (usePlaceholder && adsInfo.fresh) {
                        scheduleRemovePlaceholder()
                    } else {
                        adsInfo.sdpTopBanner?.run {
                            bindBannerEntity(this)
                        } ?: run {
                            scheduleRemovePlaceholder()
                        }
                    }
                    return
                } else {
                    L.info("PPBanner", "TopBannerVHFactory.onBindData, adsInfo not available")
                }

                if (!usePlaceholder) {
                    scheduleRemovePlaceholder()
                }
            }
        }

        private fun scheduleRemovePlaceholder() {
            if (usePlaceholder) {
                // The removal fires later from the view's load callback and passes this holder as
                // the ContextEventHelper whose context keys the channel.
                bannerView.setLoadCallback { postRemovePlaceholderEvent(this) }
            }
        }

        private fun postRemovePlaceholderEvent(callback: ContextEventHelper) {
            // On the main thread, setting value delivers at once. From any other thread, postValue
            // hands the value to the main thread later, and a non-fatal exception is reported.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                findEventLiveData(callback, ActivityEvent::onRemovePlaceholder)?.value = ""
            } else {
                findEventLiveData(callback, ActivityEvent::onRemovePlaceholder)?.postValue("")
                ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
            }
        }

        private fun bindBannerEntity(bannerEntity: SdpProductBannerEntity) {
            bannerView.setBannerEntity(bannerEntity)
            // The shown event is only posted after the view reports its load, not at bind time.
            bannerView.setLoadCallback { postTopBannerShownEvent(this) }
        }

        private fun postTopBannerShownEvent(callback: ContextEventHelper) {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                findEventLiveData(callback, ActivityEvent::onTopBannerShown)?.value = ""
            } else {
                findEventLiveData(callback, ActivityEvent::onTopBannerShown)?.postValue("")
                ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
            }
        }

        // Resolves the bus channel of the given ActivityEvent for the holder's context
        @Suppress("UNCHECKED_CAST")
        private fun findEventLiveData(
            callback: ContextEventHelper,
            event: KCallable<*>
        ): LiveDataBus.BusMutableLiveData<String>? {
            // A context hash of zero counts as having no context, so null is returned and the
            // callers' safe calls skip the post.
            if (callback.contextHash == 0) {
                L.warn("EventHelper", "Invalid context hash")
                return null
            }
            // The instance id keeps channels apart when more than one product detail screen shares
            // the bus.
            val instanceId = ProductDetailInstanceManager.getInstanceId(callback.contextHash)
            // With instance id 3, this yields
            // "com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent/onRemovePlaceholder/3".
            var key = "${ActivityEvent::class.java.canonicalName}/${event.name}/$instanceId"
            // When ActivityEvent is annotated with scope SCOPE_FRAGMENT, contextInfo is appended,
            // for example ".../onRemovePlaceholder/3/" followed by the contextInfo text.
            if (ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
                key = "$key/${callback.contextInfo}"
            }
            L.debug(
                "EventHelper",
                "${callback.javaClass.simpleName} post ${ActivityEvent::class.java.simpleName}::${event.name} [$key]"
            )
            // The safe cast yields null instead of throwing when the channel under this key is not
            // a BusMutableLiveData.
            return LiveDataBus.getInstance().getLiveData(key) as? LiveDataBus.BusMutableLiveData<String>
        }

    }
}
