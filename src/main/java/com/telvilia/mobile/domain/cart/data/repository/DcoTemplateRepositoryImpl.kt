/*
 * Fetches DCO template deals for the cart, leaving two choices to subclasses: which section
 * supplies the request URL and where the results go. Callers read getRequestUrl and pass that URL
 * to invoke. invoke posts a payload built from current cart products, and on success the result
 * goes to applyDealList.
 */
package com.telvilia.mobile.domain.cart.data.repository

import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.domain.cart.data.datasource.CartPaginationLocalDataSource
import com.telvilia.mobile.domain.cart.data.datasource.DcoTemplateDataSource
import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.dto.DcoTemplateSection
import com.telvilia.mobile.domain.cart.dto.ProductSection
import com.telvilia.mobile.domain.cart.dto.vo.DcoTemplateRequestParam
import com.telvilia.mobile.domain.cart.dto.vo.DcoTemplateRequestPayload
import io.reactivex.rxjava3.core.Single

abstract  class DcoTemplateRepositoryImpl(
    private val remoteDataSource: DcoTemplateDataSource,
    private val localDataSource: CartPaginationLocalDataSource
) : DcoTemplateRepository {

    /**
     * Null means the page has no matching section, so getRequestUrl also returns null.
     */
    abstract fun findDcoSection(): DcoTemplateSection?

    abstract fun applyDealList(data: DealListVO)


    // Collects the cart products (excluding save-for-later items) to send with the request
    private fun buildRequestPayload(): DcoTemplateRequestPayload {
        val payload = DcoTemplateRequestPayload()
        // With no cart page loaded, the payload is sent with an empty product list.
        localDataSource.cartPageVO?.sections?.forEach { section ->
            if(section is ProductSection) {
                section.cartItemList.forEach { item ->
                    if (item.type == CartProductItem.Type.CART_PRODUCT && !item.isSaveForLaterItem) {
                        payload.productsInfo.add(DcoTemplateRequestParam(item.itemId, item.productId))
                    }
                }
            }
        }
        return payload
    }

    override fun getRequestUrl(): String? {
        return findDcoSection()?.requestUrl
    }

    /**
     * The payload is built when invoke is called, not when the Single is subscribed. The success
     * value is cast to DealListVO, so a result of any other type ends the stream with a
     * ClassCastException.
     */
    override fun invoke(url: String): Single<*> = remoteDataSource.invoke(url, buildRequestPayload())
            .doOnSuccess { dealList ->
                applyDealList(dealList as DealListVO)
            }
}
