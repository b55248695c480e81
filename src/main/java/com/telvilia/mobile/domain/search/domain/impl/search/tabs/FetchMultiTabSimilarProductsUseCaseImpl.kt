/*
 * Requests similar products for the product recorded in
 * SearchTabRepository.findingSimilarProductsData and updates that tab's similar-products row from
 * the result. An empty or failed response removes the old row. A successful one removes it and
 * then adds the new one.
 */
package com.telvilia.mobile.domain.search.domain.impl.search.tabs

import com.telvilia.mobile.common.domain.SingleUseCase
import com.telvilia.mobile.common.dto.product.MultiTabReferenceData
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchTabRepository
import com.telvilia.mobile.domain.search.domain.contract.search.tabs.AddFspRowForMultiTabUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.tabs.FetchMultiTabSimilarProductsUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.tabs.RemoveOldFspRowForMultitabUseCase
import com.telvilia.mobile.domain.search.domain.impl.search.FindSimilarProductUseCase
import io.reactivex.rxjava3.disposables.Disposable

class FetchMultiTabSimilarProductsUseCaseImpl(
    private val findSimilarProductUseCase: FindSimilarProductUseCase,
    private val addFspRowForMultiTabUseCase: AddFspRowForMultiTabUseCase,
    private val removeOldFspRowForMultitabUseCase: RemoveOldFspRowForMultitabUseCase,
    private val searchTabRepository: SearchTabRepository
) : FetchMultiTabSimilarProductsUseCase {
    /**
     * Holds the current request's subscription so that a later call can cancel it.
     */
    private var disposable: Disposable? = null

    override fun invoke() {
        // Returns when the stream holds no value yet. A null value also returns on the next line,
        // as does a null productListData, fspData or product.
        if (!searchTabRepository.findingSimilarProductsData.hasValue())
            return

        val referenceData = searchTabRepository.findingSimilarProductsData.value as MultiTabReferenceData? ?: return

        referenceData.productListData
            ?.fspData
            ?.productVitaminEntity?.let { fspEntity ->
                disposable?.dispose()
                // Disposing the previous request first keeps its callbacks from changing the rows
                // after a newer request has started.
                disposable = findSimilarProductUseCase
                    .executeOnSchedulers(FindSimilarProductUseCase.Params(fspEntity, null))
                    .subscribeWith(object : SingleUseCase.Observer<FindSimilarProductUseCase.Response>() {
                        override fun onSuccess(response: FindSimilarProductUseCase.Response) {
                            super.onSuccess(response)
                            // An empty response or an error removes with the flag true. A success
                            // removes with the flag false and only then adds the new row built
                            // from the response.
                            when (response) {
                                is FindSimilarProductUseCase.Response.ResponseIsEmpty -> {
                                    removeOldFspRowForMultitabUseCase.invoke(referenceData, true)
                                }
                                is FindSimilarProductUseCase.Response.Success -> {
                                    removeOldFspRowForMultitabUseCase.invoke(referenceData, false)
                                    addFspRowForMultiTabUseCase.invoke(response.dealListVO, referenceData)
                                }
                            }
                        }

                        override fun onError(e: Throwable) {
                            super.onError(e)
                            removeOldFspRowForMultitabUseCase.invoke(referenceData, true)
                        }
                    })
            }
    }
}
