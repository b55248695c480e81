/*
 * Loads the buy-later landing for a URL and wraps it in a popup view state. The state also carries
 * the repository's badge info, badge order and selected ids, plus the caller's group id. A null or
 * empty URL gives an error Single.
 */
package com.telvilia.mobile.domain.cart.domain.impl.buylater

import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.domain.cart.data.repository.CartBuyLaterRepository
import com.telvilia.mobile.domain.cart.domain.contract.buylater.RequestShowBuyLaterUseCase
import com.telvilia.mobile.domain.cart.presentation.viewstate.ShowBuyLaterPopupViewState
import io.reactivex.rxjava3.core.Single

class RequestShowBuyLaterUseCaseImpl(
    private val repository: CartBuyLaterRepository
) : RequestShowBuyLaterUseCase {

    override fun invoke(url: String?, groupId: String?): Single<ShowBuyLaterPopupViewState> =
        url?.takeIf { it.isNotEmpty() }?.let {
            // FeatureControl chooses between two builders under this key. Both call getLanding
            // once and produce an equal view state.
            FeatureControl.runFeatureOrDefault(
                "MPA-8166/RequestShowBuyLaterUseCaseImpl-map",
                { mapLandingToViewState(it, groupId) },
                { flatMapLandingToViewState(it, groupId) }
            )
        } ?: Single.error(Exception("url is empty"))

    /**
     * The repository fields are read only when the landing emits, so they reflect the repository's
     * state at that moment.
     */
    private fun mapLandingToViewState(url: String, groupId: String?): Single<ShowBuyLaterPopupViewState> =
        repository.getLanding(url).map { landingDTO ->
            ShowBuyLaterPopupViewState(
                landingDTO,
                repository.badgeInfo,
                repository.badgeOrder,
                groupId,
                repository.selectItemsId
            )
        }

    /**
     * Wrapping the result in Single.just inside flatMap emits the same value as the map variant
     * above.
     */
    private fun flatMapLandingToViewState(url: String, groupId: String?): Single<ShowBuyLaterPopupViewState> =
        repository.getLanding(url).flatMap { landingDTO ->
            Single.just(
                ShowBuyLaterPopupViewState(
                    landingDTO,
                    repository.badgeInfo,
                    repository.badgeOrder,
                    groupId,
                    repository.selectItemsId
                )
            )
        }
}
