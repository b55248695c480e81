/*
 * Builds the advertisement request for a product detail page from landing parameters. It
 * normalises the item ids, picks the source type through a feature switch, and sends any stream
 * error to crashlyticsWrapper.
 */
package com.telvilia.mobile.domain.sdp.domain

import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.domain.sdp.business.handlebar.util.nonEmptyOr
import com.telvilia.mobile.domain.sdp.data.repository.ProductDetailRepository
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailLandingParam

import io.reactivex.rxjava3.core.Observable

class GetAdvertisementUseCaseImpl(private val repository: ProductDetailRepository,
                                  private val crashlyticsWrapper: CrashlyticsWrapper
) : GetAdvertisementUseCase {
    override fun invoke(params: ProductDetailLandingParam): Observable<*> {
        // Without a productId no request is made, and the empty Observable completes at once, so
        // subscribers get neither items nor an error.
        val productId = params.productId ?: return Observable.empty<Any>()
        // Ids are trimmed first so surrounding spaces never reach the request, and "0" is the
        // fallback given to nonEmptyOr.
        val itemId = params.itemId?.trim().nonEmptyOr("0")
        val vendorItemId = params.vendorItemId?.trim().nonEmptyOr("0")

        // The new path sends the trimmed sourceType and the old path sends an empty string.
        val sourceType = FeatureControl.run(
            context = "CCO-5573",
            newFeature = { getTrimmedParam(params) },
            oldFeature = { getEmptyString() }
        )

        return repository.getAdvertisement(
            productId = productId,
            itemId = itemId,
            vendorItemId = vendorItemId,
            sourceType = sourceType)
            .doOnError { crashlyticsWrapper.logException(it) }
    }

    private fun getEmptyString(): String = ""

    private fun getTrimmedParam(params: ProductDetailLandingParam): String {
        return params.sourceType?.trim().nonEmptyOr("")
    }
}
