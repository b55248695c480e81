/*
 * Turns an add-to-cart tap on a product list item into a Result the screen can render. invoke
 * optionally logs the click, then requestAddCart checks the entity's stored list add-to-cart
 * state: a disabled state at a quantity limit returns a Block without calling the cart service.
 * Otherwise request calls the cart service, preloads cart images, queues a cart refresh web event
 * and logs. successResult then derives the snackbar type, the new quantity state and the updated
 * disabled set. A Success writes that state onto the product entity and marks a matching list
 * entity dirty, and cart call errors are logged and mapped to Fail.
 */
package com.telvilia.mobile.domain.plp.domain.impl

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ContributionVO
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.cart.ListAddToCartVO
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.event.webevent.IWebEventQueue
import com.telvilia.mobile.common.event.webevent.dto.WebEvent
import com.telvilia.mobile.common.util.schedulers.SchedulersProvider
import com.telvilia.mobile.domain.cart.common.datasource.exception.CartOverwriteException
import com.telvilia.mobile.domain.cart.common.dto.CartResponseDTO
import com.telvilia.mobile.domain.cart.common.service.AddToCartUseCase
import com.telvilia.mobile.domain.cart.common.service.CartImageCacheService
import com.telvilia.mobile.domain.cart.common.service.ICartService
import com.telvilia.mobile.domain.plp.abtest.PlpABTest
import com.telvilia.mobile.domain.plp.common.monitoring.logger.ProductListLogger
import com.telvilia.mobile.domain.plp.domain.contract.AddToCartOnProductListUseCase
import com.telvilia.mobile.domain.plp.domain.contract.AddToCartOnProductListUseCase.Param
import com.telvilia.mobile.domain.plp.domain.contract.AddToCartOnProductListUseCase.RequestType
import com.telvilia.mobile.domain.plp.domain.contract.AddToCartOnProductListUseCase.Result
import com.telvilia.mobile.domain.plp.domain.contract.AddToCartOnProductListUseCase.Result.Block
import com.telvilia.mobile.domain.plp.domain.contract.AddToCartOnProductListUseCase.Result.Fail
import com.telvilia.mobile.domain.plp.domain.contract.AddToCartOnProductListUseCase.Result.IconResType
import com.telvilia.mobile.domain.plp.domain.contract.AddToCartOnProductListUseCase.Result.SnackBarMessageType
import com.telvilia.mobile.domain.plp.domain.contract.AddToCartOnProductListUseCase.Result.Success
import com.telvilia.mobile.domain.plp.dto.toAddToCartEvent
import com.telvilia.mobile.domain.plp.util.url.IPlpAddToCartUrlProvider

import io.reactivex.rxjava3.core.Single

/**
 * Keeps no mutable state of its own; every state change is written onto the entities carried in
 * Param.
 */
class AddToCartOnProductListUseCaseImpl(
    private val logger: ProductListLogger,
    private val webEventQueue: IWebEventQueue,
    private val addToCartUrlProvider: IPlpAddToCartUrlProvider,
    private val cartService: ICartService,
    private val schedulersProvider: SchedulersProvider
) : AddToCartOnProductListUseCase {

    /**
     * The click logging and the block pre-check run synchronously when invoke is called, before
     * anyone subscribes; only the cart call itself is deferred.
     */
    override operator fun invoke(params: Param): Single<Result> {
        val productVitaminEntity = params.productVitaminEntity

        val result = when (val requestType = params.requestType) {
            is RequestType.ClickAddToCart -> {
                // Only ClickAddToCart carries logging data, so every other request type goes
                // straight to requestAddCart.
                logDirectAddCart(
                    requestType.isNeedLog,
                    productVitaminEntity,
                    requestType.contributionVO,
                    requestType.campaignId
                )
                requestAddCart(params)
            }

            else -> {
                requestAddCart(params)
            }
        }

        // The doOnSuccess and doOnError steps in requestAddCart sit upstream of observeOn, so
        // entity updates are not guaranteed to run on the ui scheduler.
        return result
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
    }

    private fun logDirectAddCart(
        isNeedLog: Boolean,
        entity: ProductVitaminEntity,
        contributionVO: ContributionVO?,
        campaignId: String?
    ) {
        if (isNeedLog) {
            logger.logDirectAddCartClick(entity, contributionVO, campaignId)
        }
    }

    private fun requestAddCart(params: Param): Single<Result> {
        val source = sourceName(params.source)
        val entity = params.productVitaminEntity

        // The check only reads the state stored from an earlier add, so a first add, with no
        // ListAddToCartVO, always reaches the cart service.
        val snackBarMessageType = snackBarTypeForVo(params.addToCartVO)
        
        // 전처리: 장바구니 제한 상태 체크 (snackBarMessageType != NONE 이면 차단)
        if (snackBarMessageType != SnackBarMessageType.NONE) {
            // Single.just wraps an already built Block, so blockResult's entity update has
            // happened by the time this returns.
            return Single.just(blockResult(snackBarMessageType, params))
        }

        // onErrorReturn follows doOnError, so a failure is logged first and then delivered
        // downstream as a Fail value rather than as an error.
        return request(params, source)
            .doOnSuccess { result ->
                if (result is Success) {
                    // successResult always yields Success, so this null check is what skips the
                    // update when buildListAddToCartVo returned null, e.g. no old state and no
                    // quantities in the response.
                    val vo = result.addToCartVO
                    if (vo != null) {
                        entity.addState(StateKey.LIST_ADD_TO_CART, vo)

                        // The state goes on the tapped entity, but the dirty flag goes on the list
                        // row that holds it, which may be a mixed group wrapping it.
                        findMatchingEntity(
                            entity,
                            params.entityList
                        )?.let {
                            it.dirtyFlag = true
                        }
                    }
                }
            }
            .doOnError { e ->
                logger.logAddToCartErrorPageView(e is CartOverwriteException, entity)
            }
            .onErrorReturn { e -> errorResult(params, e) }
    }

    /**
     * 장바구니 담기 API를 호출하고 응답을 Success 결과로 변환
     */
    private fun request(
        param: Param,
        sourceName: String,
        quantity: Int = 1,
        duplicate: String? = "OOS,MAXIMUM_BUY_FOR_PERSON"
    ): Single<Result> {
        // getSid is read while the Single is assembled, not at subscription time.
        return cartService.addToCart(
            param.id,
            addToCartUrlProvider.buildAddCartParamsWithDefaults(
                cartService.getSid(),
                param.id,
                param.vendorItemId,
                sourceName,
                quantity = quantity,
                duplicate = duplicate
            )
        )
            .doOnSuccess { cartResponse ->
                CartImageCacheService.preloadFromJson(
                    cartResponse.preLandingContext
                )
                // These side effects run before map, so the image preload and the refresh event
                // happen even if building the Success later throws.
                sendCartRefreshEvent()
            }
            .doAfterSuccess { logger.logAddToCartV2(param.toAddToCartEvent("plp")) }
            .map { successResult(it, param) }
    }

    /**
     * 에러 발생 시 반환할 Fail 결과 생성
     */
    private fun errorResult(param: Param, e: Throwable): Result {
        // Example: tips enabled and a plain network error gives a Fail with no message and the red
        // attention icon; a CartOverwriteException always takes the else branch and keeps its
        // message with the overwrite flag set.
        val isFashionV4 = isErrorTipsApplicable(param)
        val isOverwrite = e is CartOverwriteException

        return if (isFashionV4 && !isOverwrite) {
            Fail(
                null,
                SnackBarMessageType.IN_RESPONSE,
                false,
                IconResType.ATTENTION_FILLED_RED
            )
        } else {
            Fail(e.message, SnackBarMessageType.IN_RESPONSE, isOverwrite)
        }
    }

    /**
     * 에러 시 주의 아이콘을 표시할지 판별
     */
    private fun isErrorTipsApplicable(param: Param?): Boolean {
        return PlpABTest.isAddToCartErrorTipsEnabled() || (param != null && param.useFashionPLPGridStyleV4Extension)
    }

    /**
     * Passing null as the response makes buildListAddToCartVo return the old state copied with
     * enabled=false, or null when there was none, so a blocked item is only ever stored as
     * disabled.
     */
    private fun blockResult(type: SnackBarMessageType, params: Param): Block {
        // 한 번만 생성하여 재사용
        val addToCartVo = buildListAddToCartVo(null, params.addToCartVO)
        
        // 상태 업데이트
        if (addToCartVo != null) {
            params.productVitaminEntity.addState(StateKey.LIST_ADD_TO_CART, addToCartVo)
            params.productVitaminEntity.dirtyFlag = true
        }
        
        // FashionPLPGridStyleV4 확장 사용 시 Attention 아이콘 표시
        val iconRes = if (params.useFashionPLPGridStyleV4Extension) {
            IconResType.ATTENTION_FILLED_RED
        } else {
            IconResType.NONE
        }
        
        // The entity is added to the disabled set even when no state could be built.
        return Block(
            entity = params.productVitaminEntity,
            newDisabledEntities = params.disabledAddToCartEntities + params.productVitaminEntity,
            messageType = type,
            addToCartVO = addToCartVo,
            needOpenCart = true,
            iconResType = iconRes
        )
    }

    private fun successResult(result: CartResponseDTO, params: Param): Success {
        val entity = params.productVitaminEntity
        val messageType = messageTypeFor(result, params.buttonType, params.addToCartVO, params.commonPopupDialogUrl, params.useFashionPLPGridStyleV4Extension)

        // Success never carries an icon; only Fail and Block set one.
        val iconResType = IconResType.NONE
        val needSnackBar = isSingleItemInCart(result, params.buttonType, params.commonPopupDialogUrl)
        val isShowSnackBarActionButton = result.isShowSnackBarActionButton
        // The disabled set below is derived from this new state, so both always agree on whether
        // the item can be added again.
        val addToCartVO = buildListAddToCartVo(result, params.addToCartVO)
        val disabledAddToCartEntities = updateDisabledEntities(addToCartVO, params.disabledAddToCartEntities, entity)
        val thresholdLink = entity.displayItemVO?.addToCartInfo?.thresholdLink

        return Success(
            entity,
            addToCartVO,
            disabledAddToCartEntities,
            result.snackBarMessage,
            messageType,
            params.addCartQuantity,
            needSnackBar,
            isShowSnackBarActionButton,
            null,
            iconResType,
            thresholdLink
        )
    }

    /**
     * Example: cartItemQuantity 120 with maximumBuyForPerson 150 stores currentQuantity 99 and
     * enabled=false, because isQuantityValid rejects anything above 99. When old state exists,
     * copy keeps its maxQuantity, so the response maximum only seeds newly created state.
     */
    private fun buildListAddToCartVo(result: CartResponseDTO?, param: ListAddToCartVO?): ListAddToCartVO? {
        val maximumBuyForPerson = result?.maximumBuyForPerson
        val cartItemQuantity = result?.cartItemQuantity

        // 응답에 수량과 최대 구매 수량이 모두 있을 때
        if (result != null && maximumBuyForPerson != null && cartItemQuantity != null) {
            // 장바구니 수량이 99개 초과되더라도 장바구니팝업 max값은 99 이상 넘어갈 수 없음
            val cartQuantity = minOf(cartItemQuantity, 99)

            // 원본 객체가 있다면 복사(copy)하여 수정, 없으면 신규 생성
            return param?.copy(
                enabled = isQuantityValid(param, cartItemQuantity, maximumBuyForPerson),
                currentQuantity = cartQuantity,
                cartItemId = result.cartItemId
            ) ?: ListAddToCartVO(
                currentQuantity = cartQuantity,
                maxQuantity = maximumBuyForPerson,
                enabled = isQuantityValid(param, cartItemQuantity, maximumBuyForPerson),
                cartItemId = result.cartItemId
            )
        }

        // 응답은 있지만 수량 정보가 누락된 경우 수량 0으로 활성화, 응답이 없으면 비활성화
        return result?.let {
            // Reached only when the response lacks a quantity or a maximum; a null response
            // instead disables the old state, and a null old state yields null in both branches.
            param?.copy(
                currentQuantity = 0,
                enabled = true
            )
        } ?: param?.copy(
            enabled = false
        )
    }

    private fun updateDisabledEntities(
        addToCartVO: ListAddToCartVO?,
        disabledAddToCartEntities: Set<ProductVitaminEntity>,
        entity: ProductVitaminEntity
    ): Set<ProductVitaminEntity> {
        // Enabled state removes the entity from the set, disabled state adds it, and null state
        // leaves the set unchanged.
        return addToCartVO?.let {
            if (it.enabled) {
                disabledAddToCartEntities - entity
            } else {
                disabledAddToCartEntities + entity
            }
        } ?: disabledAddToCartEntities
    }

    /**
     * && binds tighter than ||, so the last clause is (old current != old max && old current <=
     * 99). Example: 5 of 10 is valid, 10 of 10 is not, and 12 of 10 is valid only with no old
     * state or old state below both limits.
     */
    private fun isQuantityValid(addToCartVO: ListAddToCartVO?, currentQuantity: Int, maxQuantity: Int): Boolean {
        return currentQuantity <= 99 && currentQuantity != maxQuantity && (currentQuantity < maxQuantity ||
                addToCartVO == null ||
                addToCartVO.currentQuantity != addToCartVO.maxQuantity && addToCartVO.currentQuantity <= 99)
    }

    /**
     * Enabled or missing state never blocks. Disabled state blocks at its max or at exactly 99
     * (LIMIT_OF_MAXIMUM) or above 99 (LIMIT_OF_HUNDRED); disabled state below both, such as 50 of
     * 60, lets the request through.
     */
    private fun snackBarTypeForVo(oldVo: ListAddToCartVO?): SnackBarMessageType {
        return oldVo?.let { vo ->
            if (vo.enabled) {
                SnackBarMessageType.NONE
            } else {
                // The == 99 test comes first, so 99 reports LIMIT_OF_MAXIMUM and only values above
                // 99 report LIMIT_OF_HUNDRED.
                if (vo.currentQuantity == vo.maxQuantity || vo.currentQuantity == 99) {
                    SnackBarMessageType.LIMIT_OF_MAXIMUM
                } else if (vo.currentQuantity > 99) {
                    SnackBarMessageType.LIMIT_OF_HUNDRED
                } else {
                    SnackBarMessageType.NONE
                }
            }
        } ?: SnackBarMessageType.NONE
    }

    private fun sourceName(source: AddToCartUseCase.Source): String {
        return when (source) {
            // Every other source is sent to the URL builder as an empty string.
            AddToCartUseCase.Source.PLP -> "product_list_page"
            else -> ""
        }
    }

    private fun messageTypeFor(
        result: CartResponseDTO,
        buttonType: String,
        oldVo: ListAddToCartVO?,
        commonPopupDialogUrl: String?,
        useFashionPLPGridStyleV4Extension: Boolean
    ): SnackBarMessageType {
        val cartItemQuantity = result.cartItemQuantity
        val maximumBuyForPerson = result.maximumBuyForPerson
        @Suppress("UNUSED_VARIABLE")
        val remainQuantity = result.remainQuantity

        return when {
            // An empty or SIMPLE_BUTTON button type short-circuits to IN_RESPONSE before any
            // quantity is examined.
            buttonType.isEmpty() || buttonType == "SIMPLE_BUTTON" -> SnackBarMessageType.IN_RESPONSE
            // Parsed as cartItemQuantity == null || (maximumBuyForPerson == null && oldVo ==
            // null), so a missing maximum falls through to the quantity rules whenever old state
            // exists.
            cartItemQuantity == null || maximumBuyForPerson == null && oldVo == null -> SnackBarMessageType.FIRST_TIME
            else -> messageTypeForQuantity(cartItemQuantity, maximumBuyForPerson, commonPopupDialogUrl, useFashionPLPGridStyleV4Extension)
        }
    }

    private fun messageTypeForQuantity(
        quantity: Int,
        maxQuantity: Int?,
        commonPopupDialogUrl: String?,
        useFashionPLPGridStyleV4Extension: Boolean
    ): SnackBarMessageType {
        // Order decides the outcome. Example: quantity 1, max 1 and a non-empty popup URL give
        // LIMIT_OF_MAXIMUM with the V4 extension but NONE without it, since the popup check runs
        // before the non-V4 max check. A null maxQuantity never equals the quantity.
        return when {
            quantity > 99 -> SnackBarMessageType.LIMIT_OF_HUNDRED
            useFashionPLPGridStyleV4Extension && quantity == maxQuantity -> SnackBarMessageType.LIMIT_OF_MAXIMUM
            !commonPopupDialogUrl.isNullOrEmpty() && quantity == 1 -> SnackBarMessageType.NONE
            // Only an empty, not a null, popup URL turns a first unit into FIRST_TIME; a null URL
            // with quantity 1 falls through.
            commonPopupDialogUrl != null && commonPopupDialogUrl.isEmpty() && quantity == 1 -> SnackBarMessageType.FIRST_TIME
            !useFashionPLPGridStyleV4Extension && quantity == maxQuantity -> SnackBarMessageType.LIMIT_OF_MAXIMUM
            else -> SnackBarMessageType.ADDITIONAL_ADDED
        }
    }

    private fun isSingleItemInCart(result: CartResponseDTO, buttonType: String, commonPopupDialogUrl: String?): Boolean {
        // The snackbar is flagged only when a popup URL is present, and then for simple buttons or
        // when exactly one unit is in the cart.
        return !commonPopupDialogUrl.isNullOrEmpty() &&
                (buttonType.isEmpty() || buttonType == "SIMPLE_BUTTON" || result.cartItemQuantity == 1)
    }

    private fun findMatchingEntity(
        entity: CommonListEntity?,
        entityList: List<CommonListEntity>
    ): CommonListEntity? {
        // Matches the first row that is a mixed group containing the target, or that equals the
        // target while shown as an FBI grid item or a large vertical or horizontal unit; a null
        // entity or rows of any other view type yield null, so nothing is marked dirty.
        return entity?.let { targetEntity ->
            entityList.firstOrNull { candidate ->
                when {
                    /** [1] 결합형(Mixed) 그룹에 포함되어 있거나 FBI 그리드 아이템으로 동일한 객체인 경우 */
                    (candidate is MixedProductGroupEntity && candidate.entityList.contains(targetEntity)) ||
                            (candidate.commonViewType == CommonViewType.RDS_FBI_GRID_ITEM &&
                                    candidate is ProductVitaminEntity &&
                                    candidate == targetEntity) -> true

                    /** [2] 대형 상품 유닛으로 동일한 객체인 경우 */
                    else -> {
                        when {
                            candidate !is ProductVitaminEntity -> false
                            (candidate.commonViewType == CommonViewType.RDS_PRODUCT_UNIT_VERTICAL_LARGE ||
                                    candidate.commonViewType == CommonViewType.RDS_PRODUCT_UNIT_HORIZONTAL_LARGE) &&
                                    candidate == targetEntity -> true
                            else -> false
                        }
                    }
                }
            }
        }
    }

    private fun sendCartRefreshEvent() {
        // The event carries no payload, only its name and the current time in milliseconds.
        webEventQueue.addEvent(WebEvent("cart.refresh", null, System.currentTimeMillis()))
    }
}
