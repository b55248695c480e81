package com.telvilia.mobile.domain.cart.common.service

import com.telvilia.mobile.common.dto.cart.JsonCartItemVO
import com.telvilia.mobile.common.event.webevent.WebEventManager
import com.telvilia.mobile.common.event.webevent.dto.WebEvent
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.cart.common.dto.CartResponseDTO
import com.telvilia.mobile.domain.cart.common.dto.JsonAddCartVO
import com.telvilia.mobile.domain.cart.common.module.CartModelProvider
import com.telvilia.mobile.domain.notification.interfaces.badge.BadgeSharedPref
import com.telvilia.mobile.network.Network
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.callback.Interceptor
import io.reactivex.rxjava3.core.Single
import java.util.AbstractMap.SimpleEntry

/**
 * 네트워킹, 장바구니 데이터 핸들러를 감싸고, 각각 구현부에서 장바구니 데이터를 접근하기 위해 세션을 들고 있음
 */
class CartServiceImpl constructor(
    private val cartModelProvider: CartModelProvider,
    private val badgeSharedPref: BadgeSharedPref,
    private val coupangNetwork: CoupangNetwork
) : ICartService {

    /** 네트워트 통신에서 사용할 CartHandler 단일 참조를 만들기 위해 lazy 생성 */
    private val cartHandlerLazy = lazy {
        // The handler is created on the first getCartHandler call and reused after that.
        cartModelProvider.newCartHandler()
    }

    /** 장바구니 데이터 조회시 carthandler 생성을 늦출 수 있도록 CartDataStore 단일 참조를 만듬 */
    private val cartDataStore = cartModelProvider.getCartDataStore()

    /**
     * RET0000 passes. RET31416 becomes CartOverwriteException with the server message. Any other
     * code becomes UnknownException.
     */
    private fun validateResponse(vo: JsonAddCartVO): JsonAddCartVO {
        return when (vo.rCode) {
            "RET0000" -> vo
            "RET31416" -> throw ICartService.CartOverwriteException(vo.rMessage)
            else -> throw ICartService.UnknownException()
        }
    }

    private fun getCartHandler() = cartHandlerLazy.value

    /**
     * 장바구니 추가 요청을 build 하기 위한 요청부
     * @param path URI 경로
     * @param requestParams 서버 요청시 사용되는 파라미터 목록
     * @param interceptors 요청에 추가되는 Interceptor 목록
     */
    private fun buildPostRequest(path: String, requestParams: List<*>, interceptors: List<*>): Network {
        return coupangNetwork
            .post(path, JsonAddCartVO::class.java)
            .paramEntries(requestParams)
            .addInterceptors(interceptors)
    }

    /**
     * Network 동작을 한번 더 감싸서 response 를 rx 타입으로 받기 위한 단계
     * @param productId 장바구니에 추가할 상품 ID
     * @param requestParams 직접 작성하거나 Service 의 initRequestParams 를 통해 서버 요청 파라미터 리스트
     * @param interceptors 요청에 추가되는 Interceptor 목록
     * @see initRequestParams 장바구니 요청에 사용되는 파라미터 구성
     */
    private fun buildAddToCartSingle(productId: String, requestParams: List<*>, interceptors: List<*>): Single<JsonAddCartVO> {
        // productId goes into the path as given, for example "123" gives
        // "/v3/cart/products/123/add".
        val path = String.format("/v3/cart/products/%s/add", productId)
        return buildPostRequest(path, requestParams, interceptors).buildSingle()
    }

    /** [addToCartNoRefresh] 에 [dispatchRefreshEvent] 호출을 추가한 로직 */
    override fun addToCart(
        productId: String,
        requestParams: List<*>,
        hasRunDispatch: Boolean,
        vararg interceptors: Interceptor
    ): Single<CartResponseDTO> {
        // The refresh event is sent only after a successful add, and only when hasRunDispatch is
        // true.
        return addToCartNoRefresh(productId, requestParams, *interceptors).doOnSuccess{
            if (hasRunDispatch) dispatchRefreshEvent()
        }
    }

    /** 응답 코드에 따라 예외를 구분하고, 성공 시 SID 와 장바구니 수를 갱신함 */
    override fun addToCartNoRefresh(
        productId: String,
        requestParams: List<*>,
        vararg interceptors: Interceptor
    ): Single<CartResponseDTO> {
        // Exceptions from validateResponse or the cast below reach subscribers as errors, and
        // doOnSuccess is skipped.
        return buildAddToCartSingle(productId, requestParams, interceptors.toList())
            .map { response ->
                validateResponse(response)
                response.rdata as CartResponseDTO
            }
            .doOnSuccess { response ->
                response.sid?.let { sid ->
                    cartDataStore.setSid(sid)
                    // Every parameter must be a Map.Entry. The businessScenario value is
                    // forwarded, or null when there is no such entry.
                    val businessScenario = (requestParams
                        .firstOrNull { (it as Map.Entry<*, *>).key == "businessScenario" } as Map.Entry<*, *>?)
                        ?.value as String?
                    getCartHandler()?.requestCartCountAndSubscriptionCount(sid, businessScenario, null, null)
                }
                // The badge count and the changed flag are updated even when the response has no
                // sid.
                badgeSharedPref.cartCount = response.cartItemCount
                cartDataStore.setCartItemChanged(true)
            }
    }

    /** 장바구니 이벤트 타겟 전체로 업데이트 이벤트 보내기 */
    override fun dispatchRefreshEvent() {
        // Every listener of "cart.refresh" reloads cart data.
        val webEvent = WebEvent("cart.refresh", null, System.currentTimeMillis())
        WebEventManager.getEventQueue().addEvent(webEvent)
    }

    /** SID 읽기 */
    override fun getSid(): String {
        return cartDataStore.getSid()
    }

    /**
     * 장바구니 요청 파라미터 목록을 만들때 사용
     * @param vendorItemId
     * @param productId
     * @param referrer 값이 없으면 파라미터에 추가하지 않음
     * @param quantity 장바구니 추가 상품 갯수
     * @param type
     * @param businessScenario
     * @param validations 장바구니 Validation 항목
     */
    override fun initRequestParams(
        productId: String,
        vendorItemId: String,
        referrer: String?,
        quantity: Int,
        type: String,
        businessScenario: String?,
        validations: List<ICartService.CartValidation>?
    ): MutableList<Any> {
        val requestParams = mutableListOf<Any>()
        requestParams.add(SimpleEntry("type", type))
        // options has the form "vendorItemId:quantity", for example "V1:2".
        val options = String.format("%s:%s", vendorItemId, quantity.toString())
        requestParams.add(SimpleEntry("options", options))
        requestParams.add(SimpleEntry("coupangSrl", productId))
        // sid is sent only when one is already stored.
        cartDataStore?.getSid()?.let { sid ->
            requestParams.add(SimpleEntry("sid", sid))
        }
        referrer?.let {
            requestParams.add(SimpleEntry("referrer", it))
        }
        businessScenario?.let {
            requestParams.add(SimpleEntry("businessScenario", it))
        }
        /** validation 항목들을 콤마로 연결해서 전달 */
        validations?.let {
            // CartValidation values are joined by their toString, for example [A, B] gives "A,B".
            requestParams.add(SimpleEntry("validations", it.joinToString(",") { "${it}" }))
        }
        return requestParams
    }

    // 장바구니 수를 갱신하고, 갱신 이벤트를 보냄
    override fun requestCartCountAndSubscriptionCount() {
        // With no sid nothing is requested and no event is sent.
        cartDataStore?.getSid()?.also { sid ->
            getCartHandler()?.requestCartCountAndSubscriptionCount(sid, null, object : HttpResponseCallback<Any>() {
                override fun onResponse(response: Any?) {
                    // Responses of any other type are ignored and no event is sent.
                    if (response is JsonCartItemVO) {
                        badgeSharedPref.cartCount = response.cartItemCount
                        cartDataStore.setCartItemChanged(true)
                        dispatchRefreshEvent()
                    }
                }
            }, null)
        }
    }

    /** 1회성 장바구니 카운트 갱신을 위해 사용 */
    override fun refreshCartCount(): Single<Any> {
        // With no sid the Single fails at once with "sid is null".
        return cartDataStore?.getSid()?.let { sid ->
            Single.create { emitter ->
                val option = getCartHandler()
                option?.requestCartCountAndSubscriptionCount(sid, null, object : HttpResponseCallback<Any>() {
                    override fun onResponse(response: Any?) {
                        if (response is JsonCartItemVO) {
                            badgeSharedPref.cartCount = response.cartItemCount
                            emitter.onSuccess(response)
                        } else {
                            emitter.onError(Throwable("response is not JsonCartItemVO"))
                        }
                    }
                }, null)
                // When the handler is null the request call above was skipped, so an error is the
                // only signal.
                if (option == null) {
                    emitter.onError(Throwable("cartHandler is null"))
                }
            }
        } ?: Single.error(Throwable("sid is null"))
    }

    /** validations 를 문자열로 받아 그대로 파라미터에 추가하는 버전 */
    override fun initRequestParams(
        productId: String,
        vendorItemId: String,
        referrer: String?,
        quantity: Int,
        type: String,
        businessScenario: String?,
        validations: String?
    ): MutableList<Any> {
        // The typed null selects the list overload, so no list-based validations entry is added
        // and only the raw string is appended.
        return initRequestParams(productId, vendorItemId, referrer, quantity, type, businessScenario, null as List<ICartService.CartValidation>?).apply {
            if (validations != null) {
                add(SimpleEntry("validations", validations))
            }
        }
    }
}
