package com.telvilia.mobile.commonui.rds.bussiness.cart

import com.telvilia.front.datamodel.common.definition.rds.productunit.ProductUnitCartUiStateVO
import com.telvilia.mobile.common.dto.cart.SduiAddToCart
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.multisourcemap.abtestmap.isB
import com.telvilia.mobile.common.util.StringResourceProvider
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.rds.mvvm.data.model.AddToCartResult
import com.telvilia.mobile.commonui.rds.mvvm.data.repository.CartOperationRepository
import com.telvilia.mobile.commonui.rds.mvvm.data.repository.DisabledCartUiStateRepository
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.processors.PublishProcessor

class AddToCartUseCaseImpl(
    private val cartOperationRepository: CartOperationRepository,
    private val disabledCartUiStateRepository: DisabledCartUiStateRepository,
    private val stringResourceProvider: StringResourceProvider,
) : AddToCartUseCase {

    /**
     * A PublishProcessor does not replay, so subscribers to resultChannel only get results emitted
     * after they subscribe.
     */
    private val resultProcessor: PublishProcessor<AddToCartResult> = PublishProcessor.create()

    override val resultChannel: Flowable<AddToCartResult>
        get() = resultProcessor

    /**
     * 장바구니 담기 UseCase 실행
     *
     * 흐름:
     * 1. ADD_TO_CART_SDUI_MIGRATION 적용 중이고 vo가 비활성 상태이면 API 호출 없이 Fallback 결과 생성,
     *    아니면 cartOperationRepository.addToCart()로 API 호출
     * 2. 성공/실패에 따른 메시지 변환 및 상태 판단
     * 3. 성공 시 VO 업데이트 (ADD_TO_CART_SDUI_MIGRATION 적용 시)
     * 4. 성공/실패 모두 disabledCartUiStateRepository 업데이트 (ADD_TO_CART_SDUI_MIGRATION 적용 시)
     * 5. resultChannel에 결과 발행
     *
     * @param sduiAddToCart 서버에서 받은 SDUI 데이터
     * @param vo 로컬 상태 ViewObject
     * @return API 호출 결과 (Success 또는 Error)
     */
    override fun invoke(sduiAddToCart: SduiAddToCart, vo: ProductUnitCartUiStateVO?): Single<AddToCartResult> {
        // 발행(Emit) 로직 분리
        fun eventEmit(result: AddToCartResult) {
            // This runs from doOnSuccess. If the Single errors or is never subscribed, nothing
            // changes and nothing is emitted. The VO is updated before onNext, so subscribers see
            // it already changed.
            if (isB(CommonABTestMap.ADD_TO_CART_SDUI_MIGRATION)) {
                vo?.let {
                    // Success → VO 업데이트
                    if (result is AddToCartResult.Success) {
                        // markDisabled comes after this update, so it gets the VO with the new
                        // quantity and disabled flag.
                        it.updateCartState(result)
                    }
                    // Success, Error → disabledCartUiStateRepository 업데이트
                    disabledCartUiStateRepository.markDisabled(it)
                }
            }
            resultProcessor.onNext(result)
        }

        // When the VO is disabled under the flag, no API call is made. The caller gets a Success
        // built from the VO's current quantities.
        return if (isB(CommonABTestMap.ADD_TO_CART_SDUI_MIGRATION) && vo != null && vo.disabled) {
            // 수량 제한으로 비활성화된 상태에서 호출되었을 때, Fallback 데이터 생성
            Single.just<AddToCartResult>(buildFallbackSuccess(sduiAddToCart, vo))
        } else {
            // An error from addToCart skips eventEmit and reaches the caller as an error. Nothing
            // is emitted on resultChannel.
            cartOperationRepository
                .addToCart(sduiAddToCart)
                .map { result -> result.mapResultState(sduiAddToCart, vo) }
        }.doOnSuccess(::eventEmit)
    }

    // ========== 메시지 생성 로직 ==========

    // 에러 메시지: 기본 메시지 -> 서버 에러 메시지 -> 네트워크 에러 메시지
    private fun buildErrorMessage(error: AddToCartResult.Error, cart: SduiAddToCart): String {
        // Each fallback is used only when the previous one is empty. If both messages are empty,
        // the network-failure text is used.
        return error.snackBar.message
            .ifEmpty { cart.addToCartErrorMessage.orEmpty() }
            .ifEmpty { stringResourceProvider.getAddToCartSnackBarMessageNetworkFailed() }
    }

    // 성공 메시지: 기본 메시지 -> 서버 성공 메시지 -> 99개 이상 -> 최대구매제한 도달 ->  수량변경 발생-> 장바구니추가 -> 처음장바구니추가
    private fun buildSuccessMessage(
        success: AddToCartResult.Success,
        cart: SduiAddToCart,
        vo: ProductUnitCartUiStateVO?,
    ): String {
        return (
            success.snackBar.message
                .ifEmpty { cart.addToCartSuccessMessage.orEmpty() }
                .ifEmpty {
                    // The 99 check comes first. With currentQuantity 100 and maxQuantity 50, the
                    // max-value message wins over the purchase-limit message.
                    when {
                        // 최대수량(99) 도달
                        success.currentQuantity >= 99 ->
                            stringResourceProvider.getAddToCartSnackBarMessageLimitOfMaxValue("100")
                        // 유저 최대 가능 구매 횟수 도달 (제한재고)
                        success.currentQuantity >= success.maxQuantity ->
                            stringResourceProvider.getAddToCartSnackBarMessageLimitOfMaximum(success.maxQuantity.toString())
                        // 수량 변경 발생
                        cart.needToSyncQuantity &&
                            vo != null &&
                            vo.currentQuantity >= 0 &&
                            success.currentQuantity != vo.currentQuantity + 1 ->
                            stringResourceProvider.getAddToCartSnackBarMessageQuantityIncreased()
                        // 기존 장바구니 수량
                        vo != null && vo.currentQuantity != 0 ->
                            stringResourceProvider.getAddToCartSnackBarMessageAdditionalAdded()
                        // 최초 장바구니 담기
                        else ->
                            stringResourceProvider.getAddToCartSnackBarMessageFirstTime()
                    }
                }
            )
    }

    /**
     * 비활성 상태에서 호출 시 Fallback 성공 결과 생성
     * API 호출 없이 기존 수량을 유지하며 제한 메시지 생성
     */
    private fun buildFallbackSuccess(
        cart: SduiAddToCart,
        vo: ProductUnitCartUiStateVO,
    ): AddToCartResult.Success {
        // Null ids become "". Quantities and cartItemId are copied unchanged from the VO. The
        // message is "" when neither limit is reached.
        return AddToCartResult.Success(
            dataId = cart.dataId ?: "",
            businessScenario = cart.businessScenario ?: "",
            productId = cart.productId ?: "",
            vendorItemId = cart.vendorItemId ?: "",
            snackBar = AddToCartResult.SnackBar(
                message = if (cart.syncMaxQuantityLimit) buildMaxValueMessage(vo) else buildLimitMessage(vo),
                true,
                0,
            ),
            sourceType = cart.extension?.sourceType ?: "",
            currentQuantity = vo.currentQuantity,
            maxQuantity = vo.maxQuantity,
            cartItemId = vo.cartItemId,
            cartLinkUrl = "",
            addingAgain = vo.currentQuantity != 0,
            cartQuantitySynced = false,
            removeAgain = false,
        )
    }

    // 최대구매제한(maxQuantity) 도달/최대수량(99) 도달에 따라 스낵바 메시지가 달라짐
    private fun buildLimitMessage(vo: ProductUnitCartUiStateVO): String {
        // The purchase-limit check comes first here. With currentQuantity 100 and maxQuantity 50,
        // this gives the "50" limit message, while buildMaxValueMessage gives "100".
        return when {
            // 유저 최대 가능 구매 횟수 도달 (제한재고)
            vo.currentQuantity >= vo.maxQuantity -> {
                stringResourceProvider.getAddToCartSnackBarMessageLimitOfMaximum(vo.maxQuantity.toString())
            }
            // 최대수량(99) 도달
            vo.currentQuantity >= 99 -> {
                stringResourceProvider.getAddToCartSnackBarMessageLimitOfMaxValue("100")
            }
            else -> ""
        }
    }

    // 최대수량(99) 도달을 먼저 확인하는 스낵바 메시지
    private fun buildMaxValueMessage(vo: ProductUnitCartUiStateVO): String {
        return when {
            vo.currentQuantity >= 99 -> {
                stringResourceProvider.getAddToCartSnackBarMessageLimitOfMaxValue("100")
            }
            // 유저 최대 가능 구매 횟수 도달 (제한재고)
            vo.currentQuantity >= vo.maxQuantity -> {
                stringResourceProvider.getAddToCartSnackBarMessageLimitOfMaximum(vo.maxQuantity.toString())
            }
            else -> ""
        }
    }

    private fun needsQuantitySync(success: AddToCartResult.Success, cart: SduiAddToCart, vo: ProductUnitCartUiStateVO?): Boolean {
        // This has no currentQuantity >= 0 guard. A VO at -1 expects 0, so a returned quantity of
        // 1 counts as synced.
        return cart.needToSyncQuantity && vo != null && success.currentQuantity != vo.currentQuantity + 1
    }

    private fun isLimitReached(success: AddToCartResult.Success): Boolean {
        return (success.currentQuantity >= 99) || (success.currentQuantity >= success.maxQuantity)
    }

    /**
     * addingAgain uses > 0 here, so a VO at -1 counts as a first add. The fallback path uses != 0
     * instead.
     */
    private fun AddToCartResult.mapResultState(
        cart: SduiAddToCart,
        vo: ProductUnitCartUiStateVO?,
    ): AddToCartResult {
        return when (this) {
            is AddToCartResult.Success -> {
                // maxQuantityLimitReached is set only when syncMaxQuantityLimit is on.
                this.copy(
                    snackBar = this.snackBar.copy(message = buildSuccessMessage(this, cart, vo)),
                    addingAgain = vo != null && vo.currentQuantity > 0,
                    cartQuantitySynced = needsQuantitySync(this, cart, vo),
                    maxQuantityLimitReached = cart.syncMaxQuantityLimit && isLimitReached(this),
                )
            }
            is AddToCartResult.Error -> {
                // Only the message and icon are replaced. All other Error fields keep their
                // repository values.
                this.copy(
                    snackBar = this.snackBar.copy(
                        message = buildErrorMessage(this, cart),
                        iconRes = R.drawable.rds_ic_attention_filled_red,
                    ),
                )
            }
        }
    }

    /**
     * VO 상태 업데이트
     */
    private fun ProductUnitCartUiStateVO.updateCartState(success: AddToCartResult.Success) {
        maxQuantity = success.maxQuantity
        // 장바구니 수량이 0 이하인 경우에는 -1로 설정
        currentQuantity = if (success.currentQuantity <= 0) -1 else success.currentQuantity
        // disabled uses the raw server quantity, not the -1 stored above. A maxQuantity of 0
        // disables the VO even at quantity 0.
        disabled = success.currentQuantity >= 99 || success.currentQuantity >= success.maxQuantity
        cartItemId = success.cartItemId
    }
}
