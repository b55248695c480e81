/*
 * Mutable holder for a title, a last product id starting at -1, and products.
 */
package com.telvilia.mobile.domain.livestream.livehome.productlist

import com.telvilia.mobile.domain.livestream.player.model.Product

internal class ProductPushListModel {
    var title = ""
    var lastProductId = -1L
    var products: MutableList<Product> = ArrayList()
}
