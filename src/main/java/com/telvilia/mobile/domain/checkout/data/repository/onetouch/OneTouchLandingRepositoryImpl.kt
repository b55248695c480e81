/*
 * Holds the state of a one-touch purchase screen and turns a landing response into ordered lists
 * of display items. The intent fields are copied in first, then landingVO must be set before
 * initOneTouchPurchaseData groups its sections into dataMap, an ordered dataList and a separate
 * fixed-bottom list. Network calls go straight to the two remote data sources. After a
 * recommendation operation, updateOneTouchPurchaseDataAfterRecoOperation rebuilds the lists and
 * keeps the old recommendation widget's UI state.
 */
package com.telvilia.mobile.domain.checkout.data.repository.onetouch

import com.telvilia.mobile.domain.checkout.common.dto.CheckoutLandingPostDataDTO
import com.telvilia.mobile.domain.checkout.data.datasource.onetouch.OneTouchLandingRemoteDataSource
import com.telvilia.mobile.domain.checkout.data.datasource.onetouch.OneTouchRecoWidgetRemoteDataSource
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.OneTouchRecoWidgetListResponse
import com.telvilia.mobile.domain.checkout.dto.CheckoutUpdateParamVO
import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.domain.checkout.dto.OrederRequestData
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseApiV0
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseIntentDTO
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseLandingVO
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseOrderItemVO
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseProductInfoVO

import io.reactivex.rxjava3.core.Single

import okhttp3.Interceptor

class OneTouchLandingRepositoryImpl(
    private val remoteDataSource: OneTouchLandingRemoteDataSource,
    private val remoteRecoWidgetDataSource: OneTouchRecoWidgetRemoteDataSource
) : OneTouchLandingRepository {
    override var purchaseApiV0: OneTouchPurchaseApiV0? = null
    override var oneClickPurchaseRequestUrl: String? = null
    override var vendorItemId: Long = 0
    override var quantity: Int = 0
    override var oneTouchPostData: CheckoutLandingPostDataDTO? = null
    override var landingVO: OneTouchPurchaseLandingVO? = null
    override var source: String? = null
    override var checkoutRequestUrl: String? = null
    override var popupLoyaltyScheme: String? = null
    /**
     * Items in the order given by landingVO.position; rebuilt from dataMap on each init or update.
     */
    override var dataList = mutableListOf<Any?>()
    override var recoUpdatePostData: CheckoutUpdateParamVO? = null
    override var extraHeaders: HashMap<String, Any?>? = null

    /**
     * Section content keyed by sectionId. It is never cleared, so an id missing from a later
     * response keeps its earlier content.
     */
    override val dataMap = mutableMapOf<String, Any?>()
    override var checkoutPostData: CheckoutLandingPostDataDTO? = null
    /**
     * Content of every section tagged FIXED_BOTTOM, kept out of dataMap and so out of the ordered
     * list.
     */
    override val fixedDataList = mutableListOf<Data>()


    /**
     * With a null dto the URLs, scheme, headers and source become null, vendorItemId becomes 0 and
     * quantity becomes 1.
     */
    override fun initIntentDto(dto: OneTouchPurchaseIntentDTO?) {
        oneClickPurchaseRequestUrl = dto?.oneClickPurchaseRequestUrl
        checkoutRequestUrl = dto?.checkoutRequestUrl
        popupLoyaltyScheme = dto?.popupLoyaltyScheme
        extraHeaders = dto?.extraHeaders
        source = dto?.source
        vendorItemId = dto?.vendorItemId ?: 0L
        quantity = dto?.quantity ?: 1
        // The post data fields change only when the dto carries a value, so values set earlier are
        // kept.
        dto?.checkoutPostData?.let { checkoutPostData = it }
        dto?.oneTouchPostData?.let { oneTouchPostData = it }
    }

    /**
     * Does nothing to the lists beyond clearing them until landingVO is set.
     */
    override fun initOneTouchPurchaseData() {
        dataList.clear()
        fixedDataList.clear()
        landingVO?.sectionData?.apply {
            forEach {
                when (it.sectionTag) {
                    "FIXED_BOTTOM" -> fixedDataList.addAll(it.content)
                    else -> dataMap[it.sectionId] = it.content
                }
            }
        }
        // Appends sections in position order and skips ids with no entry; position ["a","b"] with
        // a=[x] and b=[y,z] gives dataList [x,y,z].
        landingVO?.position?.forEach {
            (dataMap[it] as List<*>?)?.let { list ->
                dataList.addAll(list)
            }
        }
    }

    /**
     * Returns the first order item, searching the ordered list before the fixed-bottom list, or
     * null when neither holds one.
     */
    override fun getPurchaseOrderItemVO(): OneTouchPurchaseOrderItemVO? {
        dataList.forEach {
            if (it is OneTouchPurchaseOrderItemVO) {
                return it
            }
        }

        fixedDataList.forEach {
            if (it is OneTouchPurchaseOrderItemVO) {
                return it
            }
        }
        return null
    }

    /**
     * The extraHeaders argument is forwarded, not the extraHeaders property.
     */
    override fun requestOneClickPurchaseApi(
        requestUri: String,
        timestampParams: Map<String, Any?>?,
        extraHeaders: HashMap<String, Any>?
    ): Single<*> {
        return remoteDataSource.requestOneClickPurchaseApi(
            url = requestUri,
            timestampParams = timestampParams,
            extraHeaders = extraHeaders
        )
    }

    override fun requestOneClickPurchaseLanding(
        requestUri: String,
        timestampParams: Map<String, Any?>?,
        interceptors: List<Interceptor>
    ): Single<*> {

        return remoteDataSource.requestOneClickPurchaseLanding(
            url = requestUri,
            timestampParams = timestampParams,
            interceptors = interceptors
        )
    }

    /**
     * Null when landingVO, its extraData or the key is missing, or when the value is not a String.
     */
    override fun getFailureAppScheme(): String? {
        return landingVO?.extraData?.get("failureBaseAppScheme") as? String
    }


    override fun getPayType(): String? {
        val extraData = landingVO?.extraData
        // A null or empty extraData gives "", while a non-empty map without a String payType gives
        // null.
        return if (extraData != null && extraData.size > 0) extraData["payType"] as? String else ""
    }

    /**
     * Reads the section whose sectionId is "purchaseItem" from dataMap, so it reflects the last
     * init or update.
     */
    override fun getPriceWidget(): List<*>? =
        dataMap["purchaseItem"] as List<*>?

    override fun getRecommendWidget(): List<*>? =
        dataMap["recommend_widget"] as List<*>?

    override fun getStore(): OrederRequestData? = landingVO?.store

    override fun requestOneClickPurchaseRecoOperate(
        requestUri: String,
        timestampParams: Map<String, Any?>?
    ): Single<*> {
        return remoteDataSource.requestOneClickRecoOperation(
            url = requestUri,
            timestampParams = timestampParams
        )
    }

    /**
     * Wraps the fetched widget list in a Success that is given this repository's dataMap.
     */
    override fun requestRecoWidgetList(requestUri: String): Single<*> {
        return remoteRecoWidgetDataSource.requestOneClickRecoWidgetList(
            url = requestUri
        ).flatMap {
            Single.just(
                OneTouchRecoWidgetListResponse.Success(
                    dataMap = dataMap,
                    widgetListDTO = it
                )
            )
        }
    }

    override fun updateOneTouchPurchaseDataAfterRecoOperation() {
        dataList.clear()
        fixedDataList.clear()

        // Read before the sections are reapplied, because that overwrites the "recommend_widget"
        // entry.
        val oldRecoData = getRecommendWidget()

        landingVO?.sectionData?.apply {
            forEach {
                when (it.sectionTag) {
                    "FIXED_BOTTOM" -> fixedDataList.addAll(it.content)
                    else -> dataMap[it.sectionId] = it.content
                }
            }

            // Carry the previous recommendation widget's UI state over to the refreshed one
            if (oldRecoData != null) {
                // Only the first item of each widget list is used, and only when both are
                // OneTouchPurchaseProductInfoVO.
                @Suppress("UNCHECKED_CAST")
                val recoData =
                    (dataMap["recommend_widget"] as List<Data>?)?.firstOrNull() as? OneTouchPurchaseProductInfoVO
                val oRecoData =
                    oldRecoData.firstOrNull() as? OneTouchPurchaseProductInfoVO
                recoData?.uiData = oRecoData?.uiData
                // Becomes false when the old first item is not a OneTouchPurchaseProductInfoVO.
                recoData?.hasSentRequest = oRecoData?.hasSentRequest ?: false
            }
        }
        // Same position-ordered rebuild as initOneTouchPurchaseData.
        landingVO?.position?.forEach {
            (dataMap[it] as List<*>?)?.let { list ->
                dataList.addAll(list)
            }
        }
    }
}
