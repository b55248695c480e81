/*
 * Requests a product link URI for an entity, sending the source type as its string value. If that
 * works, it returns the URI with a parameter map built from the entity's display data. A response
 * that is not successful or has no link yields Fail, while repository errors pass through
 * unchanged.
 */
package com.telvilia.mobile.domain.cart.business.wish.domain.producturi

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.domain.cart.business.wish.data.repository.ProductLinkUriRepository
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.UrlUtil
import io.reactivex.rxjava3.core.Single

class ProductLinkUriUseCaseImpl(
    private val repository: ProductLinkUriRepository
) : ProductLinkUriUseCase {

    override fun invoke(
        entity: CommonListEntity,
        width: String?,
        height: String?,
        requestSourceType: RequestSourceType
    ): Single<ProductLinkUriUseCase.Response> {
        return repository.requestProductLinkUri(
            entity,
            requestSourceType.value
        ).flatMap {
            if (it.isSuccess) {
                // A successful response whose linkUri is null falls through to Fail below.
                it.linkUri?.let { linkUri ->
                    L.debug("Received product link URI: $linkUri")
                    val paramMap = HashMap<String, String>()
                    // Entities that are not ProductBaseEntity still get every key set, filled from
                    // DisplayItemData built on an empty map.
                    val displayItemData = if (entity is ProductBaseEntity) {
                        DisplayItemData(entity)
                    } else {
                        DisplayItemData(HashMap())
                    }
                    paramMap["vendorItemId"] = displayItemData.modelName
                    paramMap["title"] = displayItemData.seasonText
                    paramMap["salePrice"] = displayItemData.displayName
                    // Only the image URL goes through UrlUtil.encodeUrl; the other values are
                    // stored as they are.
                    paramMap["sdpImageUrl"] = UrlUtil.encodeUrl(displayItemData.iconLabel)
                    // Size is added only when both values are non-empty. For example, width "300"
                    // with an empty height adds neither.
                    if (!height.isNullOrEmpty() && !width.isNullOrEmpty()) {
                        paramMap["width"] = width
                        paramMap["height"] = height
                    }
                    // Returning from flatMap here skips the Fail fallback.
                    return@flatMap Single.just(ProductLinkUriUseCase.Response.Success(linkUri, paramMap))
                }
            }

            Single.just(ProductLinkUriUseCase.Response.Fail)
        }
    }
}
