/*
 * Adapts the callback-based quick view interactor to a Single. Each subscription issues one
 * request, which resolves through whichever callback the interactor invokes.
 */
package com.telvilia.mobile.domain.sdp.domain

import com.telvilia.mobile.domain.sdp.interfaces.model.QuickViewInteractor
import com.telvilia.mobile.domain.sdp.interfaces.model.QuickViewLandingParam
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ProductDetail

import io.reactivex.rxjava3.core.Single

internal class QuickViewUseCaseImpl(
    private val quickViewInteractor: QuickViewInteractor,
) : QuickViewUseCase {

    override fun invoke(productId: String?, landingParam: QuickViewLandingParam): Single<QuickViewUseCase.Result> {
        // Single.create runs the request on every subscription, so subscribing twice sends two
        // requests.
        return Single.create { emitter ->
            quickViewInteractor.requestQuickView(
                productId,
                landingParam.nonBlankEntries,
                object : QuickViewInteractor.Callback {
                    override fun onRequestQuickViewSuccess(productDetail: ProductDetail) {
                        emitter.onSuccess(QuickViewUseCase.Result.Success(productDetail))
                    }

                    override fun onRequestQuickViewError() {
                        // A request failure arrives as Fail through onSuccess rather than onError,
                        // so subscribers branch on Result instead of handling an error.
                        emitter.onSuccess(QuickViewUseCase.Result.Fail)
                    }
                },
            )
        }
    }
}
