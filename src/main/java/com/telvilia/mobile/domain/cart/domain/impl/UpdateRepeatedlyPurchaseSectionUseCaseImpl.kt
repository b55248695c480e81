/*
 * Refreshes the repeatedly-purchased section of the cart page. It reads the section URL from the
 * cached cart page in cartPaginationRepository, fetches fresh section data from that URL, and
 * copies it into the existing RepeatedlyPurchaseSection of the cached page. The page must already
 * be loaded, since both the URL and the target section come from getCartPageVO.
 */
package com.telvilia.mobile.domain.cart.domain.impl

import com.telvilia.mobile.common.dto.ApiErrorException
import com.telvilia.mobile.domain.cart.data.repository.GetRepeatedlyPurchaseSectionRepository
import com.telvilia.mobile.domain.cart.data.repository.ICartUseCaseRepository
import com.telvilia.mobile.domain.cart.domain.contract.UpdateRepeatedlyPurchaseSectionUseCase
import com.telvilia.mobile.domain.cart.dto.RepeatedlyPurchaseSection
import com.telvilia.mobile.foundation.arch.VoidRequest

import io.reactivex.rxjava3.core.Completable

internal class UpdateRepeatedlyPurchaseSectionUseCaseImpl(
        private val cartPaginationRepository: ICartUseCaseRepository,
        private val getRepeatedlyPurchasedSectionRepository: GetRepeatedlyPurchaseSectionRepository
) : UpdateRepeatedlyPurchaseSectionUseCase {
    /**
     * A missing page, apiInfo or URL fails the Completable with an ApiErrorException before any
     * request is made.
     */
    override operator fun invoke(params: VoidRequest): Completable {
        val url = cartPaginationRepository.getCartPageVO()
                ?.apiInfo
                ?.repeatedlyPurchasedItemInfoUrl ?: return Completable.error(ApiErrorException("Empty url"))

        return getRepeatedlyPurchasedSectionRepository
                .getRepeatedlyPurchasedSection(url)
                .flatMapCompletable { section ->
                    Completable.t {
                        // A null or empty image list leaves the cached section untouched.
                        if (section.productImageList?.isNotEmpty() == true) {
                            updateRepeatedlyPurchaseSection(section)
                        }
                    }
                }
    }

    /**
     * Updates the first RepeatedlyPurchaseSection found in the page's sections; if the page or
     * such a section is absent, the fetched data is dropped.
     */
    private fun updateRepeatedlyPurchaseSection(section: RepeatedlyPurchaseSection) {
        cartPaginationRepository.getCartPageVO()
                ?.sections
                ?.find { it is RepeatedlyPurchaseSection }
                ?.let { it as? RepeatedlyPurchaseSection }
                ?.update(section)
    }
}
