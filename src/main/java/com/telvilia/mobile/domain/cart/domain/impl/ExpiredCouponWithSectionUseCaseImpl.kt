/*
 * Empties, in place, the product section for a given group in the cart page held by the
 * repository, clearing its header and its item list. The Completable finishes without work when
 * there is no page or no sections.
 */
package com.telvilia.mobile.domain.cart.domain.impl

import com.telvilia.mobile.common.logger.internal.UnusedChecking
import com.telvilia.mobile.domain.cart.data.repository.ICartUseCaseRepository
import com.telvilia.mobile.domain.cart.domain.contract.ExpiredCouponWithSectionUseCase
import com.telvilia.mobile.domain.cart.dto.CartSection
import com.telvilia.mobile.domain.cart.dto.ProductSection
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class ExpiredCouponWithSectionUseCaseImpl(
    private val cartPaginationRepository: ICartUseCaseRepository
) : ExpiredCouponWithSectionUseCase {

    private fun clearGroupSection(sections: List<CartSection>, groupId: String) {
        // Only the first section with a matching groupId is considered, and it changes only if it
        // is a ProductSection; other section types and unknown ids leave everything untouched.
        sections.find { it.groupId == groupId }?.let { section ->
            (section as? ProductSection)?.apply {
                this.sectionHeaderV2 = null
                cartItemList.clear()
            }
        }
    }

    override operator fun invoke(groupId: String): Completable {
        UnusedChecking.logCheckingUnused("MPA-8165/ExpiredCouponWithSectionUseCaseImpl")
        // The sections list is captured when invoke runs, but the clearing happens only when the
        // Completable is subscribed.
        return cartPaginationRepository.getCartPageVO()?.sections?.let {
            Single.just(it).flatMapCompletable { sections ->
                Completable.fromAction { clearGroupSection(sections, groupId) }
            }
        } ?: Completable.complete()
    }
}
