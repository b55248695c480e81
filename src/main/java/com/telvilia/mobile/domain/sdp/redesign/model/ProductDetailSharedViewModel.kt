/*
 * Shares product detail state through LiveData holders and a ProductDetailDataStore, which
 * ProductDetailModel reads the final price from. Swipable pages each get their own LiveData list,
 * created on first request and kept by page name in a map that is itself held in LiveData.
 */
package com.telvilia.mobile.domain.sdp.redesign.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.domain.sdp.common.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetHandleBarInfoVO
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpBlockInfoVO
import com.telvilia.mobile.domain.sdp.redesign.dto.ProductDetailSharedResponse
import com.telvilia.mobile.domain.sdp.redesign.dto.RestockConfirmInfo

class ProductDetailSharedViewModel : ViewModel() {
    var vendorId: String? = null
    var itemId:String? = null

    val dataStore = ProductDetailDataStore()

    private val _swipablePageListMap: MutableLiveData<MutableMap<String, MutableLiveData<List<CommonListEntity>>>> =
        MutableLiveData()

    fun getPageEntities(pageName: String): MutableLiveData<List<CommonListEntity>>? {
        // A null or empty map is replaced with a new one; since this uses LiveData.setValue, a
        // call that reaches this line must run on the main thread.
        if (_swipablePageListMap.value.isNullOrEmpty()) {
            _swipablePageListMap.value = mutableMapOf()
        }

        // getOrPut creates the page's LiveData on first request, so later calls with the same name
        // return that same instance.
        return _swipablePageListMap.value?.getOrPut(pageName) {
            MutableLiveData()
        }
    }


    val sharedResponse = MutableLiveData<ProductDetailSharedResponse>()
    val restockConfirmInfo = MutableLiveData<RestockConfirmInfo>()
    val visibilityFlag = MutableLiveData<Boolean>()
    val loggingInfo = MutableLiveData<LoggingVO>()
    val actionInfo = MutableLiveData<ActionInfo>()
    val finalPriceLiveData = MutableLiveData<Long>()
    val bundleSetHandleBarInfo : MutableLiveData<BundleSetHandleBarInfoVO> = MutableLiveData<BundleSetHandleBarInfoVO>()
    val blockInfo = MutableLiveData<SdpBlockInfoVO>()
    val productIdLiveData = MutableLiveData<Long>()
}
