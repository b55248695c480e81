/*
 * Fetches widget data through the remote source and keeps the result and its request state in the
 * local source's fbiWidgetManager. Both fetch methods send a payload built by that manager, and on
 * success they clear its enabled flag and store the response. Reads go through the nullable
 * manager and fall back to fixed values when it is absent: isFirstLanding true, isAllowRequest
 * false, isEmpty true, isValid false, section index -1, URLs null.
 */
package com.telvilia.mobile.domain.cart.data.repository

import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.SingleUWidgetVO
import com.telvilia.mobile.domain.cart.data.datasource.fbi.CartFbiLocalDataSource
import com.telvilia.mobile.domain.cart.data.datasource.fbi.CartFbiRemoteDataSource
import io.reactivex.rxjava3.core.Single

/**
 * 역할: Fbi 상품 관련 데이터 조작을 담당하는 Repository 구현체.
 * 주요 기능:
 *  - getFbiWidget(), getSduiFbiWidget() API 통신 및 결과 저장.
 *  - isFirstLanding(), setFirstLanding(), isAllowRequest() 등 상태 판단 로직.
 *  - deleteSectionItem(), getCartFBIEmptyUrl() 등 데이터 조작 기능 제공.
 */
class CartFbiRepositoryImpl(
    private val remoteDataSource: CartFbiRemoteDataSource,
    private val localDataSource: CartFbiLocalDataSource
) : CartFbiRepository {

    override fun getFbiWidget(url: String): Single<DealListVO> {
        // With no manager the payload argument is null and is passed on as such.
        return remoteDataSource.getFbiWidget(url, localDataSource.fbiWidgetManager?.buildRequestPayload())
            .doOnSuccess {
                // Clearing the flag first means isFirstLanding reads false after any successful
                // fetch.
                localDataSource.fbiWidgetManager?.setEnabled(false)
                localDataSource.fbiWidgetManager?.setDealList(it)
            }
    }

    override fun getSduiFbiWidget(url: String): Single<SingleUWidgetVO> {
        return remoteDataSource.getSduiFbiWidget(url, localDataSource.fbiWidgetManager?.buildRequestPayload())
            .doOnSuccess {
                localDataSource.fbiWidgetManager?.setEnabled(false)
                localDataSource.fbiWidgetManager?.setUWidget(it)
            }
    }

    override fun refreshReloadTime() {
        // Only marks the request time; whether a new request is allowed is decided by
        // shouldRefresh() in isAllowRequest.
        localDataSource.fbiWidgetManager?.updateLastRequestTime()
    }

    override fun addFbi(productId: String, vendorItemId: String): Single<*> {
        return remoteDataSource.addFbiToCart(productId, vendorItemId)
    }

    override fun getSectionIndex(): Int {
        val refreshSectionIndex = localDataSource.fbiWidgetManager?.refreshSectionIndex()
        // -1 stands for "no section" when the manager is absent.
        return refreshSectionIndex ?: -1
    }

    override var isFirstLanding: Boolean
        get() = localDataSource.fbiWidgetManager?.isEnabled ?: true
        set(isFirstLanding) {
            localDataSource.fbiWidgetManager?.setEnabled(isFirstLanding)
        }

    override val isAllowRequest: Boolean
        get() = localDataSource.fbiWidgetManager?.shouldRefresh() ?: false

    override fun delete() {
        localDataSource.fbiWidgetManager?.clearPlaceholder()
    }

    override val isEmpty: Boolean
        get() = localDataSource.fbiWidgetManager?.isProductListEmpty ?: true

    override val isValid: Boolean
        get() = localDataSource.fbiWidgetManager?.hasValidSection() ?: false

    override fun deleteSectionItem(productId: String?) {
        localDataSource.fbiWidgetManager?.removeProduct(productId)
    }

    /**
     * The Int overload removes a whole child widget by section, unlike the productId overload.
     */
    override fun deleteSectionItem(sectionId: Int) {
        localDataSource.fbiWidgetManager?.removeChildWidget(sectionId)
    }

    override val cartFBIEmptyUrl: String?
        get() = localDataSource.fbiWidgetManager?.getEmptyUrl()?.takeIf { it.isNotEmpty() }

    override val requestUrl: String?
        get() = localDataSource.fbiWidgetManager?.requestUrl
}
