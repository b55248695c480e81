/*
 * Keeps the product detail screen's state: the landing parameters, the item list, gift card info
 * and the landing URL. It also holds one Property object that is built up across responses. Each
 * assignment to property is folded into that single existing instance by mergeProperty. The same
 * instance is then republished through propertyLiveData, so observers always see the combined
 * result.
 */
package com.telvilia.mobile.domain.sdp.presentation.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.GiftCardInfo
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.Property

class ProductDetailDataStore {
    var landingParam: ProductDetailLandingParam? = null
    var itemList: List<Any> = ArrayList()

    private val _propertyLiveData = MutableLiveData<Property>()
    val propertyLiveData: LiveData<Property>
        get() = _propertyLiveData

    // Assigning merges the non-null fields of the new value into the current property
    var property: Property = Property()
        set(value) {
            // The backing field is never replaced, so every reader of property keeps seeing the
            // one instance created above, updated in place.
            mergeProperty(value)
        }
    var isInitialized: Boolean = false

    var giftCardInfo: GiftCardInfo? = null
    var landingUrl: String? = ""
    /*
     * 상품상세 Property 의 필드에 null 체크 후 대입하는 함수.
     * */
    private fun mergeProperty(favProperty: Property?) {
        // A null argument skips all copying, but the current property is still re-emitted below.
        favProperty?.let {
            it.itemDetail?.run {
                property.itemDetail = it.itemDetail
            }

            it.optionDetail?.run {
                property.optionDetail = it.optionDetail
            }

            it.pageSession?.run {
                property.pageSession = it.pageSession
            }

            it.itemUpdate?.run {
                property.itemUpdate = it.itemUpdate
            }

            it.landingAfterAction?.run {
                property.landingAfterAction = it.landingAfterAction
            }

            it.quickViewInfo?.run {
                property.quickViewInfo = it.quickViewInfo
            }

            it.bundleDetail?.run {
                property.bundleDetail = it.bundleDetail
            }

            it.scrollSection?.run {
                property.scrollSection = it.scrollSection
            }

            // Unlike the fields around it, reloadAfterAction is copied without a null check. A
            // partial update that leaves it null therefore clears the stored value. The same holds
            // for common, handleBarInfo, bottomGnb and loginPopupInfo further down.
            property.reloadAfterAction = it.reloadAfterAction

            it.rdsLandingAfterAction?.run {
                property.rdsLandingAfterAction = it.rdsLandingAfterAction
            }

            it.rdsLandingAfterActionExposureStrategy?.run {
                property.rdsLandingAfterActionExposureStrategy = it.rdsLandingAfterActionExposureStrategy
            }

            it.resultAction?.run {
                property.resultAction = it.resultAction
            }

            it.landingAfterActionDelayTime?.run {
                property.landingAfterActionDelayTime = it.landingAfterActionDelayTime
            }

            property.common = it.common
            property.handleBarInfo = it.handleBarInfo

            it.searchKeywordParams?.run {
                property.searchKeywordParams = it.searchKeywordParams
            }

            property.bottomGnb = it.bottomGnb

            property.loginPopupInfo = it.loginPopupInfo
        }
        // Setting LiveData.value dispatches synchronously and must happen on the main thread. The
        // same object is emitted every time, so observers cannot tell old from new values by
        // identity.
        _propertyLiveData.value = property
    }
}
