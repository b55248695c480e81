/*
 * Supplies countdown use cases for product units, all built over the one CountDownRepository
 * passed in. Each use case is created lazily on its first getter call and cached for the lifetime
 * of this provider. As a result, start, stop, result, count-event and destroy calls made through
 * one provider all reach the same repository object.
 */
package com.telvilia.mobile.commonui.rds.mvvm.usecase

import com.telvilia.mobile.commonui.rds.mvvm.data.repository.CountDownRepository
import com.telvilia.mobile.commonui.rds.mvvm.usecase.countdown.GetCountEventUseCaseImpl
import com.telvilia.mobile.commonui.rds.mvvm.usecase.countdown.ProductUnitDestroyCountDownUseCaseImpl
import com.telvilia.mobile.commonui.rds.mvvm.usecase.countdown.ProductUnitGetCountDownResultUseCaseImpl
import com.telvilia.mobile.commonui.rds.mvvm.usecase.countdown.ProductUnitStartCountDownUseCaseImpl
import com.telvilia.mobile.commonui.rds.mvvm.usecase.countdown.ProductUnitStopCountDownUseCaseImpl

/**
 * ProductUnit 카운트다운 UseCase Provider 구현체
 */
class ProductUnitCountDownUseCaseProviderImpl(
    private val countDownRepository: CountDownRepository
) : ProductUnitCountDownUseCaseProvider {

    override fun getStartCountDownUseCase(): ProductUnitStartCountDownUseCaseImpl = startCountDownUseCase
    /**
     * Caching is per provider. RdsUseCasesModule creates two instances of this class, so the
     * product-unit path and the carousel path each hold their own start use case, although both
     * wrap whatever getCountDownRepository returns.
     */
    private val startCountDownUseCase: ProductUnitStartCountDownUseCaseImpl by lazy {
        ProductUnitStartCountDownUseCaseImpl(countDownRepository)
    }

    override fun getStopCountDownUseCase(): ProductUnitStopCountDownUseCaseImpl = stopCountDownUseCase
    private val stopCountDownUseCase: ProductUnitStopCountDownUseCaseImpl by lazy {
        ProductUnitStopCountDownUseCaseImpl(countDownRepository)
    }

    override fun getGetCountDownResultUseCase(): ProductUnitGetCountDownResultUseCaseImpl = getCountDownResultUseCase
    private val getCountDownResultUseCase: ProductUnitGetCountDownResultUseCaseImpl by lazy {
        ProductUnitGetCountDownResultUseCaseImpl(countDownRepository)
    }

    override fun getGetCountEventUseCase(): GetCountEventUseCaseImpl = getCountEventUseCase
    private val getCountEventUseCase: GetCountEventUseCaseImpl by lazy {
        GetCountEventUseCaseImpl(countDownRepository)
    }

    override fun getDestroyCountDownUseCase(): ProductUnitDestroyCountDownUseCaseImpl = destroyCountDownUseCase
    private val destroyCountDownUseCase: ProductUnitDestroyCountDownUseCaseImpl by lazy {
        ProductUnitDestroyCountDownUseCaseImpl(countDownRepository)
    }
}
