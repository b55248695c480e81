/*
 * Loads cart carousel pages and writes each result into the matching sections of the cached cart
 * page. On success, each request method updates the manager's sectionId and sectionTitle around
 * updateCarouselSections, which matches sections by the title that is current before it advances.
 */
package com.telvilia.mobile.domain.cart.data.repository

import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.domain.cart.data.datasource.CartPaginationLocalDataSource
import com.telvilia.mobile.domain.cart.data.datasource.carousel.CartCarouselLocalDataSource
import com.telvilia.mobile.domain.cart.data.datasource.carousel.CartCarouselRemoteDataSource
import com.telvilia.mobile.domain.cart.dto.CarouselSection

import io.reactivex.rxjava3.core.Single

class CartCarouselRepositoryImpl(
    private val remoteDataSource: CartCarouselRemoteDataSource,
    private val localDataSource: CartCarouselLocalDataSource,
    private val cartLocalDataSource: CartPaginationLocalDataSource
) : CartCarouselRepository {

    /**
     * Does nothing without a cached page or a non-empty title. Matching is by prefix: with the
     * title "reco", the groupIds "reco_1" and "reco_2" both receive vo, and non-carousel sections
     * are skipped.
     */
    private fun updateCarouselSections(vo: DealListVO?) {
        if (cartLocalDataSource.cartPageVO == null)
            return

        val sectionTitle: String? = localDataSource.carouselManager?.sectionTitle
        if (sectionTitle == null || sectionTitle.isEmpty())
            return

        cartLocalDataSource.cartPageVO?.sections?.forEach { section ->
            if (section == null) return@forEach
            val groupId = section.groupId
            if (groupId == null || groupId.isEmpty()) return@forEach
            if (groupId.startsWith(sectionTitle)) {
                if (section is CarouselSection) section.data = vo
            }
        }
    }

    override fun getCarousel(url: String, topItems: List<*>): Single<DealListVO> =
        remoteDataSource.requestCarousel(url, topItems).doOnSuccess { vo ->
                localDataSource.carouselManager?.sectionId = vo?.nextUrl
                // The update runs before sectionTitle advances to nextPageDataType, so the data
                // lands in the sections of the page just requested.
                updateCarouselSections(vo)
                localDataSource.carouselManager?.sectionTitle = vo?.nextPageDataType
            }

    override fun getEmptyCarousel(url: String, topItems: List<*>): Single<DealListVO> =
        remoteDataSource.requestCarousel(url, topItems).doOnSuccess { vo ->
                localDataSource.carouselManager?.removeEntry(url)
                val firstOne = localDataSource.carouselManager?.firstKey
                localDataSource.carouselManager?.sectionId = firstOne
                updateCarouselSections(vo)
                localDataSource.carouselManager?.sectionTitle = localDataSource.carouselManager?.getEntry(firstOne)
            }

    override fun getRequestUrl(): String? = localDataSource.carouselManager?.sectionId

    override fun hasCarouselType(): Boolean = localDataSource.carouselManager?.hasSections() ?: false
}
