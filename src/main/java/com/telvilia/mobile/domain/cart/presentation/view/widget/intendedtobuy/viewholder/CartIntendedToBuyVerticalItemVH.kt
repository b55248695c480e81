package com.telvilia.mobile.domain.cart.presentation.view.widget.intendedtobuy.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.nova.bindSduiPrice
import com.telvilia.mobile.domain.cart.databinding.CartItemIntendedToBuyVerticalBinding
import com.telvilia.mobile.domain.cart.dto.IntendedToBuyItemVO
import com.telvilia.mobile.domain.cart.presentation.view.util.CartRdsConfig
import com.telvilia.mobile.foundation.util.view.findActivity
import com.telvilia.mobile.rds.extension.bindTextViewDefaults
import com.telvilia.mobile.rds.extension.loadImageWithDefaults
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.openplatform.adapter.applyButtonConfigDefaults

/**
 * [CartIntendedToBuyVerticalItemVH]는 구매 예정 상품 한 개를 세로형 레이아웃으로 보여주는 ViewHolder이다.
 * @param binding cart_item_intended_to_buy_vertical 바인딩
 * @param onDeleteClick 아이템 삭제 버튼 클릭 콜백
 * @param onClickAddToCart 장바구니 담기 버튼 클릭 콜백
 * @param rdsConfig RDS 익스텐션 서비스가 주입된 설정 객체
 */
class CartIntendedToBuyVerticalItemVH(
    private val binding: CartItemIntendedToBuyVerticalBinding,
    private val onDeleteClick: (IntendedToBuyItemVO) -> Unit,
    private val onClickAddToCart: (IntendedToBuyItemVO) -> Unit,
    private val rdsConfig: CartRdsConfig?,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Listeners are replaced on every bind so a recycled holder acts on its current item. The
     * callbacks receive the bound item, not an adapter position.
     */
    fun bind(item: IntendedToBuyItemVO) {
        // 1. 이미지 로드 및 세팅 (선언적 extension function 사용)
        binding.productImage.loadImageWithDefaults(item.image)

        // 2. 상품명 세팅
        binding.titleText.bindTextViewDefaults(item.title)

        // 3. 가격 세팅
        binding.sduiPriceInfo.bindSduiPrice(
            binding.root.context.findActivity(),
            item.sduiPrice,
        )

        // 5. 장바구니 담기 버튼 세팅
        binding.addToCartButton.applyButtonConfigDefaults(item.addToCartButton, supportDynamicColor = true)

        // 6. 상품 클릭 이벤트
        val productClickListener = View.OnClickListener {
            // A null click action makes the tap a no-op with no log. Without an action-handling
            // service the log is sent but nothing is handled.
            if (item.productClickAction != null) {
                ComponentLogFacade.sendClickLogs(item.productClickLogging)
                rdsConfig?.extensionServiceProvider?.get(RDS_SERVICE_ACTION_HANDLE)
                    ?.handleAction(binding.root.context, item.productClickAction)
            }
        }
        // The same listener on title, image and price makes all three lead to the product.
        ClickHookDispatcher.setOnClickListener(binding.titleText, productClickListener)
        ClickHookDispatcher.setOnClickListener(binding.productImage, productClickListener)
        ClickHookDispatcher.setOnClickListener(binding.sduiPriceInfo, productClickListener)

        // 8. 장바구니 담기 클릭 이벤트
        ClickHookDispatcher.setOnClickListener(binding.addToCartButton, View.OnClickListener {
            // Adding to the cart is left to the caller. This holder changes no state itself.
            onClickAddToCart(item)
        })

        // 9. 아이템 삭제 버튼 클릭 이벤트
        ClickHookDispatcher.setOnClickListener(binding.deleteButton, View.OnClickListener {
            onDeleteClick(item)
        })
    }
}
