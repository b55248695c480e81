/*
 * Preloads the first three product image URLs of a parsed cart page through CartImageCacheService
 * at Glide's IMMEDIATE priority. As an Interceptor hook it sees each parsed body but acts only on
 * JsonCartPageDTO.
 */
package com.telvilia.mobile.domain.cart.mornitoring.logger

import com.bumptech.glide.Priority
import com.telvilia.mobile.domain.cart.common.service.CartImageCacheService
import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.dto.JsonCartPageDTO
import com.telvilia.mobile.domain.cart.dto.ProductSection
import com.telvilia.mobile.network.core.callback.Interceptor

/**
 * cart 페이지 응답 파싱이 끝나면 cart 화면에 노출되는 상품 중 앞쪽 3개의 이미지를 미리 로드
 */
class CartImagePreloadInterceptor : Interceptor<Any>() {

    @Throws(InterruptedException::class)
    override fun onParseFinished(data: Any?) {
        super.onParseFinished(data)
        if (data is JsonCartPageDTO) {
            // Only an empty section list returns here; a null rdata or sections list falls through
            // to safe calls that then do nothing.
            if (data.rdata?.sections?.isEmpty() == true) {
                return
            }
            // Any Throwable from building or starting a preload is swallowed, so image work never
            // escapes onParseFinished.
            try {
                data.rdata?.sections?.filterIsInstance<ProductSection>()?.let { sections ->
                    val items = mutableListOf<CartProductItem?>()
                    sections.forEach { section ->
                        items.addAll(section.cartItemList)
                    }

                    // Items lacking an image URL are dropped before take(3), so they use no slot:
                    // URLs [null, a, b, c, d] preload a, b and c, in section order.
                    items.mapNotNull { it?.image?.url }
                        .take(3)
                        .forEach {
                            CartImageCacheService.applySize(CartImageCacheService.createImageOption(it, "product"))
                                .fixPreload()
                                .priority(Priority.IMMEDIATE)
                                .preload()
                        }
                }
            } catch (e: Throwable) {
                // 이미지 프리로드 실패는 무시
            }
        }
    }
}
