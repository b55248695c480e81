/*
 * Backs the bundle option list screen. loadData requests product detail for productUrl through
 * GetProductDetailUseCase. updateWidgets stores a widget list in the SimpleProductDetailModel, and
 * publishOptionList pulls the bundle items out of its bundle info widget. Outcomes reach the view
 * as one-shot SingleLiveEvents exposed as read-only LiveData. Restock requests go through
 * ProductBundleOptionListUseCase and are logged with BundleSetLogger, and AutoDispose binds each
 * Rx subscription to lifecycleScopeProvider.
 */
package com.telvilia.mobile.domain.sdp.business.bundle.presentation.viewmodels

import androidx.lifecycle.LiveData

import autodispose2.AutoDispose

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.domain.sdp.business.bundle.domain.ProductBundleOptionListUseCase
import com.telvilia.mobile.domain.sdp.business.bundle.presentation.viewstate.UpdateOptionListViewState
import com.telvilia.mobile.domain.sdp.domain.GetProductDetailUseCase
import com.telvilia.mobile.domain.sdp.dto.BaseEntity
import com.telvilia.mobile.domain.sdp.dto.BundleInfoDTO
import com.telvilia.mobile.domain.sdp.dto.BundleOptionEntity
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleInfoVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSetListItem
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpRestockVO
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.presentation.model.SimpleProductDetailModel
import com.telvilia.mobile.domain.sdp.presentation.view.widget.bundle.monitoring.logger.BundleSetLogger
import com.telvilia.mobile.domain.sdp.presentation.viewmodels.ProductDetailBaseViewModel
import com.telvilia.mobile.domain.sdp.util.SingleLiveEvent
import com.telvilia.mobile.domain.sdp.util.clearValue
import com.telvilia.mobile.network.HttpMethod

class ProductBundleOptionListViewModel(
    private val productUrl: String?,
    private val bundleInfo: BundleInfoVO?,
    private val requestProductListCase: ProductBundleOptionListUseCase,
    private val requestProductDetailUseCase: GetProductDetailUseCase,
    private val bundleSetLogger: BundleSetLogger,
    pageName: String,
    sharedViewModel: ProductDetailSharedViewModel?,
    crashlyticsWrapper: CrashlyticsWrapper
) : ProductDetailBaseViewModel<SimpleProductDetailModel>(pageName, sharedViewModel, crashlyticsWrapper) {

    /**
     * 초기 로딩 에러 발생
     */
    private val loadFailedEvent = SingleLiveEvent<Boolean>()
    val loadFailedState: LiveData<Boolean> = loadFailedEvent

    /**
     * 옵션 리스트 업데이트 상태
     * SimpleProductDetailModel 의 entity 위젯 중
     * CommonViewType.PRODUCT_DETAIL_BUNDLE_INFO 타입.
     */
    private val optionListEvent = SingleLiveEvent<UpdateOptionListViewState>()
    val optionListState: LiveData<UpdateOptionListViewState> = optionListEvent

    /**
     * 리스톡 클릭 이벤트
     * 리스톡 API를 호출하여 받은 응답 데이터
     */
    private val restockEvent = SingleLiveEvent<SdpRestockVO>()
    val restockState: LiveData<SdpRestockVO> = restockEvent

    /**
     * 리스톡 클릭한 뒤 에러가 발생한 경우 이벤트
     */
    private val restockErrorEvent = SingleLiveEvent<Boolean>()
    val restockErrorState: LiveData<Boolean> = restockErrorEvent

    /**
     * 빈화면 표시
     */
    private val emptyEvent = SingleLiveEvent<Any>()
    val emptyState: LiveData<Any> = emptyEvent


    override fun createModel(): SimpleProductDetailModel {
        return SimpleProductDetailModel(sharedViewModel)
    }


    /**
     * 번들 정보 위젯에서 옵션 리스트를 찾아 발행
     */
    fun publishOptionList() {
        // The as cast throws ClassCastException if baseModel is anything other than a
        // SimpleProductDetailModel.
        val model = baseModel as SimpleProductDetailModel
        // Takes the first entity whose commonViewType is PRODUCT_DETAIL_BUNDLE_INFO, and the safe
        // cast skips entities that are not CommonListEntity. If nothing matches, or the match is
        // not a BundleOptionEntity, the method returns without emitting.
        val bundleInfoWidget = model.allEntities
            .firstOrNull { (it as? CommonListEntity)?.commonViewType == CommonViewType.PRODUCT_DETAIL_BUNDLE_INFO } as? BundleOptionEntity
            ?: return
        val bundleInfoDTO = bundleInfoWidget.entity as? BundleInfoDTO
        // Nothing is emitted when the wrapped entity is not a BundleInfoDTO or its bundleItems is
        // null; an empty list is still emitted.
        bundleInfoDTO?.bundleItems?.also {
            optionListEvent.value = UpdateOptionListViewState(
                bundleItemList = it,
                bundleInfoEntity = bundleInfoWidget
            )
        }
    }

    /**
     * 리스톡 요청
     * 리스톡 구독 URL에 Request
     */
    fun requestRestock(url: String) {
        // AutoDispose disposes the subscription when lifecycleScopeProvider's scope ends, so a
        // response that arrives after that is not delivered.
        requestProductListCase.invoke(url).to(AutoDispose.autoDisposable(lifecycleScopeProvider)).subscribe({
            restockEvent.value = it
        }, {
            clearValue(restockErrorEvent)
        })

        // Logging runs right after subscribing, without waiting for the response, so the click is
        // logged even if the request fails. Missing data falls back per field: with bundleInfo
        // null, the logger gets (-1, -1, -1, "").
        val productId = bundleInfo?.primaryItem?.productId ?: -1L
        val itemId = bundleInfo?.primaryItem?.itemId ?: -1L
        val vendorItemId = bundleInfo?.primaryItem?.vendorItemId ?: -1L
        val visitKey = bundleInfo?.visitKey ?: ""
        bundleSetLogger.bundleOptionRestockClick(productId, itemId, vendorItemId, visitKey)
    }

    /**
     * 옵션 리스트 아이템 클릭
     */
    fun logOptionClick(bundleListItemVO: BundleSetListItem.BundleListItemVO) {
        // Only items that carry optionLogging are logged, and their LoggingVO is passed through as
        // a click bypass event.
        bundleListItemVO.optionLogging?.also {
            bundleSetLogger.clickLoggingBypass(it)
        }
    }

    /**
     * 실패한 상품상세 API 재시도
     */
    fun retry() {
        // Setting the flag to false first lets observers clear the failure state; a new failure
        // sets it to true again.
        loadFailedEvent.value = false
        loadData()
    }

    override fun loadData() {
        // Without bundleInfo there is nothing to list, so the empty screen is signalled and no
        // request is made.
        if (bundleInfo == null) {
            clearValue(emptyEvent)
            return
        }

        // A null productUrl ends loading silently, with no empty or failure event.
        val reqUrl = productUrl ?: return
        val visitKey = sharedViewModel?.dataStore?.property?.itemDetail?.bundleInfo
        requestProductDetailUseCase(reqUrl, emptyList(), HttpMethod.POST, visitKey, productId)
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe({
                handleProductDetail(it)
            }, {
                loadFailedEvent.value = true
            })
    }

    override fun updateWidgets(widgetList: List<BaseEntity>) {
        val model = baseModel as SimpleProductDetailModel
        // Replaces the model's entities before publishing, so publishOptionList searches the new
        // widget list.
        model.entities = widgetList
        publishOptionList()
    }
}
