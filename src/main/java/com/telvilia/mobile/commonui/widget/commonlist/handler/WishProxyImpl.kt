/*
 * Forwards each wish click, with its entity and wish flag, to the wishAction callback held by this
 * class.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler

import com.telvilia.mobile.common.dto.product.ProductVitaminEntity

class WishProxyImpl : WishProxy {
  private lateinit var wishAction: (ProductVitaminEntity, Boolean) -> Unit

  override fun clickWish(entity: ProductVitaminEntity, isWish: Boolean) {
    wishAction.invoke(entity, isWish)
  }

}
