/*
 * Loads the additional summary for the selected cart items and merges it into the shared
 * pagination cache. The local data source supplies the URL and selected ids before the request,
 * then receives the resulting map and updated sections after it succeeds.
 */
package com.telvilia.mobile.domain.cart.data.repository

import com.telvilia.mobile.domain.cart.data.datasource.AdditionalSummaryRemoteDataSource
import com.telvilia.mobile.domain.cart.data.datasource.CartPaginationLocalDataSource
import com.telvilia.mobile.domain.cart.dto.PromotionMessageSection
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams
import io.reactivex.rxjava3.core.Single

class AdditionalSummaryRepositoryImpl(
    private val additionalSummaryRemoteDataSource: AdditionalSummaryRemoteDataSource,
    private val cartPaginationLocalDataSource: CartPaginationLocalDataSource
) : AdditionalSummaryRepository {

    // Stores the additional summary and replaces the cart sections whose group id it contains.
    private fun mergePromotionMessages(map: Map<String?, PromotionMessageSection>) {
        cartPaginationLocalDataSource.additionalSummary = map
        // An empty map is still stored but replaces no sections.
        if (cartPaginationLocalDataSource.cartPageVO != null && !map.isEmpty()) {
            // When the cached sections are null, the fallback list is new and unshared, so no
            // cached section changes.
            var sections= cartPaginationLocalDataSource.cartPageVO?.sections ?: mutableListOf()
            for (i in sections.indices) {
                val groupId = sections[i].groupId
                // Sections with a null or empty group id are kept. For example, a section with
                // group id "A" is swapped in place for map["A"], which is marked as no longer a
                // placeholder.
                if (!groupId.isNullOrEmpty()) {
                    val section = map[groupId]
                    section?.let {
                        section.isPlaceholder = false
                        sections[i] = section
                    }
                }
            }
        }
    }

    override fun invoke(): Single<Map<String?, PromotionMessageSection>> {
        // Requests the additional summary for the selected cart items
        val apiServiceUri: String? = cartPaginationLocalDataSource.cartPageVO?.apiInfo?.let {
            it.additionalSummaryUrl
        }

        val payload = RequestPaginationParams.AdditionalSummaryPayload(
            cartPaginationLocalDataSource.selectedCartItemIdList
        )

        return additionalSummaryRemoteDataSource.invoke(
            apiServiceUri,
            payload
        ).doOnSuccess {
            mergePromotionMessages(it)
        }
    }
}
