/*
 * Clears the stored similar-product shortcut only when the returned Completable is subscribed, and
 * any exception the repository throws reaches the subscriber as onError.
 */
package com.telvilia.mobile.common.domain.similarproductshortcut

import com.telvilia.mobile.common.data.repository.SimilarProductShortcutRepository
import com.telvilia.mobile.foundation.arch.VoidRequest
import io.reactivex.rxjava3.core.Completable

class ClearSimilarProductShortcutUseCaseImpl(
    private val shortcutRepository: SimilarProductShortcutRepository
) : ClearSimilarProductShortcutUseCase {

    override fun invoke(params: VoidRequest): Completable {
        return Completable.fromAction { clearSimilarProductShortcut() }
    }

    private fun clearSimilarProductShortcut() {
        shortcutRepository.clear()
    }
}
