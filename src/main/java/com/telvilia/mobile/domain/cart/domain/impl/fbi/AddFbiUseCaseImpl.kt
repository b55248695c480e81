/*
 * Adds an FBI item to the cart and then updates the section state kept in CartFbiRepository. A
 * null id or type fails with ParamInvalid. A request the repository does not allow fails with
 * RequestNotAllow. Otherwise the reload time is refreshed before the add is sent, so a quick
 * second call can be refused.
 */
package com.telvilia.mobile.domain.cart.domain.impl.fbi

import com.telvilia.mobile.domain.cart.common.service.ICartService
import com.telvilia.mobile.domain.cart.data.repository.CartFbiRepository
import com.telvilia.mobile.domain.cart.domain.contract.fbi.AddFbiUseCase
import io.reactivex.rxjava3.core.Single

class AddFbiUseCaseImpl(
        private val repository: CartFbiRepository) : AddFbiUseCase {

    override fun invoke(fbiId: String?, fbiType: String?, sectionIndex: Int): Single<AddFbiUseCase.Response> {
        if (fbiId == null || fbiType == null) {
            return Single.error(ParamInvalid())
        }
        if (repository.isAllowRequest()) {
            repository.refreshReloadTime()
            return repository.addFbi(fbiId, fbiType).onErrorResumeNext {
                // Every add failure becomes AddCartError, flagged by whether the cause was a
                // CartOverwriteException.
                Single.error(AddCartError(it.message, it is ICartService.CartOverwriteException))
            }.flatMap {
                // The handled section item is removed first, so the emptiness check below already
                // excludes it.
                repository.deleteSectionItem(sectionIndex)

                var isValid = false
                var nextSectionIndex = -1
                // Once the section is empty it is deleted, and the response keeps isValid false
                // and index -1.
                if (repository.isEmpty()) {
                    repository.delete()
                } else {
                    isValid = repository.isValid()
                    nextSectionIndex = repository.getSectionIndex()
                }
                Single.just(AddFbiUseCase.Response(it, isValid, nextSectionIndex))
            }
        } else {
            return Single.error(RequestNotAllow())
        }
    }
}
