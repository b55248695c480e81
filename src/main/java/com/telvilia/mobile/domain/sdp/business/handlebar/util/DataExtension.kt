/*
 * Helpers that keep handlebar state in step with the shared product detail view model. The sync
 * functions push RequestParamInfo.requestParams into HandleBarUpdateUseCase.
 * requestOptionDismissedRefresh fetches a refreshed ProductDetail and hands it to
 * applyProductDetail, which sends the response to the shared model's LiveData and data store and
 * merges widgets into the page's HandleBarData. findSharedModel resolves the shared model directly
 * or through the handlebar view model's binder.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.util

import androidx.lifecycle.ViewModel
import com.telvilia.mobile.domain.sdp.business.handlebar.domain.HandleBarQueryUseCase
import com.telvilia.mobile.domain.sdp.business.handlebar.domain.HandleBarUpdateUseCase
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.model.HandleBarData
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.viewmodels.HandleBarViewModel
import com.telvilia.mobile.domain.sdp.data.repository.StatusProvider
import com.telvilia.mobile.domain.sdp.dto.ProductDetailSharedResponse
import com.telvilia.mobile.domain.sdp.dto.RequestParamInfo
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ProductDetail
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel
import com.telvilia.mobile.foundation.util.NumberUtil

/**
 * 수신된 SDP의 기프트 포장 관련 설정과 HandleBar 내부 상태를 동기화합니다.
 */
fun RequestParamInfo.syncGiftWrappingParam(
    query: HandleBarQueryUseCase,
    updateUseCase: HandleBarUpdateUseCase
) {
    // The value applied comes from the query use case's current queryParams; params only decides
    // whether the update happens. Example: params contains giftWrappingSelect and the query holds
    // "TRUE", so true is applied; a missing value or "yes" gives false.
    requestParams?.let { params ->
        val giftWrappingSelect = query.invoke().queryParams["giftWrappingSelect"]?.toBoolean()
            ?: false
        if (params.containsKey("giftWrappingSelect")) {
            updateUseCase.updateGiftWrappingRelatedModel(giftWrappingSelect)
        }
    }
}

/**
 * Null or empty falls back to default, and a null default gives "": "".nonEmptyOr("x") is "x",
 * null.nonEmptyOr() is "".
 */
fun String?.nonEmptyOr(default: String? = null): String {
    return this?.takeIf { it.isNotEmpty() } ?: default ?: ""
}

/**
 * 공유 데이터 또는 HandleBar 데이터에 optionDismissedRefreshUrl 이 있다면 새로고침을 요청하고 [func] 를 호출합니다.
 */
fun HandleBarViewModel.requestOptionDismissedRefresh(func: () -> Unit) {
    val sharedViewModel: ProductDetailSharedViewModel? = findSharedModel(this)
    val sharedDataStore = sharedViewModel?.dataStore

    // The shared data store is used only when both the shared model and its data store exist;
    // otherwise the handlebar's own query supplies both URLs.
    val (optionDismissRefreshUrl, landingUrl) = if (sharedViewModel == null || sharedDataStore == null) {
        val query = useCases.query.invoke()
        query.optionDismissedRefreshUrl to query.landingUrl
    } else {
        sharedDataStore.property.itemUpdate?.optionDismissedRefreshUrl to
                sharedDataStore.landingUrl
    }
    // With no refresh URL, neither the request nor func runs.
    if (optionDismissRefreshUrl.isNullOrEmpty()) return

    // func is called right after subscribing, so it does not wait for a result that arrives later.
    // When a result does arrive, the shared model and page name are looked up again at that
    // moment. Errors are dropped.
    useCases.refresh.invoke(optionDismissRefreshUrl.nonEmptyOr(), landingUrl.nonEmptyOr())
        .subscribe(
            { productDetail ->
                findSharedModel(this)?.let { sharedModel ->
                    applyProductDetail(
                        model = sharedModel,
                        data = productDetail,
                        pageName = useCases.query.invoke().pageName
                    )
                }
            },
            {
                // 오류는 무시합니다.
            }
        )

    func()
}

/**
 * Compares lists regardless of order: both are sorted by hashCode and their toString forms are
 * compared. Example: [1, 2] and [2, 1] both sort to "[1, 2]", so the result is true. Lists of
 * different sizes are false without sorting.
 */
fun List<*>.containsSameItems(other: List<*>): Boolean {
    if (this == other) return true
    if (this.size != other.size) return false

    // sortedWith is stable, so items with equal hash codes keep their input order, which then
    // affects the string comparison.
    val thisSorted = this.sortedWith { a, b -> a.hashCode().compareTo(b.hashCode()) }
    val otherSorted = other.sortedWith { a, b -> a.hashCode().compareTo(b.hashCode()) }

    return thisSorted.toString() == otherSorted.toString()
}

/**
 * A HandleBarViewModel with no binder, or any other ViewModel type, yields null.
 */
fun findSharedModel(model: ViewModel): ProductDetailSharedViewModel? {
    return when (model) {
        is ProductDetailSharedViewModel -> model
        is HandleBarViewModel -> model.binder?.sharedModel()
        else -> null
    }
}

fun RequestParamInfo.syncRequestParams(updateUseCase: HandleBarUpdateUseCase) {
    // Each entry is pushed one at a time in map iteration order; null requestParams does nothing.
    requestParams?.forEach { (key, value) ->
        updateUseCase.updateRequestParams(key, value)
    }
}

/**
 * With a null model nothing happens. Otherwise the price and event LiveData, the data store's
 * property and landing URL, and the status provider are updated before the page widgets are
 * merged.
 */
fun applyProductDetail(
    model: ProductDetailSharedViewModel?,
    data: ProductDetail,
    pageName: String,
    provider: StatusProvider? = null
) {
    model?.apply {
        val response = ProductDetailSharedResponse().apply {
            fromPage = pageName
            responseData = data
        }
        // Assigning LiveData.value directly requires the main thread.
        priceLiveData.value = response
        // Assigned even when blockInfo is null, which clears the previous value.
        eventLiveData.value = data.properties?.blockInfo
        data.properties?.let { property ->
            dataStore.updateProperty(property)
            property.itemDetail?.logging?.let {
                scrollLiveData.value = it
            }
            property.itemDetail?.optionPickerLogging?.let {
                loginLiveData.value = it
            }

            // Only a non-empty page status reaches the provider, and only if a provider was
            // passed.
            property.pageStatus?.pageStatus?.takeIf { it.isNotEmpty() }?.let {
                provider?.setStatus(it)
            }
        }

        data.metaData?.let {
            dataStore.setLandingUrl(it)
        }

        // No page with a matching name, or a null widget list, returns here; the updates above
        // stay applied.
        val page = data.pageList?.firstOrNull { it?.page == pageName } ?: return
        val newList = page.widgetList ?: return

        // The current value, possibly null, is merged with the new widget list; with no LiveData
        // for this page the merge is skipped.
        getPageLiveData(pageName)?.let { pageLiveData ->
            pageLiveData.value = HandleBarData.merge(pageLiveData.value, newList)
        }
    }
}

/**
 * 수신된 SDP의 기프트 옵션 설정과 HandleBar 내부 상태를 동기화합니다.
 */
fun RequestParamInfo.syncEGiftParam(
    query: HandleBarQueryUseCase,
    updateUseCase: HandleBarUpdateUseCase,
    callback: (quantity: Int, egiftSelect: Boolean) -> Unit
) {
    // Nothing happens unless params contains egiftSelect. Example: the query holds "true" and
    // quantity "3", so callback(3, true) runs first, then updateEGiftRelatedModel(true); with
    // "false" only the update runs.
    requestParams?.let { params ->
        val egiftSelect = query.invoke().queryParams["egiftSelect"]?.toBoolean() ?: false
        // 0 is passed to NumberUtil.parseInt as the fallback for the quantity.
        val quantity = NumberUtil.parseInt(query.invoke().queryParams["quantity"], 0)
        if (params.containsKey("egiftSelect")) {
            if (egiftSelect) {
                callback(quantity, egiftSelect)
            }
            updateUseCase.updateEGiftRelatedModel(egiftSelect)
        }
    }
}
