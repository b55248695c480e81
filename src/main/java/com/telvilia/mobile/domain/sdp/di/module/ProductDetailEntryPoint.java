/*
 * Declares a Hilt entry point on ActivityComponent so that code Hilt does not inject can fetch the
 * product detail screen's view model factories, cart and restock use cases, add-cart UI factory
 * and page tracking logger. Hilt generates each getter on the activity component. The accessor
 * therefore has to be resolved against a Hilt activity whose component already exists. Scoped
 * bindings then come back as the same instance for that activity, while unscoped ones are built
 * anew on every call.
 */
package com.telvilia.mobile.domain.sdp.di.module;

import com.telvilia.mobile.domain.cart.common.service.CartDeleteService;
import com.telvilia.mobile.domain.sdp.business.bundle.di.factory.ProductBundleOptionListViewModelFactory;
import com.telvilia.mobile.domain.sdp.business.bundle.di.factory.ProductBundleSeeMoreViewModelFactory;
import com.telvilia.mobile.domain.sdp.domain.AddCartUseCase;
import com.telvilia.mobile.domain.sdp.domain.ChangeOptionInCartUseCase;
import com.telvilia.mobile.domain.sdp.domain.ConfirmRestockUseCase;
import com.telvilia.mobile.domain.sdp.interfaces.usecase.GetCartInterstitialUseCase;
import com.telvilia.mobile.domain.sdp.monitoring.log.logger.ProductDetailAtfPageTrackingLogger;
import com.telvilia.mobile.domain.sdp.presentation.view.util.addcart.AddCartUiInterfaceFactory;
import com.telvilia.mobile.domain.sdp.presentation.viewmodels.factory.InstallmentListViewModelFactory;
import com.telvilia.mobile.domain.sdp.presentation.viewmodels.factory.InsuranceRecommendViewModelFactory;
import com.telvilia.mobile.domain.sdp.presentation.viewmodels.factory.OptionPickerViewModelFactory;
import com.telvilia.mobile.domain.sdp.presentation.viewmodels.factory.ProductDetailViewModelFactory;
import com.telvilia.mobile.domain.sdp.presentation.viewmodels.factory.QuickViewViewModelFactory;
import com.telvilia.mobile.domain.sdp.presentation.viewmodels.factory.SimpleProductDetailViewModelFactory;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import org.jetbrains.annotations.NotNull;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface ProductDetailEntryPoint {
    @NotNull
    AddCartUiInterfaceFactory getAddCartUiInterfaceFactory();

    @NotNull
    InsuranceRecommendViewModelFactory getInsuranceRecommendViewModelFactory();

    /**
     * Hilt matches entry point methods by return type and qualifier, not by name, so this returns
     * the ConfirmRestockUseCase binding whatever the getter is called.
     */
    @NotNull
    ConfirmRestockUseCase getRestockUseCase();

    @NotNull
    ProductBundleOptionListViewModelFactory getProductBundleOptionListViewModelFactory();

    @NotNull
    ProductBundleSeeMoreViewModelFactory getProductBundleSeeMoreViewModelFactory();

    @NotNull
    InstallmentListViewModelFactory getInstallmentListViewModelFactory();

    @NotNull
    QuickViewViewModelFactory getQuickViewViewModelFactory();

    @NotNull
    OptionPickerViewModelFactory getOptionPickerViewModelFactory();

    @NotNull
    SimpleProductDetailViewModelFactory getSimpleProductDetailViewModelFactory();

    /**
     * Returns the ProductDetailViewModelFactory binding; the word Fragment in the getter name
     * plays no part in which binding is chosen.
     */
    @NotNull
    ProductDetailViewModelFactory getProductDetailFragmentViewModelFactory();

    @NotNull
    ProductDetailAtfPageTrackingLogger getProductDetailAtfPageTrackingLogger();

    /**
     * Typed by the interface, so a binding for GetCartInterstitialUseCase itself must exist in the
     * activity graph or its parents, or the component fails to compile.
     */
    @NotNull
    GetCartInterstitialUseCase getInterstitialUseCase();

    @NotNull
    ChangeOptionInCartUseCase getChangeOptionInCartUseCase();

    @NotNull
    AddCartUseCase getAddCartUseCase();

    @NotNull
    CartDeleteService getCartDeleteService();
}
