/*
 * Turns the callback-based AffiliateMarketingInteractor into an RxJava Single that yields an
 * AffiliateMarketingVO. requestMarketingLink wraps the work in Single.create, so nothing is
 * requested until someone subscribes. Each subscription gets a fresh callback bound to its own
 * emitter, while all of them share one interactor that the provider builds lazily on first use.
 * The callback ends the Single with success only for a non-null AffiliateMarketingVO and with an
 * error in every other case.
 */
package com.telvilia.mobile.domain.sdp.data.datasource

import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.domain.sdp.dto.ShareContext
import com.telvilia.mobile.domain.share.common.dto.AffiliateMarketingVO
import com.telvilia.mobile.domain.share.common.model.AffiliateMarketingInteractor
import com.telvilia.mobile.domain.share.common.module.ShareModelProvider
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

class ShareDataSourceImpl(
    private val progressHandler: NetworkProgressHandler,
    private val shareModelProvider: ShareModelProvider
) : ShareDataSource {

    private val interactor: AffiliateMarketingInteractor by lazy { createInteractor() }

    private fun attachEmitterToCallback(emitter: SingleEmitter<Any>) =
        object : AffiliateMarketingInteractor.Callback {
            override fun onMarketingLinkFail() {
                // The isDisposed check keeps the callback from signalling a subscriber that has
                // already unsubscribed.
                if (!emitter.isDisposed) {
                    emitter.onError(Throwable())
                }
            }

            override fun onMarketingLinkSuccess(vo: AffiliateMarketingVO?) {
                if (!emitter.isDisposed) {
                    vo?.let { emitter.onSuccess(it) } ?: emitter.onError(Throwable())
                }
            }
        }

    private fun createInteractor(): AffiliateMarketingInteractor {
        return shareModelProvider.newAffiliateMarketingInterface(progressHandler)
    }

    private fun requestMarketingLinkWithEmitter(
        map: Map<*, *>?,
        s: String,
        context: ShareContext?,
        emitter: SingleEmitter<Any>
    ) {
        // A non-null map takes precedence, and the interactor then gets the map plus only the
        // context's share title. Otherwise the context's separate product fields are sent, with a
        // missing price or category defaulting to zero.
        if (map != null) {
            interactor.requestMarketingLink(
                s,
                map,
                context?.shareTitle,
                attachEmitterToCallback(emitter)
            )
        } else {
            context?.let {
                interactor.requestMarketingLink(
                    s,
                    it.productId, it.itemId, it.vendorItemId, it.finalPrice ?: 0.0,
                    it.categoryId ?: 0, it.bypass ?: "", context.style,
                    attachEmitterToCallback(emitter)
                )
            }
        }

    }

    override fun requestMarketingLink(url: String, map: Map<*, *>?, context: ShareContext?): Single<*> {
        return Single.create {
            requestMarketingLinkWithEmitter(map, url, context, it)
        }
    }
}
