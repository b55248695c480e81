/*
 * Closed set of navigation outcomes for the seller collection detail page, so a when over it can
 * be exhaustive. The objects need no data. The data classes carry the URL, entity or clicked view
 * that their destination needs.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.cdp

import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerCollectionEntity
import com.telvilia.mobile.domain.seller.kotlin.presentation.ClickedView

sealed interface SellerCollectionDetailPageRoute {
    object HaveNoRoute : SellerCollectionDetailPageRoute
    object MoveToAdultLogin: SellerCollectionDetailPageRoute
    object MoveToAdultAuth: SellerCollectionDetailPageRoute
    object MoveToBack : SellerCollectionDetailPageRoute
    data class MoveToClp(val url: String): SellerCollectionDetailPageRoute
    /**
     * Holds the same product entity and clicked view that the router's moveToSdp takes; the entry
     * type is not included.
     */
    data class MoveToSdp(val entity: ProductVitaminEntity, val clickedView: ClickedView): SellerCollectionDetailPageRoute
    data class MoveToSellerStore(val entity: SellerCollectionEntity) : SellerCollectionDetailPageRoute

}
