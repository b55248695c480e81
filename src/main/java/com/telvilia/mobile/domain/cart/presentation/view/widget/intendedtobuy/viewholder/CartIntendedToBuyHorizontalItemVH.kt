package com.telvilia.mobile.domain.cart.presentation.view.widget.intendedtobuy.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.nova.bindSduiPrice
import com.telvilia.mobile.domain.cart.databinding.CartItemIntendedToBuyHorizontalBinding
import com.telvilia.mobile.domain.cart.dto.IntendedToBuyItemVO
import com.telvilia.mobile.domain.cart.presentation.view.util.CartRdsConfig
import com.telvilia.mobile.foundation.util.view.findActivity
import com.telvilia.mobile.rds.extension.bindTextViewDefaults
import com.telvilia.mobile.rds.extension.loadImageWithDefaults
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.openplatform.adapter.applyButtonConfigDefaults
import com.telvilia.mobile.rds.parts.util.dpToPxRounded

/**
 * [CartIntendedToBuyHorizontalItemVH]는 구매 예정 상품 한 개를 가로형 레이아웃으로 보여주는 ViewHolder이다.
 * @param binding cart_item_intended_to_buy_horizontal 뷰바인딩
 * @param onDeleteClick 아이템 삭제 버튼 클릭 콜백
 * @param onAddToCartClick 장바구니 담기 버튼 클릭 콜백
 * @param rdsConfig RDS 익스텐션 서비스가 주입된 설정 객체
 */
class CartIntendedToBuyHorizontalItemVH(
    private val binding: CartItemIntendedToBuyHorizontalBinding,
    private val onDeleteClick: (IntendedToBuyItemVO) -> Unit,
    private val onAddToCartClick: (IntendedToBuyItemVO) -> Unit,
    private val rdsConfig: CartRdsConfig?,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Listeners are set again on every bind, so a recycled holder always reports the item it now
     * shows and never a previous one.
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
            // With no click action the tap does nothing and no click log is sent. With an action
            // but no action-handling service, the log is still sent but nothing is handled.
            if (item.productClickAction != null) {
                ComponentLogFacade.sendClickLogs(item.productClickLogging)
                rdsConfig?.extensionServiceProvider?.get(RDS_SERVICE_ACTION_HANDLE)
                    ?.handleAction(binding.root.context, item.productClickAction)
            }
        }
        // Title, image and price share one listener, so all three lead to the same product.
        ClickHookDispatcher.setOnClickListener(binding.titleText, productClickListener)
        ClickHookDispatcher.setOnClickListener(binding.productImage, productClickListener)
        ClickHookDispatcher.setOnClickListener(binding.sduiPriceInfo, productClickListener)

        // 8. 장바구니 담기 클릭 이벤트
        ClickHookDispatcher.setOnClickListener(binding.addToCartButton, View.OnClickListener {
            onAddToCartClick(item)
        })

        // 9. 아이템 삭제 버튼 클릭 이벤트
        ClickHookDispatcher.setOnClickListener(binding.deleteButton, View.OnClickListener {
            onDeleteClick(item)
        })
    }

    /**
     * Does nothing while the root has no layout params yet. Assigning them back makes the view lay
     * out again with the new width.
     */
    fun setItemWidth(width: Int) {
        val lp = binding.root.layoutParams
        if (lp != null) {
            lp.width = width
            binding.root.layoutParams = lp
        }
    }

    /**
     * [applyLayoutParams]는 레이아웃 파라미터를 적용합니다.
     * 루트를 가로 MATCH_PARENT, 세로 WRAP_CONTENT로 맞추고 배경을 제거하며,
     * 가이드라인 여백을 16dp로 설정하고 상품 이미지를 상단에 정렬합니다.
     */
    fun applyLayoutParams() {
        // 1. Root 레이아웃 사이즈 처리 (width=fill_parent, height=wrap_content 세팅)
        val lp = binding.root.layoutParams
        // Any params are ViewGroup.LayoutParams, so this check only guards against null.
        if (lp is android.view.ViewGroup.LayoutParams) {
            lp.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            binding.root.layoutParams = lp
        }

        // 3. Root 백그라운드 제거
        binding.root.background = null

        // 2. 가이드라인 여백을 16dp로 설정
        val pDp = binding.root.context.dpToPxRounded(16)
        (binding.topGuideline.layoutParams as? androidx.constraintlayout.widget.ConstraintLayout.LayoutParams)?.apply {
            // Top and start guidelines count from the begin edge, and bottom and end from the end
            // edge, so content gets the same inset on all four sides. At density 2.75, 16dp gives
            // 44px.
            guideBegin = pDp
            binding.topGuideline.layoutParams = this
        }
        (binding.bottomGuideline.layoutParams as? androidx.constraintlayout.widget.ConstraintLayout.LayoutParams)?.apply {
            guideEnd = pDp
            binding.bottomGuideline.layoutParams = this
        }
        (binding.startGuideline.layoutParams as? androidx.constraintlayout.widget.ConstraintLayout.LayoutParams)?.apply {
            guideBegin = pDp
            binding.startGuideline.layoutParams = this
        }
        (binding.endGuideline.layoutParams as? androidx.constraintlayout.widget.ConstraintLayout.LayoutParams)?.apply {
            guideEnd = pDp
            binding.endGuideline.layoutParams = this
        }

        // 4. Product Image 정렬 처리 (이미지가 상단에 고정되도록)
        (binding.productImage.layoutParams as? androidx.constraintlayout.widget.ConstraintLayout.LayoutParams)?.apply {
            // A bias of 0 keeps the image at the top of its vertical constraints when the row is
            // taller than the image.
            verticalBias = 0.0f
            binding.productImage.layoutParams = this
        }
    }
}
