/*
 * Builds the link that opens a cart product's detail page. When the product has a scheme, width
 * and height are added to it locally, and the link is returned at once with no alert. Otherwise a
 * query string built from the product goes to DetailLinkRepository. The link it returns then gets
 * the params map, which holds width and height only when the product has an image URL.
 */
package com.telvilia.mobile.domain.cart.domain.impl.detaillink

import com.telvilia.mobile.domain.cart.data.repository.DetailLinkRepository
import com.telvilia.mobile.domain.cart.domain.contract.detaillink.RequestOpenDetailUseCase
import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.util.CartUtilProvider
import io.reactivex.rxjava3.core.Single

class RequestOpenDetailUseCaseImpl(
        private val utilProvider: CartUtilProvider,
        private val detailLinkRepository: DetailLinkRepository
) : RequestOpenDetailUseCase {


    /**
         * 링크 쿼리 만들기
         */
        private fun buildQueryParams(item: CartProductItem, imageWidth: String, imageHeight: String): Pair<String, HashMap<String, String>> {
            // The string starts with "?" and vendorItemId always comes first, so the whole result
            // can be handed to the repository as one query.
            val sb = StringBuilder()
            val map = hashMapOf<String, String>()

            sb.append("?vendorItemId")
            sb.append("=")
            sb.append(item.vendorItemId)              // vendorItemId - option

            // A positive package id sends only dealId; zero or negative sends title, an optional
            // image URL and a sale price instead. For example, vendorItemId 5 with package id 9
            // gives ?vendorItemId=5&dealId=9.
            if (item.vendorItemPackageId > 0) {
                sb.append("&")
                sb.append("dealId")
                sb.append("=")
                sb.append(item.vendorItemPackageId)   // dealId
            } else {
                sb.append("&")
                sb.append("title")
                sb.append("=")
                // The name goes through spannedToPlainText and then encodeUrl, so the raw spanned
                // name is never put into the query.
                sb.append(utilProvider.encodeUrl(utilProvider.spannedToPlainText(item.name))) //title

                val image = item.image
                val imageUrl = image?.url

                // width and height go into the returned map, not into this query, so they are
                // added to the server's link later and only when an image URL exists.
                if (item.image != null && !imageUrl.isNullOrEmpty())   {
                    sb.append("&")
                    sb.append("sdpImageUrl")
                    sb.append("=")
                    sb.append(utilProvider.encodeUrl(imageUrl))       //sdpImageUrl
                    map["width"] = imageWidth
                    map["height"] = imageHeight
                }

                // salePriceStd is used when present, otherwise the wrapper amount. Both go through
                // toLong, which drops any fractional part.
                val priceStd = item.salePriceStd
                if (priceStd != null) {
                    sb.append("&")
                    sb.append("salePrice")
                    sb.append("=")
                    sb.append(priceStd.amount().toLong())             // salePrice
                } else {
                    sb.append("&")
                    sb.append("salePrice")
                    sb.append("=")
                    sb.append(item.getSalePriceWrapper().amount.toLong())             // salePrice
                }
            }
            return Pair(sb.toString(), map)
        }

    /**
     * scheme 있을경우 width height 추가 후 scheme 그대로
     * scheme이 없을경우 detail_link, width, height
     */
    override fun invoke(product: CartProductItem, imageWidth: String, imageHeight: String): Single<Response> {
        // A non-empty scheme skips the repository entirely, and its Success always carries a null
        // alert message.
        val scheme = product.scheme
        if (!scheme.isNullOrEmpty()) {
            val queryParams = hashMapOf<String, String>()
            queryParams["width"] = imageWidth
            queryParams["height"] = imageHeight
            val link = utilProvider.makeQueryString(scheme, queryParams)
            return Single.just(Response.Success(link, null))
        } else {
            val (queryString, queryParams) = buildQueryParams(product, imageWidth, imageHeight)
            // The repository result supplies both the base link and the alertMessage that is
            // passed through to Success.
            return detailLinkRepository(queryString).flatMap {
                val link = utilProvider.makeQueryString(it.link, queryParams)
                Single.just(Response.Success(link, it.alertMessage))
            }
        }
    }
}
