package com.telvilia.mobile.domain.cart.data.repository

import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.domain.cart.data.datasource.intendedtobuy.CartIntendedToBuyLocalDataSource
import com.telvilia.mobile.domain.cart.data.datasource.intendedtobuy.CartIntendedToBuyRemoteDataSource
import io.reactivex.rxjava3.core.Single

/**
 * 역할: Intended to buy 비동기 위젯 관련 데이터 조작을 담당하는 Repository 구현체.
 * 주요 기능:
 *  - getIntendedToBuyWidget(String url) : 원격 데이터 소스를 통해 위젯 데이터 요청 및 로컬 상태 업데이트.
 *  - isFirstLanding(), setFirstLanding(boolean) : 로컬 상태 관리.
 */
class CartIntendedToBuyAsyncRepositoryImpl(
    private val remoteDataSource: CartIntendedToBuyRemoteDataSource,
    private val localDataSource: CartIntendedToBuyLocalDataSource
) : CartIntendedToBuyAsyncRepository {
    override val isFirstLanding: Boolean
        get() = localDataSource.intendedToBuyManager?.isEnabled() ?: true

    override fun setFirstLanding(firstView: Boolean) {
        localDataSource.intendedToBuyManager?.setEnabled(firstView)
    }

    override val requestUrl: String?
        get() = localDataSource.intendedToBuyManager?.asyncSection?.requestUrl

    override fun getIntendedToBuyWidget(url: String): Single<DealListVO> {
        return remoteDataSource.getIntendedToBuyWidget(url)
            .doOnSuccess {
                localDataSource.intendedToBuyManager?.setEnabled(false)
                localDataSource.intendedToBuyManager?.updateFromDeal(it)
            }
    }
}
