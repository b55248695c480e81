/*
 * Moves to product detail given a source type and item map.
 */
package com.telvilia.mobile.domain.sdp.common.widget.commonlistpopup

interface IMoveToProductDetailActivity {

    fun moveToProductDetail(sourceType: String?, displayItem: Map<String, Any>)

}
