/*
 * Supplies per-fragment timing, API validation, cart and scroll helpers to Hilt's fragment
 * component, each cached once per fragment through @FragmentScoped. Unlike the companion-object
 * modules, this module is a plain class with instance provider methods, so Hilt creates a module
 * instance to call them. The two cart use cases are read out of the scoped RdsMVVMProvider. That
 * means the provider must be built first, and both use cases come from that one instance.
 */
package com.telvilia.mobile.domain.plp.di.module

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.common.event.time.LifeCycleChronometer
import com.telvilia.mobile.common.malfunction.AvailabilityValidationInterceptor
import com.telvilia.mobile.common.malfunction.AvailabilityValidator
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidatorProvider
import com.telvilia.mobile.common.mornitoring.referrer.PageViewName
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.commonui.rds.mvvm.DefaultRdsMVVMProvider
import com.telvilia.mobile.commonui.rds.mvvm.RdsMVVMProvider
import com.telvilia.mobile.commonui.rds.mvvm.data.source.ProductUnitCartDataSource
import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.ProductUnitGetCartOperationResultUseCase
import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.ProductUnitUpdateCartCountUseCase
import com.telvilia.mobile.commonui.widget.HorizontalSectionViewScrollPositionUIController

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.scopes.FragmentScoped

@Module
@InstallIn(FragmentComponent::class)
class PlpTmpFragmentModule {

    /**
     * The chronometer receives the fragment itself, so it is tied to that fragment rather than to
     * its activity.
     */
    @FragmentScoped
    @Provides
    fun createChronometer(fragment : Fragment) : Chronometer = LifeCycleChronometer(fragment)

    @FragmentScoped
    @Provides
    fun createEcommerceAbnormalApiValidationInterceptor(
            apiValidatorProvider: EcommerceAbnormalApiValidatorProvider
    ): EcommerceAbnormalApiValidationInterceptor = EcommerceAbnormalApiValidationInterceptor("plp", apiValidatorProvider, false)

    @FragmentScoped
    @Provides
    fun createAvailabilityValidationInterceptor(
            availabilityValidator: AvailabilityValidator
    ): AvailabilityValidationInterceptor = AvailabilityValidationInterceptor(
            "plp",
            "ProductListFragment",
            "productListPage",
            availabilityValidator,
            false)

    /**
     * The safe casts yield null when the fragment has no activity, or when the activity does not
     * implement PageViewName or LifecycleOwner. In those cases the provider receives null for that
     * argument instead of failing.
     */
    @FragmentScoped
    @Provides
    fun createRdsMVVMProvider(
            fragment: Fragment,
            network: CoupangNetwork,
            productUnitCartDataSource: ProductUnitCartDataSource
    ) : RdsMVVMProvider = DefaultRdsMVVMProvider(
            fragment.activity as? PageViewName,
            fragment.activity as? LifecycleOwner,
            network,
            productUnitCartDataSource
    )

    /**
     * Both cart use cases come from the same fragment-scoped provider's useCasesModule.
     * getCartUseCases is called once for each use case.
     */
    @FragmentScoped
    @Provides
    fun createGetCartOperationResultUseCase(
            rdsMVVMProvider: RdsMVVMProvider
    ) : ProductUnitGetCartOperationResultUseCase = rdsMVVMProvider.useCasesModule.getCartUseCases().getCartOperationResultUseCase

    @FragmentScoped
    @Provides
    fun createUpdateCartCountUseCase(
            rdsMVVMProvider: RdsMVVMProvider
    ) : ProductUnitUpdateCartCountUseCase = rdsMVVMProvider.useCasesModule.getCartUseCases().updateCartCountUseCase

    /**
     * Each fragment gets its own scroll position controller, built with a fixed true flag.
     */
    @FragmentScoped
    @Provides
    fun createHorizontalSectionViewScrollPositionUIController() : HorizontalSectionViewScrollPositionUIController {
        return HorizontalSectionViewScrollPositionUIController(true)
    }
}
