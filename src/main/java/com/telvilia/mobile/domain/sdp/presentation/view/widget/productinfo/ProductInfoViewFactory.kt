/*
 * Supplies the shared product detail view holder factory with a lambda that constructs a
 * ProductInfoView for ProductInfoEntity items.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.productinfo

import com.telvilia.mobile.domain.sdp.dto.ProductInfoEntity
import com.telvilia.mobile.domain.sdp.presentation.view.widget.commonlist.viewholder.ProductDetailViewHolderFactory

class ProductInfoViewFactory : ProductDetailViewHolderFactory<ProductInfoEntity, ProductInfoView>(
    { ProductInfoView(it) }
)
