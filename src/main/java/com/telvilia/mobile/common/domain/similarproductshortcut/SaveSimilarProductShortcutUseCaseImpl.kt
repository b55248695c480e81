/*
 * Stores the given product ID as the similar-product shortcut when the returned Completable is
 * subscribed, not when invoke is called.
 */
package com.telvilia.mobile.common.domain.similarproductshortcut

import com.telvilia.mobile.common.data.repository.SimilarProductShortcutRepository
import io.reactivex.rxjava3.core.Completable

class SaveSimilarProductShortcutUseCaseImpl(
    private val shortcutRepository: SimilarProductShortcutRepository
) : SaveSimilarProductShortcutUseCase {

    override fun invoke(params: String): Completable {
        return Completable.fromAction { saveSimilarProductShortcut(params) }
    }

    private fun saveSimilarProductShortcut(productId: String) {
        shortcutRepository.putSimilarProductId(productId)
    }
}
