/*
 * Checks a parsed cart page for product items that would render broken and reports the first one
 * by throwing AbnormalResponseException. check walks the sections in order, checkProductSection
 * tests each CART_PRODUCT item, and addErrorItem records each failed field against the item's
 * vendorItemId. The exception carries one map of failed fields and one of the raw values behind
 * them.
 */
package com.telvilia.mobile.domain.cart.mornitoring.mulfunction

import com.telvilia.mobile.common.malfunction.AbnormalResponseException
import com.telvilia.mobile.common.malfunction.AbnormalResponseException.SubLevelItems
import com.telvilia.mobile.domain.cart.abtest.CartABTest
import com.telvilia.mobile.domain.cart.dto.CartPageVO
import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.dto.ProductSection

/**
 *  장바구니 페이지 API 이상 케이스 Rule
 */
class CartPageRule : CartAPIRule<CartPageVO> {
    private fun addErrorItem(
        vo: MutableMap<String, SubLevelItems>,
        name: String,
        vendorItemId: Long
    ) {
        // Replaces any earlier entry under the same name, so the two price checks still leave a
        // single price entry.
        vo[name] = SubLevelItems(VENDOR_ITEM_IDS, listOf("$vendorItemId"))
    }

    private fun checkProductSection(it: ProductSection) {
        it.cartItemList.forEach { item ->
            if (item.type != CartProductItem.Type.CART_PRODUCT) { // CART_PRODUCT 외 타입은 건너뜀
                return@forEach
            }
            // The maps are fresh for each item, so an exception describes only the item that
            // raised it.
            var errorVO: MutableMap<String, SubLevelItems> = mutableMapOf()
            var logErrorVO: MutableMap<String, List<String>> = mutableMapOf()

            if (item.name.isNullOrEmpty()) {
                addErrorItem(errorVO, TITLE, item.vendorItemId)
            }
            // A null image or URL counts as missing, and the space check below is then skipped.
            if (item.image?.url.isNullOrEmpty()) {
                addErrorItem(errorVO, IMAGE, item.vendorItemId)
            }
            // A URL such as "a b.jpg" passes the missing check but fails this one, and it is also
            // copied into the log map.
            if (item.image?.url?.contains(" ") == true) {
                addErrorItem(errorVO, INVALID_IMAGE, item.vendorItemId)
                logErrorVO[IMAGE_URLS] = listOf(item.image?.url!!)
            }
            if (item.price.isNullOrEmpty()) {
                addErrorItem(errorVO, PRICE, item.vendorItemId)
            } else if (CartABTest.isCheckingAbnormalBeApiOnPrice() && item.price?.getOrNull(0)?.text == "0") {
                // AB 테스트 그룹에서만 0원 가격을 이상 케이스로 판단
                addErrorItem(errorVO, PRICE, item.vendorItemId)
                logErrorVO[PRICES] = listOf("0")
            }

            // Throwing stops the loop, so items after the first faulty one are not examined.
            if (errorVO.isNotEmpty()) {
                throw AbnormalResponseException("component", logErrorVO, errorVO)
            }
        }
    }

    override fun check(data: CartPageVO) {
        data.sections.forEach {
            if (it is ProductSection) {
                checkProductSection(it)
            }
        }
    }

    /* 장바구니 페이지 API component name */
    companion object {
        const val IMAGE_URLS = "imageURLs"
        const val VENDOR_ITEM_IDS = "vendorItemIds"

        /**
         *   title:       상품명 정상 노출 여부
         *   image:       상품 이미지 정상 노출 여부
         *   invalidImage: 이미지 URL에 이스케이프 하지 않은 " " 문자 포함 여부
         *   price:       가격 정상 노출 여부
         */
        const val TITLE = "title"
        const val IMAGE = "image"
        const val INVALID_IMAGE = "invalidImage"
        const val PRICE = "price"
        const val PRICES = "prices"
    }
}
