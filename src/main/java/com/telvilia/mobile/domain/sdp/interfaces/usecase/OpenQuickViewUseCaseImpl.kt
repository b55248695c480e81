/*
 * Implements the quick-view use case as a Single that first rejects rapid repeat clicks and then
 * checks the URL and landing params. If both checks pass, it asks the interactor for product
 * detail through a callback. A failed check is emitted as an error, while the interactor's error
 * callback yields a Fail result. The fast-click gate is shared state, and only a successful load
 * records a click.
 */
package com.telvilia.mobile.domain.sdp.interfaces.usecase

import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.sdp.interfaces.model.QuickViewInteractor
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ProductDetail
import io.reactivex.rxjava3.core.Single

class OpenQuickViewUseCaseImpl(
    private val fastClick: QuickViewFastClick,
    private val quickViewInteractor: QuickViewInteractor
): OpenQuickViewUseCase {
    override fun invoke(params: OpenQuickViewUseCase.Param): Single<OpenQuickViewUseCase.Result> = Single.create {
        if(fastClick.isFastClick()){
            it.onError(Throwable(OpenQuickViewUseCase.ERROR_NOT_READY_OR_DATA_TYPE))
            return@create
        }
        val url = params.quickViewVO?.url
        val quickViewLanding = params.quickViewLandingParam
        if(url.isNullOrEmpty() || quickViewLanding == null){
            it.onError(Throwable(OpenQuickViewUseCase.ERROR_NO_QUICK_VIEW_INFO))
            return@create
        }
        quickViewInteractor.requestQuickView(url, quickViewLanding.nonBlankEntries, object : QuickViewInteractor.Callback{
            override fun onRequestQuickViewError() {
                it.onSuccess(OpenQuickViewUseCase.Result.Fail)
            }

            override fun onRequestQuickViewSuccess(productDetail: ProductDetail) {
                it.onSuccess(OpenQuickViewUseCase.Result.Success(productDetail))
                fastClick.recordClick()
            }
        })
        // Click logs are sent once the request call returns, whatever its outcome; they are
        // skipped only when a check above ends early.
        ComponentLogFacade.sendClickLogs(params.logging)
    }
}
