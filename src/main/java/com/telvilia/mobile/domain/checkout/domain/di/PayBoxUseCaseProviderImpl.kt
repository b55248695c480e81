/*
 * Supplies the PayBox payment-method use cases, each of them built on the single
 * PayBoxLandingRepository handed to the constructor. Because they share that repository object,
 * whatever one use case changes through it is seen by the others. Each use case is created lazily
 * on the first call to its getter, and the same instance is returned after that.
 */
package com.telvilia.mobile.domain.checkout.domain.di

import com.telvilia.mobile.domain.checkout.data.repository.paybox.PayBoxLandingRepository
import com.telvilia.mobile.domain.checkout.domain.paybox.UpdateSelectedDataStatusUseCase
import com.telvilia.mobile.domain.checkout.domain.paybox.UpdateSelectedDataStatusUseCaseImpl
import com.telvilia.mobile.domain.checkout.domain.usecase.paybox.GetSelectedPaymentMethodsPostParamsUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.paybox.GetSelectedPaymentMethodsPostParamsUseCaseImpl
import com.telvilia.mobile.domain.checkout.domain.usecase.paybox.PayBoxLandingUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.paybox.PayBoxLandingUseCaseImpl
import com.telvilia.mobile.domain.checkout.domain.usecase.paybox.RefreshPageUIUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.paybox.RefreshPageUIUseCaseImpl
import com.telvilia.mobile.domain.checkout.domain.usecase.paybox.SelectPaymentMethodUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.paybox.SelectPaymentMethodUseCaseImpl
import com.telvilia.mobile.domain.checkout.domain.usecase.paybox.UpdateSelectedDataInstalmentOptionStatus
import com.telvilia.mobile.domain.checkout.domain.usecase.paybox.UpdateSelectedDataInstalmentOptionStatusImpl
import com.telvilia.mobile.domain.checkout.domain.usecase.paybox.UpdateSelectedDataOptionStatusUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.paybox.UpdateSelectedDataOptionStatusUseCaseImpl
import com.telvilia.mobile.domain.checkout.domain.usecase.paybox.UpdateSelectedIndexUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.paybox.UpdateSelectedIndexUseCaseImpl

/**
 * The provider keeps no state beyond the repository and the cached use cases. A second provider
 * builds new use case instances, even when it is given the same repository.
 */
class PayBoxUseCaseProviderImpl(private val landingRepository: PayBoxLandingRepository): PayBoxUseCaseProvider {

    private val landingUseCase by lazy {
        PayBoxLandingUseCaseImpl(landingRepository)
    }

    private val updateSelectedDataOptionStatusUseCase by lazy {
        UpdateSelectedDataOptionStatusUseCaseImpl(landingRepository)
    }

    private val updateSelectedDataInstalmentOptionStatus by lazy {
        UpdateSelectedDataInstalmentOptionStatusImpl(landingRepository)
    }

    private val updateSelectedIndexUseCase by lazy {
        UpdateSelectedIndexUseCaseImpl(landingRepository)
    }

    /**
     * This type is imported from the domain.paybox package rather than domain.usecase.paybox like
     * the others, but it is built and cached in the same way from the landing repository.
     */
    private val updateSelectedDataStatusUseCase by lazy {
        UpdateSelectedDataStatusUseCaseImpl(landingRepository)
    }

    private val selectPaymentMethodUseCase  by lazy {
        SelectPaymentMethodUseCaseImpl(landingRepository)
    }

    private val refreshPageUIUseCase by lazy {
        RefreshPageUIUseCaseImpl(landingRepository)
    }

    private val getSelectedPaymentMethodsPostParamsUseCase by lazy {
        GetSelectedPaymentMethodsPostParamsUseCaseImpl(landingRepository)
    }

    /**
     * Each getter returns its lazy field, so the first call does the construction and later calls
     * only read the cached object.
     */
    override fun getLandingUseCase(): PayBoxLandingUseCase = landingUseCase

    override fun getUpdateSelectedDataOptionStatusUseCase(): UpdateSelectedDataOptionStatusUseCase = updateSelectedDataOptionStatusUseCase

    override fun getUpdateSelectedDataInstalmentOptionStatus(): UpdateSelectedDataInstalmentOptionStatus = updateSelectedDataInstalmentOptionStatus

    override fun getUpdateSelectedIndexUseCase(): UpdateSelectedIndexUseCase = updateSelectedIndexUseCase

    override fun getUpdateSelectedDataStatusUseCase(): UpdateSelectedDataStatusUseCase = updateSelectedDataStatusUseCase

    override fun getSelectPaymentMethodUseCase(): SelectPaymentMethodUseCase = selectPaymentMethodUseCase

    override fun getRefreshPageUIUseCase(): RefreshPageUIUseCase = refreshPageUIUseCase

    /**
     * Like the getters above, this never rebuilds its use case, so anything kept inside that use
     * case lasts as long as the provider does.
     */
    override fun getGetSelectedPaymentMethodsPostParamsUseCase(): GetSelectedPaymentMethodsPostParamsUseCase =  getSelectedPaymentMethodsPostParamsUseCase

}
